/*
 * Looks up every view of the forgot-password layout once, in the constructor, and keeps each one
 * in a public final field. inflate() builds the layout and passes its root to that constructor, so
 * callers reach the views only through these fields.
 */
package com.tornevo.core.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

/**
 * The forgot-password screen: the account step (emailOrPhoneInput, send), the code step (the
 * account in emailOrPhone, the code in otpOne, the new password in otpTwo, verify), the message
 * line, and the progress shown instead of the form.
 */
public final class ForgotPasswordBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final LinearLayout formLayout;
    public final LinearLayout accountSection;
    public final EditText emailOrPhoneInput;
    public final Button sendOtpButton;
    public final LinearLayout otpSection;
    public final EditText emailOrPhone;
    public final EditText otpOne;
    public final EditText otpTwo;
    public final Button verifyButton;
    public final TextView messageView;
    public final LinearLayout progressLayout;
    public final TextView progressText;

    /**
     * findViewById returns null when an id is missing from the layout, so a field ends up null
     * here rather than raising an error.
     */
    public ForgotPasswordBinding(LinearLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.back_button);
        this.formLayout = root.findViewById(R.id.form_layout);
        this.accountSection = root.findViewById(R.id.account_section);
        this.emailOrPhoneInput = root.findViewById(R.id.email_or_phone_input);
        this.sendOtpButton = root.findViewById(R.id.send_otp_button);
        this.otpSection = root.findViewById(R.id.otp_section);
        this.emailOrPhone = root.findViewById(R.id.email_or_phone);
        this.otpOne = root.findViewById(R.id.otp_one);
        this.otpTwo = root.findViewById(R.id.otp_two);
        this.verifyButton = root.findViewById(R.id.verify_button);
        this.messageView = root.findViewById(R.id.message_view);
        this.progressLayout = root.findViewById(R.id.progress_layout);
        this.progressText = root.findViewById(R.id.progress_text);
    }

    public static ForgotPasswordBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root unattached for the caller to set
        // as content, and its layout_ attributes are not resolved against any parent; the cast
        // throws ClassCastException unless the layout's root is a LinearLayout.
        return new ForgotPasswordBinding((LinearLayout) inflater.inflate(R.layout.activity_forgot_password, null, false));
    }
}
