/*
 * Handles two buttons of the course purchase screen, picked by the mode passed in. Mode 0 saves
 * the fragment's course as JSON in its shared preferences and starts the installment activity. Any
 * other mode starts the billing flow and then closes the payment dialog. Both paths read state the
 * owning fragment must already hold: courseModel for mode 0, and detailPresenter and paymentDialog
 * otherwise.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.billing.BillingController;
import androidx.appcompat.app.AppCompatDialog;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;

public final class InstallmentClickListener implements View.OnClickListener {
    public final int mode;
    public final CoursePurchaseFragment owner;

    public InstallmentClickListener(CoursePurchaseFragment coursePurchaseFragment, int mode) {
        this.mode = mode;
        this.owner = coursePurchaseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Stores the course as JSON and opens the installment screen
                CoursePurchaseFragment coursePurchaseFragment = this.owner;
                int initialValue = CoursePurchaseFragment.INITIAL_VALUE;
                b4.b_2.i(coursePurchaseFragment, "this$0");
                SharedPreferences.Editor edit = coursePurchaseFragment.prefs.edit();
                com.google.gson.Gson json = new com.google.gson.Gson();
                CourseModel courseModel = coursePurchaseFragment.courseModel;
                // With no course loaded, the click ends in an exception, so nothing is saved and
                // no screen opens.
                if (courseModel == null) {
                    b4.b_2.o("courseModel");
                    throw null;
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the value is in place before the next line starts the activity.
                // Readers must use the same key.
                edit.putString("COURSE_INSTALLMENT_MODEL", json.toJson(courseModel)).apply();
                coursePurchaseFragment.startActivity(new Intent(coursePurchaseFragment.context, CourseInstallmentActivity.class));
                return;
            default:
                // Hands over to the billing helper and closes the payment dialog
                CoursePurchaseFragment coursePurchaseFragment2 = this.owner;
                int initialValue2 = CoursePurchaseFragment.INITIAL_VALUE;
                b4.b_2.i(coursePurchaseFragment2, "this$0");
                BillingController billingController = coursePurchaseFragment2.detailPresenter;
                // A missing billing controller also ends in an exception, before the dialog is
                // touched.
                if (billingController == null) {
                    b4.b_2.o("playBillingHelper");
                    throw null;
                }
                billingController.launchBillingFlow();
                AppCompatDialog bookSelectionDialog = coursePurchaseFragment2.paymentDialog;
                b4.b_2.e(bookSelectionDialog);
                // The dialog is closed only after the billing flow call returns.
                bookSelectionDialog.dismiss();
                return;
        }
    }
}
