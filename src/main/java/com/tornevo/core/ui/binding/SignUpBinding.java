/*
 * Binds every view of the sign-up layout to public final fields in one constructor pass, covering
 * the form, the terms link, Google sign-up, the sign-in link and the back and call buttons.
 * inflate() creates the layout and passes its root in, and callers work only through the fields.
 */
package com.tornevo.core.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

/**
 * The sign-up screen: the form (name, e-mail, phone, password, district, state, referral code),
 * the terms box, submit with its progress bar, Google sign-up (socialSignInView), the switch to
 * sign-in, back and call.
 */
public final class SignUpBinding {
    public final RelativeLayout root;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText passwordInput;
    public final EditText districtInput;
    public final Spinner stateSpinner;
    public final EditText referralInput;
    public final CheckBox termsCheckBox;
    public final TextView termsLink;
    public final Button submitButton;
    public final ProgressBar progressBar;
    public final Button socialSignInView;
    public final TextView signInLink;
    public final ImageView backButton;
    public final ImageView callButton;

    /**
     * All lookups search root only and run once; an id missing from the layout leaves its field
     * null, and a view of another type throws ClassCastException on assignment.
     */
    public SignUpBinding(RelativeLayout root) {
        this.root = root;
        this.nameInput = root.findViewById(R.id.name_input);
        this.emailInput = root.findViewById(R.id.email_input);
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.passwordInput = root.findViewById(R.id.password_input);
        this.districtInput = root.findViewById(R.id.district_input);
        this.stateSpinner = root.findViewById(R.id.state_spinner);
        this.referralInput = root.findViewById(R.id.referral_input);
        this.termsCheckBox = root.findViewById(R.id.terms_check_box);
        this.termsLink = root.findViewById(R.id.terms_link);
        this.submitButton = root.findViewById(R.id.submit_button);
        this.progressBar = root.findViewById(R.id.progress_bar);
        // The field name differs from its id, google_sign_in, and the view there must be a Button.
        this.socialSignInView = root.findViewById(R.id.google_sign_in);
        this.signInLink = root.findViewById(R.id.sign_in_link);
        this.backButton = root.findViewById(R.id.back_button);
        this.callButton = root.findViewById(R.id.call_button);
    }

    public static SignUpBinding inflate(LayoutInflater inflater) {
        // The root comes back unattached because no parent is given; the cast requires a
        // RelativeLayout at the layout's root.
        return new SignUpBinding((RelativeLayout) inflater.inflate(R.layout.activity_sign_up, null, false));
    }
}
