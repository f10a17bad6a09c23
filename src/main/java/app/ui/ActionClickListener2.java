/*
 * Handles two click actions on a VideoCourseDetailFragment, with the int passed to the constructor
 * choosing which one runs. Action 0 pauses the player and records the pause in the fragment's
 * preferences. Any other value checks the coupon field in the payment dialog and, if a coupon is
 * present, sends a discount request for the fragment's current course through its
 * PaymentViewModel.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.ui.binding.PaymentDialogBinding;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.starwebindia.shubhamclassesapp.R;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 pauses playback, and every other value runs the coupon
     * discount path.
     */
    public final int action;

    public final VideoCourseDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        boolean isCouponEmpty = true;
        VideoCourseDetailFragment videoCourseDetailFragment = this.fragment;
        switch (action) {
            case 0:
                com.google.android.exoplayer2.ExoPlayer player = videoCourseDetailFragment.player;
                // The player can be null, so the pause is skipped, but the paused flag below is
                // still written.
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                // The flag is stored with apply(), which writes asynchronously, whether or not a
                // player existed.
                videoCourseDetailFragment.prefs.edit().putBoolean("IS_VIDEO_PAUSED", true).apply();
                return;
            default:
                PaymentDialogBinding paymentDialogBinding = videoCourseDetailFragment.paymentsBinding;
                // isCouponEmpty stays true only when this call on couponText returns 0.
                if (android.support.v4.media.a_2.b(paymentDialogBinding.couponText) != 0) {
                    isCouponEmpty = false;
                }
                // With no coupon, a short toast (duration 0 is LENGTH_SHORT) shows the alert and
                // no request is sent.
                if (isCouponEmpty) {
                    Toast.makeText(videoCourseDetailFragment.context, videoCourseDetailFragment.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                }
                PaymentViewModel paymentViewModel = videoCourseDetailFragment.paymentViewModel;
                VideoCourseDetailFragment videoCourseDetailFragment2 = videoCourseDetailFragment.videoCourseDetailFragment;
                PaymentDialogBinding paymentDialogBinding2 = videoCourseDetailFragment.paymentsBinding;
                String couponCode = paymentDialogBinding2.couponText.getText().toString();
                // The item type is sent as the Course purchase key written as a decimal string.
                String itemType = String.valueOf(PurchaseType.Course.getKey());
                CourseModel courseModel = videoCourseDetailFragment.courseModel;
                String courseId = courseModel.getId();
                // The second argument of the request is always an empty string here.
                paymentViewModel.discount(videoCourseDetailFragment2, new DiscountRequestModel(couponCode, "", itemType, courseId));
                return;
        }
    }

    public ActionClickListener2(VideoCourseDetailFragment videoCourseDetailFragment, int action) {
        this.action = action;
        this.fragment = videoCourseDetailFragment;
    }
}
