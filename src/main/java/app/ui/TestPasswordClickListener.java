/*
 * Handles clicks for two dialogs, chosen by which constructor built the listener. The first
 * constructor (mode 0) checks a test password before starting an attempt in TestListFragment. The
 * second (mode 1) submits a question report in TestFullSolutionFragment. The shared Object fields
 * hold different types per mode and are cast back in onClick, so each mode must be built only
 * through its own constructor.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.binding.TabbedListBinding;
import app.ui2.AppUtils;

import com.tornevo.core.model.TestTitleModel;

import java.util.Objects;

public final class TestPasswordClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds the TestTitleModel in mode 0 and the shared selection flag array in mode 1.
     */
    public final Object model;
    /**
     * Holds the TestListFragment in mode 0 and the EditText with the report details in mode 1.
     */
    public final Object extra;
    public final Dialog dialog;
    /**
     * Holds the password dialog's binding in mode 0 and the TestFullSolutionFragment in mode 1.
     */
    public final Object target;

    public TestPasswordClickListener(TabbedListBinding tabbedListBinding, TestTitleModel testTitleModel, Dialog dialog, TestListFragment testTitleFragment2) {
        this.mode = 0;
        this.target = tabbedListBinding;
        this.model = testTitleModel;
        this.dialog = dialog;
        this.extra = testTitleFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Checks the entered password before starting a protected test
                TabbedListBinding tabbedListBinding = (TabbedListBinding) this.target;
                TestTitleModel testTitleModel = (TestTitleModel) this.model;
                Dialog dialog = this.dialog;
                TestListFragment testTitleFragment2 = (TestListFragment) this.extra;
                int noFlag = TestListFragment.NO_FLAG;
                b4.b_2.i(tabbedListBinding, "$dialogBinding");
                b4.b_2.i(testTitleModel, "$testTitleModel");
                b4.b_2.i(dialog, "$dialog");
                b4.b_2.i(testTitleFragment2, "this$0");
                // The binding field named toolbar holds the password EditText here, hence the
                // cast.
                String enteredPassword = ((EditText) tabbedListBinding.toolbar).getText().toString();
                // An empty entry shows a prompt and leaves the dialog open without checking the
                // password.
                if (!AppUtils.isNullOrEmpty(enteredPassword)) {
                    // When the check against the test's password passes, the dialog closes before
                    // the attempt starts. Otherwise an invalid-password toast shows and the dialog
                    // stays open.
                    if (b4.b_2.a(testTitleModel.getPassword(), enteredPassword)) {
                        dialog.dismiss();
                        testTitleFragment2.startTestAttempt(testTitleModel);
                        return;
                    }
                    // Toast length 0 is LENGTH_SHORT, while the report branch uses 1, LENGTH_LONG.
                    Toast.makeText(dialog.getContext(), "Invalid password", 0).show();
                    return;
                }
                Toast.makeText(dialog.getContext(), "Please enter the password to attempt the test", 0).show();
                return;
            default:
                // Submits a question report once an issue has been selected
                TestFullSolutionFragment testFullSolutionFragment = (TestFullSolutionFragment) this.target;
                Boolean[] boolArr = (Boolean[]) this.model;
                EditText editText = (EditText) this.extra;
                Dialog dialog2 = this.dialog;
                int startPosition = TestFullSolutionFragment.START_POSITION;
                Objects.requireNonNull(testFullSolutionFragment);
                // ReportOptionClickListener2 sets slot 0 when an issue option is tapped. Until
                // then, submitting is refused with a hint and the dialog stays open.
                if (boolArr[0].booleanValue()) {
                    // Sends the solution id, the chosen option's text saved in pendingText and the
                    // free-text details. The success toast and dismissal follow straight after the
                    // call, without checking any outcome.
                    testFullSolutionFragment.viewModel.reportQuestion(testFullSolutionFragment.solution.getId(), testFullSolutionFragment.pendingText, editText.getText().toString());
                    Toast.makeText(testFullSolutionFragment.requireContext(), "Report Submitted Successfully", 1).show();
                    dialog2.dismiss();
                    return;
                }
                Toast.makeText(testFullSolutionFragment.requireContext(), "Select an issue", 1).show();
                return;
        }
    }

    /**
     * Sets mode 1, so onClick takes the report branch.
     */
    public TestPasswordClickListener(TestFullSolutionFragment testFullSolutionFragment, Boolean[] boolArr, EditText editText, Dialog dialog) {
        this.mode = 1;
        this.target = testFullSolutionFragment;
        this.model = boolArr;
        this.extra = editText;
        this.dialog = dialog;
    }
}
