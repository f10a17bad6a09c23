/*
 * Holds the coupon and checkout state of a course detail screen as public fields its listeners
 * read: the typed coupon, the view that gets the payment results, the course, the payment sheet
 * and a course view model. It has no methods.
 */
package app.ui;

import android.widget.EditText;

import com.tornevo.core.model.CourseModel;

import app.ui.callback.PaymentResultView;

/**
 * A course's detail screen whose coupon button (ClickDispatcher case 4) sends the code typed in
 * couponInput for the course; fragment receives the discount.
 */
public class CourseDetailFragment3 extends BaseCourseFragment {
    public EditText couponInput;
    /** The screen that hears the coupon's discount and the course checkout's signals. */
    public interface CoursePaymentView extends PaymentResultView, app.ui.callback.CourseDetailView2 {
    }

    public CoursePaymentView fragment;
    public CourseModel course;
    /** The payment sheet; closed when the checkout starts (ActionClickListener3 case 27). */
    public com.google.android.material.bottomsheet.BottomSheetDialog paymentSheet;
    public com.tornevo.core.viewmodel.CourseViewModel courseViewModel20;
}
