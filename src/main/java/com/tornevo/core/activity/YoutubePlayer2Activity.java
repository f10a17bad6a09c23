package com.tornevo.core.activity;

public class YoutubePlayer2Activity extends app.listeners.PaymentActivity {
}
