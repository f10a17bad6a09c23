/*
 * Follows a course's chat rooms and one room's messages through value listeners, and keeps at most
 * one listener of each kind. Starting to follow a new course or room first detaches the previous
 * listener, and onCleared detaches both. init decides whether the folder or non-folder paths are
 * used, so it must run before getChatRooms and getMessages. sendMessage writes to whichever room
 * getMessages last attached, and setChatRoom/getChatRoom pass the chosen room to the chat screen
 * through preferences as JSON.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger2;
import app.ui.callback.ChatRoomsView;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import qd.DataSnapshot;
import qd.DatabaseError;
import qd.DatabaseReference;
import qd.FirebaseDatabase;
import qd.ValueEventListener;

/**
 * The chat rooms of a course and the messages of one room, read from and written to the chat
 * service (the realtime database), not the app's server. Folder courses and other courses keep
 * their rooms apart: rooms under folderCourseChatRooms/courseChatRooms by course id, messages
 * under folderCourseChats/courseChats by room id. The room opened last is kept in
 * SELECTED_CHAT_ROOM for the chat screen.
 */
public class FolderCourseChatRoomViewModel extends AndroidViewModel {

    public static final String SELECTED_CHAT_ROOM = "SELECTED_CHAT_ROOM";

    public final SharedPreferences prefs;
    public final LoginSessionPrefs loginSession;
    /** The messages of the room being followed, oldest first. */
    public final MutableLiveData<List<AdminUserChatModel>> messages = new MutableLiveData<>();
    /**
     * Defaults to false, so without init the non-folder paths are used; it is read when a
     * reference is built, and changing it later does not move references already made.
     */
    public boolean isFolder;
    public DatabaseReference roomsRef;
    /**
     * Kept so that exactly this listener can be detached later; listener and reference are always
     * replaced together.
     */
    public ValueEventListener roomsListener;
    public DatabaseReference messagesRef;
    public ValueEventListener messagesListener;

    public FolderCourseChatRoomViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
        this.loginSession = new LoginSessionPrefs(application);
    }

    /** Chooses the folder-course rooms (true) or the other courses' rooms. */
    public void init(boolean isFolder) {
        this.isFolder = isFolder;
    }

    /** Follows the rooms of a course; showChatRooms gets them now and after every change. */
    public void getChatRooms(final ChatRoomsView view, String courseId) {
        // The old listener is detached before the fields are overwritten; otherwise the previous
        // course would keep calling showChatRooms.
        if (roomsRef != null) {
            roomsRef.removeEventListener(roomsListener);
        }
        roomsRef = FirebaseDatabase.a().b().q(isFolder ? "folderCourseChatRooms" : "courseChatRooms").q(courseId);
        roomsListener = roomsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                List<FolderCourseChatRoomModel> rooms = new ArrayList<>();
                // Rooms are rebuilt from the whole snapshot on every change, so the view always
                // gets the full current list, never a delta.
                for (DataSnapshot child : snapshot.b()) {
                    FolderCourseChatRoomModel room = child.f(FolderCourseChatRoomModel.class);
                    // Children that convert to null are skipped rather than passed on as null
                    // rooms.
                    if (room != null) {
                        // A room stored without its id is known by its key.
                        if (room.room_id == null) {
                            room.room_id = child.d();
                        }
                        rooms.add(room);
                    }
                }
                view.showChatRooms(rooms);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read is only logged; the view keeps the last list it was shown.
                Logger2.log("Chat rooms read cancelled: %s", error.message);
            }
        });
    }

    /** Keeps the room the chat screen opens. */
    public void setChatRoom(FolderCourseChatRoomModel room) {
        prefs.edit().putString(SELECTED_CHAT_ROOM, new Gson().toJson(room)).apply();
    }

    /** The room kept by setChatRoom, or null. */
    public FolderCourseChatRoomModel getChatRoom() {
        // Gson returns null for a null string, so before any setChatRoom this yields null rather
        // than throwing.
        return new Gson().fromJson(prefs.getString(SELECTED_CHAT_ROOM, null), FolderCourseChatRoomModel.class);
    }

    /** Follows the messages of a room into messages. */
    public void getMessages(String roomId) {
        // Replaces the followed room; afterwards only the new room's changes reach messages.
        if (messagesRef != null) {
            messagesRef.removeEventListener(messagesListener);
        }
        messagesRef = FirebaseDatabase.a().b().q(isFolder ? "folderCourseChats" : "courseChats").q(roomId);
        messagesListener = messagesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                List<AdminUserChatModel> list = new ArrayList<>();
                for (DataSnapshot child : snapshot.b()) {
                    AdminUserChatModel message = child.f(AdminUserChatModel.class);
                    if (message != null) {
                        list.add(message);
                    }
                }
                // The whole list is replaced on each change, and setValue needs the main thread.
                messages.setValue(list);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Logger2.log("Chat messages read cancelled: %s", error.message);
            }
        });
    }

    /** Sends a message of the user to the room followed: text, or the address of an image. */
    public void sendMessage(String text, String image) {
        // Until getMessages has attached a room, sending does nothing.
        if (messagesRef == null) {
            return;
        }
        AdminUserChatModel message = new AdminUserChatModel();
        message.userId = loginSession.getUserId();
        message.userName = loginSession.getName();
        message.userComment = text;
        message.userFlag = "0";
        // The time is the device clock in epoch milliseconds, not the server's.
        message.postedAt = System.currentTimeMillis();
        message.image = image;
        messagesRef.s().t(message);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both listeners are detached so that no callback reaches the view or the LiveData after
        // the ViewModel is gone.
        if (roomsRef != null) {
            roomsRef.removeEventListener(roomsListener);
        }
        if (messagesRef != null) {
            messagesRef.removeEventListener(messagesListener);
        }
    }
}
