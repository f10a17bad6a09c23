package com.tornevo.core.viewmodel;

import android.app.Application;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.InstantDoubtsView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instant photo doubts: stores the photo, asks the server for questions that match it, and fetches
 * the answer of a matched question.
 */
public class InstantDoubtsViewModel extends AndroidViewModel {

    public InstantDoubtsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stores the photo read from inputStream (closed afterwards) as a new file ending in extension,
     * then asks for the questions matching it. The matches go to showDoubtData; no match or a
     * failure goes to showDoubtStatus(false, ...).
     */
    public void uploadImage(final InstantDoubtsView view, InputStream inputStream, String extension) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.showDoubtStatus(false, "", AppUtils.getString(R.string.no_internet_connection));
            return;
        }
        File folder = new File(new File(getApplication().getFilesDir(), "uploads"), "instant_doubts");
        File file = new File(folder, System.currentTimeMillis() + extension);
        try {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            Logger2.logError(e);
            view.showDoubtStatus(false, "", AppUtils.getString(R.string.j43_upload_failed));
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().askInstantDoubt(Uri.fromFile(file).toString()).enqueue(new Callback<InstantDoubtsResponse>() {
            @Override
            public void onResponse(Call<InstantDoubtsResponse> call, Response<InstantDoubtsResponse> response) {
                view.showProgress();
                InstantDoubtsResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getData() != null
                        && !AppUtils.isNullOrEmpty(body.getData().getMatchedQuestions())) {
                    view.showDoubtData(body.getData());
                } else if (response.code() == 401) {
                    Toast.makeText(getApplication(), R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    view.hideProgress();
                } else {
                    view.showDoubtStatus(false, String.valueOf(body != null ? body.getStatus() : response.code()),
                            body != null && !AppUtils.isNullOrEmpty(body.getMessage()) ? body.getMessage()
                                    : AppUtils.getString(R.string.j43_no_match));
                }
            }

            @Override
            public void onFailure(Call<InstantDoubtsResponse> call, Throwable t) {
                view.showProgress();
                Logger2.logError(t);
                view.showDoubtStatus(false, "", t.getMessage());
            }
        });
    }

    /** The answer of a matched question (questionId) of the asked one (parentId). */
    public void getDoubtAnswer(final InstantDoubtsView view, String parentId, String questionId) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.showDoubtStatus(false, "", AppUtils.getString(R.string.no_internet_connection));
            return;
        }
        view.onRetry();
        ApiClient.getInstance().getApi().viewInstantDoubtAnswer(parentId, questionId).enqueue(new Callback<InstantDoubtsAnswerResponse>() {
            @Override
            public void onResponse(Call<InstantDoubtsAnswerResponse> call, Response<InstantDoubtsAnswerResponse> response) {
                view.showProgress();
                InstantDoubtsAnswerResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getData() != null) {
                    view.showDoubtAnswer(body.getData());
                } else if (response.code() == 401) {
                    Toast.makeText(getApplication(), R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    view.hideProgress();
                } else {
                    view.showDoubtStatus(false, String.valueOf(body != null ? body.getStatus() : response.code()),
                            body != null && !AppUtils.isNullOrEmpty(body.getMessage()) ? body.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<InstantDoubtsAnswerResponse> call, Throwable t) {
                view.showProgress();
                Logger2.logError(t);
                view.showDoubtStatus(false, "", t.getMessage());
            }
        });
    }
}
