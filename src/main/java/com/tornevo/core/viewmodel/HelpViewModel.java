/*
 * Sends help requests and loads the user's earlier ones, reporting results through toasts on the
 * application context. callHelp enqueues a Retrofit call directly and answers the AnnouncementView
 * itself, while getUserHelp goes through the inherited load helper and publishes to userHelpList.
 * Both check connectivity first, and every path of getUserHelp sets the LiveData, so an observer
 * always gets a value.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.core.model.UserHelpDataModel;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.ui.callback.AnnouncementView;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Help requests: sends the help form and loads the user's earlier requests with their answers.
 */
public class HelpViewModel extends ApiViewModel {

    /**
     * Session preferences, read for the user id sent by getUserHelp.
     */
    public final LoginSessionPrefs loginSession;
    /** The user's help requests; an empty list when there are none or they could not be loaded. */
    public final MutableLiveData<List<UserHelpDataModel>> userHelpList = new MutableLiveData<>();

    public HelpViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /**
     * Sends the help form: the chosen issue goes as the reason, the written message as the issue,
     * and photo is the Base64 image ("" for none). The view's progress is closed when the server
     * answers, and its message is shown.
     */
    public void callHelp(final AnnouncementView view, String email, String message, String phone, String issue, String name, String photo) {
        if (!isOnline()) {
            view.showProgress();
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // A null photo is sent as an empty string; issue and message are passed in the order the
        // endpoint takes them.
        ApiClient.getInstance().getApi().postHelpRequest(email, issue, phone, message, name, photo == null ? "" : photo)
                .enqueue(new Callback<HelpResponseModel>() {
                    @Override
                    public void onResponse(Call<HelpResponseModel> call, Response<HelpResponseModel> response) {
                        view.showProgress();
                        // A 2xx answer with a body shows the server's message; 401 shows the
                        // session timeout text; any other answer shows the HTTP status message.
                        if (response.isSuccessful() && response.body() != null) {
                            Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else if (response.code() == 401) {
                            Toast.makeText(getApplication(), R.string.session_timeout, Toast.LENGTH_SHORT).show();
                            view.hideProgress();
                        } else {
                            Toast.makeText(getApplication(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<HelpResponseModel> call, Throwable t) {
                        view.showProgress();
                        Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Loads the user's help requests into userHelpList. */
    public void getUserHelp() {
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            userHelpList.setValue(new ArrayList<>());
            return;
        }
        int userId;
        // parseInt throws NumberFormatException for a null or non-numeric id, so -1 is sent
        // instead; e.g. "42" gives 42 and "abc" gives -1.
        try {
            userId = Integer.parseInt(loginSession.getUserId());
        } catch (NumberFormatException e) {
            userId = -1;
        }
        // Only a non-null list is published from a body; a non-success answer publishes an empty
        // list, with a timeout toast on 401, and a failure publishes an empty list too.
        load(ApiClient.getInstance().getApi().getUserHelp(-1, userId), null, null, body -> body.getData() != null,
                body -> userHelpList.setValue(body.getData()), response -> {
                    if (response.code() == 401) {
                        Toast.makeText(getApplication(), R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    }
                    userHelpList.setValue(new ArrayList<>());
                }, t -> userHelpList.setValue(new ArrayList<>()));
    }
}
