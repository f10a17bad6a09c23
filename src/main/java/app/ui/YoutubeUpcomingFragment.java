/*
 * Lists the classes for one exam, fetched from the server with Retrofit, in a list the user can
 * pull to refresh. onCreateView reads the "examid" argument, onViewCreated binds the views and
 * starts the first fetch, and every swipe repeats it. fetchClasses moves one set of views between
 * loading, list, no data, server error and no internet states. The response callback draws the
 * list with a FreeClassAdapter or shows the matching message.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassResponse;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.FreeClassAdapter;
import app.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.List;
import app.ui2.AppUtils;

public class YoutubeUpcomingFragment extends BaseCourseFragment {

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TextView noInternetText;
    public TextView noDataText;
    public RelativeLayout noDataLayout;

    /**
     * Replaced by the response data on each successful non-empty fetch.
     */
    public List<FreeClassModel> classList;
    public FragmentActivity activity;
    public FreeClassAdapter adapter;
    /**
     * Set in onAttach and cleared in onDetach; onViewCreated and fetchClasses read it, so they
     * must run while the fragment is attached.
     */
    public Context context;
    public Resources resources;
    public static final int DEFAULT_START = 0;
    public String examId;

    public YoutubeUpcomingFragment(){
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle;
        bundle = getArguments();
        // getArguments() returns null when no arguments were set, and getString then throws; the
        // value is sent later as the examid request parameter.
        examId = bundle.getString("examid");

        return inflater.inflate(R.layout.youtube_upcoming_fragment, container, false);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Taken once here and used for every message text, including those set later in the
        // network callback.
        resources = context.getResources();
        noDataLayout = view.findViewById(R.id.no_data_layout);
        recyclerView = view.findViewById(R.id.eBook_rcv);
        recyclerView.setHasFixedSize(true);
        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefresh = view.findViewById(R.id.ebookRefresh);
        fetchClasses();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchClasses();
            }
        });
    }

    public final void fetchClasses() {
        context.getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        // With no network, no request is sent and only the no-internet text is shown.
        if (AppUtils.isNetworkAvailable(context)) {
            // Loading state: the spinner runs and noDataText shows the please-wait text until a
            // callback replaces it.
            swipeRefresh.setRefreshing(true);
            noDataText.setText(resources.getString(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            // The request sends start "-1", type "2" and the exam id, all as strings.
            params.put("start", "-1");
            params.put("type", "2");
            params.put("examid", examId);
            // enqueue sends the call asynchronously; on Android, Retrofit delivers both callbacks
            // on the main thread, so they can change the views directly.
            ApiClient.getInstance().getApi().getYoutubeClassesByExamType(params).enqueue(new Callback<YoutubeClassResponse>() {
                @Override
                public void onFailure(Call<YoutubeClassResponse> call, Throwable t) {
                    // Runs when no HTTP response was obtained, such as on a network or conversion
                    // error.
                    swipeRefresh.setRefreshing(false);
                    noDataText.setText(resources.getString(R.string.server_not_responding));
                    noDataText.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noInternetText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<YoutubeClassResponse> call, Response<YoutubeClassResponse> response) {
                    if (response.isSuccessful()) {
                        // A null or empty data list falls to the no-data message rather than
                        // showing an empty list.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            classList = response.body().getData();
                            // A new adapter is built on every successful fetch, so a refresh
                            // replaces the list instead of appending to it.
                            adapter = new FreeClassAdapter(getActivity(), 2, classList);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            noDataText.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            noInternetText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataText.setText(resources.getString(R.string.no_data_available));
                            noDataText.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            noInternetText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else if (401 == response.code()) {
                        android.support.v4.media.c_2.p(activity, R.string.session_timeout, activity, 0);
                        hideProgress();
                    } else {
                        noDataText.setText(resources.getString(R.string.no_response_from_server));
                        noDataText.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        noInternetText.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    // Runs after every response branch, ending the refresh spinner.
                    swipeRefresh.setRefreshing(false);
                }
            });
        } else {
            // A swipe turns the spinner on by itself, so it is stopped here when no request is
            // sent.
            swipeRefresh.setRefreshing(false);
            noInternetText.setText(resources.getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
