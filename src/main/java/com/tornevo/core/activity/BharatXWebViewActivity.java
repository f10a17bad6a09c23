/*
 * Shows the page from the "url" extra in a WebView with JavaScript on; with no extra the page
 * stays blank. Back walks the page's history first and closes the screen only when there is
 * nothing left to go back to.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.listeners.ContextHost;

/**
 * The pay-later (BharatX) page of a transaction (the "url" extra). The server grants the item once
 * the transaction is paid there; back closes the page.
 */
public class BharatXWebViewActivity extends ContextHost {
    public static final int DEFAULT_CODE = 0;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links inside this view instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
