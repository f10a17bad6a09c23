/*
 * Signs a user in by one of two paths that both end at socialSignInListener. The password path
 * trims and checks the two fields, then hands them to AuthenticationViewModel.signIn together with
 * this activity and the live data. The Google path launches the account picker. onActivityResult
 * then passes the account's ID token to Firebase and on to DialogSignInHandler. A user posted to
 * the live data reaches openHome, which replaces the whole task with MainActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.SignInModel;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.listeners.DialogSignInHandler;
import app.listeners.PaymentActivity;
import app.listeners.SignInClickListener;
import app.listeners.SignInClickListener2;
import app.listeners.SignInClickListener3;
import app.listeners.SocialLinkListener;
import app.listeners.TokenErrorCallback;
import app.ui2.AppUtils;
import app.ui2.DeviceHelper;
import app.ui2.GoogleSignInHelper;
import app.ui2.LoginSessionPrefs;
import auth.SignInResult;

/**
 * Sign-in with e-mail (or phone) and password, or with a Google account. A signed-in user goes to
 * MainActivity on a new task.
 */
public class SignInActivity extends PaymentActivity {
    /** Request code of the Google account picker. */
    public static final int SIGN_IN_REQUEST = 9001;
    public static final int initFlag = 0;

    /**
     * Created through ViewModelProvider with this activity as owner, so the same instance survives
     * configuration changes.
     */
    public AuthenticationViewModel authenticationViewModel;
    public LoginSessionPrefs preferenceHelper;
    public DeviceHelper deviceHelper;
    /** The Google button, disabled while its sign-in runs. */
    public View socialSignInView;
    /** Gets the user of a password or Google sign-in. */
    public final MutableLiveData<SignInModel> socialSignInListener = new MutableLiveData<>();
    public EditText emailInput;
    public EditText passwordInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        preferenceHelper = new LoginSessionPrefs(this);
        deviceHelper = new DeviceHelper(this);
        emailInput = findViewById(R.id.email_input);
        passwordInput = findViewById(R.id.password_input);
        socialSignInView = findViewById(R.id.google_sign_in);

        // Each listener class takes this activity and an index, and the index picks the action.
        // Buttons that share a class differ only by that number, so changing an index rewires the
        // button.
        findViewById(R.id.sign_in_button).setOnClickListener(new SignInClickListener(this, 0));
        findViewById(R.id.facebook_button).setOnClickListener(new SignInClickListener(this, 1));
        findViewById(R.id.forgot_password).setOnClickListener(new SignInClickListener2(this, 0));
        findViewById(R.id.instagram_button).setOnClickListener(new SignInClickListener2(this, 1));
        findViewById(R.id.share_button).setOnClickListener(new SignInClickListener2(this, 2));
        findViewById(R.id.sign_up_link).setOnClickListener(new SignInClickListener3(this, 0));
        findViewById(R.id.call_button).setOnClickListener(new SignInClickListener3(this, 1));
        findViewById(R.id.telegram_button).setOnClickListener(new SignInClickListener3(this, 2));
        findViewById(R.id.chat_button).setOnClickListener(new SignInClickListener3(this, 3));
        // Builds a fresh client from GoogleSignInHelper's options on each tap and launches the
        // picker with SIGN_IN_REQUEST. The chosen account arrives in onActivityResult, not here.
        socialSignInView.setOnClickListener(view -> startActivityForResult(
                GoogleSignIn.getClient(this, new GoogleSignInHelper().getSignInOptions(this)).getSignInIntent(),
                SIGN_IN_REQUEST));
        // Observed with this activity as lifecycle owner, so a posted user opens home only while
        // the activity is at least started. A value posted while it is stopped is delivered when
        // it returns.
        socialSignInListener.observe(this, this::openHome);
    }

    /** Checks the form and signs in; the answer comes to openHome or showError. */
    public void signIn() {
        // The keyboard is hidden before the checks, so it is closed even when a toast refuses the
        // form.
        AppUtils.hideKeyboard(this);
        // Both fields are trimmed, so whitespace-only input counts as empty. Spaces at either end
        // of the password are not sent.
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        // The e-mail is checked first, so with both fields blank only the e-mail message is shown.
        if (email.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_enter_email_id_or_phn), Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.isEmpty()) {
            Toast.makeText(this, getString(R.string.password_validation), Toast.LENGTH_SHORT).show();
            return;
        }
        onRetry();
        // Nothing is returned here. A successful user arrives later through the observer set in
        // onCreate.
        authenticationViewModel.signIn(email, password, this, socialSignInListener);
    }

    public void openHome(SignInModel user) {
        // showProgress runs on both outcomes, here and in showError, before leaving the screen or
        // showing the message.
        showProgress();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so Back from MainActivity
        // cannot return to sign-in. finish ends this instance in the same step.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String message) {
        showProgress();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are left to the superclass.
        if (requestCode != SIGN_IN_REQUEST) {
            return;
        }
        try {
            // getResult throws ApiException when the picker fails or is cancelled. That lands in
            // the catch below, which shows the same toast as a refused Firebase credential.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            // The account signs in to Firebase first; once Firebase gives its ID token,
            // DialogSignInHandler signs the account in with the server.
            FirebaseAuth auth = FirebaseAuth.getInstance();
            // The credential uses only the ID token, with no access token. The outer listeners are
            // scoped to this activity and are dropped when it stops; the inner ones are not. A
            // failure at the second step goes only to TOKEN_ERROR_LOGGER, with no toast.
            auth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                    .addOnSuccessListener(this, result -> auth.e(((SignInResult) result).getUser(), true)
                            .addOnSuccessListener(new DialogSignInHandler(new SocialLinkListener(this), account, 1))
                            .addOnFailureListener(TokenErrorCallback.TOKEN_ERROR_LOGGER))
                    .addOnFailureListener(this, e -> Toast.makeText(this, getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show());
        } catch (ApiException e) {
            Toast.makeText(this, getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
