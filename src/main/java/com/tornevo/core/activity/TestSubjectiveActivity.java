package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class TestSubjectiveActivity extends app.listeners.PaymentActivity {
}
