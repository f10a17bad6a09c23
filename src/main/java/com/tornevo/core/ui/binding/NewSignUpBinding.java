/*
 * Binds the profile sign-up form's views to public final fields, once, when the binding is built.
 * inflate() creates the layout and passes its root to the constructor, and callers reach inputs,
 * spinner, check box and button through the fields.
 */
package com.tornevo.core.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import com.starwebindia.shubhamclassesapp.R;

/**
 * The sign-up form with the profile fields: first and last name, phone, e-mail, password, gender,
 * date of birth, weight and height, the terms box, and submit with its progress bar.
 */
public final class NewSignUpBinding {
    public final RelativeLayout root;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final EditText phoneInput;
    public final EditText emailInput;
    /**
     * The password field is a TextInputEditText, the material library's EditText subclass, so the
     * layout's view for password_input has to be of that type.
     */
    public final TextInputEditText passwordInput;
    public final Spinner genderSpinner;
    public final EditText dobInput;
    public final EditText weightInput;
    public final EditText heightInput;
    public final CheckBox termsCheckBox;
    public final Button submitButton;
    public final ProgressBar progressBar;

    /**
     * Every lookup runs against root only; an id missing from the layout gives a null field, and a
     * view of the wrong type throws ClassCastException on assignment.
     */
    public NewSignUpBinding(RelativeLayout root) {
        this.root = root;
        this.firstNameInput = root.findViewById(R.id.first_name_input);
        this.lastNameInput = root.findViewById(R.id.last_name_input);
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.emailInput = root.findViewById(R.id.email_input);
        this.passwordInput = root.findViewById(R.id.password_input);
        this.genderSpinner = root.findViewById(R.id.gender_spinner);
        this.dobInput = root.findViewById(R.id.dob_input);
        this.weightInput = root.findViewById(R.id.weight_input);
        this.heightInput = root.findViewById(R.id.height_input);
        this.termsCheckBox = root.findViewById(R.id.terms_check_box);
        this.submitButton = root.findViewById(R.id.submit_button);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public static NewSignUpBinding inflate(LayoutInflater inflater) {
        // The root is inflated with no parent and left unattached for the caller to place; a
        // layout whose root is not a RelativeLayout fails at this cast.
        return new NewSignUpBinding((RelativeLayout) inflater.inflate(R.layout.base_new_sign_up, null, false));
    }
}
