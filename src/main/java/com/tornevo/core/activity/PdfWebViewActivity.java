/*
 * Shows a PDF link inside a WebView and offers save and download buttons chosen by the save flag.
 * onCreate reads the extras and turns on JavaScript. It sets a client that hides the progress bar
 * when a page finishes, plus a download listener for files the page offers. It then shows and
 * wires the two buttons and loads the link last. startDownload queues the intent's link in the
 * system DownloadManager.
 */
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

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.a_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import app.listeners.ClickHandler;
import app.listeners.ContextHost;
import app.listeners.PdfDownloadListener;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * A PDF shown in a web view (extras url, title, save_flag and, for an encrypted file, key). Save
 * flag "1" offers downloading it and saving it offline (in the downloads screen), "3" opens the
 * link in a browser instead; a PDF the page offers is downloaded too.
 */
public class PdfWebViewActivity extends ContextHost {

    /** The screen's action buttons. */
    public static final class Binding {
        /** Saves the PDF offline; hidden once used. */
        public final FloatingActionButton downloadButton;
        public final FloatingActionButton fileButton;

        Binding(PdfWebViewActivity activity) {
            downloadButton = activity.findViewById(R.id.j30_web_save);
            fileButton = activity.findViewById(R.id.j30_web_download);
        }
    }

    public Binding binding;
    public String url;
    public String pdfUrl;
    public String title;
    public String pdfTitle;
    /** The folder the offline copy is listed under. */
    public String folderName;
    /** The save flag. */
    public String fileType;
    public String encryptionKey;
    public boolean downloading;
    public boolean isDownloadEnabled;
    public LoginSessionPrefs loginManager;
    public NewDownloadViewModel downloadViewModel;
    public WebView webView;
    public ProgressBar progress;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_web_view);
        // A missing link becomes the empty string, so loadUrl is never handed null.
        url = AppUtils.nullToEmpty(getIntent().getStringExtra("url"));
        pdfUrl = url;
        title = getIntent().getStringExtra("title");
        pdfTitle = title;
        // Without a title, the offline copy is listed under the PDF label.
        folderName = AppUtils.isNullOrEmpty(title) ? getString(R.string.label_pdf) : title;
        fileType = AppUtils.nullToEmpty(getIntent().getStringExtra("save_flag"));
        encryptionKey = getIntent().getStringExtra("key");
        loginManager = new LoginSessionPrefs(this);
        downloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, title, getString(R.string.label_pdf));
        progress = findViewById(R.id.j30_web_progress);
        webView = findViewById(R.id.j30_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Only the progress bar is handled here; because a client is set, links tapped in the page
        // keep loading inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                progress.setVisibility(View.GONE);
            }
        });
        webView.setDownloadListener(new PdfDownloadListener(this, 0));
        binding = new Binding(this);
        // Flag "1" shows both buttons, "3" only fileButton, and "0" or anything else neither. For
        // example, "3" hides the save button but shows the file button.
        isDownloadEnabled = "1".equals(fileType);
        binding.downloadButton.setVisibility(isDownloadEnabled ? View.VISIBLE : View.GONE);
        binding.downloadButton.setOnClickListener(new a_2(this, 21));
        binding.fileButton.setVisibility("1".equals(fileType) || "3".equals(fileType) ? View.VISIBLE : View.GONE);
        binding.fileButton.setOnClickListener(new ClickHandler(this, 24));
        // Loading starts last, once the client and download listener are in place, so the first
        // page's events reach them.
        webView.loadUrl(url);
    }

    /** The page offered the PDF as a download. */
    public void downloadPdf() {
        startDownload();
    }

    /** Downloads the PDF into the phone's Downloads folder. */
    public void startDownload() {
        // downloading is set true before the request and is not cleared here, whatever the
        // outcome.
        downloading = true;
        try {
            String fileName = (AppUtils.isNullOrEmpty(title) ? String.valueOf(System.currentTimeMillis() / 1000L) : title) + ".pdf";
            // Whichever path leads here, the file fetched is always the intent's link held in url.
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
