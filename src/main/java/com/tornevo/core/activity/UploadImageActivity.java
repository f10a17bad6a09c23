package com.tornevo.core.activity;

public class UploadImageActivity extends app.listeners.PaymentActivity {
}
