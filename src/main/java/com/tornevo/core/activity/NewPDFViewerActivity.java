/*
 * Opens a PDF from the "url" extra and offers save, download and landscape full-screen actions on
 * it. onCreate reads the extras as empty-safe strings, sets up the toolbar, and builds
 * CardGridBinding from the layout's button, placeholder, pager and progress views. A non-empty url
 * is handed to FileDownloader, whose PdfLoadCallback receives the loaded file. downloadFile
 * separately asks the system DownloadManager to save the same url into public Downloads.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import com.amplifyframework.devmenu.ClickRouter;

import app.listeners.ClickDispatcher;
import app.listeners.PaymentActivity;
import app.listeners.PdfLoadCallback;
import app.ui.binding.CardGridBinding;
import app.ui2.AppUtils;
import app.ui2.FileDownloader;
import app.ui2.LoginSessionPrefs;

/**
 * The page viewer of a PDF (extras url, title, save_flag): the file is fetched and shown page by
 * page, scrolled vertically, in portrait or landscape full screen. Save flag "1" or "0" allows
 * saving it offline, "1" also downloading it.
 */
public class NewPDFViewerActivity extends PaymentActivity {

    public static final int INITIAL_STATE = 0;
    public static int initFlag = 0;

    /**
     * Views: first the save-offline button, second the download button, third the full-screen
     * button, fourth the placeholder image, fifth the page pager, sixth the progress bar.
     */
    public CardGridBinding binding;
    /**
     * Never null after onCreate; an absent extra becomes an empty string through
     * AppUtils.nullToEmpty.
     */
    public String url;
    public String title;
    public String saveFlag;
    public boolean isPdfShown;
    public boolean downloadRequested;
    /** Landscape full screen is on. */
    public boolean isFullscreen;
    public LoginSessionPrefs loginManager;
    public NewDownloadViewModel newDownloadViewModel;
    public final int storagePermissionRequestCode = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_new_pdf_viewer);
        url = AppUtils.nullToEmpty(getIntent().getStringExtra("url"));
        title = AppUtils.nullToEmpty(getIntent().getStringExtra("title"));
        saveFlag = AppUtils.nullToEmpty(getIntent().getStringExtra("save_flag"));
        ScreenToolbar.setUp(this, R.id.j30_toolbar, title, getString(R.string.label_pdf));
        loginManager = new LoginSessionPrefs(this);
        newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        // The view order given here fixes which of firstView through sixthView each button or view
        // becomes.
        binding = new CardGridBinding((ViewGroup) findViewById(R.id.j30_new_pdf_root), findViewById(R.id.j30_pdf_save),
                findViewById(R.id.j30_pdf_download), findViewById(R.id.j30_pdf_fullscreen), findViewById(R.id.j30_pdf_placeholder),
                findViewById(R.id.j30_pdf_pager), findViewById(R.id.j30_pdf_progress), 0);
        // firstView is the save-offline button; its listener is handed this activity and a fixed
        // selector number.
        binding.firstView.setOnClickListener(new ClickDispatcher(this, 18));
        binding.secondView.setOnClickListener(v -> downloadFile());
        binding.thirdView.setOnClickListener(new ClickRouter(this, 16));
        if (!AppUtils.isNullOrEmpty(url)) {
            // A Handler on the main looper is passed alongside PdfLoadCallback for the load
            // started here.
            new FileDownloader(this, new Handler(Looper.getMainLooper()), new PdfLoadCallback(this)).download(url);
        } else {
            // An empty url shows the error toast and starts no fetch, leaving the screen without
            // pages.
            Toast.makeText(this, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
        }
    }

    /** Downloads the PDF into the phone's Downloads folder. */
    public void downloadFile() {
        // Set before the request is built, so it is true whether or not the enqueue below
        // succeeds.
        downloadRequested = true;
        try {
            // The name is the title plus ".pdf", for example "Chapter 3" gives "Chapter 3.pdf". An
            // empty title falls back to the current Unix time in whole seconds.
            String fileName = (AppUtils.isNullOrEmpty(title) ? String.valueOf(System.currentTimeMillis() / 1000L) : title) + ".pdf";
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(fileName);
            // The system notification stays visible during the download and also remains after it
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // DownloadManager writes the file into shared external storage under the public
            // Downloads directory.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            Toast.makeText(this, R.string.downloading_file, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure, such as a url without an http or https scheme that the Request
            // constructor rejects, ends in this toast instead of a crash.
            Toast.makeText(this, R.string.error_downloading, Toast.LENGTH_SHORT).show();
        }
    }
}
