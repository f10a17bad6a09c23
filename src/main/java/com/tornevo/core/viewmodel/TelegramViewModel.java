package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TelegramResponse;

import java.util.List;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.TelegramView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Telegram group links of a course or test series ("-1" for the general ones).
 */
public class TelegramViewModel extends AndroidViewModel {

    public TelegramViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the groups of an item; none, offline or a failure goes to onTelegramEmpty. */
    public void fetch(final TelegramView view, String courseId, String itemType) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            view.onTelegramEmpty();
            return;
        }
        ApiClient.getInstance().getApi().getTelegramLink(courseId, itemType).enqueue(new Callback<TelegramResponse>() {
            @Override
            public void onResponse(Call<TelegramResponse> call, Response<TelegramResponse> response) {
                List<TelegramModel> groups = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
                if (AppUtils.isNullOrEmpty(groups)) {
                    view.onTelegramEmpty();
                } else {
                    view.showTelegramList(groups);
                }
            }

            @Override
            public void onFailure(Call<TelegramResponse> call, Throwable t) {
                Logger2.logError(t);
                view.onTelegramEmpty();
            }
        });
    }
}
