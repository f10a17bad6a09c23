/*
 * Runs a demo request for the course the view model reports as selected. onViewCreated asks for
 * that course, which arrives in showCourse; the request button then opens the number dialog,
 * refusing while no course has arrived. The dialog's submit and cancel are handled by separate
 * listener objects given this fragment, and the view model's answers come back through the
 * CourseDetailView2 methods: onCourseRetry opens the OTP dialog and showCourseEmpty closes it. The
 * dialogs and inputs are public fields so those listeners can reach them.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import app.ui.callback.CourseDetailView2;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Requests a demo of the course picked last: the phone number (ten digits) is sent, then the OTP
 * sent to it is asked for; once it is right the demo is granted.
 */
public class DemoDialogFragment extends BaseCourseFragment implements CourseDetailView2 {
    public CourseViewModel courseViewModel20;
    public DemoDialogFragment fragment;
    public CourseModel course;
    public Activity courseActivity;
    public View couponLayout;
    public Dialog demoDialog;
    public EditText demoNumberInput;
    public Dialog otpDialog;
    public OtpTextView otpView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demo_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        // The host activity serves as the context of both dialogs and the toasts.
        courseActivity = requireActivity();
        courseViewModel20 = new ViewModelProvider(this).get(CourseViewModel.class);
        couponLayout = view.findViewById(R.id.demo_coupon_layout);
        // The answer arrives in showCourse, which sets course.
        courseViewModel20.getSelectedCourse(this);
        view.findViewById(R.id.demo_request_button).setOnClickListener(v -> showDemoDialog());
    }

    /** The phone number dialog of the demo request. */
    public void showDemoDialog() {
        // course is null until showCourse has run.
        if (course == null) {
            Toast.makeText(courseActivity, getString(R.string.error_request_demo), Toast.LENGTH_SHORT).show();
            return;
        }
        demoDialog = new Dialog(courseActivity);
        // The no-title feature has to be requested before setContentView.
        demoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (demoDialog.getWindow() != null) {
            // A transparent window lets the layout's own background shape show.
            demoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        demoDialog.setContentView(R.layout.dialog_request_demo);
        demoNumberInput = demoDialog.findViewById(R.id.number);
        demoDialog.findViewById(R.id.submit_request).setOnClickListener(new DemoDialogClickListener(this, 1));
        demoDialog.findViewById(R.id.cancel_request).setOnClickListener(new ClickDispatcher2(this, 3));
        demoDialog.show();
    }

    @Override
    public void showCourse(CourseModel courseModel) {
        course = courseModel;
        View root = getView();
        if (root != null) {
            ((TextView) root.findViewById(R.id.demo_course_name)).setText(courseModel.getCourseName());
        }
    }

    /** The request was taken: the OTP sent to the phone is asked for. */
    @Override
    public void onCourseRetry() {
        // A fresh dialog on every call; otpDialog always holds the newest.
        otpDialog = new Dialog(courseActivity);
        otpDialog.setContentView(R.layout.dialog_otp_check);
        otpView = otpDialog.findViewById(R.id.otp_view);
        otpDialog.findViewById(R.id.otp_submit).setOnClickListener(v ->
                courseViewModel20.requestDemoVerification(this, course.getId(), otpView.getOTP()));
        // Cancel only closes the dialog; no verification is sent.
        otpDialog.findViewById(R.id.cancel).setOnClickListener(v -> otpDialog.dismiss());
        otpDialog.show();
    }

    /** The OTP was right. */
    @Override
    public void showCourseEmpty() {
        // No OTP dialog exists if this runs before onCourseRetry.
        if (otpDialog != null) {
            otpDialog.dismiss();
        }
        Toast.makeText(courseActivity, getString(R.string.demo_verified), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCourseProgress() {
    }

    @Override
    public void onCourseFailed() {
    }
}
