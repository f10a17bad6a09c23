package com.tornevo.core.activity;

public class CourseLiveDoubtsActivity extends app.listeners.PaymentActivity {
}
