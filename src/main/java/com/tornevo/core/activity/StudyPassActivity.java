package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.StudyPassFragment;

/**
 * The Study Pass: its slider and the teachers whose pass can be bought (StudyPassFragment).
 */
public class StudyPassActivity extends BaseCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setContentFragment(new StudyPassFragment(), "STUDYPASSACTIVITY");
        }
    }
}
