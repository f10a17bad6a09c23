/*
 * Fetches the group links for one course or test series and routes the result to one of two view
 * callbacks: a non-empty list goes to showTelegramList, everything else to onTelegramEmpty. The
 * emptiness test runs inside the success branch, because any body is accepted.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.TelegramModel;

import java.util.List;

import app.api.ApiClient;
import app.ui.callback.TelegramView;
import app.ui2.AppUtils;

/**
 * The Telegram group links of a course or test series ("-1" for the general ones).
 */
public class TelegramViewModel extends ApiViewModel {

    public TelegramViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the groups of an item; none, offline or a failure goes to onTelegramEmpty. */
    public void fetch(final TelegramView view, String courseId, String itemType) {
        if (!isOnline()) {
            // Offline adds a toast, then the same empty callback a failed request gets.
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            view.onTelegramEmpty();
            return;
        }
        load(ApiClient.getInstance().getApi().getTelegramLink(courseId, itemType), null, null, body -> true, body -> {
            List<TelegramModel> groups = body.getData();
            // Both a null list and an empty list count as no groups.
            if (AppUtils.isNullOrEmpty(groups)) {
                view.onTelegramEmpty();
            } else {
                view.showTelegramList(groups);
            }
        }, view::onTelegramEmpty);
    }
}
