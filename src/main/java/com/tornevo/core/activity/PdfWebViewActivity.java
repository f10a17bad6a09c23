package com.tornevo.core.activity;

public class PdfWebViewActivity extends app.listeners.PaymentActivity {
}
