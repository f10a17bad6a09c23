/*
 * Plays a YouTube live class with two players kept in step. youTubePlayer, handed out by the
 * player fragment, drives playback and reports play, pause and seek through the callbacks this
 * class implements. Each report is mirrored onto picturePlayer, the YouTubePlayerView that shows
 * the picture. onCreate reads the class, builds Live2Views, then sets up the players, controls,
 * PDF list, chat and quiz in that order. Chat messages come from the live database through
 * LiveChatFeed into allMessages and are filtered into chatMessages by chatMode. Quiz questions
 * queue in quizQueue and show one at a time.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.a_2;
import com.google.android.youtube.player.internal.k_2;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.LiveQuizViewModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.LiveChatAdapter2;
import app.api.ApiClient;
import app.callback.DispatchAction;
import app.listeners.ClickDispatcher2;
import app.listeners.IndexedClickListener;
import app.listeners.ItemClickListener;
import app.listeners.LiveChatClickListener;
import app.listeners.LivePlayer2ClickListener;
import app.listeners.LivePlayerClickHandler;
import app.listeners.LivePlayerProgressTicker;
import app.listeners.LivePlayerRunnable;
import app.listeners.PaymentActivity;
import app.listeners.WarningDialogClickListener;
import app.logging.Logger2;
import app.ui.binding.ReportVideoBinding;
import app.ui.binding.ToolbarBinding;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import app.ui2.PlayerKeyHolder;
import qd.DataSnapshot;
import qd.DatabaseError;
import qd.DatabaseReference;
import qd.FirebaseDatabase;
import qd.ValueEventListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays a YouTube live class with its own controls (play, pause, five seconds back and forward,
 * full screen, a minimised player), the class's live chat (everyone's or only the user's own
 * messages), the class's live quiz, its PDFs and a report of the video. The class comes from the
 * intent extras the live lists send ("url", "title", "classid", "chat_status", "live_quiz_id") or,
 * failing those, from the class kept in SELECTED_LIVE_VIDEO.
 */
public class LivePlayer2Activity extends PaymentActivity implements a_2.b_2, a_2.c_2 {
    public static final int CONSTANT_UNUSED = 0;
    public static final int FLAGS = 0;
    /** How long after an answer is picked it is stored, and the next question shown. */
    private static final long QUIZ_SUBMIT_DELAY = 1000;

    public AppCompatActivity context;
    public Live2Views binding;
    public ReportVideoBinding reportBinding;
    /** The two entries of the report dialog open last, as the report listeners read them. */
    public OptionViews pollBinding;
    public OptionViews optionsBinding;

    /**
     * The session inherited from PaymentActivity, under the name loadChat uses to get the user's
     * id.
     */
    public LoginSessionPrefs loginManager;
    public VideoRecordViewModel userModel;
    public FirebaseViewModel liveChatViewModel;
    public LiveQuizViewModel quizViewModel;
    /** The class's chat feed (getChatHelper() gives the same feed). */
    public LiveChatFeed chatViewModel;
    /** What the chat feed tells of new messages. */
    public Object liveChatListener;

    /**
     * Main-thread handler for the progress ticker and the quiz delays; onDestroy clears everything
     * posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The player (the YouTube stand-in), once the player fragment gave it out. */
    public a_2 youTubePlayer;
    /** The picture: the YouTube view, which follows the stand-in's play, pause and seeks. */
    private YouTubePlayerView pictureView;
    private YouTubePlayer picturePlayer;
    private YouTubePlayerSupportFragmentX playerFragment;

    public LiveVideoModel liveVideo;
    public String streamId = "";
    public String videoId = "";
    /**
     * Filled by readClass from the intent or the selected class. firstOf turns a value that
     * neither source has into an empty string rather than null.
     */
    public String title = "";
    public String liveQuizId = "";
    public boolean chatEnabled;

    /** "1": everyone's messages, "2": the user's own. */
    public String chatMode = "1";
    /**
     * Every message of the class as last received; chatMessages holds the part of it shown in the
     * current mode.
     */
    private final List<LiveChatModel> allMessages = new ArrayList<>();
    /**
     * This same list object is handed to the adapter, so loadChat refills it in place instead of
     * replacing it.
     */
    public ArrayList<LiveChatModel> chatMessages = new ArrayList<>();
    public LiveChatAdapter2 chatAdapter;
    public boolean canComment = true;

    /** The position shown, split for the time text. */
    public String hours = "0";
    public String minutes = "0";
    public String seconds = "00";
    public boolean isFullScreen;
    public boolean isMinimized;
    /**
     * Ensures only one progress ticker is ever posted, however often P2 runs.
     */
    private boolean tickerRunning;

    /** The live quiz: the question on screen and the option picked (1-based; 0 none yet). */
    public QuizQuestionsModel currentQuiz;
    public int selectedOption;
    /**
     * Questions waiting to be shown, oldest first; showNextQuiz takes them from the front.
     */
    private final List<QuizQuestionsModel> quizQueue = new ArrayList<>();
    /**
     * The option views of the question on screen, rebuilt by showNextQuiz.
     */
    private final List<TextView> quizOptionViews = new ArrayList<>();

    /** The entries of the details list and of the player's options menu. */
    private final List<String> detailItems = new ArrayList<>();
    /**
     * Runs parallel to detailItems: the link at an index belongs to the entry at the same index.
     */
    private final List<String> detailLinks = new ArrayList<>();
    /**
     * The options dialog shown last, kept so that a picked entry can dismiss it.
     */
    private Dialog optionsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake during the class while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_player2);
        context = this;
        loginManager = session;
        userModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        liveChatViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        quizViewModel = new ViewModelProvider(this).get(LiveQuizViewModel.class);
        // Must come first, because videoId, title, streamId, chatEnabled and liveQuizId are all
        // read by the setup steps below.
        readClass();
        // A class without a video id cannot play, so the screen closes. The return keeps the setup
        // from running on a closing screen.
        if (AppUtils.isNullOrEmpty(videoId)) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        ToolbarBinding toolbar = ScreenToolbar.bind(this);
        toolbar.toolbarText.setText(title);
        // Builds binding, which every later step reads, so this call must come before setUpPlayer
        // and the rest.
        bindViews();
        binding.titleText.setText(title);
        // The subtitle shows the selected class's date and time, or stays empty when no class is
        // selected.
        binding.subtitleText.setText(liveVideo == null ? "" : AppUtils.nullToEmpty(liveVideo.getDateAndTime()));

        // The order matters: the controls and details use views built in bindViews, and setUpChat
        // starts listening straight away.
        setUpPlayer();
        setUpControls();
        setUpDetails();
        setUpChat();
        loadQuiz();
    }

    /** The class to play: the intent's extras, else the class kept in SELECTED_LIVE_VIDEO. */
    private void readClass() {
        Intent intent = getIntent();
        // The selected class is read even when the extras are complete, because the subtitle, the
        // PDFs and the save flag come only from it.
        liveVideo = new ViewModelProvider(this).get(LiveUpcomingViewModel.class).getSelectedLiveVideoModel();
        String url = intent.getStringExtra("url");
        // Example: an intent without "url" plus a selected class with a file link plays that link.
        if (AppUtils.isNullOrEmpty(url) && liveVideo != null) {
            url = liveVideo.getFileLink();
        }
        // This id is handed to both players; onCreate closes the screen when it is empty.
        videoId = AppUtils.extractVideoId(url);
        title = firstOf(intent.getStringExtra("title"), liveVideo == null ? null : liveVideo.getTitle());
        streamId = firstOf(intent.getStringExtra("classid"), liveVideo == null ? null : liveVideo.getId());
        // Chat is on only when the value is exactly "1"; a missing value or any other value turns
        // it off.
        chatEnabled = "1".equals(firstOf(intent.getStringExtra("chat_status"), liveVideo == null ? null : liveVideo.getChatStatus()));
        liveQuizId = firstOf(intent.getStringExtra("live_quiz_id"), liveVideo == null ? null : liveVideo.getLiveQuizId());
    }

    /**
     * Returns the first value when it is non-empty, otherwise the second passed through
     * nullToEmpty. Example: firstOf("", "Maths") gives "Maths".
     */
    private static String firstOf(String first, String second) {
        return !AppUtils.isNullOrEmpty(first) ? first : AppUtils.nullToEmpty(second);
    }

    private void bindViews() {
        // The player frame is built in code and sized to the potrairtsize2 dimension, the height
        // refreshLayout treats as normal.
        PlayerFrame playerFrame = new PlayerFrame(this);
        playerFrame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.potrairtsize2)));
        ((FrameLayout) findViewById(R.id.j22_player_slot)).addView(playerFrame);
        ChatViews chat = new ChatViews(findViewById(R.id.comment_box), findViewById(R.id.chat_list), findViewById(R.id.chat_container),
                findViewById(R.id.toggle_chat_button));
        DetailsViews details = new DetailsViews(new ExpandableList(findViewById(R.id.details_list), findViewById(R.id.details_arrow)),
                findViewById(R.id.details_layout));
        // The constructor takes seventeen views in a fixed order, with video_date becoming
        // subtitleText and video_title becoming titleText. Swapping two views of the same type
        // would still compile but would wire the wrong controls.
        binding = new Live2Views(findViewById(R.id.j22_root), findViewById(R.id.controls_layout), details,
                findViewById(R.id.exit_fullscreen_button), findViewById(R.id.forward_button), findViewById(R.id.fullscreen_button),
                new OverlayViews(playerFrame.overlayLayout), findViewById(R.id.pause_button), findViewById(R.id.play_button),
                playerFrame.playButtonLayout, playerFrame, findViewById(R.id.progress_bar), findViewById(R.id.rewind_button),
                findViewById(R.id.video_date), findViewById(R.id.time_text), findViewById(R.id.video_title), chat);
    }

    // The player

    private void setUpPlayer() {
        pictureView = new YouTubePlayerView(this);
        // The picture view is initialised by hand, right below, so its listener is attached before
        // it starts.
        pictureView.setEnableAutomaticInitialization(false);
        binding.playerLayout.playerContainer.addView(pictureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // As a lifecycle observer, the view follows the activity's lifecycle.
        getLifecycle().addObserver(pictureView);
        pictureView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer player) {
                picturePlayer = player;
                // The picture is cued at the fragment player's current position, 0 before that
                // player exists. It plays at once only when playback has already begun, which the
                // visible pause button shows.
                player.cueVideo(videoId, positionSeconds());
                if (youTubePlayer != null && binding.pauseButton.getVisibility() == View.VISIBLE) {
                    player.play();
                }
            }
        });
        playerFragment = new YouTubePlayerSupportFragmentX();
        // The fragment is added without a container, so it takes no place on screen; only the
        // player it hands out through P2 is used.
        getSupportFragmentManager().beginTransaction().add(playerFragment, "player").commit();
        playerFragment.T(PlayerKeyHolder.API_KEY, this);
    }

    /** The player fragment gave out its player: the class is cued, ready to start. */
    @Override
    public void P2(a_2.f_2 provider, a_2 player) {
        // The fragment player's playback events come back to this activity's Q2, m, e0, N3 and h2.
        youTubePlayer = player;
        player.setPlaybackEventListener(this);
        player.cueVideo(videoId);
        // The seek bar starts with no range; setUpControls has disabled it, so it only displays
        // progress.
        binding.progressBar.setMax(0);
        // The ticker is posted only once, even if P2 runs again.
        if (!tickerRunning) {
            tickerRunning = true;
            handler.post(new LivePlayerProgressTicker(this));
        }
    }

    @Override
    public void h5(a_2.f_2 provider, YouTubeInitializationResult result) {
        // A failed initialisation only shows a toast. youTubePlayer stays null, so startPlayback
        // and pausePlayback do nothing.
        Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
    }

    /**
     * Divides the value read from the player by 1000 to give the seconds that the picture player's
     * cueVideo and seekTo take; returns 0 while there is no player. Example: 90500 gives 90.5.
     */
    private float positionSeconds() {
        return youTubePlayer == null ? 0 : ((k_2) youTubePlayer).a() / 1000f;
    }

    /** Playing: the picture plays and the pause button shows. */
    @Override
    public void Q2() {
        binding.playButton.setVisibility(View.GONE);
        binding.pauseButton.setVisibility(View.VISIBLE);
        // picturePlayer is null until the picture view is ready; its onReady then starts it itself
        // when the pause button is showing.
        if (picturePlayer != null) {
            picturePlayer.play();
        }
    }

    /** Paused: the picture pauses and the play button shows. */
    @Override
    public void m() {
        binding.playButton.setVisibility(View.VISIBLE);
        binding.pauseButton.setVisibility(View.GONE);
        if (picturePlayer != null) {
            picturePlayer.pause();
        }
    }

    @Override
    public void e0() {
        // Treated the same as a pause: the play button shows and the picture pauses.
        m();
    }

    @Override
    public void N3() {
    }

    /** A seek: the picture follows. */
    @Override
    public void h2() {
        // The picture jumps to the fragment player's position after a seek.
        if (picturePlayer != null) {
            picturePlayer.seekTo(positionSeconds());
        }
    }

    /** Starts or resumes the class. */
    public void startPlayback() {
        // Does nothing until P2 has stored the player.
        if (youTubePlayer != null) {
            ((k_2) youTubePlayer).c();
        }
    }

    /** Pauses the class. */
    public void pausePlayback() {
        if (youTubePlayer == null) {
            return;
        }
        // A RemoteException is logged and the method returns; the play and pause buttons then stay
        // as they were.
        try {
            ((k_2) youTubePlayer).b.g();
        } catch (android.os.RemoteException e) {
            Logger2.logError(e);
        }
    }

    /** Splits a position in seconds into the hours, minutes and seconds the time text shows. */
    public void updateTime(int position) {
        // A negative position counts as 0.
        int total = Math.max(0, position);
        int h = total / 3600;
        int min = (total % 3600) / 60;
        int sec = total % 60;
        hours = String.valueOf(h);
        // Minutes get a leading zero only when hours are shown. Example: 3725 seconds gives h=1,
        // min=2, sec=5, so "1", "02" and "05"; 125 seconds gives "0", "2" and "05".
        minutes = h == 0 ? String.valueOf(min) : String.format("%02d", min);
        seconds = String.format("%02d", sec);
    }

    private void setUpControls() {
        // The cover's own listener runs first, then playback starts.
        binding.playButtonLayout.setOnClickListener(view -> {
            new LiveChatClickListener(this, 1).onClick(view);
            startPlayback();
        });
        // The play button goes through WarningDialogClickListener instead of starting playback
        // directly.
        binding.playButton.setOnClickListener(new WarningDialogClickListener(this, 0));
        binding.pauseButton.setOnClickListener(view -> pausePlayback());
        binding.rewindButton.setOnClickListener(new LivePlayer2ClickListener(this, 0));
        binding.forwardButton.setOnClickListener(new LivePlayerClickHandler(this, 0));
        // For full screen the listener runs first; then everything except the player and its
        // controls bar is hidden.
        binding.fullScreenButton.setOnClickListener(view -> {
            new LivePlayerClickHandler(this, 1).onClick(view);
            showFullScreenParts(false);
        });
        binding.exitFullScreenButton.setOnClickListener(view -> exitFullScreen());
        binding.playerLayout.restoreButton.setOnClickListener(new LivePlayer2ClickListener(this, 1));
        ((View) binding.overlay.overlayLayout).setOnClickListener(new LivePlayer2ClickListener(this, 3));
        // This is the layout's settings button, with its own listener. The settings icon drawn
        // inside the player frame, set on the next line, opens the options dialog instead.
        findViewById(R.id.settings_button).setOnClickListener(new LivePlayer2ClickListener(this, 2));
        ((ImageView) binding.playerLayout.controls.settingsButton).setOnClickListener(view -> showPlayerOptions());
        findViewById(R.id.report_button).setOnClickListener(view -> openReport());
        // The seek bar only displays progress; the user cannot drag it.
        binding.progressBar.setEnabled(false);
    }

    /** The report dialog; its two entries become the ones the report listeners highlight. */
    private void openReport() {
        // The listener is called with a null view, so its click must not rely on that argument.
        new WarningDialogClickListener(this, 1).onClick(null);
        // When reportBinding is still null, pollBinding and optionsBinding keep their earlier
        // entries.
        if (reportBinding != null) {
            pollBinding = new OptionViews((View) reportBinding.subtitle, (View) reportBinding.title);
            // Both fields refer to the same OptionViews.
            optionsBinding = pollBinding;
        }
    }

    /** The player's options: report, minimise (or restore) and reload. */
    private void showPlayerOptions() {
        // The entry order is fixed and matches the indices onPlayerOptionClick switches on: 0
        // report, 1 minimise or restore, 2 reload. The middle label follows isMinimized.
        List<String> options = new ArrayList<>(Arrays.asList(getString(R.string.report_video),
                getString(isMinimized ? R.string.restore_player : R.string.minimize_player), getString(R.string.reload_class)));
        // A new dialog is built each time; the field keeps the latest one so onPlayerOptionClick
        // can dismiss it.
        optionsDialog = new Dialog(this);
        optionsDialog.setContentView(R.layout.j22_dialog_list);
        ((TextView) optionsDialog.findViewById(R.id.j22_dialog_title)).setText(R.string.settings_title);
        RecyclerView list = optionsDialog.findViewById(R.id.j22_dialog_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Kind 1 sends a tapped row's position to the option listener.
        list.setAdapter(new TextRowAdapter(options, 1));
        optionsDialog.show();
    }

    /** An entry of the player's options picked. */
    public void onPlayerOptionClick(int index) {
        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
        switch (index) {
            case 0:
                openReport();
                break;
            case 1:
                // Flips the state; the label in the next options dialog follows it.
                isMinimized = !isMinimized;
                refreshLayout();
                break;
            // Any other index, which here means 2, reloads the class. The fragment player is cued
            // again and started, and the picture reloads from 0 seconds.
            default:
                if (youTubePlayer != null) {
                    youTubePlayer.cueVideo(videoId);
                    startPlayback();
                }
                if (picturePlayer != null) {
                    picturePlayer.loadVideo(videoId, 0);
                }
                break;
        }
    }

    /** Sizes the player for the state it is in: full screen, minimised or normal. */
    public void refreshLayout() {
        // Full screen sizes the player itself, so nothing changes until it is left; exitFullScreen
        // then calls this method again.
        if (isFullScreen) {
            return;
        }
        ViewGroup.LayoutParams params = binding.playerLayout.getLayoutParams();
        int normal = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A minimised player is a third of the normal height. Example: a normal height of 600 px
        // gives 200 px.
        params.height = isMinimized ? normal / 3 : normal;
        binding.playerLayout.setLayoutParams(params);
        // The restore button shows only while the player is minimised.
        binding.playerLayout.restoreButton.setVisibility(isMinimized ? View.VISIBLE : View.GONE);
        // The details are always shown again here, undoing their hiding in full screen.
        binding.detailsLayout.root.setVisibility(View.VISIBLE);
    }

    /**
     * In full screen only the player and its controls bar show: the player's slot takes the height
     * the controls leave.
     */
    private void showFullScreenParts(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (getSupportActionBar() != null) {
            if (show) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
        findViewById(R.id.toolbar).setVisibility(visibility);
        binding.detailsLayout.root.setVisibility(visibility);
        // The chat section comes back only when the class has chat enabled.
        findViewById(R.id.chat_section).setVisibility(show && chatEnabled ? View.VISIBLE : View.GONE);
        View slot = findViewById(R.id.j22_player_slot);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) slot.getLayoutParams();
        // When the parts are hidden, the slot takes all the remaining height through weight 1 with
        // height 0. When they are shown, it returns to its content height with no weight. The slot
        // must sit in a LinearLayout or the cast throws.
        params.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        params.weight = show ? 0 : 1;
        slot.setLayoutParams(params);
    }

    /** Back from full screen: portrait, the normal colours and the chat again. */
    public void exitFullScreen() {
        isFullScreen = false;
        showFullScreenParts(true);
        // Clears the system UI flags, which brings back the status and navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Forces portrait instead of following the device's orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding.mainLayout.setBackgroundColor(Color.WHITE);
        binding.controlsLayout.setBackgroundColor(Color.WHITE);
        binding.titleText.setTextColor(Color.BLACK);
        binding.subtitleText.setTextColor(Color.BLACK);
        binding.fullScreenButton.setVisibility(View.VISIBLE);
        binding.exitFullScreenButton.setVisibility(View.GONE);
        refreshLayout();
        // Restarts the chat. LiveChatFeed.start stops any earlier listening first, so no second
        // listener is added.
        startChat();
    }

    // The details list: the class's PDFs

    private void setUpDetails() {
        // Adds up to two PDF entries, each with its link at the same index. A class without links
        // leaves both lists empty.
        if (liveVideo != null && !AppUtils.isNullOrEmpty(liveVideo.getPdfLink())) {
            detailItems.add(getString(R.string.pdf));
            detailLinks.add(liveVideo.getPdfLink());
        }
        if (liveVideo != null && !AppUtils.isNullOrEmpty(liveVideo.getPdfLink2())) {
            detailItems.add(getString(R.string.pdf) + " 2");
            detailLinks.add(liveVideo.getPdfLink2());
        }
        RecyclerView list = (RecyclerView) binding.detailsLayout.expandableList.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TextRowAdapter(detailItems, 2));
        View arrow = (View) binding.detailsLayout.expandableList.arrowIcon;
        // With no PDFs the arrow hides, though the header still gets its click listener.
        arrow.setVisibility(detailItems.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.details_header).setOnClickListener(new LivePlayerClickHandler(this, 2));
    }

    /** An entry of the details list picked: its PDF opens. */
    public void onItemClicked(int position) {
        if (position < 0 || position >= detailLinks.size()) {
            return;
        }
        Intent intent = new Intent(this, PdfViewerActivity.class);
        intent.putExtra("url", detailLinks.get(position));
        intent.putExtra("title", title);
        intent.putExtra("save_flag", liveVideo == null ? "0" : liveVideo.getSaveFlag());
        startActivity(intent);
    }

    // The chat

    /** The chat feed of this class (the same as chatViewModel). */
    public LiveChatFeed getChatHelper() {
        return chatViewModel;
    }

    private void setUpChat() {
        chatViewModel = new LiveChatFeed();
        liveChatListener = new ChatListener();
        chatAdapter = new LiveChatAdapter2(this, chatMessages);
        RecyclerView list = binding.chatLayout.chatRecyclerView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(chatAdapter);
        // DispatchAction receives this same list, so it sees the entries in this order.
        List<String> chatOptions = new ArrayList<>(Arrays.asList("All Chat", "Self Chat"));
        MaterialSpinner modeSpinner = findViewById(R.id.chat_mode);
        modeSpinner.setItems(chatOptions);
        modeSpinner.setOnItemSelectedListener(new DispatchAction(this, chatOptions, 5));
        findViewById(R.id.send_button).setOnClickListener(new LiveChatClickListener(this, 0));
        binding.chatLayout.toggleChatButton.setOnClickListener(new LiveChatClickListener(this, 2));
        // Without chat the whole section stays hidden, and startChat then does nothing either.
        findViewById(R.id.chat_section).setVisibility(chatEnabled ? View.VISIBLE : View.GONE);
        startChat();
    }

    /** Listens to the class's chat, when the class has one. */
    private void startChat() {
        // Needs both the flag and a class id, because the id is what LiveChatFeed.start listens
        // under.
        if (chatEnabled && !AppUtils.isNullOrEmpty(streamId)) {
            chatViewModel.start(streamId, (ValueEventListener) liveChatListener);
        }
    }

    /** Shows the messages of the chat mode picked. */
    public void loadChat() {
        // Rebuilt from allMessages on every change or mode switch, so switching modes needs no new
        // fetch.
        chatMessages.clear();
        String userId = AppUtils.nullToEmpty(loginManager.getUserId());
        for (LiveChatModel message : allMessages) {
            // Mode "2" keeps only messages whose user id equals the signed-in user's; any other
            // mode keeps them all. Example: with userId "7" in mode "2", messages from "7" stay
            // and a message from "9" is dropped.
            if (!"2".equals(chatMode) || userId.equals(message.getUserId())) {
                chatMessages.add(message);
            }
        }
        // Points the adapter at chatMessages and redraws every row.
        chatAdapter.messages = chatMessages;
        chatAdapter.notifyDataSetChanged();
        if (!chatMessages.isEmpty()) {
            // Scrolls to the newest message, which is the last in the list.
            binding.chatLayout.chatRecyclerView.scrollToPosition(chatMessages.size() - 1);
        }
    }

    /** Takes the class's messages from the chat feed. */
    private final class ChatListener implements ValueEventListener {
        @Override
        public void onDataChange(DataSnapshot snapshot) {
            // Each change delivers the whole chat, so the list is replaced rather than appended
            // to.
            allMessages.clear();
            for (DataSnapshot child : snapshot.b()) {
                LiveChatModel message = child.f(LiveChatModel.class);
                // A null result is skipped.
                if (message != null) {
                    allMessages.add(message);
                }
            }
            loadChat();
        }

        @Override
        public void onCancelled(DatabaseError error) {
            // A cancelled listener only logs: the last messages stay on screen, and nothing
            // retries.
            Logger2.debug("Live chat cancelled");
        }
    }

    /** The chat of one class in the live database. */
    public static final class LiveChatFeed {
        private DatabaseReference chatRef;
        private ValueEventListener listener;

        /** Tells listener of the class's messages now and on every change. */
        public void start(String streamId, ValueEventListener listener) {
            // Stops any earlier listening first, so one feed never has two listeners attached.
            stop();
            this.chatRef = FirebaseDatabase.a().b().q("liveChats").q(streamId);
            this.listener = listener;
            chatRef.addValueEventListener(listener);
        }

        /** Stops telling the listener. */
        public void stop() {
            if (chatRef != null && listener != null) {
                chatRef.removeEventListener(listener);
            }
            // chatRef is kept, so removeLiveChatListener can still reach it after stop.
            listener = null;
        }

        public void removeLiveChatListener(Object listener) {
            // Only ValueEventListener objects can be removed; anything else is ignored.
            if (chatRef != null && listener instanceof ValueEventListener) {
                chatRef.removeEventListener((ValueEventListener) listener);
            }
        }

        /** The feed has no separate admin or pinned messages; the listener is removed all the same. */
        public void removeAdminOrPinnedListener(Object listener) {
            removeLiveChatListener(listener);
        }
    }

    // The live quiz

    /** Fetches the questions of the class's live quiz, when it has one. */
    private void loadQuiz() {
        int quizId;
        try {
            // A value that is not a number means no quiz is loaded.
            quizId = Integer.parseInt(liveQuizId.trim());
        } catch (NumberFormatException e) {
            return;
        }
        // A zero or negative id also means no quiz, and so does being offline; no retry follows.
        if (quizId <= 0 || !AppUtils.isNetworkAvailable(this)) {
            return;
        }
        ApiClient.getInstance().getApi().getQuizQuestions(0, quizId).enqueue(new Callback<QuizQuestionsResponse>() {
            @Override
            public void onResponse(Call<QuizQuestionsResponse> call, Response<QuizQuestionsResponse> response) {
                // Answers that arrive after the screen closed, failed answers and answers without
                // data are dropped.
                if (isFinishing() || !response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                    return;
                }
                // Appended, so questions already waiting keep their turn.
                quizQueue.addAll(response.body().getData());
                // Puts the first queued question on screen straight away.
                showNextQuiz();
            }

            @Override
            public void onFailure(Call<QuizQuestionsResponse> call, Throwable t) {
                Logger2.logError(t);
            }
        });
    }

    /** Shows the next question of the quiz, or hides the quiz when none is left. */
    public void showNextQuiz() {
        View poll = findViewById(R.id.poll_layout);
        LinearLayout optionsLayout = findViewById(R.id.poll_options);
        // The previous question's options and pick are cleared before checking whether another
        // question follows.
        optionsLayout.removeAllViews();
        quizOptionViews.clear();
        selectedOption = 0;
        if (quizQueue.isEmpty()) {
            currentQuiz = null;
            poll.setVisibility(View.GONE);
            return;
        }
        // Removed from the queue, so each question is shown only once.
        currentQuiz = quizQueue.remove(0);
        ((TextView) findViewById(R.id.poll_question)).setText(AppUtils.nullToEmpty(currentQuiz.getQuestion()));
        String[] options = {currentQuiz.getOption1(), currentQuiz.getOption2(), currentQuiz.getOption3(), currentQuiz.getOption4(),
                currentQuiz.getOption5()};
        for (int i = 0; i < options.length; i++) {
            // Empty options are skipped, but the index i is kept, so each view's tag and listener
            // still carry the option's place among the five. Example: when option 2 is empty,
            // option 3 still gets tag 2.
            if (AppUtils.isNullOrEmpty(options[i])) {
                continue;
            }
            TextView option = new TextView(this);
            // Eight dp converted to pixels with the screen density.
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            option.setPadding(pad, pad, pad, pad);
            option.setText(options[i]);
            option.setOnClickListener(new ClickDispatcher2(this, i, 1));
            option.setTag(i);
            optionsLayout.addView(option);
            quizOptionViews.add(option);
        }
        poll.setVisibility(View.VISIBLE);
    }

    /** An option of the question on screen picked (0 the first): it is stored, then the next shows. */
    public void selectOption(int position) {
        // Only the first pick per question counts: selectedOption stays non-zero until
        // showNextQuiz resets it.
        if (currentQuiz == null || selectedOption != 0) {
            return;
        }
        // Stored 1-based. Example: position 2, the third option, sets selectedOption to 3.
        selectedOption = position + 1;
        for (TextView option : quizOptionViews) {
            // Matched by tag, the option's original index, rather than by its place in the layout,
            // since empty options leave gaps.
            if (Integer.valueOf(position).equals(option.getTag())) {
                option.setBackgroundResource(R.drawable.option_selected_drawable);
            } else {
                option.setBackgroundColor(Color.WHITE);
            }
            // All options are disabled, so the pick cannot change during the delay.
            option.setEnabled(false);
        }
        // After QUIZ_SUBMIT_DELAY a LivePlayerRunnable (mode 1) runs, and 500 ms later
        // showNextQuiz replaces the question. That runnable therefore still finds this question's
        // currentQuiz and selectedOption.
        handler.postDelayed(new LivePlayerRunnable(this, 1), QUIZ_SUBMIT_DELAY);
        handler.postDelayed(this::showNextQuiz, QUIZ_SUBMIT_DELAY + 500);
    }

    // Lifecycle

    @Override
    public void onBackPressed() {
        // Back first leaves full screen; it closes the screen only from the normal view.
        if (isFullScreen) {
            exitFullScreen();
            return;
        }
        super.onBackPressed();
    }

    /** Leaving the screen pauses the class and covers the picture until the user taps it. */
    @Override
    public void onPause() {
        super.onPause();
        // The class is paused and the picture hidden behind the resume cover; the cover's click
        // listener handles the return.
        pausePlayback();
        // binding is null when onCreate closed the screen early because the video id was missing.
        if (binding != null) {
            binding.playerLayout.playerContainer.setVisibility(View.INVISIBLE);
            ((View) binding.overlay.overlayLayout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the pending ticker and quiz steps so none of them runs on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        // With youTubePlayer cleared, startPlayback, pausePlayback and positionSeconds treat the
        // player as gone.
        youTubePlayer = null;
        if (chatViewModel != null) {
            // Detaches the chat listener from the database.
            chatViewModel.stop();
        }
        if (pictureView != null) {
            pictureView.release();
        }
        super.onDestroy();
    }

    /** Rows of plain text; a tap goes to the player's options (kind 1) or the details list (kind 2). */
    private final class TextRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> items;
        private final int kind;

        TextRowAdapter(List<String> items, int kind) {
            this.items = items;
            this.kind = kind;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(items.get(position));
            if (kind == 1) {
                // A new listener is set on every bind, so a recycled row always reports its
                // current position.
                text.setOnClickListener(new IndexedClickListener(LivePlayer2Activity.this, position, 1));
            } else {
                text.setOnClickListener(new ItemClickListener(LivePlayer2Activity.this, position, 2));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    // The views, as the listeners read them

    /** The player: the picture's container, the start cover, the resume cover and its own options button. */
    public static final class PlayerFrame extends FrameLayout {
        public final FrameLayout playerContainer;
        public final PlayerControls controls;
        public final LinearLayout playButtonLayout;
        public final RelativeLayout overlayLayout;
        public final TextView restoreButton;

        public PlayerFrame(Context context) {
            // Stacks its layers from bottom to top: the picture container, the start cover, the
            // hidden resume cover, the settings icon at the top end and the hidden restore button
            // at the bottom end. Later children draw over earlier ones.
            super(context);
            setBackgroundColor(Color.BLACK);
            playerContainer = new FrameLayout(context);
            addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            playButtonLayout = new LinearLayout(context);
            playButtonLayout.setGravity(Gravity.CENTER);
            playButtonLayout.setBackgroundColor(Color.BLACK);
            ImageView bigPlay = new ImageView(context);
            bigPlay.setImageResource(R.drawable.ayp_ic_play_36dp);
            playButtonLayout.addView(bigPlay);
            addView(playButtonLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            overlayLayout = new RelativeLayout(context);
            overlayLayout.setBackgroundColor(Color.BLACK);
            // The resume cover starts hidden and is shown by onPause.
            overlayLayout.setVisibility(GONE);
            TextView resume = new TextView(context);
            resume.setText(R.string.tap_to_resume);
            resume.setTextColor(Color.WHITE);
            RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            center.addRule(RelativeLayout.CENTER_IN_PARENT);
            overlayLayout.addView(resume, center);
            addView(overlayLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            ImageView settings = new ImageView(context);
            settings.setImageResource(R.drawable.exo_ic_settings);
            // 36 dp in pixels, for the settings icon's square.
            int size = (int) (36 * context.getResources().getDisplayMetrics().density);
            addView(settings, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
            controls = new PlayerControls(settings);

            restoreButton = new TextView(context);
            restoreButton.setText(R.string.restore_player);
            restoreButton.setTextColor(Color.WHITE);
            restoreButton.setVisibility(GONE);
            addView(restoreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
    }

    /** The player's own options button. */
    public static final class PlayerControls {
        public final Object settingsButton;

        PlayerControls(ImageView settingsButton) {
            this.settingsButton = settingsButton;
        }
    }

    /** The cover over the picture while the screen was left. */
    public static final class OverlayViews {
        /**
         * Kept as Object, so callers cast it back to View, as setUpControls and onPause do.
         */
        public final Object overlayLayout;

        OverlayViews(RelativeLayout overlayLayout) {
            this.overlayLayout = overlayLayout;
        }
    }

    /** The details list and its arrow. */
    public static final class ExpandableList {
        /**
         * Both are kept as Object; setUpDetails casts them back to RecyclerView and View.
         */
        public final Object recyclerView;
        public final Object arrowIcon;

        ExpandableList(RecyclerView recyclerView, ImageView arrowIcon) {
            this.recyclerView = recyclerView;
            this.arrowIcon = arrowIcon;
        }
    }

    /** The details below the player. */
    public static final class DetailsViews {
        public final ExpandableList expandableList;
        public final View root;

        DetailsViews(ExpandableList expandableList, View root) {
            this.expandableList = expandableList;
            this.root = root;
        }
    }

    /** The chat's input, list, panel and its show/hide button. */
    public static final class ChatViews {
        public final EditText commentInput;
        public final RecyclerView chatRecyclerView;
        public final View chatContainer;
        public final TextView toggleChatButton;

        ChatViews(EditText commentInput, RecyclerView chatRecyclerView, View chatContainer, TextView toggleChatButton) {
            this.commentInput = commentInput;
            this.chatRecyclerView = chatRecyclerView;
            this.chatContainer = chatContainer;
            this.toggleChatButton = toggleChatButton;
        }
    }

    /** Two options: the report dialog's two entries. */
    public static final class OptionViews {
        public final View optionOne;
        public final View optionTwo;

        OptionViews(View optionOne, View optionTwo) {
            this.optionOne = optionOne;
            this.optionTwo = optionTwo;
        }
    }

    /** The screen's views. */
    public static final class Live2Views {
        public final View mainLayout;
        public final View controlsLayout;
        public final DetailsViews detailsLayout;
        public final ImageView exitFullScreenButton;
        public final ImageView forwardButton;
        public final ImageView fullScreenButton;
        public final OverlayViews overlay;
        public final ImageView pauseButton;
        public final ImageView playButton;
        public final View playButtonLayout;
        public final PlayerFrame playerLayout;
        public final SeekBar progressBar;
        public final ImageView rewindButton;
        public final TextView subtitleText;
        public final TextView timeText;
        public final TextView titleText;
        public final ChatViews chatLayout;

        Live2Views(View mainLayout, View controlsLayout, DetailsViews detailsLayout, ImageView exitFullScreenButton,
                   ImageView forwardButton, ImageView fullScreenButton, OverlayViews overlay, ImageView pauseButton,
                   ImageView playButton, View playButtonLayout, PlayerFrame playerLayout, SeekBar progressBar,
                   ImageView rewindButton, TextView subtitleText, TextView timeText, TextView titleText, ChatViews chatLayout) {
            this.mainLayout = mainLayout;
            this.controlsLayout = controlsLayout;
            this.detailsLayout = detailsLayout;
            this.exitFullScreenButton = exitFullScreenButton;
            this.forwardButton = forwardButton;
            this.fullScreenButton = fullScreenButton;
            this.overlay = overlay;
            this.pauseButton = pauseButton;
            this.playButton = playButton;
            this.playButtonLayout = playButtonLayout;
            this.playerLayout = playerLayout;
            this.progressBar = progressBar;
            this.rewindButton = rewindButton;
            this.subtitleText = subtitleText;
            this.timeText = timeText;
            this.titleText = titleText;
            this.chatLayout = chatLayout;
        }
    }
}
