/*
 * Packs a target object and an action number into one Runnable, so a single class can serve many
 * deferred callbacks. The constructor stores both values. run casts the target to the type its
 * number expects and performs that one action, such as the dialog back-press fallback, showing
 * dialogs, setting flags, re-enabling list rows, swapping fragments, paging a test list or
 * updating player views. The number and the target's type must match, or run fails with a
 * ClassCastException.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.amplifyframework.storage.s3.operation.AWSS3StorageRemoveOperation;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.EligibilityCalculatorActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.StockTrackerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.TestSubjectiveFragment;
import app.ui.TestListFragment;
import app.ui.StudyMaterialFragment;
import app.ui.OnlyBooksFragment;
import app.ui.EbookFragment;
import app.ui.CategorizedBookFragment;

import app.ui2.AppUtils;

import state.FlagHolder;

import playback.ScheduledUpdater;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import callbacks.CallbackHolder;
import callbacks.CallbackHost;
import callbacks.CourseListHost;


import app.listeners.PaymentActivity;

import app.adapter.CaAdapter;
import app.adapter.CaAdapter2;
import app.adapter.StudyListAdapter;
import app.adapter.StudyListAdapter2;
import app.adapter.SubjectiveAdapter;
import app.adapter.TestTitleAdapter;

import app.util.ViewFinder;

/**
 * Both fields are final, so the same instance may be run many times, and each run repeats the same
 * action on the same target.
 */
public final class g_2 implements Runnable {

    /**
     * Target of the action; its runtime type must be the one that run casts to for the value of v.
     */
    public final Object w;

    /**
     * Selects the action: 0 to 28 pick a case, and any other number goes to the default case.
     */
    public final int v;

    /**
     * Nothing is checked here; a wrong pairing of target and number only shows up when run is
     * called.
     */
    public g_2(Object target, int i) {
        this.v = i;
        this.w = target;
    }

    // Runs the action selected by v against the object held in w.
    @Override
    public final void run() {
        switch (this.v) {
            case 0: {
                // Delegates to the dialog's static helper, which performs the plain Dialog back
                // handling.
                h_2.a((h_2) this.w);
                return;
            }
            case 1: {
                Context context = (Context)  w;
                // A new executor with no core threads and at most one worker runs the task off the
                // calling thread; with zero keep-alive, that worker ends once the queue drains.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>()).execute(new c_2(context,3));
                return;
            }
            case 2: {
                androidx.room.c_2 o = (androidx.room.c_2) w;
                // The outer object's lock is taken first and the inner object's lock second, so
                // clearing f and resetting the inner array happen together for threads that use
                // the same locks.
                synchronized (o) {
                    o.f = false;
                    androidx.room.c_2.b_2 tableTracker = o.h;
                    synchronized (tableTracker) {
                        // Every slot of the inner b array becomes false, and d is set to true,
                        // while the inner lock is held.
                        Arrays.fill(tableTracker.b, false);
                        tableTracker.d = true;
                    }
                    return;
                }
            }
            case 3: {
                // Only the callback stored on the holder is called, with no arguments.
                CallbackHost.Callback callback = ((CallbackHolder) w).callback;
                Collections.emptyList();
                callback.invoke();
                return;
            }

            case 4: {
                ((CourseListHost) w).callback.invoke();
                return;
            }

            case 5: {
                AWSS3StorageRemoveOperation.a(
                        (AWSS3StorageRemoveOperation) w);
                return;
            }
            case 6: {
                CounsellingActivity counsellingActivity = (CounsellingActivity) w;

                // Null check on the captured activity, so a null target throws before anything
                // else runs.
                Intrinsics.checkNotNullParameter(counsellingActivity, "this$0");

                Dialog dialog = counsellingActivity.failedDialog;
                // failedDialog is a late-initialised property: if it was never assigned, an
                // UninitializedPropertyAccessException is thrown, and the throw null below is
                // never reached.
                if (dialog != null) {
                    dialog.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                }
                return;
            }
            case 7: {
                CourseActivity courseActivity = (CourseActivity) w;

                courseActivity.dialog.show();
                return;
            }
            case 8: {
                PaymentActivity paymentActivity = (PaymentActivity) w;

                Intent intent;

                // Picks the next screen: with no opening screen, the OTP sign-in or the plain
                // sign-in screen, depending on the OTP setting; otherwise the opening screen.
                if (ViewFinder.isNoOpeningActivity()) {
                    if (ViewFinder.isOtpLogin()) {
                        intent = new Intent(paymentActivity.getApplicationContext(), OTPSignInActivity.class);
                        // Only the OTP branch adds this extra, with the value SignInActivity.
                        intent.putExtra("activity", "SignInActivity");
                    } else {
                        intent = new Intent(paymentActivity.getApplicationContext(), SignInActivity.class);
                    }
                }
                else {
                    intent = new Intent(paymentActivity.getApplicationContext(), OpeningActivity.class);
                }

                // setFlags replaces any flags already on the intent with this combined value
                // before the launch.
                intent.setFlags(268468224);
                paymentActivity.startActivity(intent);
                // Finishing right after the launch removes the payment screen from its task.
                paymentActivity.finish();
                return;
            }
            case 9: {
                EligibilityCalculatorActivity eligibilityCalculatorActivity = (EligibilityCalculatorActivity) w;
                // Visibility 8 hides a view and 0 shows it, so of these four layouts only the
                // result layout stays visible.
                eligibilityCalculatorActivity.formLayout.setVisibility(8);
                eligibilityCalculatorActivity.progressLayout.setVisibility(8);
                eligibilityCalculatorActivity.resultLayout.setVisibility(0);
                eligibilityCalculatorActivity.emptyLayout.setVisibility(8);
                return;
            }
            case 10: {
                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) w;
                // Only the busy flag is cleared; no views change.
                exampurStyleCourseActivity.busy = false;
                return;
            }
            case 11: {
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) w;
                // Marks the live player activity ready; nothing else happens here.
                exoLiveActivity.ready = true;
                return;
            }
            case 12: {
                FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity) w;
                fitAppSliderCourseActivity.dialog.show();
                return;
            }
            case 13: {
                LivePlayer1Activity livePlayer1Activity = (LivePlayer1Activity) w;
                EditText mEditText = (EditText) livePlayer1Activity.binding.editText;
                InputMethodManager imm = (InputMethodManager) livePlayer1Activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The forced toggle is sent first through the field's window token, then an
                // implicit show request for the same field, and focus is requested last.
                imm.toggleSoftInputFromWindow(mEditText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                mEditText.requestFocus();
                return;
            }
            case 14: {
                PDFNotesDynamicActivity pdfNotesDynamicActivity = (PDFNotesDynamicActivity) w;
                pdfNotesDynamicActivity.dialog.show();
                return;
            }
            case 15: {
                StockTrackerActivity stockTrackerActivity = (StockTrackerActivity) w;
                // Null check on the target, then the activity reloads its data.
                Intrinsics.checkNotNullParameter(stockTrackerActivity, "this$0");
                stockTrackerActivity.refreshData();
                return;
            }
            case 16: {
                StudyMaterialActivity studyMaterialActivity = (StudyMaterialActivity) w;

                Fragment studyMaterialFragment;
                Bundle bundle = new Bundle();
                // The title falls back to Free when AppUtils reports it empty; each of the book
                // branches below overwrites it.
                studyMaterialActivity.titleText.setText(AppUtils.isEmpty(studyMaterialActivity.title) ? "Free" : studyMaterialActivity.title);
                // The flags are tested in the order categorizedBooks, onlyBooks, eBooks, and the
                // first true one wins; e.g. with onlyBooks and eBooks both true, OnlyBooksFragment
                // loads with the title Books.
                if (studyMaterialActivity.categorizedBooks) {
                    studyMaterialFragment = new CategorizedBookFragment();
                    studyMaterialActivity.loadFragment(studyMaterialFragment);
                    studyMaterialActivity.titleText.setText("Books");
                } else if (studyMaterialActivity.onlyBooks) {
                    studyMaterialFragment = new OnlyBooksFragment();
                    studyMaterialActivity.loadFragment(studyMaterialFragment);
                    studyMaterialActivity.titleText.setText("Books");
                } else if (studyMaterialActivity.eBooks) {
                    studyMaterialFragment = new EbookFragment(false);
                    studyMaterialActivity.loadFragment(studyMaterialFragment);
                    studyMaterialActivity.titleText.setText("E-Books");
                } else {
                    studyMaterialFragment = new StudyMaterialFragment();
                    // Only the default branch attaches arguments, and the bundle it attaches is
                    // empty.
                    studyMaterialFragment.setArguments(bundle);
                    studyMaterialActivity.loadFragment(studyMaterialFragment);
                }
                return;
            }
            case 17: {
                TestSeriesActivity testSeriesActivity = (TestSeriesActivity) w;
                FragmentManager supportFragmentManager = testSeriesActivity.getSupportFragmentManager();
                // The new transaction is stored on the activity's field before it is filled and
                // committed.
                testSeriesActivity.transaction = supportFragmentManager.beginTransaction();
                // Replaces whatever is in R.id.layout with the activity's test series fragment,
                // tagged TEST_SERIES so it can be found by that tag.
                testSeriesActivity.transaction.replace(R.id.layout, testSeriesActivity.testSeriesFragment, "TEST_SERIES");
                // commitAllowingStateLoss also commits after the activity's state has been saved,
                // where commit would throw.
                testSeriesActivity.transaction.commitAllowingStateLoss();
                return;
            }
            case 18: {
                // Cases 18 to 21 each re-enable one view in a list row so that it reacts to input
                // again.
                CaAdapter2.CaViewHolder caViewHolder = (CaAdapter2.CaViewHolder) w;
                caViewHolder.studyItemLayout.setEnabled(true);
                return;
            }
            case 19: {
                StudyListAdapter.StudyViewHolder studyViewHolder = (StudyListAdapter.StudyViewHolder) w;
                ((Button) studyViewHolder.binding.button).setEnabled(true);
                return;
            }
            case 20: {
                CaAdapter.CaViewHolder caViewHolder = (CaAdapter.CaViewHolder) w;
                caViewHolder.itemLayout.setEnabled(true);
                return;
            }
            case 21: {
                StudyListAdapter2.ItemViewHolder itemViewHolder = (StudyListAdapter2.ItemViewHolder) w;
                ((TextView) itemViewHolder.binding.quizTitle).setEnabled(true);
                return;
            }
            case 22: {
                TestSubjectiveFragment subjectiveFragment = (TestSubjectiveFragment) w;
                // Null check on the fragment, then a late-initialised check on the adapter,
                // reported under the name recyclerAdapter.
                Intrinsics.checkNotNullParameter(subjectiveFragment, "this$0");
                SubjectiveAdapter adapter = subjectiveFragment.subjectiveAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // Gives the adapter a new currentTime value, built by TextBuilder from the
                // arguments 1 and null.
                adapter.currentTime = new text.TextBuilder(1, null).build();
                return;
            }
            case 23: {
                TestListFragment testTitleFragment2 = (TestListFragment) w;
                // Every read of recyclerAdapter or recyclerList below repeats the late-initialised
                // check and throws if that property was never set.
                Intrinsics.checkNotNullParameter(testTitleFragment2, "this$0");
                TestTitleAdapter adapter = testTitleFragment2.recyclerAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // Drops the last row before the next page is appended.
                adapter.items.remove(adapter.getItemCount() - 1);
                // getItemCount after the removal equals the index the removed row had; e.g. 16
                // rows become 15, and index 15 is reported as removed.
                adapter.notifyItemRemoved(adapter.getItemCount());

                // isSetupPending is cleared before the next page is added.
                testTitleFragment2.isSetupPending = false;
                TestTitleAdapter adapter3 = testTitleFragment2.recyclerAdapter;
                if (adapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    throw null;
                }
                // The page end is 15 items past the current count: with 15 rows shown, itemCount
                // is 30.
                int itemCount = adapter3.getItemCount() + 15;
                List list = testTitleFragment2.recyclerList;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                    throw null;
                }
                // With 40 source items, 40 > 30, so items 15 to 29 are added; with 25, the else
                // branch adds items 15 to 24; with exactly 30, the else branch also stops at 30.
                if (list.size() > itemCount) {
                    TestTitleAdapter adapter5 = testTitleFragment2.recyclerAdapter;
                    if (adapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    List list2 = testTitleFragment2.recyclerList;
                    if (list2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }

                    // The sublist passes through toTestTitleList, and the result is appended with
                    // addItems.
                    adapter5.addItems(testTitleFragment2
                            .toTestTitleList(list2.subList(adapter5.getItemCount(), itemCount)));

                } else {
                    TestTitleAdapter adapter7 = testTitleFragment2.recyclerAdapter;
                    if (adapter7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                        throw null;
                    }
                    List list3 = testTitleFragment2.recyclerList;
                    if (list3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                    int itemCount2 = adapter7.getItemCount();
                    List list4 = testTitleFragment2.recyclerList;
                    if (list4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                        throw null;
                    }
                    adapter7.addItems(testTitleFragment2
                            .toTestTitleList(list3.subList(itemCount2, list4.size())));
                }
                return;
            }
            case 24: {
                YouTubePlayerSeekBar youTubePlayerSeekBar = (YouTubePlayerSeekBar) w;
                Intrinsics.checkNotNullParameter(youTubePlayerSeekBar, "this$0");
                // Sets the seek bar's duration label to an empty string.
                youTubePlayerSeekBar.getVideoDurationTextView().setText("");
                return;
            }
            case 25: {
                FlagHolder flagHolder = (FlagHolder) w;
                // Sets the holder's flag to true and does nothing else.
                flagHolder.flag = true;
                return;
            }
            case 26: {
                DashMediaSource dashMediaSource = (DashMediaSource) w;
                // The manifest is processed again through the source's own private method.
                try {
                    // Looks up the private processManifest(boolean) declared on DashMediaSource
                    // and makes it callable; it is invoked on the target with false.
                    java.lang.reflect.Method processManifest = DashMediaSource.class.getDeclaredMethod("processManifest", boolean.class);
                    processManifest.setAccessible(true);
                    processManifest.invoke(dashMediaSource, false);
                } catch (ReflectiveOperationException e) {
                    // Any lookup, access or invocation failure is rethrown unchecked, with the
                    // original exception as its cause, so run declares no checked exception.
                    throw new IllegalStateException(e);
                }
                return;
            }
            case 27: {
                ScheduledUpdater updater = (ScheduledUpdater) w;
                // Delegates to the updater's update method.
                updater.update();
                return;
            }
            case 28: {
                com.google.android.exoplayer2.ui.b_2 playerUi = (com.google.android.exoplayer2.ui.b_2) w;
                // Calls h with false on the player view target.
                playerUi.h(false);
                return;
            }
            default: {
                // Reached for any v outside 0 to 28, including negative values; the target must
                // then be the other player view type, whose m is called.
                com.google.android.exoplayer2.ui.c_2 playerUi = (com.google.android.exoplayer2.ui.c_2) w;
                playerUi.m();
                return;
            }
        }
    }
}
