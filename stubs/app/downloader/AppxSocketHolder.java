// Stand-in for the download manager library the app uses, which no registry serves here: it keeps
// the list of downloads and fetches each one over HTTP on a background thread.
package app.downloader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's download manager. Enqueued files are written by two worker threads, and every event
 * goes to the listeners on the main thread. The list and each download's state are kept in
 * downloads.json in the app's files dir, so a restart finds them again and goes on with the
 * unfinished ones.
 */
public class AppxSocketHolder {
    private static final long REPORT_INTERVAL_MS = 1000L;

    private final Context context;
    private final File store;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService workers = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "download-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Download> downloads = new ArrayList<>();
    /** Queued downloads held back until the network allows them. */
    private final List<Download> waiting = new ArrayList<>();
    private final List<DownloadListenerAdapter> listeners = new CopyOnWriteArrayList<>();
    private volatile DownloadPolicy policy = DownloadPolicy.ALL;

    public AppxSocketHolder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.store = new File(this.context.getFilesDir(), "downloads.json");
        load();
        List<Download> unfinished = new ArrayList<>();
        for (Download download : downloads) {
            if (download.state == DownloadState.QUEUED) {
                unfinished.add(download);
            }
        }
        for (Download download : unfinished) {
            queue(download);
        }
        ConnectivityManager connectivity = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // A network change may let downloads that wait for Wi-Fi go on.
            connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    startWaiting();
                }
            });
        }
    }

    public void addListener(DownloadListenerAdapter listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadListenerAdapter listener) {
        listeners.remove(listener);
    }

    /**
     * Puts the request in the list and queues it. Its file (and folder) is made at once, empty.
     * onEnqueued gets the request, or onError the reason it was refused.
     */
    public void enqueue(DownloadRequest request, Consumer<? super DownloadRequest> onEnqueued,
            Consumer<? super DownloadError> onError) {
        Download download;
        synchronized (this) {
            for (Download other : downloads) {
                if (other.file.equals(request.file)) {
                    post(() -> onError.accept(DownloadError.FILE_IN_USE));
                    return;
                }
            }
            File file = new File(request.file);
            try {
                File folder = file.getParentFile();
                if (folder != null) {
                    folder.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                post(() -> onError.accept(DownloadError.FILE_ERROR));
                return;
            }
            int id = (request.url + request.file).hashCode();
            download = new Download(id, request.url, request.file, request.groupId, System.currentTimeMillis());
            downloads.add(download);
            save();
        }
        post(() -> {
            for (DownloadListenerAdapter listener : listeners) {
                listener.onAdded(download);
            }
        });
        post(() -> onEnqueued.accept(request));
        queue(download);
    }

    /** Hands the group's downloads, oldest first, to result on the main thread. */
    public void getDownloadsInGroup(int group, Consumer<? super List<Download>> result) {
        List<Download> list = new ArrayList<>();
        synchronized (this) {
            for (Download download : downloads) {
                if (download.group == group) {
                    list.add(download);
                }
            }
        }
        post(() -> result.accept(list));
    }

    /** Stops a queued or running download; resume goes on from the bytes written. */
    public void pause(int id) {
        Download download;
        synchronized (this) {
            download = find(id);
            if (download == null || (download.state != DownloadState.QUEUED && download.state != DownloadState.DOWNLOADING)) {
                return;
            }
            download.run++;
            download.state = DownloadState.PAUSED;
            save();
        }
        post(() -> {
            for (DownloadListenerAdapter listener : listeners) {
                listener.onPaused(download);
            }
        });
    }

    /** Queues a paused download again. */
    public void resume(int id) {
        Download download;
        synchronized (this) {
            download = find(id);
            if (download == null || download.state != DownloadState.PAUSED) {
                return;
            }
        }
        post(() -> {
            for (DownloadListenerAdapter listener : listeners) {
                listener.onResumed(download);
            }
        });
        queue(download);
    }

    /** Queues a failed download again; it goes on from the bytes written if the server allows. */
    public void retry(int id) {
        Download download;
        synchronized (this) {
            download = find(id);
            if (download == null || download.state != DownloadState.FAILED) {
                return;
            }
            download.error = null;
        }
        queue(download);
    }

    /** Drops the download from the list, stopping it if it runs; its file is kept. */
    public void remove(int id) {
        Download download;
        synchronized (this) {
            download = find(id);
            if (download == null) {
                return;
            }
            boolean active = download.state == DownloadState.QUEUED || download.state == DownloadState.DOWNLOADING;
            download.run++;
            downloads.remove(download);
            download.state = DownloadState.REMOVED;
            save();
            if (active) {
                post(() -> {
                    for (DownloadListenerAdapter listener : listeners) {
                        listener.onCancelled(download);
                    }
                });
            }
        }
        post(() -> {
            for (DownloadListenerAdapter listener : listeners) {
                listener.onRemoved(download);
            }
        });
    }

    /** Stops every download, deletes their files and empties the list. */
    public void deleteAll() {
        List<Download> all;
        synchronized (this) {
            all = new ArrayList<>(downloads);
            downloads.clear();
            for (Download download : all) {
                download.run++;
                download.state = DownloadState.DELETED;
                new File(download.file).delete();
            }
            save();
        }
        post(() -> {
            for (Download download : all) {
                for (DownloadListenerAdapter listener : listeners) {
                    listener.onDeleted(download);
                }
            }
        });
    }

    /** Sets the networks downloads may use; waiting downloads start if they now may. */
    public void setDownloadPolicy(DownloadPolicy policy) {
        this.policy = policy;
        startWaiting();
    }

    private Download find(int id) {
        for (Download download : downloads) {
            if (download.id == id) {
                return download;
            }
        }
        return null;
    }

    /** Marks the download queued, tells the listeners and, if the network allows, starts it. */
    private void queue(Download download) {
        boolean allowed = networkAllows();
        int run;
        synchronized (this) {
            if (!downloads.contains(download)) {
                return;
            }
            download.state = DownloadState.QUEUED;
            run = ++download.run;
            save();
        }
        post(() -> {
            for (DownloadListenerAdapter listener : listeners) {
                listener.onQueued(download, !allowed);
            }
        });
        if (allowed) {
            workers.execute(() -> fetch(download, run));
        } else {
            synchronized (this) {
                if (!waiting.contains(download)) {
                    waiting.add(download);
                }
            }
        }
    }

    /** Starts the downloads held back for the network, when it now allows them. */
    private void startWaiting() {
        if (!networkAllows()) {
            return;
        }
        List<Download> held = new ArrayList<>();
        synchronized (this) {
            for (Download download : waiting) {
                if (download.state == DownloadState.QUEUED) {
                    held.add(download);
                }
            }
            waiting.clear();
        }
        for (Download download : held) {
            queue(download);
        }
    }

    private boolean networkAllows() {
        if (policy == DownloadPolicy.ALL) {
            return true;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Writes the download's file from its URL, going on from the bytes already in the file when
     * the server answers a range. Stops quietly once run no longer matches (paused, removed or
     * started again), and puts the download back in the queue when the network stops being
     * allowed.
     */
    private void fetch(Download download, int run) {
        synchronized (this) {
            if (download.run != run || download.state != DownloadState.QUEUED) {
                return;
            }
            download.state = DownloadState.DOWNLOADING;
        }
        File file = new File(download.file);
        HttpURLConnection connection = null;
        try {
            long have = file.exists() ? file.length() : 0L;
            connection = (HttpURLConnection) new URL(download.url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            if (have > 0L) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = connection.getResponseCode();
            if (code == 416 && have > 0L) {
                // The range starts at the end: the file is already whole.
                download.downloaded = have;
                download.total = have;
                complete(download, run);
                return;
            }
            if (code < 200 || code >= 300) {
                fail(download, run, DownloadError.HTTP_ERROR, new IOException("HTTP " + code + " for " + download.url));
                return;
            }
            boolean append = code == 206;
            if (!append) {
                have = 0L;
            }
            long length = connection.getContentLengthLong();
            download.downloaded = have;
            download.total = length < 0L ? -1L : have + length;
            OutputStream out;
            try {
                out = new FileOutputStream(file, append);
            } catch (IOException e) {
                fail(download, run, DownloadError.FILE_ERROR, e);
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream output = out) {
                byte[] buffer = new byte[8192];
                long reportedAt = System.currentTimeMillis();
                long reportedBytes = download.downloaded;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (download.run != run) {
                        return;
                    }
                    output.write(buffer, 0, read);
                    download.downloaded += read;
                    long now = System.currentTimeMillis();
                    if (now - reportedAt >= REPORT_INTERVAL_MS) {
                        long speed = (download.downloaded - reportedBytes) * 1000L / (now - reportedAt);
                        long eta = download.total > 0L && speed > 0L
                                ? (download.total - download.downloaded) * 1000L / speed : -1L;
                        reportedAt = now;
                        reportedBytes = download.downloaded;
                        post(() -> {
                            if (download.run == run) {
                                for (DownloadListenerAdapter listener : listeners) {
                                    listener.onProgress(download, eta, speed);
                                }
                            }
                        });
                        if (!networkAllows()) {
                            synchronized (this) {
                                if (download.run != run) {
                                    return;
                                }
                                download.run++;
                                download.state = DownloadState.QUEUED;
                                waiting.add(download);
                                save();
                            }
                            post(() -> {
                                for (DownloadListenerAdapter listener : listeners) {
                                    listener.onQueued(download, true);
                                }
                            });
                            return;
                        }
                    }
                }
            }
            if (download.total < 0L) {
                download.total = download.downloaded;
            }
            complete(download, run);
        } catch (IOException e) {
            fail(download, run, DownloadError.NETWORK_ERROR, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void complete(Download download, int run) {
        synchronized (this) {
            if (download.run != run) {
                return;
            }
            download.state = DownloadState.COMPLETED;
            save();
        }
        post(() -> {
            for (DownloadListenerAdapter listener : listeners) {
                listener.onCompleted(download);
            }
        });
    }

    private void fail(Download download, int run, DownloadError error, Throwable cause) {
        synchronized (this) {
            if (download.run != run) {
                return;
            }
            download.error = error;
            download.state = DownloadState.FAILED;
            save();
        }
        post(() -> {
            for (DownloadListenerAdapter listener : listeners) {
                listener.onError(download, error, cause);
            }
        });
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }

    /** Reads the kept list; downloads that were queued or running are queued again. */
    private void load() {
        if (!store.exists()) {
            return;
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Download download = new Download(object.getInt("id"), object.getString("url"), object.getString("file"),
                        object.getInt("group"), object.getLong("created"));
                download.state = DownloadState.valueOf(object.getString("state"));
                if (download.state == DownloadState.DOWNLOADING) {
                    download.state = DownloadState.QUEUED;
                }
                String error = object.optString("error", "");
                download.error = error.isEmpty() ? null : DownloadError.valueOf(error);
                download.total = object.getLong("total");
                download.downloaded = new File(download.file).length();
                downloads.add(download);
            }
        } catch (IOException | JSONException | IllegalArgumentException e) {
            // An unreadable list starts empty.
            downloads.clear();
        }
    }

    /** Writes the list; called with the lock held. */
    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Download download : downloads) {
                JSONObject object = new JSONObject();
                object.put("id", download.id);
                object.put("url", download.url);
                object.put("file", download.file);
                object.put("group", download.group);
                object.put("created", download.created);
                object.put("state", download.state.name());
                object.put("error", download.error == null ? "" : download.error.name());
                object.put("total", download.total);
                array.put(object);
            }
            Files.write(store.toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // The list stays in memory; it is written again on the next change.
        }
    }
}
