/*
 * Runs a live class: onCreate takes the class from the intent or the shared selection, binds the
 * views, fills the quality menu, sets up chat and quiz, then starts ExoPlayer. The player is built
 * lazily, rebuilt on every quality change through applySelection, paused and resumed with the
 * activity, and released on destroy. Chat messages are kept in allMessages; loadChat copies those
 * that match chatMode into messages, the list the adapter shows, and sendComment adds a local copy
 * before filtering again. Many fields are second names for the same object, such as activity and
 * context or the OptionViews fields.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.LiveQuizViewModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.LiveChatAdapter2;
import app.callback.ActionDispatcher2;
import app.callback.DispatchAction;
import app.listeners.ExoLiveControlClickListener;
import app.listeners.ExoLiveMenuClickListener;
import app.listeners.ContextHost;
import app.listeners.DialogDismissListener;
import app.logging.Logger2;
import app.ui.binding.ChatBinding;
import app.ui.binding.ReportVideoBinding;
import app.ui.binding.ToolbarBinding;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * Plays a live class (the class kept in SELECTED_LIVE_VIDEO) from its stream links, with a quality
 * menu, the class's live chat (everyone's or only the user's own messages), the live quiz and a
 * report of the video.
 */
public class ExoLiveActivity extends ContextHost implements Player.Listener {
    public static final int DEFAULT_SELECTION = 0;
    public static final int FLAGS = 0;
    public static final int SCREEN_ID = 0;
    public static final int STATIC_INIT = 0;

    /** This screen, for the listeners' toasts and dialogs. */
    public AppCompatActivity activity;
    public AppCompatActivity context;
    public LiveViews binding;
    public ChatBinding chatView;
    public ReportVideoBinding reportBinding;
    public CommentViews commentBinding;
    public CommentViews commentDialogBinding;
    public Dialog commentDialog;
    /** The two entries of the report dialog open last, as the report listeners read them. */
    public OptionViews quizBinding;
    public OptionViews pollBinding;
    /** The two options of the live quiz. */
    public OptionViews quizOptions;
    public LiveQuizViewModel viewModel;
    public FirebaseViewModel firebaseViewModel;
    public VideoRecordViewModel userViewModel;
    public LoginSessionPrefs loginManager;

    public LiveVideoModel videoModel;
    /** The class's course, for its purchase screen. */
    public LiveVideoModel liveCourse;
    public List<LiveStreamModel> qualities = new ArrayList<>();
    /**
     * The first stream link, or null when the class has none; used until a quality is picked.
     */
    public LiveStreamModel defaultOption;
    /**
     * Null until a quality is picked; startPlayer prefers it over defaultOption.
     */
    public LiveStreamModel currentQuality;
    /** "1": everyone's messages, "2": the user's own. */
    public String chatMode = "1";
    /**
     * Every message the screen knows; messages is the filtered copy the adapter shows, rebuilt in
     * place by loadChat.
     */
    public final List<LiveChatModel> allMessages = new ArrayList<>();
    public final ArrayList<LiveChatModel> messages = new ArrayList<>();
    public LiveChatAdapter2 chatAdapter;
    /** The live quiz on screen: its question id, the answer picked and the quiz. */
    public String questionId = "";
    public String answer = "";
    public QuizQuestionsModel selectedOption;
    /**
     * True only while the player reports STATE_READY.
     */
    public boolean ready;
    /**
     * Flipped by handleClick; onBackPressed leaves full screen before it leaves the screen.
     */
    public boolean isFullScreen;
    /**
     * Built by startPlayer and released by resetPlayer; null between the two.
     */
    public ExoPlayer player;
    public PlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this screen is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_player);
        activity = this;
        // activity and context both refer to this screen.
        context = this;
        loginManager = session;
        viewModel = new ViewModelProvider(this).get(LiveQuizViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        userViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        // The class lists send the class as "mainModel"; without it, the class selected last.
        videoModel = getIntent().getSerializableExtra("mainModel") instanceof LiveVideoModel
                ? (LiveVideoModel) getIntent().getSerializableExtra("mainModel")
                : new ViewModelProvider(this).get(LiveUpcomingViewModel.class).getSelectedLiveVideoModel();
        // Neither source gave a class, so the screen closes with a toast before any views are
        // bound.
        if (videoModel == null) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        liveCourse = videoModel;
        bindViews();
        ToolbarBinding toolbar = ScreenToolbar.bind(this);
        toolbar.toolbarText.setText(videoModel.getTitle());
        ((TextView) findViewById(R.id.video_title)).setText(videoModel.getTitle());
        ((TextView) findViewById(R.id.watermark_text)).setText(session.getEmail());

        // A class with no stream links leaves qualities empty, so startPlayer falls back to the
        // class's file link.
        if (videoModel.getLiveStreamLinks() != null) {
            qualities.addAll(videoModel.getLiveStreamLinks());
        }
        // DEFAULT_SELECTION is 0, so the first link is the starting quality.
        defaultOption = qualities.isEmpty() ? null : qualities.get(DEFAULT_SELECTION);
        MaterialSpinner qualitySpinner = findViewById(R.id.quality_spinner);
        List<String> labels = new ArrayList<>();
        for (LiveStreamModel quality : qualities) {
            labels.add(quality.getQuality());
        }
        // The menu shows only with two or more qualities, since a single one leaves nothing to
        // choose.
        qualitySpinner.setVisibility(labels.size() > 1 ? View.VISIBLE : View.GONE);
        if (!labels.isEmpty()) {
            qualitySpinner.setItems(labels);
        }
        qualitySpinner.setOnItemSelectedListener(new ActionDispatcher2(this, 0));
        // The report listener runs first; once it has made reportBinding, quizBinding and
        // pollBinding point at the dialog's two entries, while quizOptions still holds the quiz's
        // own options.
        findViewById(R.id.report_button).setOnClickListener(view -> {
            new ExoLiveMenuClickListener(this, 2).onClick(view);
            if (reportBinding != null) {
                quizBinding = new OptionViews((View) reportBinding.subtitle, (View) reportBinding.title);
                pollBinding = quizBinding;
            }
        });
        findViewById(R.id.refresh_button).setOnClickListener(new ExoLiveMenuClickListener(this, 1));

        // A mutable copy of the two labels; DispatchAction is given the same list the menu shows.
        List<String> chatOptions = new ArrayList<>(Arrays.asList("All Chat", "Self Chat"));
        chatView.chatMode.setItems(chatOptions);
        chatView.chatMode.setOnItemSelectedListener(new DispatchAction(this, chatOptions, 3));
        chatView.hideView.setOnClickListener(view -> {
            // Only the list is hidden or shown; the button's label changes to name the action it
            // will take next.
            boolean shown = chatView.chatList.getVisibility() == View.VISIBLE;
            chatView.chatList.setVisibility(shown ? View.GONE : View.VISIBLE);
            chatView.hideView.setText(shown ? R.string.show : R.string.hide);
        });
        chatView.sendButton.setOnClickListener(view -> {
            String comment = chatView.commentBox.getText().toString().trim();
            // Blank or whitespace-only text is refused; the box is cleared before sending, so a
            // second tap does not send the same text again.
            if (comment.isEmpty()) {
                Toast.makeText(this, R.string.enter_comment_first, Toast.LENGTH_SHORT).show();
                return;
            }
            chatView.commentBox.setText("");
            sendComment(comment);
        });
        // The adapter holds messages, which loadChat refills in place so this adapter stays in
        // use.
        chatAdapter = new LiveChatAdapter2(this, messages);
        chatView.chatList.setLayoutManager(new LinearLayoutManager(this));
        chatView.chatList.setAdapter(chatAdapter);
        // The chat area is shown only when the class's chat status is "1".
        boolean chatOn = "1".equals(videoModel.getChatStatus());
        chatView.liveChat.setVisibility(chatOn ? View.VISIBLE : View.GONE);

        // Built once here and reused; its dismissal goes to DialogDismissListener.
        buildCommentDialog();
        // A tap on the picture goes to ExoLiveControlClickListener.
        playerView.setOnClickListener(new ExoLiveControlClickListener(this, 0));
        startPlayer();
    }

    private void bindViews() {
        playerView = findViewById(R.id.player_view);
        // live_chat fills two slots of the ChatBinding and two slots are null.
        chatView = new ChatBinding(findViewById(R.id.live_chat), findViewById(R.id.bottom_layout), findViewById(R.id.chat_content),
                findViewById(R.id.chat_list), findViewById(R.id.chat_mode), findViewById(R.id.comment_box), findViewById(R.id.disabled_text),
                findViewById(R.id.hide), findViewById(R.id.chat_info), findViewById(R.id.live_chat), findViewById(R.id.live_chat_text),
                null, findViewById(R.id.overlay_text), null, findViewById(R.id.send_button), findViewById(R.id.chat_header),
                findViewById(R.id.controls_layout));
        // The chat input in binding is the same view as chatView.commentBox.
        binding = new LiveViews(chatView, chatView.commentBox, findViewById(R.id.option_one), findViewById(R.id.option_two));
        // All three option fields start on the quiz's two views; only quizBinding and pollBinding
        // are later moved to the report dialog.
        quizOptions = new OptionViews(findViewById(R.id.option_one), findViewById(R.id.option_two));
        quizBinding = quizOptions;
        pollBinding = quizOptions;
        findViewById(R.id.poll_submit).setOnClickListener(view -> submitQuizAnswer());
    }

    private void buildCommentDialog() {
        commentDialog = new Dialog(this);
        commentDialog.setContentView(R.layout.j22_dialog_comment);
        // commentDialogBinding and commentBinding hold the same views from the dialog.
        commentDialogBinding = new CommentViews(commentDialog.findViewById(R.id.j22_comment_input), commentDialog.findViewById(R.id.j22_comment_send));
        commentBinding = commentDialogBinding;
        commentDialog.setOnDismissListener(new DialogDismissListener(this, 0));
    }

    // The player

    /** Plays the quality picked last (the first one at the start, else the class's own link). */
    public void startPlayer() {
        // Order of choice is the picked quality, then the first link, then the class's file link;
        // with no links and no pick, url is videoModel.getFileLink().
        LiveStreamModel quality = currentQuality != null ? currentQuality : defaultOption;
        String url = quality != null ? quality.getPath() : videoModel.getFileLink();
        // With no url there is a toast, and any existing player is left as it is.
        if (AppUtils.isNullOrEmpty(url)) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            return;
        }
        // Built once and reused; the new media item replaces the old one on the same player.
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            player.addListener(this);
            playerView.setPlayer(player);
        }
        // prepare followed by setPlayWhenReady(true) starts playback as soon as enough has
        // buffered.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Stops and drops the player. */
    public void resetPlayer() {
        // A second call does nothing, because player is null after the first.
        if (player != null) {
            player.release();
            player = null;
            // The view is detached so it no longer holds the released player.
            playerView.setPlayer(null);
        }
    }

    /** Plays a quality of the stream. */
    public void applySelection(LiveStreamModel quality) {
        // A null quality, as from getOption when there are no links, leaves playback unchanged.
        if (quality == null) {
            return;
        }
        currentQuality = quality;
        // The old player is released and a new one built, rather than the item being changed on
        // the same player.
        resetPlayer();
        startPlayer();
    }

    public LiveStreamModel getOption(int position) {
        // An index outside 0 to size-1 gives defaultOption, so -1 with three qualities gives the
        // first link, and with no qualities it gives null.
        return position >= 0 && position < qualities.size() ? qualities.get(position) : defaultOption;
    }

    public LiveStreamModel itemAt(int position) {
        return getOption(position);
    }

    /** A quality picked from a list. */
    public void selectOption(int position) {
        applySelection(getOption(position));
    }

    public void onItemClicked(int position) {
        selectOption(position);
    }

    /** A tap on the picture toggles full screen. */
    public void handleClick() {
        isFullScreen = !isFullScreen;
        ViewGroup.LayoutParams params = findViewById(R.id.player_layout).getLayoutParams();
        if (isFullScreen) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            // Sensor landscape lets the device use either landscape side.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Back in portrait, the player gets the fixed potrairtsize2 height.
            params.height = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        }
        // The changed params are set back on the view so the new height is laid out.
        findViewById(R.id.player_layout).setLayoutParams(params);
    }

    /** Pauses or resumes. */
    public void handleControlClick() {
        if (player != null) {
            // Flips playWhenReady, which pauses or resumes while the player keeps its position.
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    /** Opens the quality menu. */
    public void handleMenuClick() {
        // Opens the quality menu by performing a click on it.
        findViewById(R.id.quality_spinner).performClick();
    }

    /** Shows or hides the live quiz. */
    public void onPrimaryAction() {
        View poll = findViewById(R.id.poll_layout);
        // Each call flips the quiz between shown and hidden.
        poll.setVisibility(poll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    // The live quiz

    /** An option of the quiz on screen picked (0 the first, 1 the second). */
    public void onOptionSelected(int position) {
        TextView first = (TextView) quizOptions.firstOption;
        TextView second = (TextView) quizOptions.secondOption;
        TextView picked = position == 0 ? first : second;
        // -1 is opaque white as a colour int; both options are reset before the pick is marked, so
        // only one ever stays marked.
        first.setBackgroundColor(-1);
        second.setBackgroundColor(-1);
        picked.setBackgroundResource(R.drawable.option_selected_drawable);
        // The answer is the option's shown text, not its position.
        answer = picked.getText().toString();
    }

    private void submitQuizAnswer() {
        // Needs both a quiz on screen and an option picked; otherwise the tap does nothing.
        if (selectedOption == null || AppUtils.isNullOrEmpty(answer)) {
            return;
        }
        // Run at once on this thread rather than posted, so the quiz is hidden only after it
        // returns.
        new androidx.activity.c_2(this, 8).run();
        findViewById(R.id.poll_layout).setVisibility(View.GONE);
    }

    // The chat

    /** Shows the messages of the chat mode picked. */
    public void loadChat() {
        // Rebuilt from allMessages every time, so switching modes never loses a message.
        messages.clear();
        for (LiveChatModel message : allMessages) {
            // Mode "2" keeps only messages whose user id equals the signed-in user's, with a null
            // session id compared as an empty string.
            if (!"2".equals(chatMode) || AppUtils.nullToEmpty(loginManager.getUserId()).equals(message.getUserId())) {
                messages.add(message);
            }
        }
        // The whole list is refreshed, since the filter can change any row.
        chatAdapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // Scrolls to the last entry, the message added most recently.
            chatView.chatList.scrollToPosition(messages.size() - 1);
        }
    }

    /** Sends a message to the class's chat and shows it. */
    public void sendComment(String comment) {
        // A blocked user gets a toast, and nothing is sent or shown.
        if (userViewModel.isUserBlocked()) {
            Toast.makeText(this, R.string.comment_disabled, Toast.LENGTH_SHORT).show();
            return;
        }
        // Built from the session's name and user id.
        LiveChatModel model = new LiveChatModel(loginManager.getName(), loginManager.getUserId(), comment, qd.m_2.a);
        // Sent under the class's id; the message is also added to allMessages here, without
        // waiting for it to come back.
        firebaseViewModel.sendLiveComment(model, videoModel.getId());
        // Stamped with the device clock in milliseconds after the send call.
        model.setPostedAt(System.currentTimeMillis());
        allMessages.add(model);
        loadChat();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // The error is logged and shown; the player is not restarted here.
        Logger2.logError(error);
        Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        ready = state == Player.STATE_READY;
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only leaves full screen and the screen stays open.
        if (isFullScreen) {
            handleClick();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Paused while the screen is in the background.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // Playback resumes on every return, whatever state it was in before the pause.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy runs.
        resetPlayer();
        super.onDestroy();
    }

    /**
     * The screen's views as its listeners read them: the chat (a ChatBinding) under its several
     * names, the chat's input and the quiz's two options.
     */
    public static class LiveViews {
        /**
         * chatLayout and chatBinding hold the same ChatBinding; the constructor always sets the
         * next three to null.
         */
        public final Object chatLayout;
        public final Object chatBinding;
        public final Object liveChatBinding;
        public final Object bottomBinding;
        public final Object scoreLayout;
        public final View editText;
        public final View firstOption;
        public final View secondOption;

        public LiveViews(ChatBinding chat, View editText, View firstOption, View secondOption) {
            this.chatLayout = chat;
            this.chatBinding = chat;
            this.liveChatBinding = null;
            this.bottomBinding = null;
            this.scoreLayout = null;
            this.editText = editText;
            this.firstOption = firstOption;
            this.secondOption = secondOption;
        }
    }

    /** A comment field and its send button. */
    public static final class CommentViews {
        public final View commentInput;
        /**
         * commentField is the same view as commentInput.
         */
        public final View commentField;
        public final View sendButton;

        public CommentViews(View commentInput, View sendButton) {
            this.commentInput = commentInput;
            this.commentField = commentInput;
            this.sendButton = sendButton;
        }
    }

    /** Two options: the live quiz's, or the report dialog's two entries. */
    public static final class OptionViews {
        public final View firstOption;
        public final View secondOption;
        /**
         * optionOne and optionTwo repeat firstOption and secondOption.
         */
        public final View optionOne;
        public final View optionTwo;

        public OptionViews(View firstOption, View secondOption) {
            this.firstOption = firstOption;
            this.secondOption = secondOption;
            this.optionOne = firstOption;
            this.optionTwo = secondOption;
        }
    }
}
