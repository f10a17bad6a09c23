/*
 * Lists courses by category and buys them. onCreate adds a hidden overlay over the fragment
 * container and inflates a coupon view, kept under two names and wrapped as the batch panel. On
 * first creation it shows every category, or CourseListFragment for the "category" extra.
 * startPayment sets courseModel before opening the base payment sheet at the course amount.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.ui.CategorizedCourseFragment;
import app.ui.CourseListFragment;
import app.ui.binding.CouponBinding;
import app.ui.callback.CourseCallbacks;
import app.ui2.AppUtils;

/**
 * Courses by category: every category with its courses (CategorizedCourseFragment), or the
 * courses of the category given in the "category" extra. Courses are opened and bought here.
 */
public class CategorizedCourseActivity extends BaseCourseActivity {

    /** The batch details panel of a course. */
    public static final class BatchDetails {
        public final View detailsLayout;

        public BatchDetails(View detailsLayout) {
            this.detailsLayout = detailsLayout;
        }
    }

    /** The screen's own views: overlay covers the course list (a_2 case 3 shows it). */
    public static final class Views {
        public final View overlay;

        public Views(View overlay) {
            this.overlay = overlay;
        }
    }

    public Views binding;
    /** This screen, reloaded through refresh() (ClickRouter case 5). */
    public CategorizedCourseActivity helper;
    public CouponBinding couponBinding;
    public CouponBinding paymentBinding;
    public BatchDetails batchAdapter;
    public BottomSheetDialog pricingPlanDialog;
    public CourseViewModel viewModel;
    public PaymentViewModel paymentHelper;
    public PaymentViewModel priceHelper;
    public CourseCallbacks paymentCallback;
    /** 1 when the book is bought along with the course. */
    public int selectedBookOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = courseViewModel;
        paymentHelper = paymentViewModel;
        priceHelper = paymentViewModel;
        paymentCallback = this;
        helper = this;
        // Added last, so it draws above the container's other children; it starts hidden.
        View overlay = new View(this);
        overlay.setBackgroundColor(0x80000000);
        overlay.setVisibility(View.GONE);
        ((ViewGroup) findViewById(R.id.fragment_container)).addView(overlay);
        binding = new Views(overlay);
        // Inflated without a parent, so it is not on screen yet.
        couponBinding = CouponBinding.inflate(getLayoutInflater());
        paymentBinding = couponBinding;
        batchAdapter = new BatchDetails(couponBinding.getRoot());
        if (savedInstanceState == null) {
            String category = getIntent().getStringExtra("category");
            // A missing or empty category shows every category.
            setContentFragment(AppUtils.isNullOrEmpty(category) ? new CategorizedCourseFragment() : new CourseListFragment(category), "COURSES");
        }
    }

    /** Loads the screen again. */
    public void refresh() {
        // The screen is rebuilt with saved state, so onCreate sets no new fragment and the
        // restored one stays.
        recreate();
    }

    /** The price to charge: the instalment amount for index 1, else the course price. */
    public String getCoursePrice(CourseModel course, int priceIndex) {
        // Index 1 with instalment "1500" gives "1500"; index 1 with no instalment, or any other
        // index, gives getCourseAmount.
        if (priceIndex == 1 && !AppUtils.isNullOrEmpty(course.getInstallmentAmount())) {
            return course.getInstallmentAmount();
        }
        return AppUtils.getCourseAmount(course);
    }

    /**
     * bookSelected comes before isStudyMaterialSelected here, the reverse of openPaymentSheet's
     * order. courseModel is set first so the sheet can check the instalment offer. The charge is
     * always the full course amount.
     */
    public void startPayment(int itemId, int itemType, String name, CourseModel course, CategorizedCourseActivity host,
                             int bookSelected, int isStudyMaterialSelected, PaymentDetailsModel details) {
        courseModel = course;
        openPaymentSheet(itemId, itemType, name, AppUtils.getCourseAmount(course), host, isStudyMaterialSelected, bookSelected, details);
    }

    public void purchaseItem(int itemId, int itemType, String name, CourseModel course, CategorizedCourseActivity host,
                             int bookSelected, int isStudyMaterialSelected, PaymentDetailsModel details) {
        // Forwards in the same order; it takes this screen's own host type, so it overloads rather
        // than overrides the base purchaseItem.
        startPayment(itemId, itemType, name, course, host, bookSelected, isStudyMaterialSelected, details);
    }
}
