package com.tornevo.core.activity;

public class InstantDoubtsAnswerActivity extends app.listeners.PaymentActivity {
}
