/*
 * Holds the course of a YouTube live class the user has not bought. The no-argument constructor,
 * which Android needs to recreate fragments, leaves course null.
 */
package com.tornevo.core.fragment;

import androidx.fragment.app.Fragment;

import com.tornevo.core.model.CourseModel;

/** A YouTube live class of a course the user has not bought; its buy button pays for the course. */
public class FragmentLiveClassYoutubeUnpaid extends Fragment {
    public final CourseModel course;

    public FragmentLiveClassYoutubeUnpaid() {
        this(null);
    }

    public FragmentLiveClassYoutubeUnpaid(CourseModel course) {
        this.course = course;
    }
}
