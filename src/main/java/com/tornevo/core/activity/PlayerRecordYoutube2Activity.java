package com.tornevo.core.activity;

public class PlayerRecordYoutube2Activity extends app.listeners.PaymentActivity {
}
