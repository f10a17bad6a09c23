package com.tornevo.core.activity;

public class LivePlayer1Activity extends app.listeners.PaymentActivity {
}
