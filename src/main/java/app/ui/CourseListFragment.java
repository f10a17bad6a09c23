package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CategorizedCourseAdapter;
import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter3;
import app.adapter.CourseAdapter4;
import app.callback.ActionDispatcher;
import app.callback.ActionDispatcher2;
import app.ui.binding.AllCourseBinding;
import app.ui.callback.CategoryCallback;
import app.ui.callback.CourseSelectView;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a course list in a RecyclerView inside a SwipeRefreshLayout, and acts as the callback
 * target for the course fetches it starts. onViewCreated picks a source in order of precedence: a
 * study pass stored as JSON in preferences, then the course_subscription argument, then the exam
 * category. It fetches from CourseViewModel when needed, renders the cached courses at once and
 * attaches a refresh listener. onResume renders from the same cache again using the same
 * precedence. showSelectableCourses chooses among several adapters based on app-wide style checks.
 */
public class CourseListFragment extends BaseCourseFragment implements CourseSelectView, CategoryCallback {
    public AllCourseBinding binding;
    /**
     * An empty list handed to CourseAdapter4; onViewCreated replaces it with a new empty list.
     */
    public ArrayList courseItems;
    /**
     * Set to this in onViewCreated, so any adapter or fetch that receives it earlier gets null.
     */
    public CourseListFragment listener;
    /**
     * Read from the course_subscription argument; it stays false when there are no arguments.
     */
    public boolean isSubscription;
    /**
     * Null with the no-argument constructor; an empty category means all courses.
     */
    public String examCategory;
    public CourseViewModel courseViewModel;
    /**
     * A non-null value takes precedence over both subscription mode and the exam category.
     */
    public StudyPassDataModel studyPass;

    public CourseListFragment() {
        this.courseItems = new ArrayList();
    }

    /**
     * Lists the courses of the given category.
     */
    public CourseListFragment(CourseCategoryItem courseCategoryItem) {
        this.courseItems = new ArrayList();
        this.examCategory = courseCategoryItem.getExamCategory();
    }

    @Override
    public final void showCategories(List<? extends CourseCategoryItem> courses) {
    }

    /**
     * Stops the refresh spinner, hides the list (8 is GONE) and shows viewDemoButton (0 is
     * VISIBLE).
     */
    @Override
    public final void onPaidCoursesEmpty() {
        ((SwipeRefreshLayout) this.binding.layoutHolder).setRefreshing(false);
        ((RecyclerView) this.binding.iconView).setVisibility(8);
        ((LinearLayout) this.binding.viewDemoButton).setVisibility(0);
    }

    @Override
    public final void showSelectableCourses(List<CourseModel> courses) {
        ((SwipeRefreshLayout) this.binding.layoutHolder).setRefreshing(false);
        // Any exception in the normal path, including the activity casts, falls back to the
        // categorized adapter. That fallback is used only when the host is a
        // CategorizedCourseActivity.
        try {
            ((RecyclerView) this.binding.iconView).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            // The layout checks run in order: simple list first, then the Exampur style, then
            // CourseAdapter3.
            if (AppUtils.useSimpleCourseList()) {
                CourseAdapter courseAdapter = new CourseAdapter();
                ((RecyclerView) this.binding.iconView).setAdapter(courseAdapter);
                // Only courses matching examCategory are submitted; if the category is empty,
                // filterCourses returns the featured courses instead.
                courseAdapter.differ.submitList(filterCourses(courses, this.examCategory));
            } else if (ViewFinder.isExampurStyle()) {
                // The cast throws ClassCastException when the host is a different activity, which
                // sends control to the catch block.
                CourseAdapter4 courseAdapter4 = new CourseAdapter4((ExampurStyleCourseActivity) getActivity(), this.listener, courses, this.examCategory, this, this.courseItems);
                ((RecyclerView) this.binding.iconView).setAdapter(courseAdapter4);
                courseAdapter4.notifyDataSetChanged();
            } else {
                cm.a_2.b("Trending - %s", Integer.valueOf(filterCourses(courses, "").size()));
                // If no course has isFeatured "1", the whole list goes to CourseAdapter3 with the
                // category; otherwise only the featured courses are shown.
                if (AppUtils.isEmptyList(filterCourses(courses, ""))) {
                    CourseAdapter3 courseAdapter3 = new CourseAdapter3(getActivity(), this.listener, courses, this.examCategory, this, this.isSubscription);
                    ((RecyclerView) this.binding.iconView).setAdapter(courseAdapter3);
                    courseAdapter3.notifyDataSetChanged();
                    return;
                }
                // This constructor takes only the featured subset and a trailing true, with no
                // category.
                CourseAdapter3 featuredAdapter = new CourseAdapter3(getActivity(), this.listener, filterCourses(courses, ""), this, this.isSubscription, true);
                ((RecyclerView) this.binding.iconView).setAdapter(featuredAdapter);
                featuredAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // For any other host the exception is only printed, and no adapter from this call is
            // installed.
            if (getActivity() instanceof CategorizedCourseActivity) {
                CategorizedCourseAdapter categorizedCourseAdapter = new CategorizedCourseAdapter((CategorizedCourseActivity) getActivity(), this.listener, this, courses, this.examCategory);
                ((RecyclerView) this.binding.iconView).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                ((RecyclerView) this.binding.iconView).setAdapter(categorizedCourseAdapter);
                categorizedCourseAdapter.notifyDataSetChanged();
            }
            e.printStackTrace();
        }
    }

    @Override
    public final void hideSelectProgress() {
        // The progress is dismissed only when the host is MainActivity; otherwise nothing happens.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).dismissProgress();
        }
    }

    public CourseListFragment(String examCategory) {
        this.courseItems = new ArrayList();
        this.examCategory = examCategory;
    }

    /** Courses of the given exam category, or the featured courses when no category is given. */
    public final List<CourseModel> filterCourses(List<CourseModel> courses, String filter) {
        ArrayList arrayList = new ArrayList();
        // A filter that isEmptyText does not treat as empty is compared case-insensitively: "ssc"
        // matches "SSC". An empty filter keeps only courses whose isFeatured is exactly "1". Input
        // order is kept, and each call returns a new list.
        if (!AppUtils.isEmptyText(filter)) {
            for (CourseModel courseModel : courses) {
                // equalsIgnoreCase(null) is false, so courses with no exam category never match a
                // non-empty filter.
                if (filter.equalsIgnoreCase(courseModel.getExamCategory())) {
                    arrayList.add(courseModel);
                }
            }
        } else {
            for (CourseModel courseModel2 : courses) {
                if ("1".equals(courseModel2.getIsFeatured())) {
                    arrayList.add(courseModel2);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Every show method dereferences binding, so none of them may run before this.
        this.binding = AllCourseBinding.inflate(layoutInflater);
        return this.binding.getRootLayout();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same precedence as onViewCreated, but it only reads cached view-model data and starts no
        // fetch.
        if (this.studyPass != null) {
            showSelectableCourses(this.courseViewModel.getStudyPassCategoryCourses(this.examCategory));
        } else if (this.isSubscription) {
            // Subscription courses always go through showCourseOptions, which always uses
            // CourseAdapter3.
            showCourseOptions(this.courseViewModel.getSubcriptionCategoryCourses(this.examCategory));
        } else if (AppUtils.isEmptyText(this.examCategory)) {
            showSelectableCourses(this.courseViewModel.getAllCourse());
        } else {
            showSelectableCourses(this.courseViewModel.getCategoryCourses(this.examCategory));
        }
    }

    @Override
    public final void showSelectedCourse(CourseModel mainCourse) {
        this.courseViewModel.setSelectedCourse(mainCourse);
    }

    @Override
    public final void showStudyPasses(ArrayList<StudyPassDataModel> studyPasses) {
    }

    @Override
    public final void showCourseOptions(List<CourseModel> courses) {
        ((SwipeRefreshLayout) this.binding.layoutHolder).setRefreshing(false);
        ((RecyclerView) this.binding.iconView).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        CourseAdapter3 courseAdapter3 = new CourseAdapter3(getActivity(), this.listener, courses, this.examCategory, this, this.isSubscription);
        ((RecyclerView) this.binding.iconView).setAdapter(courseAdapter3);
        courseAdapter3.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getArguments() is null when no arguments were set; the resulting exception is swallowed,
        // so isSubscription stays false.
        try {
            this.isSubscription = getArguments().getBoolean("course_subscription", false);
        } catch (Exception e) {
        }
        // Must be set before the fetch calls and show calls below, which pass it on.
        this.listener = this;
        binding.priceText.setVisibility(View.VISIBLE);
        // This call follows the VISIBLE one, so priceText ends up hidden.
        this.binding.priceText.setVisibility(8);
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // prefs is inherited from BaseCourseFragment and is needed for the study-pass lookup just
        // below.
        this.prefs = AppUtils.getPreferences(getActivity());
        this.courseItems = new ArrayList();
        // When the key is absent, getString returns null and Gson's fromJson returns null for null
        // input, so studyPass stays null.
        this.studyPass = (StudyPassDataModel) new com.google.gson.Gson().fromJson(this.prefs.getString("SELECTED_STUDYPASS", null), StudyPassDataModel.class);
        if (this.studyPass == null) {
            // Subscription courses are always fetched, but all courses are fetched only when the
            // cache is empty. Results come back through the listener callbacks, while the calls
            // below render whatever is cached now.
            if (this.isSubscription) {
                this.courseViewModel.fetchSubscriptionCourses(this.listener);
            } else if (AppUtils.isEmptyList(this.courseViewModel.getAllCourse())) {
                this.courseViewModel.fetchAllCourses(this.listener);
            }
            // Each branch renders its own source and attaches its own refresh listener built on
            // this fragment.
            if (this.isSubscription) {
                showCourseOptions(this.courseViewModel.getSubcriptionCategoryCourses(this.examCategory));
                ((SwipeRefreshLayout) this.binding.layoutHolder).setOnRefreshListener(new ActionDispatcher2(this, 13));
            } else if (AppUtils.isEmptyText(this.examCategory)) {
                showSelectableCourses(this.courseViewModel.getAllCourse());
                ((SwipeRefreshLayout) this.binding.layoutHolder).setOnRefreshListener(new ActionDispatcher(this, 10));
            } else {
                showSelectableCourses(this.courseViewModel.getCategoryCourses(this.examCategory));
                ((SwipeRefreshLayout) this.binding.layoutHolder).setOnRefreshListener(new app.callback.AudioResultCallback(this, 11));
            }
        } else {
            this.studyPass.getApiUrl();
            showSelectableCourses(this.courseViewModel.getStudyPassCategoryCourses(this.examCategory));
            ((SwipeRefreshLayout) this.binding.layoutHolder).setOnRefreshListener(new com.amplifyframework.devmenu.h_2(this, 12));
        }
    }
}
