package com.tornevo.core.viewmodel;

public class FolderCourseChatRoomViewModel extends androidx.lifecycle.AndroidViewModel {
    public FolderCourseChatRoomViewModel(android.app.Application a) { super(a); }
}
