package com.tornevo.core.viewmodel;

public class InstantDoubtsViewModel extends androidx.lifecycle.AndroidViewModel {
    public InstantDoubtsViewModel(android.app.Application a) { super(a); }
}
