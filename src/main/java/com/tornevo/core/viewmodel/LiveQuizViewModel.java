package com.tornevo.core.viewmodel;

/**
 * Placeholder while it is written.
 */
public class LiveQuizViewModel extends androidx.lifecycle.AndroidViewModel {
    public LiveQuizViewModel(android.app.Application a) { super(a); }
}
