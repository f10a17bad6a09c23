package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.TilesResponse;
import com.tornevo.core.model.UserSessionModel;

import app.api.ApiClient;
import app.listeners.DynamicLinkFailureListener;
import app.logging.Logger2;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import app.util.ViewFinder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start of the app: the server's configuration (kept under CONFIGURATION_MODEL, where
 * ViewFinder reads it), the app settings (TILES_CONFIG), the user's details (USER_DETAILS), the
 * length of the last session, and the share links of courses, test series and books.
 */
public class DynamicLinksViewModel extends AndroidViewModel {
    public final SharedPreferences prefs;
    public final LoginSessionPrefs loginSession;

    public DynamicLinksViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getSharedPreferences(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /**
     * Fetches the configuration, then the app settings, storing each one the server answers. The
     * configuration in use (the stored one, else the default) is set on result once both
     * requests have ended, also when they fail or there is no network.
     */
    public void fetchConfiguration(final MutableLiveData<ConfigurationModel> result) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            result.setValue(getConfigurationModel());
            return;
        }
        ApiClient.getInstance().getApi().getConfiguration().enqueue(new Callback<ConfigurationResponseModel>() {
            @Override
            public void onResponse(Call<ConfigurationResponseModel> call, Response<ConfigurationResponseModel> response) {
                ConfigurationResponseModel body = response.body();
                if (response.isSuccessful() && body != null && body.getStatus() == 200 && body.getData() != null) {
                    prefs.edit().putString("CONFIGURATION_MODEL", new Gson().toJson(body.getData())).apply();
                } else {
                    Logger2.log("Configuration not updated: " + (body != null ? body.getMessage() : response.message()));
                }
                fetchAppSettings(result);
            }

            @Override
            public void onFailure(Call<ConfigurationResponseModel> call, Throwable t) {
                Logger2.log("Configuration request failed: " + t.getMessage());
                fetchAppSettings(result);
            }
        });
    }

    /** Stores the home tiles setting (TILES_CONFIG) the home screens read. */
    public void fetchAppSettings(final MutableLiveData<ConfigurationModel> result) {
        ApiClient.getInstance().getApi().getAppSettings().enqueue(new Callback<TilesResponse>() {
            @Override
            public void onResponse(Call<TilesResponse> call, Response<TilesResponse> response) {
                TilesResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getStatus() == 200 && body.getData() != null) {
                    AppUtils.getDataPrefs(getApplication()).edit()
                            .putString("TILES_CONFIG", new Gson().toJson(body.getData())).apply();
                }
                result.setValue(getConfigurationModel());
            }

            @Override
            public void onFailure(Call<TilesResponse> call, Throwable t) {
                Logger2.log("App settings request failed: " + t.getMessage());
                result.setValue(getConfigurationModel());
            }
        });
    }

    /** The stored configuration, or the built-in default when none was stored. */
    public ConfigurationModel getConfigurationModel() {
        return ViewFinder.INSTANCE.getConfigurationModel();
    }

    /** Fetches the signed-in user's details and keeps them under USER_DETAILS. */
    public void getUserDetails() {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            return;
        }
        int userId;
        try {
            userId = Integer.parseInt(loginSession.getUserId());
        } catch (NumberFormatException e) {
            return;
        }
        ApiClient.getInstance().getApi().getUserDt(userId).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                GeneralResponse body = response.body();
                if (response.isSuccessful() && body != null && !AppUtils.isNullOrEmpty(body.getData())) {
                    prefs.edit().putString("USER_DETAILS", body.getData().get(0).toStoredJson()).apply();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                Logger2.log("User details request failed: " + t.getMessage());
            }
        });
    }

    /**
     * Reports the length of the previous session (USER_START_SESSION to USER_END_SESSION, in
     * seconds) once both times are stored, and starts a new session now.
     */
    public void postUserSession() {
        String start = prefs.getString("USER_START_SESSION", null);
        String end = prefs.getString("USER_END_SESSION", null);
        prefs.edit().putString("USER_START_SESSION", String.valueOf(System.currentTimeMillis()))
                .remove("USER_END_SESSION").apply();
        if (start == null || end == null || !AppUtils.isNetworkAvailable(getApplication())) {
            return;
        }
        long seconds;
        try {
            seconds = (Long.parseLong(end) - Long.parseLong(start)) / 1000L;
        } catch (NumberFormatException e) {
            return;
        }
        if (seconds <= 0) {
            return;
        }
        ApiClient.getInstance().getApi().postUserSession(loginSession.getUserId(), String.valueOf(seconds))
                .enqueue(new Callback<UserSessionModel>() {
                    @Override
                    public void onResponse(Call<UserSessionModel> call, Response<UserSessionModel> response) {
                        Logger2.log("User session posted: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<UserSessionModel> call, Throwable t) {
                        Logger2.log("User session request failed: " + t.getMessage());
                    }
                });
    }

    /**
     * Shares a link to the item: the server's address followed by /type/id, the form the deep-link
     * screen reads back (DeepLinkTokenCallback).
     */
    public void generateDynamicLink(Context context, DynamicLinkModel link) {
        try {
            Uri uri = Uri.parse(AppUtils.getBASE_URL()).buildUpon()
                    .appendPath(link.getType()).appendPath(link.getId()).build();
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, link.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, link.getTitle() + "\n" + uri);
            Intent chooser = Intent.createChooser(send, link.getTitle());
            if (!(context instanceof android.app.Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        } catch (Exception e) {
            new DynamicLinkFailureListener(context, 2).onFailure(e);
        }
    }

    /** A link that could not be made or shared. */
    public static void onLinkFailure(Context context, Exception e) {
        Logger2.log("Share link failed: " + e);
        Toast.makeText(context, "Unable to share the link", Toast.LENGTH_SHORT).show();
    }
}
