/*
 * Loads the teachers whose study pass the signed-in user has bought and hands them to a
 * PurchasesCallback. Every path, including no network, a body without data and a failed request,
 * ends in showPurchasedTeachers, with an empty list when nothing was loaded.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;

import app.api.ApiClient;
import app.ui.callback.PurchasesCallback;
import app.ui2.LoginSessionPrefs;

/**
 * Study Pass purchases: the teachers whose study pass the user has bought.
 */
public class StudyPassViewModel extends ApiViewModel {

    public final LoginSessionPrefs loginSession;

    public StudyPassViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** Loads the bought study pass teachers; an empty list when there are none or the request fails. */
    public void getPurchasedTeachersList(final PurchasesCallback view) {
        if (!isOnline()) {
            // Offline, no progress dialog is opened, so only the empty list is delivered.
            view.showPurchasedTeachers(new ArrayList<StudyPassDataModel>());
            return;
        }
        view.onRetry();
        // onRetry opened the dialog and showProgress is handed to load to close it; null takes the
        // place where other loads pass their view.
        load(ApiClient.getInstance().getApi().getStudyPassTeachers(loginSession.getUserId()), view::showProgress, null,
                body -> body.getData() != null, body -> view.showPurchasedTeachers(body.getData()),
                () -> view.showPurchasedTeachers(new ArrayList<StudyPassDataModel>()));
    }
}
