/*
 * Shows the upcoming live classes of one course in a list with pull-to-refresh. The course id
 * comes from the fragment arguments in onCreateView. onViewCreated looks up the views and then
 * runs loadLiveCourses, which checks connectivity and posts the id to the upcoming-classes API.
 * When the callback arrives, it switches between the list, a no-data view and a no-network view,
 * and each successful load builds a new adapter from the returned list. All view fields must be
 * set before loadLiveCourses runs, because it and its callback use them without checks.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ui2.AppUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.UpcomingLiveAdapter;
import app.api.ApiClient;

import com.tornevo.core.model.LiveMyCourseResponse;
import com.tornevo.core.model.LiveVideoModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveCoursesFragment extends BaseCourseFragment {
    public static final int INITIAL_STATE = 0;
    public UpcomingLiveAdapter adapter;
    public FragmentActivity activity;
    public String courseId;
    public List<LiveVideoModel> liveVideos;
    public RelativeLayout noDataLayout;
    public LinearLayout noNetworkLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Visibility codes follow Android's View constants, where 0 is VISIBLE and 8 is GONE. Each
     * branch below shows exactly one of the three content views.
     */
    public final void loadLiveCourses() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            this.refreshLayout.setRefreshing(true);
            this.recyclerView.setVisibility(8);
            this.noNetworkLayout.setVisibility(8);
            // While the request runs, the no-data view is the visible one and the list stays
            // hidden until results arrive.
            this.noDataLayout.setVisibility(0);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("start", "-1");
            hashMap.put("courseid", this.courseId);
            // The call is queued, so this method returns at once. Retrofit later delivers the
            // callback on the Android main thread, where it updates the views.
            ApiClient.getInstance().getApi().getUpcomingCourseClasses(hashMap).enqueue(new Callback<LiveMyCourseResponse>() {
                @Override
                public void onFailure(Call<LiveMyCourseResponse> call, Throwable th2) {
                    LiveCoursesFragment.this.refreshLayout.setRefreshing(false);
                    LiveCoursesFragment.this.noNetworkLayout.setVisibility(0);
                    LiveCoursesFragment.this.noDataLayout.setVisibility(8);
                    LiveCoursesFragment.this.recyclerView.setVisibility(8);
                }

                @Override
                public void onResponse(Call<LiveMyCourseResponse> call, Response<LiveMyCourseResponse> response) {
                    if (!response.isSuccessful()) {
                        // HTTP 401 is handled apart from other errors: the content views keep
                        // their loading state and hideProgress runs. The spinner still stops
                        // below.
                        if (401 == response.code()) {
                            FragmentActivity fragmentActivity = LiveCoursesFragment.this.activity;
                            android.support.v4.media.c_2.p(fragmentActivity, R.string.session_timeout, fragmentActivity, 0);
                            LiveCoursesFragment.this.hideProgress();
                        } else {
                            LiveCoursesFragment.this.noDataLayout.setVisibility(0);
                            LiveCoursesFragment.this.noNetworkLayout.setVisibility(8);
                            LiveCoursesFragment.this.recyclerView.setVisibility(8);
                        }
                    } else if (response.body().getData().size() > 0) {
                        LiveCoursesFragment.this.liveVideos = response.body().getData();
                        LiveCoursesFragment liveCoursesFragment = LiveCoursesFragment.this;
                        liveCoursesFragment.adapter = new UpcomingLiveAdapter(liveCoursesFragment.getActivity(), LiveCoursesFragment.this.liveVideos);
                        LiveCoursesFragment liveCoursesFragment2 = LiveCoursesFragment.this;
                        liveCoursesFragment2.recyclerView.setAdapter(liveCoursesFragment2.adapter);
                        LiveCoursesFragment.this.adapter.notifyDataSetChanged();
                        LiveCoursesFragment.this.noNetworkLayout.setVisibility(8);
                        LiveCoursesFragment.this.noDataLayout.setVisibility(8);
                        LiveCoursesFragment.this.recyclerView.setVisibility(0);
                    } else {
                        LiveCoursesFragment.this.noDataLayout.setVisibility(0);
                        LiveCoursesFragment.this.noNetworkLayout.setVisibility(8);
                        LiveCoursesFragment.this.recyclerView.setVisibility(8);
                    }
                    // Runs after every branch of a received response, including 401, so the
                    // refresh indicator never stays on once the server answers.
                    LiveCoursesFragment.this.refreshLayout.setRefreshing(false);
                }
            });
            return;
        }
        // Without a network, no request is made and the no-network view is shown at once.
        this.refreshLayout.setRefreshing(false);
        this.noDataLayout.setVisibility(8);
        this.noNetworkLayout.setVisibility(0);
        this.recyclerView.setVisibility(8);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The fragment must be created with arguments holding "courseid". Without any arguments
        // this line throws.
        this.courseId = getArguments().getString("courseid");
        return layoutInflater.inflate(R.layout.upcomingmycoursefragment, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        // The later lookup of R.id.no_data overwrites this field, so that view is the one the
        // loader toggles.
        this.noDataLayout = (RelativeLayout) view.findViewById(R.id.no_data_layout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.eBook_rcv);
        this.recyclerView = recyclerView;
        recyclerView.setHasFixedSize(true);
        this.noNetworkLayout = (LinearLayout) view.findViewById(R.id.no_network_layout);
        this.noDataLayout = (RelativeLayout) view.findViewById(R.id.no_data);
        // The layout manager is attached before the first load, so the adapter set in the callback
        // can lay out its items.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ebookRefresh);
        // The first load runs as soon as the views are bound, and pull-to-refresh is wired just
        // after it.
        loadLiveCourses();
        this.refreshLayout.setOnRefreshListener(new app.callback.AudioResultCallback(this, 29));
    }
}
