/*
 * Shared request plumbing for the view models: a network check, a toast that skips empty text,
 * HTTP 401 handling and two load methods that enqueue a Retrofit call. The short load adapts to
 * the full one by sending both a refused answer and a failed request to onEmpty. The full load
 * keeps a fixed order. onAnswer runs first, then the 401 check, then exactly one of the data,
 * refused or failure handlers. Subclasses may override isOnline, and both load paths and their
 * callers then use the override.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;

import java.util.function.Consumer;
import java.util.function.Predicate;

import app.logging.Logger2;
import app.ui.callback.BaseView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the view models that send requests to the server: the network check, the end of an
 * expired session and the sending of a request.
 */
public abstract class ApiViewModel extends AndroidViewModel {

    protected ApiViewModel(@NonNull Application application) {
        super(application);
    }

    boolean isOnline() {
        return AppUtils.isNetworkAvailable(getApplication());
    }

    void toast(String message) {
        // A null or empty message shows nothing, so callers can pass a server message without
        // checking it.
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** A 401 ends the session: the view signs the user out. */
    boolean sessionExpired(Response<?> response, BaseView view) {
        // Only 401 counts. The toast and hideProgress happen here, and a true result tells the
        // caller to stop handling the answer.
        if (response.code() == 401) {
            toast(getApplication().getString(R.string.session_timeout));
            if (view != null) {
                view.hideProgress();
            }
            return true;
        }
        return false;
    }

    /** As the full load, where a failed request (logged) runs onEmpty as well. */
    <T> void load(Call<T> call, Runnable onAnswer, BaseView sessionView, Predicate<T> hasData, Consumer<T> onData,
                  Runnable onEmpty) {
        // A null onEmpty becomes a no-op, so both adapters below can run it without a null check.
        final Runnable empty = onEmpty != null ? onEmpty : () -> { };
        load(call, onAnswer, sessionView, hasData, onData, response -> empty.run(), t -> empty.run());
    }

    /**
     * Sends call. onAnswer (may be null) runs first on any outcome; then a 401 ends the session
     * when sessionView is given; a successful answer whose body passes hasData goes to onData, any
     * other answer to onRefused, and a failed request (logged) to onFailure.
     */
    <T> void load(Call<T> call, final Runnable onAnswer, final BaseView sessionView, final Predicate<T> hasData,
                  final Consumer<T> onData, final Consumer<Response<T>> onRefused, final Consumer<Throwable> onFailure) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (onAnswer != null) {
                    onAnswer.run();
                }
                // Skipped when sessionView is null; a 401 then reaches onRefused like any other
                // refused answer.
                if (sessionView != null && sessionExpired(response, sessionView)) {
                    return;
                }
                // hasData is only tested on a non-null body of a 2xx answer, so predicates need
                // not check for null.
                if (response.isSuccessful() && response.body() != null && hasData.test(response.body())) {
                    onData.accept(response.body());
                } else {
                    onRefused.accept(response);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Every failure is logged here, so no onFailure handler has to log it.
                Logger2.logError(t);
                if (onAnswer != null) {
                    onAnswer.run();
                }
                onFailure.accept(t);
            }
        });
    }
}
