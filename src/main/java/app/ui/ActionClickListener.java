/*
 * Routes a click on the video course detail screen to one of two actions, chosen by the integer
 * mode. Mode 0 reads the stored VIDEO_MUTE flag (false if unset) and calls setMuted with the
 * opposite value. Any other mode launches the billing flow and then dismisses the payments dialog.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.billing.BillingController;
import androidx.appcompat.app.AppCompatDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoCourseDetailFragment owner;

    public ActionClickListener(VideoCourseDetailFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0: {
            VideoCourseDetailFragment videoCourseDetailFragment = owner;
            int defaultIndex = VideoCourseDetailFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
            if (videoCourseDetailFragment.prefs.getBoolean("VIDEO_MUTE", false)) {
                videoCourseDetailFragment.setMuted(false);
            } else {
                videoCourseDetailFragment.setMuted(true);
            }
        } break;
            default: {
            VideoCourseDetailFragment videoCourseDetailFragment = owner;
            int defaultIndex = VideoCourseDetailFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
            BillingController billingController = videoCourseDetailFragment.playBillingHelper;
            // The fragment's billing helper must be set before this click, or an exception is
            // thrown and the dialog stays open.
            if (billingController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
                throw null;
            }
            billingController.launchBillingFlow();
            AppCompatDialog paymentsDialog = videoCourseDetailFragment.paymentsDialog;
            // This throws if the dialog is null, but only after the billing flow has already been
            // launched.
            Intrinsics.checkNotNull(paymentsDialog);
            paymentsDialog.dismiss();
        } break;
        }
    }
}
