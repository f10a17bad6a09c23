/*
 * Bundles many small deferred jobs into one Runnable: the constructor stores a target object and
 * an integer kind, and run() switches on kind, casts target to the type that branch expects and
 * performs one action on it. Kinds 0 to 27 each have their own case, and any other value falls to
 * the default branch, which treats target as a ChangeNotifier. The caller must pair each kind with
 * a target of the matching type, because every branch casts without checking and a mismatch throws
 * ClassCastException. Instances share no state; each run touches only its own target and whatever
 * that target reaches.
 */
package androidx.activity;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.n_2;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.b0;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import app.ui.TestTitleFragment;
import app.ui.HomeFragment2;
import app.ui.QuizSubjectiveTestFragment;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;


import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.core.provider.FontsContractCompat.FontInfo;

import events.EventHub;
import events.EventSource;

import listener.SpeedSelectedListener;
import app.listeners.UpdateResultListener;

import app.adapter.TestPdfAdapter;
import app.adapter.SubjectiveAdapter;
import app.adapter.StudyListAdapter2;

import emojidata.EmojiMetadata;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.profileinstaller.ProfileInstaller;
import app.util.ViewFinder;
import app.ui.binding.ActivityLayoutBinding;
import observe.ChangeNotifier;
import render.RenderController;
import source.FileMediaSource;
import tasks.CountLatch;
import text.TextBuilder;
import androidx.tracing.Trace;
import app.ui2.AppUtils;
import webplayer.PlayerBridge;

/** Runs one of several deferred actions, chosen by {@code kind}, against {@code target}. */
public final class c_2 implements Runnable {

    /**
     * Selects the branch in run(); values 0 to 27 have dedicated cases and every other value,
     * including negatives, reaches the default branch.
     */
    public final int kind;

    /**
     * Receiver of the action; its runtime type must match the cast used by the branch that kind
     * selects.
     */
    public final Object target;

    /**
     * Arguments come as target first, then kind, which is the reverse of the field order, so
     * callers must not swap them.
     */
    public c_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 declares the activity's options menu changed, so the platform asks the
            // activity to create the menu again.
            case 0: {
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                break;
            }
            // Kind 1 casts the toolbar's menu to MenuBuilder, so it relies on the toolbar using
            // that menu implementation.
            case 1: {
                // The toolbar menu is rebuilt by telling its presenters that its items changed.
                ((MenuBuilder) ((Toolbar) this.target).getMenu()).onItemsChanged(true);
                break;
            }
            // Kind 2 fetches a font description, builds a Typeface and a memory-mapped buffer from
            // it, parses metadata from the buffer into an n_2, and then hands either that result
            // or any throwable to the callback held in h, calling b() on both paths.
            case 2: {
                androidx.emoji2.text.k_2.b_2 loader = (androidx.emoji2.text.k_2.b_2) this.target;
                // The callback in h is checked under the monitor d; if it is already null, nobody
                // would receive the outcome, so the whole load is skipped and b() is not called.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = loader.d();
                    int resultCode = fontInfo.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Only result code 0 proceeds; any other code, 2 included, reaches the else
                    // branch and becomes an exception carrying the code, which the catch below
                    // reports through the callback.
                    if (resultCode == 0) {
                        n_2 compat;
                        try {
                            // The two trace sections nest, the outer one covering the typeface
                            // build and the inner one only the metadata parse; each endSection
                            // sits in a finally so the sections stay balanced even when a step
                            // throws.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            androidx.emoji2.text.k_2.a_2 config = loader.c;
                            Context context = loader.a;
                            Objects.requireNonNull(config);
                            FontInfo[] fonts = new FontInfo[]{fontInfo};
                            // The single fetched font is passed as a one-element array with style
                            // 0 and no cancellation signal.
                            Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                            // The font file is mapped again by its URI because the metadata is
                            // parsed from this raw buffer, not from the Typeface object.
                            ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.a, null, fontInfo.getUri());
                            // A missing buffer or typeface throws, and the outer catch routes that
                            // exception to the callback's failure method instead of letting it
                            // escape run().
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                EmojiMetadata metadata = androidx.emoji2.text.m_2.a(buffer);
                                compat = new n_2(typeface, metadata);
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }
                        // The callback is read again under the monitor because h may have been
                        // cleared while the font was loading; if it is now null, the built result
                        // is dropped.
                        synchronized (loader.d) {
                            androidx.emoji2.text.e.h_2 initCallback = loader.h;
                            if (initCallback != null) {
                                initCallback.b(compat);
                            }
                        }
                        // b() is called here on the success path and in the catch on the failure
                        // path, so it runs whichever way the load ends.
                        loader.b();
                    } else {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                } catch (Throwable throwable) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.e.h_2 initCallback = loader.h;
                        if (initCallback != null) {
                            initCallback.a(throwable);
                        }
                    }
                    loader.b();
                }
                break;
            }
            // Kind 3 has ProfileInstaller write the app's installation profile for the given
            // Context.
            case 3: {
                ProfileInstaller.writeProfile((Context) this.target);
                break;
            }
            // Kind 4 calls the listener stored on the EventSource with no arguments; the listener
            // must be set before this runs.
            case 4: {
                EventHub.Listener listener = ((EventSource) this.target).listener;
                Collections.emptyList();
                listener.onEvent();
                break;
            }
            // Kind 5 only finishes the web-view activity; the null check reports a null target
            // under the parameter name this$0.
            case 5: {
                BharatXWebViewActivity activity = (BharatXWebViewActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            // Kinds 6, 11, 13 and 14 only show a dialog their activity has already built; the
            // dialog field must be assigned before this runs.
            case 6: {
                ((ExampurStyleCourseActivity) this.target).dialog.show();
                break;
            }
            // Kind 7 plays a local file: it builds an ExoPlayer, attaches it to the PlayerView in
            // the binding, creates a media source for the file named by path, starts playback and
            // then fills the playback-speed spinner.
            case 7: {
                Exo2Activity activity = (Exo2Activity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // The player is stored on the activity first, because the later steps read it
                    // back from activity.player, and the activity is registered as its listener at
                    // the end.
                    ExoPlayer player = new ExoPlayer.Builder(activity).build();
                    activity.player = player;
                    ActivityLayoutBinding activityLayoutBinding1 = activity.binding;
                    // binding must be initialised before this runs; otherwise the lateinit check
                    // throws UninitializedPropertyAccessException, which the catch below turns
                    // into finish().
                    if (activityLayoutBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PlayerView) activityLayoutBinding1.listOrPlayer).setUseController(true);
                    ActivityLayoutBinding activityLayoutBinding2 = activity.binding;
                    if (activityLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PlayerView) activityLayoutBinding2.listOrPlayer).requestFocus();
                    ActivityLayoutBinding activityLayoutBinding3 = activity.binding;
                    if (activityLayoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PlayerView) activityLayoutBinding3.listOrPlayer).setPlayer(activity.player);
                    // Factory that opens the data for the source; its second argument is the
                    // user-agent string.
                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, "Example Academy");
                    String str = activity.path;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("path");
                        throw null;
                    }
                    // path is a file-system path; Uri.fromFile turns it into a file-scheme URI for
                    // the media item.
                    File file = new File(str);
                    DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
                    com.amplifyframework.devmenu.h_2 dispatcher = new com.amplifyframework.devmenu.h_2(extractors, 4);
                    DefaultDrmSessionManagerProvider drm = new DefaultDrmSessionManagerProvider();
                    DefaultLoadErrorHandlingPolicy policy = new DefaultLoadErrorHandlingPolicy();
                    MediaItem.Builder builder = new MediaItem.Builder();
                    builder.setUri(Uri.fromFile(file));
                    MediaItem mediaItem = builder.build();
                    Objects.requireNonNull(mediaItem.localConfiguration);
                    Object tag = mediaItem.localConfiguration.tag;
                    // The provider chooses a session manager from the media item; because the item
                    // sets no DRM configuration, it gets a manager without DRM support.
                    DrmSessionManager drmSessionManager = drm.get(mediaItem);
                    FileMediaSource source = new FileMediaSource(mediaItem, dataSourceFactory, dispatcher, drmSessionManager, policy, 1048576);
                    ExoPlayer playerForSource = activity.player;
                    Intrinsics.checkNotNull(playerForSource);
                    // The source must be set before prepare(), and setting playWhenReady makes
                    // playback start once preparation has buffered enough.
                    playerForSource.setMediaSource(source);
                    ExoPlayer playerToPrepare = activity.player;
                    Intrinsics.checkNotNull(playerToPrepare);
                    playerToPrepare.prepare();
                    ExoPlayer playerToStart = activity.player;
                    Intrinsics.checkNotNull(playerToStart);
                    playerToStart.setPlayWhenReady(true);
                    ExoPlayer playerForListener = activity.player;
                    Intrinsics.checkNotNull(playerForListener);
                    playerForListener.addListener(activity);
                } catch (Exception unused) {
                    activity.finish();
                }
                // The spinner shows the playback speeds from AppUtils, and its selection listener
                // receives the same list together with the activity.
                List<String> speedList = AppUtils.getPlaybackSpeeds();
                ActivityLayoutBinding activityLayoutBinding3 = activity.binding;
                if (activityLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialSpinner) activityLayoutBinding3.auxLayout).setItems(speedList);
                ActivityLayoutBinding activityLayoutBinding4 = activity.binding;
                if (activityLayoutBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialSpinner) activityLayoutBinding4.auxLayout).setOnItemSelectedListener(new SpeedSelectedListener(speedList, activity, 0));
                break;
            }
            // Kinds 8 and 9 submit the current answer through the activity's view model, passing
            // the question id, the answer and the id of the selected option view, so
            // selectedOption must be non-null.
            case 8: {
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.target;
                exoLiveActivity.viewModel.submitAnswer(exoLiveActivity.questionId, exoLiveActivity.answer, exoLiveActivity.selectedOption.getId());
                break;
            }
            case 9: {
                LivePlayer1Activity livePlayer1Activity = (LivePlayer1Activity) this.target;
                livePlayer1Activity.viewModel.submitAnswer(livePlayer1Activity.questionId, livePlayer1Activity.answer, livePlayer1Activity.selectedOption.getId());
                break;
            }
            // Kind 10 asks for update information only when an update manager exists and the
            // update check is enabled; the result arrives asynchronously in UpdateResultListener,
            // and nothing happens otherwise.
            case 10: {
                MainActivity mainActivity = (MainActivity) this.target;
                if (mainActivity.appUpdateManager != null && ViewFinder.isUpdateCheckEnabled()) {
                    mainActivity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateResultListener(mainActivity, 0));
                    break;
                }
                break;
            }
            case 11: {
                ((MyPurchaseActivity) this.target).dialog.show();
                break;
            }
            // Unlike kinds 6, 11, 13 and 14, this dialog is a lateinit field, so an unset
            // failedDialog throws UninitializedPropertyAccessException instead of a
            // NullPointerException.
            case 12: {
                NewTestTitleActivity activity = (NewTestTitleActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.failedDialog;
                if (dialog != null) {
                    dialog.show();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                }
            }
            case 13: {
                ((QuizTestSeriesActivity) this.target).dialog.show();
                break;
            }
            case 14: {
                ((SliderCourseActivity) this.target).dialog.show();
                break;
            }
            // Kinds 15 and 16 set canComment to true on their activity, so the activity can accept
            // comments again.
            case 15: {
                ((VideoDownloadActivity) this.target).canComment = true;
                break;
            }
            case 16: {
                WebViewPlayerActivity webViewPlayerActivity = (WebViewPlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(webViewPlayerActivity, "this$0");
                webViewPlayerActivity.canComment = true;
                break;
            }
            // Kind 17 enables the quiz title view held in the list item's binding again.
            case 17: {
                ((TextView) ((StudyListAdapter2.ItemViewHolder) this.target).binding.quizTitle).setEnabled(true);
                break;
            }
            // Kind 18 refreshes the home screen's two featured sections; each section runs only
            // when a configuration exists and its flag equals the string 1, so a missing
            // configuration skips both.
            case 18: {
                HomeFragment2 fragment = (HomeFragment2) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (ViewFinder.hasConfiguration() ? Intrinsics.areEqual("1", ViewFinder.getConfiguration().getBasic().getFEATURED_FOLDER_COURSES_IN_HOME()) : false) {
                    FolderCourseViewModel folderCourseViewModel = fragment.folderCourseViewModel;
                    if (folderCourseViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                        throw null;
                    }
                    // Cached featured folder courses are shown at once when the list is non-empty;
                    // a new fetch is then requested in either case, with the fragment passed in.
                    if (!AppUtils.isNullOrEmpty(folderCourseViewModel.getFeaturedFolderCourses())) {
                        FolderCourseViewModel folderCourseViewModel2 = fragment.folderCourseViewModel;
                        if (folderCourseViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                            throw null;
                        }
                        fragment.showCourses(folderCourseViewModel2.getFeaturedFolderCourses());
                    }
                    FolderCourseViewModel folderCourseViewModel3 = fragment.folderCourseViewModel;
                    if (folderCourseViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                        throw null;
                    }
                    folderCourseViewModel3.getFeaturedFolderCourses(fragment);
                }
                // The normal-course section repeats the same pattern independently of the folder
                // section, so either, both or neither section may load.
                if (ViewFinder.hasConfiguration() ? Intrinsics.areEqual("1", ViewFinder.getConfiguration().getBasic().getFEATURED_NORMAL_COURSES_IN_HOME()) : false) {
                    CourseViewModel courseViewModel = fragment.courseViewModel;
                    if (courseViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                        throw null;
                    }
                    if (!AppUtils.isNullOrEmpty(courseViewModel.getFeaturedNormalCourses())) {
                        CourseViewModel courseViewModel2 = fragment.courseViewModel;
                        if (courseViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                            throw null;
                        }
                        List<CourseModel> featuredNormalCourses = courseViewModel2.getFeaturedNormalCourses();
                        Intrinsics.checkNotNullExpressionValue(featuredNormalCourses, "courseViewModel.featuredNormalCourses");
                        fragment.showFeaturedCourses(featuredNormalCourses);
                    }
                    CourseViewModel courseViewModel3 = fragment.courseViewModel;
                    if (courseViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                        throw null;
                    }
                    courseViewModel3.getFeaturedNormalCourses(fragment);
                    break;
                }
                break;
            }
            // Kind 19 completes a load-more step: it removes the last adapter item, clears
            // isLoading, and then appends the next page of at most 15 entries from recyclerList,
            // starting at the adapter's new count.
            case 19: {
                TestTitleFragment fragment = (TestTitleFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TestPdfAdapter testPdfAdapter = fragment.recyclerAdapter;
                if (testPdfAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // getItemCount() gives the index before the removal and the notify position after
                // it, and both name the same slot: with 16 items, index 15 is removed and position
                // 15 is then reported as removed.
                testPdfAdapter.testPdfModels.remove(testPdfAdapter.getItemCount() - 1);
                testPdfAdapter.notifyItemRemoved(testPdfAdapter.getItemCount());
                fragment.isLoading = false;
                TestPdfAdapter this_loadMore = fragment.recyclerAdapter;
                if (this_loadMore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // With 30 items shown and 100 in recyclerList, nextLimit is 45 and entries 30 to
                // 44 are appended; with 40 in recyclerList, 40 is not above 45, so the else branch
                // appends entries 30 to 39.
                int nextLimit = this_loadMore.getItemCount() + 15;
                List list = fragment.recyclerList;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                    throw null;
                }
                if (list.size() > nextLimit) {
                    TestPdfAdapter testPdfAdapter2 = fragment.recyclerAdapter;
                    if (testPdfAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    List list2 = fragment.recyclerList;
                    if (list2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                    testPdfAdapter2.appendPdfs(fragment.toListItems(list2.subList(testPdfAdapter2.getItemCount(), nextLimit)));
                } else {
                    TestPdfAdapter testPdfAdapter3 = fragment.recyclerAdapter;
                    if (testPdfAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    List list3 = fragment.recyclerList;
                    if (list3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                    int start = testPdfAdapter3.getItemCount();
                    List list4 = fragment.recyclerList;
                    if (list4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                    testPdfAdapter3.appendPdfs(fragment.toListItems(list3.subList(start, list4.size())));
                    break;
                }
                break;
            }
            // Kind 20 sets the adapter's currentTime to the value built by a new TextBuilder;
            // recyclerAdapter must already be initialised.
            case 20: {
                QuizSubjectiveTestFragment fragment = (QuizSubjectiveTestFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SubjectiveAdapter subjectiveAdapter = fragment.recyclerAdapter;
                if (subjectiveAdapter != null) {
                    subjectiveAdapter.currentTime = new TextBuilder(1, null).build();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
            }
            // Kinds 21 to 23 each make one call on their target: e() here, release() on the
            // analytics collector, and release(null) on a DRM session, which passes no event
            // dispatcher.
            case 21: {
                b0 player2 = (b0) this.target;
                player2.e();
                break;
            }
            case 22: {
                DefaultAnalyticsCollector exoPlayer = (DefaultAnalyticsCollector) this.target;
                exoPlayer.release();
                break;
            }
            case 23: {
                ((DrmSession) this.target).release(null);
                break;
            }
            // Kind 24 counts the latch down by one under its lock, and does nothing once the latch
            // is finished.
            case 24: {
                CountLatch latch = (CountLatch) this.target;
                synchronized (latch.lock) {
                    if (!latch.finished) {
                        long remaining = latch.remaining - 1;
                        latch.remaining = remaining;
                        // Reaching exactly 0 completes the latch; falling below 0 means more
                        // count-downs than the latch expected, so an IllegalStateException is
                        // stored as its failure. For example, remaining 1 becomes 0 and completes,
                        // while remaining 0 on an unfinished latch becomes -1 and records the
                        // failure.
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                RuntimeException runtimeException = new IllegalStateException();
                                // This block enters the same monitor that is already held, which
                                // Java's reentrant intrinsic locks allow without blocking.
                                synchronized (latch.lock) {
                                    latch.failure = runtimeException;
                                }
                            } else {
                                latch.complete();
                            }
                        }
                    }
                }
                break;
            }
            // Kind 25 sets invalidated before calling refresh(), so the refresh already sees the
            // flag set.
            case 25: {
                RenderController controller = (RenderController) this.target;
                controller.invalidated = true;
                controller.refresh();
                break;
            }
            case 26: {
                ((com.google.android.exoplayer2.ui.c_2) this.target).c();
                break;
            }
            // Kind 27 calls onReady on every registered YouTubePlayerListener in iteration order,
            // passing the owner's player instance to each one.
            case 27: {
                PlayerBridge bridge = (PlayerBridge) this.target;
                Intrinsics.checkNotNullParameter(bridge, "this$0");
                Iterator<YouTubePlayerListener> it = bridge.owner.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onReady(bridge.owner.getInstance());
                }
                break;
            }
            // The default branch handles kind 28 and any unmatched value and calls onChange on
            // each observer; the cast requires observers to be an ArrayList at runtime.
            default: { // 28
                ChangeNotifier notifier = (ChangeNotifier) this.target;
                Intrinsics.checkNotNullParameter(notifier, "this$0");
                Iterator<ChangeNotifier.Observer> it2 = ((ArrayList<ChangeNotifier.Observer>) notifier.observers).iterator();
                while (it2.hasNext()) {
                    it2.next().onChange();
                }
                break;
            }
        }
    }
}
