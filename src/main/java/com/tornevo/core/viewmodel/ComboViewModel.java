package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.ComboResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.ComboView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Combos (course bundles), cached under COMBO_LIST.
 */
public class ComboViewModel extends AndroidViewModel {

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
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.showCombos(getCombo());
            return;
        }
        ApiClient.getInstance().getApi().getCombos(0, loginSession.getUserId()).enqueue(new Callback<ComboResponseModel>() {
            @Override
            public void onResponse(Call<ComboResponseModel> call, Response<ComboResponseModel> response) {
                if (response.code() == 401) {
                    Toast.makeText(getApplication(), getApplication().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                    view.hideProgress();
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    List<ComboModel> combos = response.body().getData();
                    prefs.edit().putString(KEY_COMBOS, new Gson().toJson(combos == null ? new ArrayList<ComboModel>() : combos)).apply();
                }
                view.showCombos(getCombo());
            }

            @Override
            public void onFailure(Call<ComboResponseModel> call, Throwable t) {
                Logger2.logError(t);
                view.showCombos(getCombo());
            }
        });
    }

    /** The combos of the last fetch (empty when none was made). */
    public List<ComboModel> getCombo() {
        List<ComboModel> list = new Gson().fromJson(prefs.getString(KEY_COMBOS, null), new TypeToken<List<ComboModel>>() {
        }.getType());
        return list == null ? new ArrayList<ComboModel>() : list;
    }
}
