/*
 * Lazily builds one shared ApiService. getInstance creates the client on its first call and
 * returns the same one afterwards. The OkHttp client carries AuthInterceptor and 60-second
 * connect, read and write timeouts, and bodies go through the app's own GsonConverterFactory.
 */
package app.api;

import java.util.concurrent.TimeUnit;

import app.ui2.AppUtils;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The one Retrofit client of the app, built on first use against the server's base URL
 * (AppUtils.getBASE_URL()), with JSON through Gson and the session token added by
 * AuthInterceptor.
 */
public final class ApiClient {
    /**
     * Null until the first getInstance call.
     */
    public static ApiClient instance;

    public final ApiService api;

    /**
     * The base URL is read once, here, so a later change to it does not reach a client that
     * already exists.
     */
    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUtils.getBASE_URL())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, as Retrofit does on a device (view models set
                // LiveData values in them).
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
        this.api = retrofit.create(ApiService.class);
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }
}
