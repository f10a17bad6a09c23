/*
 * Returns reviewInfo.a() unchanged, from inside the library's own package.
 */
package com.google.android.play.core.review;

import android.app.PendingIntent;

/**
 * Stand-in: Play Core's review flow reads the confirmation intent of a ReviewInfo through its
 * package-private accessor, which app/listeners/CallbackDispatcher's copy of that flow can't
 * reach from its own package; this class, in the served class's package, hands it on.
 */
public final class ReviewInfoIntents {
    private ReviewInfoIntents() {}

    public static PendingIntent confirmationIntent(ReviewInfo reviewInfo) {
        return reviewInfo.a();
    }
}
