package com.tornevo.core.activity;

public class PDFNotesDynamicActivity extends app.listeners.PaymentActivity {
}
