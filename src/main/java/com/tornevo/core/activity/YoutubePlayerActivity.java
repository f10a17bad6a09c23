package com.tornevo.core.activity;

public class YoutubePlayerActivity extends app.listeners.PaymentActivity {
}
