/*
 * Click handler for applying a coupon or paying an installment, shared by six course, store and
 * teacher screens. The action value picks the screen that host is cast to, and courseId and
 * batchId go with each request. Discount branches send the coupon text to that screen's view
 * model, while installment branches close the dialog and start a payment.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui2.AppUtils;

public final class CouponDiscountClickListener implements View.OnClickListener {
    /**
     * 0 is CourseActivity, 1 CourseDetailActivity, 2 ExampurStyleCourseActivity, 3
     * SliderCourseActivity, 4 StoreActivity and any other value TeacherDetailsActivity. host must
     * be of that type, or the cast fails on click.
     */
    public final int action;
    public final ContextHost host;
    public final int courseId;
    public final int batchId;
    
    public CouponDiscountClickListener(ContextHost host, int courseId, int batchId, int i4) {
        this.action = i4;
        this.host = host;
        this.courseId = courseId;
        this.batchId = batchId;
    }
    
    @Override
    public final void onClick(View view) {
        ContextHost context = this.host;
        int txnId = this.courseId;
        int batchTxnId = this.batchId;
        switch (action) {
            case 0:{
                CourseActivity courseActivity = (CourseActivity) context;
                // When a_2.r returns true for the coupon field, the coupon_alert toast is shown
                // and no request is sent. The DiscountRequestModel carries the coupon text, an
                // empty second value, then courseId and batchId as decimal strings, so 12 and 3
                // become "12" and "3".
                if(androidx.appcompat.widget.a_2.r(courseActivity.binding.couponInput)) {
                    Toast.makeText(courseActivity.context, courseActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    courseActivity.courseViewModel.discount(courseActivity.context, new DiscountRequestModel(courseActivity.binding.couponInput.getText().toString(), "", String.valueOf(txnId), String.valueOf(batchTxnId)));
                }
                break;
            }
            
            case 1:{
                CourseDetailActivity courseDetailActivity = (CourseDetailActivity) context;
                
                // The installment dialog closes even when no payment follows. The amount must
                // parse as a long, or Long.parseLong throws NumberFormatException. courseId and
                // batchId go to initiatePayment as ints, together with the dialog's coupon text,
                // which may be empty.
                courseDetailActivity.installmentDialog.dismiss();
                if(!AppUtils.isEmpty(courseDetailActivity.courseModel.getInstallmentAmount()))
                    courseDetailActivity.paymentViewModel.initiatePayment(courseDetailActivity, Long.parseLong(courseDetailActivity.courseModel.getInstallmentAmount()), txnId, batchTxnId, courseDetailActivity.installmentBinding.couponInput.getText().toString());
                break;
            }
            
            case 2:{
                ExampurStyleCourseActivity exampurActivity = (ExampurStyleCourseActivity) context;
                // Same rule as case 0, checked against the Exampur screen's own coupon field.
                if(androidx.appcompat.widget.a_2.r(exampurActivity.binding.couponInput)) {
                    Toast.makeText(exampurActivity.context, exampurActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    exampurActivity.courseViewModel.discount(exampurActivity.context, new DiscountRequestModel(exampurActivity.binding.couponInput.getText().toString(), "", String.valueOf(txnId), String.valueOf(batchTxnId)));
                }
                break;
            }
            // As in case 1, payment starts only when the installment amount is non-empty.
            case 3:{
                SliderCourseActivity sliderActivity = (SliderCourseActivity) context;
                sliderActivity.installmentDialog.dismiss();
                if(!AppUtils.isEmpty(sliderActivity.courseModel.getInstallmentAmount()))
                    sliderActivity.paymentViewModel.initiatePayment(sliderActivity, Long.parseLong(sliderActivity.courseModel.getInstallmentAmount()), txnId, batchTxnId, sliderActivity.installmentBinding.couponInput.getText().toString());
                break;
            }
            // StoreActivity holds its coupon field as couponText and TeacherDetailsActivity as
            // couponInput, not inside a binding.
            case 4:{
                StoreActivity storeActivity = (StoreActivity) context;
                if(androidx.appcompat.widget.a_2.r(storeActivity.couponText)) {
                    Toast.makeText(storeActivity.context, storeActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    storeActivity.storeViewModel.discount(storeActivity.context, new DiscountRequestModel(storeActivity.couponText.getText().toString(), "", String.valueOf(txnId), String.valueOf(batchTxnId)));
                }
                break;
            }
            default:{
                TeacherDetailsActivity teacherActivity = (TeacherDetailsActivity) context;
                if(androidx.appcompat.widget.a_2.r(teacherActivity.couponInput)) {
                    Toast.makeText(teacherActivity.context, teacherActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    teacherActivity.courseViewModel.discount(teacherActivity.context, new DiscountRequestModel(teacherActivity.couponInput.getText().toString(), "", String.valueOf(txnId), String.valueOf(batchTxnId)));
                }
            }
        }
    }
}
