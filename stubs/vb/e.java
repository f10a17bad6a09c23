/** Stand-in: Material text field internal clear-text end icon delegate that ClickDispatcher3 names under this name; the served library keeps it private. Only the members called. */
package vb;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class e {
    /** The layout whose end icon this delegate drives. */
    public final TextInputLayout textInputLayout;
    /** The layout's edit text; null until one is attached. */
    public EditText e;

    public e(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.e = textInputLayout.getEditText();
    }

    /** Refreshes the end icon's drawable state after the text changed. */
    public void q() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
