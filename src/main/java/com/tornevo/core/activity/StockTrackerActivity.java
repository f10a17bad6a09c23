package com.tornevo.core.activity;

public class StockTrackerActivity extends app.listeners.PaymentActivity {
}
