/*
 * Fetches and edits a course's doubt forum over Retrofit and reports every outcome to a DoubtView.
 * Reads go through loadList, which turns any answer into a list for the view; writes go through
 * post, which treats accepted, refused and failed requests separately. Both run an optional
 * onAnswer first and treat HTTP 401 as an expired session through expired. Each public method
 * calls isOnline before sending, and that check shows the no-connection toast itself. The selected
 * record is passed to the player screen as JSON in SharedPreferences under VideoRecordViewModel's
 * key.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AddDoubtCommentModel;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.TeacherCourseResponseModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.DoubtView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The doubt forum of a course: its exams and teachers, the doubts (all or the user's own), posting
 * and deleting a doubt, and the comments of a doubt. Lists reach the view as mutable lists, as the
 * fragments cast them.
 */
public class CustomDoubtsViewModel extends AndroidViewModel {

    /**
     * Holds the selected record and DOUBT_EXAMS as JSON strings.
     */
    public final SharedPreferences prefs;

    public CustomDoubtsViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
    }

    /** Keeps the record (a doubt's or comment's audio) that the player screen opens next. */
    public void setSelectedRecordVideo(AllRecordModel record) {
        // A new Gson per call serialises the record. apply updates the in-memory preferences at
        // once, so a read right after on the same instance sees the new value.
        prefs.edit().putString(VideoRecordViewModel.SELECTED_RECORD_VIDEO, new Gson().toJson(record)).apply();
    }

    /** The record kept by setSelectedRecordVideo, or null. */
    public AllRecordModel getSelectedRecordVideo() {
        // Gson returns null for a null string, so with nothing stored this returns null instead of
        // throwing.
        return new Gson().fromJson(prefs.getString(VideoRecordViewModel.SELECTED_RECORD_VIDEO, null), AllRecordModel.class);
    }

    /** The exams a doubt can be filed under; also kept in DOUBT_EXAMS for the doubt screen. */
    public void getDoubtExams(final DoubtView view) {
        if (!isOnline()) {
            view.showDoubtExams(new ArrayList<>());
            return;
        }
        // The onData step stores the original exam list as JSON before the view gets its copy, so
        // DOUBT_EXAMS matches the last successful load. A failed load leaves the old value in
        // place.
        loadList(view, ApiClient.getInstance().getApi().getDoubtExams("-1"), null, DoubtExamResponseModel::getData,
                exams -> prefs.edit().putString("DOUBT_EXAMS", new Gson().toJson(exams)).apply(), list -> view.showDoubtExams(list));
    }

    /** The teachers of a course, whom a doubt can be addressed to. */
    public void getTeachers(final DoubtView view, int courseId) {
        if (!isOnline()) {
            view.showDoubtTeachers(new ArrayList<>());
            return;
        }
        loadList(view, ApiClient.getInstance().getApi().getTeachersByCourse(courseId), null, TeacherCourseResponseModel::getData, null,
                list -> view.showDoubtTeachers(list));
    }

    /** The doubts of a course ("-1" for all courses), of one user or ("-1") of everyone. */
    public void getDoubtList(final DoubtView view, String userId, String courseId) {
        if (!isOnline()) {
            view.showDoubtList(new ArrayList<>());
            return;
        }
        // onRetry is called before sending, and showProgress is passed as loadList's onAnswer, so
        // it runs once any answer or failure arrives.
        view.onRetry();
        loadList(view, ApiClient.getInstance().getApi().getDoubtList("-1", userId, courseId), view::showProgress,
                DoubtListResponseModel::getData, null, list -> view.showDoubtList(list));
    }

    /** Posts a doubt; onDoubtEmpty tells the view it was posted. */
    public void addNewDoubt(final DoubtView view, AddDoubtModel doubt) {
        if (!isOnline()) {
            // Offline, nothing reaches the view: isOnline's toast is the only feedback, and no
            // progress has been started.
            return;
        }
        view.onRetry();
        // A refused post passes no onRefused, so the toast from failed is all the user sees. A
        // network failure toasts the exception message.
        post(view, ApiClient.getInstance().getApi().postDoubt(doubt.getDoubt(), doubt.getExamId(), doubt.getUserId(), doubt.getUserName(),
                doubt.getCourseId(), doubt.getTeacherId(), doubt.getImage(), doubt.getTeacherName(), doubt.getAudio(), "0"),
                view::showProgress, body -> {
                    Toast.makeText(getApplication(), body.getMessage(), Toast.LENGTH_SHORT).show();
                    view.onDoubtEmpty();
                }, null, t -> Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show());
    }

    /** Deletes a doubt; setDoubtRefreshing(false) follows a deletion, (true) a failed one. */
    public void removeDoubt(final DoubtView view, String doubtId) {
        if (!isOnline()) {
            // Every outcome that did not delete ends in setDoubtRefreshing(true): offline here,
            // and a refused answer or a failed request below.
            view.setDoubtRefreshing(true);
            return;
        }
        post(view, ApiClient.getInstance().getApi().removeDoubt(doubtId), null, body -> view.setDoubtRefreshing(false),
                () -> view.setDoubtRefreshing(true), t -> {
                    Logger2.logError(t);
                    view.setDoubtRefreshing(true);
                });
    }

    /** The comments of a doubt. */
    public void getDoubtComments(final DoubtView view, String doubtId) {
        if (!isOnline()) {
            view.showDoubtComments(new ArrayList<>());
            return;
        }
        loadList(view, ApiClient.getInstance().getApi().getDoubtComments("-1", doubtId), null, DoubtCommentResponseModel::getData, null,
                list -> view.showDoubtComments(list));
    }

    /** Posts a comment on a doubt; onDoubtEmpty tells the view it was posted. */
    public void addNewDoubtComment(final DoubtView view, AddDoubtCommentModel comment) {
        if (!isOnline()) {
            return;
        }
        view.onRetry();
        post(view, ApiClient.getInstance().getApi().postDoubtComment(comment.getDoubtId(), comment.getComment(), comment.getUserId(),
                comment.getUserName(), comment.getImage(), comment.getAudio()), view::showProgress, body -> view.onDoubtEmpty(), null,
                t -> Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show());
    }

    /** Deletes a comment; setDoubtRefreshing(true) follows a deletion. */
    public void removeDoubtComment(final DoubtView view, String commentId) {
        if (!isOnline()) {
            return;
        }
        // Unlike removeDoubt, only an accepted deletion reaches the view. An offline, refused or
        // failed deletion leaves it unchanged, and a failure is only logged.
        post(view, ApiClient.getInstance().getApi().removeDoubtComment(commentId), null, body -> view.setDoubtRefreshing(true), null,
                Logger2::logError);
    }

    /**
     * Stores the picked audio (read from inputStream, closed afterwards) in the app's upload folder,
     * under the course's folder when there is one, and hands its address to showDoubtMessage, which
     * posts the doubt or comment with it.
     */
    public void uploadAudio(final DoubtView view, String courseId, InputStream inputStream) {
        // Example: courseId "12" gives filesDir/uploads/doubts/12, while an empty or null course
        // id gives filesDir/uploads/doubts.
        File folder = new File(new File(getApplication().getFilesDir(), "uploads"),
                AppUtils.isNullOrEmpty(courseId) ? "doubts" : "doubts/" + courseId);
        // Each upload gets its own name from the current time in milliseconds.
        File file = new File(folder, "audio_" + System.currentTimeMillis());
        try {
            ImageHelperViewModel.store(inputStream, folder, file);
        } catch (IOException e) {
            Logger2.logError(e);
            // On an error the view is not called, so no doubt or comment gets posted with a file
            // that was not written.
            Toast.makeText(getApplication(), R.string.j43_upload_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The address handed on is a file URI of the stored copy, not of the picked source.
        view.showDoubtMessage(Uri.fromFile(file).toString());
    }

    /**
     * Shows the no-connection toast itself, so callers just return when offline.
     */
    private boolean isOnline() {
        if (AppUtils.isNetworkAvailable(getApplication())) {
            return true;
        }
        Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        return false;
    }

    private static boolean succeeded(Response<CustomResponse> response) {
        // Both the HTTP status and the body's own status must be good: an HTTP 200 whose body has
        // status 400 counts as refused. The null check guards the getStatus call.
        return response.isSuccessful() && response.body() != null && response.body().getStatus() == 200;
    }

    /** A refused session signs the user out (the views' hideProgress). */
    private void expired(DoubtView view, Response<?> response) {
        // Only 401 acts here. Any other code leaves the view as it is, so callers must show other
        // errors themselves.
        if (response.code() == 401) {
            Toast.makeText(getApplication(), R.string.session_timeout, Toast.LENGTH_SHORT).show();
            view.hideProgress();
        }
    }

    /**
     * Loads a list for view; onAnswer (may be null) runs first on any outcome. The list of a
     * successful answer goes to onData (may be null) and a copy of it to show; otherwise (a 401
     * signs the user out first) and on a failure (logged) show gets an empty list.
     */
    private <T, D> void loadList(final DoubtView view, Call<T> call, final Runnable onAnswer, final Function<T, List<D>> data,
                                 final Consumer<List<D>> onData, final Consumer<List<D>> show) {
        // On Android, Retrofit delivers these callbacks on the main thread by default, so the view
        // is called from them directly.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (onAnswer != null) {
                    onAnswer.run();
                }
                // Retrofit's body() is null for a non-2xx answer. So list is null for HTTP errors,
                // for an empty body, or when data returns null. An empty list from the server
                // still counts as success.
                List<D> list = response.isSuccessful() && response.body() != null ? data.apply(response.body()) : null;
                if (list != null) {
                    if (onData != null) {
                        onData.accept(list);
                    }
                    // The view gets a fresh ArrayList, so changes it makes never reach the list
                    // that onData kept or serialised.
                    show.accept(new ArrayList<>(list));
                } else {
                    // expired is called for every answer without a list but only acts on 401. For
                    // example, a 500 just yields an empty list.
                    expired(view, response);
                    show.accept(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (onAnswer != null) {
                    onAnswer.run();
                }
                Logger2.logError(t);
                // A network failure skips the 401 check, since there is no response code.
                show.accept(new ArrayList<>());
            }
        });
    }

    /**
     * Posts for view; onAnswer (may be null) runs first on any outcome. An accepted post runs
     * onDone; a refused one is shown (a 401 signs the user out) and then runs onRefused (may be
     * null); a failed request runs onFailure.
     */
    private void post(final DoubtView view, Call<CustomResponse> call, final Runnable onAnswer, final Consumer<CustomResponse> onDone,
                      final Runnable onRefused, final Consumer<Throwable> onFailure) {
        // onDone and onFailure are called without null checks, so callers must always pass them;
        // onAnswer and onRefused may be null.
        call.enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                if (onAnswer != null) {
                    onAnswer.run();
                }
                if (succeeded(response)) {
                    onDone.accept(response.body());
                } else {
                    // failed shows its message before onRefused runs, so a view callback made
                    // there comes after the toast.
                    failed(view, response);
                    if (onRefused != null) {
                        onRefused.run();
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                if (onAnswer != null) {
                    onAnswer.run();
                }
                onFailure.accept(t);
            }
        });
    }

    private void failed(DoubtView view, Response<CustomResponse> response) {
        // The 401 branch hands off to expired, which checks the code again and signs the user out.
        if (response.code() == 401) {
            expired(view, response);
        } else if (response.body() != null && !AppUtils.isNullOrEmpty(response.body().getMessage())) {
            Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplication(), response.message(), Toast.LENGTH_SHORT).show();
        }
    }
}
