/*
 * Shows the featured courses and a three-column grid of exam categories, both read from a
 * CourseViewModel scoped to this fragment. onViewCreated binds the views, reads the optional
 * "filter" argument in setupViewModel, asks the view model to fetch courses and categories, and
 * then renders the courses and cached categories the view model already holds. It passes this
 * fragment to the course fetch as the CourseSelectView callback. showSelectableCourses,
 * onPaidCoursesEmpty and hideSelectProgress switch between the lists and the no-network layout.
 * Category taps go to this fragment as the ExamCategoryListener.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.CourseAdapter4;
import app.adapter.ExamCategoryAdapter;
import app.ui.callback.CourseSelectView;
import app.ui2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseHomeFragment extends BaseCourseFragment implements CourseSelectView, ExamCategoryAdapter.ExamCategoryListener {

    public RecyclerView featuredRecycler;
    public RecyclerView categoryRecycler;
    public TextView featuredTitle;
    public CourseAdapter4 featuredAdapter;
    public LinearLayout noNetworkLayout;
    /**
     * Passed to each CourseAdapter4 built in showSelectableCourses; setupViewModel replaces it
     * with a fresh empty list.
     */
    public ArrayList<String> purchasedCourses = new ArrayList<>();
    public ArrayList<CourseCategoryItem> categoryItems = new ArrayList<>();
    /**
     * Set to this in setupViewModel and passed to CourseAdapter4 in two parameter slots, so
     * setupViewModel must run before showSelectableCourses.
     */
    public CourseHomeFragment homeFragment;
    public ExamCategoryAdapter categoryAdapter;
    public CourseViewModel viewModel;
    public List<CourseCategoryItem> courseCategories = new ArrayList<>();
    public Context context;
    /**
     * Empty by default; setupViewModel overwrites it with the "filter" argument when arguments are
     * present.
     */
    public String filter = "";
    /**
     * Only the one-argument constructor sets this, so a fragment the framework recreates through
     * the no-arg constructor has it null.
     */
    public CategoryTabsFragment callback3;

    public CourseHomeFragment(){}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_home_fragment_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        featuredRecycler = view.findViewById(R.id.featuredVideosRecycler);
        categoryRecycler = view.findViewById(R.id.examCategoryRecycler);
        featuredTitle = view.findViewById(R.id.featuredVideosText);
        TextView examCategoryTextView = view.findViewById(R.id.examCategoryText);

        featuredRecycler.setNestedScrollingEnabled(false);
        categoryRecycler.setNestedScrollingEnabled(false);

        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);

        // Must run first: it reads the filter used below and sets homeFragment, which
        // showSelectableCourses hands to the adapter.
        setupViewModel();
        viewModel.fetchAllCourses(this);
        viewModel.fetchCategories();
        // Draws from the view model's current course list right away rather than waiting on the
        // fetches above.
        showSelectableCourses(viewModel.getAllCourse());
        // Cleared because onViewCreated runs again each time the view is recreated for the same
        // fragment instance, which would otherwise add every category twice.
        categoryItems.clear();
        courseCategories = viewModel.getCourseCategoriesFromCache();
        // Keeps every cached category except "For All" and "My Courses", matched ignoring case.
        for (CourseCategoryItem category : courseCategories) {
            if (!category.getExamCategory().equalsIgnoreCase("For All") && !category.getExamCategory().equalsIgnoreCase("My Courses")) {
                categoryItems.add(category);
            }
        }

        if(!AppUtils.isNullOrEmpty(filter)) {
            // Categories whose name contains the filter text, case-insensitively
            ArrayList<CourseCategoryItem> filteredItems = new ArrayList<>();
            for (CourseCategoryItem category : categoryItems) {
                // Both sides are upper-cased, so filter "ssc" keeps a category named "SSC CGL" and
                // drops one named "Banking".
                if (category.getExamCategory().toUpperCase().contains(filter.toUpperCase())) {
                    filteredItems.add(category);
                }
            }
            categoryAdapter = new ExamCategoryAdapter(filteredItems, this);
        } else {
            // Categories that have at least one course
            ArrayList<CourseCategoryItem> filteredItems = new ArrayList<>();
            for (CourseCategoryItem category : categoryItems) {
                // Asks the view model for each category's courses; a category whose list is empty
                // is left out of the grid.
                if (!AppUtils.isEmptyList(viewModel.getCategoryCourses(category.getExamCategory()))) {
                    filteredItems.add(category);
                }
            }
            categoryAdapter = new ExamCategoryAdapter(filteredItems, this);
        }
        categoryRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        categoryRecycler.setAdapter(categoryAdapter);
    }

    public CourseHomeFragment(CategoryTabsFragment fragment3) {
        this.callback3 = fragment3;
    }

    private void setupViewModel() {
        // Uses the context stored in onAttach, which runs before onViewCreated.
        AppUtils.initContext(context);
        try {
            // If there are no arguments, getArguments() returns null, the call throws, and the
            // catch leaves filter at its current value.
            filter = getArguments().getString("filter");
        } catch (Exception e) {}
        homeFragment = this;
        purchasedCourses = new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the old host.
        this.context = null;
    }

    @Override
    public final void showSelectedCourse(CourseModel course) {
        viewModel.setSelectedCourse(course);
    }

    @Override
    public final void showSelectableCourses(List<CourseModel> courses) {
        // Only courses whose featured flag is exactly the string "1" qualify; "1".equals also
        // makes a null flag count as not featured.
        ArrayList<CourseModel> featuredCourses = new ArrayList<>();
        for (CourseModel course : courses) {
            if ("1".equals(course.getIsFeatured())) {
                featuredCourses.add(course);
            }
        }

        // The no-network layout is hidden only in this branch; when nothing is featured it keeps
        // whatever visibility it had.
        if (!featuredCourses.isEmpty()) {
            featuredTitle.setVisibility(View.VISIBLE);
            featuredRecycler.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            // The cast requires the host activity to be ExampurStyleCourseActivity; any other host
            // fails with ClassCastException.
            featuredAdapter = new CourseAdapter4((ExampurStyleCourseActivity) getActivity(), homeFragment, homeFragment, featuredCourses, purchasedCourses);
            androidx.appcompat.widget.b_2.i(1, false, featuredRecycler);
            featuredRecycler.setAdapter(featuredAdapter);
            featuredAdapter.notifyDataSetChanged();
        } else {
            featuredTitle.setVisibility(View.GONE);
            featuredRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showCourseOptions(List<CourseModel> courses) {

    }

    @Override
    public final void onPaidCoursesEmpty() {
        // Hides both lists and shows the no-network layout; a later call to showSelectableCourses
        // with featured courses shows the featured list again but leaves categoryRecycler hidden.
        featuredRecycler.setVisibility(View.GONE);
        categoryRecycler.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideSelectProgress() {
        // Only a MainActivity host has its progress hidden; other hosts are left unchanged.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).hideProgress();
        }
    }
}
