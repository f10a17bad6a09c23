/*
 * Groups sign-up views that the caller passes in instead of looking them up: no layout is inflated
 * and no id is read, so each field holds exactly the view given, null included.
 */
package com.tornevo.core.ui.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

/**
 * The sign-up screen: name, email, phone, password and the extra fields (optional name, district,
 * state, extra info, also called additional info), the terms check box, the submit button and a
 * progress bar.
 */
public final class SignUpExtraFieldsBinding {
    public final RelativeLayout root;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText passwordInput;
    public final EditText optionalNameInput;
    public final EditText districtInput;
    public final Spinner stateSpinner;
    public final EditText extraInfoInput;
    public final EditText additionalInfoInput;
    public final CheckBox termsCheckbox;
    public final Button submitButton;
    public final ProgressBar progressBar;

    /**
     * The constructor takes root and eleven views in a fixed order; swapping two EditText
     * arguments still compiles and binds the wrong fields.
     */
    public SignUpExtraFieldsBinding(RelativeLayout root, EditText nameInput, EditText emailInput,
            EditText phoneInput, EditText passwordInput, EditText optionalNameInput, EditText districtInput,
            Spinner stateSpinner, EditText extraInfoInput, CheckBox termsCheckbox, Button submitButton,
            ProgressBar progressBar) {
        this.root = root;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.optionalNameInput = optionalNameInput;
        this.districtInput = districtInput;
        this.stateSpinner = stateSpinner;
        this.extraInfoInput = extraInfoInput;
        // additionalInfoInput is the same EditText as extraInfoInput; no separate view exists for
        // it, so text read through either name is the same.
        this.additionalInfoInput = extraInfoInput;
        this.termsCheckbox = termsCheckbox;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
    }
}
