/*
 * Shows the chat rooms of the selected course as a vertical list and opens a chat screen when a
 * room is tapped. onCreateView binds the single RecyclerView. onViewCreated sets up the room view
 * model in folder or regular mode, attaches a ChatRoomAdapter with this fragment as its listener,
 * and asks for the rooms of the selected course. Rooms arrive through showChatRooms, and a tap
 * stores the room in the chat room view model before starting FolderCourseChatActivity.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.ChatRoomAdapter;
import app.ui.binding.RecyclerLayoutBinding;
import app.ui.callback.ChatRoomsView;
import app.util.ViewFinder;

import java.util.LinkedHashMap;
import java.util.List;

public final class FolderCourseChatRoomsFragment extends BaseFragment implements ChatRoomsView, ChatRoomAdapter.ChatRoomListener {
    public RecyclerLayoutBinding binding;
    public ChatRoomAdapter chatRoomAdapter;
    public FolderCourseChatRoomViewModel chatRoomViewModel;
    public FolderCourseViewModel folderCourseViewModel;
    public CourseViewModel courseViewModel;
    /**
     * Chooses both the view model mode and which view model supplies the selected course, and is
     * forwarded to the chat activity; it is false unless set from outside, and onViewCreated reads
     * it only once.
     */
    public boolean isFolder;
    public LinkedHashMap viewCache;

    public FolderCourseChatRoomsFragment() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public final void showChatRooms(List<? extends FolderCourseChatRoomModel> roomList) {
        // Passes the list to the adapter's differ; the unchecked cast treats the wildcard list as
        // holding FolderCourseChatRoomModel elements.
        chatRoomAdapter.differ.submitList((List<FolderCourseChatRoomModel>) roomList);
    }

    @Override
    public final void onRoomClicked(FolderCourseChatRoomModel room) {
        chatRoomViewModel.setChatRoom(room);
        // The intent carries only the isFolder flag; the room itself is given to chatRoomViewModel
        // just above.
        Intent intent = new Intent(activity, FolderCourseChatActivity.class);
        intent.putExtra("isFolder", isFolder);
        startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_course_chat_rooms, null, false);
        RecyclerView chatRooms = (RecyclerView) ViewFinder.findChild(view, R.id.chat_rooms);
        if (chatRooms == null) {
            String resourceName = view.getResources().getResourceName(R.id.chat_rooms);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout root = (binding = new RecyclerLayoutBinding((LinearLayout) view, chatRooms, 1)).getRoot();
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FolderCourseChatRoomViewModel roomViewModel = new ViewModelProvider(this).get(FolderCourseChatRoomViewModel.class);
        chatRoomViewModel = roomViewModel;
        // init receives isFolder before any rooms are requested.
        roomViewModel.init(isFolder);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The adapter and layout manager are attached before getChatRooms is called, so
        // showChatRooms has an adapter to fill.
        chatRoomAdapter = new ChatRoomAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(chatRoomAdapter);
        CourseModel selectedCourseModel;
        if (isFolder) {
            // Either source may return no course. A null here leaves the room list empty.
            selectedCourseModel = folderCourseViewModel.getSelectedCourse();
        } else {
            selectedCourseModel = courseViewModel.getSelectedCourseModel();
        }
        if (selectedCourseModel == null) {
            return;
        }
        String id = selectedCourseModel.getId();
        chatRoomViewModel.getChatRooms(this, id);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }
}
