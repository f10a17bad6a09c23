package com.tornevo.core.activity;

public class PaidCourseTopicActivity extends app.listeners.PaymentActivity {
}
