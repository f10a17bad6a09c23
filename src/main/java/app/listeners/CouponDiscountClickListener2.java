/*
 * Handles the apply-coupon and pay taps of seven course and material screens that share this one
 * listener type. The variant chosen at construction picks the screen, and the stored host is cast
 * to that screen's class on each click. In the coupon variants, the typed coupon text and the two
 * ids go to the screen's view model discount call, unless the check on the coupon input leads to a
 * short coupon_alert toast instead. Variant 1 takes no coupon and starts a payment with the same
 * two ids.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.starwebindia.shubhamclassesapp.R;

public final class CouponDiscountClickListener2 implements View.OnClickListener {
    /**
     * 0 is category courses, 1 is the course detail payment, 2 is the Drive course, 3 is the
     * offline center, 4 is PDF notes and 5 is study material; any other value falls to the teacher
     * details screen.
     */
    public final int variant;
    public final ContextHost activity;
    /**
     * Both ids are sent as decimal strings, so primaryId 12 and secondaryId 3 become "12" and "3"
     * in the discount request.
     */
    public final int primaryId;
    public final int secondaryId;

    /**
     * Precondition: the host must be of the class that variant selects, because the cast happens
     * at click time, not here, and a different class throws ClassCastException then.
     */
    public CouponDiscountClickListener2(ContextHost contextHost, int primaryId, int secondaryId, int variant) {
        this.variant = variant;
        this.activity = contextHost;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) this.activity;
                int primaryId = this.primaryId;
                int secondaryId = this.secondaryId;
                // When this check on the coupon field passes, only the toast shows and no request
                // is made.
                if (androidx.appcompat.widget.a_2.r(categorizedCourseActivity.couponBinding.couponInput)) {
                    // The 0 duration is Toast.LENGTH_SHORT.
                    Toast.makeText(categorizedCourseActivity.context, categorizedCourseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    // The request holds the field text, an empty second value and the two ids,
                    // primary first, then secondary.
                    categorizedCourseActivity.viewModel.discount(categorizedCourseActivity.context,
                            new DiscountRequestModel(categorizedCourseActivity.couponBinding.couponInput.getText().toString(), "",
                                    String.valueOf(primaryId), String.valueOf(secondaryId)));
                }
                return;
            }
            case 1: {
                CourseDetailActivity courseDetailActivity = (CourseDetailActivity) this.activity;
                int primaryId = this.primaryId;
                int secondaryId = this.secondaryId;
                // The payment dialog is closed before the payment call, and the 0 argument and
                // both ids go to callPaymentApi together with the screen's payment callback.
                courseDetailActivity.paymentDialog.dismiss();
                courseDetailActivity.viewModel.callPaymentApi(courseDetailActivity.context, courseDetailActivity.paymentCallback, 0, primaryId, secondaryId);
                return;
            }
            case 2: {
                GoogleDriveCourseActivity googleDriveCourseActivity = (GoogleDriveCourseActivity) this.activity;
                int primaryId = this.primaryId;
                int secondaryId = this.secondaryId;
                // On this screen the coupon field sits directly on the activity, not inside a
                // coupon binding as in cases 0 and 5.
                if (androidx.appcompat.widget.a_2.r(googleDriveCourseActivity.couponInput)) {
                    Toast.makeText(googleDriveCourseActivity.context, googleDriveCourseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    googleDriveCourseActivity.viewModel.discount(googleDriveCourseActivity.context,
                            new DiscountRequestModel(googleDriveCourseActivity.couponInput.getText().toString(), "",
                                    String.valueOf(primaryId), String.valueOf(secondaryId)));
                }
                return;
            }
            case 3: {
                OfflineCenterCoursesActivity offlineCenterCoursesActivity = (OfflineCenterCoursesActivity) this.activity;
                int primaryId = this.primaryId;
                int secondaryId = this.secondaryId;
                if (androidx.appcompat.widget.a_2.r(offlineCenterCoursesActivity.couponInput)) {
                    // This screen and the PDF notes screen pass the activity itself as the
                    // context; the others pass their stored context field.
                    Toast.makeText(offlineCenterCoursesActivity, offlineCenterCoursesActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    offlineCenterCoursesActivity.viewModel.discount(offlineCenterCoursesActivity,
                            new DiscountRequestModel(offlineCenterCoursesActivity.couponInput.getText().toString(), "",
                                    String.valueOf(primaryId), String.valueOf(secondaryId)));
                }
                return;
            }
            case 4: {
                PDFNotesDynamicActivity pDFNotesDynamicActivity = (PDFNotesDynamicActivity) this.activity;
                int primaryId = this.primaryId;
                int secondaryId = this.secondaryId;
                if (androidx.appcompat.widget.a_2.r(pDFNotesDynamicActivity.couponInput)) {
                    Toast.makeText(pDFNotesDynamicActivity, pDFNotesDynamicActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    pDFNotesDynamicActivity.viewModel.discount(pDFNotesDynamicActivity,
                            new DiscountRequestModel(pDFNotesDynamicActivity.couponInput.getText().toString(), "",
                                    String.valueOf(primaryId), String.valueOf(secondaryId)));
                }
                return;
            }
            case 5: {
                StudyMaterialActivity studyMaterialActivity = (StudyMaterialActivity) this.activity;
                int primaryId = this.primaryId;
                int secondaryId = this.secondaryId;
                if (androidx.appcompat.widget.a_2.r(studyMaterialActivity.couponBinding.couponInput)) {
                    Toast.makeText(studyMaterialActivity.context, studyMaterialActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    studyMaterialActivity.viewModel.discount(studyMaterialActivity.context,
                            new DiscountRequestModel(studyMaterialActivity.couponBinding.couponInput.getText().toString(), "",
                                    String.valueOf(primaryId), String.valueOf(secondaryId)));
                }
                return;
            }
            default: {
                // Any variant above 5 or below 0 reaches this branch, so an unexpected value ends
                // in a cast to UpTeacherDetailsActivity.
                UpTeacherDetailsActivity upTeacherDetailsActivity = (UpTeacherDetailsActivity) this.activity;
                int primaryId = this.primaryId;
                int secondaryId = this.secondaryId;
                if (androidx.appcompat.widget.a_2.r(upTeacherDetailsActivity.couponInput)) {
                    Toast.makeText(upTeacherDetailsActivity.context, upTeacherDetailsActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    upTeacherDetailsActivity.viewModel.discount(upTeacherDetailsActivity.context,
                            new DiscountRequestModel(upTeacherDetailsActivity.couponInput.getText().toString(), "",
                                    String.valueOf(primaryId), String.valueOf(secondaryId)));
                }
                return;
            }
        }
    }
}
