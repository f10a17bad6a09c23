/*
 * Loads course study material, recent classes and audio classes for several screens. The four
 * course-material requests build a parameter map with courseParams, add their own ids and hand the
 * call to loadMaterial, which checks connectivity, drives the loading sign and routes the list, a
 * refusal or a failure to the StudyMaterialView. Recent classes feed two different views through
 * recentClasses, while audio classes are posted to the audioList LiveData instead of a view. Null
 * lists from the server are replaced through orEmpty, so every success path passes a non-null
 * list.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.model.MyCourseStudyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import app.api.ApiClient;
import app.ui.callback.AllRecordsView;
import app.ui.callback.DashboardView;
import app.ui.callback.StudyMaterialView;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Recorded classes of a course: its subjects, topics, concepts and the classes of a concept, the
 * free (demo) classes of a course, the recent classes of the user, and the audio classes.
 */
public class RecordedViewModel extends ApiViewModel {

    public final LoginSessionPrefs loginSession;
    /** The audio classes; an empty list when there are none or they could not be loaded. */
    public final MutableLiveData<List<AudioModel>> audioList = new MutableLiveData<>();

    public RecordedViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    private String noInternet() {
        return getApplication().getString(R.string.no_internet_connection);
    }

    /**
     * Only a 401 gets its own text, the session timeout; any other refusal shows the generic
     * message, and the server's status text is not used.
     */
    private String errorMessage(Response<?> response) {
        if (response.code() == 401) {
            return getApplication().getString(R.string.session_timeout);
        }
        return getApplication().getString(R.string.something_went_wrong_);
    }

    private static Map<String, String> courseParams(String courseId) {
        // Builds a new map on every call, so callers can add their own keys without affecting one
        // another; start is always "-1" for course material.
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("courseid", courseId);
        return params;
    }

    /**
     * Loads a list of study material for view: the loading sign shows while call runs, the list
     * (an empty one for none) goes to show, a refusal or a failure to view.showError.
     */
    private <T, D> void loadMaterial(final StudyMaterialView view, Call<T> call, Function<T, List<D>> data, Consumer<List<D>> show) {
        if (!isOnline()) {
            view.showError(noInternet());
            return;
        }
        // Set only after the online check, so offline the loading sign is never turned on and
        // nothing has to turn it off.
        view.setMaterialLoading(true);
        // Every successful body is accepted, so a null list reaches show as an empty one through
        // orEmpty rather than as an error.
        load(call, () -> view.setMaterialLoading(false), null, body -> true, body -> show.accept(orEmpty(data.apply(body))),
                response -> view.showError(errorMessage(response)),
                t -> view.showError(getApplication().getString(R.string.something_went_wrong_)));
    }

    private static <D> List<D> orEmpty(List<D> list) {
        return list == null ? new ArrayList<D>() : list;
    }

    /** The free classes of a course, shown to users who have not bought it. */
    public void getFreeContent(String courseId, final StudyMaterialView view, Boolean isFolderCourse) {
        Map<String, String> params = courseParams(courseId);
        // isFolderCourse may be null; Boolean.TRUE.equals treats null like false and sends "0".
        params.put("folder_wise_course", Boolean.TRUE.equals(isFolderCourse) ? "1" : "0");
        loadMaterial(view, ApiClient.getInstance().getApi().getFreeCourseClasses(params), AllRecordResponse::getData,
                view::showDownloadedRecords);
    }

    /** The subjects of a bought course. */
    public void getCourseSubjects(String courseId, final StudyMaterialView view) {
        loadMaterial(view, ApiClient.getInstance().getApi().getLiveSubjects(courseParams(courseId)), MyCourseStudyResponse::getData,
                view::showMyCourseStudy);
    }

    /** The topics of a subject of a course. */
    public void getAllTopics(String courseId, String subjectId, final StudyMaterialView view) {
        Map<String, String> params = courseParams(courseId);
        params.put("subjectid", subjectId);
        loadMaterial(view, ApiClient.getInstance().getApi().getLiveCourseTopics(params), AllTopicResponse::getData, view::showTopics);
    }

    /** The concepts of a topic. */
    public void getAllConcepts(String courseId, String subjectId, String topicId, final StudyMaterialView view) {
        Map<String, String> params = courseParams(courseId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        loadMaterial(view, ApiClient.getInstance().getApi().getLiveConcepts(params), AllConceptsResponse::getData, view::showConcepts);
    }

    /** The classes of a concept (conceptId may be empty: the classes of the topic). */
    public void getAllRecords(String courseId, String subjectId, String topicId, String conceptId, final StudyMaterialView view) {
        Map<String, String> params = courseParams(courseId);
        params.put("subjectid", subjectId);
        params.put("topicid", topicId);
        // A null conceptId is sent as an empty value rather than being left out of the map.
        params.put("conceptid", conceptId == null ? "" : conceptId);
        loadMaterial(view, ApiClient.getInstance().getApi().getLiveClassesByConceptSubtopic(params), AllRecordResponse::getData,
                view::showMaterialRecords);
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
        load(recentClasses(start), null, null, body -> true, body -> view.showAllRecords(orEmpty(body.getData())), response -> {
            // A 401 adds a session-timeout toast, but any refusal still hands the view an empty
            // page rather than an error.
            if (response.code() == 401) {
                view.showToast(getApplication().getString(R.string.session_timeout));
            }
            view.showAllRecords(new ArrayList<AllRecordModel>());
        }, t -> view.showAllRecords(new ArrayList<AllRecordModel>()));
    }

    /** The recent classes row of the home screen (start -1: all of them). */
    public void getRecentClasses(final DashboardView view, int start) {
        if (!isOnline()) {
            // Offline, the home-screen row is left as it was and no empty list is sent.
            return;
        }
        load(recentClasses(start), null, null, body -> true, body -> view.showRecentClasses(orEmpty(body.getData())),
                () -> view.showRecentClasses(new ArrayList<AllRecordModel>()));
    }

    /**
     * Shared by both getRecentClasses overloads; unlike courseParams, start is the caller's offset
     * and the user id comes from the login session.
     */
    private Call<AllRecordResponse> recentClasses(int start) {
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(start));
        params.put("userid", loginSession.getUserId());
        return ApiClient.getInstance().getApi().getRecentClasses(params);
    }

    /** The audio classes from offset start ("-1": all of them) into audioList. */
    public void fetchAudioList(String start) {
        if (!isOnline()) {
            // Offline, an empty list is still posted, so observers of audioList always get a
            // value.
            audioList.setValue(new ArrayList<AudioModel>());
            return;
        }
        int offset;
        try {
            // Any unparsable text falls back to -1: "20" gives 20, while "abc" or null make
            // parseInt throw NumberFormatException and give -1.
            offset = Integer.parseInt(start);
        } catch (NumberFormatException e) {
            offset = -1;
        }
        load(ApiClient.getInstance().getApi().getAudioClasses(offset), null, null, body -> true,
                body -> audioList.setValue(orEmpty(body.getData())), () -> audioList.setValue(new ArrayList<AudioModel>()));
    }
}
