/*
 * Drives the request-demo dialog on the course screen in two steps, chosen by the action code.
 * Action 0 builds and shows a dialog from dialog_request_demo and stores its phone field and two
 * buttons on the activity. It wires cancel to a DemoDialogClickListener with code 11, and submit
 * to a new instance of this class with code 1. Any other code validates the stored phone field;
 * when the check passes, it closes the dialog and calls requestDemo with the course id and the
 * typed text. Action 0 must run first, because the other path reads the views it stores.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.starwebindia.shubhamclassesapp.R;

public final class DemoRequestDialogClickListener implements View.OnClickListener {
    public final FitAppSliderCourseActivity activity;

    public DemoRequestDialogClickListener(FitAppSliderCourseActivity fitAppSliderCourseActivity, int i) {
        this.action = i;
        this.activity = fitAppSliderCourseActivity;
    }

    /**
     * 0 opens the dialog; every other value, including the 1 used for submit, takes the validation
     * path.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FitAppSliderCourseActivity fitAppSliderCourseActivity = this.activity;
                // Without a course id, no dialog is created and an error_request_demo toast is
                // shown.
                if (fitAppSliderCourseActivity.courseModel.getId() == null) {
                    Toast.makeText(fitAppSliderCourseActivity, fitAppSliderCourseActivity.getString(R.string.error_request_demo), Toast.LENGTH_SHORT).show();

                    return;
                }
                fitAppSliderCourseActivity.requestDemoDialog = new Dialog(fitAppSliderCourseActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE and has to be requested before
                // setContentView. A ColorDrawable of 0 makes the window background fully
                // transparent.
                fitAppSliderCourseActivity.requestDemoDialog.requestWindowFeature(1);
                fitAppSliderCourseActivity.requestDemoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                fitAppSliderCourseActivity.requestDemoDialog.setContentView(R.layout.dialog_request_demo);
                fitAppSliderCourseActivity.phoneNumberInput = (EditText)fitAppSliderCourseActivity.requestDemoDialog.findViewById(R
                    .id.number);
                fitAppSliderCourseActivity.submitRequestButton = (Button)fitAppSliderCourseActivity.requestDemoDialog.findViewById(R.id.submit_request);
                fitAppSliderCourseActivity.cancelRequestButton = (Button)fitAppSliderCourseActivity.requestDemoDialog.findViewById(R.id.cancel_request);
                fitAppSliderCourseActivity.requestDemoDialog.show();
                fitAppSliderCourseActivity.cancelRequestButton.setOnClickListener((View.OnClickListener)new DemoDialogClickListener(fitAppSliderCourseActivity, 11));
                fitAppSliderCourseActivity.submitRequestButton.setOnClickListener((View.OnClickListener)new DemoRequestDialogClickListener(fitAppSliderCourseActivity, 1));

                break;
            default:
                FitAppSliderCourseActivity fitAppSliderCourseActivity2 = this.activity;
                // There are three outcomes. a_2.r returning true shows the enter-phone toast.
                // a_2.b returning exactly 10 submits. Anything else shows the 10-digit toast, so a
                // field where a_2.b gives 9 keeps the dialog open.
                if (androidx.appcompat.widget.a_2.r(fitAppSliderCourseActivity2.phoneNumberInput)) {
                    AppCompatActivity activityContext = fitAppSliderCourseActivity2.activityContext;
                    Toast.makeText(activityContext, activityContext.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                } else if (android.support.v4.media.a_2.b(fitAppSliderCourseActivity2.phoneNumberInput) == 10) {
                    // The dialog is dismissed before the request is sent, and the request's result
                    // goes to the activity's requestListener.
                    fitAppSliderCourseActivity2.requestDemoDialog.dismiss();
                    fitAppSliderCourseActivity2.courseViewModel.requestDemo(fitAppSliderCourseActivity2.requestListener, fitAppSliderCourseActivity2.courseModel.getId(), fitAppSliderCourseActivity2
                        .phoneNumberInput.getText().toString());
                } else {
                    AppCompatActivity activityContext2 = fitAppSliderCourseActivity2.activityContext;
                    Toast.makeText(activityContext2, activityContext2.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                }

                break;
        }
    }
}
