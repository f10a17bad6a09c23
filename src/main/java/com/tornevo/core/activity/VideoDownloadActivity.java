package com.tornevo.core.activity;

public class VideoDownloadActivity extends app.listeners.PaymentActivity {
}
