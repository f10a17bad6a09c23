/*
 * Shows one faculty member, passed as a serialized FacultyDataModel in the "faculty" extra. The
 * name serves as both the screen title and the name text, and the subject is shown beside it.
 * Glide loads the picture.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.FacultyDataModel;

import app.listeners.ContextHost;

/**
 * One faculty member of a course (the "faculty" extra): picture, name and subject.
 */
public class FacultyActivity extends ContextHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty);
        FacultyDataModel faculty = (FacultyDataModel) getIntent().getSerializableExtra("faculty");
        // Without the extra the screen closes at once and returns before any view is filled.
        if (faculty == null) {
            finish();
            return;
        }
        setTitle(faculty.getName());
        ((TextView) findViewById(R.id.faculty_name)).setText(faculty.getName());
        ((TextView) findViewById(R.id.faculty_subject)).setText(faculty.getSubject());
        Glide.with(this).load(faculty.getImage()).into((ImageView) findViewById(R.id.faculty_image));
    }
}
