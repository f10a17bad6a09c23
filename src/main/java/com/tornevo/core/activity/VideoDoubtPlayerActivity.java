/*
 * Plays a doubt video in a web view and, for a user's own doubt, shows its details and a
 * rate-teacher button. onCreate takes the address from the serialized "userDoubt" extra when one
 * is present, otherwise from the "url" extra. It loads that address with JavaScript on and
 * autoplay allowed, then wires the buttons. The lifecycle overrides pause, resume and destroy the
 * web view along with the activity, so onCreate must have assigned webView before any of them
 * runs.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;

import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher3;
import app.listeners.PaymentActivity;
import app.ui2.AppUtils;

/**
 * Plays a doubt video: the "url" extra (the how-to video) or the solution video of the
 * "userDoubt" extra, a video doubt of the user; a solved doubt can rate the teacher who answered.
 */
public class VideoDoubtPlayerActivity extends PaymentActivity {
    public static final int INITIAL_STATE = 0;
    public static final int INITIAL_VALUE = 0;
    public static final int REQUEST_CODE = 0;

    public boolean isFullscreen;
    public CourseLiveDoubtsViewModel courseLiveDoubtsViewModel;
    public VideoDoubtUserDataModel doubtUserData;
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.j43_activity_video_doubt_player, null, false);
        setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.j43_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.video_doubts);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The view model is scoped to this activity, so it outlives configuration changes such as
        // rotation.
        courseLiveDoubtsViewModel = new ViewModelProvider(this).get(CourseLiveDoubtsViewModel.class);
        doubtUserData = (VideoDoubtUserDataModel) getIntent().getSerializableExtra("userDoubt");
        // A doubt extra wins even when its video address is null; the "url" extra is read only
        // when no doubt came. For example, a userDoubt whose getVideoUrl() is null leaves url
        // null, and nothing loads.
        String url = doubtUserData != null ? doubtUserData.getVideoUrl() : getIntent().getStringExtra("url");

        webView = root.findViewById(R.id.j43_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the video start playing without a tap once the page is ready.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps page navigation inside this view instead of handing links to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // With no address the view stays blank rather than loading an empty URL.
        if (!AppUtils.isNullOrEmpty(url)) {
            webView.loadUrl(url);
        }

        root.findViewById(R.id.j43_fullscreen).setOnClickListener(new ClickDispatcher3(this, 0));
        Button rate = root.findViewById(R.id.j43_rate_teacher);
        if (doubtUserData != null) {
            TextView details = root.findViewById(R.id.j43_doubt_details);
            // Fills the three placeholders of j43_doubt_details with the exam, subject and topic,
            // in that order.
            details.setText(getString(R.string.j43_doubt_details, doubtUserData.getExam(), doubtUserData.getSubject(), doubtUserData.getTopic()));
            details.setVisibility(View.VISIBLE);
            // The teacher who accepted the doubt can be rated once it is answered.
            if (!AppUtils.isNullOrEmpty(doubtUserData.getAcceptedByTeacherId())) {
                rate.setVisibility(View.VISIBLE);
                // An action number without a case of its own opens the rating dialog.
                rate.setOnClickListener(new ClickDispatcher(this, 29));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity is still alive, so
        // the player's resources are freed together with the screen.
        webView.destroy();
        super.onDestroy();
    }
}
