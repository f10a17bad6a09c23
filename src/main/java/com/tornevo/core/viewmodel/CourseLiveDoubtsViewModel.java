package com.tornevo.core.viewmodel;

public class CourseLiveDoubtsViewModel extends androidx.lifecycle.AndroidViewModel {
    public CourseLiveDoubtsViewModel(android.app.Application a) { super(a); }
}
