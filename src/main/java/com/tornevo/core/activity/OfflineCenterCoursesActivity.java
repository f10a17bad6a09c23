package com.tornevo.core.activity;

public class OfflineCenterCoursesActivity extends app.listeners.PaymentActivity {
}
