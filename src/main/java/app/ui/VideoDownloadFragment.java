/*
 * Runs the downloaded-videos screen. Entries live in the view model under the list key
 * "VIDEO_DOWNLOAD_LIST", while the shared download manager from Appx performs the transfers under
 * a fixed group id. onCreateView builds the binding, onViewCreated wires the view model, manager,
 * adapter and search box and queues any pending latest video, onResume registers downloadListener
 * and onPause removes it. Most manager events pass through findDownload first, so only downloads
 * whose URL is in this list reach the adapter, and the list or an empty message is shown depending
 * on the entry count.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DispatchingClickListener;
import app.adapter.DownloadAdapter2;
import app.listeners.EditorActionListener;
import app.ui.binding.LayoutVariantHolder;
import app.ui.callback.DownloadListener;
import app.ui.callback.DownloadView;
import app.ui.callback.ReviewView;
import app.ui2.FileHeaderWriter;
import app.ui2.LoginSessionPrefs;
import com.tornevo.core.Appx;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.io.File;

public class VideoDownloadFragment extends BaseCourseFragment implements DownloadListener, DownloadView {
    public static final int EMPTY_FLAG = 0;
    /**
     * Set from requireActivity in onViewCreated and used for resources, toasts and the layout
     * manager.
     */
    public androidx.fragment.app.FragmentActivity activity;
    /**
     * Taken from Appx.downloadManager in onViewCreated; it stays null until then, so onResume
     * depends on onViewCreated having run first.
     */
    public app.downloader.AppxSocketHolder downloadManager;
    public LayoutVariantHolder binding;
    public DownloadAdapter2 adapter;
    public NewDownloadViewModel viewModel;
    /**
     * Set to this in onViewCreated and handed to the adapter constructor as its third argument.
     */
    public VideoDownloadFragment fragment;
    /**
     * Read only for isTester in showDownloadOption.
     */
    public LoginSessionPrefs connectivity;
    /**
     * Holds the latest search box text; starts empty and onDownloadStart resets it to empty.
     */
    public String searchQuery = "";

    public VideoDownloadFragment() {
    }

    public VideoDownloadFragment(final ReviewView reviewView) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the list when the saved video list has at least one entry; otherwise it hides the list
     * and shows the empty layout with no_videos_downloaded. After the last entry is removed, size
     * 0 switches to the message.
     */
    public void updateEmptyState() {
        if (this.viewModel.getNewDownloadModelList("VIDEO_DOWNLOAD_LIST").size() > 0) {
            ((RecyclerView)this.binding.containerView).setVisibility(0);
            ((LinearLayout)this.binding.actionView).setVisibility(8);
        }
        else {
            ((RecyclerView)this.binding.containerView).setVisibility(8);
            ((LinearLayout)this.binding.actionView).setVisibility(0);
            this.binding.titleText.setText(this.activity.getResources().getText(R.string.no_videos_downloaded));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        cm.a_2.b("onResume");
        final app.downloader.AppxSocketHolder downloadManager = this.downloadManager;
        // The group id matches the one downloadLatestVideo sets on each request; the downloads
        // found are handed to DownloadCleanupCallback together with this fragment.
        final int group_VIDEO_DOWNLOAD = -864271238;
        downloadManager.getDownloadsInGroup(group_VIDEO_DOWNLOAD, new DownloadCleanupCallback(this));
        // Registered here and removed in onPause using the same final instance, so each resume is
        // paired with a removal on pause.
        this.downloadManager.addListener(this.downloadListener);
        this.updateEmptyState();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.downloadManager.removeListener(this.downloadListener);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflated without a parent and not attached; the root must be a LinearLayout because it
        // is cast to one below.
        final View inflate = layoutInflater.inflate(R.layout.fragment_new_download_video, null, false);
        // id of the view reported when a required child is missing
        int missingId = R.id.networkSwitch;
        // Each lookup first sets missingId to the id being sought, so if search_icon is absent the
        // exception names search_icon. All seven children must exist for the binding to be built.
        final SwitchCompat switchCompat = (SwitchCompat)androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.networkSwitch);
        if (switchCompat != null) {
            missingId = R.id.no_download_message;
            final TextView textView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.no_download_message);
            if (textView != null) {
                missingId = R.id.no_item_layout;
                final LinearLayout linearLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.no_item_layout);
                if (linearLayout != null) {
                    missingId = R.id.recyclerView;
                    final RecyclerView recyclerView2 = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                    if (recyclerView2 != null) {
                        missingId = R.id.search;
                        final FrameLayout frameLayout = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.search);
                        if (frameLayout != null) {
                            missingId = R.id.search_icon;
                            final ImageView imageView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.search_icon);
                            if (imageView != null) {
                                missingId = R.id.search_text;
                                final EditText editText = (EditText)androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.search_text);
                                if (editText != null) {
                                    // The root is passed twice, as the root and as a layout field
                                    // of the binding, and the binding is stored in this.binding as
                                    // its root is returned.
                                    return (this.binding = new LayoutVariantHolder((LinearLayout)inflate, (LinearLayout)inflate, switchCompat, textView, linearLayout, recyclerView2, frameLayout, imageView, editText)).getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Order matters: viewModel and downloadManager are set before downloadLatestVideo runs,
        // because it uses both, and the adapter exists before the text watcher can call
        // filterDownloads.
        this.activity = this.requireActivity();
        this.connectivity = new LoginSessionPrefs(this.requireContext());
        this.fragment = this;
        this.viewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        this.downloadManager = Appx.downloadManager;
        ((RecyclerView)this.binding.containerView).setLayoutManager(new LinearLayoutManager(this.activity));
        ((SwitchCompat)this.binding.controlView).setOnCheckedChangeListener(new WifiOnlyToggleListener(this));
        this.adapter = new DownloadAdapter2(this.activity, this, this.fragment);
        ((RecyclerView)this.binding.containerView).setAdapter(this.adapter);
        this.downloadLatestVideo();
        final int group_VIDEO_DOWNLOAD = -864271238;
        cm.a_2.b("GROUP_VIDEO_ID : %s", group_VIDEO_DOWNLOAD);
        cm.a_2.b("onViewCreated");
        ((FrameLayout)this.binding.footerView).setOnClickListener(new DispatchingClickListener(this, view, 15));
        ((EditText)this.binding.subtitleText).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }
            
            @Override
            public void afterTextChanged(final Editable editable) {
                // Each edit stores the whole current text, not just the change, and refilters the
                // adapter with it.
                VideoDownloadFragment.this.searchQuery = editable.toString();
                VideoDownloadFragment.this.adapter.filterDownloads(VideoDownloadFragment.this.searchQuery);
            }
            
            @Override
            public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }
        });
        ((EditText)this.binding.subtitleText).setOnEditorActionListener(new EditorActionListener(this, 2));
    }

    /**
     * The pause, resume and retry callbacks each log the id and forward it unchanged to the shared
     * manager.
     */
    @Override
    public void pauseDownload(final int n) {
        cm.a_2.b("onPauseDownload : %s", n);
        this.downloadManager.pause(n);
    }

    @Override
    public void resumeDownload(final int n) {
        cm.a_2.b("onResumeDownload : %s", n);
        this.downloadManager.resume(n);
    }

    @Override
    public void retryDownload(final int n) {
        cm.a_2.b("onRetryDownload : %s", n);
        this.downloadManager.retry(n);
    }

    /**
     * Queues the pending latest video from the view model once. A duplicate, meaning the same id
     * and link are already in the list, only shows already_in_downloads. A new entry is added to
     * the list, the empty state is refreshed, and a request built from its link and save path gets
     * the fixed group id and is enqueued with ConsumerAdapter.EMPTY and
     * LoggingCallback.LOG_CONSUMER. A null model does nothing.
     */
    public void downloadLatestVideo() {
        final NewDownloadModel latestVideoDownloadModel = this.viewModel.getLatestVideoDownloadModel();
        if (latestVideoDownloadModel != null) {
            cm.a_2.b(latestVideoDownloadModel.toString());
            if (this.viewModel.isDownloadAlreadyPresent(latestVideoDownloadModel.getId(), latestVideoDownloadModel.getDownloadLink(), "VIDEO_DOWNLOAD_LIST")) {
                final androidx.fragment.app.FragmentActivity activity = this.activity;
                android.support.v4.media.c_2.p(activity, R.string.already_in_downloads, activity, 0);
            }
            else {
                this.viewModel.addToDownloadList(latestVideoDownloadModel, "VIDEO_DOWNLOAD_LIST");
                this.updateEmptyState();
                final app.downloader.DownloadRequest downloadRequest = new app.downloader.DownloadRequest(latestVideoDownloadModel.getDownloadLink(), latestVideoDownloadModel.getSavedPath());
                downloadRequest.groupId = -864271238;
                this.downloadManager.enqueue(downloadRequest, ConsumerAdapter.EMPTY, LoggingCallback.LOG_CONSUMER);
            }
            // The pending model is cleared on both paths, so a second call, for example from
            // onRequestPermissionsResult, finds null and does nothing.
            this.viewModel.setLatestVideoDownloadModel(null);
        }
    }

    @Override
    public NewDownloadModel findDownload(final String s) {
        return this.viewModel.getNewDownloadModelByUrl(s, "VIDEO_DOWNLOAD_LIST");
    }

    @Override
    public void removeDownload(final app.downloader.Download download) {
        // A tracked download is removed from the manager first, then its file is deleted if
        // present, then its list entry goes. An untracked one is left alone, but the empty state
        // is refreshed either way.
        if (this.findDownload(download.getUrl()) != null) {
            cm.a_2.b(download.toString());
            this.downloadManager.remove(download.getId());
            final File file = new File(download.getFile());
            if (file.exists()) {
                file.delete();
            }
            this.viewModel.deleteFileFromDownloadList(download.getUrl(), "VIDEO_DOWNLOAD_LIST");
        }
        this.updateEmptyState();
    }

    @Override
    public void onDownloadStart() {
        // Resets the search: the query is emptied, the adapter is refiltered with "", the box is
        // cleared and the icon gets the ic_search background.
        this.searchQuery = "";
        this.adapter.filterDownloads("");
        if (this.searchQuery.isEmpty()) {
            ((EditText)this.binding.subtitleText).setText("");
            ((ImageView)this.binding.iconView).setBackground(this.activity.getResources().getDrawable(R.drawable.ic_search));
        }
        else {
            ((ImageView)this.binding.iconView).setBackground(this.activity.getResources().getDrawable(R.drawable.ic_clear_grey));
        }
    }

    @Override
    public void showDownloadOption(final app.downloader.Download download) {
        cm.a_2.b("Encrypted : Called");
        final NewDownloadModel download2 = this.findDownload(download.getUrl());
        // Acts only for non-tester sessions and tracked entries whose encryption value is the
        // string "0": the default header is written into the downloaded file before the entry is
        // marked through setEncryptFile. Any other value, or a tester session, leaves file and
        // entry untouched.
        if (!this.connectivity.isTester() && download2 != null && "0".equals(download2.getEncryption())) {
            FileHeaderWriter.getInstance().writeDefaultHeader(download.getFile());
            this.viewModel.setEncryptFile(download.getUrl(), "VIDEO_DOWNLOAD_LIST");
            cm.a_2.b("Encrypted : %s", download.getFile());
        }
    }

    @Override
    public void setDownloadProgress(final int n) {
        // n is treated as a count: above zero shows the list; zero or below hides it and shows the
        // empty layout with no_result_found.
        if (n > 0) {
            ((RecyclerView)this.binding.containerView).setVisibility(0);
            ((LinearLayout)this.binding.actionView).setVisibility(8);
        }
        else {
            ((RecyclerView)this.binding.containerView).setVisibility(8);
            ((LinearLayout)this.binding.actionView).setVisibility(0);
            this.binding.titleText.setText(this.activity.getResources().getText(R.string.no_result_found));
        }
    }

    /**
     * Refreshes a tracked entry's row with -1 and 0 as the progress arguments, the same pair the
     * completion, deletion and removal callbacks pass.
     */
    public void updateDownload(final app.downloader.Download download) {
        if (this.findDownload(download.getUrl()) != null) {
            cm.a_2.b(download.toString());
            this.adapter.onDownloadProgress(download, -1L, 0L);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        super.onRequestPermissionsResult(n, array, array2);
        // Request code 200 with a first result of 0 (PackageManager.PERMISSION_GRANTED) retries
        // the pending download. An empty result array, a denial or any other request code shows
        // permission_not_enabled, and the length check keeps array2[0] from being read when the
        // array is empty.
        if (n == 200 && array2.length > 0 && array2[0] == 0) {
            this.downloadLatestVideo();
        }
        else {
            final androidx.fragment.app.FragmentActivity activity = this.activity;
            android.support.v4.media.c_2.p(activity, R.string.permission_not_enabled, activity, 0);
        }
    }

    /**
     * A single final instance, so onResume and onPause add and remove the same object.
     */
    public final DownloadListener2 downloadListener = new DownloadListener2();

    /**
     * Turns manager events into adapter updates and cleanup for this screen's list.
     */
    private final class DownloadListener2 extends app.downloader.DownloadListenerAdapter {
        @Override
        public final void onCompleted(app.downloader.Download download) {
            cm.a_2.b("onCompleted : %s", download.getId());
            if (findDownload(download.getUrl()) != null) {
                cm.a_2.b(download.toString());
                adapter.onDownloadProgress(download, -1L, 0L);
                // A completed download with a total under 1024 counts as failed: error_downloading
                // is shown and removeDownload drops it from the manager, the disk and the list. A
                // total of 512 is removed; a total of 1024 is kept.
                if (download.getTotal() < 1024L) {
                    final androidx.fragment.app.FragmentActivity activity = VideoDownloadFragment.this.activity;
                    android.support.v4.media.c_2.p(activity, R.string.error_downloading, activity, 0);
                    removeDownload(download);
                }
            }
        }

        @Override
        public final void onAdded(app.downloader.Download download) {
            cm.a_2.b("onAdded");
            if (findDownload(download.getUrl()) != null) {
                // A tracked download whose file no longer exists is dropped from the manager and
                // the list instead of being shown; one whose file exists is inserted or updated in
                // the adapter.
                if (new File(download.getFile()).exists()) {
                    adapter.upsertDownload(download);
                } else {
                    downloadManager.remove(download.getId());
                    viewModel.deleteFileFromDownloadList(download.getUrl(), "VIDEO_DOWNLOAD_LIST");
                }
            }
        }

        @Override
        public final void onProgress(app.downloader.Download download, long downloaded, long total) {
            cm.a_2.b("onProgress");
            if (findDownload(download.getUrl()) != null) {
                // Unlike the state callbacks, the real downloaded and total values are passed to
                // the adapter here.
                adapter.onDownloadProgress(download, downloaded, total);
            }
        }

        @Override
        public final void onError(app.downloader.Download download, app.downloader.DownloadError error, Throwable cause) {
            cm.a_2.b("onError");
            b4.b_2.j(download, "download");
            b4.b_2.j(error, "error");
            // An error only refreshes the row through updateDownload; the entry stays in the list
            // and the manager.
            updateDownload(download);
        }

        @Override
        public final void onDeleted(app.downloader.Download download) {
            cm.a_2.b("onDeleted");
            // Deletion and removal update the adapter without the findDownload check, so downloads
            // outside this list reach the adapter as well.
            adapter.onDownloadProgress(download, -1L, 0L);
        }

        @Override
        public final void onRemoved(app.downloader.Download download) {
            cm.a_2.b("onRemoved");
            adapter.onDownloadProgress(download, -1L, 0L);
        }

        @Override
        public final void onQueued(app.downloader.Download download, boolean flag) {
            cm.a_2.b("onQueued");
            // Queued, paused, resumed and cancelled events all refresh the row through
            // updateDownload, which skips untracked URLs.
            updateDownload(download);
        }

        @Override
        public final void onPaused(app.downloader.Download download) {
            cm.a_2.b("onPaused");
            updateDownload(download);
        }

        @Override
        public final void onResumed(app.downloader.Download download) {
            cm.a_2.b("onResumed");
            updateDownload(download);
        }

        @Override
        public final void onCancelled(app.downloader.Download download) {
            cm.a_2.b("onCancelled");
            updateDownload(download);
        }
    }
}
