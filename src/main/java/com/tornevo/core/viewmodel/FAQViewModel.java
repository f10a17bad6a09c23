/*
 * Requests FAQs through Retrofit and hands the FaqView a list on every outcome, an empty one for
 * errors. When showLoading is set, the view's onRetry is called before the request and its
 * showProgress once the request ends, whether it succeeded or failed.
 */
package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FAQResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.FaqView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Frequently asked questions of a course (or the general ones).
 */
public class FAQViewModel extends ViewModel {

    /**
     * Loads the FAQs into showFaqs. With byCourse the course's own FAQs are asked for, otherwise
     * the general ones; showLoading puts up the view's progress dialog for the request.
     */
    public void getFAQs(String courseId, boolean byCourse, final FaqView view, final boolean showLoading) {
        // Without byCourse no course_id is sent and courseId is ignored.
        Map<String, String> params = new HashMap<>();
        if (byCourse) {
            params.put("course_id", courseId);
        }
        if (showLoading) {
            // There is no network check here; offline, the request fails and onFailure delivers
            // the empty list.
            view.onRetry();
        }
        ApiClient.getInstance().getApi().getFaqs(params).enqueue(new Callback<FAQResponseModel>() {
            @Override
            public void onResponse(Call<FAQResponseModel> call, Response<FAQResponseModel> response) {
                if (showLoading) {
                    // Called first on both paths, so it always happens before showFaqs, even when
                    // the answer is empty.
                    view.showProgress();
                }
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showFaqs(response.body().getData());
                } else {
                    // An unsuccessful answer or a missing body or data looks the same to the view
                    // as a course with no FAQs.
                    view.showFaqs(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<FAQResponseModel> call, Throwable t) {
                if (showLoading) {
                    view.showProgress();
                }
                Logger2.logError(t);
                view.showFaqs(new ArrayList<>());
            }
        });
    }
}
