/*
 * Keeps one version record per preference key, stored as Gson JSON of an ApiVersionModel with an
 * old and a new version string, so callers can tell whether data tied to that key is stale.
 * setNewVersion records a version reported for a key. isVersionChanged compares the two stored
 * strings. applyNewVersion copies new into old once the change has been taken in. resetVersion
 * sets old to "-1" so the next check reports a change. Each method reads the stored JSON, decodes
 * it, edits it and writes it back with apply().
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui2.AppUtils;
import app.logging.Logger2;
import com.tornevo.core.model.ApiVersionModel;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class ApiVersionCache {
    /**
     * Each version record lives here as a JSON string under its own key.
     */
    public final SharedPreferences preferences;

    public ApiVersionCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences appPreferences = AppUtils.getAppPreferences(context);
        Intrinsics.checkNotNullExpressionValue(appPreferences, "getAppPreferences(context)");
        this.preferences = appPreferences;
    }

    /**
     * Gson needs a concrete subclass to capture the ApiVersionModel type; there is one identical
     * token per method.
     */
    public static final class ApiVersionCheckTypeToken extends TypeToken<ApiVersionModel> {
    }

    public static final class ApiVersionGetTypeToken extends TypeToken<ApiVersionModel> {
    }

    public static final class ApiVersionResetTypeToken extends TypeToken<ApiVersionModel> {
    }

    public static final class ApiVersionUpdateTypeToken extends TypeToken<ApiVersionModel> {
    }

    /**
     * A key with no stored record is left untouched, and nothing is logged.
     */
    public final void applyNewVersion(String key) {
        Type type = new ApiVersionGetTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<ApiVersionModel>() {}.type");
        // An absent key yields null from getString, and Gson returns null for null input, so
        // apiVersionModel is null when no record exists.
        ApiVersionModel apiVersionModel = (ApiVersionModel) new Gson().fromJson(this.preferences.getString(key, null), type);
        if (apiVersionModel != null) {
            apiVersionModel.setOldVersion(apiVersionModel.getNewVersion());
            SharedPreferences sharedPreferences = this.preferences;
            sharedPreferences.edit().putString(key, new Gson().toJson(apiVersionModel)).apply();
            Logger2.debug("Api Success - " + key);
        }
    }

    /**
     * A missing record counts as changed, so a key never seen before is reported as stale.
     */
    public final boolean isVersionChanged(String key) {
        Type type = new ApiVersionCheckTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<ApiVersionModel>() {}.type");
        ApiVersionModel apiVersionModel = (ApiVersionModel) new Gson().fromJson(this.preferences.getString(key, null), type);
        if (apiVersionModel == null) {
            return true;
        }
        // areEqual is null-safe. For example, old "4" and new "5" gives true; after
        // applyNewVersion both are "5" and this gives false.
        return !Intrinsics.areEqual(apiVersionModel.getOldVersion(), apiVersionModel.getNewVersion());
    }

    /**
     * A missing record is created with empty strings and then stored, so this also seeds a first
     * record for the key.
     */
    public final void resetVersion(String key) {
        Type type = new ApiVersionResetTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<ApiVersionModel>() {}.type");
        ApiVersionModel apiVersionModel = (ApiVersionModel) new Gson().fromJson(this.preferences.getString(key, null), type);
        if (apiVersionModel == null) {
            apiVersionModel = new ApiVersionModel(key, "", "");
        }
        // For example, old "5" and new "5" becomes old "-1" and new "5", so isVersionChanged
        // returns true until applyNewVersion runs again.
        apiVersionModel.setOldVersion("-1");
        SharedPreferences sharedPreferences = this.preferences;
        sharedPreferences.edit().putString(key, new Gson().toJson(apiVersionModel)).apply();
        Logger2.debug("Api Reset - " + key);
    }

    public final void setNewVersion(String key, String version) {
        Type type = new ApiVersionUpdateTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<ApiVersionModel>() {}.type");
        ApiVersionModel apiVersionModel = (ApiVersionModel) new Gson().fromJson(this.preferences.getString(key, null), type);
        if (apiVersionModel == null) {
            apiVersionModel = new ApiVersionModel(key, "", "");
        }
        // This check comes after the default record is built, so an empty version writes nothing,
        // not even the default record.
        if (AppUtils.isEmptyText(version)) {
            return;
        }
        // The incoming value is compared with oldVersion, not newVersion. With old "5", a pending
        // new "6" and an incoming "5", the method returns here and "6" stays stored as new.
        if (Intrinsics.areEqual(apiVersionModel.getOldVersion(), version)) {
            Logger2.debug(key + " - Same Version");
            return;
        }
        apiVersionModel.setNewVersion(version);
        SharedPreferences sharedPreferences = this.preferences;
        sharedPreferences.edit().putString(key, new Gson().toJson(apiVersionModel)).apply();
    }
}
