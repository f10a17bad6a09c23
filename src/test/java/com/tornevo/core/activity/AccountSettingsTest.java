/*
 * Robolectric tests that drive the settings screen end to end against the stub server. Each test
 * signs in through AppRun.home, opens the drawer's entry at position 3 to reach SettingActivity,
 * and then works its forms by filling views and clicking. Tests that change an account first
 * create their own user with AppRun.newUser, so the shared users keep their data. Results are
 * checked through toasts, the activity's finishing state and the server's stored records. The
 * helpers build on each other in order: settings opens the screen, passwordForm opens the password
 * form on it, and fill submits that form.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.NavDrawerAdapter;
import app.api.ApiClient;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * Job 4: the drawer's settings entry shows the signed-in user's account, whose password is changed
 * through the update password form, whose name is edited through the profile form and which the
 * user disables (signed out, no sign-in after); the forms' checks (empty field, confirmation not
 * matching, wrong current password, blank name, wrong phone).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /** From home, the drawer's settings entry with the account loaded. */
    private static SettingActivity settings(String email, String password) throws Exception {
        MainActivity main = AppRun.home(email, password);
        RecyclerView drawer = main.findViewById(R.id.nav_drawer_recycler);
        // The drawer binds its rows after the activity resumes; with more than three children laid
        // out, the view holder at position 3 exists and the cast below has something to click.
        AppRun.waitFor(() -> drawer.getChildCount() > 3);
        ((NavDrawerAdapter.NavDrawerViewHolder) drawer.findViewHolderForAdapterPosition(3)).binding.getRoot().performClick();
        // The click only asks for SettingActivity through an intent, so the test takes that intent
        // from the shadow application and launches it itself.
        Intent next = AppRun.nextStarted();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = AppRun.launch(next);
        // The email appears only once the account details have come back from the server, so the
        // returned screen is fully loaded.
        AppRun.waitFor(() -> email.contentEquals(((TextView) settings.findViewById(R.id.general_email_id)).getText()));
        return settings;
    }

    private static SettingActivity passwordForm(String email, String password) throws Exception {
        SettingActivity settings = settings(email, password);
        settings.findViewById(R.id.updatePassword).performClick();
        // The change button exists only once the update password form is shown, so fill never
        // looks up a missing view.
        AppRun.waitFor(() -> settings.findViewById(R.id.security_change_btn) != null);
        return settings;
    }

    private static void fill(SettingActivity settings, String current, String next, String confirm) {
        ((EditText) settings.findViewById(R.id.security_current_password)).setText(current);
        ((EditText) settings.findViewById(R.id.security_new_password)).setText(next);
        ((EditText) settings.findViewById(R.id.security_confirm_password)).setText(confirm);
        // Submits at once; each caller decides whether to read the toast right away or to wait for
        // the server.
        settings.findViewById(R.id.security_change_btn).performClick();
    }

    @Test
    public void passwordIsChangedOnTheServer() throws Exception {
        // A fresh account, because this test really changes the stored password.
        AppRun.newUser("kavya@example.com", "9100000081", "kavya@123");
        SettingActivity settings = passwordForm("kavya@example.com", "kavya@123");
        fill(settings, "kavya@123", "Kavya@789", "Kavya@789");
        // The screen finishes only after the server accepts the change.
        AppRun.waitFor(settings::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // The loop asserts only on the record whose email matches, so the other users are not
        // checked.
        for (JsonElement user : AppRun.server().records("users")) {
            if ("kavya@example.com".equals(user.getAsJsonObject().get("email").getAsString())) {
                assertEquals("Kavya@789", user.getAsJsonObject().get("password").getAsString());
            }
        }
    }

    @Test
    public void passwordFormChecksItsFields() throws Exception {
        SettingActivity settings = passwordForm("neha@example.com", "neha@123");
        fill(settings, "neha@123", "Neha@789", "");
        // These checks need no server: the test reads the toast straight after the click, without
        // waiting.
        assertEquals(settings.getString(R.string.field_is_empty), ShadowToast.getTextOfLatestToast());
        fill(settings, "neha@123", "Neha@789", "Neha@780");
        assertEquals(settings.getString(R.string.new_passwords_not_matched), ShadowToast.getTextOfLatestToast());
        assertTrue(!settings.isFinishing());
        // A wrong current password: the server refuses, the wait closes and the error shows.
        fill(settings, "neha@000", "Neha@789", "Neha@789");
        // The submit opens a wait dialog; it is captured before waiting so the test watches that
        // exact dialog close.
        Dialog wait = ShadowDialog.getLatestDialog();
        AppRun.waitFor(() -> !wait.isShowing());
        // The server's message follows the error word and a space, so only that prefix is fixed.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(settings.getString(com.amplifyframework.core.R.string.error) + " "));
        assertTrue(!settings.isFinishing());
    }

    @Test
    public void profileEditIsSaved() throws Exception {
        AppRun.newUser("ishan@example.com", "9100000084", "ishan@123");
        SettingActivity settings = settings("ishan@example.com", "ishan@123");
        // The account's password is filled in masked.
        EditText password = settings.findViewById(R.id.general_password);
        // The form shows the password typed at sign-in, although USER_DETAILS stores none.
        assertEquals("ishan@123", password.getText().toString());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The account kept on the device holds no password.
        assertFalse(AppUtils.getPrefs(settings).getString("USER_DETAILS", "").contains("ishan@123"));
        settings.findViewById(R.id.update_profile).performClick();
        AppRun.waitFor(() -> settings.findViewById(R.id.submit) != null);
        // Rotated: the recreated profile form saves into the same screen.
        SettingActivity again = (SettingActivity) AppRun.launched.recreate().get();
        EditText name = again.findViewById(R.id.general_name);
        EditText phone = again.findViewById(R.id.general_mobile_no);

        // A single space counts as a blank name.
        name.setText(" ");
        again.findViewById(R.id.submit).performClick();
        assertEquals("Your Name cannot be blank", ShadowToast.getTextOfLatestToast());
        name.setText("Ishan Rao");
        // Five digits fail the phone check before any request is sent.
        phone.setText("12345");
        again.findViewById(R.id.submit).performClick();
        assertEquals(again.getString(R.string.please_enter_your_phone_number_validation), ShadowToast.getTextOfLatestToast());

        phone.setText("9100000084");
        again.findViewById(R.id.submit).performClick();
        // The update goes over the network, so the toast is waited for rather than read at once.
        AppRun.waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        for (JsonElement user : AppRun.server().records("users")) {
            if ("ishan@example.com".equals(user.getAsJsonObject().get("email").getAsString())) {
                assertEquals("Ishan Rao", user.getAsJsonObject().get("name").getAsString());
            }
        }
    }

    @Test
    public void disabledAccountSignsOutAndCannotSignInAgain() throws Exception {
        AppRun.newUser("dev@example.com", "9100000085", "dev@1234");
        SettingActivity settings = settings("dev@example.com", "dev@1234");
        settings.findViewById(R.id.disable_profile).performClick();
        AppRun.waitFor(() -> "Account disabled".equals(ShadowToast.getTextOfLatestToast()));
        // The screen closes a moment after the toast, so looper time is advanced before checking
        // that it is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(settings.isFinishing());
        assertEquals("-2", LoginSessionPrefs.getInstance().getUserId()); // the session's "nobody" id
        // The server refuses the disabled account's sign-in with status 403.
        assertEquals(403, ApiClient.getInstance().getApi()
                .postLogin("dev@example.com", "dev@1234", "", "test-device").execute().body().getStatus());
    }
}
