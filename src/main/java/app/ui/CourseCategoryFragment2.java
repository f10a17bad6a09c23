/*
 * Shows one course category either as a single embedded course list or as a tabbed pager of its
 * sub-categories. onViewCreated wires the pager, tabs and pull-to-refresh, then either fetches
 * every course, putting up the wait dialog first, or observes this category from the activity's
 * cached courses. showSubCategories then picks the layout from the sub-category list it is given:
 * the frame layout for exactly one real sub-category, otherwise the swipe layout with the pager.
 * The binding built in onCreateView is used by all these steps, so they rely on onCreateView
 * having run first.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SubCategoryPagerAdapter;
import app.callback.ActionDispatcher2;
import app.listeners.LiveDataObserver2;
import app.ui.binding.CourseCategoryBinding;
import app.ui.callback.CourseSelectView;
import app.ui2.AppUtils;
import app.navigation.FragmentNavigator;
import app.util.ViewFinder;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.SubCategoryType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;

public class CourseCategoryFragment2 extends BaseFragment implements CourseSelectView {

    /**
     * Hides BaseFragment's constant of the same name; the attach checks below compare against this
     * zero.
     */
    public static final int CONSTANT_UNUSED = 0;

    public String categoryName;
    public CourseViewModel viewModel;
    public CourseCategoryBinding binding;
    /**
     * Hides BaseFragment.activity; only showSubCategories assigns this one, so the two fields can
     * differ.
     */
    public FragmentActivity activity;

    /**
     * The category name is the key for the view model lookups and the sub-category fragment's
     * "category" argument.
     */
    public CourseCategoryFragment2(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * With this constructor categoryName stays null.
     */
    public CourseCategoryFragment2() {
    }

    /**
     * Types named "all" in any letter case are dropped before counting. Exactly one real type
     * shows its course list straight in the frame layout; otherwise the pager is shown.
     */
    public final void showSubCategories(CourseSubCategoryResponse categories) {
        final List<SubCategoryType> allTypes = categories.getTypes();
        ArrayList<SubCategoryType> types = new ArrayList<>();
        for (SubCategoryType type : allTypes) {
            // Case-insensitive match, so "All" and "ALL" are dropped too. Example: types "All",
            // "Maths" leave one type, so Maths fills the frame layout; "all", "A", "B" leave two
            // and show the pager.
            if (!type.getType().equalsIgnoreCase("all")) {
                types.add(type);
            }
        }

        activity = getActivity();
        // A list of only "all" entries filters to empty and falls to the pager branch, which still
        // gets those entries.
        if (!AppUtils.isListEmpty(types) && types.size() == 1) {
            // This holds only while the fragment is added and attached to an activity, so no
            // fragment transaction or adapter change runs on a detached fragment.
            if (isAdded() && (activity != null ? CONSTANT_UNUSED : 1) == CONSTANT_UNUSED) {
                Fragment fragment = new SubCategoryCoursesFragment();
                Bundle bundle = new Bundle();
                bundle.putString("category", categoryName);
                // The only remaining type becomes the sub-category argument.
                bundle.putString("sub_category", types.get(0).getType());
                fragment.setArguments(bundle);
                binding.fragmentLayout.setVisibility(View.VISIBLE);
                binding.swipeLayout.setVisibility(View.GONE);
                // The tag "COURSE_CATEGORY" marks the single sub-category fragment placed in the
                // frame layout.
                FragmentNavigator.showFragment(requireActivity(), binding.fragmentLayout.getId(), fragment, "COURSE_CATEGORY");
            }
        } else {
            if (isAdded() && (activity != null ? CONSTANT_UNUSED : 1) == CONSTANT_UNUSED) {
                // The reverse of the branch above: the swipe layout holding the pager is shown and
                // the frame layout hidden; the pager's pages are managed by this fragment's child
                // fragment manager.
                binding.fragmentLayout.setVisibility(View.GONE);
                binding.swipeLayout.setVisibility(View.VISIBLE);
                // The pager is given the full type list, including any "all" entry, and not the
                // filtered one.
                SubCategoryPagerAdapter pagerAdapter = new SubCategoryPagerAdapter(getChildFragmentManager(), categories.getTypes(), categoryName, Boolean.FALSE);
                ((ViewPager) binding.subcategoryViewpager).setAdapter(pagerAdapter);
            }
        }
    }

    @Override
    public void onPaidCoursesEmpty() {

    }

    @Override
    public void hideSelectProgress() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showCourseOptions(List<CourseModel> courseModels) {

    }

    @Override
    public void showSelectedCourse(CourseModel courseModel) {

    }

    @Override
    public void showSelectableCourses(List<CourseModel> list) {
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) binding.swipeLayout;
        // The refresh spinner is stopped before loading starts again, so only the progress
        // indicator stays on screen.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // showProgress here closes the wait dialog that onRetry put up in onViewCreated.
        showProgress();
        // Observers are tied to the view's lifecycle, so none outlives this view.
        if(getView() != null) viewModel.getCategory(categoryName).observe(getViewLifecycleOwner(), new LiveDataObserver2(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params do not come from container.
        View view = inflater.inflate(R.layout.fragment_category_course_2, null, false);
        // id always names the view looked up next, so when a lookup fails it holds that view's id;
        // for example a missing pager leaves it at subcategory_viewpager.
        int id = R.id.fragment_layout;
        FrameLayout fragmentLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment_layout);
        if (fragmentLayout != null) {
            id = R.id.subcategory_viewpager;
            ViewPager pager = (ViewPager) ViewFinder.findChildViewById(view, R.id.subcategory_viewpager);
            if (pager != null) {
                id = R.id.swipe_layout;
                SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipe_layout);
                if (swipeLayout != null) {
                    id = R.id.test_series_tabs;
                    TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(view, R.id.test_series_tabs);
                    if (tabs != null) {
                        // The root must be a LinearLayout; a child that is missing throws and
                        // names its resource.
                        binding = new CourseCategoryBinding((LinearLayout) view, fragmentLayout, pager, swipeLayout, tabs);
                        return binding.getRoot();
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model belongs to the activity, so courses already loaded are shared and not
        // fetched again.
        viewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        ((ViewPager) binding.subcategoryViewpager).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i4, float v, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i4) {

            }

            @Override
            public void onPageScrollStateChanged(int i4) {
                // Pull to refresh works only when the pager is idle, so a sideways swipe between
                // pages does not start a refresh.
                boolean zr = i4 == 0;
                boolean isNull = binding.swipeLayout == null;
                if(!isNull) binding.swipeLayout.setEnabled(zr);
            }
        });
        ((SwipeRefreshLayout) binding.swipeLayout).setOnRefreshListener(new ActionDispatcher2(this, 14));
        ((TabLayout) binding.testSeriesTabs).setupWithViewPager((ViewPager) binding.subcategoryViewpager);
        // With no courses cached, a full fetch runs; otherwise this category is observed from the
        // shared data.
        if (AppUtils.isListEmpty(viewModel.getAllCourse())) {
            // The wait dialog goes up before the fetch, which is given this fragment.
            onRetry();
            viewModel.fetchAllCourses(this);
        } else {
            // Skipped when no host is attached; passes 0 to the observer where
            // showSelectableCourses passes 1.
            if(getActivity() != null) viewModel.getCategory(categoryName).observe(getViewLifecycleOwner(), new CourseListObserver(this, 0));
        }
    }

}
