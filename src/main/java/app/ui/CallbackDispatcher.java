/*
 * Packs several unrelated callbacks into one object. Each instance holds a target and a kind, both
 * fixed at construction. Whichever interface method the framework calls casts the target to the
 * type that method expects and forwards to it. onRefresh, then and invoke also branch on kind,
 * while the other methods rely only on the target's type. A caller must pair each kind with a
 * suitable target; a mismatch fails with ClassCastException only when the callback fires, not when
 * the instance is built.
 */
package app.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import crashreports.CrashReport;
import crashreports.ReportSender;

import diagnostics.CrashLogger;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Consumer;

import app.logging.Logger2;

import playback.MediaEventListener;

import player.PlayerController;

import scheduling.WorkScheduler;

import store.EventStore;
import store.StoreOperation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;

import util.ValuePair;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import app.adapter.FreeClassAdapter;

public final class CallbackDispatcher implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, SynchronizationGuard.CriticalSection, EventStore.Function, ListenerSet.Event, Consumer, WorkScheduler.Callback, Continuation {
    /**
     * The object every callback acts on; its runtime type must match the cast in the method that
     * fires, which for onRefresh, then and invoke also depends on kind.
     */
    public final Object target;
    /**
     * Selects the branch in onRefresh, then and invoke; the other methods ignore it.
     */
    public final int kind;

    @Override
    public final void onRefresh() {
        // Kinds 0 and 1 reload content on the target; every other value, not just 2, treats the
        // target as a live-stream fragment.
        switch (this.kind) {
            case 0:
                ((ContentFragment)this.target).loadContent();
                break;
            case 1:
                ((FreeClassAdapter)this.target).loadContent();
                break;
            default: {
                YoutubeLiveFragment fragment = (YoutubeLiveFragment)this.target;
                // The loading state is shown before the request is made, and the fragment is
                // passed to getLive as its own result callback.
                fragment.showLoading();
                fragment.viewModel.getLive(fragment.courseId, "1", fragment);
                break;
            }
        }
    }

    public final void b(androidx.core.widget.NestedScrollView view) {
        // Uses the target fragment's player view to decide playback, not the scroll view passed
        // in.
        VideoCourseDetailFragment fragment = (VideoCourseDetailFragment)this.target;
        View playerView = (PlayerView) fragment.binding.playerView;
        // getGlobalVisibleRect fills this with the on-screen part of the player view.
        Rect rect = new Rect();
        // Play only while the player is fully on screen and the user has not paused it
        if (playerView.getGlobalVisibleRect(rect) && playerView.getHeight() == rect.height() && playerView.getWidth() == rect.width()
                && !fragment.preferences.getBoolean("IS_VIDEO_PAUSED", false)) {
            com.google.android.exoplayer2.ExoPlayer player = fragment.player;
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        } else {
            // Example: a player view 600 px tall with only 400 px visible gives a rect height of
            // 400, which is not 600, so playback is paused. A null player is left alone in both
            // branches.
            com.google.android.exoplayer2.ExoPlayer player = fragment.player;
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public final void onActivityResult(java.lang.Object resultObject) {
        // The result is cast to Boolean. Only true with a non-empty saved path leads to cropping;
        // every other case ends in the failure toast below.
        VideoDoubtsFragment fragment = (VideoDoubtsFragment)this.target;
        Boolean success = (Boolean) resultObject;
        if (success) {
            String path = fragment.savedPath;
            if (path.length() > 0) {
                StringBuilder builder = android.support.v4.media.c_2.l("Take Photo - ");
                Logger2.log(builder.append(fragment.savedPath).toString());
                Bitmap bitmap = BitmapFactory.decodeFile(fragment.savedPath);
                // The photo is decoded from savedPath and compressed at the fragment's
                // jpegQuality. The bitmap in the second slot of the returned pair is the one saved
                // to the gallery.
                kotlin.Pair<String, Bitmap> pair = VideoDoubtsFragment.compressToBase64(fragment, bitmap, fragment.jpegQuality);
                try {
                    // If saving throws, the catch branch repeats the same crop setup with a file
                    // Uri for the original photo instead.
                    Uri uri = fragment.saveBitmapToGallery(pair.getSecond());
                    CropImageOptions options = new CropImageOptions();
                    options.C = true;
                    options.y = CropImageView.Guidelines.ON;
                    FragmentActivity activity = fragment.requireActivity();
                    options.a();
                    Intent intent = new Intent();
                    intent.setClass(activity, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // The crop result comes back to the fragment's onActivityResult with request
                    // code 203. Returning here skips the failure toast.
                    fragment.startActivityForResult(intent, 203);
                    return;
                } catch (Exception e) {
                    // Fall back to cropping the original photo file
                    Uri uri = Uri.fromFile(new File(fragment.savedPath));
                    CropImageOptions options = new CropImageOptions();
                    options.C = true;
                    options.y = CropImageView.Guidelines.ON;
                    FragmentActivity activity = fragment.requireActivity();
                    options.a();
                    Intent intent = new Intent();
                    intent.setClass(activity, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    fragment.startActivityForResult(intent, 203);
                    // Logged after the crop has started, so on this path cropping still goes
                    // ahead.
                    Logger2.log("Empty Input Stream");
                    return;
                }
            }
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fragment.requireActivity(), "Failed to take a photo", 0).show();
    }

    @Override
    public final java.lang.Object execute() {
        // Runs the stored operation inside the guard's critical section and returns its result
        // unchanged.
        return ((StoreOperation)this.target).call();
    }

    @Override
    public final void accept(java.lang.Object value) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher)value).drmSessionManagerError((Exception)this.target);
    }

    @Override
    public final java.lang.Object apply(java.lang.Object input) {
        // Groups cursor rows by the long in column 0; the strings in columns 1 and 2 become one
        // Entry in that id's set.
        Map<java.lang.Long,Set<EventStore.Entry>> map = (Map)this.target;
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<EventStore.Entry> set = map.get(id);
            // The first row seen for an id creates its set. Example: rows (5,a,b), (5,c,d) and
            // (7,e,f) give two entries under 5 and one under 7.
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new EventStore.Entry(cursor.getString(1), cursor.getString(2)));
        }
        // The result lives in the target map; the cursor is left past its last row.
        return null;

    }

    @Override
    public final java.lang.Object then(Task task) {
        // Java matches case 13 even though default is written first, so every kind except 13 takes
        // the default branch.
        switch (this.kind) {
            default: {
                // Copies the task's outcome into the completion source, so anything waiting on
                // that source sees the same result or exception.
                TaskCompletionSource completionBlock = (TaskCompletionSource)this.target;
                if (task.isSuccessful()) {
                    completionBlock.setResult(task.getResult());
                    return null;
                } else {
                    Exception exception = task.getException();
                    // A failed task with a null exception throws NullPointerException here instead
                    // of reaching setException.
                    Objects.requireNonNull(exception);
                    completionBlock.setException(exception);
                    return null;
                }
            }

            case 13: {
                boolean enqueued;
                ReportSender taskReportEnqueueHandler = (ReportSender)this.target;
                java.util.Objects.requireNonNull(taskReportEnqueueHandler);
                if (task.isSuccessful()) {
                    // On success, the session id is logged and the report file deleted. A failed
                    // delete only logs a warning and still counts as enqueued.
                    CrashReport transportReport = (CrashReport)task.getResult();
                    CrashLogger.instance.debug("Crashlytics report successfully enqueued to DataTransport: " + transportReport.getSessionId());
                    File reportFile = transportReport.getFile();
                    if (reportFile.delete()) {
                        CrashLogger.instance.debug("Deleted report file: " + reportFile.getPath());
                    } else {
                        CrashLogger.instance.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }

                    enqueued = true;
                } else {
                    String tag = "FirebaseCrashlytics";
                    String message = "Crashlytics report could not be enqueued to DataTransport";
                    Log.w(tag, message, task.getException());
                    enqueued = false;
                }

                // Boxed as the continuation's result. It is true exactly when the task succeeded,
                // whatever happened to the file.
                return enqueued;
            }
        }

    }

    public CallbackDispatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(java.lang.Object object) {
        // Kinds 8 and 9 pass the target into the event object; every other kind treats the event
        // object itself as a PlayerController and updates it.
        switch (this.kind) {
            case 8: {
                MediaEventListener mediaSourceEventListener = (MediaEventListener)this.target;
                com.google.android.exoplayer2.w_2.c_2 player = (com.google.android.exoplayer2.w_2.c_2)object;
                player.w0(mediaSourceEventListener);
                break;
            }

            case 9: {
                com.google.android.exoplayer2.i_2 value = (com.google.android.exoplayer2.i_2)this.target;
                ((com.google.android.exoplayer2.w_2.c_2)object).P1(value);
                break;
            }

            default:
                ((PlayerController)object).update();
        }
    }
}
