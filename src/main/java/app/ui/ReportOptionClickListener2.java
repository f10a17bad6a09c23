/*
 * Marks one report option as chosen in the question-report dialog of the full-solution screen. On
 * click it whitens the other two option views, highlights the clicked label, copies its text into
 * the fragment's pendingText and reveals the issue input. The one-element Boolean array is shared
 * with the submit listener, which reads slot 0 to decide whether an issue was picked.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

public final class ReportOptionClickListener2 implements View.OnClickListener {
    public final TextView optionOne;
    public final TextView optionTwo;
    public final TextView optionLabel;
    public final EditText issueInput;
    public final TestFullSolutionFragment owner;
    /**
     * Only slot 0 is used, and this class only ever sets it to TRUE.
     */
    public final Boolean[] selectedFlags;

    public ReportOptionClickListener2(TestFullSolutionFragment testFullSolutionFragment, TextView textView, TextView textView2, TextView textView3, EditText editText, Boolean[] boolArr) {
        this.owner = testFullSolutionFragment;
        this.optionOne = textView;
        this.optionTwo = textView2;
        this.optionLabel = textView3;
        this.issueInput = editText;
        this.selectedFlags = boolArr;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Highlights the chosen issue, clears the other options and shows the input field
        TestFullSolutionFragment testFullSolutionFragment = this.owner;
        View view2 = this.optionOne;
        View view3 = this.optionTwo;
        TextView textView = this.optionLabel;
        View view4 = this.issueInput;
        Boolean[] boolArr = this.selectedFlags;
        int startPosition = TestFullSolutionFragment.START_POSITION;
        Objects.requireNonNull(testFullSolutionFragment);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, which clears any earlier highlight on the
        // other options.
        view2.setBackgroundColor(-1);
        view3.setBackgroundColor(-1);
        textView.setBackgroundResource(R.drawable.report_selected_drawable);
        // This text later becomes the report reason sent along with the question id.
        testFullSolutionFragment.pendingText = textView.getText().toString();
        view4.setVisibility(0);
        boolArr[0] = Boolean.TRUE;
    }
}
