/*
 * Binds the OTP sign-in layout's phone field, get-OTP button, password sign-in switch and back
 * button to public final fields, found once by id when inflate() builds the layout.
 */
package com.tornevo.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

/**
 * The OTP sign-in screen: the phone field, the get-OTP button, the switch to password sign-in and
 * the back button.
 */
public final class OtpSignInBinding {
    public final LinearLayout root;
    public final EditText phoneInput;
    public final Button sendOtpButton;
    public final TextView passwordSignIn;
    public final ImageView backButton;

    /**
     * Each lookup searches root only; an id absent from the layout leaves its field null.
     */
    public OtpSignInBinding(LinearLayout root) {
        this.root = root;
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.sendOtpButton = root.findViewById(R.id.send_otp_button);
        this.passwordSignIn = root.findViewById(R.id.password_sign_in);
        this.backButton = root.findViewById(R.id.back_button);
    }

    public static OtpSignInBinding inflate(LayoutInflater inflater) {
        // The layout is inflated unattached, with no parent, and its root must be a LinearLayout
        // or the cast throws.
        return new OtpSignInBinding((LinearLayout) inflater.inflate(R.layout.activity_otp_sign_in, null, false));
    }
}
