/*
 * Stores a doubt photo under files/uploads/instant_doubts with ImageHelperViewModel.store, then
 * sends the file URI to the server and reports the matched questions or a failure to an
 * InstantDoubtsView. getDoubtAnswer then fetches the answer for one match, keyed by the asked
 * question and the chosen one. Every failure path calls showDoubtStatus with false, a status text
 * and a message, so the view shows all errors in one place.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.InstantDoubtsView;
import app.ui2.AppUtils;

/**
 * Instant photo doubts: stores the photo, asks the server for questions that match it, and fetches
 * the answer of a matched question.
 */
public class InstantDoubtsViewModel extends ApiViewModel {

    public InstantDoubtsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stores the photo read from inputStream (closed afterwards) as a new file ending in extension,
     * then asks for the questions matching it. The matches go to showDoubtData; no match or a
     * failure goes to showDoubtStatus(false, ...).
     */
    public void uploadImage(final InstantDoubtsView view, InputStream inputStream, String extension) {
        if (!isOnline()) {
            view.showDoubtStatus(false, "", AppUtils.getString(R.string.no_internet_connection));
            return;
        }
        // A subfolder of uploads keeps doubt photos apart from ImageHelperViewModel's files; store
        // creates both levels when they are missing.
        File folder = new File(new File(getApplication().getFilesDir(), "uploads"), "instant_doubts");
        File file = new File(folder, System.currentTimeMillis() + extension);
        try {
            ImageHelperViewModel.store(inputStream, folder, file);
        } catch (IOException e) {
            Logger2.logError(e);
            view.showDoubtStatus(false, "", AppUtils.getString(R.string.j43_upload_failed));
            // Returning here skips onRetry and the request, so a failed copy sends nothing.
            return;
        }
        view.onRetry();
        // The server is sent the local file: URI string of the stored copy.
        load(ApiClient.getInstance().getApi().askInstantDoubt(Uri.fromFile(file).toString()), view::showProgress, view,
                body -> body.getData() != null && !AppUtils.isNullOrEmpty(body.getData().getMatchedQuestions()),
                body -> view.showDoubtData(body.getData()), response -> {
                    InstantDoubtsResponse body = response.body();
                    // The status shown is the body's status when there is a body, else the HTTP
                    // code, e.g. 404 becomes "404"; an empty match list with no server message
                    // shows the no-match text.
                    view.showDoubtStatus(false, String.valueOf(body != null ? body.getStatus() : response.code()),
                            body != null && !AppUtils.isNullOrEmpty(body.getMessage()) ? body.getMessage()
                                    : AppUtils.getString(R.string.j43_no_match));
                }, t -> view.showDoubtStatus(false, "", t.getMessage()));
    }

    /** The answer of a matched question (questionId) of the asked one (parentId). */
    public void getDoubtAnswer(final InstantDoubtsView view, String parentId, String questionId) {
        if (!isOnline()) {
            view.showDoubtStatus(false, "", AppUtils.getString(R.string.no_internet_connection));
            return;
        }
        view.onRetry();
        load(ApiClient.getInstance().getApi().viewInstantDoubtAnswer(parentId, questionId), view::showProgress, view,
                body -> body.getData() != null, body -> view.showDoubtAnswer(body.getData()), response -> {
                    InstantDoubtsAnswerResponse body = response.body();
                    view.showDoubtStatus(false, String.valueOf(body != null ? body.getStatus() : response.code()),
                            body != null && !AppUtils.isNullOrEmpty(body.getMessage()) ? body.getMessage() : response.message());
                }, t -> view.showDoubtStatus(false, "", t.getMessage()));
    }
}
