/*
 * Shows the teachers as a two-column grid inside the shared course-list host layout. onCreate
 * binds the message and list views, then asks the course view model for the instructors, with this
 * screen as the callback. showInstructors then installs a fresh adapter.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.InstructorDataItem;

import java.util.List;

import app.adapter.InstructorAdapter3;
import app.ui.callback.InstructorListView;

/**
 * The teachers; a teacher opens their own screen with their courses.
 */
public class TeachersActivity extends BaseCourseActivity implements InstructorListView {
    public RecyclerView teacherList;
    public TextView messageView;

    @Override
    protected int layoutId() {
        return R.layout.activity_course_list_host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = findViewById(R.id.course_list_message);
        teacherList = findViewById(R.id.course_list_recycler);
        teacherList.setLayoutManager(new GridLayoutManager(this, 2));
        courseViewModel.fetchInstructors(this);
    }

    @Override
    public void showInstructors(List<InstructorDataItem> instructors) {
        teacherList.setAdapter(new InstructorAdapter3(this, instructors));
        // The empty-list message is shown only when no instructors came back. An empty list still
        // gets an adapter, and the text is set on every call whether or not it is visible.
        messageView.setVisibility(instructors.isEmpty() ? View.VISIBLE : View.GONE);
        messageView.setText(R.string.no_teachers_found);
    }
}
