/*
 * Loads free-class data for exams and passes it to a StudyClassView, each method checking
 * connectivity first and falling back to onStudyClassEmpty. The exam list is kept in a static
 * field, so it outlives this view model and is shared by every instance in the process until the
 * next successful load replaces it. The other three calls send the same params, start "-1" plus
 * the exam id, and differ in endpoint, in whether a type filter is sent, and in whether an empty
 * list counts as data.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.YoutubeClassExamListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.ui.callback.StudyClassView;
import app.ui2.AppUtils;

/**
 * Free courses: the exams that have free YouTube classes (kept for the process once loaded), the
 * live and upcoming free classes of an exam, and its subjects.
 */
public class FreeCoursesViewModel extends ApiViewModel {

    /** The exams last loaded; the free course screens show them at once when they come back. */
    private static List<YoutubeClassExamListModel> cachedExams = new ArrayList<>();

    public FreeCoursesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the shared list itself, empty until the first successful getFreeCourses.
     */
    public List<YoutubeClassExamListModel> getCachedFreeCourses() {
        return cachedExams;
    }

    /** The exams with free classes. */
    public void getFreeCourses(final StudyClassView view) {
        if (!isOnline()) {
            view.showError(getApplication().getString(R.string.no_internet_connection));
            view.onStudyClassEmpty();
            return;
        }
        // A missing or empty list counts as no data, so the cache is only ever replaced by a
        // non-empty list.
        load(ApiClient.getInstance().getApi().getExamsList(), view::showProgress, null,
                body -> !AppUtils.isListEmpty(body.getData()), body -> {
                    cachedExams = body.getData();
                    view.showYoutubeExams(cachedExams);
                }, view::onStudyClassEmpty);
    }

    /** The live and upcoming free classes of an exam. */
    public void getLiveAndUpcomingVideos(String examId, final StudyClassView view) {
        if (!isOnline()) {
            view.onStudyClassEmpty();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // No type is sent here, unlike getLive, and only null data fails the check, so an empty
        // list still reaches showFreeClasses.
        params.put("start", "-1");
        params.put("examid", examId);
        load(ApiClient.getInstance().getApi().getYoutubeClassesByExamType(params), null, null, body -> body.getData() != null,
                body -> view.showFreeClasses(body.getData()), view::onStudyClassEmpty);
    }

    /** The subjects of the free classes of an exam. */
    public void getYoutubeClassStudy(String examId, final StudyClassView view) {
        if (!isOnline()) {
            view.showProgress();
            view.onStudyClassEmpty();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("examid", examId);
        load(ApiClient.getInstance().getApi().getYoutubeClassStudy(params), view::showProgress, null,
                body -> !AppUtils.isListEmpty(body.getData()), body -> view.showYoutubeStudy(body.getData()), view::onStudyClassEmpty);
    }

    /** The free classes of an exam of one type ("1": live now). */
    public void getLive(String examId, String type, final StudyClassView view) {
        if (!isOnline()) {
            view.onStudyClassEmpty();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        // type is passed through as given, e.g. "1"; here an empty list counts as no data.
        params.put("type", type);
        params.put("examid", examId);
        load(ApiClient.getInstance().getApi().getYoutubeClassesByExamType(params), null, null,
                body -> !AppUtils.isListEmpty(body.getData()), body -> view.showFreeClasses(body.getData()), view::onStudyClassEmpty);
    }
}
