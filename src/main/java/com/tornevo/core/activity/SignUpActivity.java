/*
 * Registers a new user in two ways. The submit button is wired to a_2 with index 26, and the
 * answer comes back through the SignUpView callbacks: success moves on to SignInActivity, failure
 * shows a snackbar. The Google button launches the account picker. onActivityResult signs the
 * account in to Firebase and hands the outcome to GoogleLinkCallback. A user posted to
 * socialSignInListener opens MainActivity on a cleared task.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.ClickRouter;
import com.amplifyframework.devmenu.a_2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.android.material.snackbar.Snackbar;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.SignInModel;
import com.tornevo.core.model.SignUpModel;
import com.tornevo.core.ui.binding.SignUpBinding;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import app.listeners.ClickHandler;
import app.listeners.ContextHost;
import app.listeners.GoogleLinkCallback;
import app.listeners.SignUpClickListener;
import app.listeners.SignUpSpinnerAdapter;
import app.ui.callback.SignUpView;
import app.ui2.DeviceHelper;
import app.ui2.GoogleSignInHelper;
import app.ui2.LoginSessionPrefs;
import app.util.ViewFinder;

/**
 * Sign-up with the form (checked and sent by a_2's submitSignUp) or with a Google account. A new
 * account goes on to SignInActivity; a Google account is signed in at once.
 */
public class SignUpActivity extends ContextHost implements SignUpView {
    /** A strong password: 8 or more characters with a letter, a digit and a symbol. */
    public static final Pattern PASSWORD_PATTERN =
            Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[^A-Za-z\\d]).{8,}$");
    /**
     * Same Pattern object as PASSWORD_PATTERN under a second name. For example, "abc12345" fails
     * for lacking a symbol, while "abc1234!" passes.
     */
    public static final Pattern PATTERN = PASSWORD_PATTERN;
    /** Request code of the Google account picker. */
    public static final int GOOGLE_SIGN_UP_REQUEST = 9002;

    public SignUpBinding binding;
    public SignUpActivity activity;
    public Context context;
    public AuthenticationViewModel authenticationViewModel;
    /**
     * Both session fields are set in onCreate to the same inherited session object, so the two
     * names refer to one instance.
     */
    public LoginSessionPrefs loginManager;
    public LoginSessionPrefs preferenceHelper;
    public DeviceHelper deviceHelper;
    public final MutableLiveData<SignInModel> socialSignInListener = new MutableLiveData<>();
    /** The Firebase user a Google credential was linked to (GoogleLinkCallback). */
    public auth.SignedInUser firebaseUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Self references for listeners that take the activity or a context; both point at this
        // same instance.
        activity = this;
        context = this;
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        loginManager = session;
        preferenceHelper = session;
        deviceHelper = new DeviceHelper(this);

        // Hidden fields use GONE so they take no space. The flags are read only here, in onCreate.
        binding.districtInput.setVisibility(ViewFinder.INSTANCE.isDistrictFieldInSignup() ? View.VISIBLE : View.GONE);
        binding.stateSpinner.setVisibility(ViewFinder.INSTANCE.isStateFieldInSignup() ? View.VISIBLE : View.GONE);
        List<String> states = new ArrayList<>();
        // The placeholder sits at position 0, so the first real state is at position 1 and an
        // untouched spinner still shows the prompt.
        states.add("Select State");
        states.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));
        binding.stateSpinner.setAdapter(new SignUpSpinnerAdapter(this, this, states));

        // Shared listener classes are told apart by their number. ClickRouter also takes 26, but
        // it is a different class from a_2, so the two do not collide.
        binding.submitButton.setOnClickListener(new a_2(this, 26));
        binding.backButton.setOnClickListener(new SignUpClickListener(this, 0));
        binding.termsLink.setOnClickListener(new SignUpClickListener(this, 1));
        binding.callButton.setOnClickListener(new ClickHandler(this, 27));
        binding.signInLink.setOnClickListener(new ClickRouter(this, 26));
        // GOOGLE_SIGN_UP_REQUEST differs from SignInActivity's code, and onActivityResult here
        // reacts only to this picker.
        binding.socialSignInView.setOnClickListener(view -> startActivityForResult(
                GoogleSignIn.getClient(this, new GoogleSignInHelper().getSignInOptions(this)).getSignInIntent(),
                GOOGLE_SIGN_UP_REQUEST));
        // Same route as SignInActivity.openHome: NEW_TASK with CLEAR_TASK leaves MainActivity
        // alone in the task, so Back cannot reach sign-up.
        socialSignInListener.observe(this, user -> {
            showProgress();
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != GOOGLE_SIGN_UP_REQUEST) {
            return;
        }
        try {
            // getResult throws ApiException on a cancelled or failed picker, which gives the
            // failure toast. onRetry therefore runs only for a real account.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            // The account signs in to Firebase first (GoogleLinkCallback), then with the server.
            onRetry();
            // addOnCompleteListener receives both success and failure, so GoogleLinkCallback sees
            // a refused credential too. It is scoped to this activity and dropped once the
            // activity stops.
            FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                    .addOnCompleteListener(this, new GoogleLinkCallback(this, account, 0));
        } catch (ApiException e) {
            Toast.makeText(this, getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSignUpResult(SignUpModel result) {
        // The message is a fixed English string here, while the error path falls back to a string
        // resource.
        Toast.makeText(this, "Signed up. Please sign in.", Toast.LENGTH_SHORT).show();
        // No task flags are set, so it is finish that removes this screen from under
        // SignInActivity.
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    @Override
    public void showSignUpError(String message) {
        // A null message is replaced by the generic error string.
        Snackbar.make(binding.root, message != null ? message : getString(R.string.error), Snackbar.LENGTH_SHORT).show();
    }
}
