package com.tornevo.core.activity;

public class VideoDoubtPlayerActivity extends app.listeners.PaymentActivity {
}
