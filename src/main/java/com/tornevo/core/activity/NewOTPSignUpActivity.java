/*
 * Builds the OTP sign-up form on top of SignUpFormActivity. The layout is inflated and handed to
 * bindSignUpForm, then the verified phone is read from the intent. Optional district and state
 * fields are shown according to ViewFinder settings, and the submit and back listeners are wired
 * last. Submission reads otpToken, so the "phone" extra must be present when the activity starts.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.amplifyframework.devmenu.a_2;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.ui.binding.NewOtpSignUpBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import app.listeners.ClickHandler;
import app.util.ViewFinder;

/**
 * Completes the account of a phone verified by OTP (the "phone" extra, kept as otpToken), with
 * city and referral code: a_2 checks the form and sends it through dashboardViewModel.signUpOtp.
 * The new account goes on to SignInActivity.
 */
public class NewOTPSignUpActivity extends SignUpFormActivity {
    /** A strong password, required when the strong-password setting is on. */
    public final Pattern passwordPattern = SignUpActivity.PASSWORD_PATTERN;

    /**
     * Inflated in onCreate before anything touches the form, because every later step reads its
     * views.
     */
    public NewOtpSignUpBinding binding;
    /** The verified phone number. */
    public String otpToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewOtpSignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The shared form root, progress bar and submit button are handed to the base class before
        // any listener is set.
        bindSignUpForm(binding.root, binding.progressBar, binding.submitButton);
        // A missing extra leaves otpToken null.
        otpToken = getIntent().getStringExtra("phone");

        // Each field is shown only when its ViewFinder setting is on; a hidden field stays in the
        // layout as GONE.
        binding.districtInput.setVisibility(ViewFinder.INSTANCE.isDistrictFieldInOtpSignup() ? View.VISIBLE : View.GONE);
        binding.stateSpinner.setVisibility(ViewFinder.INSTANCE.isStateSelectionEnabled() ? View.VISIBLE : View.GONE);
        List<String> states = new ArrayList<>();
        // The prompt sits at index 0 ahead of the states from R.array.india_states, so a state
        // list of n names gives a spinner of n+1 items.
        states.add(getString(R.string.base_select_state));
        states.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));
        binding.stateSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, states));

        binding.submitButton.setOnClickListener(new a_2(this, 14));
        binding.backButton.setOnClickListener(new ClickHandler(this, 17));
    }
}
