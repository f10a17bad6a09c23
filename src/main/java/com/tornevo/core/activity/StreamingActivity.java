package com.tornevo.core.activity;

public class StreamingActivity extends app.listeners.PaymentActivity {
}
