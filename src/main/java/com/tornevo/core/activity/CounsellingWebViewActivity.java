/*
 * Shows a counselling session's web page from the "url" extra, with a spinner until the first page
 * finishes loading. Back is routed through a confirmation handler instead of closing the screen
 * directly.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ClickHandler;
import app.listeners.PaymentActivity;
import app.ui2.AppUtils;

/**
 * A counselling session's page (the "url" extra); leaving it asks for confirmation first.
 */
public class CounsellingWebViewActivity extends PaymentActivity {

    public static final int STATIC_INIT = 0;

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_web_view);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_counselling));
        ProgressBar progress = findViewById(R.id.j30_web_progress);
        webView = findViewById(R.id.j30_web_view);
        // JavaScript and DOM storage are enabled so scripted session pages can run and keep their
        // local storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The spinner is only ever hidden here and never shown again, so later page loads
                // show no progress.
                progress.setVisibility(View.GONE);
            }
        });
        // A missing extra is passed through nullToEmpty rather than handed to loadUrl as null.
        webView.loadUrl(AppUtils.nullToEmpty(getIntent().getStringExtra("url")));
    }

    /** Back asks whether to leave the session. */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the screen leaves only through what the handler
        // does; it receives a null view.
        new ClickHandler(this, 6).onClick(null);
    }
}
