package com.tornevo.core.activity;

public class DoubtActivity extends app.listeners.PaymentActivity {
}
