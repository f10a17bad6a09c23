/*
 * Has a single constant, so it offers exactly one gateway choice.
 */
package com.tornevo.core.model;

/**
 * Payment gateway a payment is started with.
 */
public enum PaymentType {
    RAZORPAY
}
