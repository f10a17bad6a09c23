/*
 * Three controls of the course screen chosen by mode: mode 0 toggles the video player between
 * fullscreen and normal, mode 1 validates the phone number from the request-demo dialog and
 * submits it, and any other mode shows the coupon layout of the payment dialog. isFullscreen on
 * the activity is the shared state that decides which way mode 0 switches.
 */
package app.listeners;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.starwebindia.shubhamclassesapp.R;

import androidx.core.content.ContextCompat;

public final class SliderCourseClickListener2 implements View.OnClickListener {

    public final int mode;
    public final SliderCourseActivity activity;

    public SliderCourseClickListener2(SliderCourseActivity sliderCourseActivity,int mode) {
        this.mode = mode;
        this.activity = sliderCourseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            {
                SliderCourseActivity activity = this.activity;
                // Entering fullscreen is done here step by step; leaving it is delegated to the
                // activity's exitFullscreen.
                if (!activity.isFullscreen) {
                    activity.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.exo_icon_fullscreen_exit));
                    if (activity.getSupportActionBar() != null) {
                        activity.getSupportActionBar().hide();
                    }
                    activity.getWindow().getDecorView().setSystemUiVisibility(4102);
                    activity.setRequestedOrientation(6);
                    activity.playerView.setResizeMode(2);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.playerView.getLayoutParams();
                    // Width and height of -1 make both the player and its container fill their
                    // parents.
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    activity.playerView.setLayoutParams(layoutParams);
                    activity.playerContainer.getLayoutParams().height = -1;
                    // requestLayout is needed because the container's params are changed in place
                    // rather than set again.
                    activity.playerContainer.requestLayout();
                    // The flag is set last, so the next click takes the exit branch.
                    activity.isFullscreen = true;
                } else {
                    activity.exitFullscreen();
                }
                break;
            }
            case 1:
            {
                SliderCourseActivity activity = this.activity;
                // The first helper check on the phone field selects the enter-your-number message;
                // otherwise a helper result of exactly 10 submits, and any other value shows the
                // ten-digit message.
                if (androidx.appcompat.widget.a_2.r(activity.phoneNumberInput)) {
                    Toast.makeText(activity.activityContext, activity.activityContext.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                } else if(android.support.v4.media.a_2.b(activity.phoneNumberInput) == 10){
                    // The dialog is dismissed before the request is sent; the entered text is
                    // passed as typed, without trimming.
                    activity.requestDemoDialog.dismiss();
                    activity.courseViewModel.requestDemo(activity.demoListener, activity.course.getId(), activity.phoneNumberInput.getText().toString());
                }else{
                    Toast.makeText(activity.activityContext, activity.activityContext.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                }
                break;
            }
            default:
                // paymentsBinding is used without a null check, so the payment dialog must already
                // be set up.
                this.activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
