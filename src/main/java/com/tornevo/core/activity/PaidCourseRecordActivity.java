package com.tornevo.core.activity;

public class PaidCourseRecordActivity extends app.listeners.PaymentActivity {
}
