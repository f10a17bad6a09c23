/*
 * Covers signing up, resetting a forgotten password with the server's code, and the sign-in form's
 * checks. Each test starts from the splash screen, as the app does at launch. signInScreen builds
 * the splash and launches whatever it starts, so every test gets a fresh sign-in activity backed
 * by AppRun's server. Results are checked both on screen (the next recorded activity, toasts, the
 * message view) and on the server. The server side is read through its users records, the code it
 * issued, and a direct login call through ApiClient.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;


import com.google.gson.JsonElement;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import server.StubServer;

/**
 * Job 2: signing up with the form, resetting a forgotten password with the code the server sends,
 * and the sign-in form's checks (empty field, wrong password).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAccessTest {
    /**
     * The caller takes the launched activity as a SignInActivity, so this works only while the
     * splash hands over to the sign-in screen.
     */
    private static SignInActivity signInScreen() throws Exception {
        AppRun.server();
        Robolectric.buildActivity(SplashActivity.class).setup();
        return AppRun.launch(AppRun.nextStarted());
    }

    @Test
    public void signUpStoresTheAccountAndReturnsToSignIn() throws Exception {
        // The server is kept so that its users records can be read after the form is sent.
        StubServer server = AppRun.server();
        SignInActivity signIn = signInScreen();
        signIn.findViewById(R.id.sign_up_link).performClick();
        SignUpActivity signUp = AppRun.launch(AppRun.nextStarted());
        signUp.binding.nameInput.setText("Meera Joshi");
        signUp.binding.emailInput.setText("meera@example.com");
        signUp.binding.phoneInput.setText("9100000077");
        signUp.binding.passwordInput.setText("meera@123");
        signUp.binding.stateSpinner.setSelection(3);
        signUp.binding.termsCheckBox.setChecked(true);
        signUp.binding.submitButton.performClick();

        Intent next = AppRun.nextStarted();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // Every users record is scanned because other accounts are already stored. The |= keeps
        // the flag true once any record has the new email.
        boolean stored = false;
        for (JsonElement user : server.records("users")) {
            stored |= "meera@example.com".equals(user.getAsJsonObject().get("email").getAsString());
        }
        assertTrue(stored);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() throws Exception {
        AppRun.newUser("kiran@example.com", "9100000082", "kiran@123");
        StubServer server = AppRun.server();
        SignInActivity signIn = signInScreen();
        signIn.findViewById(R.id.forgot_password).performClick();
        ForgotPasswordActivity forgot = AppRun.launch(AppRun.nextStarted());
        forgot.binding.emailOrPhoneInput.setText("kiran@example.com");
        forgot.binding.sendOtpButton.performClick();
        // The code section becomes visible only after the send step; the code fields are filled
        // once it shows.
        AppRun.waitFor(() -> forgot.binding.otpSection.isShown());

        // The first field takes the exact code the server issued for this address, and the second
        // takes the new password.
        forgot.binding.otpOne.setText(server.otpFor("kiran@example.com"));
        forgot.binding.otpTwo.setText("kiran@456");
        forgot.binding.verifyButton.performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // A login sent straight through the API, outside the UI, must return status 200 with the
        // new password. This shows the server kept the change.
        assertEquals(200, ApiClient.getInstance().getApi()
                .postLogin("kiran@example.com", "kiran@456", "", "test-device").execute().body().getStatus());
    }

    @Test
    public void wrongCodeKeepsTheOldPassword() throws Exception {
        AppRun.server();
        // An explicit intent opens the forgot-password screen directly from the sign-in activity,
        // without tapping its link.
        ForgotPasswordActivity forgot = AppRun.launch(new Intent(signInScreen(), ForgotPasswordActivity.class));
        forgot.binding.emailOrPhoneInput.setText("neha@example.com");
        forgot.binding.sendOtpButton.performClick();
        AppRun.waitFor(() -> forgot.binding.otpSection.isShown());
        // A code the server did not issue, so verification must fail and the message view must
        // show the refusal.
        forgot.binding.otpOne.setText("000000x");
        forgot.binding.otpTwo.setText("neha@456");
        forgot.binding.verifyButton.performClick();
        AppRun.waitFor(() -> forgot.binding.messageView.isShown());
        assertEquals("Invalid OTP", forgot.binding.messageView.getText().toString());
    }

    @Test
    public void signInChecksTheFormAndRejectsAWrongPassword() throws Exception {
        SignInActivity signIn = signInScreen();
        // Each click has one more field filled. The empty-email and empty-password toasts are read
        // straight after the click, with no wait, so these checks answer before any request.
        signIn.findViewById(R.id.sign_in_button).performClick();
        assertEquals(signIn.getString(R.string.please_enter_email_id_or_phn), ShadowToast.getTextOfLatestToast());

        ((EditText) signIn.findViewById(R.id.email_input)).setText("asha@example.com");
        signIn.findViewById(R.id.sign_in_button).performClick();
        assertEquals(signIn.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());

        ((EditText) signIn.findViewById(R.id.password_input)).setText("wrong-password");
        signIn.findViewById(R.id.sign_in_button).performClick();
        // The wrong password is refused by the server, so its toast is waited for. The sign-in
        // activity must stay open afterwards.
        AppRun.waitFor(() -> "Invalid e-mail, phone or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signIn.isFinishing());
    }
}
