package com.tornevo.core.activity;

public class NewPDFViewerActivity extends app.listeners.PaymentActivity {
}
