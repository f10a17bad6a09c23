package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class VideoQuizAttemptActivity extends app.listeners.PaymentActivity {
}
