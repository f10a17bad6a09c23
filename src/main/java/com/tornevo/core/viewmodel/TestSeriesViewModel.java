package com.tornevo.core.viewmodel;

/**
 * Placeholder while it is written.
 */
public class TestSeriesViewModel extends androidx.lifecycle.AndroidViewModel {
    public TestSeriesViewModel(android.app.Application a) { super(a); }
}
