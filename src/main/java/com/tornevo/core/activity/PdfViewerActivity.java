/*
 * Fetches a PDF from the intent's link into a local file, shows it in a PDFView and offers the
 * actions its save flag allows. onCreate reads the extras, binds the views and their click
 * listeners, then starts FileDownloader with a main-looper Handler and PdfLoadCallback2. openPdf
 * counts the pages, starts the load and reveals the controls. Failures, from a missing link to a
 * file that will not open, are handed to ActionDispatcher. Several extras are kept twice under two
 * field names, and onCreate sets both copies together.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import java.io.File;

import com.amplifyframework.devmenu.ClickRouter;

import app.callback.ActionDispatcher;
import app.callback.ActionDispatcher2;
import app.listeners.ClickDispatcher;
import app.listeners.PaymentActivity;
import app.listeners.PdfDownloadClickListener;
import app.listeners.PdfLoadCallback2;
import app.listeners.PdfViewerClickListener;
import app.ui2.AppUtils;
import app.ui2.FileDownloader;
import app.ui2.FileHeaderWriter;
import app.ui2.LoginSessionPrefs;

/**
 * Shows a PDF (extras url, title, save_flag and, for an encrypted file, key): the file is fetched
 * into the app's files, then opened. The save flag decides the actions: "1" and "0" can open the
 * page viewer, "1" can also be downloaded and saved offline, "3" opens the link in a browser.
 * A file that cannot be opened falls back to the web view (or shows the error).
 */
public class PdfViewerActivity extends PaymentActivity {

    public static final int SCREEN_ID = 0;

    /** The screen's views; the listeners name some of them twice. */
    public static final class Binding {
        public final RelativeLayout rootLayout;
        public final PDFView pdfView;
        public final TextView pagesText;
        public final ExtendedFloatingActionButton extendedFab;
        public final ExtendedFloatingActionButton menuFab;
        public final View openInWebButton;
        public final com.github.clans.fab.FloatingActionButton fabPrimary;
        public final com.github.clans.fab.FloatingActionButton primaryFab;
        public final com.github.clans.fab.FloatingActionButton fabSecondary;
        public final com.github.clans.fab.FloatingActionButton secondaryFab;
        public final com.github.clans.fab.FloatingActionButton downloadBtn;
        public final ExtendedFloatingActionButton fullscreenButton;
        public final ProgressBar progressBar;
        public final LinearLayout loadingLayout;
        public final ImageView loadingPlaceholder;
        public final TextView errorText;
        public final View errorView;
        public final Button errorButton;

        Binding(PdfViewerActivity activity) {
            rootLayout = activity.findViewById(R.id.j30_pdf_root);
            pdfView = activity.findViewById(R.id.j30_pdf_view);
            pagesText = activity.findViewById(R.id.j30_pdf_pages);
            extendedFab = activity.findViewById(R.id.j30_pdf_open_web);
            // menuFab and openInWebButton are the same view object as extendedFab, so a listener
            // set through any of them replaces one set through the others.
            menuFab = extendedFab;
            openInWebButton = extendedFab;
            fabPrimary = activity.findViewById(R.id.j30_pdf_fab_primary);
            primaryFab = fabPrimary;
            fabSecondary = activity.findViewById(R.id.j30_pdf_fab_secondary);
            secondaryFab = fabSecondary;
            downloadBtn = activity.findViewById(R.id.j30_pdf_download_btn);
            fullscreenButton = activity.findViewById(R.id.j30_pdf_fullscreen);
            progressBar = activity.findViewById(R.id.j30_pdf_progress);
            loadingLayout = activity.findViewById(R.id.j30_pdf_loading);
            loadingPlaceholder = activity.findViewById(R.id.j30_pdf_placeholder);
            errorText = activity.findViewById(R.id.j30_pdf_error_text);
            errorView = errorText;
            errorButton = activity.findViewById(R.id.j30_pdf_error_button);
        }
    }

    public Binding binding;
    public String url;
    public String pdfUrl;
    public String title;
    public String pdfTitle;
    public String saveFlag;
    /** The save flag under the name the action buttons read. */
    public String pdfType;
    /** The link the download button fetches. */
    public String pdfTypeValue;
    /** The encrypted file's key, null for a plain file. */
    public String pdfKey;
    public String encryptionKey;
    public File pdfFile;
    public FileHeaderWriter fileHeaderWriter;
    public boolean headerWritten;
    /**
     * Set true in openPdf only after the page count was read and the load started.
     */
    public boolean isPdfShown;
    /** Landscape full screen is on. */
    public boolean isFullscreen;
    public boolean downloadRequested;
    public LoginSessionPrefs loginManager;
    public NewDownloadViewModel newDownloadViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_pdf_viewer);
        url = getIntent().getStringExtra("url");
        // Each extra is copied into a second field of another name, and pdfTypeValue also takes
        // the link.
        pdfUrl = url;
        title = getIntent().getStringExtra("title");
        pdfTitle = title;
        saveFlag = getIntent().getStringExtra("save_flag");
        pdfType = saveFlag;
        pdfTypeValue = url;
        pdfKey = getIntent().getStringExtra("key");
        encryptionKey = pdfKey;
        ScreenToolbar.setUp(this, R.id.j30_toolbar, title, getString(R.string.label_pdf));
        loginManager = new LoginSessionPrefs(this);
        newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        // Built only after setContentView, since every view is looked up in the inflated layout.
        binding = new Binding(this);
        // This button does not depend on the local file, so it works while the fetch is running or
        // after it failed.
        binding.openInWebButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, PdfWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("save_flag", saveFlag);
            startActivity(intent);
        });
        binding.primaryFab.setOnClickListener(new PdfDownloadClickListener(this, 0));
        binding.secondaryFab.setOnClickListener(new PdfDownloadClickListener(this, 1));
        binding.downloadBtn.setOnClickListener(new ClickDispatcher(this, 23));
        binding.errorButton.setOnClickListener(new PdfViewerClickListener(this, 0));
        binding.fullscreenButton.setOnClickListener(new ClickRouter(this, 21));
        // With no link nothing is fetched: the error path runs at once and onCreate stops, but the
        // listeners above are already set.
        if (AppUtils.isNullOrEmpty(url)) {
            new ActionDispatcher(this, 0).b(new IllegalArgumentException("No PDF link"));
            return;
        }
        // The downloader is given a Handler on the main looper, so whatever it posts through it
        // runs on the UI thread, where views may be touched.
        new FileDownloader(this, new Handler(Looper.getMainLooper()), new PdfLoadCallback2(this)).download(url);
    }

    /**
     * Opens a fetched file: its pages are counted (with the key for an encrypted one) and the
     * actions its save flag allows are shown; a file that cannot be opened goes to the error path.
     */
    public static void openPdf(PdfViewerActivity activity, File file) {
        // The descriptor is opened read-only and closed by try-with-resources once the page count
        // is read; PDFView opens the file again on its own below.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
            PdfDocument document = new PdfiumCore().h(descriptor, activity.pdfKey);
            activity.binding.pagesText.setText(activity.getString(R.string.j30_page_count, document.pageCount));
            activity.binding.pdfView.fromFile(file).password(activity.pdfKey).load();
            activity.binding.loadingPlaceholder.setVisibility(View.GONE);
            activity.isPdfShown = true;
            // Only save flag "1" shows the download button; "0", "3" or null hide it.
            activity.binding.downloadBtn.setVisibility("1".equals(activity.saveFlag) ? View.VISIBLE : View.GONE);
            new ActionDispatcher2(activity, 0).updateControlVisibility();
        } catch (Exception e) {
            // Any exception while opening the descriptor, reading the document or starting the
            // load lands here. Views already changed before the throw stay as they were.
            new ActionDispatcher(activity, 0).b(e);
        }
    }

    /** The link the file is downloaded from. */
    public String getDownloadUrl() {
        return url;
    }

    /** Downloads the PDF into the phone's Downloads folder. */
    public void downloadPdf() {
        try {
            // A title is used as given with ".pdf" appended. Without one, the name is the current
            // time in whole seconds; for example, 123456789 ms gives 123456.pdf.
            String fileName = (AppUtils.isNullOrEmpty(title) ? String.valueOf(System.currentTimeMillis() / 1000L) : title) + ".pdf";
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getDownloadUrl()));
            request.setTitle(fileName);
            request.setDescription(fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // DownloadManager saves into the shared Downloads folder under that name and keeps its
            // notification after the download completes.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        } catch (Exception e) {
            // Any failure, such as a link that is not http or https (which the Request constructor
            // rejects), only shows a toast; nothing is retried.
            Toast.makeText(this, R.string.error_downloading, Toast.LENGTH_SHORT).show();
        }
    }

    /** Leaves the viewer. */
    public void goBack() {
        finish();
    }
}
