/*
 * Verifies a phone OTP through AuthenticationViewModel and reports the outcome through the OtpView
 * callbacks. onCreate shows the phone number from the extra, wires the verify, resend, voice and
 * back controls, and starts the SMS Retriever. When the retriever starts, OtpCallback installs the
 * listener that feeds read codes into verify. The result arrives in showOtpSignIn, which routes on
 * whether the response carries data, or in showOtpMessage, which shows the message and re-enables
 * the buttons.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.ClickRouter;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.ui.binding.OtpAuthenticationBinding;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.OtpCallback;
import app.listeners.OtpManualEntryTouchListener;
import app.listeners.ContextHost;
import app.logging.Logger2;
import app.ui.callback.OtpView;

/**
 * Checks the OTP sent to phoneNumber, typed in or read from the SMS. A known number is signed in
 * and goes to MainActivity; a new one goes on to OTPSignUpActivity.
 */
public class OTPAuthenticationActivity extends ContextHost implements OtpView {
    public static final int CONSTANT_UNUSED = 0;

    public OtpAuthenticationBinding binding;
    public AuthenticationViewModel authViewModel;
    public String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OtpAuthenticationBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        authViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // The number comes from OTPSignInActivity's "phone" extra and is sent with every
        // verification.
        phoneNumber = getIntent().getStringExtra("phone");
        binding.phoneText.setText(phoneNumber);
        binding.otpView.setOnTouchListener(OtpManualEntryTouchListener.INSTANCE);
        binding.verifyButton.setOnClickListener(view -> verify(binding.otpView.getOTP()));
        binding.resendButton.setOnClickListener(new ClickRouter(this, 18));
        binding.voiceOtpBtn.setOnClickListener(new ClickDispatcher(this, 19));
        binding.backButton.setOnClickListener(new ClickHandler(this, 19));
        OtpCallback listenerInstaller = new OtpCallback(this, 0);
        // OtpCallback is attached only once the retriever starts. If it fails to start, the
        // failure is only logged and the code can still be typed.
        SmsRetriever.getClient(this).startSmsRetriever()
                .addOnSuccessListener(this, listenerInstaller)
                .addOnFailureListener(this, e -> Logger2.log("SMS retriever not started: " + e.getMessage()));
    }

    public void verify(String otp) {
        // Codes shorter than four characters are rejected before any request. For example "123"
        // shows a toast and "1234" is sent.
        if (otp == null || otp.length() < 4) {
            Toast.makeText(this, "Enter the OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        // onRetry runs before the request; showProgress runs in both result callbacks.
        onRetry();
        // This activity is passed as the OtpView that receives the result.
        authViewModel.verifyPhoneOtp(phoneNumber, otp, this);
    }

    private void enableButtons() {
        binding.resendButton.setEnabled(true);
        binding.voiceOtpBtn.setEnabled(true);
        binding.verifyButton.setEnabled(true);
    }

    @Override
    public void onOtpSent() {
        enableButtons();
        Toast.makeText(this, "OTP sent", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOtpSignIn(OTPSignInResponse response) {
        showProgress();
        Intent intent;
        // A response with data means the number already has an account. A null data field sends
        // the user to sign-up with the same phone.
        if (response.getData() != null) {
            intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK starts a fresh task, so back from the main screen does not
            // return to the sign-in flow.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(this, OTPSignUpActivity.class);
            intent.putExtra("phone", phoneNumber);
        }
        startActivity(intent);
        // This screen finishes on both paths, so back never returns to the used OTP.
        finish();
    }

    @Override
    public void showOtpMessage(String message) {
        showProgress();
        // The buttons are re-enabled so that the user can retry or resend after the message.
        enableButtons();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
