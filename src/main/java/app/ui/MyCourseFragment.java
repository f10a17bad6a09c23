/*
 * Lists the user's courses with pull-to-refresh, switching between the course list, a no-course
 * layout and a no-network layout. classNumber picks the source. At -1, the no-argument default, it
 * uses fetchMyCourses and the view model's cached getMyCourse list. Any other value uses
 * fetchMyCoursesByClass. The view model reports back through the CourseSelectView methods, with
 * this fragment passed as self. onViewCreated creates viewModel, which onResume reads, so the view
 * must exist before resume.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import app.adapter.SearchCourseAdapter;
import app.callback.ActionDispatcher;
import app.callback.ActionDispatcher2;
import app.listeners.ActionClickListener3;
import app.ui.callback.CourseSelectView;
import app.ui2.AppUtils;

public class MyCourseFragment extends BaseCourseFragment
        implements CourseSelectView {

    public static final int NO_CLASS_NUMBER = 0;

    public RecyclerView courseList;
    public LinearLayout noNetworkLayout;
    public LinearLayout noCourseLayout;
    public TextView browseCourse;
    public MyCourseFragment self;
    public CourseViewModel viewModel;
    public SearchCourseAdapter courseAdapter;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * -1 means no class filter; it selects the unfiltered fetch and the re-display on resume.
     */
    public int classNumber = -1;

    public MyCourseFragment() {
    }

    /**
     * The value is kept only in this field and is not written to the arguments bundle.
     */
    public MyCourseFragment(final int classNumber) {
        this.classNumber = classNumber;
    }


    @Override
    public void showSelectedCourse(final CourseModel course) {
        viewModel.setSelectedCourse(course);
    }

    /**
     * Stops the refresh spinner and shows only the no-network layout.
     */
    @Override
    public void onPaidCoursesEmpty() {
        swipeRefresh.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noCourseLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void showCourseOptions(final List<CourseModel> courses) {

    }

    /**
     * A new adapter and layout manager are built on every call; an empty list shows the no-course
     * layout, and a null list throws on size().
     */
    @Override
    public void showSelectableCourses(final List<CourseModel> course) {
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        if (course.size() > 0) {
            courseList.setVisibility(View.VISIBLE);
            noCourseLayout.setVisibility(View.GONE);
            courseAdapter = new SearchCourseAdapter(getActivity(), course);
            courseList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            courseList.setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
        } else {
            noCourseLayout.setVisibility(View.VISIBLE);
            courseList.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the host is MainActivity; for any other host it does nothing.
     */
    @Override
    public void hideSelectProgress() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).I4();
        }
    }

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_my_course, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The saved SELECTED_STUDYPASS preference is removed on every resume.
        AppUtils.getSharedPreferences(context).edit().remove("SELECTED_STUDYPASS").apply();
        cm.a_2.b("MyCourseFragment");
        // Only the unfiltered mode redraws the cached list on resume; class mode relies on its
        // fetch callbacks.
        if (classNumber == -1 ) {
            showSelectableCourses(viewModel.getMyCourse());
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.self = this;
        courseList = view.findViewById(R.id.course_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        swipeRefresh = view.findViewById(R.id.course_swipe_refresh);
        noCourseLayout = view.findViewById(R.id.no_course_layout);
        browseCourse = view.findViewById(R.id.browse_course);
        // Scoped to this fragment, so the same CourseViewModel instance is reused for as long as
        // the fragment is alive.
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        browseCourse.setOnClickListener(new ActionClickListener3(this, 22));
        // The fetch call and the refresh dispatcher both depend on whether a class number was
        // supplied.
        if (classNumber != -1) {
            cm.a_2.b("MyCourseFragment: Class Number. %s", classNumber);
            viewModel.fetchMyCoursesByClass(classNumber, self);
            swipeRefresh.setOnRefreshListener(new ActionDispatcher2(this, 22));
        } else {
            viewModel.fetchMyCourses(self);
            // Shows the currently cached list right away; fresh results arrive later through the
            // callback methods.
            showSelectableCourses(viewModel.getMyCourse());
            swipeRefresh.setOnRefreshListener(new ActionDispatcher(this, 20));
        }
    }
}
