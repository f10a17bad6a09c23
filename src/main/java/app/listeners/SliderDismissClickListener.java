/*
 * Click handler for the slider course screen whose mode picks which dialog to close. Mode 0
 * dismisses the course dialog, and any other value resets the slider controller before dismissing
 * the action dialog.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;

public final class SliderDismissClickListener implements View.OnClickListener {
    public final SliderCourseActivity activity;

    public final int mode;

    public SliderDismissClickListener(final SliderCourseActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.mode) {
            case 0: {
                this.activity.courseDialog.dismiss();
                break;
            }
            default: {
                this.activity.sliderController.reset();
                this.activity.actionDialog.dismiss();
                break;
            }
        }
    }
}
