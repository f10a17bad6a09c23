/*
 * Holds one checkout's data: the user's session read from preferences, the item's id and type, its
 * description and the amount parsed to an Integer.
 */
package com.tornevo.core.utils;

import android.content.Context;

import app.ui2.LoginSessionPrefs;

/**
 * What one checkout needs: the signed-in user, the item paid for (id and type), its description
 * and the amount in the smallest currency unit.
 */
public final class PaymentHelper {
    public final LoginSessionPrefs userDetails;
    public int itemId;
    public int itemType;
    public String description;
    public Integer amount;

    /** The amount is a whole number in the smallest currency unit, e.g. "49900". */
    public PaymentHelper(Context context, String amount) {
        this.userDetails = new LoginSessionPrefs(context);
        // Integer.valueOf throws NumberFormatException on a null, non-numeric or out-of-int-range
        // string; "49900" gives 49900.
        this.amount = Integer.valueOf(amount);
    }
}
