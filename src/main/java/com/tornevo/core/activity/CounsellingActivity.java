package com.tornevo.core.activity;

public class CounsellingActivity extends app.listeners.PaymentActivity {
}
