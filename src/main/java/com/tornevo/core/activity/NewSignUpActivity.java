/*
 * Runs the extended sign-up form on SignUpFormActivity. The layout's root, progress bar and submit
 * button go to bindSignUpForm, the date field gets a picker listener, and the submit button gets
 * the listener that validates and sends. The result is reported back through the overridden
 * showError or through the base class.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.ClickRouter;
import com.tornevo.core.model.NewSignUpPostModel;
import com.tornevo.core.ui.binding.NewSignUpBinding;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.listeners.ClickHandler;

/**
 * Sign-up with the profile fields (gender, date of birth, weight, height). ClickRouter checks the
 * form, builds postModel and sends it through viewModel.signUpWithExtraFields; the date of birth
 * is picked in a date dialog (ClickHandler). The new account goes on to SignInActivity.
 */
public class NewSignUpActivity extends SignUpFormActivity {
    public NewSignUpBinding binding;
    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes
     * together with its pending request.
     */
    public AuthenticationViewModel viewModel;
    /** The form as last checked and sent. */
    public NewSignUpPostModel postModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewSignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // This must run before the listeners, because the base class needs the same root, progress
        // bar and submit button that submission uses.
        bindSignUpForm(binding.root, binding.progressBar, binding.submitButton);
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);

        binding.dobInput.setOnClickListener(new ClickHandler(this, 18));
        // The submit listener is handed this activity and a fixed selector number.
        binding.submitButton.setOnClickListener(new ClickRouter(this, 17));
    }

    /** The first problem found in the form, or the server's answer. */
    @Override
    public void showError(String message) {
        // A short toast shows one message at a time; an error that follows quickly replaces
        // nothing and queues behind it.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
