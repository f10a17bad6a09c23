/*
 * Drives the Google sign-in through the real screens under Robolectric. signInScreen starts the
 * splash screen with nobody signed in and launches the sign-in screen it opens. pick taps a Google
 * button, takes the account-picker intent the screen started for a result, and answers it with a
 * built account for g-4711. The tests then check three things: the next started activity, the
 * FirebaseAuth instance and the users records of the server from AppRun.server(). pick clears the
 * application's started-activity queue, so later reads see only what the sign-in itself opened.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import java.util.HashSet;

import app.ui2.LoginSessionPrefs;
import authuser.UserRecord;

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
 * opens the account picker; the account picked signs in to Firebase (auth/api's requests, served by
 * the sign-in stand-in), whose ID token goes with the account to the server (a new account is made
 * for it) before the home screen opens. An account that the sign-in service refuses, or a cancelled
 * pick, signs nobody in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    @Test
    public void pickedGoogleAccountIsSignedInAndOpensHome() throws Exception {
        StubServer server = AppRun.server();
        SignInActivity signIn = signInScreen();
        View google = signIn.findViewById(R.id.google_sign_in);
        pick(signIn, google, "google-id-token-4711");

        Intent next = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After a successful sign-in the Google button must be enabled again, so a later tap still
        // works.
        assertTrue(google.isEnabled());
        // The token saved and sent with the account is Firebase's ID token of the signed-in user.
        UserRecord firebaseUser = (UserRecord) FirebaseAuth.getInstance().f;
        String idToken = new LoginSessionPrefs(signIn).getFbToken();
        // The user_id claim read from the saved token has to equal the signed-in user's id, so the
        // saved token must be one issued for this user.
        assertEquals(firebaseUser.getUserId(), bd.j_2.a(idToken).claims.get("user_id"));
        // The loop keeps the last users record with the picked e-mail; if there is none, user
        // stays null and the uid check below throws a NullPointerException.
        JsonObject user = null;
        for (JsonElement record : server.records("users")) {
            if ("gita@example.com".equals(record.getAsJsonObject().get("email").getAsString())) {
                user = record.getAsJsonObject();
            }
        }
        // uid and name match the values passed in pick, which shows the server record was made
        // from the picked account.
        assertEquals("g-4711", user.get("uid").getAsString());
        assertEquals("Gita Guest", user.get("name").getAsString());
    }

    /** An account without an ID token is refused by the sign-in service: nobody is signed in. */
    @Test
    public void accountWithoutIdTokenIsRefused() throws Exception {
        StubServer server = AppRun.server();
        // Counted before the pick, so the final check shows that no user record was added,
        // whatever records the server already holds.
        int users = server.records("users").size();
        // Signing out first means the null check below can only pass if this refused pick signed
        // nobody in.
        FirebaseAuth.getInstance().signOut();
        SignInActivity signIn = signInScreen();
        // A null ID token is the refused case; pick still answers with RESULT_OK and a success
        // status, so the refusal has to come from the sign-in service itself.
        pick(signIn, signIn.findViewById(R.id.google_sign_in), null);
        // The failure is reported later, so the test waits for the toast before checking any
        // state.
        AppRun.waitFor(() -> signIn.getString(R.string.social_auth_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(FirebaseAuth.getInstance().f);
        assertEquals(users, server.records("users").size());
        // pick cleared the picker's launch from this queue, so any entry here would be a screen
        // opened by the failed sign-in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A cancelled account picker says the social sign-in failed and stays on the sign-in screen. */
    @Test
    public void cancelledPickSignsNobodyIn() throws Exception {
        StubServer server = AppRun.server();
        int users = server.records("users").size();
        SignInActivity signIn = signInScreen();
        // Tapped directly rather than through pick, because this case answers the picker with a
        // cancellation instead of an account.
        signIn.findViewById(R.id.google_sign_in).performClick();
        ShadowActivity shadow = shadowOf(signIn);
        // The result carries RESULT_CANCELED and a cancelled status but no account extra.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));
        AppRun.waitFor(() -> true);
        assertEquals(signIn.getString(R.string.social_auth_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(users, server.records("users").size());
        // The button is enabled again and the screen is not finishing, so the user can retry from
        // the same sign-in screen.
        assertTrue(signIn.findViewById(R.id.google_sign_in).isEnabled());
        assertTrue(!signIn.isFinishing());
    }

    /** The sign-up screen's Google button takes the same way in, through GoogleLinkCallback. */
    @Test
    public void googleSignUpOpensHome() throws Exception {
        AppRun.server();
        SignInActivity signIn = signInScreen();
        // The sign-up screen is reached through the sign-in screen's link, so it runs with nobody
        // signed in.
        signIn.findViewById(R.id.sign_up_link).performClick();
        SignUpActivity signUp = AppRun.launch(AppRun.nextStarted());
        // On the sign-up screen the Google button is binding.socialSignInView; pick drives it just
        // as it drives the sign-in screen's button.
        pick(signUp, signUp.binding.socialSignInView, "google-id-token-4711");
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        // The sign-up screen's firebaseUser field must hold the same object as FirebaseAuth's f
        // after the flow.
        assertEquals(FirebaseAuth.getInstance().f, signUp.firebaseUser);
    }

    /** Taps the Google button and picks Gita's account, with the given ID token. */
    private static void pick(Activity screen, View button, String idToken) {
        button.performClick();
        ShadowActivity shadow = shadowOf(screen);
        // The screen starts the picker for a result; its intent is needed to route the answer back
        // to the screen.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // Clearing the application's started activities removes the picker launch, so later reads
        // of started activities see only what follows the pick.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The strings g-4711, the e-mail and the name passed here are the values the first test
        // later finds in the server's users record; idToken may be null to make a refused account.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-4711", idToken, "gita@example.com", "Gita Guest", null, null,
                null, Long.MAX_VALUE / 1000, "g-4711", new HashSet<>());
        // RESULT_OK with the account under googleSignInAccount and a success status under
        // googleSignInStatus makes a completed pick.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
    }

    /** The launcher hands a signed-out user to the sign-in screen. */
    private static SignInActivity signInScreen() throws Exception {
        // setup runs the splash screen's full lifecycle; with nobody signed in it starts the
        // sign-in screen, which AppRun.launch then brings up from that intent.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return AppRun.launch(AppRun.nextStarted());
    }
}
