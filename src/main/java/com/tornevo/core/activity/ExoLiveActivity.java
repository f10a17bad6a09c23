package com.tornevo.core.activity;

public class ExoLiveActivity extends app.listeners.PaymentActivity {
}
