package com.tornevo.core.viewmodel;

public class RequestFormViewModel extends androidx.lifecycle.AndroidViewModel {
    public RequestFormViewModel(android.app.Application a) { super(a); }
}
