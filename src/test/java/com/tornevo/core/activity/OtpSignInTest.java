/*
 * Checks the phone sign-in that the launcher opens when the server's configuration has OTP_LOGIN
 * on. codeScreen goes from the splash screen through OTPSignInActivity to
 * OTPAuthenticationActivity with the number passed as "phone". typeCode enters a code and verifies
 * it. The right code must start MainActivity; a wrong code and a short number must each show a
 * toast and keep the user on their screen.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.tornevo.core.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Job 2 (OTP sign-in): with OTP_LOGIN on in the server's configuration, the launcher opens the
 * phone sign-in; the code the server sends signs a known number in. A wrong code and a phone number
 * of the wrong length are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpSignInTest {
    /**
     * Set before each test, so tests can ask it which code it sent to a number.
     */
    private StubServer server;

    /** The server stand-in with OTP login on. */
    @Before
    public void startServer() throws Exception {
        server = AppRun.serverWith("authentication", "OTP_LOGIN", "1");
    }

    /** The launcher's phone sign-in with the number sent; the code screen it opens. */
    private static OTPAuthenticationActivity codeScreen(String phone) throws Exception {
        // The splash screen is built through setup; its next started Intent must be the phone
        // sign-in.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppRun.nextStarted();
        assertEquals(OTPSignInActivity.class.getName(), next.getComponent().getClassName());
        OTPSignInActivity signIn = AppRun.launch(next);
        signIn.binding.phoneInput.setText(phone);
        signIn.binding.sendOtpButton.performClick();
        next = AppRun.nextStarted();
        assertEquals(OTPAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));
        return AppRun.launch(next);
    }

    /**
     * The whole code is typed into the first child of the code view, which must be an EditText.
     */
    private static void typeCode(OTPAuthenticationActivity screen, String code) {
        ((EditText) screen.binding.otpView.getChildAt(0)).setText(code);
        screen.binding.verifyButton.performClick();
    }

    @Test
    public void sentCodeSignsTheNumberIn() throws Exception {
        OTPAuthenticationActivity screen = codeScreen("9100000002");
        typeCode(screen, server.otpFor("9100000002"));
        Intent next = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongCodeAndShortNumberAreRefused() throws Exception {
        OTPAuthenticationActivity screen = codeScreen("9100000001");
        // Picks a code that surely differs from the one sent: 2222 when the sent code is 1111,
        // otherwise 1111.
        String wrong = server.otpFor("9100000001").equals("1111") ? "2222" : "1111";
        typeCode(screen, wrong);
        AppRun.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the code screen open for another try.
        assertEquals(false, screen.isFinishing());

        // The sign-in screen is launched again from the code screen to try a number of the wrong
        // length.
        OTPSignInActivity signIn = AppRun.launch(new Intent(screen, OTPSignInActivity.class));
        signIn.binding.phoneInput.setText("91000");
        signIn.binding.sendOtpButton.performClick();
        // "91000" has five digits and is refused before any code is sent.
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());
    }
}
