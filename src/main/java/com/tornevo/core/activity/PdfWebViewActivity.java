package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ClickHandler;
import app.listeners.ContextHost;
import app.listeners.PdfDownloadListener;
import app.ui2.AppUtils;

/**
 * A PDF shown in a web view (extras url, title, save_flag). Save flag "1" offers the download
 * button, "3" opens the link in a browser instead; a PDF the page offers is downloaded too.
 */
public class PdfWebViewActivity extends ContextHost {

    public String url;
    public String title;
    /** The save flag. */
    public String fileType;
    public boolean downloading;
    public WebView webView;
    public ProgressBar progress;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_web_view);
        url = AppUtils.nullToEmpty(getIntent().getStringExtra("url"));
        title = getIntent().getStringExtra("title");
        fileType = AppUtils.nullToEmpty(getIntent().getStringExtra("save_flag"));
        ScreenToolbar.setUp(this, R.id.j30_toolbar, title, getString(R.string.label_pdf));
        progress = findViewById(R.id.j30_web_progress);
        webView = findViewById(R.id.j30_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                progress.setVisibility(View.GONE);
            }
        });
        webView.setDownloadListener(new PdfDownloadListener(this, 0));
        FloatingActionButton download = findViewById(R.id.j30_web_download);
        download.setVisibility("1".equals(fileType) || "3".equals(fileType) ? View.VISIBLE : View.GONE);
        download.setOnClickListener(new ClickHandler(this, 24));
        webView.loadUrl(url);
    }

    /** The page offered the PDF as a download. */
    public void downloadPdf() {
        startDownload();
    }

    /** Downloads the PDF into the phone's Downloads folder. */
    public void startDownload() {
        downloading = true;
        try {
            String fileName = (AppUtils.isNullOrEmpty(title) ? String.valueOf(System.currentTimeMillis() / 1000L) : title) + ".pdf";
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        } catch (Exception e) {
            Toast.makeText(this, R.string.error_downloading, Toast.LENGTH_SHORT).show();
        }
    }
}
