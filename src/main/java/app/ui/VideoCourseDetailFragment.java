/*
 * Shows the course that CourseViewModel has selected, with its name, formatted price and buy
 * button. When the course has a demo video, it also creates an ExoPlayer that plays it in place.
 * The buy button opens the payment bottom sheet directly when the course has no pricing plans.
 * Otherwise it hands the plans to the host activity, whose choice comes back through
 * proceedToPurchase. The sheet's coupon and payment options call back into this fragment, and
 * coupon results arrive through showDiscount. The player created in onViewCreated is released in
 * onDestroyView.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.BaseCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;

import app.billing.BillingController;
import app.listeners.PaymentActivity;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.PaymentResultView;
import app.ui2.AppUtils;

/**
 * A course with its demo video playing in place (muted or not, as VIDEO_MUTE says; paused while
 * scrolled out of view or paused by the user): the course picked last, bought from its payment
 * sheet or on one of its pricing plans.
 */
public class VideoCourseDetailFragment extends BaseCourseFragment implements PaymentResultView {
    public static final int DEFAULT_INDEX = 0;

    /** The views the scroll listener reads. */
    public static final class Binding {
        public final View playerView;

        public Binding(View playerView) {
            this.playerView = playerView;
        }
    }

    /**
     * Refers to this same fragment; set in onViewCreated.
     */
    public VideoCourseDetailFragment videoCourseDetailFragment;
    public Binding binding;
    public SharedPreferences preferences;
    public CourseModel courseModel;
    public String courseId;
    public String coursePrice;
    public ExoPlayer player;
    public BillingController playBillingHelper;
    public Dialog paymentDialog;
    public BottomSheetDialog paymentsDialog;
    public PaymentDialogBinding paymentsBinding;
    public BottomSheetDialog upSellDialog;
    public ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();
    public int pricingOption;
    /** Whether a book is bought with the course (0: none), reset before the payment sheet opens. */
    public int isBookSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_course_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoCourseDetailFragment = this;
        // preferences and prefs are the same object; setMuted reads and writes through prefs.
        preferences = prefs;
        binding = new Binding(view.findViewById(R.id.video_course_player));
        // The cast throws ClassCastException unless the host activity is a PaymentActivity.
        playBillingHelper = new BillingController((PaymentActivity) requireActivity(), this);
        courseModel = courseViewModel.getSelectedCourseModel();
        // Without a selected course the screen keeps its layout but gets no text, no listeners and
        // no player.
        if (courseModel == null) {
            return;
        }
        courseId = courseModel.getId();
        coursePrice = courseModel.getPrice();
        ((TextView) view.findViewById(R.id.video_course_name)).setText(courseModel.getCourseName());
        ((TextView) view.findViewById(R.id.video_course_price)).setText(AppUtils.formatPrice(courseModel.getPrice()));
        view.findViewById(R.id.video_course_mute).setOnClickListener(new ActionClickListener(this, 0));
        view.findViewById(R.id.video_course_buy).setOnClickListener(v -> {
            // When AppUtils.isNullOrEmpty reports no pricing plans, the sheet opens straight away.
            if (AppUtils.isNullOrEmpty(courseModel.getPricingPlans())) {
                showPaymentSheet();
            } else {
                showPricingPlans();
            }
        });
        ((androidx.core.widget.NestedScrollView) view.findViewById(R.id.video_course_scroll))
                .setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener)
                        (v, x, y, oldX, oldY) -> new CallbackDispatcher(this, 0).b((androidx.core.widget.NestedScrollView) v));
        // No demo video means no player: player stays null and setMuted only stores the setting.
        if (!AppUtils.isNullOrEmpty(courseModel.getCourseDemoVideo())) {
            player = new ExoPlayer.Builder(requireContext()).build();
            ((com.google.android.exoplayer2.ui.StyledPlayerView) binding.playerView).setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(Uri.parse(courseModel.getCourseDemoVideo())));
            player.prepare();
            // Applies the stored mute setting, which is false when never set, and writes it back.
            setMuted(prefs.getBoolean("VIDEO_MUTE", false));
        }
    }

    /** Mutes or unmutes the demo video and remembers it under VIDEO_MUTE. */
    public void setMuted(boolean muted) {
        // Saved even when there is no player, so the choice holds for the next time the player is
        // built.
        prefs.edit().putBoolean("VIDEO_MUTE", muted).apply();
        if (player != null) {
            player.setVolume(muted ? 0f : 1f);
        }
    }

    /** The payment sheet of the course. */
    public void showPaymentSheet() {
        if (courseModel == null) {
            return;
        }
        // Clears any discount left from an earlier opening of the sheet before the new one is
        // bound.
        paymentViewModel.resetDiscountModel();
        isBookSelected = 0;
        paymentsBinding = PaymentDialogBinding.inflate(getLayoutInflater());
        paymentsDialog = new BottomSheetDialog(requireActivity());
        // Both fields point to the same sheet.
        paymentDialog = paymentsDialog;
        paymentsDialog.setContentView(paymentsBinding.rootLayout);
        // Double.parseDouble throws NumberFormatException if AppUtils.getCourseAmount returns text
        // that is not a number.
        AppUtils.bindPaymentDetails(paymentsBinding, new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getPriceWithoutGst(),
                courseModel.getCourseThumbnail()), courseModel.getCourseName(), Double.parseDouble(AppUtils.getCourseAmount(courseModel)));
        // The coupon entry starts hidden on every opening and is shown only by the apply-coupon
        // tap.
        paymentsBinding.couponLayout.setVisibility(View.GONE);
        paymentsBinding.applyCoupon.setOnClickListener(v -> paymentsBinding.couponLayout.setVisibility(View.VISIBLE));
        paymentsBinding.submitCoupon.setOnClickListener(new ActionClickListener2(this, 1));
        paymentsBinding.razorpayLayout.setOnClickListener(new VideoControlClickListener(this, 2));
        paymentsBinding.bharatxLayout.setVisibility(View.VISIBLE);
        paymentsBinding.bharatxLayout.setOnClickListener(new CoursePaymentClickListener(this, 1));
        paymentsDialog.show();
    }

    /** The course's pricing plans, chosen on the host screen. */
    public void showPricingPlans() {
        // Only a BaseCourseActivity host can show plans; any other host, or no course, falls back
        // to the payment sheet.
        if (getActivity() instanceof BaseCourseActivity && courseModel != null) {
            ((BaseCourseActivity) getActivity()).showPricingPlans(courseModel);
        } else {
            showPaymentSheet();
        }
    }

    /** Buys the course on the plan (planId "-1": none). */
    public void proceedToPurchase(String planId) {
        // The plan id is stored under COURSE_SELECTED_PRICE_PLAN_ID before the sheet opens, "-1"
        // included.
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        showPaymentSheet();
    }

    @Override
    public void showDiscount(DiscountModel discount) {
        // A discount that arrives before any sheet has been opened is dropped.
        if (paymentsBinding != null) {
            applyCoupon(paymentsBinding, discount);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            // Nulling the field after release keeps setMuted from touching a released player.
            player.release();
            player = null;
        }
    }
}
