/*
 * Runs a two-step password reset on one form. The send and verify buttons are wired in onCreate,
 * and the results come back through the PasswordResetView callbacks. showProgressDialog hides the
 * form behind a progress panel, and each callback first brings the form back through showForm.
 * onOtpSent copies the typed account into emailOrPhone, which getResetAccount reads, and swaps the
 * account section for the code section. onPasswordReset returns to SignInActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.ClickRouter;
import com.amplifyframework.devmenu.a_2;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.ui.binding.ForgotPasswordBinding;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.listeners.ClickHandler;
import app.listeners.ContextHost;
import app.ui.callback.PasswordResetView;

/**
 * Password reset: a code is sent to the account (dashboardViewModel.verifyEmailForOtp), then the
 * code and the new password are sent (authViewModel.resetPasswordVerifyOTP).
 */
public class ForgotPasswordActivity extends ContextHost implements PasswordResetView {
    public ForgotPasswordBinding binding;
    public AuthenticationViewModel authViewModel;
    /** The code as typed. */
    public String otp1;
    /** The new password as typed. */
    public String otp2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        authViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // The three buttons use three listener classes, each given this screen and a case number.
        binding.sendOtpButton.setOnClickListener(new a_2(this, 10));
        binding.verifyButton.setOnClickListener(new ClickRouter(this, 11));
        binding.backButton.setOnClickListener(new ClickHandler(this, 13));
    }

    public void showProgressDialog(String message) {
        binding.progressText.setText(message);
        binding.formLayout.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.VISIBLE);
    }

    public void showProgressMessage(String message) {
        showProgressDialog(message);
    }

    private void showForm() {
        binding.progressLayout.setVisibility(View.GONE);
        binding.formLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOtpSent() {
        showForm();
        // The typed value is trimmed before it is stored, so getResetAccount returns it without
        // spaces; for example, "  9876 " becomes "9876".
        binding.emailOrPhone.setText(binding.emailOrPhoneInput.getText().toString().trim());
        binding.accountSection.setVisibility(View.GONE);
        binding.otpSection.setVisibility(View.VISIBLE);
        Toast.makeText(this, "OTP sent", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOtpSignIn(OTPSignInResponse response) {
        // Brings back the form; nothing from the response is shown on screen.
        showForm();
    }

    @Override
    public void showOtpMessage(String message) {
        showForm();
        binding.emailOrPhone.setVisibility(View.VISIBLE);
        binding.messageView.setText(message);
        binding.messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getResetAccount() {
        return binding.emailOrPhone.getText().toString().trim();
    }

    @Override
    public void onPasswordReset(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, SignInActivity.class);
        // CLEAR_TOP closes any screens above an existing SignInActivity in this task so that it
        // comes to the front, and finish removes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
