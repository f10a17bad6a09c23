package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.StudyClassView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Free courses: the exams that have free YouTube classes (kept for the process once loaded), the
 * live and upcoming free classes of an exam, and its subjects.
 */
public class FreeCoursesViewModel extends AndroidViewModel {

    /** The exams last loaded; the free course screens show them at once when they come back. */
    private static List<YoutubeClassExamListModel> cachedExams = new ArrayList<>();

    public FreeCoursesViewModel(@NonNull Application application) {
        super(application);
    }

    public List<YoutubeClassExamListModel> getCachedFreeCourses() {
        return cachedExams;
    }

    /** The exams with free classes. */
    public void getFreeCourses(final StudyClassView view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.showError(getApplication().getString(R.string.no_internet_connection));
            view.onStudyClassEmpty();
            return;
        }
        ApiClient.getInstance().getApi().getExamsList().enqueue(new Callback<YoutubeClassExamListResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassExamListResponse> call, Response<YoutubeClassExamListResponse> response) {
                view.showProgress();
                if (response.isSuccessful() && response.body() != null && !AppUtils.isListEmpty(response.body().getData())) {
                    cachedExams = response.body().getData();
                    view.showYoutubeExams(cachedExams);
                } else {
                    view.onStudyClassEmpty();
                }
            }

            @Override
            public void onFailure(Call<YoutubeClassExamListResponse> call, Throwable t) {
                Logger2.logError(t);
                view.showProgress();
                view.onStudyClassEmpty();
            }
        });
    }

    /** The live and upcoming free classes of an exam. */
    public void getLiveAndUpcomingVideos(String examId, final StudyClassView view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.onStudyClassEmpty();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("examid", examId);
        ApiClient.getInstance().getApi().getYoutubeClassesByExamType(params).enqueue(new Callback<YoutubeClassResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassResponse> call, Response<YoutubeClassResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showFreeClasses(response.body().getData());
                } else {
                    view.onStudyClassEmpty();
                }
            }

            @Override
            public void onFailure(Call<YoutubeClassResponse> call, Throwable t) {
                Logger2.logError(t);
                view.onStudyClassEmpty();
            }
        });
    }

    /** The subjects of the free classes of an exam. */
    public void getYoutubeClassStudy(String examId, final StudyClassView view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.showProgress();
            view.onStudyClassEmpty();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("examid", examId);
        ApiClient.getInstance().getApi().getYoutubeClassStudy(params).enqueue(new Callback<YoutubeClassStudyResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassStudyResponse> call, Response<YoutubeClassStudyResponse> response) {
                view.showProgress();
                if (response.isSuccessful() && response.body() != null && !AppUtils.isListEmpty(response.body().getData())) {
                    view.showYoutubeStudy(response.body().getData());
                } else {
                    view.onStudyClassEmpty();
                }
            }

            @Override
            public void onFailure(Call<YoutubeClassStudyResponse> call, Throwable t) {
                Logger2.logError(t);
                view.showProgress();
                view.onStudyClassEmpty();
            }
        });
    }

    /** The free classes of an exam of one type ("1": live now). */
    public void getLive(String examId, String type, final StudyClassView view) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            view.onStudyClassEmpty();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("type", type);
        params.put("examid", examId);
        ApiClient.getInstance().getApi().getYoutubeClassesByExamType(params).enqueue(new Callback<YoutubeClassResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassResponse> call, Response<YoutubeClassResponse> response) {
                if (response.isSuccessful() && response.body() != null && !AppUtils.isListEmpty(response.body().getData())) {
                    view.showFreeClasses(response.body().getData());
                } else {
                    view.onStudyClassEmpty();
                }
            }

            @Override
            public void onFailure(Call<YoutubeClassResponse> call, Throwable t) {
                Logger2.logError(t);
                view.onStudyClassEmpty();
            }
        });
    }
}
