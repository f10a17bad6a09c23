/*
 * Fetches the combos and caches them as JSON in shared preferences. The view is always shown the
 * list read back from that cache. Offline, a refused answer and a failed request all show the last
 * cached list, so the view gets a list on every path.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.ComboModel;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.ui.callback.ComboView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * Combos (course bundles), cached under COMBO_LIST.
 */
public class ComboViewModel extends ApiViewModel {

    /**
     * Key shared by the write in fetchCombos and the read in getCombo.
     */
    private static final String KEY_COMBOS = "COMBO_LIST";

    public final SharedPreferences prefs;
    public final LoginSessionPrefs loginSession;

    public ComboViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPrefs(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** Loads the combos into the cache and shows them; on failure the cached ones are shown. */
    public void fetchCombos(final ComboView view) {
        if (!isOnline()) {
            view.showCombos(getCombo());
            return;
        }
        // hasData accepts any body, so every successful answer replaces the cache. The user's id
        // is sent with the request.
        load(ApiClient.getInstance().getApi().getCombos(0, loginSession.getUserId()), null, view, body -> true, body -> {
            List<ComboModel> combos = body.getData();
            // A null list is stored as [], so a successful answer without data clears the cache.
            prefs.edit().putString(KEY_COMBOS, new Gson().toJson(combos == null ? new ArrayList<ComboModel>() : combos)).apply();
            // Shows the cache, not body data, so the view gets exactly what getCombo returns.
            view.showCombos(getCombo());
        }, () -> view.showCombos(getCombo()));
    }

    /** The combos of the last fetch (empty when none was made). */
    public List<ComboModel> getCombo() {
        // Gson returns null for a missing value, which becomes an empty list. Each call parses a
        // new list.
        List<ComboModel> list = new Gson().fromJson(prefs.getString(KEY_COMBOS, null), new TypeToken<List<ComboModel>>() {
        }.getType());
        return list == null ? new ArrayList<ComboModel>() : list;
    }
}
