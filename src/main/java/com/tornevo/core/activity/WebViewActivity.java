/*
 * Shows a page in a WebView, configured from intent extras before the layout is set. The page
 * client hides the spinner when a page finishes and records that page's URL in pageUrl. Downloads
 * the page offers go to PdfDownloadListener. On back, the screen steps through page history only
 * when goBack is set; a screen opened from a notification starts the home screen before it closes.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ContextHost;
import app.listeners.PdfDownloadListener;

/**
 * A web page inside the app (extras url and title). With goBack the back key first steps back
 * through the page's history; rotate opens it in landscape; enableScreenshot lets this page be
 * captured; a screen opened from a notification goes to the home screen when it closes. A PDF the
 * page offers is downloaded into the phone's Downloads folder.
 */
public class WebViewActivity extends ContextHost {

    public String pageUrl;
    public WebView webView;
    public ProgressBar progress;
    public boolean goBack;
    public boolean fromNotification;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screenshots are allowed only when the extra asks for it; otherwise the window keeps
        // whatever flags it already had.
        if (getIntent().getBooleanExtra("enableScreenshot", false)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (getIntent().getBooleanExtra("rotate", false)) {
            // Sensor landscape allows either landscape direction, following the way the device is
            // held.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        setContentView(R.layout.j30_activity_web_view);
        pageUrl = getIntent().getStringExtra("url");
        goBack = getIntent().getBooleanExtra("goBack", false);
        fromNotification = getIntent().getBooleanExtra("is_notification", false);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.app_name));
        progress = findViewById(R.id.j30_web_progress);
        webView = findViewById(R.id.j30_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
                // Because pageUrl is updated here after redirects and clicked links, it holds the
                // last page that finished loading, not the starting one.
                pageUrl = url;
            }
        });
        webView.setDownloadListener(new PdfDownloadListener(this, 1));
        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    /** Tells the user a download has started. */
    public void I4() {
        Toast.makeText(this, R.string.j30_download_started, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // canGoBack is true only when the web view has earlier pages in its history, so on the
        // first page back leaves the screen.
        if (goBack && webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (fromNotification) {
            // MainActivity starts before this screen finishes, so a user who arrived from a
            // notification lands on the home screen instead of leaving the app.
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
