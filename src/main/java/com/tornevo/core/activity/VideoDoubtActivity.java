package com.tornevo.core.activity;

public class VideoDoubtActivity extends app.listeners.PaymentActivity {
}
