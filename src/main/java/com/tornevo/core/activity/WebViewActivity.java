package com.tornevo.core.activity;

public class WebViewActivity extends app.listeners.PaymentActivity {
}
