/*
 * Packs one of eleven deferred tasks into a single Runnable. The constructor stores two untyped
 * arguments and a selector, and run() casts the arguments according to the selector before doing
 * that task. The tasks are scheduling a delayed main-thread job, showing a pop-up, removing a
 * download, forwarding audio, DRM, state, playback and player events to their listeners, and
 * adding a provider to a set. Any selector other than 0 through 9 falls to the last branch.
 * Callers must pair each selector with arguments of the matching types, or run() throws
 * ClassCastException.
 */
package app.async;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import kotlin.jvm.internal.Intrinsics;

import util.StateSource;

import events.PlaybackEvent;
import events.PlaybackEventListener;

import app.logging.Logger2;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.PopUpModel;

import app.adapter.DownloadAdapter2;

import components.ProviderSet;

import com.google.firebase.inject.Provider;

import webplayer.PlayerBridge;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.util.ViewFinder;

public final class DispatchRunnable implements Runnable {

    // Picks which of the captured tasks run() performs.
    public final int selector;

    /**
     * Its type depends on selector; run() casts it, so a wrong pairing fails only when the task
     * runs, not when it is built.
     */
    public final Object firstArg;

    /**
     * Second captured argument, cast according to selector in the same way as firstArg.
     */
    public final Object secondArg;

    /**
     * The selector comes last in this parameter list; nothing is checked here, and types are only
     * tested by the casts in run().
     */
    public DispatchRunnable(Object firstArg, Object secondArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        List<PopUpModel> list;
        switch (selector) {
            case 0:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.firstArg;
                Context context = (Context) this.secondArg;
                // The initializer is only checked for null; the scheduled task uses just the
                // context.
                Objects.requireNonNull(profileInstallerInitializer);
                // From API 28 an asynchronous main-looper handler is used, whose messages are not
                // held back by synchronization barriers; older versions use a plain main-looper
                // handler.
                Handler handler = Build.VERSION.SDK_INT >= 28
                        ? HandlerCompat.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // max evaluates to 1000, so nextInt yields 0 to 999 and the delay is 5000 to 5999
                // ms; a draw of 420, for example, posts the task at 5420 ms.
                int max = Math.max(1000, 1);
                // Runs after a randomized delay of 5 to 6 seconds.
                handler.postDelayed(new androidx.activity.g_2(context, 1), new Random().nextInt(max) + 5000);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.firstArg;
                list = (List<PopUpModel>) this.secondArg;
                Objects.requireNonNull(mainActivity);
                // An empty list shows no pop-up and the task simply ends.
                if (list.size() > 0) {
                    // In continuous mode a random entry is picked; with three items nextInt(3)
                    // gives index 0, 1 or 2. Otherwise the first entry is shown.
                    if (ViewFinder.showContinuousPopUps()) {
                        Random random = new Random();
                        PopUpModel popUp = list.get(random.nextInt(list.size()));
                        Logger2.log("set Continuous PopUps : %s", popUp.toString());
                        mainActivity.showPopUp(popUp);
                        return;
                    }
                    Logger2.log("setPopUps : %s", list.get(0).toString());
                    mainActivity.showPopUp(list.get(0));
                    return;
                }
                return;
            case 2:
                DownloadAdapter2 downloadAdapter2 = (DownloadAdapter2) this.firstArg;
                DownloadAdapter2.DownloadItem downloadItem = (DownloadAdapter2.DownloadItem) this.secondArg;
                // The adapter's listener is asked to remove the download described by the item's
                // info.
                downloadAdapter2.listener.removeDownload(downloadItem.info);
                return;
            case 3:
                AudioRendererEventListener.EventDispatcher audioDispatcher = (AudioRendererEventListener.EventDispatcher) this.firstArg;
                Exception exc = (Exception) this.secondArg;
                audioDispatcher.audioSinkError(exc);
                return;
            case 4:
                DrmSessionEventListener.EventDispatcher drmDispatcher = (DrmSessionEventListener.EventDispatcher) this.firstArg;
                ((DrmSessionEventListener) this.secondArg).onDrmKeysLoaded(drmDispatcher.windowIndex, drmDispatcher.mediaPeriodId);
                return;
            case 5:
                StateSource stateSource = (StateSource) this.firstArg;
                ((StateSource.Listener) this.secondArg).onStateChanged(stateSource.getState());
                return;
            case 6:
                PlaybackEventListener.Dispatcher eventDispatcher = (PlaybackEventListener.Dispatcher) this.firstArg;
                PlaybackEvent playbackEvent = (PlaybackEvent) this.secondArg;
                PlaybackEventListener eventListener = eventDispatcher.listener;
                eventListener.onEvent(playbackEvent);
                return;
            case 7:
                ProviderSet providerSet = (ProviderSet) this.firstArg;
                Provider provider = (Provider) this.secondArg;
                // Keeps the provider until the set is resolved, then adds its value directly.
                synchronized (providerSet) {
                    // provider.get() is called while the set's lock is held, so a slow provider
                    // blocks other threads that synchronize on the same set.
                    if (providerSet.values == null) {
                        providerSet.pendingProviders.add(provider);
                    } else {
                        providerSet.values.add(provider.get());
                    }
                }
                return;

            case 8:
                final PlayerBridge bridge = (PlayerBridge) this.firstArg;
                final PlayerConstants.PlaybackQuality playbackQuality = (PlayerConstants.PlaybackQuality) this.secondArg;
                // A null bridge or quality throws here, before any listener is notified.
                Intrinsics.checkNotNullParameter(bridge, "this$0");
                Intrinsics.checkNotNullParameter(playbackQuality, "$playbackQuality");
                // Every registered listener is notified in iteration order, with the owner's
                // player instance passed as the source.
                for (final YouTubePlayerListener playerListener : bridge.owner.getListeners()) {
                    playerListener.onPlaybackQualityChange(bridge.owner.getInstance(), playbackQuality);
                }
                return;

            case 9:
                // Follows the same pattern as case 8, but reports a new video id.
                PlayerBridge bridge2 = (PlayerBridge) this.firstArg;
                String videoId = (String) this.secondArg;
                Intrinsics.checkNotNullParameter(bridge2, "this$0");
                Intrinsics.checkNotNullParameter(videoId, "$videoId");
                for (final YouTubePlayerListener playerListener2 : bridge2.owner.getListeners()) {
                    playerListener2.onVideoId(bridge2.owner.getInstance(), videoId);
                }
                return;

            default:
                // Reached for selector 10 and any other unlisted value, so these arguments must be
                // a bridge and a player state.
                final PlayerBridge bridge3 = (PlayerBridge) this.firstArg;
                final PlayerConstants.PlayerState playerState = (PlayerConstants.PlayerState) this.secondArg;
                Intrinsics.checkNotNullParameter(bridge3, "this$0");
                Intrinsics.checkNotNullParameter(playerState, "$playerState");
                for (final YouTubePlayerListener playerListener3 : bridge3.owner.getListeners()) {
                    playerListener3.onStateChange(bridge3.owner.getInstance(), playerState);
                }
                return;
        }
    }
}
