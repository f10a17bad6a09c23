/*
 * Shows one course's test series in a list, with an empty layout when there are none. onCreateView
 * builds the list and adapter; onViewCreated reads the arguments and starts the fetch, whose
 * result comes back through showTestSeriesCourses or onTestSeriesCourseEmpty. Both stop the
 * refresh spinner and replace the adapter's items in place.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseTestSeriesAdapter;
import app.ui.callback.TestSeriesCourseView;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.List;

/**
 * The test series of one course (the "courseid" and "courseName" arguments); pulling down loads
 * them again (devmenu.h_2 case 14) and a series opens with its tests.
 */
public class CourseTestSeriesFragment extends BaseFragment implements TestSeriesCourseView,
        CourseTestSeriesAdapter.CourseSeriesListener {
    public TestSeriesViewModel viewModel;
    public String courseId;
    public String courseName;
    public CourseTestSeriesAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public View emptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_series, container, false);
        swipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);
        emptyLayout = view.findViewById(R.id.no_test_series_layout);
        RecyclerView list = view.findViewById(R.id.test_series_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseTestSeriesAdapter(this, this);
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // Defaults: a missing course id becomes "-1" and a missing name an empty string, both
        // still sent to the fetch.
        courseId = getArguments() == null ? "-1" : getArguments().getString("courseid", "-1");
        courseName = getArguments() == null ? "" : getArguments().getString("courseName", "");
        swipeRefresh.setOnRefreshListener(new com.amplifyframework.devmenu.h_2(this, 14));
        viewModel.fetchTestSeriesByCourseID(this, courseId, courseName);
    }

    @Override
    public void showTestSeriesCourses(List<CourseTestSeriesDataModel> courses) {
        // Both result paths stop the spinner, whether the load came from a pull or from
        // onViewCreated.
        swipeRefresh.setRefreshing(false);
        emptyLayout.setVisibility(View.GONE);
        // The adapter's list is emptied and refilled in place, so each load replaces the shown
        // series entirely.
        adapter.items.clear();
        adapter.items.addAll(courses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTestSeriesCourseEmpty() {
        swipeRefresh.setRefreshing(false);
        // Old rows are cleared too, so a refresh that finds nothing shows no stale series behind
        // the empty layout.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /** The series opens by its id with its tests. */
    @Override
    public void onCourseSelected(CourseTestSeriesDataModel courseTestSeriesDataModel) {
        // Only the id travels, under the extra "id".
        startActivity(new Intent(requireContext(), SliderTestSeriesActivity.class).putExtra("id", courseTestSeriesDataModel.getId()));
    }
}
