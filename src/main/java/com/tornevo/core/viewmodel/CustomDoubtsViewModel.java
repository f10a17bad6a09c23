package com.tornevo.core.viewmodel;

public class CustomDoubtsViewModel extends androidx.lifecycle.AndroidViewModel {
    public CustomDoubtsViewModel(android.app.Application a) { super(a); }
}
