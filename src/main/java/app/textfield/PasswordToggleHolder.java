/*
 * Pairs a text field with its toggle button and keeps the button's checked state in step with
 * whether the field masks its text.
 */
package app.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;

/**
 * A password field with its show/hide toggle; the toggle is checked while the password is shown.
 */
public final class PasswordToggleHolder {
    public EditText editText;
    public final CheckableImageButton toggleIcon;

    public PasswordToggleHolder(EditText editText, CheckableImageButton toggleIcon) {
        this.editText = editText;
        this.toggleIcon = toggleIcon;
    }

    /** Checks the toggle when the field shows its text and clears it when the text is hidden. */
    public void refreshIconState() {
        // With no field, the toggle is unchecked. A field with no transformation, or with any
        // transformation other than a password one, counts as showing its text.
        toggleIcon.setChecked(editText != null
                && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
