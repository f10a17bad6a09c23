package com.tornevo.core.activity;

public class BookOrderDetailActivity extends app.listeners.PaymentActivity {
}
