package com.tornevo.core.activity;

public class FreeCourseRecordActivity extends app.listeners.PaymentActivity {
}
