/*
 * Hosts a tabbed pager for one course, with pull-to-refresh. onCreateView wires the pager, tabs
 * and swipe layout. It gets a CourseViewModel scoped to the activity, so fragments of the same
 * activity share one instance. onViewCreated then observes the course list and the category data
 * for courseId, and both observers are tied to the view's lifecycle.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.callback.ActionDispatcher;
import app.listeners.LiveDataObserver;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

public class CourseTabsFragment extends BaseFragment {
    public String courseId;
    public CourseViewModel courseViewModel2;
    public SwipeRefreshLayout swipeLayout;

    public ViewPager viewPager;

    public static final int defaultPosition = 0;


    public CourseTabsFragment() {
    }

    /**
     * The value is kept in the arguments too, so a system-recreated instance made through the
     * no-argument constructor reads it back.
     */
    public CourseTabsFragment(String courseId) {
        this.courseId = courseId;
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        setArguments(args);
    }

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_teacher_course, container, false);
        //  initializing variables

        viewPager = rootView.findViewById(R.id.subcategory_viewpager);
        TabLayout tabLayout = rootView.findViewById(R.id.test_series_tabs);
        swipeLayout = rootView.findViewById(R.id.swipe_layout);

        //  setting up view model

        courseViewModel2 = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);

        setupViewPager();

        int currentPos = defaultPosition;

        // new Handler() uses the calling thread's looper, here the main thread. The switch to page
        // 0 runs 1000 ms after onCreateView rather than at once, on the viewPager captured here.
        new Handler().postDelayed(() -> viewPager.setCurrentItem(currentPos), 1000);

        //  setting the page changer

        ViewPager.OnPageChangeListener viewPagerChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {
                // pull-to-refresh only on the first page
                boolean b = (position == currentPos);
                if (swipeLayout != null) {
                    swipeLayout.setEnabled(b);
                }
            }

            @Override
            public void onPageSelected(int state) {

            }
        };
        viewPager.addOnPageChangeListener(viewPagerChangeListener);

        swipeLayout.setOnRefreshListener(new ActionDispatcher(this, 17));
        // setupWithViewPager builds the tabs from the pager's adapter and keeps them in step when
        // that adapter changes.
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    /**
     * The pages come once, with the subcategories (LiveDataObserver sets the adapter): a page set
     * here before them would be dropped and built again, its list fetched twice.
     */
    public final void setupViewPager() {
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With the view lifecycle owner, observers stop when the view is destroyed, so a recreated
        // view registers fresh ones without doubling callbacks.
        courseViewModel2.getAllGDCourses(false).observe(getViewLifecycleOwner(),  new CourseListObserver(this,1));
        // Arguments override the field. Without arguments, courseId keeps the constructor value,
        // which is null for the no-argument constructor.
        if (getArguments() != null) courseId = getArguments().getString("courseId");
        // This query uses courseId, so it must stay after the argument read above.
        courseViewModel2.getGDCategory(courseId).observe(getViewLifecycleOwner(),  new LiveDataObserver(this,1));
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
}
