/*
 * Holds four untyped slots and a kind, used in three ways depending on the constructor. The slots
 * can be view bindings for dialog and list layouts, string arguments plus a FirebaseInstanceId for
 * fetchInstanceId, or four Providers that get resolves into a JobInfoScheduler. inflate builds the
 * kind 3 view form from a layout and fails at once when a required child is absent. Each method
 * casts the slots, so calling it on an instance built for another use throws ClassCastException.
 */
package app.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.iid.FirebaseInstanceId;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

import com.google.android.gms.tasks.Task;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import javax.inject.Provider;
import jobs.JobsCategoryBinding;
import app.logging.Logger2;
import rpc.RequestClient;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import app.util.ViewFinder;

public final class ReportVideoBinding implements Provider {
    /**
     * 3 and 2 are fixed by the view constructors. The other two constructors take any value, so
     * kind does not identify the use.
     */
    public final int kind;
    public final Object root;
    public final Object title;
    public final Object submitButton;
    public final Object subtitle;

    /**
     * Caller-chosen kind. The third argument, of any type, becomes submitButton and the TextView
     * becomes subtitle.
     */
    public ReportVideoBinding(ViewGroup root, View title, Object reportVideo, TextView videoDescription,int i) {
        kind = i;
        this.root = root;
        this.title = title;
        submitButton = reportVideo;
        subtitle = videoDescription;

    }

    /**
     * Inflates without a parent and looks up the three required children in order. id always names
     * the view currently being searched, so the exception reports the first one missing: for
     * example report_video when only report_user was found. The first TextView becomes subtitle
     * and the second becomes title, through the kind 3 constructor.
     */
    public static ReportVideoBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_report_video, null, false);
        int id = R.id.report_user;
        TextView textView = (TextView) ViewFinder.find(inflate, R.id.report_user);
        if (textView != null) {
            id = R.id.report_video;
            TextView textView2 = (TextView) ViewFinder.find(inflate, R.id.report_video);
            if (textView2 != null) {
                id = R.id.submit;
                Button button = (Button) ViewFinder.find(inflate, R.id.submit);
                if (button != null) {
                    return new ReportVideoBinding((LinearLayout) inflate, textView, textView2, button);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Casts root to LinearLayout for every kind. It succeeds for kinds 3 and 2, and for the other
     * constructors only when root was given a LinearLayout.
     */
    public final LinearLayout getRootLayout() {
        switch (this.kind) {
            case 0:
                return (LinearLayout) this.root;
            case 1:
                return (LinearLayout) this.root;
            case 3:
                return (LinearLayout) this.root;
            case 4:
                return (LinearLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Needs root to be a FirebaseInstanceId and the other three slots to be Strings. Sends title,
     * subtitle and submit text with an empty Bundle, passes the reply through handleResponse, then
     * continues on the client's executor with a JobsCategoryBinding built from the same strings in
     * the order subtitle, submit, title.
     */
    public final Task fetchInstanceId() {
        String subtitleText = (String) subtitle;
        String titleText = (String) title;
        String submitText = (String) submitButton;
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) root;
        RequestClient requestClient = new RequestClient(firebaseInstanceId);
        Objects.requireNonNull(requestClient);
        return requestClient.handleResponse(requestClient.sendRequest(titleText, subtitleText, submitText, new Bundle())).continueWith(requestClient.executor, new JobsCategoryBinding(firebaseInstanceId, subtitleText, submitText, titleText, 5));
    }

    @Override
     public final Object get() {
        Context context = (Context) ((Provider) this.root).get();
        EventStore configHolder = (EventStore) ((Provider) this.title).get();
        SchedulerConfig sessionStore = (SchedulerConfig) ((Provider) this.subtitle).get();
        Logger2 logger2 = (Logger2) ((Provider) this.submitButton).get();
        return new JobInfoScheduler(context, configHolder, sessionStore);
    }

    /**
     * Generic form used for the Provider and instance-ID roles. Its third and fourth parameters
     * swap roles compared with the ViewGroup constructor.
     */
    public ReportVideoBinding(Object root, Object title, Object subtitle, Object submitButton, int i) {
        kind = i;
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.submitButton = submitButton;
    }

    /**
     * Kind 3, as built by inflate; subtitle comes before title in the argument list.
     */
    public ReportVideoBinding(LinearLayout root, TextView subtitle, TextView title, Button submitButton) {
        kind = 3;
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
        this.submitButton = submitButton;
    }

    /**
     * Kind 2: the RelativeLayout is title, the SwipeRefreshLayout is subtitle and the RecyclerView
     * is submitButton.
     */
    public ReportVideoBinding(RelativeLayout title, LinearLayout root, SwipeRefreshLayout subtitle, RecyclerView submitButton) {
        kind = 2;
        this.title = title;
        this.root = root;
        this.subtitle = subtitle;
        this.submitButton = submitButton;
    }
}
