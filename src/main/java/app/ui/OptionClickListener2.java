/*
 * Click handler for one choice among three text options. It sets the other two options to white,
 * marks the selected one with report_selected_drawable, copies its text into the owner's
 * pendingText, reveals the edit field and sets the first shared flag to true.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

public final class OptionClickListener2 implements View.OnClickListener {
    public final TestFullSolutionFragment owner;
    public final TextView optionView;
    public final TextView selectedView;
    public final TextView otherView;
    public final EditText editText;
    /**
     * The array is shared with the code that built this listener, so setting index 0 in onClick is
     * visible to that code; the array needs at least one element.
     */
    public final Boolean[] selectionFlags;

    public OptionClickListener2(TestFullSolutionFragment owner, TextView v1, TextView v2, TextView v3, EditText et, Boolean[] flags) {
        this.owner = owner;
        this.optionView = v1;
        this.selectedView = v2;
        this.otherView = v3;
        this.editText = et;
        this.selectionFlags = flags;
    }

    @Override
    public void onClick(View v) {
        TestFullSolutionFragment self = this.owner;
        this.optionView.setBackgroundColor(0xFFFFFFFF);
        this.selectedView.setBackgroundResource(R.drawable.report_selected_drawable);
        this.otherView.setBackgroundColor(0xFFFFFFFF);
        self.pendingText = this.selectedView.getText().toString();
        this.editText.setVisibility(View.VISIBLE);
        this.selectionFlags[0] = Boolean.valueOf(true);
    }
}
