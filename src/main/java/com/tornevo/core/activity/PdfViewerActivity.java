package com.tornevo.core.activity;

public class PdfViewerActivity extends app.listeners.PaymentActivity {
}
