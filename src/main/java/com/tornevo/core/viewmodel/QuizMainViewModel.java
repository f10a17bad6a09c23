package com.tornevo.core.viewmodel;

/**
 * Placeholder while it is written.
 */
public class QuizMainViewModel extends androidx.lifecycle.AndroidViewModel {
    public QuizMainViewModel(android.app.Application a) { super(a); }
}
