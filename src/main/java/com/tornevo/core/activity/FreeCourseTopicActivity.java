package com.tornevo.core.activity;

public class FreeCourseTopicActivity extends app.listeners.PaymentActivity {
}
