package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.ClickRouter;
import com.google.android.material.snackbar.Snackbar;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.NewSignUpPostModel;
import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.ui.binding.NewSignUpBinding;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.listeners.ClickHandler;
import app.listeners.PaymentActivity;
import app.ui.callback.SignUpView;

/**
 * Sign-up with the profile fields (gender, date of birth, weight, height). ClickRouter checks the
 * form, builds postModel and sends it through viewModel.signUpWithExtraFields; the date of birth
 * is picked in a date dialog (ClickHandler). The new account goes on to SignInActivity.
 */
public class NewSignUpActivity extends PaymentActivity implements SignUpView {
    public NewSignUpBinding binding;
    public AuthenticationViewModel viewModel;
    /** The form as last checked and sent. */
    public NewSignUpPostModel postModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewSignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);

        binding.dobInput.setOnClickListener(new ClickHandler(this, 18));
        binding.submitButton.setOnClickListener(new ClickRouter(this, 17));
    }

    /** The first problem found in the form, or the server's answer. */
    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSignUpResult(SignUpModel result) {
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.base_signed_up), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showSignUpError(String message) {
        binding.progressBar.setVisibility(View.GONE);
        binding.submitButton.setEnabled(true);
        binding.submitButton.setClickable(true);
        Snackbar.make(binding.root, message != null ? message : getString(R.string.error), Snackbar.LENGTH_SHORT).show();
    }
}
