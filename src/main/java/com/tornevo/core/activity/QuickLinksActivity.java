package com.tornevo.core.activity;

public class QuickLinksActivity extends app.listeners.PaymentActivity {
}
