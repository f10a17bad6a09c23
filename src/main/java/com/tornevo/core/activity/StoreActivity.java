package com.tornevo.core.activity;

public class StoreActivity extends app.listeners.PaymentActivity {
}
