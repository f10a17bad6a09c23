/*
 * Runs ExoLiveActivity unchanged. After the parent's onCreate, it copies the parent's binding,
 * comment dialog, quiz views and message list into fields under other names, so listeners written
 * against this class reach the same objects. postComment and onPlayerItemClick only forward to
 * sendComment and selectOption.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import java.util.ArrayList;

import com.tornevo.core.model.LiveChatModel;

/**
 * The live class player of the course screens: the same player, chat, quiz and report as
 * ExoLiveActivity, under the names this screen's listeners use.
 */
public class LivePlayer1Activity extends ExoLiveActivity {
    public static final int INITIAL_VALUE = 0;

    public androidx.appcompat.app.AppCompatActivity appCompatActivity;
    /** The views holding the chat, under the listeners' names. */
    public LiveViews activityBinding;
    public LiveViews playerBinding;
    public CommentViews commentSheetBinding;
    public OptionViews optionsBinding;
    public ArrayList<LiveChatModel> chatMessages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appCompatActivity = this;
        // Assigned after super.onCreate, once the parent has created these objects. Each field
        // refers to the same object as the parent's field it was copied from.
        activityBinding = binding;
        playerBinding = binding;
        commentSheetBinding = commentDialogBinding;
        optionsBinding = quizBinding;
        chatMessages = messages;
    }

    /** Sends a message to the class's chat. */
    public void postComment(String comment) {
        sendComment(comment);
    }

    /** A quality picked from the list of the player's options. */
    public void onPlayerItemClick(int position) {
        selectOption(position);
    }
}
