/*
 * Shows a course list with pull-to-refresh. Its source is chosen once in onViewCreated, in this
 * order of priority: a class id, then a picked study pass, then the subscription flag, else all
 * courses. Every source ends in showSelectableCourses, either through LiveData or through the
 * CourseSelectView callbacks this fragment passes to the view model. Each path also sets what a
 * pull-down does. The class id survives recreation through the saved state.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.List;

import app.adapter.CourseAdapter3;
import app.callback.ActionDispatcher;
import app.callback.ActionDispatcher2;
import app.listeners.MultiCallbackHandler;
import app.ui.callback.CourseSelectView;
import app.ui2.AppUtils;

/**
 * Every course, as a list to pull down to refresh: the courses of one class (exam) when made for
 * one, the picked study pass's courses when one is picked, the subscription courses when the
 * "course_subscription" argument is set, else the whole catalogue.
 */
public class AllCoursesFragment extends BaseCourseFragment implements CourseSelectView {
    public CourseViewModel viewModel;
    public AllCoursesFragment self;
    public CourseSelectView fetchListener;
    /** The course (study pass teacher) whose courses are listed, when one is. */
    public CourseModel selectedCourse;
    /**
     * -1 means no class. Only the class constructor or a restored state sets another value.
     */
    public int classId = -1;
    public String categoryName = "";
    public RecyclerView courseList;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;

    public AllCoursesFragment() {
    }

    /** The courses of one class (exam). */
    public AllCoursesFragment(int classId) {
        this.classId = classId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_courses_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the class after recreation. The framework rebuilds the fragment with the
            // no-argument constructor, so without this classId would be -1 again.
            classId = savedInstanceState.getInt("class_id", classId);
        }
        self = this;
        fetchListener = this;
        // Scoped to this fragment, so the view model lives through a rotation and ends with the
        // fragment.
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseList = view.findViewById(R.id.all_courses_list);
        refreshLayout = view.findViewById(R.id.all_courses_refresh);
        emptyView = view.findViewById(R.id.all_courses_empty);
        courseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without a "category" argument, the name stays as initialized and is passed unchanged to
        // the class fetch.
        if (getArguments() != null && getArguments().getString("category") != null) {
            categoryName = getArguments().getString("category");
        }
        StudyPassDataModel studyPass = AppUtils.getStudyPassData();
        if (classId != -1) {
            // Observed with the view's lifecycle owner, so the observer goes away with the view
            // and is not added twice when the view is rebuilt.
            viewModel.classCourses.observe(getViewLifecycleOwner(), this::showSelectableCourses);
            viewModel.fetchAllCoursesByClass(classId, categoryName);
            refreshLayout.setOnRefreshListener(() -> viewModel.fetchAllCoursesByClass(classId, categoryName));
        } else if (studyPass != null) {
            selectedCourse = viewModel.getSelectedCourseModel();
            // Without a selected course, an empty teacher id is sent, and a refresh action is
            // attached only when a course is selected.
            String teacherId = selectedCourse == null ? "" : selectedCourse.getId();
            viewModel.fetchStackedCourses(fetchListener, studyPass.getApiUrl(), teacherId);
            if (selectedCourse != null) {
                // The refresh handler is built with this fragment and the same study pass URL as
                // the first fetch.
                refreshLayout.setOnRefreshListener(new MultiCallbackHandler(this, studyPass.getApiUrl(), 0));
            }
        } else if (getArguments() != null && getArguments().getBoolean("course_subscription", false)) {
            // Shows the view model's current list before fetching. The fetch then answers through
            // this fragment's CourseSelectView methods, which draw the list again.
            showSelectableCourses(viewModel.getSubscriptionCourses());
            viewModel.fetchSubscriptionCourses(self);
            // The action code 11 here and 8 below are passed to the dispatchers as they are.
            refreshLayout.setOnRefreshListener(new ActionDispatcher2(this, 11));
        } else {
            showSelectableCourses(viewModel.getAllCourse());
            viewModel.fetchAllCourses(self);
            refreshLayout.setOnRefreshListener(new ActionDispatcher(this, 8));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a fragment rebuilt with the no-argument constructor gets its class back in
        // onViewCreated.
        outState.putInt("class_id", classId);
    }

    @Override
    public void showSelectableCourses(List<CourseModel> courses) {
        // Drops results that arrive before the view is set up or after the fragment has left its
        // activity.
        if (refreshLayout == null || getActivity() == null) {
            return;
        }
        // Stops the spinner for every result, whether or not the user started the load by pulling.
        refreshLayout.setRefreshing(false);
        // A null or empty list shows the empty view, but the list still gets a new adapter below.
        emptyView.setVisibility(AppUtils.isNullOrEmpty(courses) ? View.VISIBLE : View.GONE);
        // A new adapter is made for each result and replaces the whole list, so the scroll
        // position starts over.
        courseList.setAdapter(new CourseAdapter3(getActivity(), this, courses, false));
    }

    @Override
    public void showCourseOptions(List<CourseModel> courses) {
        // Course options are shown exactly like the main list.
        showSelectableCourses(courses);
    }

    @Override
    public void onPaidCoursesEmpty() {
        // Unlike showSelectableCourses, there is no activity check here, and the list keeps
        // whatever adapter it already had.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSelectProgress() {
        if (refreshLayout != null) {
            // Only the spinner stops; the list and the empty view stay as they are.
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showSelectedCourse(CourseModel course) {
        // Only stores the choice in the view model. The study-pass branch of onViewCreated reads
        // it back through getSelectedCourseModel.
        viewModel.setSelectedCourse(course);
    }
}
