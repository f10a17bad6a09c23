/*
 * Holds references into the realtime database, made once in the constructor from the root, and
 * writes the app's models there. The help-chat methods build their reference on each call from the
 * current user id in loginSession. getAdminUserChats and getUnreadByUser return LiveData fed by
 * value listeners.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.FirebaseLiveDoubtModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.RecordedCommentModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.doubts.SnapshotLiveDataListener;
import app.doubts.ValueLiveDataListener;
import app.logging.Logger2;
import app.ui2.LoginSessionPrefs;
import qd.DataSnapshot;
import qd.DatabaseReference;
import qd.FirebaseDatabase;

/**
 * Writes to the realtime database: comments on recorded videos (and replies), live-class doubts,
 * and the user's help chat with the admin (messages, read marks, the user's details).
 */
public class FirebaseViewModel extends AndroidViewModel {

    public final LoginSessionPrefs loginSession;
    /**
     * The four references are made once, so they keep the paths chosen at construction.
     */
    public final DatabaseReference allCommentsRef;
    public final DatabaseReference liveDoubtsRef;
    public final DatabaseReference helpChatsRef;
    public final DatabaseReference userDetailsRef;

    public FirebaseViewModel(@NonNull Application application) {
        super(application);
        this.loginSession = new LoginSessionPrefs(application);
        DatabaseReference root = FirebaseDatabase.a().b();
        this.allCommentsRef = root.q("allComments");
        this.liveDoubtsRef = root.q("liveDoubts");
        this.helpChatsRef = root.q("helpChats");
        this.userDetailsRef = root.q("userDetails");
    }

    /** Adds a comment under the video's node (key). */
    public void sendRecordedComment(RecordedCommentModel comment, String key) {
        allCommentsRef.q(key).s().t(comment);
    }

    /** Replaces the replies of the comment parentKey under the video's node (key). */
    public void sendRecordedCommentReply(List<RecordedCommentModel> replies, String key, String parentKey) {
        allCommentsRef.q(key).q(parentKey).q("replies").t(replies);
    }

    /** Stores a live-class doubt and returns its node, or null when it could not be stored. */
    public String setLiveDoubts(FirebaseLiveDoubtModel doubt) {
        try {
            // setLiveDoubts returns whatever r() gives for the new reference after the write.
            DatabaseReference node = liveDoubtsRef.s();
            node.t(doubt);
            return node.r();
        } catch (RuntimeException e) {
            Logger2.logError(e);
            return null;
        }
    }

    /** The user's help chat with the admin. */
    public DatabaseReference userChatRef() {
        // Read from loginSession on every call rather than cached, so a change of signed-in user
        // is picked up.
        return helpChatsRef.q(loginSession.getUserId());
    }

    /** The messages of the user's help chat, now and after each change. */
    public LiveData<DataSnapshot> getAdminUserChats() {
        // Each call builds a new LiveData and registers a new listener with
        // SnapshotLiveDataListener, which feeds it.
        MutableLiveData<DataSnapshot> chats = new MutableLiveData<>();
        userChatRef().q("chats").addValueEventListener(new SnapshotLiveDataListener(chats));
        return chats;
    }

    /** How many of the admin's messages the user has not seen (0 once read), now and after each change. */
    public LiveData<Long> getUnreadByUser() {
        MutableLiveData<Long> unread = new MutableLiveData<>();
        // Reads the same unreadByUser value that setReadStatus writes as the Long 0.
        userChatRef().q("unreadByUser").addValueEventListener(new ValueLiveDataListener(unread));
        return unread;
    }

    /** Sends a message of the user to the admin help chat. */
    public void sendAdminUserChat(AdminUserChatModel chat) {
        userChatRef().q("chats").s().t(chat);
    }

    /** Records the user's details for the help chat; done once, for a user new to the chat. */
    public void initializeUser(boolean isNewUser) {
        // Nothing is written unless the caller says the user is new.
        if (!isNewUser) {
            return;
        }
        Map<String, Object> details = new HashMap<>();
        details.put("userId", loginSession.getUserId());
        details.put("userName", loginSession.getName());
        details.put("userEmail", loginSession.getEmail());
        details.put("userPhone", loginSession.getPhone());
        // Writes the same user id that userChatRef uses for helpChatsRef, this time under
        // userDetailsRef.
        userDetailsRef.q(loginSession.getUserId()).t(details);
    }

    /** Marks that the user has seen the admin's messages. */
    public void setReadStatus() {
        // Written as a Long, to match the LiveData<Long> in getUnreadByUser.
        userChatRef().q("unreadByUser").t(0L);
    }

    /** Marks one admin message (by its key) as read. */
    public void updateReadStatus(String key) {
        // readStatus is written as the string "1", not a number.
        userChatRef().q("chats").q(key).q("readStatus").t("1");
    }

    /** Adds a comment to the live chat of a stream. */
    public void sendLiveComment(LiveChatModel comment, String streamId) {
        // Starts from the database root on each call instead of from a field, under "liveChats"
        // and the stream id.
        FirebaseDatabase.a().b().q("liveChats").q(streamId).s().t(comment);
    }
}
