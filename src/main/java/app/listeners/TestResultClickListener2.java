/*
 * Handles the result button of a test-series dialog for two hosts: action 0 expects a
 * FolderCoursesContentsActivity, and any other value a FolderCourseContentsFragment. In both
 * cases, the host's VideoQuizViewModel fetches the attempt when the test title allows results;
 * otherwise a toast shows the show_result_error text. The dialog is closed either way.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.FolderCourseContentsFragment;

import java.util.Objects;

public final class TestResultClickListener2 implements View.OnClickListener {
    public final int action;
    public final TestTitleModel testTitle;
    public final Object host;
    /**
     * Passed unchanged to getTestAttempt.
     */
    public final boolean flag;
    public final Dialog dialog;

    public TestResultClickListener2(TestTitleModel testTitle, Object host, boolean flag, Dialog testSeriesResultDialog, int i) {
        this.action = i;
        this.testTitle = testTitle;
        this.host = host;
        this.flag = flag;
        this.dialog = testSeriesResultDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                TestTitleModel testTitle = this.testTitle;
                FolderCoursesContentsActivity context = (FolderCoursesContentsActivity) this.host;
                boolean flag = this.flag;
                Dialog test_series_result_dialog = this.dialog;
                // A null test title fails here with NullPointerException, before the dialog is
                // dismissed.
                Objects.requireNonNull(testTitle);
                // Only the exact string "1" shows results; null or any other value leads to the
                // error toast.
                if ("1".equals(testTitle.getShowResult())) {
                    VideoQuizViewModel videoQuizViewModel = context.videoQuizViewModel;
                    videoQuizViewModel.getTestAttempt(context, testTitle, flag);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.show_result_error), 0).show();
                }
                test_series_result_dialog.dismiss();
                return;
            }
            default: {
                TestTitleModel testTitle = this.testTitle;
                FolderCourseContentsFragment context = (FolderCourseContentsFragment) this.host;
                boolean flag = this.flag;
                Dialog test_series_result_dialog = this.dialog;
                Objects.requireNonNull(testTitle);
                if ("1".equals(testTitle.getShowResult())) {
                    VideoQuizViewModel videoQuizViewModel = context.videoQuizViewModel;
                    videoQuizViewModel.getTestAttempt(context, testTitle, flag);
                } else {
                    // A fragment is not a Context, so the toast uses its activity; requireActivity
                    // throws IllegalStateException if the fragment is detached.
                    Toast.makeText(context.getActivity(),
                            context.requireActivity().getResources().getString(R.string.show_result_error), 0).show();
                }
                test_series_result_dialog.dismiss();
                return;
            }
        }
    }
}
