/*
 * Copies each rating a RatingBar reports into a shared Kotlin IntRef, so any code holding the same
 * reference can read the latest rating.
 */
package app.listeners;

import android.widget.RatingBar;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.VideoDoubtPlayerActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Ref.IntRef userRating;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        Ref.IntRef userRating = this.userRating;
        int requestCode = VideoDoubtPlayerActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(userRating, "$userRating");
        // The float rating is truncated toward zero, so a half-star value of 3.5 is stored as 3.
        userRating.element = (int) f;
    }

    public RatingChangeListener(Ref.IntRef userRating) {
        this.userRating = userRating;
    }
}
