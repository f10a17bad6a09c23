package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.model.AudioResponseModel;
import com.tornevo.core.model.MyCourseStudyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.AllRecordsView;
import app.ui.callback.DashboardView;
import app.ui.callback.StudyMaterialView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Recorded classes of a course: its subjects, topics, concepts and the classes of a concept, the
 * free (demo) classes of a course, the recent classes of the user, and the audio classes.
 */
public class RecordedViewModel extends AndroidViewModel {

    public final LoginSessionPrefs loginSession;
    /** The audio classes; an empty list when there are none or they could not be loaded. */
    public final MutableLiveData<List<AudioModel>> audioList = new MutableLiveData<>();

    public RecordedViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    private boolean isOnline() {
        return AppUtils.isNetworkAvailable(getApplication());
    }

    private String noInternet() {
        return getApplication().getString(R.string.no_internet_connection);
    }

    private String errorMessage(Response<?> response) {
        if (response.code() == 401) {
            return getApplication().getString(R.string.session_timeout);
        }
        return getApplication().getString(R.string.something_went_wrong_);
    }

    private static Map<String, String> courseParams(String courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("courseid", courseId);
        return params;
    }

    /** The free classes of a course, shown to users who have not bought it. */
    public void getFreeContent(String courseId, final StudyMaterialView view, Boolean isFolderCourse) {
        if (!isOnline()) {
            view.showError(noInternet());
            return;
        }
        view.setMaterialLoading(true);
        Map<String, String> params = courseParams(courseId);
        params.put("folder_wise_course", Boolean.TRUE.equals(isFolderCourse) ? "1" : "0");
        ApiClient.getInstance().getApi().getFreeCourseClasses(params).enqueue(new Callback<AllRecordResponse>() {
            @Override
            public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                view.setMaterialLoading(false);
                if (response.isSuccessful() && response.body() != null) {
                    List<AllRecordModel> data = response.body().getData();
                    view.showDownloadedRecords(data == null ? new ArrayList<>() : data);
                } else {
                    view.showError(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                Logger2.logError(t);
                view.setMaterialLoading(false);
                view.showError(getApplication().getString(R.string.something_went_wrong_));
            }
        });
    }

    /** The subjects of a bought course. */
    public void getCourseSubjects(String courseId, final StudyMaterialView view) {
        if (!isOnline()) {
            view.showError(noInternet());
            return;
        }
        view.setMaterialLoading(true);
        ApiClient.getInstance().getApi().getLiveSubjects(courseParams(courseId)).enqueue(new Callback<MyCourseStudyResponse>() {
            @Override
            public void onResponse(Call<MyCourseStudyResponse> call, Response<MyCourseStudyResponse> response) {
                view.setMaterialLoading(false);
                if (response.isSuccessful() && response.body() != null) {
                    view.showMyCourseStudy(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
                } else {
                    view.showError(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<MyCourseStudyResponse> call, Throwable t) {
                Logger2.logError(t);
                view.setMaterialLoading(false);
                view.showError(getApplication().getString(R.string.something_went_wrong_));
            }
        });
    }

    /** The topics of a subject of a course. */
    public void getAllTopics(String courseId, String subjectId, final StudyMaterialView view) {
        if (!isOnline()) {
            view.showError(noInternet());
            return;
        }
        view.setMaterialLoading(true);
        Map<String, String> params = courseParams(courseId);
        params.put("subjectid", subjectId);
        ApiClient.getInstance().getApi().getLiveCourseTopics(params).enqueue(new Callback<AllTopicResponse>() {
            @Override
            public void onResponse(Call<AllTopicResponse> call, Response<AllTopicResponse> response) {
                view.setMaterialLoading(false);
                if (response.isSuccessful() && response.body() != null) {
                    view.showTopics(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
                } else {
                    view.showError(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<AllTopicResponse> call, Throwable t) {
                Logger2.logError(t);
                view.setMaterialLoading(false);
                view.showError(getApplication().getString(R.string.something_went_wrong_));
            }
        });
    }

    /** The concepts of a topic. */
    public void getAllConcepts(String courseId, String subjectId, String topicId, final StudyMaterialView view) {
        if (!isOnline()) {
            view.showError(noInternet());
            return;
        }
        view.setMaterialLoading(true);
        Map<String, String> params = courseParams(courseId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        ApiClient.getInstance().getApi().getLiveConcepts(params).enqueue(new Callback<AllConceptsResponse>() {
            @Override
            public void onResponse(Call<AllConceptsResponse> call, Response<AllConceptsResponse> response) {
                view.setMaterialLoading(false);
                if (response.isSuccessful() && response.body() != null) {
                    view.showConcepts(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
                } else {
                    view.showError(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<AllConceptsResponse> call, Throwable t) {
                Logger2.logError(t);
                view.setMaterialLoading(false);
                view.showError(getApplication().getString(R.string.something_went_wrong_));
            }
        });
    }

    /** The classes of a concept (conceptId may be empty: the classes of the topic). */
    public void getAllRecords(String courseId, String subjectId, String topicId, String conceptId, final StudyMaterialView view) {
        if (!isOnline()) {
            view.showError(noInternet());
            return;
        }
        view.setMaterialLoading(true);
        Map<String, String> params = courseParams(courseId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        params.put("conceptid", conceptId == null ? "" : conceptId);
        ApiClient.getInstance().getApi().getLiveClassesByConceptSubtopic(params).enqueue(new Callback<AllRecordResponse>() {
            @Override
            public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                view.setMaterialLoading(false);
                if (response.isSuccessful() && response.body() != null) {
                    view.showMaterialRecords(response.body().getData() == null ? new ArrayList<>() : response.body().getData());
                } else {
                    view.showError(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                Logger2.logError(t);
                view.setMaterialLoading(false);
                view.showError(getApplication().getString(R.string.something_went_wrong_));
            }
        });
    }

    /**
     * One page of the user's recent classes from offset start; the list view pages on with the
     * count it holds.
     */
    public void getRecentClasses(final AllRecordsView view, int start) {
        if (!isOnline()) {
            view.showNoData();
            return;
        }
        requestRecentClasses(start, new Callback<AllRecordResponse>() {
            @Override
            public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<AllRecordModel> data = response.body().getData();
                    view.showAllRecords(data == null ? new ArrayList<AllRecordModel>() : data);
                } else {
                    if (response.code() == 401) {
                        view.showToast(getApplication().getString(R.string.session_timeout));
                    }
                    view.showAllRecords(new ArrayList<AllRecordModel>());
                }
            }

            @Override
            public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                Logger2.logError(t);
                view.showAllRecords(new ArrayList<AllRecordModel>());
            }
        });
    }

    /** The recent classes row of the home screen (start -1: all of them). */
    public void getRecentClasses(final DashboardView view, int start) {
        if (!isOnline()) {
            return;
        }
        requestRecentClasses(start, new Callback<AllRecordResponse>() {
            @Override
            public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                List<AllRecordModel> data = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
                view.showRecentClasses(data == null ? new ArrayList<AllRecordModel>() : data);
            }

            @Override
            public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                Logger2.logError(t);
                view.showRecentClasses(new ArrayList<AllRecordModel>());
            }
        });
    }

    private void requestRecentClasses(int start, Callback<AllRecordResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        params.put("userid", loginSession.getUserId());
        ApiClient.getInstance().getApi().getRecentClasses(params).enqueue(callback);
    }

    /** The audio classes from offset start ("-1": all of them) into audioList. */
    public void fetchAudioList(String start) {
        if (!isOnline()) {
            audioList.setValue(new ArrayList<AudioModel>());
            return;
        }
        int offset;
        try {
            offset = Integer.parseInt(start);
        } catch (NumberFormatException e) {
            offset = -1;
        }
        ApiClient.getInstance().getApi().getAudioClasses(offset).enqueue(new Callback<AudioResponseModel>() {
            @Override
            public void onResponse(Call<AudioResponseModel> call, Response<AudioResponseModel> response) {
                List<AudioModel> data = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
                audioList.setValue(data == null ? new ArrayList<AudioModel>() : data);
            }

            @Override
            public void onFailure(Call<AudioResponseModel> call, Throwable t) {
                Logger2.logError(t);
                audioList.setValue(new ArrayList<AudioModel>());
            }
        });
    }
}
