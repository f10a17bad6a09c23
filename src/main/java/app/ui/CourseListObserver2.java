/*
 * Observes a course list for CourseSubCategoryFragment2. Each time a non-null list arrives, it
 * shows the recycler view, hides the no-network layout and installs a new GoogleDriveCourseAdapter
 * over the list. The filter text given at construction goes to the adapter, except that "All" in
 * any letter case becomes an empty string. A null list changes nothing on screen.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.GoogleDriveCourseActivity;

import app.adapter.GoogleDriveCourseAdapter;

import java.util.List;
import java.util.Objects;

public final class CourseListObserver2 implements androidx.lifecycle.Observer{
    public final CourseSubCategoryFragment2 fragment;

    public final String courseFilter;

    @Override
    public final void onChanged(Object o) {

        final CourseSubCategoryFragment2 fragment = this.fragment;
        final String courseFilter = this.courseFilter;
        List courseList = (List) o;

        final int defaultArg = CourseSubCategoryFragment2.DEFAULT_ARG;
        Objects.requireNonNull(fragment);
        if (courseList != null)
        {
            // 0 is View.VISIBLE and 8 is View.GONE.
            fragment.recyclerView.setVisibility(0);
            fragment.noNetworkLayout.setVisibility(8);
            GoogleDriveCourseActivity activity = (GoogleDriveCourseActivity) fragment.getActivity();
            String filter = courseFilter.equalsIgnoreCase("All") ? "" : courseFilter;
            GoogleDriveCourseAdapter adapter = new GoogleDriveCourseAdapter(activity, fragment, courseList, filter);
            RecyclerView recyclerView = fragment.recyclerView;
            Context context = fragment.getContext();
            // 1 is vertical orientation, not reversed. A new layout manager and adapter replace
            // the old ones on every change.
            recyclerView.setLayoutManager(new LinearLayoutManager(context,
                    1, false));

            fragment.recyclerView.setAdapter(adapter);
        }
    }

    public CourseListObserver2(CourseSubCategoryFragment2 fragment, String courseFilter) {
        this.fragment = fragment;
        this.courseFilter = courseFilter;
    }

}
