/*
 * Binds the OTP check layout's views to public final fields once, in the constructor. inflate()
 * creates the layout and hands its root over, and callers reach the code field and buttons only
 * through these fields.
 */
package com.tornevo.core.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * The OTP check screen: the number the code went to, the code field, verify, resend by text
 * (resendButton, also read as resendOtpBtn) and by call (voiceOtpBtn), and back.
 */
public final class OtpAuthenticationBinding {
    public final LinearLayout root;
    public final TextView phoneText;
    public final OtpTextView otpView;
    public final Button verifyButton;
    public final Button resendButton;
    public final Button resendOtpBtn;
    public final Button voiceOtpBtn;
    public final ImageView backButton;

    public OtpAuthenticationBinding(LinearLayout root) {
        this.root = root;
        this.phoneText = root.findViewById(R.id.phone_text);
        this.otpView = root.findViewById(R.id.otp_view);
        this.verifyButton = root.findViewById(R.id.verify_button);
        this.resendButton = root.findViewById(R.id.resend_button);
        // resendOtpBtn is the same Button object, not a second view: a listener or visibility
        // change set through either name applies to both.
        this.resendOtpBtn = this.resendButton;
        // The field name differs from its id, voice_button; a missing id leaves the field null.
        this.voiceOtpBtn = root.findViewById(R.id.voice_button);
        this.backButton = root.findViewById(R.id.back_button);
    }

    public static OtpAuthenticationBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent and not attached; the layout's root must be a
        // LinearLayout for the cast to succeed.
        return new OtpAuthenticationBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_otp_authentication, null, false));
    }
}
