package com.tornevo.core.viewmodel;

/**
 * Placeholder while it is written.
 */
public class TestViewModel extends androidx.lifecycle.AndroidViewModel {
    public TestViewModel(android.app.Application a) { super(a); }
}
