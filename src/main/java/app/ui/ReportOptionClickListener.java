/*
 * Marks one report option as chosen when clicked. The held option gets the selected drawable and
 * the other two are reset. The text input is then shown, and the option's text becomes the owner's
 * pendingText.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

public final class ReportOptionClickListener implements View.OnClickListener {
    public final TestFullSolutionFragment owner;
    public final TextView selectedOption;
    public final TextView option2;
    public final TextView option3;
    public final EditText reportInput;
    public final Boolean[] flags;

    public ReportOptionClickListener(TestFullSolutionFragment testFullSolutionFragment, TextView textView, TextView textView2, TextView textView3, EditText editText, Boolean[] boolArr) {
        this.owner = testFullSolutionFragment;
        this.selectedOption = textView;
        this.option2 = textView2;
        this.option3 = textView3;
        this.reportInput = editText;
        this.flags = boolArr;
    }

    @Override
    public final void onClick(View view) {
        TestFullSolutionFragment owner = this.owner;
        TextView selectedOption = this.selectedOption;
        View option2 = this.option2;
        View option3 = this.option3;
        View reportInput = this.reportInput;
        Boolean[] flags = this.flags;
        int i = TestFullSolutionFragment.START_POSITION;
        // Throws NullPointerException for a null owner before any view is changed.
        Objects.requireNonNull(owner);
        selectedOption.setBackgroundResource(R.drawable.report_selected_drawable);
        // -1 is opaque white, 0xFFFFFFFF, which clears any earlier selection on the other two
        // options.
        option2.setBackgroundColor(-1);
        option3.setBackgroundColor(-1);
        reportInput.setVisibility(0);
        owner.pendingText = selectedOption.getText().toString();
        // flags is the array passed in at construction, so any code holding the same array sees
        // true after the click.
        flags[0] = Boolean.TRUE;
    }
}
