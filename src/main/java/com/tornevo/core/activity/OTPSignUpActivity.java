/*
 * Fills in the remaining account details for a phone already verified by OTP, reusing the general
 * sign-up layout with its phone, referral, social, sign-in and call controls hidden. The district
 * field depends on a ViewFinder setting, and the state spinner opens with a "Select State" prompt.
 * The outcome comes back through SignUpView: success clears the task and opens SignInActivity,
 * while an error restores the submit button.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.amplifyframework.devmenu.a_2;
import com.google.android.material.snackbar.Snackbar;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.ui.binding.SignUpBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import app.listeners.ClickHandler;
import app.listeners.OtpSignUpSpinnerAdapter;
import app.listeners.ContextHost;
import app.ui.callback.SignUpView;
import app.util.ViewFinder;

/**
 * Completes the account of a phone verified by OTP (otpToken): the form is checked and sent by
 * a_2 through dashboardViewModel.signUpOtp. The new account goes on to SignInActivity.
 */
public class OTPSignUpActivity extends ContextHost implements SignUpView {
    /** A strong password: 8 or more characters with a letter, a digit and a symbol. */
    public static final Pattern PASSWORD_PATTERN = SignUpActivity.PASSWORD_PATTERN;

    public SignUpBinding binding;
    /**
     * Always this same instance, set in onCreate.
     */
    public OTPSignUpActivity activity;
    /** The verified phone number. */
    public String otpToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        activity = this;
        // A missing extra leaves otpToken null.
        otpToken = getIntent().getStringExtra("phone");

        // The phone is already verified; this form has no referral, Google or sign-in switch.
        binding.phoneInput.setVisibility(View.GONE);
        // Hidden controls stay in the layout as GONE, so they take no space.
        binding.referralInput.setVisibility(View.GONE);
        binding.socialSignInView.setVisibility(View.GONE);
        binding.signInLink.setVisibility(View.GONE);
        binding.callButton.setVisibility(View.GONE);
        binding.districtInput.setVisibility(ViewFinder.INSTANCE.isDistrictFieldInOtpSignup() ? View.VISIBLE : View.GONE);
        List<String> states = new ArrayList<>();
        // The prompt is item 0, so the real states start at index 1 of the spinner list.
        states.add("Select State");
        states.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));
        // The adapter is given this activity twice, as context and as the second argument its
        // constructor takes.
        binding.stateSpinner.setAdapter(new OtpSignUpSpinnerAdapter(this, this, states));

        // The submit listener is handed this activity and a fixed selector number.
        binding.submitButton.setOnClickListener(new a_2(this, 16));
        binding.backButton.setOnClickListener(new ClickHandler(this, 21));
    }

    @Override
    public void showSignUpResult(SignUpModel result) {
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Signed up. Please sign in.", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, SignInActivity.class);
        // NEW_TASK with CLEAR_TASK drops the sign-up screens, so back from sign-in does not reopen
        // them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showSignUpError(String message) {
        binding.progressBar.setVisibility(View.GONE);
        // Submit is made both enabled and clickable again so that the user can correct the form
        // and resend.
        binding.submitButton.setEnabled(true);
        binding.submitButton.setClickable(true);
        // A null message falls back to the generic error string.
        Snackbar.make(binding.root, message != null ? message : getString(R.string.error), Snackbar.LENGTH_SHORT).show();
    }
}
