/*
 * Starts a payment from a payment sheet button, with kind 0 handling StoreActivity and any other
 * value handling TeacherDetailsActivity, cast from the activity field. Both branches dismiss their
 * sheet first. They then call the screen's CourseViewModel.callPaymentApi with the stored item id,
 * item type, label and owner activity, passing the price through
 * PaymentViewModel.getTransactionPrice.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

public final class PaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final PaymentActivity activity;
    public final int itemId;
    public final int itemType;
    public final String label;
    public final Object payload;
    public final Activity owner;

    /**
     * payload must match kind: a String price for kind 0, and a GoogleDriveCourseModel for any
     * other kind.
     */
    public PaymentClickListener(PaymentActivity activity, int itemId, int itemType, String label, Object payload, Activity owner, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.itemId = itemId;
        this.itemType = itemType;
        this.label = label;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                final StoreActivity store = (StoreActivity) this.activity;
                final int id = this.itemId;
                final int type = this.itemType;
                final String name = this.label;
                final String price = (String) this.payload;
                final Activity ownerActivity = this.owner;
                store.paymentsDialog.dismiss();
                // The store's PaymentViewModel turns the price string from the payload into the
                // transaction price before the call.
                store.courseViewModel.callPaymentApi(store.activity, id, type, name, store.paymentViewModel.getTransactionPrice(price), ownerActivity, 0);
                break;
            default:
                final TeacherDetailsActivity teacher = (TeacherDetailsActivity) this.activity;
                final int teacherItemId = this.itemId;
                final int teacherItemType = this.itemType;
                final String teacherLabel = this.label;
                final GoogleDriveCourseModel googleDriveCourseModel = (GoogleDriveCourseModel) this.payload;
                final Activity teacherOwner = this.owner;
                teacher.paymentSheet.dismiss();
                final CourseViewModel courseViewModel = teacher.courseViewModel;
                final TeacherDetailsActivity teacherActivity = teacher.activity;
                final PaymentViewModel paymentViewModel = teacher.paymentViewModel;
                String coursePrice;
                cm.a_2.b("getCourseAmount :" + googleDriveCourseModel.toString());
                // Both branches take the price from the model; the discount only changes what is
                // logged, and getDiscount is read a second time for that log line.
                if (teacher.paymentViewModel.getDiscount() == null) {
                    cm.a_2.b("getCourseAmount : ok");
                    coursePrice = googleDriveCourseModel.getPrice();
                } else {
                    cm.a_2.b("getCourseAmount :" + teacher.paymentViewModel.getDiscount().toString());
                    coursePrice = googleDriveCourseModel.getPrice();
                }
                // This overload takes three trailing zeros, where the store branch passes one.
                courseViewModel.callPaymentApi(teacherActivity, teacherItemId, teacherItemType, teacherLabel, paymentViewModel.getTransactionPrice(coursePrice), teacherOwner, 0, 0, 0);
                break;
        }
    }
}
