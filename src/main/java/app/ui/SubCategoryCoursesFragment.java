/*
 * Lists the courses of one exam category and subcategory. The courses CourseViewModel already
 * holds are filtered and shown as soon as the view exists. A pull to refresh asks the view model
 * to fetch all courses again, and the answer comes back through the CourseSelectView methods.
 * Every path that ends a load stops the refresh spinner. Choosing a course only hands it to the
 * view model.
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
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CourseAdapter3;
import app.ui.callback.CourseSelectView;
import app.ui2.AppUtils;

/**
 * The courses of one subcategory of an exam category (the "category" and "sub_category"
 * arguments), pulled down to refresh.
 */
public class SubCategoryCoursesFragment extends BaseCourseFragment implements CourseSelectView {
    public CourseViewModel viewModel;
    public String category;
    public String subCategory;
    public RecyclerView courseList;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_courses_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Missing arguments become empty strings, which the filter treats as matching every
        // course.
        category = getArguments() == null ? "" : getArguments().getString("category", "");
        subCategory = getArguments() == null ? "" : getArguments().getString("sub_category", "");
        courseList = view.findViewById(R.id.all_courses_list);
        refreshLayout = view.findViewById(R.id.all_courses_refresh);
        emptyView = view.findViewById(R.id.all_courses_empty);
        courseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first list comes from the view model's getAllCourse; fetchAllCourses runs only when
        // the user pulls down.
        showSelectableCourses(viewModel.getAllCourse());
        refreshLayout.setOnRefreshListener(() -> viewModel.fetchAllCourses(this));
    }

    /** Shows the given courses of this fragment's category and subcategory. */
    @Override
    public void showSelectableCourses(List<CourseModel> courses) {
        // Ignores an answer that arrives before onViewCreated has found the views or while the
        // fragment has no activity.
        if (refreshLayout == null || getActivity() == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        List<CourseModel> shown = new ArrayList<>();
        for (CourseModel course : courses) {
            // An empty category or subcategory keeps every course, and so does a subcategory of
            // "all" in any letter case. Example: with category "A" and subcategory "ALL", each
            // course whose exam category matches "A" is kept, whatever its subcategory.
            boolean inCategory = AppUtils.isNullOrEmpty(category) || AppUtils.matchesCategory(course.getExamCategory(), category);
            boolean inSubCategory = AppUtils.isNullOrEmpty(subCategory) || "all".equalsIgnoreCase(subCategory)
                    || AppUtils.matchesCategory(course.getSubCategory(), subCategory);
            if (inCategory && inSubCategory) {
                shown.add(course);
            }
        }
        // The empty view follows the filtered list, so courses that exist but match nothing still
        // show it.
        emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        courseList.setAdapter(new CourseAdapter3(getActivity(), this, shown, false));
    }

    @Override
    public void showCourseOptions(List<CourseModel> courses) {
        // Course options go through the same filter as the selectable courses.
        showSelectableCourses(courses);
    }

    @Override
    public void onPaidCoursesEmpty() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void hideSelectProgress() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showSelectedCourse(CourseModel course) {
        // Only stores the choice in the view model; this fragment opens nothing itself.
        viewModel.setSelectedCourse(course);
    }
}
