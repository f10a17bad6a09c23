/*
 * Carries one payment's id, type key, description, amount, calling activity and two extra ints
 * from where a payment sheet is built to the moment its button is clicked. Type 0 treats host as a
 * CourseInstallmentActivity, and any other type treats it as a MainActivity. Both branches close
 * the host's bottom sheet first, then pass the amount through
 * discountViewModel.getTransactionPrice and call courseViewModel.callPaymentApi with the stored
 * values and a 0 before mode.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.viewmodel.CourseViewModel;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

public final class InstallmentClickListener implements View.OnClickListener {
    /**
     * 0 selects the CourseInstallmentActivity branch; every other value selects MainActivity.
     */
    public final int type;
    public final ContextHost host;
    public final int itemId;
    public final int itemType;
    public final String desc;
    public final String amount;
    public final Activity activityParameter;
    public final int paymentMode;
    public final int paymentExtra;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CourseInstallmentActivity courseInstallmentActivity = (CourseInstallmentActivity) this.host;
                int id = this.itemId;
                int typeKey = this.itemType;
                String description = this.desc;
                String price = this.amount;
                Activity activity = this.activityParameter;
                int mode = this.paymentMode;
                int extra = this.paymentExtra;
                // Static read that only forces class initialization.
                int classInit = CourseInstallmentActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(courseInstallmentActivity, "this$0");
                Intrinsics.checkNotNullParameter(description, "$desc");
                Intrinsics.checkNotNullParameter(price, "$amount");
                Intrinsics.checkNotNullParameter(activity, "$activityParameter");
                // If the sheet was never set, the code after this block throws
                // UninitializedPropertyAccessException and no payment starts.
                AppCompatDialog bottomSheetDialog = courseInstallmentActivity.bottomSheetDialog;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                    CourseViewModel courseViewModel = courseInstallmentActivity.courseViewModel;
                    if (courseViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                        throw null;
                    }
                    // The host passes itself as the first argument, and the discounted price takes
                    // the place of the raw amount.
                    courseViewModel.callPaymentApi(courseInstallmentActivity, id, typeKey, description, courseInstallmentActivity.discountViewModel.getTransactionPrice(price), activity, 0, mode, extra);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                throw null;
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.host;
                int id = this.itemId;
                int typeKey = this.itemType;
                String description = this.desc;
                String price = this.amount;
                Activity activity = this.activityParameter;
                int mode = this.paymentMode;
                int extra = this.paymentExtra;
                mainActivity.bottomSheetDialog.dismiss();
                // An "EMI - " prefix is removed before discounting, so "EMI - 499" becomes "499";
                // nothing is null-checked here, so a null amount or sheet throws
                // NullPointerException.
                mainActivity.courseViewModel.callPaymentApi(mainActivity, id, typeKey, description, mainActivity.discountViewModel.getTransactionPrice(price.replace("EMI - ", "")), activity, 0, mode, extra);
                return;
            }
        }
    }

    /**
     * type comes last among the arguments; any value other than 0 makes the click use the
     * MainActivity branch.
     */
    public InstallmentClickListener(ContextHost host, int itemId, int itemType, String desc, String amount, Activity activityParameter, int paymentMode, int paymentExtra, int type) {
        this.type = type;
        this.host = host;
        this.itemId = itemId;
        this.itemType = itemType;
        this.desc = desc;
        this.amount = amount;
        this.activityParameter = activityParameter;
        this.paymentMode = paymentMode;
        this.paymentExtra = paymentExtra;
    }
}
