/*
 * Shows the detail fragment for the course that the course view model last selected, and builds
 * the bottom sheets used to buy it before any purchase starts. onCreate copies the inherited view
 * models and course into local fields. It then builds the full-payment sheet into the inherited
 * paymentDialog and paymentsBinding, plus a second sheet that holds the instalment coupon layout;
 * neither sheet is shown here. prepareActivity refreshes the fragment manager and closes
 * paymentSheet if it is open, so no sheet stays above the next fragment.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.ui.CourseDetailFragment2;
import app.ui.binding.CouponBinding;

/**
 * The detail screen of one course (CourseDetailFragment2) on its own, for the course picked last;
 * the course is bought here in full or by instalment.
 */
public class CourseDetailActivity extends BaseCourseActivity {

    /** The payment details panel. */
    public static final class PaymentDetails {
        public final View detailsLayout;

        public PaymentDetails(View detailsLayout) {
            this.detailsLayout = detailsLayout;
        }
    }

    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public CourseViewModel viewModel;
    public PaymentViewModel discountViewModel;
    /** The course being bought. */
    public CourseModel paymentCallback;
    public int courseId;
    public int paymentMode;
    public BottomSheetDialog paymentSheet;
    public PaymentDetails paymentBinding;
    /** The instalment sheet and its coupon field. */
    public BottomSheetDialog installmentDialog;
    public CouponBinding installmentBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        viewModel = courseViewModel;
        discountViewModel = paymentViewModel;
        // The course comes from the shared course view model, not from the intent, so the screen
        // shows whatever was selected last before it started.
        courseModel = courseViewModel.getSelectedCourseModel();
        paymentCallback = courseModel;
        // The payment sheet is inflated and attached to its dialog now, so its views exist before
        // any pay action; showing it is left to other code.
        paymentsBinding = app.ui.binding.PaymentDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(this);
        paymentDialog.setContentView(paymentsBinding.rootLayout);
        // paymentBinding wraps only the price layout of the sheet, not the whole sheet.
        paymentBinding = new PaymentDetails(paymentsBinding.priceLayout);
        installmentBinding = CouponBinding.inflate(getLayoutInflater());
        installmentDialog = new BottomSheetDialog(this);
        installmentDialog.setContentView(installmentBinding.getRoot());
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the old one, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            setContentFragment(new CourseDetailFragment2(), "COURSE_DETAIL");
        }
    }

    /** Readies the screen for a fragment shown over the detail (the checkout address). */
    public void prepareActivity() {
        fragmentManager = getSupportFragmentManager();
        // isShowing is checked so that dismiss runs only on an open sheet, and a null sheet is
        // skipped.
        if (paymentSheet != null && paymentSheet.isShowing()) {
            paymentSheet.dismiss();
        }
    }
}
