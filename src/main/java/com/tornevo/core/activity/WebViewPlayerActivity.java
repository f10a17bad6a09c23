package com.tornevo.core.activity;

public class WebViewPlayerActivity extends app.listeners.PaymentActivity {
}
