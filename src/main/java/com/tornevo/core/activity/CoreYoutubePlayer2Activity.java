package com.tornevo.core.activity;

public class CoreYoutubePlayer2Activity extends app.listeners.PaymentActivity {
}
