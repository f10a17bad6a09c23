/*
 * Holds everything needed to start a course payment on click. The activity's payment dialog is
 * dismissed first. Then the activity's payment helper is called with the activity's payment
 * callback, the sub-category and item ids and the coupon code. It also gets the course price for
 * the chosen price index after conversion by the price helper, the host activity, a literal 0, the
 * price index and the payment mode.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseModel;

public final class CoursePaymentClickListener2 implements View.OnClickListener {
    public final CategorizedCourseActivity activity;
    public final String couponCode;
    public final CourseModel course;
    public final Activity host;
    public final int itemId;
    public final int paymentMode;
    public final int priceIndex;
    public final int subCategoryId;

    /**
     * The int arguments are positional: i is the sub-category id, i2 the item id, i3 the price
     * index and i4 the payment mode; swapping two of them still compiles.
     */
    public CoursePaymentClickListener2(CategorizedCourseActivity categorizedCourseActivity, int i, int i2, String str, CourseModel courseModel, int i3, int i4, Activity activity) {
        this.activity = categorizedCourseActivity;
        this.subCategoryId = i;
        this.itemId = i2;
        this.couponCode = str;
        this.course = courseModel;
        this.priceIndex = i3;
        this.paymentMode = i4;
        this.host = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        CategorizedCourseActivity categorizedCourseActivity = this.activity;
        int i = this.subCategoryId;
        int i2 = this.itemId;
        String str = this.couponCode;
        CourseModel courseModel = this.course;
        int i3 = this.priceIndex;
        int i4 = this.paymentMode;
        Activity activity = this.host;
        // The dialog is dismissed before the call, so it closes even if computing the price or
        // calling callPaymentApi throws.
        categorizedCourseActivity.paymentDialog.dismiss();
        categorizedCourseActivity.paymentHelper.callPaymentApi(categorizedCourseActivity.paymentCallback, i, i2, str, categorizedCourseActivity.priceHelper.getTransactionPrice(categorizedCourseActivity.getCoursePrice(courseModel, i3)), activity, 0, i3, i4);
    }
}
