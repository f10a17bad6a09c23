/*
 * Builds the chat screen in onCreate, then lets two view-model streams drive it: one observer
 * receives the chat messages and one the user's unread state, both tied to this screen's lifecycle
 * so they stop when it is destroyed. Sending goes through sendMessage, which writes the message
 * through the view model and adds it to the list at once.
 */
package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.DispatchingObserver;
import app.listeners.LiveDataObserver;
import app.listeners.PaymentActivity;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * The user's help chat with the admin: the messages (earlier ones and the admin's replies, as the
 * database holds them) and a box to send one.
 */
public class AdminUserChatActivity extends PaymentActivity {

    public static final int staticId = 0;

    public LoginSessionPrefs loginManager;
    public SharedPreferences sharedPreferences;
    public FirebaseViewModel chatViewModel;
    public MessagesListAdapter messagesAdapter;
    public EditText messageInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_admin_user_chat, null, false);
        setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j39_chat_with_us);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loginManager = new LoginSessionPrefs(this);
        sharedPreferences = AppUtils.getPrefs(this);
        chatViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        // The chat list is given the signed-in user's id, so it can tell the user's own messages
        // from the admin's.
        messagesAdapter = new MessagesListAdapter(loginManager.getUserId());
        RecyclerView recycler = root.findViewById(R.id.j39_recycler);
        // The adapter holds the newest message first: it goes at the bottom, earlier ones above.
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        recycler.setAdapter(messagesAdapter);
        messageInput = root.findViewById(R.id.j39_input);
        root.findViewById(R.id.j39_send).setOnClickListener(v -> sendMessage());
        chatViewModel.getAdminUserChats().observe(this, new DispatchingObserver(this, 0));
        chatViewModel.getUnreadByUser().observe(this, new LiveDataObserver(this, 0));
        chatViewModel.setReadStatus();
    }

    /** Sends the typed message to the admin and shows it. */
    public void sendMessage() {
        String text = messageInput.getText().toString().trim();
        // Blank or all-space input sends nothing and leaves the box as it is.
        if (text.isEmpty()) {
            return;
        }
        // The user's details go with the first message of the chat.
        if (!sharedPreferences.getBoolean("HELP_FIRST_MESSAGE", false)) {
            // The flag is written right after, so the user's details go only once per preferences
            // store, not with every send; cleared app data sends them again.
            chatViewModel.initializeUser(true);
            sharedPreferences.edit().putBoolean("HELP_FIRST_MESSAGE", true).apply();
        }
        AdminUserChatModel chat = new AdminUserChatModel();
        // Sender fields come from the stored session; userFlag and readStatus are both set to "0"
        // for every message sent here.
        chat.userId = loginManager.getUserId();
        chat.userName = loginManager.getName();
        chat.userComment = text;
        chat.userFlag = "0";
        // Epoch milliseconds when the message was built, reused for the local copy below.
        chat.postedAt = System.currentTimeMillis();
        chat.userEmail = loginManager.getEmail();
        chat.userPhone = loginManager.getPhone();
        chat.readStatus = "0";
        chat.image = "";
        chatViewModel.sendAdminUserChat(chat);
        List<AUUIChatModel> shown = new ArrayList<>();
        // postedAt is read back as a Long, which holds because it was set from the time above; the
        // avatar is left empty.
        shown.add(new AUUIChatModel(chat.userId, chat.userName, chat.userComment, chat.userFlag, (Long) chat.postedAt,
                new ChatUser(chat.userId, chat.userName, ""), chat.userEmail, chat.userPhone, chat.readStatus, chat.image));
        // The message is added locally from the same values that were sent, so it appears without
        // waiting for the database.
        messagesAdapter.A(shown, true);
        // Cleared only after a message is sent.
        messageInput.setText("");
    }
}
