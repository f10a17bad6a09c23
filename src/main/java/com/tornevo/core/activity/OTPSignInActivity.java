/*
 * Collects a phone number and asks AuthenticationViewModel for an OTP. The outcome comes back
 * through the OtpView callbacks, and the inherited progressDialog is created in onCreate and
 * dismissed in each one. Once the OTP is sent, OTPAuthenticationActivity opens with the phone
 * number.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.ClickRouter;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.ui.binding.OtpSignInBinding;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.ContextHost;
import app.ui.callback.OtpView;

/**
 * Sign-in (or sign-up, per the "activity" extra) by phone: the OTP is sent here and checked on
 * OTPAuthenticationActivity.
 */
public class OTPSignInActivity extends ContextHost implements OtpView {
    public static final int INITIAL_STATE = 0;

    public OtpSignInBinding binding;
    /** Sends the OTP (getOTP). */
    public AuthenticationViewModel otpManager;
    /**
     * Starts empty, and onSendOtp forwards whatever it holds at that moment as the "phone" extra.
     */
    public String phone = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OtpSignInBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        otpManager = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // The dialog is created here because every callback below dismisses it.
        progressDialog = new ProgressDialog(this);
        // Each listener is handed this activity and a fixed selector number.
        binding.sendOtpButton.setOnClickListener(new ClickHandler(this, 20));
        binding.passwordSignIn.setOnClickListener(new ClickDispatcher(this, 20));
        binding.backButton.setOnClickListener(new ClickRouter(this, 19));
    }

    @Override
    public void onOtpSent() {
        progressDialog.dismiss();
        Intent intent = new Intent(this, OTPAuthenticationActivity.class);
        intent.putExtra("phone", phone);
        // This screen is not finished, so back from the OTP screen returns here to change the
        // number.
        startActivity(intent);
    }

    @Override
    public void showOtpSignIn(OTPSignInResponse response) {
        // Only the dialog is closed here; sign-in completion is handled on the OTP screen.
        progressDialog.dismiss();
    }

    @Override
    public void showOtpMessage(String message) {
        progressDialog.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
