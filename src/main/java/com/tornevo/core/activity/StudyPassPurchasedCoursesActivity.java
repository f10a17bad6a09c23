/*
 * Builds its course list in code, adds it to the base screen's layout container and fills it from
 * the course view model. The pass is read once in onCreate; its name becomes the title and its id
 * drives the fetch. The view model answers through the CourseSelectView callbacks, and a tapped
 * course is handed back to the view model as the selected course.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SearchCourseAdapter;
import app.ui.callback.CourseSelectView;
import app.ui2.AppUtils;

/**
 * The courses the user has bought under one study pass, the one stored under SELECTED_STUDYPASS by
 * the bought passes list (PurchasedTeachersFragment): a SearchCourseAdapter list, whose courses
 * open from this host (MyCourseActivity, or the folder contents for a folder course).
 */
public class StudyPassPurchasedCoursesActivity extends BaseCourseActivity implements CourseSelectView {
    public RecyclerView courseList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created here rather than inflated, and is added to fill the whole layout
        // container.
        courseList = new RecyclerView(this);
        courseList.setLayoutManager(new LinearLayoutManager(this));
        ((ViewGroup) findViewById(R.id.layout)).addView(courseList,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        StudyPassDataModel studyPass = AppUtils.getStudyPassData();
        // With no pass stored, nothing is fetched and the list keeps no adapter, so the screen
        // stays blank.
        if (studyPass != null) {
            setTitle(studyPass.getName());
            // No content address: the courses the user bought under this pass's teacher.
            courseViewModel.fetchStackedCourses(this, null, studyPass.getId());
        }
    }

    @Override
    public void showSelectableCourses(List<CourseModel> courses) {
        // Each answer gets a new adapter, so a later answer fully replaces the earlier list.
        courseList.setAdapter(new SearchCourseAdapter(this, courses));
    }

    @Override
    public void onPaidCoursesEmpty() {
        // An empty answer still sets an empty adapter, which clears any courses shown before.
        showSelectableCourses(new ArrayList<>());
    }

    @Override
    public void hideSelectProgress() {
    }

    @Override
    public void showSelectedCourse(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }
}
