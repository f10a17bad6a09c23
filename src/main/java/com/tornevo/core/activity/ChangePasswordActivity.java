/*
 * Lets a user set a new password once the reset flow has supplied a user id and reset token
 * through the launching intent. onCreate inflates the layout, builds the Binding over it, reads
 * both extras, gets the AuthenticationViewModel and attaches click listeners to back and submit.
 * onLogout and showError are the LogoutView callbacks: success restarts sign-in on a fresh task,
 * and failure shows the message as a toast.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import java.util.regex.Pattern;

import app.listeners.ClickDispatcher;
import app.listeners.PaymentActivity;
import app.ui.callback.LogoutView;
import app.ui2.AppUtils;

/**
 * Sets a new password after the reset OTP was verified (extras "userId" and "resetToken"); once
 * it is changed the user signs in again.
 */
public class ChangePasswordActivity extends PaymentActivity implements LogoutView {

    /**
     * Strong password: at least 6 characters with a capital letter and one of @#$%^&amp;+!-.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[A-Z])(?=.*[@#$%^&+!-]).{6,}$");

    /** The views of the screen. */
    public static final class Binding {
        public final EditText newPassword;
        public final EditText confirmPassword;
        public final Button submit;
        public final View back;

        /**
         * Each view is looked up by id inside root, so root must be the inflated
         * activity_change_password layout.
         */
        Binding(View root) {
            this.newPassword = root.findViewById(R.id.j39_new_password);
            this.confirmPassword = root.findViewById(R.id.j39_confirm_password);
            this.submit = root.findViewById(R.id.j39_submit);
            this.back = root.findViewById(R.id.j39_back);
        }
    }

    public Binding binding;
    public AuthenticationViewModel authViewModel;
    public String userId;
    public String resetToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated here so the same root can be handed both to setContentView and to
        // Binding.
        View root = getLayoutInflater().inflate(R.layout.activity_change_password, null, false);
        setContentView(root);
        binding = new Binding(root);
        // getStringExtra returns null when an extra is absent, so userId and resetToken may be
        // null.
        userId = getIntent().getStringExtra("userId");
        resetToken = getIntent().getStringExtra("resetToken");
        authViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        binding.back.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 4));
        binding.submit.setOnClickListener(new ClickDispatcher(this, 4));
    }

    /** The password was changed: the user signs in again with it. */
    @Override
    public void onLogout() {
        Intent intent = new Intent(this, SignInActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from sign-in cannot
        // return to the reset screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String message) {
        // A null or empty message shows nothing.
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
