/*
 * Sends a demo verification request to the course view model with the owner's fragment, the Drive
 * course id and the OTP currently typed in the owner's OTP view.
 */
package app.ui;

import android.view.View;

public final class DemoVerificationClickListener implements View.OnClickListener {
    public final GoogleDriveCourseDetailFragment owner;

    public DemoVerificationClickListener(GoogleDriveCourseDetailFragment googleDriveCourseDetailFragment) {
        this.owner = googleDriveCourseDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        GoogleDriveCourseDetailFragment owner = this.owner;
        owner.courseViewModel.requestDemoVerification(owner.fragment, owner.driveCourse.getId(), this.owner.otpView.getOTP());
    }
}
