/*
 * Click handler that one VideoCourseDetailFragment can share across several controls, acting on
 * the type fixed at construction to either resume playback or start the payment.
 */
package app.ui;

import android.view.View;

import com.tornevo.core.viewmodel.CourseViewModel;

public final class VideoControlClickListener implements View.OnClickListener {

    public final int type;
    public final VideoCourseDetailFragment fragment;

    @Override
    public final void onClick(final View view) {
        // 0: resume playback and hide the clicked view, 1: resume playback, otherwise start the payment
        switch (this.type) {
            case 0:
                // Type 0 requires a non-null player.
                this.fragment.player.setPlayWhenReady(true);
                view.setVisibility(View.GONE);
                break;
            case 1:
                if (this.fragment.player != null) {
                    this.fragment.player.setPlayWhenReady(true);
                }
                // The IS_VIDEO_PAUSED flag is cleared in preferences even when no player exists.
                this.fragment.prefs.edit().putBoolean("IS_VIDEO_PAUSED", false).apply();
                break;
            default:
                // The payment dialog closes before the payment call for the fragment's course id
                // and price starts.
                this.fragment.paymentDialog.dismiss();
                CourseViewModel courseViewModel = this.fragment.courseViewModel;
                courseViewModel.callPaymentApi(this.fragment.videoCourseDetailFragment, this.fragment.courseId, 0,
                        this.fragment.coursePrice, 0);
                break;
        }
    }

    public VideoControlClickListener(final VideoCourseDetailFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
