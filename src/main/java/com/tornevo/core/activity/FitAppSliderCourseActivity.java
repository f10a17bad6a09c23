/*
 * Shows one course and wires up its buy and demo-request flows. onCreate looks up the views and
 * sends the "id" extra to getSliderCourseById, and SliderCourseCallback, holding this screen,
 * fills the views and calls back. showCourse stores the loaded course, which the buy button and
 * showCourseProgress read, so both do nothing before it arrives. The demo request runs through the
 * CourseDetailView2 callbacks: onCourseRetry opens an OTP dialog and showCourseEmpty closes it.
 * The payment helpers pass price, item and plan details to openPaymentSheet.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smarteist.autoimageslider.SliderView;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;

import java.util.HashMap;
import java.util.Map;

import app.adapter.InstructorAdapter;
import app.api.ApiClient;
import app.listeners.SliderCourseCallback;
import app.ui.binding.CouponBinding;
import app.ui.callback.CourseDetailView2;
import app.ui2.AppUtils;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * One course in the fitness-app style (by the "id" extra): slider, demo video or thumbnail, name,
 * price with MRP and discount, features and the teacher; buy and request-a-demo. The course is
 * loaded by SliderCourseCallback, which fills these views.
 */
public class FitAppSliderCourseActivity extends BaseCourseActivity implements CourseDetailView2 {

    /** The section shown once the user asks for more options. */
    public static final class LayoutBinding {
        public final View hiddenSection;

        public LayoutBinding(View hiddenSection) {
            this.hiddenSection = hiddenSection;
        }
    }

    /**
     * The loaded course. It is null until showCourse runs, and the buy button returns early while
     * it is.
     */
    public CourseModel course;
    public CourseModel selectedCourse;
    public View sliderLayout;
    public SliderView slider;
    public View fragmentLayout;
    public View demoVideoView;
    public StyledPlayerView playerView;
    public ExoPlayer player;
    public ImageView thumbnailImage;
    public TextView courseNameText;
    public TextView descriptionText;
    public TextView priceText;
    public TextView mrpText;
    public TextView mrpLabel;
    public TextView discountText;
    public TextView featureText1;
    public TextView featureText2;
    public TextView featureText3;
    public TextView featureText4;
    public TextView featureText5;
    public View extraPurchaseView;
    public Button buyButton;
    public View instructorSection;
    public RecyclerView instructorList;
    public InstructorAdapter instructorAdapter;
    public LayoutBinding layoutBinding;

    public CourseDetailView2 requestListener;
    public Dialog requestDemoDialog;
    public EditText phoneNumberInput;
    public Button submitRequestButton;
    public Button cancelRequestButton;
    public OtpTextView otpModel;
    public Dialog otpDialog;
    public CouponBinding couponBinding;
    public BottomSheetDialog pricingPlanSheet;
    public Dialog planDialog;
    public Dialog selectionDialog;
    public int paymentFlag;

    @Override
    protected int layoutId() {
        // The views that onCreate looks up by id come from this layout.
        return R.layout.activity_fit_app_slider_course;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen serves as its own CourseDetailView2, kept in requestListener for code that
        // takes that interface.
        requestListener = this;
        sliderLayout = findViewById(R.id.fit_course_slider_layout);
        slider = findViewById(R.id.fit_course_slider);
        fragmentLayout = findViewById(R.id.layout);
        demoVideoView = findViewById(R.id.fit_course_demo_video);
        playerView = findViewById(R.id.fit_course_player);
        thumbnailImage = findViewById(R.id.fit_course_thumbnail);
        courseNameText = findViewById(R.id.fit_course_name);
        descriptionText = findViewById(R.id.fit_course_description);
        priceText = findViewById(R.id.fit_course_price);
        mrpText = findViewById(R.id.fit_course_mrp);
        mrpLabel = findViewById(R.id.fit_course_mrp_label);
        discountText = findViewById(R.id.fit_course_discount);
        featureText1 = findViewById(R.id.fit_course_feature1);
        featureText2 = findViewById(R.id.fit_course_feature2);
        featureText3 = findViewById(R.id.fit_course_feature3);
        featureText4 = findViewById(R.id.fit_course_feature4);
        featureText5 = findViewById(R.id.fit_course_feature5);
        extraPurchaseView = findViewById(R.id.fit_course_extra_purchase);
        buyButton = findViewById(R.id.fit_course_buy);
        instructorSection = findViewById(R.id.fit_course_instructor_section);
        instructorList = findViewById(R.id.fit_course_instructors);
        layoutBinding = new LayoutBinding(findViewById(R.id.fit_course_hidden_section));
        // The coupon views are inflated now, though nothing here attaches them to a parent.
        couponBinding = CouponBinding.inflate(getLayoutInflater());
        buyButton.setOnClickListener(view -> {
            if (course == null) {
                return;
            }
            // An isPaid of "1" goes straight to the course content. Any other value, null
            // included, opens the pricing plans, since "1".equals accepts null.
            if ("1".equals(course.getIsPaid())) {
                openCourseById(course.getId(), course.getTest_series_id(), course.getIsPaid());
            } else {
                showPricingPlans(course);
            }
        });
        Map<String, String> params = new HashMap<>();
        // The extra passes through nullToEmpty before going into the request map. The reply is
        // handled asynchronously by SliderCourseCallback on this screen.
        params.put("id", AppUtils.nullToEmpty(getIntent().getStringExtra("id")));
        ApiClient.getInstance().getApi().getSliderCourseById(params).enqueue(new SliderCourseCallback(this));
    }

    /** Plays the course's demo video in the demo frame. */
    public void playDemoVideo(String url) {
        // The player is built once and reused, so later calls only swap the media item.
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
        }
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        // prepare is called without setPlayWhenReady, so playback waits for the user to press
        // play; ExoPlayer starts with playWhenReady false.
        player.prepare();
    }

    /** The session ended: sign out. */
    public void logout() {
        hideProgress();
    }

    @Override
    public void showCourse(CourseModel courseModel) {
        this.course = courseModel;
        // The same model goes to three fields: course for the buy button and showCourseProgress,
        // the inherited courseModel, and selectedCourse.
        this.courseModel = courseModel;
        this.selectedCourse = courseModel;
    }

    /** The demo request was taken: the OTP sent to the phone is asked for. */
    @Override
    public void onCourseRetry() {
        // Each call builds a new dialog and replaces the field, so showCourseEmpty dismisses only
        // the latest one.
        otpDialog = new Dialog(this);
        otpDialog.setContentView(R.layout.dialog_otp_check);
        // The OTP view is kept in otpModel so it outlives this method. A tap on submit goes to
        // CoursePurchaseClickListener with this screen and 0.
        otpModel = otpDialog.findViewById(R.id.otp_view);
        otpDialog.findViewById(R.id.otp_submit).setOnClickListener(new app.listeners.CoursePurchaseClickListener(this, 0));
        otpDialog.findViewById(R.id.cancel).setOnClickListener(view -> otpDialog.dismiss());
        otpDialog.show();
    }

    @Override
    public void showCourseEmpty() {
        if (otpDialog != null) {
            otpDialog.dismiss();
        }
    }

    @Override
    public void showCourseProgress() {
        // Nothing is bought until a course has loaded; then it is bought with plan "-1", the
        // no-plan value.
        if (course != null) {
            purchaseCourse(course, "-1");
        }
    }

    @Override
    public void onCourseFailed() {
    }

    /** A bought or free course opens its content. */
    public void openCourse(String id, String testSeriesId, String isPaid) {
        openCourseById(id, testSeriesId, isPaid);
    }

    /** Buys the course on the plan (planId "-1": none). */
    public void startPurchase(CourseModel course, String planId) {
        purchaseCourse(course, planId);
    }

    /** Pays for the course: price in paise. */
    public void startPayment(int itemId, int itemType, String name, int pricePaise, int isStudyMaterialSelected, int bookSelected,
                             PaymentDetailsModel details) {
        // Dividing by 100.0 keeps the paise: 49950 becomes 499.5 before toAmountString formats it,
        // where integer division would give 499.
        openPaymentSheet(itemId, itemType, name, AppUtils.toAmountString(pricePaise / 100.0), this, isStudyMaterialSelected, bookSelected, details);
    }

    /** Pays for the course: price in rupees. */
    public void showPaymentDialog(int itemId, int itemType, String name, int price, int isStudyMaterialSelected, int bookSelected,
                                  PaymentDetailsModel details) {
        // The price is sent as its plain decimal text, so 499 becomes "499".
        openPaymentSheet(itemId, itemType, name, String.valueOf(price), this, isStudyMaterialSelected, bookSelected, details);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // The player exists only if playDemoVideo ran, hence the null check; release frees its
            // resources.
            player.release();
        }
    }
}
