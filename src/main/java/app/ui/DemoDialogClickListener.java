/*
 * Handles the two clickable controls of the demo dialog, chosen by action. Action 0 reveals the
 * coupon layout. Any other action checks the number typed into demoNumberInput, then either shows
 * a toast or closes the dialog and sends a demo request for the host's course.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.starwebindia.shubhamclassesapp.R;

public final class DemoDialogClickListener implements View.OnClickListener {
    public final int action;
    public final DemoDialogFragment host;

    public DemoDialogClickListener(DemoDialogFragment aboutUsFragment, int action) {
        this.action = action;
        this.host = aboutUsFragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                host.couponLayout.setVisibility(View.VISIBLE);
                break;
            }

            default: {
                // The first check decides whether the please-enter-number toast is shown; only
                // when it is false does the second check run.
                if (androidx.appcompat.widget.a_2.r(host.demoNumberInput)) {
                    Toast.makeText(host.courseActivity, host.courseActivity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                } else if (android.support.v4.media.a_2.b(host.demoNumberInput) == 10) {
                    host.demoDialog.dismiss();
                    host.courseViewModel20.requestDemo(host.fragment, host.course.getId(), host.demoNumberInput.getText().toString());
                } else {
                    Toast.makeText(host.courseActivity, host.courseActivity.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                }

                break;
            }
        }
    }
}
