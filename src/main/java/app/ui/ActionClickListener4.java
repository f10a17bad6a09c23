/*
 * Handles several click targets on the course detail screen with one listener class, choosing the
 * behaviour by the action code given at construction. Action 0 switches the video player between
 * an inline and a full-screen layout. Action 1 starts EmiActivity for the course. Action 2 checks
 * the phone field of the demo dialog and submits it. Any other code closes the payment dialog and
 * starts a payment. Every branch works on fields of the held CourseDetailFragment2, so its views,
 * dialogs and view models must already be set up when a click arrives.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.PurchaseType;
import com.starwebindia.shubhamclassesapp.R;
import java.util.Objects;
import app.listeners.PaymentActivity;

/**
 * Reads the fragment's state only when a click arrives, not at construction, so it sees whatever
 * the fragment holds at that moment.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Fixed per instance; any value other than 0, 1 and 2 falls into the payment branch.
     */
    public final int action;
    public final CourseDetailFragment2 fragment;
    public ActionClickListener4(CourseDetailFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:

                CourseDetailFragment2 f0 = fragment;
                // pendingFlag is true while the player is in the full-screen layout: the else
                // branch sets it after going full screen and this branch clears it after
                // restoring, so each click flips between the two states.
                if (f0.pendingFlag) {
                    f0.fullscreenIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(f0.getContext(),
                            R.drawable.exo_controls_fullscreen_enter));
                    // The host activity must be a PaymentActivity or this cast throws
                    // ClassCastException; the action bar itself may be absent, hence the null
                    // check.
                    if (((PaymentActivity) f0.getActivity()).getSupportActionBar() != null) {
                        ((PaymentActivity) f0.getActivity()).getSupportActionBar().show();
                    }
                    f0.getActivity().getWindow().getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    f0.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    f0.viewBinding.playerView.setResizeMode(0);
                    // The player view's parent must be a RelativeLayout for this cast to succeed.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) f0.viewBinding.playerView.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = f0.getResources().getDimensionPixelSize(R.dimen.potrairtsize3);
                    f0.viewBinding.playerView.setLayoutParams(params);
                    // The container gets the same dimension as the player view, so it does not
                    // stay at full height after leaving full screen.
                    f0.viewBinding.playerLayout.getLayoutParams().height = f0.getResources()
                            .getDimensionPixelSize(R.dimen.potrairtsize3);
                    // Needed because the container's params are changed in place instead of being
                    // set again.
                    f0.viewBinding.playerLayout.requestLayout();
                    f0.pendingFlag = false;
                } else {
                    f0.fullscreenIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(f0.getContext(),
                            R.drawable.exo_icon_fullscreen_exit));
                    if (((PaymentActivity) f0.getActivity()).getSupportActionBar() != null) {
                        ((PaymentActivity) f0.getActivity()).getSupportActionBar().hide();
                    }

                    // Sticky immersive mode keeps the status and navigation bars hidden, letting
                    // them show only briefly after a swipe.
                    f0.getActivity().getWindow().getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    f0.getActivity()
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    f0.viewBinding.playerView
                            .setResizeMode(2);
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) f0.viewBinding.playerView.getLayoutParams();
                    params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    f0.viewBinding.playerView.setLayoutParams(params1);
                    f0.viewBinding.playerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    f0.viewBinding.playerLayout.requestLayout();
                    f0.pendingFlag = true;
                }
                return;

            case 2:
                CourseDetailFragment2 f2 = fragment;
                // When this first check on the phone field passes, a string resource is shown
                // through the host activity and nothing is sent.
                if (androidx.appcompat.widget.a_2.r((EditText) f2.demoDialogBinding.phoneInput)) {
                    FragmentActivity activity = f2.hostActivity;
                    android.support.v4.media.c_2.p(activity, R.string.please_enter_your_phone_number_to_continue, activity, 1);
                } else if (android.support.v4.media.a_2.b((EditText) f2.demoDialogBinding.phoneInput) == 10) {
                    // The dialog is dismissed before the request, so it closes even if the request
                    // later fails; requestDemo receives the raw field text.
                    f2.requestDemoDialog.dismiss();
                    f2.courseViewModel19.requestDemo(f2.fragment,
                            f2.course.getId(),
                            ((EditText) f2.demoDialogBinding.phoneInput).getText().toString());
                } else {
                    FragmentActivity activity = f2.hostActivity;
                    android.support.v4.media.c_2.p(activity, R.string.please_enter_10_digit_number, activity, 1);
                }
                return;

            case 1:

                CourseDetailFragment2 f1 = fragment;
                int DEFAULT_ZERO = CourseDetailFragment2.DEFAULT_ZERO;
                Objects.requireNonNull(f1);
                Intent intent = new Intent(f1.getActivity(), EmiActivity.class);
                intent.putExtra("itemId", f1.course.getId());
                f1.startActivity(intent);
                return;

            default:

                final CourseDetailFragment2 f = fragment;
                f.paymentDialog.dismiss();

                // Long.parseLong and Integer.parseInt throw NumberFormatException for a blank
                // string or a decimal such as 499.50, after the dialog has already been dismissed;
                // an amount of 1500 goes on as 1500L.
                f.paymentViewModel.initiatePayment(f,
                        Long.parseLong(f.course.getInstallmentAmount()),
                        PurchaseType.Course.getKey(),
                        Integer.parseInt(f.course.getId()),
                        f.paymentBinding.couponText.getText().toString());
        }
    }

}
