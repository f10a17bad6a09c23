/*
 * Click handler on a test dialog that opens the test attempt through the activity's view model
 * only when the test allows results, and otherwise shows an error toast. In either case the dialog
 * is then dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.model.TestTitleModel;
import com.starwebindia.shubhamclassesapp.R;

public final class TestResultClickListener implements View.OnClickListener {
    public final PaidCourseRecordActivity activity;

    public final TestTitleModel test;
    public final boolean resultFlag;
    public final Dialog dialog;

    public TestResultClickListener(final PaidCourseRecordActivity activity, final TestTitleModel test, final boolean resultFlag, final Dialog dialog) {
        this.activity = activity;

        this.test = test;
        this.resultFlag = resultFlag;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        // Only the exact string "1" enables results, and calling equals on the literal means a
        // null value falls through to the toast instead of throwing.
        if ("1".equals(this.test.getShowResult())) {
            this.activity.viewModel.getTestAttempt(this.activity.context, this.test, this.resultFlag);
        } else {
            androidx.appcompat.app.AppCompatActivity context = this.activity.context;
            Toast.makeText(context, context.getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
        }
        this.dialog.dismiss();
    }
}
