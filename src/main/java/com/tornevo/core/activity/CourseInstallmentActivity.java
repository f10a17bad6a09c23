/*
 * Lists the instalments of a course that another screen stored as JSON in shared preferences, and
 * lets the user pay for a selection of them. onCreate restores the course and fills the list.
 * onPayInstallmentClick sums the prices in selectedInstallments and stores the highest instalment
 * number. It then builds a new payment sheet and publishes it through the inherited
 * paymentsBinding and paymentDialog too. A coupon result comes in through showDiscount and is
 * applied to that sheet.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.ArrayList;

import app.adapter.CourseInstallmentAdapter;
import app.billing.BillingController;
import app.listeners.ClickDispatcher;
import app.listeners.CouponApplyClickListener;
import app.listeners.InstallmentClickListener;
import app.ui.binding.PaymentDialogBinding;
import app.ui2.AppUtils;

/**
 * The instalments of the course kept under COURSE_INSTALLMENT_MODEL: the user selects the next
 * unpaid ones (in order) and pays for them together; the instalment number goes with the order.
 */
public class CourseInstallmentActivity extends BaseCourseActivity {
    public static int initFlag;

    /**
     * Read by onPayInstallmentClick, which stops with a message while the list is empty; nothing
     * in this file adds to it.
     */
    public ArrayList<CourseInstallationModel> selectedInstallments = new ArrayList<>();
    public int lastPaidInstallmentNo;
    public RecyclerView installmentList;
    public CourseInstallmentAdapter installmentAdapter;
    public BottomSheetDialog bottomSheetDialog;
    public PaymentDialogBinding paymentDialogBinding;
    public PaymentViewModel discountViewModel;
    /** Play Billing, for the store review account. */
    public BillingController playBillingHelper;

    @Override
    protected int layoutId() {
        return R.layout.activity_course_list_host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        discountViewModel = paymentViewModel;
        playBillingHelper = new BillingController(this, this);
        // Gson returns null when the preference is missing, and the check below turns that into
        // closing the screen.
        courseModel = new Gson().fromJson(sharedPreferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        if (courseModel == null) {
            // The return stops onCreate so that nothing below touches the null course.
            finish();
            return;
        }
        setTitle(courseModel.getCourseName());
        installmentList = findViewById(R.id.course_list_recycler);
        installmentList.setLayoutManager(new LinearLayoutManager(this));
        // A course without instalment data gives an empty list, so the adapter never receives
        // null.
        installmentAdapter = new CourseInstallmentAdapter(courseModel.getInstallationModels() == null
                ? new ArrayList<CourseInstallationModel>() : courseModel.getInstallationModels(), this);
        installmentList.setAdapter(installmentAdapter);
        // The action button of the shared host layout is made visible and relabelled as the pay
        // button, and its click goes through ClickDispatcher.
        Button pay = findViewById(R.id.course_list_action);
        pay.setVisibility(View.VISIBLE);
        pay.setText(R.string.installment_pay_selected);
        pay.setOnClickListener(new ClickDispatcher(this, 8));
    }

    /** Pays the selected instalments: the payment sheet for their total. */
    public static void onPayInstallmentClick(CourseInstallmentActivity activity) {
        if (activity.selectedInstallments.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.installment_select_one), Toast.LENGTH_SHORT).show();
            return;
        }
        // Worked example: instalments 2 and 3 priced 500 and 700 give a total of 1200 and a lastNo
        // of 3, so "3" is stored and used in the sheet title.
        double total = 0;
        int lastNo = 0;
        for (CourseInstallationModel installment : activity.selectedInstallments) {
            total += installment.getInsPrice();
            lastNo = Math.max(lastNo, installment.getInsNo());
        }
        // Only the highest selected number is kept, so the order carries the last instalment it
        // pays for; apply writes in the background.
        activity.sharedPreferences.edit().putString(AppUtils.KEY_INSTALLMENT_NO, String.valueOf(lastNo)).apply();
        // The discount left over from an earlier sheet is cleared so that it is not applied to
        // this total.
        activity.paymentViewModel.resetDiscountModel();
        CourseModel course = activity.courseModel;
        // The course id must be numeric text; otherwise parseInt throws NumberFormatException.
        int itemId = Integer.parseInt(course.getId());
        int itemType = PurchaseType.Course.getKey();
        String amount = AppUtils.toAmountString(total);
        String title = activity.getString(R.string.installment_title, lastNo);
        // A fresh binding and dialog are built on every click and also stored in the inherited
        // fields, so shared payment code acts on this sheet rather than an older one.
        activity.paymentDialogBinding = PaymentDialogBinding.inflate(activity.getLayoutInflater());
        activity.paymentsBinding = activity.paymentDialogBinding;
        activity.bottomSheetDialog = new BottomSheetDialog(activity);
        activity.paymentDialog = activity.bottomSheetDialog;
        activity.bottomSheetDialog.setContentView(activity.paymentDialogBinding.rootLayout);
        AppUtils.bindPaymentDetails(activity.paymentDialogBinding, new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(),
                course.getCourseThumbnail()), course.getCourseName() + " - " + title, total);
        // The coupon field starts hidden and opens when apply coupon is tapped.
        activity.paymentDialogBinding.couponLayout.setVisibility(View.GONE);
        activity.paymentDialogBinding.applyCoupon.setOnClickListener(view -> activity.paymentDialogBinding.couponLayout.setVisibility(View.VISIBLE));
        // Submitting a coupon is handled by CouponApplyClickListener, for the course purchase type
        // and this course's id.
        activity.paymentDialogBinding.submitCoupon.setOnClickListener(new CouponApplyClickListener(activity, itemType, itemId, 1));
        // This payment row charges the summed amount, formatted by toAmountString, under the
        // course name.
        activity.paymentDialogBinding.razorpayLayout.setOnClickListener(new InstallmentClickListener(activity, itemId, itemType,
                course.getCourseName(), amount, activity, 0, 0, 0));
        // Another payment row is hidden for instalment payments.
        activity.paymentDialogBinding.bharatxLayout.setVisibility(View.GONE);
        activity.bottomSheetDialog.show();
    }

    @Override
    public void showDiscount(DiscountModel discount) {
        // Before the first pay click there is no sheet, so a discount that arrives then is
        // ignored.
        if (paymentDialogBinding != null) {
            applyCoupon(paymentDialogBinding, discount);
        }
    }
}
