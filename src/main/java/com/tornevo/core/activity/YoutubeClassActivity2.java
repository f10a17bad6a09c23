package com.tornevo.core.activity;

public class YoutubeClassActivity2 extends app.listeners.PaymentActivity {
}
