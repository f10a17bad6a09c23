package app.ui.callback;

import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.List;

/**
 * A course's chat rooms list.
 */
public interface ChatRoomsView {
    void showChatRooms(List<? extends FolderCourseChatRoomModel> rooms);
}
