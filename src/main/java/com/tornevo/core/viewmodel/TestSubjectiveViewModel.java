package com.tornevo.core.viewmodel;

/**
 * Placeholder while it is written.
 */
public class TestSubjectiveViewModel extends androidx.lifecycle.AndroidViewModel {
    public TestSubjectiveViewModel(android.app.Application a) { super(a); }
}
