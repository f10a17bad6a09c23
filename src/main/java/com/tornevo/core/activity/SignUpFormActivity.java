/*
 * Handles the sign-up answer for form screens that extend it. A subclass must call bindSignUpForm
 * before any answer arrives, since both callbacks use the three stored views and would meet null
 * otherwise. Success hides the progress bar and replaces the task with SignInActivity. Failure
 * also gives the submit button back.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.SignUpModel;

import app.listeners.PaymentActivity;
import app.ui.callback.SignUpView;

/**
 * A sign-up form screen: the new account goes on to SignInActivity; a refused sign-up gives the
 * submit button back and shows why.
 */
public abstract class SignUpFormActivity extends PaymentActivity implements SignUpView {

    private View formRoot;
    private View progressBar;
    private View submitButton;

    /** Names the form's root, its progress bar and its submit button. */
    protected void bindSignUpForm(View formRoot, View progressBar, View submitButton) {
        this.formRoot = formRoot;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }

    @Override
    public void showSignUpResult(SignUpModel result) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.base_signed_up), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showSignUpError(String message) {
        progressBar.setVisibility(View.GONE);
        // Both enabled and clickable are restored, so the form can be sent again whichever of the
        // two was turned off.
        submitButton.setEnabled(true);
        submitButton.setClickable(true);
        Snackbar.make(formRoot, message != null ? message : getString(R.string.error), Snackbar.LENGTH_SHORT).show();
    }
}
