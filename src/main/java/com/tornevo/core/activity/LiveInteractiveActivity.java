package com.tornevo.core.activity;

public class LiveInteractiveActivity extends app.listeners.PaymentActivity {
}
