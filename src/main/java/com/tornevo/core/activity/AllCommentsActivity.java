/*
 * Sets up the comment list and the send button in onCreate; the send handler is given this
 * activity and works from the state kept here. Tapping a comment arrives through the adapter's
 * callback, which stores it in replyMap with a copy of its replies and changes the input hint,
 * marking the next send as a reply. Back clears that state before it would leave the screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.Map;

import app.adapter.RecordedCommentAdapter;
import app.listeners.ClickHandler;
import app.listeners.PaymentActivity;
import app.ui2.LoginSessionPrefs;

/**
 * The comments on a recorded video (extra "title" names the video, "key" is its comments node):
 * the user can comment, or tap a comment and reply to it.
 */
public class AllCommentsActivity extends PaymentActivity implements RecordedCommentAdapter.CommentListener {

    /** The views of the screen. */
    public static final class Binding {
        /** The comment being written. */
        public final EditText searchInput;
        public final Button sendButton;
        public final RecyclerView commentRecycler;

        Binding(View root) {
            this.searchInput = root.findViewById(R.id.j39_input);
            this.sendButton = root.findViewById(R.id.j39_send);
            this.commentRecycler = root.findViewById(R.id.j39_recycler);
        }
    }

    public Binding binding;
    public FirebaseViewModel firebaseViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public LoginSessionPrefs userSession;
    public RecordedCommentAdapter commentsAdapter;
    /** The comments shown, newest first, each keyed by its node. */
    public ArrayList<Map<String, RecordedCommentModel>> commentsList = new ArrayList<>();
    /** The comment being replied to (its node and the comment), or null for a new comment. */
    public Map<String, ? extends RecordedCommentModel> replyMap;
    /** The replies of the comment being replied to. */
    public ArrayList<RecordedCommentModel> replies = new ArrayList<>();
    /** The video's comments node. */
    public String firebaseKey;
    /** False for a while after a comment is sent, so comments cannot be sent too fast. */
    public boolean canPostComment = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_all_comments, null, false);
        setContentView(root);
        binding = new Binding(root);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        String title = getIntent().getStringExtra("title");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title != null ? title : getString(R.string.j39_comments));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Null when the extra is missing; nothing here checks it.
        firebaseKey = getIntent().getStringExtra("key");
        userSession = new LoginSessionPrefs(this);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        commentsAdapter = new RecordedCommentAdapter(this);
        binding.commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.commentRecycler.setAdapter(commentsAdapter);
        // The send handler gets this activity, and through it the key, replyMap and replies set
        // here.
        binding.sendButton.setOnClickListener(new ClickHandler(this, 2));
    }

    /** A tapped comment: the next comment sent is a reply to it. */
    @Override
    public void onCommentSelected(Map<String, ? extends RecordedCommentModel> map) {
        // A null or empty map, or one whose first key is empty, is ignored and any reply already
        // chosen stays.
        if (map == null || map.isEmpty() || map.keySet().iterator().next().isEmpty()) {
            return;
        }
        replyMap = map;
        // Only the first entry is used; a map with more entries is treated as its first comment.
        RecordedCommentModel comment = map.values().iterator().next();
        // The replies are copied into a new list, so changes to replies do not touch the comment's
        // own list; no replies gives an empty list.
        replies = comment.getReplies() != null ? new ArrayList<>(comment.getReplies()) : new ArrayList<>();
        // The hint shows whom the reply goes to, as "@" followed by the commenter's name.
        binding.searchInput.setHint("@" + comment.getUserName());
        binding.searchInput.requestFocus();
    }

    /** Back while replying goes back to writing a new comment. */
    @Override
    public void onBackPressed() {
        // Back in reply mode only clears the reply and restores the hint; a second back leaves the
        // screen.
        if (replyMap != null) {
            replyMap = null;
            replies = new ArrayList<>();
            binding.searchInput.setHint(R.string.j39_add_comment);
            return;
        }
        super.onBackPressed();
    }
}
