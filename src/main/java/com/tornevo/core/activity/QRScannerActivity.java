package com.tornevo.core.activity;

public class QRScannerActivity extends app.listeners.PaymentActivity {
}
