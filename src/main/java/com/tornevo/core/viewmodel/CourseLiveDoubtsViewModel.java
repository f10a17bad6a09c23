/*
 * Drives the live-doubt screens. REST requests load the exam, its subjects and topics and the
 * user's video doubts, post a doubt and rate a teacher, and a realtime database listener follows
 * one posted doubt. Most reads use ApiViewModel.load; posting and rating enqueue their own
 * callbacks to toast server messages and route 401 through sessionExpired. Results reach the
 * screen through LiveDoubtView callbacks or the userDoubts and posted LiveData. The overridden
 * isOnline toasts when offline, so every method that calls it gives that feedback. The single
 * listener lives in doubtRef and doubtListener.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AskCourseLiveDoubtModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.FirebaseLiveDoubtModel;
import com.tornevo.core.model.VideoDoubtUserDataModel;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.callback.BaseView;
import app.ui.callback.LiveDoubtView;
import app.ui2.LoginSessionPrefs;
import qd.DataSnapshot;
import qd.DatabaseError;
import qd.DatabaseReference;
import qd.FirebaseDatabase;
import qd.ValueEventListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Photo doubts sent to the course's teachers: the exam, its subjects and topics, posting a doubt,
 * the teacher's answer to a live doubt as the chat service brings it, the user's video doubts and
 * rating the teacher who answered one.
 */
public class CourseLiveDoubtsViewModel extends ApiViewModel {

    public final LoginSessionPrefs loginSession;
    /** The user's video doubts; an empty list when there are none or they could not be loaded. */
    public final MutableLiveData<List<VideoDoubtUserDataModel>> userDoubts = new MutableLiveData<>();
    /** Whether the doubt posted last reached the server. */
    public final MutableLiveData<Boolean> posted = new MutableLiveData<>();
    /**
     * The followed node, or null when nothing is followed; always set and cleared together with
     * doubtListener.
     */
    public DatabaseReference doubtRef;
    /**
     * Kept so the same listener object can be removed from doubtRef.
     */
    public ValueEventListener doubtListener;

    public CourseLiveDoubtsViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** The exam live doubts are asked under. */
    public void getLiveDoubtExams(final LiveDoubtView view) {
        if (!isOnline()) {
            // Offline returns after isOnline's toast, and the loading state is left untouched.
            return;
        }
        view.setDoubtLoading(true);
        // The view is the session view, so a 401 toasts and hides progress. Any other refusal or
        // failure runs the null onEmpty, which becomes a no-op, so the view gets no callback.
        load(ApiClient.getInstance().getApi().getLiveDoubtExams(), () -> view.setDoubtLoading(false), view, body -> body.getData() != null,
                body -> view.showLiveDoubtData(body.getData()), null);
    }

    /** The subjects of an exam. */
    public void getLiveDoubtSubjects(final LiveDoubtView view, String examId) {
        if (!isOnline()) {
            // Offline, refused and failed requests all give the view an empty list, so the picker
            // is always filled.
            view.showDoubtSubjects(new ArrayList<>());
            return;
        }
        // The data is copied into a new list before it reaches the view.
        load(ApiClient.getInstance().getApi().getLiveDoubtSubjects(examId), null, null, body -> body.getData() != null,
                body -> view.showDoubtSubjects(new ArrayList<>(body.getData())), response -> {
                    // Only a 401 toasts and hides progress here; the empty list follows either
                    // way.
                    sessionExpired(response, view);
                    view.showDoubtSubjects(new ArrayList<>());
                }, t -> view.showDoubtSubjects(new ArrayList<>()));
    }

    /** The topics of a subject. */
    public void getLiveDoubtTopics(final LiveDoubtView view, String subjectId) {
        // Same paths as getLiveDoubtSubjects, for the topics of a subject.
        if (!isOnline()) {
            view.showDoubtTopics(new ArrayList<>());
            return;
        }
        load(ApiClient.getInstance().getApi().getLiveDoubtTopics(subjectId), null, null, body -> body.getData() != null,
                body -> view.showDoubtTopics(new ArrayList<>(body.getData())), response -> {
                    sessionExpired(response, view);
                    view.showDoubtTopics(new ArrayList<>());
                }, t -> view.showDoubtTopics(new ArrayList<>()));
    }

    /**
     * Sends a doubt to the teachers. setDoubtLoading(true) while it goes; the server's message is
     * shown and posted tells whether it was sent.
     */
    public void postLiveDoubt(final LiveDoubtView view, AskCourseLiveDoubtModel doubt) {
        if (!isOnline()) {
            return;
        }
        view.setDoubtLoading(true);
        // Gson turns the doubt model into a JSON object, one property per serialised field.
        JsonObject body = new Gson().toJsonTree(doubt).getAsJsonObject();
        ApiClient.getInstance().getApi().postLiveDoubt(body).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                view.setDoubtLoading(false);
                // Success needs a 2xx answer with status 200 in the body; posted is set true after
                // the server's message is toasted.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    posted.setValue(true);
                    return;
                }
                // A 401 goes through sessionExpired, which toasts and hides progress; other
                // refusals toast the body's message or the HTTP reason. posted ends false in both
                // cases.
                if (response.code() == 401) {
                    sessionExpired(response, view);
                } else {
                    Toast.makeText(getApplication(), response.body() != null ? response.body().getMessage() : response.message(),
                            Toast.LENGTH_SHORT).show();
                }
                posted.setValue(false);
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                // A failed request also clears the loading state and sets posted false, so
                // observers hear an outcome every time.
                view.setDoubtLoading(false);
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show();
                posted.setValue(false);
            }
        });
    }

    /**
     * Follows the live doubt stored at node (see FirebaseViewModel.setLiveDoubts): showFirebaseDoubt
     * gets it now and whenever the teacher's side changes it. Replaces the doubt followed before.
     */
    public void listenToLiveDoubt(final LiveDoubtView view, String node) {
        // Removes the previous listener first, so at most one doubt is followed at a time.
        stopListening();
        doubtRef = FirebaseDatabase.a().b().q("liveDoubts").q(node);
        // The returned listener is stored so stopListening can remove it.
        doubtListener = doubtRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                FirebaseLiveDoubtModel doubt = snapshot.f(FirebaseLiveDoubtModel.class);
                // A null model is not passed to the view.
                if (doubt != null) {
                    view.showFirebaseDoubt(doubt);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read is only logged; the view is not told.
                Logger2.log("Live doubt read cancelled: %s", error.message);
            }
        });
    }

    /** The user's video doubts, into userDoubts. */
    public void getUserLiveDoubts() {
        if (!isOnline()) {
            // Offline, refused and failed requests all set an empty list, so userDoubts always
            // gets a value.
            userDoubts.setValue(new ArrayList<>());
            return;
        }
        load(ApiClient.getInstance().getApi().getUserLiveDoubts(loginSession.getUserId()), null, null, body -> body.getData() != null,
                body -> userDoubts.setValue(body.getData()), response -> {
                    // A 401 only toasts here; there is no view whose progress could be hidden.
                    if (response.code() == 401) {
                        Toast.makeText(getApplication(), R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    }
                    userDoubts.setValue(new ArrayList<>());
                }, t -> userDoubts.setValue(new ArrayList<>()));
    }

    /** Rates (rating stars) the teacher who answered the video doubt doubtKey. */
    public void postTeacherRating(final BaseView view, String rating, String teacherId, String doubtKey) {
        if (!isOnline()) {
            return;
        }
        // rating is sent as the given string, with the user's id taken from the session.
        JsonObject body = new JsonObject();
        body.addProperty("user_id", loginSession.getUserId());
        body.addProperty("teacher_id", teacherId);
        body.addProperty("rating", rating);
        body.addProperty("doubt_key", doubtKey);
        // onRetry runs before the request, and showProgress runs when it ends, on both callbacks.
        view.onRetry();
        ApiClient.getInstance().getApi().postTeacherRating(body).enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                view.showProgress();
                // Any 2xx answer with a body counts as success; its status field is not checked.
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(getApplication(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 401) {
                    sessionExpired(response, view);
                } else {
                    Toast.makeText(getApplication(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                view.showProgress();
                Toast.makeText(getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void stopListening() {
        // With nothing followed it only resets both fields to null.
        if (doubtRef != null && doubtListener != null) {
            doubtRef.removeEventListener(doubtListener);
        }
        doubtRef = null;
        doubtListener = null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes the listener when the view model is cleared, so the view it holds is not called
        // after that.
        stopListening();
    }

    @Override
    boolean isOnline() {
        // Wraps the base check with a no_internet_connection toast, so each method here shows it
        // before returning early.
        if (super.isOnline()) {
            return true;
        }
        Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        return false;
    }
}
