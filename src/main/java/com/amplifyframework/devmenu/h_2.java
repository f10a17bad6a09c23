/*
 * Routes callbacks from several Android, ExoPlayer, billing and data-transport interfaces to one
 * target object, cast to the type a given method and kind expect. Each instance pairs a kind
 * number with that target. Each interface method switches on kind independently, so the same
 * number can mean different things in different methods; kind 8, for instance, is a component
 * hand-off in d but a test-section reload in onRefresh. Permission, picker and refresh callbacks
 * mostly re-fetch data through the target's view model or show a toast. The other methods forward
 * to the target's own fields or methods. Both fields are final and set once in the constructor, so
 * an instance keeps its routing for its whole life.
 */
package com.amplifyframework.devmenu;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.FeedAdapter;
import app.adapter.QuickLinkAdapter;
import app.adapter.RecordsAdapter;
import app.adapter.TelegramGroupAdapter;
import app.ui.binding.FormBinding;
import app.ui.AllCoursesFragment;
import app.ui.BaseCourseFragment;
import app.ui.CourseListFragment;
import app.ui.CourseTestSeriesFragment;
import app.ui.DoubtFragment;
import app.ui.DoubtImageFragment;
import app.ui.VideoDoubtsFragment;
import app.ui.FeedFragment;
import app.ui.InstantDoubtFragment;
import app.ui.LiveTestSeriesFragment;
import app.ui.RecordedClassesFragment;
import app.ui.RecordedVideoFragment;
import app.ui.SyllabusFragment;
import app.ui.TelegramFragment;
import app.ui.TestSeriesFragment;
import app.ui.TestSubjectiveFragment;
import app.ui.WebViewFragment;
import app.logging.Logger2;
import app.ui2.AppUtils;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import com.android.billingclient.api.BillingResult;
import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.starwebindia.shubhamclassesapp.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import h8.u_2;

import k7.p_2;

import p0.d_2;

import com.google.android.datatransport.runtime.TransportContext;

import java.io.File;
import java.util.Objects;

/**
 * One callback object for many listener types; {@code kind} selects which
 * target type and which handler a call is routed to.
 */
public final class h_2
        implements DeveloperMenu.HideAction, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, ic.b_2,
        TelegramGroupAdapter.OnItemClickListener, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, ListenerSet.Event, k7.a_2.d_2, u_2.a_2,
        c9.k_2.b_2.a_2, d_2, gd.b_2, se.a_2.a_3 {

    /**
     * Handles the results of permission requests and of one content pick. Each case casts result
     * to the type its launcher produces: Boolean for permission or capture results, ActivityResult
     * for case 17. Any kind without its own case falls to the default branch, so a mismatched kind
     * fails with a ClassCastException there.
     */
    @Override public void onActivityResult(Object result) {
        switch (this.kind) {
            case 1: {
                final AadharActivity activity = (AadharActivity) this.target6;
                final Boolean success = (Boolean) result;
                b4.b_2.i(activity, "this$0");
                b4.b_2.h(success, "success");
                // On a successful capture, the photo written to takePhotoPath is handed to the
                // image cropper; otherwise only a toast is shown.
                if (success) {
                    final String takePhotoPath = activity.takePhotoPath;
                    if (takePhotoPath == null) {
                        b4.b_2.o("takePhotoPath");
                        throw null;
                    }
                    final Uri fromFile = Uri.fromFile(new File(takePhotoPath));
                    b4.b_2.h(fromFile, "fromFile(this)");
                    final CropImageOptions cropImageOptions = new CropImageOptions();
                    cropImageOptions.C = true;
                    // Guidelines are switched on before validate(), so the options are checked
                    // with the final settings that are parceled below.
                    cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                    cropImageOptions.validate();
                    cropImageOptions.validate();
                    final Intent intent = new Intent();
                    intent.setClass(activity, CropImageActivity.class);
                    final Bundle bundle = new Bundle();
                    // The source Uri and the options travel inside a nested Bundle stored under
                    // one extra, not as separate top-level extras.
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", fromFile);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // The crop result is delivered to the activity's own onActivityResult under
                    // request code 203, not back to this callback.
                    activity.startActivityForResult(intent, 203);
                    return;
                }
                Toast.makeText(activity, "Failed to take a photo", 0).show();
                return;
            }
            case 7: {
                final SignUpWithExtraFieldsActivity activity = (SignUpWithExtraFieldsActivity) this.target6;
                final Boolean granted = (Boolean) result;
                b4.b_2.i(activity, "this$0");
                // A granted result needs no action here, so only the denied path does anything.
                if (!granted) {
                    Toast.makeText(activity, "Need Storage Permission to upload images", 0).show();
                    final ActivityResultLauncher<String> readStoragePermission = activity.readStoragePermission;
                    if (readStoragePermission != null) {
                        // The permission name depends on the platform level: API 33 and above
                        // check READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE. The
                        // request is repeated only when the system says a rationale should be
                        // shown.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.os.Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE"))
                            AppUtils.requestStoragePermission(readStoragePermission);
                        return;
                    }
                    b4.b_2.o("readStoragePermission");
                    throw null;
                }
                return;
            }
            case 9: {
                final UploadImageActivity activity = (UploadImageActivity) this.target6;
                final Boolean granted = (Boolean) result;
                b4.b_2.i(activity, "this$0");
                if (!granted) {
                    Toast.makeText(activity, "Need Camera Permission to upload images", 0).show();
                }
                return;
            }
            // Runs whatever the storage result was. A missing camera permission is requested
            // first, and the toast only reflects the storage result that triggered this call.
            case 13: {
                final InstantDoubtFragment fragment = (InstantDoubtFragment) this.target6;
                final Boolean granted = (Boolean) result;
                b4.b_2.i(fragment, "this$0");
                if (!AppUtils.hasCameraPermission(fragment.requireActivity())) {
                    final ActivityResultLauncher<String> cameraPermission = fragment.cameraPermission;
                    if (cameraPermission != null) {
                        cameraPermission.launch("android.permission.CAMERA");
                    }
                    else {
                        b4.b_2.o("cameraPermission");
                        throw null;
                    }
                }
                if (!granted) {
                    Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images", 0).show();
                }
                return;
            }
            // Completes work that was waiting for the storage permission. When no dynamic link is
            // pending, a grant does nothing.
            case 15: {
                final BaseCourseFragment fragment = (BaseCourseFragment) this.target6;
                final Boolean granted = (Boolean) result;
                Objects.requireNonNull(fragment);
                if (granted) {
                    final DynamicLinkModel pendingDynamicLink = fragment.pendingDynamicLink;
                    if (pendingDynamicLink != null) {
                        fragment.dynamicLinksViewModel.generateDynamicLink(fragment.context, pendingDynamicLink);
                    }
                }
                else {
                    Toast.makeText(fragment.getContext(), AppUtils.getStringRes(R.string.storage_premisison_req), 0).show();
                }
                return;
            }
            // Validates a picked file and, if it is accepted, shows it in the form. A null result
            // Intent does nothing, while an Intent without a data Uri shows a toast.
            case 17: {
                final DoubtFragment fragment = (DoubtFragment) this.target6;
                final ActivityResult activityResult = (ActivityResult) result;
                b4.b_2.i(fragment, "this$0");
                final Intent data = activityResult.getData();
                if (data != null) {
                    final Uri uri = data.getData();
                    if (uri != null) {
                        final Context context = fragment.context;
                        b4.b_2.h(context, "context");
                        String sizeValue;
                        Cursor query = null;
                        try {
                            final String[] projection = { "_size" };
                            // The provider's size column is read as a string and parsed below; a
                            // missing column throws from getColumnIndexOrThrow, and a non-numeric
                            // or empty value makes parseLong throw.
                            query = context.getContentResolver().query(uri, projection, null, null, null);
                            b4.b_2.e(query);
                            final int columnIndexOrThrow = query.getColumnIndexOrThrow("_size");
                            query.moveToFirst();
                            sizeValue = query.getString(columnIndexOrThrow);
                        }
                        finally {
                            if (query != null) {
                                query.close();
                            }
                        }
                        // A size the provider does not report is treated as too large, so the
                        // file is rejected by the check below.
                        final long size = sizeValue != null ? Long.parseLong(sizeValue) : Long.MAX_VALUE;
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Size : ");
                        sb.append(size / 1024);
                        sb.append(" KB");
                        Logger2.log(sb.toString());
                        // 5242880 is 5 × 1024 × 1024 bytes. A 6,000,000-byte file logs "Size :
                        // 5859 KB" (6,000,000 / 1024 with the remainder dropped) and is rejected
                        // here. A file of exactly 5,242,880 bytes passes.
                        if (size > 5242880) {
                            Toast.makeText(fragment.requireContext(), "Please select a file below 5 MB", 0).show();
                            return;
                        }
                        final FormBinding layoutBinding = fragment.binding;
                        if (layoutBinding == null) {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        // The value 0 is View.VISIBLE, so the bottom container appears only after
                        // the size check has passed.
                        layoutBinding.bottomContainer.setVisibility(0);
                        final FormBinding binding = fragment.binding;
                        String displayName;
                        if (binding == null) {
                            b4.b_2.o("binding");
                            throw null;
                        }
                        final TextView fileNameView = binding.titleLabel;
                        final Context nameContext = fragment.context;
                        b4.b_2.h(nameContext, "context");
                        // A second query with a null projection returns all columns, so the
                        // display name can be read without naming it in advance. The name stays
                        // null when the provider returns no cursor.
                        final Cursor nameCursor = nameContext.getContentResolver().query(uri, null, null, null, null);
                        if (nameCursor != null) {
                            nameCursor.moveToFirst();
                        }
                        if (nameCursor != null) {
                            displayName = nameCursor.getString(nameCursor.getColumnIndex("_display_name"));
                        }
                        else {
                            displayName = null;
                        }
                        if (nameCursor != null) {
                            nameCursor.close();
                        }
                        fileNameView.setText(displayName);
                        // The Uri is stored only after the label is set, and only for files that
                        // pass the size check, so a rejected pick leaves any earlier imageUri in
                        // place.
                        fragment.imageUri = uri;
                        return;
                    }
                    Toast.makeText(fragment.requireContext(), "Failed to get the audio", 0).show();
                }
                return;
            }
            // Same flow as case 13: a missing camera permission is requested whatever the result,
            // and a denied result then shows the toast.
            case 19: {
                final DoubtImageFragment fragment = (DoubtImageFragment) this.target6;
                final Boolean granted = (Boolean) result;
                b4.b_2.i(fragment, "this$0");
                if (!AppUtils.hasCameraPermission(fragment.requireActivity())) {
                    final ActivityResultLauncher<String> cameraPermission = fragment.cameraPermission;
                    if (cameraPermission != null) {
                        cameraPermission.launch("android.permission.CAMERA");
                    }
                    else {
                        b4.b_2.o("cameraPermission");
                        throw null;
                    }
                }
                if (!granted) {
                    Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images", 0).show();
                }
                return;
            }
            // Every other kind lands here, and the result is treated as a camera-permission answer
            // for the fragment in target6.
            default: {
                final VideoDoubtsFragment fragment = (VideoDoubtsFragment) this.target6;
                final Boolean granted = (Boolean) result;
                b4.b_2.i(fragment, "this$0");
                if (!granted) {
                    Toast.makeText(fragment.requireContext(), "Need Camera Permission to upload images", 0).show();
                }
                return;
            }
        }
    }

    /**
     * Runs as the body of a data-transport critical section, so whatever this returns is the
     * section's result.
     */
    @Override public Object execute() {
        switch (this.kind) {
            case 28:
                return ((b7.d_2) this.target6).p();
            default: {
                // The default branch reschedules every context returned by loadActiveContexts,
                // passing 1 as the second argument to schedule. It returns null because nothing
                // needs to be reported back.
                final a7.k_2 initializer = (a7.k_2) this.target6;
                for (TransportContext transportContext : initializer.b.loadActiveContexts()) {
                    initializer.c.schedule(transportContext, 1);
                }
                return null;
            }
        }
    }
    /**
     * Chooses the branch inside every switch below. The numbers are only meaningful per method,
     * not across the whole class.
     */
    public final int kind;

    /**
     * The object every method casts and calls into. Its runtime type must match what the called
     * method expects for this kind.
     */
    public final Object target6;

    /**
     * Receives a provider once it becomes available and stores provider.get() into the target's
     * field b through set. Kind 8 also writes a debug log first.
     */
    @Override public void d(final se.b_2 provider) {
        switch (this.kind) {
            case 8: {
                final ed.c_2 proxy = (ed.c_2) this.target6;
                Objects.requireNonNull(proxy);
                // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                // enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                proxy.b.set((ed.a_2) provider.get());
                return;
            }
            default:
                ((rd.e) this.target6).b.set((bd.b_2) provider.get());
                return;
        }
    }
    /**
     * Closes the developer menu by finishing the activity held in target6.
     */
    @Override public void hideDeveloperMenu() {
        ((DeveloperMenuActivity)this.target6).finish();
    }

    /**
     * Logs the response code and debug message of the BillingResult captured in target6. The
     * values logged come from that captured result, not from the parameter it.
     */
    public final void e(final BillingResult it) {
        final BillingResult billingResult = (BillingResult)this.target6;
        b4.b_2.i(billingResult, "$billingResult");
        b4.b_2.i(it, "it");
        final StringBuilder sb = new StringBuilder();
        sb.append("Acknowledge ");
        sb.append(billingResult.getResponseCode());
        sb.append(" | ");
        sb.append(billingResult.getDebugMessage());
        Logger2.log(sb.toString());
    }

    /**
     * Reloads the screen in target6 when a swipe-to-refresh gesture fires. Most cases simply
     * re-run the fetch that first filled the screen.
     */
    @Override public void onRefresh() {
        switch (this.kind) {
            case 2: {
                final AudioActivity activity = (AudioActivity)this.target6;
                activity.viewModel.fetchAudioList(activity.audioId);
                return;
            }
            case 3: {
                final FreeCourseRecordActivity activity = (FreeCourseRecordActivity)this.target6;
                activity.refreshContent();
                return;
            }
            case 5: {
                final PaidCourseTopicActivity activity = (PaidCourseTopicActivity)this.target6;
                activity.viewModel.getAllTopics(activity.courseId, activity.topicId, activity);
                return;
            }
            // The adapter is cleared and notified before the new request starts, so old links
            // vanish at once rather than staying until the reload arrives. The 0 passed as the
            // last argument is the same value cases 18 and 22 pass.
            case 6: {
                final QuickLinksActivity activity = (QuickLinksActivity)this.target6;
                final QuickLinkAdapter adapter = activity.adapter;
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                activity.viewModel.getQuickLinks(activity, 0);
                return;
            }
            case 8: {
                final TestSectionActivity activity = (TestSectionActivity)this.target6;
                activity.viewModel.fetchTestSectionList(activity.courseId);
                return;
            }
            case 10: {
                final AllCoursesFragment fragment = (AllCoursesFragment)this.target6;
                fragment.viewModel.fetchAllCoursesByClass(fragment.classId, fragment.categoryName);
                return;
            }
            case 11: {
                final TestSeriesFragment fragment = (TestSeriesFragment)this.target6;
                fragment.viewModel.fetchAllTestSeries(fragment);
                return;
            }
            case 12: {
                final CourseListFragment fragment = (CourseListFragment)this.target6;
                // Re-reads the study-pass courses for the current exam category and passes them
                // straight to the fragment for display.
                fragment.showSelectableCourses(fragment.courseViewModel.getStudyPassCategoryCourses(fragment.examCategory));
                return;
            }
            case 14: {
                final CourseTestSeriesFragment fragment = (CourseTestSeriesFragment)this.target6;
                b4.b_2.i(fragment, "this$0");
                final TestSeriesViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.fetchTestSeriesByCourseID(fragment, fragment.courseId, fragment.courseName);
                    return;
                }
                b4.b_2.o("viewModel");
                throw null;
            }
            case 16: {
                final RecordedVideoFragment fragment = (RecordedVideoFragment)this.target6;
                fragment.recordedViewModel.getFreeContent(fragment.courseId, fragment, fragment.isFolderCourse);
                return;
            }
            // Empties the feed before refetching. A null or empty courseId is sent as "-1" with
            // true as the third argument. A courseId such as "42" is sent as-is with false.
            case 18: {
                final FeedFragment fragment = (FeedFragment)this.target6;
                final FeedAdapter adapter = fragment.adapter;
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                fragment.feedViewModel.getFeed(AppUtils.isNullOrEmpty(fragment.courseId) ? "-1" : fragment.courseId, fragment, AppUtils.isNullOrEmpty(fragment.courseId), 0, fragment.folderCourse);
                return;
            }
            case 20: {
                final LiveTestSeriesFragment liveFragment = (LiveTestSeriesFragment)this.target6;
                liveFragment.testSeriesViewModel.fetchLiveTestSeries(liveFragment.fragment);
                return;
            }
            case 21: {
                final TestSubjectiveFragment fragment = (TestSubjectiveFragment)this.target6;
                b4.b_2.i(fragment, "this$0");
                final TestSeriesViewModel testSeriesViewModel = fragment.testSeriesViewModel;
                if (testSeriesViewModel == null) {
                    b4.b_2.o("testSeriesViewModel");
                    throw null;
                }
                final TestSeriesModel testSeriesModel = fragment.testSeriesModel;
                if (testSeriesModel == null) {
                    b4.b_2.o("testSeriesModel");
                    throw null;
                }
                // A null fallbackStatus is sent as -1. A non-null value must be numeric, or
                // Integer.parseInt throws NumberFormatException before any fetch starts.
                final String fallbackStatus = fragment.fallbackStatus;
                final int status;
                if (fallbackStatus != null) {
                    status = Integer.parseInt(fallbackStatus);
                }
                else {
                    status = -1;
                }
                testSeriesViewModel.fetchTestTitle(fragment, testSeriesModel, true, status);
                return;
            }
            // Clears the recorded-class list and notifies the adapter before requesting recent
            // classes with 0 as the last argument. The adapter must exist before the view model is
            // even checked.
            case 22: {
                final RecordedClassesFragment fragment = (RecordedClassesFragment)this.target6;
                b4.b_2.i(fragment, "this$0");
                final RecordsAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.records.clear();
                    adapter.notifyDataSetChanged();
                    final RecordedViewModel viewModel = fragment.recordedViewModel;
                    if (viewModel != null) {
                        viewModel.getRecentClasses(fragment, 0);
                        return;
                    }
                    b4.b_2.o("viewModel");
                    throw null;
                }
                else {
                    b4.b_2.o("adapter");
                    throw null;
                }
            }
            // Asks the view model for study materials of the fixed type "11" with the fragment as
            // the second argument.
            case 23: {
                final SyllabusFragment fragment = (SyllabusFragment)this.target6;
                b4.b_2.i(fragment, "this$0");
                final StudyMaterialViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.getStudyMaterialsByType("11", fragment);
                    return;
                }
                b4.b_2.o("viewModel");
                throw null;
            }
            default: {
                // Turns the refresh indicator off before reloading, so it does not stay visible
                // while the page loads fragment.url again.
                final WebViewFragment fragment = (WebViewFragment)this.target6;
                ((SwipeRefreshLayout)fragment.binding.swipeRefresh).setRefreshing(false);
                ((WebView)fragment.binding.webView).loadUrl(fragment.url);
                return;
            }
        }
    }

    /**
     * Pairs a target with the kind that selects how each interface method treats it. The two are
     * not checked against each other here; a mismatch surfaces only as a ClassCastException when a
     * callback runs.
     */
    public h_2(final Object target6, final int kind) {
        this.kind = kind;
        this.target6 = target6;
    }

    /**
     * Registers a handler with the object in target6 while holding that object's monitor, so the
     * type check, the add and the forwarding are not interleaved with other code that synchronizes
     * on it.
     */
    @Override public void g(final gd.a_2 handler) {
        final dd.a_2 proxy = (dd.a_2)this.target6;
        synchronized (proxy) {
            // While proxy.b is a gd.c_2, the handler is also kept in proxy.c. The call is
            // forwarded to proxy.b in every case.
            if (proxy.b instanceof gd.c_2) {
                proxy.c.add(handler);
            }
            proxy.b.g(handler);
        }
    }

    /**
     * Opens the link of the tapped Telegram group through AppUtils, using the fragment's context.
     */
    @Override
    public final void onItemClick(final TelegramModel telegramModel) {
        final TelegramFragment fragment = (TelegramFragment)this.target6;
        b4.b_2.i(fragment, "this$0");
        b4.b_2.i(telegramModel, "model");
        AppUtils.openLink(telegramModel.getLink(), fragment.context);
    }

    /**
     * Forwards the time value to f on the p_2 in target6 and returns its result unchanged.
     */
    @Override
    public final long b(final long time) {
        return ((p_2)this.target6).f(time);
    }

    /**
     * Derives the frame duration from the display's refresh rate and stores it in the target's
     * fields k and l.
     */
    public final void h(final Display display) {
        final c9.k_2 releaseHelper = (c9.k_2) this.target6;
        Objects.requireNonNull(releaseHelper);
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            // The duration is in nanoseconds. At 60 Hz, k = 1.0E9 / 60 = 16,666,666 after the cast
            // truncates, and l = 16,666,666 × 80 / 100 = 13,333,332 with integer division.
            releaseHelper.k = (long) (1.0E9 / refreshRate);
            // 80% of the frame duration in nanoseconds
            releaseHelper.l = releaseHelper.k * 80 / 100;
        }
        else {
            // Without a display, both fields are set to the same value, Long.MIN_VALUE + 1,
            // instead of a computed duration.
            com.google.android.exoplayer2.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            releaseHelper.k = -9223372036854775807L;
            releaseHelper.l = -9223372036854775807L;
        }
    }

    /**
     * Dispatches one listener event by kind: kinds 0 and 1 report media metadata, taken directly
     * from target6 for kind 0 and from the player in target6 for kind 1; any other kind reports a
     * video size.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0: {
                final MediaMetadata info = (MediaMetadata) this.target6;
                ((Player.Listener) listener).onMediaMetadataChanged(info);
                return;
            }
            case 1: {
                // The metadata is read from the player each time a listener is invoked, so each
                // listener receives whatever getMediaMetadata() returns at that moment.
                final ExoPlayer source = (ExoPlayer) this.target6;
                ((Player.Listener) listener).onMediaMetadataChanged(source.getMediaMetadata());
                return;
            }
            default: {
                final VideoSize frameInfo = (VideoSize) this.target6;
                ((Player.Listener) listener).onVideoSizeChanged(frameInfo);
                return;
            }
        }
    }
    /**
     * Reports any failure to the MainActivity in target6 by calling its handleFailure. The
     * exception itself is not passed on or logged here.
     */
    @Override
    public void onFailure(Exception e) {
        final MainActivity activity = (MainActivity)this.target6;
        activity.handleFailure();
    }
}
