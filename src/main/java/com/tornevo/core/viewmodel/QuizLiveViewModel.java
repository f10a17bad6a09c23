package com.tornevo.core.viewmodel;

/**
 * Placeholder while it is written.
 */
public class QuizLiveViewModel extends androidx.lifecycle.AndroidViewModel {
    public QuizLiveViewModel(android.app.Application a) { super(a); }
}
