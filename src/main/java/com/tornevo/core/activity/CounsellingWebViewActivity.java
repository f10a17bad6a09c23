package com.tornevo.core.activity;

public class CounsellingWebViewActivity extends app.listeners.PaymentActivity {
}
