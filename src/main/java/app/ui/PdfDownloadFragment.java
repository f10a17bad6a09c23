/*
 * Shows the entries of the view model's PDF_DOWNLOAD_LIST in a searchable list and keeps each row
 * in step with the download manager. onCreateView builds the binding, and onViewCreated wires the
 * view model, adapter and search field and enqueues any pending PDF. onResume loads the PDF
 * download group and registers downloadListener, which onPause removes again. Manager events reach
 * the adapter only for URLs that findDownload locates in the list. Pause, resume, retry and remove
 * requests are forwarded to the manager by id, and the list's size decides whether the recycler
 * view or the empty message is shown.
 */
package app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.Appx;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import com.starwebindia.shubhamclassesapp.R;

import app.adapter.DispatchingClickListener;
import app.adapter.DownloadAdapter;
import app.downloader.AppxSocketHolder;
import app.downloader.Download;
import app.downloader.DownloadError;
import app.downloader.DownloadListenerAdapter;
import app.downloader.DownloadRequest;
import app.listeners.EditorActionListener;
import app.logging.Logger2;
import app.ui.binding.ProviderBinding;
import app.ui.callback.DownloadHost;
import app.ui.callback.DownloadListener2;
import app.ui.callback.DownloadView;
import app.ui2.FileHeaderWriter;
import app.ui2.LoginSessionPrefs;
import app.util.ViewFinder;

import java.io.File;

/**
 * Serves both as the manager's event host and as the adapter's callback target; the adapter
 * receives this fragment twice, once directly and once through self.
 */
public class PdfDownloadFragment extends BaseFragment implements DownloadListener2, DownloadView {

    /**
     * Passed to CheckChangeListener as its mode for the network switch.
     */
    public static final int MODE_NONE = 0;
    public DownloadAdapter adapter;
    public FragmentActivity activity;
    public LoginSessionPrefs connectionChecker;
    /**
     * Refers to this same instance once onViewCreated has run.
     */
    public PdfDownloadFragment self;
    /**
     * Taken from the static Appx.downloadManager, so the listener added in onResume must be
     * removed in onPause.
     */
    public AppxSocketHolder downloadManager;
    public NewDownloadViewModel viewModel;
    /**
     * Set in onCreateView. Every view access below depends on it, so nothing may touch the views
     * before that call.
     */
    public ProviderBinding binding;

    /**
     * Current filter text, updated on every edit of the search field and cleared by
     * onDownloadStart.
     */
    public String searchQuery = "";

    public PdfDownloadFragment() {
    }

    public PdfDownloadFragment(DownloadHost host) {
    }

    @Override
    public void onDownloadStart() {
        // Clears the filter before resetting the field. Setting the text to empty then fires
        // afterTextChanged, which filters with the empty string again, and the search icon
        // replaces the clear icon.
        this.searchQuery = "";
        this.adapter.filterDownloads("");
        if (this.searchQuery.isEmpty()) {
            ((EditText) this.binding.configProvider).setText("");
            ((ImageView) this.binding.fileProvider).setBackground(this.activity.getResources().getDrawable(R.drawable.ic_search));
            return;
        }
        ((ImageView) this.binding.fileProvider).setBackground(this.activity.getResources().getDrawable(R.drawable.ic_clear_grey));
    }

    /**
     * Downloads whose URL is not in the PDF list are ignored by most of these callbacks through
     * the findDownload check.
     */
    public final DownloadListenerAdapter downloadListener = new DownloadListenerAdapter() {

        @Override
        public void onError(Download download, DownloadError error, Throwable throwable) {
            refreshDownload(download);
        }

        @Override
        public void onProgress(Download download, long totalWritten, long progressETA) {
            // Only this event passes real values, the bytes written and the ETA, to the adapter.
            if (findDownload(download.getUrl()) != null) {
                adapter.onDownloadUpdated(download, totalWritten, progressETA);
            }
        }

        @Override
        public void onAdded(Download download) {
            if (findDownload(download.getUrl()) != null) {
                Logger2.debug(download.toString());
                File file = new File(download.getFile());
                // A tracked download whose file is missing from disk is removed from both the
                // manager and the list instead of being shown.
                if (file.exists()) {
                    adapter.upsertDownload(download);
                } else {
                    downloadManager.remove(download.getId());
                    viewModel.deleteFileFromDownloadList(download.getUrl(), "PDF_DOWNLOAD_LIST");
                }
            }
        }

        @Override
        public void onCompleted(Download download) {
            Logger2.debug("onCompleted : %s", download.getId());
            if (findDownload(download.getUrl()) != null) {
                Logger2.debug(download.toString());
                adapter.onDownloadUpdated(download, -1L, 0);
                // A finished file under 1 KB is treated as a failed download
                if (download.getTotal() < 1024) {
                    // For example, a 512-byte result passes error_downloading to c_2.p, and
                    // removeDownload then deletes the file and the list entry; 1024 bytes or more
                    // is kept.
                    android.support.v4.media.c_2.p(activity, R.string.error_downloading, activity, 0);
                    removeDownload(download);
                }
            }
        }

        @Override
        public void onPaused(Download download) {
            // Updates the row without a findDownload check, passing -1 and 0 as the written and
            // ETA values, the same pair refreshDownload uses.
            adapter.onDownloadUpdated(download, -1L, 0);
        }

        @Override
        public void onCancelled(Download download) {
            refreshDownload(download);
        }

        @Override
        public void onRemoved(Download download) {
            refreshDownload(download);
        }

        @Override
        public void onResumed(Download download) {
            adapter.onDownloadUpdated(download, -1L, 0);
        }

        @Override
        public void onQueued(Download download, boolean required) {
            refreshDownload(download);
        }

        @Override
        public void onDeleted(Download download) {
            refreshDownload(download);
        }
    };

    /**
     * Shared by the error, cancel, remove, queue and delete events. It pushes the download's new
     * state to the adapter with -1 and 0, but only when its URL is in the list.
     */
    public void refreshDownload(Download download) {
        if (findDownload(download.getUrl()) != null) {
            Logger2.debug(download.toString());
            adapter.onDownloadUpdated(download, -1L, 0);
        }
    }

    /**
     * Consumes the model left in the view model, if there is one. The pending model is cleared
     * whether it was enqueued or already present, so a later call, such as from the permission
     * result, does nothing.
     */
    public void enqueueLatestPdf() {
        NewDownloadModel model = viewModel.getLatestPdfDownloadModel();
        if (model != null) {
            Logger2.debug(model.toString());
            Logger2.debug("GROUP_PDF_ID : %s", 1590154417);
            // Duplicates are detected by download URL. A match passes already_in_downloads to
            // c_2.p, and nothing is enqueued.
            if (viewModel.isDownloadAlreadyPresentUsingURL(model.getDownloadLink(), "PDF_DOWNLOAD_LIST")) {
                android.support.v4.media.c_2.p(activity, R.string.already_in_downloads, activity, 0);
            } else {
                // The list entry is added before enqueuing, so later manager events for this URL
                // pass the findDownload check.
                viewModel.addToDownloadList(model, "PDF_DOWNLOAD_LIST");
                updateEmptyState();
                DownloadRequest request = new DownloadRequest(model.getDownloadLink(), model.getSavedPath());
                // All PDF downloads share one download group
                request.groupId = 1590154417;
                // ConsumerAdapter.EMPTY and ConsumerAdapter.LOGGER are handed to enqueue as its
                // two callbacks.
                downloadManager.enqueue(request, ConsumerAdapter.EMPTY, ConsumerAdapter.LOGGER);
            }
            viewModel.setLatestPdfDownloadModel(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields are filled in a fixed order: the view model and manager must exist before
        // enqueueLatestPdf, which reads both.
        activity = requireActivity();
        connectionChecker = new LoginSessionPrefs(requireContext());
        self = this;
        viewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        downloadManager = Appx.downloadManager;
        ((RecyclerView) binding.clientProvider).setLayoutManager(new LinearLayoutManager(activity));
        ((SwitchCompat) binding.loaderProvider).setOnCheckedChangeListener(new CheckChangeListener(this, MODE_NONE));
        adapter = new DownloadAdapter(activity, this, self);
        ((RecyclerView) binding.clientProvider).setAdapter(adapter);

        enqueueLatestPdf();

        // After the two log lines, the search frame's click goes to DispatchingClickListener with
        // the root view and id 14, and the search field's editor action goes to
        // EditorActionListener with id 1.
        Logger2.debug("GROUP_PDF_ID : %s", 1590154417);
        Logger2.debug("onViewCreated");
        ((FrameLayout) binding.cacheProvider).setOnClickListener(new DispatchingClickListener(this, view, 14));
        ((EditText) binding.configProvider).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit stores the text and refilters the adapter at once, with no delay, so
                // typing abc filters three times: a, ab, then abc.
                searchQuery = editable.toString();
                adapter.filterDownloads(searchQuery);
            }
        });

        ((EditText) binding.configProvider).setOnEditorActionListener(new EditorActionListener(this, 1));
    }

    @Override
    public NewDownloadModel findDownload(String downloadLink) {
        // The download URL is the lookup key within PDF_DOWNLOAD_LIST. Null means the download has
        // no entry here, and callers skip it.
        return viewModel.getNewDownloadModelByUrl(downloadLink, "PDF_DOWNLOAD_LIST");
    }

    @Override
    public void removeDownload(Download download) {
        // The order is: stop the download in the manager, delete the file if it exists, then drop
        // the list entry. The empty state is refreshed even when the URL was not found.
        if (findDownload(download.getUrl()) != null) {
            Logger2.debug(download.toString());
            downloadManager.remove(download.getId());
            File file = new File(download.getFile());
            if (file.exists()) {
                file.delete();
            }
            viewModel.deleteFileFromDownloadList(download.getUrl(), "PDF_DOWNLOAD_LIST");
        }
        updateEmptyState();
    }

    @Override
    public void pauseDownload(int i) {
        Logger2.debug("onPauseDownload : %s", i);
        downloadManager.pause(i);
    }

    @Override
    public void resumeDownload(int i) {
        Logger2.debug("onResumeDownload : %s", i);
        downloadManager.resume(i);
    }

    @Override
    public void retryDownload(int i) {
        Logger2.debug("onRetryDownload : %s", i);
        downloadManager.retry(i);
    }

    @Override
    public void setDownloadProgress(int size) {
        // size comes from the caller. Above zero shows the list; zero or less hides it and shows
        // no_result_found, whereas updateEmptyState shows no_videos_downloaded.
        if (size > 0) {
            ((RecyclerView) binding.clientProvider).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.preferencesProvider).setVisibility(View.GONE);
            return;
        }
        ((RecyclerView) binding.clientProvider).setVisibility(View.GONE);
        ((LinearLayout) binding.preferencesProvider).setVisibility(View.VISIBLE);
        ((TextView) binding.databaseProvider).setText(activity.getResources().getText(R.string.no_result_found));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void updateEmptyState() {
        // Counts the whole stored list, not the filtered rows.
        if (viewModel.getNewDownloadModelList("PDF_DOWNLOAD_LIST").size() > 0) {
            ((RecyclerView) binding.clientProvider).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.preferencesProvider).setVisibility(View.GONE);
            return;
        }
        ((RecyclerView) binding.clientProvider).setVisibility(View.GONE);
        ((LinearLayout) binding.preferencesProvider).setVisibility(View.VISIBLE);
        ((TextView) binding.databaseProvider).setText(activity.getResources().getText(R.string.no_videos_downloaded));
    }

    @Override
    public void showDownloadOption(Download download) {
        Logger2.debug("Encrypted : Called");
        NewDownloadModel newDownloadModel = viewModel.getNewDownloadModelByUrl(download.getUrl(), "PDF_DOWNLOAD_LIST");
        // Nothing is written when isTester returns true or the URL has no entry.
        if (this.connectionChecker.isTester() || newDownloadModel == null) {
            return;
        }
        FileHeaderWriter writer = FileHeaderWriter.getInstance();
        // The default header is written only when the stored encryption value is the string 0, but
        // the entry is marked through setEncryptFile either way.
        if ("0".equals(newDownloadModel.getEncryption())) {
            writer.writeDefaultHeader(download.getFile());
        }
        viewModel.setEncryptFile(download.getUrl(), "PDF_DOWNLOAD_LIST");
        Logger2.debug("Encrypted : %s", download.getFile());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent, so the root's layout params come from the layout file alone;
        // the fragment host attaches the returned view.
        View inflate = inflater.inflate(R.layout.fragment_new_download_pdf, null, false);
        // i always holds the id being looked up, so when a lookup returns null the exception below
        // names that view. For example, a missing search_icon puts its resource name in the
        // message.
        int i = R.id.networkSwitch;
        SwitchCompat switchCompat = (SwitchCompat) ViewFinder.findChildViewById(inflate, R.id.networkSwitch);
        if (switchCompat != null) {
            i = R.id.no_download_message;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.no_download_message);
            if (textView != null) {
                i = R.id.no_item_layout;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.no_item_layout);
                if (linearLayout != null) {
                    i = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recyclerView);
                    if (recyclerView != null) {
                        i = R.id.search;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.search);
                        if (frameLayout != null) {
                            i = R.id.search_icon;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.search_icon);
                            if (imageView != null) {
                                i = R.id.search_text;
                                EditText editText = (EditText) ViewFinder.findChildViewById(inflate, R.id.search_text);
                                if (editText != null) {
                                    // The root itself is the LinearLayout, passed twice to
                                    // ProviderBinding.
                                    LinearLayout linearLayout2 = (LinearLayout) inflate;
                                    this.binding = new ProviderBinding(linearLayout2, linearLayout2, switchCompat, textView, linearLayout, recyclerView, frameLayout, imageView, editText);
                                    return binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with addListener in onResume, so the manager holds no listener from this fragment
        // while it is paused.
        downloadManager.removeListener(downloadListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 200 with a first result of 0, PackageManager.PERMISSION_GRANTED, retries
        // enqueueLatestPdf. An empty result array, a denial or any other request code logs and
        // passes permission_not_enabled to c_2.p.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == 0) {
            enqueueLatestPdf();
        } else {
            Logger2.debug("onRequestPermissionsResult");
            android.support.v4.media.c_2.p(activity, R.string.permission_not_enabled, activity, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug("onResume");
        // Loads the downloads in the PDF group through DownloadCleanupCallback2 before the
        // listener is registered, then refreshes the empty state from the stored list.
        downloadManager.getDownloadsInGroup(1590154417, new DownloadCleanupCallback2(this));
        downloadManager.addListener(downloadListener);
        updateEmptyState();
    }
}
