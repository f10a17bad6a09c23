package com.tornevo.core.activity;

public class EligibilityCalculatorActivity extends app.listeners.PaymentActivity {
}
