package com.tornevo.core.activity;

public class LivePlayer2Activity extends app.listeners.PaymentActivity {
}
