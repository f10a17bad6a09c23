package com.tornevo.core.activity;

public class PaidCourseConceptActivity extends app.listeners.PaymentActivity {
}
