package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import app.ui.FolderCourseContentsFragment;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

/**
 * One folder inside a folder course (the currentFolderId and parentFolderId extras), shown by
 * FolderCourseContentsFragment; the in-video quizzes are run through its quiz view model.
 */
public class FolderCoursesContentsActivity extends BaseCourseActivity {
    public VideoQuizViewModel videoQuizViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        if (savedInstanceState == null) {
            setContentFragment(new FolderCourseContentsFragment(), "FOLDERCOURSESCONTENTSACTIVITY");
        }
    }
}
