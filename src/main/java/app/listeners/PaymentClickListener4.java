/*
 * Starts a payment from the payment dialog of one of four activity types. action chooses the host
 * type and how payload becomes a price. Actions 0 to 2 expect a String; 1 and 2 first strip the
 * "EMI - " label, while 0 uses it as given. Any other action expects an OfflineCenterCourseModel
 * and uses its getPrice. Every branch closes the host's payment dialog and converts the price with
 * courseViewModel.getTransactionPrice. It then passes that price, the stored ints, the tag and
 * hostActivity to paymentViewModel.callPaymentApi, with 0 fixed as the seventh argument.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;

public final class PaymentClickListener4 implements View.OnClickListener {
    /**
     * 0 means CategorizedCourseActivity, 1 CourseActivity and 2 ExampurStyleCourseActivity; any
     * other value means OfflineCenterCoursesActivity. host must be of the matching type, or the
     * cast in onClick throws ClassCastException.
     */
    public final int action;
    /**
     * This separate Activity is only forwarded to callPaymentApi; nothing here requires it to be
     * the same object as host.
     */
    public final Activity hostActivity;
    public final ContextHost host;
    public final int firstInt;
    public final int secondInt;
    /**
     * Must be a String for actions 0 to 2 and an OfflineCenterCourseModel for any other action, or
     * the cast in onClick throws ClassCastException.
     */
    public final Object payload;
    public final int extraOne;
    public final int extraTwo;
    public final String tag;
    /**
     * The constructor's parameter order differs from the argument order in callPaymentApi, and
     * action comes last. firstInt, secondInt, extraOne and extraTwo are all int, so swapping any
     * of them compiles silently.
     */
    public PaymentClickListener4(ContextHost host, int firstInt, int secondInt, String tag, Object payload, Activity activity, int extraOne, int extraTwo, int action) {
        this.action = action;
        this.host = host;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.tag = tag;
        this.payload = payload;
        this.hostActivity = activity;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) this.host;
                int categorizedFirst = this.firstInt;
                int categorizedSecond = this.secondInt;
                String categorizedTag = this.tag;
                String categorizedPrice = (String) this.payload;
                Activity categorizedActivity = this.hostActivity;
                int categorizedExtraOne = this.extraOne;
                int categorizedExtraTwo = this.extraTwo;
                categorizedCourseActivity.paymentDialog.dismiss();
                // The price string goes to getTransactionPrice exactly as given, with no "EMI - "
                // removed.
                categorizedCourseActivity.paymentViewModel.callPaymentApi(categorizedCourseActivity.context, categorizedFirst, categorizedSecond, categorizedTag, categorizedCourseActivity.courseViewModel.getTransactionPrice(categorizedPrice), categorizedActivity, 0, categorizedExtraOne, categorizedExtraTwo);
                return;
            case 1:
                CourseActivity courseActivity = (CourseActivity) this.host;
                int courseFirst = this.firstInt;
                int courseSecond = this.secondInt;
                String courseTag = this.tag;
                String coursePrice = (String) this.payload;
                Activity courseHostActivity = this.hostActivity;
                int courseExtraOne = this.extraOne;
                int courseExtraTwo = this.extraTwo;
                courseActivity.paymentDialog.dismiss();
                // replace removes every "EMI - " in the string, not only a leading one; for
                // example "EMI - 1200" becomes "1200". A null payload throws NullPointerException
                // here.
                courseActivity.paymentViewModel.callPaymentApi(courseActivity.context, courseFirst, courseSecond, courseTag, courseActivity.courseViewModel.getTransactionPrice(coursePrice.replace("EMI - ", "")), courseHostActivity, 0, courseExtraOne, courseExtraTwo);
                return;
            case 2:
                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) this.host;
                int exampurFirst = this.firstInt;
                int exampurSecond = this.secondInt;
                String exampurTag = this.tag;
                String exampurPrice = (String) this.payload;
                Activity exampurActivity = this.hostActivity;
                int exampurExtraOne = this.extraOne;
                int exampurExtraTwo = this.extraTwo;
                exampurStyleCourseActivity.paymentDialog.dismiss();
                // The price is handled the same way as in case 1: the "EMI - " label is stripped
                // before conversion.
                exampurStyleCourseActivity.paymentViewModel.callPaymentApi(exampurStyleCourseActivity.context, exampurFirst, exampurSecond, exampurTag, exampurStyleCourseActivity.courseViewModel.getTransactionPrice(exampurPrice.replace("EMI - ", "")), exampurActivity, 0, exampurExtraOne, exampurExtraTwo);
                return;
            default:
                OfflineCenterCoursesActivity offlineCenterCoursesActivity = (OfflineCenterCoursesActivity) this.host;
                int offlineFirst = this.firstInt;
                int offlineSecond = this.secondInt;
                String offlineTag = this.tag;
                OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) this.payload;
                Activity offlineActivity = this.hostActivity;
                int offlineExtraOne = this.extraOne;
                int offlineExtraTwo = this.extraTwo;
                offlineCenterCoursesActivity.paymentDialog.dismiss();
                // Here the price comes from the model's getPrice rather than from a string. The
                // activity itself is passed as the first argument, where the other branches pass
                // their context field.
                offlineCenterCoursesActivity.paymentViewModel.callPaymentApi(offlineCenterCoursesActivity, offlineFirst, offlineSecond, offlineTag, offlineCenterCoursesActivity.courseViewModel.getTransactionPrice(offlineCenterCourseModel.getPrice()), offlineActivity, 0, offlineExtraOne, offlineExtraTwo);
                return;
        }
    }
}
