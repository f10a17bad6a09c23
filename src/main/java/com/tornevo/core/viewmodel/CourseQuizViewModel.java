package com.tornevo.core.viewmodel;

/**
 * Placeholder while it is written.
 */
public class CourseQuizViewModel extends androidx.lifecycle.AndroidViewModel {
    public CourseQuizViewModel(android.app.Application a) { super(a); }
}
