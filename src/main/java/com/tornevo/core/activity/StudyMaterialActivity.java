package com.tornevo.core.activity;

public class StudyMaterialActivity extends app.listeners.PaymentActivity {
}
