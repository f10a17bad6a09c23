/*
 * Opens and closes the request-demo dialog on the course screen. Mode 0 checks for a course id,
 * builds the dialog and stores it, its phone field and its buttons on the activity. It then wires
 * cancel to this class in mode 1 and submit to SliderCourseClickListener2 in mode 1. Any other
 * mode dismisses the stored dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.starwebindia.shubhamclassesapp.R;

public final class RequestDemoClickListener implements View.OnClickListener {

    public final int mode;
    public final SliderCourseActivity activity;

    public RequestDemoClickListener(SliderCourseActivity sliderCourseActivity, int mode) {
        this.mode = mode;
        this.activity = sliderCourseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            {
                SliderCourseActivity activity = this.activity;
                // A null course throws inside the try and is caught, so a missing course and a
                // missing id both end with the same error toast and no dialog.
                try {
                    if (activity.course.getId() == null) {
                        Toast.makeText(activity, activity.getString(R.string.error_request_demo), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, activity.getString(R.string.error_request_demo), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new dialog replaces the stored one on each open, so the cancel and submit
                // listeners act on the latest dialog.
                activity.requestDemoDialog = new Dialog(activity);
                activity.requestDemoDialog.requestWindowFeature(1);
                activity.requestDemoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                activity.requestDemoDialog.setContentView(R.layout.dialog_request_demo);
                // The views are looked up only after setContentView, which must come first or
                // findViewById finds nothing.
                activity.phoneNumberInput = activity.requestDemoDialog.findViewById(R.id.number);
                activity.submitRequestButton = activity.requestDemoDialog.findViewById(R.id.submit_request);
                activity.cancelRequestButton = activity.requestDemoDialog.findViewById(R.id.cancel_request);
                activity.requestDemoDialog.show();
                // Mode 1 of this class dismisses the dialog; mode 1 of the other listener
                // validates the number and submits it.
                activity.cancelRequestButton.setOnClickListener(new RequestDemoClickListener(activity,1));
                activity.submitRequestButton.setOnClickListener(new SliderCourseClickListener2(activity,1));
                break;
            }
            default:
                this.activity.requestDemoDialog.dismiss();
                break;
        }
    }
}
