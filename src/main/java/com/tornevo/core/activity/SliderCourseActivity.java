/*
 * Shows one course and sells it. onCreate finds the views, prepares the installment sheet and asks
 * courseViewModel for the course by the intent's id. The answer arrives in showCourse, which
 * stores the course, fills price and text, and either builds a demo player or shows the thumbnail.
 * The activity also answers its own CourseDetailView2 callbacks. Those open and close the OTP
 * dialog, or start a purchase or checksum request through the base class. Every purchase method
 * does nothing until course is set.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;

import app.listeners.BuyNowClickListener;
import app.listeners.ClickDispatcher;
import app.listeners.RequestDemoClickListener;
import app.listeners.SliderCourseClickListener2;
import app.ui.binding.CouponBinding;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.CourseCallbacks;
import app.ui.callback.CourseDetailView2;
import app.ui2.AppUtils;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * One course opened from a slider, a popup or the feed (by the "id" extra): its demo video, price
 * and description, with buy (in full, on a plan or by instalments) and request-a-demo (phone
 * number, then the OTP sent to it). A bought course opens its content instead of the purchase.
 */
public class SliderCourseActivity extends BaseCourseActivity implements CourseDetailView2 {

    /** Puts the demo video back to its start. */
    public interface SliderController {
        void reset();
    }

    /**
     * course, the inherited courseModel and selectedCourse are all set to the same object by
     * showCourse, and stay null until the view model answers.
     */
    public CourseModel course;
    public CourseModel selectedCourse;
    /**
     * The course price as a number, or 0 when the text cannot be parsed.
     */
    public double price;
    public String couponCode = "";
    public int paymentOption;

    public StyledPlayerView playerView;
    public View playerContainer;
    public ImageView fullscreenButton;
    public ImageView thumbnailImage;
    public TextView courseNameText;
    public TextView priceText;
    public TextView descriptionText;
    public View paymentLayout;
    public Button installmentButton;
    /**
     * exitFullscreen sets this back to false.
     */
    public boolean isFullscreen;
    public ExoPlayer player;
    public SliderController sliderController;

    public CourseDetailView2 demoListener;
    public CourseCallbacks paymentListener;
    public Dialog requestDemoDialog;
    public EditText phoneNumberInput;
    public Button submitRequestButton;
    public Button cancelRequestButton;
    public Dialog otpDialog;
    public OtpTextView otpView;
    public Dialog courseDialog;
    public Dialog actionDialog;

    public PaymentDialogBinding paymentBinding;
    public BottomSheetDialog installmentDialog;
    public CouponBinding installmentBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity fills both roles itself; the fields only give it other names.
        demoListener = this;
        paymentListener = this;
        playerView = findViewById(R.id.slider_course_player);
        playerContainer = findViewById(R.id.slider_course_player_container);
        fullscreenButton = findViewById(R.id.slider_course_fullscreen);
        thumbnailImage = findViewById(R.id.slider_course_thumbnail);
        courseNameText = findViewById(R.id.slider_course_name);
        priceText = findViewById(R.id.slider_course_price);
        descriptionText = findViewById(R.id.slider_course_description);
        paymentLayout = findViewById(R.id.slider_course_payment_layout);
        installmentButton = findViewById(R.id.slider_course_installment);
        // With no demo video the player stays null and the reset does nothing. Otherwise it
        // rewinds and pauses without releasing the player.
        sliderController = () -> {
            if (player != null) {
                player.seekTo(0);
                player.setPlayWhenReady(false);
            }
        };
        // The installment sheet is inflated once here and reused each time it opens.
        installmentBinding = CouponBinding.inflate(getLayoutInflater());
        installmentDialog = new BottomSheetDialog(this);
        installmentDialog.setContentView(installmentBinding.getRoot());
        fullscreenButton.setOnClickListener(new SliderCourseClickListener2(this, 0));
        findViewById(R.id.slider_course_buy).setOnClickListener(new BuyNowClickListener(this, 1));
        findViewById(R.id.slider_course_demo).setOnClickListener(new RequestDemoClickListener(this, 0));
        installmentButton.setOnClickListener(new ClickDispatcher(new SliderCourseHelper(this), 26));
        // This only starts the load; the course arrives later in showCourse. A missing id extra is
        // passed on as null.
        courseViewModel.getSliderCourseById(getIntent().getStringExtra("id"), this);
    }

    @Override
    protected int layoutId() {
        // Supplied to the base class. The views found after super.onCreate must exist in this
        // layout.
        return R.layout.activity_slider_course;
    }

    @Override
    public void showCourse(CourseModel courseModel) {
        this.course = courseModel;
        this.courseModel = courseModel;
        this.selectedCourse = courseModel;
        // For example, "EMI - 4999" gives 4999.0, while null, "" or "Free" give 0.
        price = parse(courseModel.getPrice());
        courseNameText.setText(courseModel.getCourseName());
        priceText.setText(AppUtils.formatAmount(price));
        descriptionText.setText(AppUtils.nullToEmpty(courseModel.getCourseDescription()));
        // The button shows only for a non-empty amount other than "0" and "-1": "1500" shows it,
        // "-1" hides it.
        boolean installments = !AppUtils.isNullOrEmpty(courseModel.getInstallmentAmount()) && !"0".equals(courseModel.getInstallmentAmount())
                && !"-1".equals(courseModel.getInstallmentAmount());
        installmentButton.setVisibility(installments ? View.VISIBLE : View.GONE);
        // Without a demo video the player is never created, so onDestroy and the reset skip it.
        if (AppUtils.isNullOrEmpty(courseModel.getCourseDemoVideo())) {
            playerView.setVisibility(View.GONE);
            fullscreenButton.setVisibility(View.GONE);
            thumbnailImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(courseModel.getCourseThumbnail()).into(thumbnailImage);
        } else {
            thumbnailImage.setVisibility(View.GONE);
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            // prepare loads the media, but nothing here starts playback.
            player.setMediaItem(MediaItem.fromUri(Uri.parse(courseModel.getCourseDemoVideo())));
            player.prepare();
        }
    }

    private static double parse(String amount) {
        try {
            // The "EMI - " prefix is cut before parsing. Null becomes empty, which
            // Double.parseDouble rejects, so it ends in the catch.
            return Double.parseDouble(AppUtils.nullToEmpty(amount).replace("EMI - ", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The demo request was taken: the OTP sent to the phone is asked for. */
    @Override
    public void onCourseRetry() {
        // A new dialog is built on every call, so the OTP view always starts empty.
        otpDialog = new Dialog(this);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (otpDialog.getWindow() != null) {
            otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        otpDialog.setContentView(R.layout.dialog_otp_check);
        // Not cancelable, so Back and taps outside do nothing; only the buttons close it.
        otpDialog.setCancelable(false);
        otpView = otpDialog.findViewById(R.id.otp_view);
        // Index 0 here, against index 1 on the buy button, tells the shared class which action to
        // run.
        otpDialog.findViewById(R.id.otp_submit).setOnClickListener(new BuyNowClickListener(this, 0));
        otpDialog.findViewById(R.id.cancel).setOnClickListener(view -> otpDialog.dismiss());
        otpDialog.show();
    }

    /** The demo OTP was right. */
    @Override
    public void showCourseEmpty() {
        // Guards against a call when the dialog was never opened.
        if (otpDialog != null) {
            otpDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.demo_verified), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCourseProgress() {
        // "-1" means no pricing plan, as in purchaseCourse.
        startPurchase("-1");
    }

    @Override
    public void onCourseFailed() {
        if (course != null) {
            // course.getId() must be an integer string, or Integer.parseInt throws
            // NumberFormatException. The price is passed through getTransactionPrice first.
            paymentViewModel.generateChecksum(this, this, paymentViewModel.getTransactionPrice(course.getPrice()),
                    Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), 0, studyMaterialSelected, isBookSelected);
        }
    }

    /** Leaves full screen: portrait, the player back in its frame. */
    public void exitFullscreen() {
        fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_icon_fullscreen_enter));
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        // 1 is portrait, and resize mode 0 fits the video inside the view.
        setRequestedOrientation(1);
        playerView.setResizeMode(0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        // -1 is MATCH_PARENT for both sizes, so the player fills its container again.
        layoutParams.width = -1;
        layoutParams.height = -1;
        playerView.setLayoutParams(layoutParams);
        // 220 dp in pixels, truncated: a density of 2.625 gives 577.5, so 577 px.
        playerContainer.getLayoutParams().height = (int) (220 * getResources().getDisplayMetrics().density);
        playerContainer.requestLayout();
        isFullscreen = false;
    }

    /** Buys the course on the plan (planId "-1": none). */
    public void startPurchase(String planId) {
        // Does nothing until showCourse has stored a course.
        if (course != null) {
            purchaseCourse(course, planId);
        }
    }

    /** Buys the shown course (courseId is its id) without a pricing plan. */
    public void purchaseCourse(String courseId) {
        // courseId is ignored; the shown course is always the one bought, with no plan.
        startPurchase("-1");
    }

    public void showPricingPlans() {
        if (course != null) {
            showPricingPlans(course);
        }
    }

    public void startPayment(int itemId, int itemType, int isStudyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        // The price string comes from AppUtils.getPriceWithUpsell over the course and the chosen
        // upsell items, not from the price field.
        if (course != null) {
            openPaymentSheet(itemId, itemType, course.getCourseName(), AppUtils.getPriceWithUpsell(course, upSellSelectedItems), this,
                    isStudyMaterialSelected, bookSelected, details);
        }
    }

    /**
     * initiatePayment and showPaymentDialog are plain aliases of startPayment.
     */
    public void initiatePayment(int itemId, int itemType, int isStudyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        startPayment(itemId, itemType, isStudyMaterialSelected, bookSelected, details);
    }

    public void showPaymentDialog(int itemId, int itemType, int isStudyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        startPayment(itemId, itemType, isStudyMaterialSelected, bookSelected, details);
    }

    @Override
    public void openPaymentSheet(int itemId, int itemType, String name, String price, android.app.Activity host,
                                 int isStudyMaterialSelected, int bookSelected, PaymentDetailsModel details) {
        super.openPaymentSheet(itemId, itemType, name, price, host, isStudyMaterialSelected, bookSelected, details);
        // Copies the binding the base class has just set up, so it must follow the super call.
        paymentBinding = paymentsBinding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // player is null when the course had no demo video or never arrived, hence the check.
        if (player != null) {
            player.release();
        }
    }
}
