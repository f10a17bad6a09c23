/*
 * A plain contract with no defaults, so every screen that implements it must handle all six
 * signals, from showing the course through to the payment checksum or a free enrolment.
 */
package app.ui.callback;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * Detail screen of a teacher's paid course: the course itself, the coupon result, the demo OTP
 * dialog and the purchase steps.
 */
public interface CourseDetailView {
    void showCourseDetails(TeacherPaidCourseModel course);

    void showCouponResult(DiscountModel discount);

    void showOtpDialog();

    void closeOtpAndFinish();

    void generatePaymentChecksum();

    void enrollTeacherCourse();
}
