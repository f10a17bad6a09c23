/*
 * Handles a coupon or payment button for one of four activity types, chosen by action. The host is
 * cast to the type that matches action, so the two must agree or the cast throws
 * ClassCastException. Actions 0 and 2, and any value other than 0, 1 or 2, read the host's coupon
 * input. When a_2.r returns true for that input they show the coupon_alert toast. Otherwise they
 * send courseViewModel.discount a DiscountRequestModel built from the coupon text and the two
 * stored ints. Action 1 instead closes the payment dialog and starts initiatePayment for the
 * course's installment amount.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.starwebindia.shubhamclassesapp.R;
import app.ui2.AppUtils;
import androidx.appcompat.widget.a_2;

public final class DiscountClickListener implements View.OnClickListener {
    /**
     * 0 means CategorizedCourseActivity, 1 FitAppSliderCourseActivity and 2 MainActivity; every
     * other value means PDFDynamicCategoryActivity. host must be an instance of the matching
     * class.
     */
    public final int action;
    /**
     * firstInt and secondInt are passed on unchanged. The discount request gets them as decimal
     * strings, and initiatePayment gets them as ints.
     */
    public final int firstInt;
    public final ContextHost host;
    public final int secondInt;
    public DiscountClickListener(ContextHost contextHost, int firstInt, int secondInt, int action) {
        this.action = action;
        this.host = contextHost;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) this.host;
                int categorizedFirst = this.firstInt;
                int categorizedSecond = this.secondInt;
                // When a_2.r returns true, only the toast is shown and no discount request is
                // made. The toast duration 0 is Toast.LENGTH_SHORT.
                if (a_2.r(categorizedCourseActivity.couponBinding.couponInput)) {
                    Toast.makeText(categorizedCourseActivity.context, categorizedCourseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    // The request's fields, in order, are: the coupon text as typed (not trimmed),
                    // an empty string, then firstInt and secondInt as text. For example, coupon
                    // "SAVE10" with ints 12 and 3 gives ("SAVE10", "", "12", "3").
                    categorizedCourseActivity.courseViewModel.discount(categorizedCourseActivity.context, new DiscountRequestModel(categorizedCourseActivity.couponBinding.couponInput.getText().toString(), "", String.valueOf(categorizedFirst), String.valueOf(categorizedSecond)));
                    return;
                }
            case 1:
                FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity) this.host;
                int sliderFirst = this.firstInt;
                int sliderSecond = this.secondInt;
                // The dialog is dismissed before the amount is checked, so when there is no
                // installment amount the click only closes the dialog.
                fitAppSliderCourseActivity.paymentDialog.dismiss();
                if (!AppUtils.isNullOrEmpty(fitAppSliderCourseActivity.courseModel.getInstallmentAmount())) {
                    // Long.parseLong accepts only an optional sign followed by digits. "499"
                    // becomes 499L, while "499.50" throws NumberFormatException after the dialog
                    // is already closed.
                    fitAppSliderCourseActivity.paymentViewModel.initiatePayment(fitAppSliderCourseActivity, Long.parseLong(fitAppSliderCourseActivity.courseModel.getInstallmentAmount()), sliderFirst, sliderSecond, fitAppSliderCourseActivity.couponBinding.couponInput.getText().toString());
                    return;
                }
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.host;
                int mainFirst = this.firstInt;
                int mainSecond = this.secondInt;
                if (a_2.r(mainActivity.couponBinding.couponInput)) {
                    Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    mainActivity.courseViewModel.discount(mainActivity, new DiscountRequestModel(mainActivity.couponBinding.couponInput.getText().toString(), "", String.valueOf(mainFirst), String.valueOf(mainSecond)));
                    return;
                }
            default:
                // Every action other than 0, 1 and 2 ends up here, so an unexpected action paired
                // with a host of another type fails at this cast.
                PDFDynamicCategoryActivity pDFDynamicCategoryActivity = (PDFDynamicCategoryActivity) this.host;
                int pdfFirst = this.firstInt;
                int pdfSecond = this.secondInt;
                // This host keeps couponInput directly on the activity rather than inside a
                // couponBinding. Apart from that, the flow matches cases 0 and 2.
                if (a_2.r(pDFDynamicCategoryActivity.couponInput)) {
                    Toast.makeText(pDFDynamicCategoryActivity, pDFDynamicCategoryActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                } else {
                    pDFDynamicCategoryActivity.courseViewModel.discount(pDFDynamicCategoryActivity, new DiscountRequestModel(pDFDynamicCategoryActivity.couponInput.getText().toString(), "", String.valueOf(pdfFirst), String.valueOf(pdfSecond)));
                    return;
                }
        }
    }
}
