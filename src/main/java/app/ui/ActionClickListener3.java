/*
 * Sends a click from CourseDetailFragment2 to one of four handlers, chosen by the action number
 * fixed at construction. Action 0 shows the demo-request dialog. Action 1 opens the course's demo
 * PDF in PdfViewerActivity. Action 2 submits the typed OTP for demo verification through the
 * fragment's view model. Any other action reveals the coupon layout. Each handler reads the
 * owner's fields when the click happens, so the course, bindings and view model must be set before
 * the view can be clicked.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Objects;

// Click handlers of CourseDetailFragment2, chosen by action.
public final class ActionClickListener3 implements View.OnClickListener {

    public final int action;
    public final CourseDetailFragment2 owner;

    public ActionClickListener3(CourseDetailFragment2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Only 0, 1 and 2 are tested, so every other value, negative ones included, falls to the
        // coupon branch.
        switch (action) {
            case 0: {
                CourseDetailFragment2 this_ = owner;
                int i = CourseDetailFragment2.DEFAULT_ZERO;
                this_.showRequestDemoDialog();
                break;
            }
            case 1: {
                CourseDetailFragment2 this_ = owner;
                int i = CourseDetailFragment2.DEFAULT_ZERO;
                Objects.requireNonNull(this_);
                Intent intent = new Intent(this_.getContext(), PdfViewerActivity.class);
                intent.putExtra("url", this_.course.getCourseDemoPdf());
                // getActivity() is only non-null while the fragment is attached, so this branch
                // needs an attached owner.
                this_.getActivity().startActivity(intent);
                break;
            }
            case 2: {
                CourseDetailFragment2 this_ = owner;
                // The OTP is read from the root view of otpBinding, which must be an OtpTextView
                // or the cast throws ClassCastException.
                this_.courseViewModel19.requestDemoVerification(this_.fragment, this_.course.getId(), ((OtpTextView) this_.otpBinding.rootView).getOTP(), this_.hostActivity);
                break;
            }
            default: {
                CourseDetailFragment2 this_ = owner;
                int i = CourseDetailFragment2.DEFAULT_ZERO;
                Objects.requireNonNull(this_);
                cm.a_2.b("Apply Coupon");
                // 0 is View.VISIBLE, so the coupon entry layout becomes visible.
                this_.paymentBinding.couponLayout.setVisibility(0);
                break;
            }
        }
    }
}
