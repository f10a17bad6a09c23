/*
 * Shows the chat of one room. onCreate sets up FolderCourseChatRoomViewModel with the isFolder
 * extra, takes the room it holds, and closes the screen if there is none. Messages flow from the
 * view model's messages LiveData into MessageAdapter, and the list redraws and scrolls to the end
 * on each update. Sending goes through sendMessage, either with typed text or with the address
 * ImageHelperViewModel publishes once a picked image is stored. The picker and the permission
 * request are result launchers routed to ActionDispatcher and ActionDispatcher2.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;

import java.util.ArrayList;
import java.util.List;

import app.callback.ActionDispatcher;
import app.callback.ActionDispatcher2;
import app.listeners.PaymentActivity;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * The chat of the room chosen on the chat rooms screen ("isFolder": a folder course's room): its
 * messages as the chat service holds them, and a box to send text or a picked image.
 */
public class FolderCourseChatActivity extends PaymentActivity {
    public static final int DEFAULT_STATE = 0;

    public FolderCourseChatRoomViewModel chatRoomViewModel;
    public ImageHelperViewModel imageHelperViewModel;
    public LoginSessionPrefs loginManager;
    public FolderCourseChatRoomModel chatRoom;
    public boolean isFolder;
    public MessageAdapter adapter;
    public RecyclerView messagesView;
    public EditText messageInput;
    public ActivityResultLauncher<String> storagePermission;
    public ActivityResultLauncher<Intent> imagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFolder = getIntent().getBooleanExtra("isFolder", false);
        chatRoomViewModel = new ViewModelProvider(this).get(FolderCourseChatRoomViewModel.class);
        chatRoomViewModel.init(isFolder);
        chatRoom = chatRoomViewModel.getChatRoom();
        // A missing room or room id ends the screen before any layout or observer is set, so later
        // code can rely on chatRoom and its id.
        if (chatRoom == null || chatRoom.getRoom_id() == null) {
            finish();
            return;
        }
        View root = getLayoutInflater().inflate(R.layout.j43_activity_folder_course_chat, null, false);
        setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.j43_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(chatRoom.getRoom_name());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loginManager = new LoginSessionPrefs(this);
        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);

        // The signed-in user's id lets the adapter label that user's own messages as "You".
        adapter = new MessageAdapter(loginManager.getUserId());
        messagesView = root.findViewById(R.id.j43_messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list at the bottom, next to the input box.
        layoutManager.setStackFromEnd(true);
        messagesView.setLayoutManager(layoutManager);
        messagesView.setAdapter(adapter);
        messageInput = root.findViewById(R.id.j43_message_input);

        // Result launchers must be registered before the activity starts, so both are set up here
        // rather than in the click handlers.
        storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActionDispatcher(this, 4));
        imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionDispatcher2(this, 5));

        root.findViewById(R.id.j43_send).setOnClickListener(v -> {
            // Text that is empty after trimming, such as "   ", is neither sent nor cleared from
            // the box.
            String text = messageInput.getText().toString().trim();
            if (!text.isEmpty()) {
                chatRoomViewModel.sendMessage(text, "");
                messageInput.setText("");
            }
        });
        root.findViewById(R.id.j43_attach).setOnClickListener(v -> {
            // With permission, a chooser opens for images only. Without it, the permission is
            // requested and this tap picks nothing.
            if (AppUtils.hasStoragePermission(this)) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                imagePicker.launch(Intent.createChooser(intent, AppUtils.getString(R.string.select_image)));
            } else {
                AppUtils.requestStoragePermission(storagePermission);
            }
        });

        // A picked image, once stored, is sent as a message of its own.
        imageHelperViewModel.uploadedImage.observe(this, address -> {
            // A null or empty address is skipped; otherwise the message carries no text, only the
            // image address.
            if (!AppUtils.isNullOrEmpty(address)) {
                chatRoomViewModel.sendMessage("", address);
            }
        });
        chatRoomViewModel.messages.observe(this, list -> {
            adapter.setMessages(list);
            // The list jumps to the newest message after every update, but only when there is one,
            // since position -1 is not valid.
            if (adapter.getItemCount() > 0) {
                messagesView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
        // The load starts once both observers are in place, and its results arrive through the
        // messages LiveData above.
        chatRoomViewModel.getMessages(chatRoom.getRoom_id());
    }

    /** The messages of the room: author ("You" for the user), text or image, and time. */
    public static final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {
        /**
         * May be null, in which case no message is shown as the user's own.
         */
        public final String userId;
        public final List<AdminUserChatModel> messages = new ArrayList<>();

        public MessageAdapter(String userId) {
            this.userId = userId;
        }

        public void setMessages(List<AdminUserChatModel> list) {
            // The adapter keeps its own list: setMessages copies the given entries, and a null
            // list just empties it.
            messages.clear();
            if (list != null) {
                messages.addAll(list);
            }
            // Every update redraws all rows, since the whole list is replaced.
            notifyDataSetChanged();
        }

        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.j43_chat_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MessageHolder holder, int position) {
            AdminUserChatModel message = messages.get(position);
            // A message counts as the user's only when both ids are present and equal; every other
            // message shows the sender's name.
            boolean mine = userId != null && userId.equals(message.getUserId());
            holder.author.setText(mine ? AppUtils.getString(R.string.j43_you) : message.getUserName());
            holder.text.setText(message.getUserComment());
            // A message with no text, such as an image-only one, hides the text line.
            holder.text.setVisibility(AppUtils.isNullOrEmpty(message.getUserComment()) ? View.GONE : View.VISIBLE);
            if (AppUtils.isNullOrEmpty(message.getImage())) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                Glide.with(holder.image).load(message.getImage()).into(holder.image);
            }
            // The time is formatted only when postedAt is a Number, such as a Long passed on
            // through longValue. Any other type, or null, leaves the time blank.
            holder.time.setText(message.getPostedAt() instanceof Number
                    ? AppUtils.formatDate(((Number) message.getPostedAt()).longValue()) : "");
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        /** One message row. */
        public static final class MessageHolder extends RecyclerView.ViewHolder {
            public final TextView author;
            public final TextView text;
            public final ImageView image;
            public final TextView time;

            public MessageHolder(View view) {
                super(view);
                author = view.findViewById(R.id.j43_message_author);
                text = view.findViewById(R.id.j43_message_text);
                image = view.findViewById(R.id.j43_message_image);
                time = view.findViewById(R.id.j43_message_time);
            }
        }
    }
}
