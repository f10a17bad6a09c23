/*
 * One click handler shared by two payment screens, chosen by the variant given last to the
 * constructor. Variant 0 treats the host as a GoogleDriveCourseActivity and the model as a
 * GoogleDriveCourseModel; any other value treats them as a TeacherDetailsActivity and a
 * TeacherPaidCourseModel. Both paths close the host's payment sheet or dialog first, then pick a
 * price string from the model. They turn that string into a transaction amount through the host's
 * PaymentViewModel and hand it, with the stored item id, type and name, to the host's
 * CourseViewModel.callPaymentApi. The casts require host and model to match the variant; a
 * mismatch throws ClassCastException on click.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.logging.Logger2;

public final class CourseClickListener implements View.OnClickListener {
    public final int variant;
    public final PaymentActivity host;
    public final int itemId;
    public final int itemType;
    public final String itemName;
    public final Object model;
    public final Activity activity;

    /**
     * Argument order differs from field order: i is the item id, i2 the item type, str the name,
     * obj2 the model and i3, the last one, the variant.
     */
    public CourseClickListener(PaymentActivity host, int i, int i2, String str, Object obj2, Activity activity, int i3) {
        this.variant = i3;
        this.host = host;
        this.itemId = i;
        this.itemType = i2;
        this.itemName = str;
        this.model = obj2;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                GoogleDriveCourseActivity googleDriveCourseActivity = (GoogleDriveCourseActivity) this.host;
                int i = this.itemId;
                int i2 = this.itemType;
                String str = this.itemName;
                GoogleDriveCourseModel googleDriveCourseModel = (GoogleDriveCourseModel) this.model;
                Activity activity = this.activity;
                // The sheet is dismissed before any price work, so it closes even if a later step
                // such as the model's toString throws.
                googleDriveCourseActivity.paymentSheet.dismiss();
                CourseViewModel courseViewModel = googleDriveCourseActivity.courseViewModel;
                GoogleDriveCourseActivity googleDriveCourseActivity2 = googleDriveCourseActivity.activity;
                PaymentViewModel paymentViewModel = googleDriveCourseActivity.paymentViewModel;
                Logger2.log("getCourseAmount :" + googleDriveCourseModel.toString());
                String price;
                if (googleDriveCourseActivity.paymentViewModel.getDiscount() == null) {
                    Logger2.log("getCourseAmount : ok");
                    price = googleDriveCourseModel.getPrice();
                } else {
                    Logger2.log("getCourseAmount :" + googleDriveCourseActivity.paymentViewModel.getDiscount().toString());
                    price = googleDriveCourseModel.getPrice();
                }
                // The three trailing zeros are passed as-is on both paths; the first argument is
                // the host's own activity field, while the stored activity goes in sixth position.
                courseViewModel.callPaymentApi(googleDriveCourseActivity2, i, i2, str, paymentViewModel.getTransactionPrice(price), activity, 0, 0, 0);
                return;
            default:
                TeacherDetailsActivity teacherDetailsActivity = (TeacherDetailsActivity) this.host;
                int i4 = this.itemId;
                int i5 = this.itemType;
                String str2 = this.itemName;
                TeacherPaidCourseModel teacherPaidCourseModel = (TeacherPaidCourseModel) this.model;
                Activity activity2 = this.activity;
                teacherDetailsActivity.paymentDialog.dismiss();
                CourseViewModel courseViewModel2 = teacherDetailsActivity.courseViewModel;
                TeacherDetailsActivity teacherDetailsActivity2 = teacherDetailsActivity.activity;
                PaymentViewModel paymentViewModel2 = teacherDetailsActivity.paymentViewModel;
                Logger2.log("getCourseAmount :" + teacherPaidCourseModel.toString());
                String price2;
                if (teacherDetailsActivity.paymentViewModel.getDiscount() == null) {
                    Logger2.log("getCourseAmount : ok");
                    price2 = teacherPaidCourseModel.getPrice();
                } else {
                    Logger2.log("getCourseAmount :" + teacherDetailsActivity.paymentViewModel.getDiscount().toString());
                    // With a discount present this path bills from the MRP, and without one from
                    // the price; getTransactionPrice then derives the amount from whichever string
                    // was chosen.
                    price2 = teacherPaidCourseModel.getMrp();
                }
                courseViewModel2.callPaymentApi(teacherDetailsActivity2, i4, i5, str2, paymentViewModel2.getTransactionPrice(price2), activity2, 0, 0, 0);
                return;
        }
    }
}
