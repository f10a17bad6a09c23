/*
 * Keeps the signed-in user's session in two preference stores. A private file holds the sign-in
 * flag and app category, and the app's default preferences hold the token, ids and profile fields.
 * saveSignIn copies a SignInModel into both stores, the getters read values back with fallbacks,
 * and clearAll empties both. One shared instance is built from the application context on first
 * use.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tornevo.core.Appx;
import com.tornevo.core.model.SignInModel;

import app.logging.Logger2;

public final class LoginSessionPrefs {
    public static LoginSessionPrefs instance;
    public Context context;
    /**
     * Created once and reused. Writes through it use commit, which saves synchronously, while
     * default-store writes use apply, which saves in the background.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public LoginSessionPrefs(Context context) {
        this.context = context;
        // Mode 0 is the private mode, so the file is readable only by this app.
        this.prefs = context.getSharedPreferences("login-check", 0);
        this.editor = this.prefs.edit();
    }

    public static LoginSessionPrefs getInstance() {
        // Appx.appContext must be set before the first call, because the constructor opens
        // preferences through it.
        if (instance == null) {
            instance = new LoginSessionPrefs(Appx.appContext);
        }
        return instance;
    }

    public final void clearAll() {
        // Clears both stores, removing profile keys, the sign-in flag and the app category;
        // isSignedOut then reads true again.
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().clear().apply();
        this.prefs.edit().clear().apply();
    }

    public final String getAppCategory() {
        // A missing or blank category reads as -1; for example, a stored spaces-only value returns
        // -1.
        String category = this.prefs.getString("app_category", "-1");
        if (!AppUtils.isBlank(AppUtils.nullToEmpty(category))) {
            return category;
        }
        return "-1";
    }

    public final void saveAppCategory(String category) {
        this.editor.putString("app_category", category);
        this.editor.commit();
    }

    public final void saveSignIn(SignInModel signInModel) {
        Logger2.log(signInModel.toString());
        // Stores the flag as false first; isSignedOut reads this same key, so after a sign-in it
        // returns false.
        markLoggedOut();
        saveAppCategory(signInModel.getAppCategory());
        saveToken(signInModel.getToken());
        saveUserId(signInModel.getId());
        saveEmail(signInModel.getEmail());
        saveName(signInModel.getName());
        savePhone(signInModel.getPhone());
        saveUsername(signInModel.getUsername());
        // The tester flag, photo and district go straight into the default store, with no separate
        // setter.
        boolean isTester = signInModel.getIsTester();
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putBoolean("is_tester", isTester).apply();
        String photo = signInModel.getPhoto();
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("photo", photo).apply();
        saveState(signInModel.getState());
        String district = signInModel.getDistrict();
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("district", district).apply();
    }

    public final void markLoggedOut() {
        this.editor.putBoolean("islogin1", false);
        this.editor.commit();
    }

    public final void saveEmail(String email) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("emailid", email).apply();
    }

    public final String getEmail() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("emailid", "");
    }

    public final void saveFbToken(String token) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("fbtoken", token).apply();
    }

    public final String getFbToken() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("fbtoken", "");
    }

    public final boolean isTester() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("is_tester", false);
    }

    public final String getName() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("name", "");
    }

    public final void saveName(String name) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("name", name).apply();
    }

    /**
     * Reads 0 until a count has been stored under unreadNotification.
     */
    public final int getUnreadNotificationCount() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getInt("unreadNotification", 0);
    }

    public final void savePhone(String phone) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("phone", phone).apply();
    }

    public final String getPhone() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("phone", "");
    }

    public final void saveState(String state) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("state", state).apply();
    }

    public final void saveToken(String token) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("token", token).apply();
    }

    public final String getToken() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("token", "");
    }

    public final void saveUserId(String userId) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("userid", userId).apply();
    }

    public final String getUserId() {
        // Falls back to -2 when no user id is stored, as before the first sign-in.
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("userid", "-2");
    }

    public final void saveUsername(String username) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("username", username).apply();
    }

    public final boolean isSpecialUser() {
        // True when the stored email or phone equals one fixed value; the empty defaults never
        // match.
        return getEmail().equals("tester@example.com") || getPhone().equals("9000000000");
    }

    public final boolean isSignedOut() {
        // Defaults to true when the key was never written, so a fresh install counts as signed
        // out.
        return this.prefs.getBoolean("islogin1", true);
    }
}
