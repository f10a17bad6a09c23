package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Job 46: the Google sign-in path as the program takes it: the sign-in screen's Google button
 * opens the account picker, and the account picked is signed in with the server (a new account is
 * made for it) before the home screen opens; a cancelled pick signs nobody in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    @Test
    public void pickedGoogleAccountIsSignedInAndOpensHome() throws Exception {
        StubServer server = AppRun.server();
        SignInActivity signIn = signInScreen();
        View google = signIn.findViewById(R.id.google_sign_in);
        google.performClick();
        ShadowActivity shadow = shadowOf(signIn);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-4711", null, "gita@example.com", "Gita Guest", null, null,
                null, Long.MAX_VALUE / 1000, "g-4711", new HashSet<>());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));

        Intent next = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(google.isEnabled());
        JsonObject user = null;
        for (JsonElement record : server.records("users")) {
            if ("gita@example.com".equals(record.getAsJsonObject().get("email").getAsString())) {
                user = record.getAsJsonObject();
            }
        }
        assertEquals("g-4711", user.get("uid").getAsString());
        assertEquals("Gita Guest", user.get("name").getAsString());
    }

    /** A cancelled account picker says the social sign-in failed and stays on the sign-in screen. */
    @Test
    public void cancelledPickSignsNobodyIn() throws Exception {
        StubServer server = AppRun.server();
        int users = server.records("users").size();
        SignInActivity signIn = signInScreen();
        signIn.findViewById(R.id.google_sign_in).performClick();
        ShadowActivity shadow = shadowOf(signIn);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));
        AppRun.waitFor(() -> true);
        assertEquals(signIn.getString(R.string.social_auth_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(users, server.records("users").size());
        assertTrue(signIn.findViewById(R.id.google_sign_in).isEnabled());
        assertTrue(!signIn.isFinishing());
    }

    /** The launcher hands a signed-out user to the sign-in screen. */
    private static SignInActivity signInScreen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return AppRun.launch(AppRun.nextStarted());
    }
}
