package com.tornevo.core.activity;

public class CourseInstallmentActivity extends app.listeners.ContextHost {
}
