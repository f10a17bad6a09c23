/*
 * Binds the views of the account completion form to public final fields in one constructor pass.
 * inflate() creates the layout and hands its root over, and callers read every view through the
 * fields rather than through ids.
 */
package com.tornevo.core.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.starwebindia.shubhamclassesapp.R;

/**
 * The form that completes an account after the phone is verified by OTP: name, e-mail, password,
 * city, district, state and referral code, submit with its progress bar, and back.
 */
public final class NewOtpSignUpBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final EditText cityInput;
    public final EditText districtInput;
    public final Spinner stateSpinner;
    public final EditText referralInput;
    public final Button submitButton;
    public final ProgressBar progressBar;

    /**
     * Each field is looked up once by id inside root; an id absent from the layout leaves that
     * field null.
     */
    public NewOtpSignUpBinding(RelativeLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.back_button);
        this.nameInput = root.findViewById(R.id.name_input);
        this.emailInput = root.findViewById(R.id.email_input);
        this.passwordInput = root.findViewById(R.id.password_input);
        this.cityInput = root.findViewById(R.id.city_input);
        this.districtInput = root.findViewById(R.id.district_input);
        this.stateSpinner = root.findViewById(R.id.state_spinner);
        this.referralInput = root.findViewById(R.id.referral_input);
        this.submitButton = root.findViewById(R.id.submit_button);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    public static NewOtpSignUpBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent and not attached, so the caller attaches root
        // itself; the cast requires a RelativeLayout at the layout's root, otherwise it throws
        // ClassCastException.
        return new NewOtpSignUpBinding((RelativeLayout) inflater.inflate(R.layout.base_new_otp_sign_up, null, false));
    }
}
