package app.ui.callback;

import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.List;

/**
 * Chat room list callback: receives the rooms of a course.
 */
public interface ChatRoomsView extends BaseView {
    void showChatRooms(List<? extends FolderCourseChatRoomModel> rooms);
}
