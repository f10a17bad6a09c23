package com.android.billingclient.api;

/** Told the result of a call to the billing service. */
public interface b_2 {
}
