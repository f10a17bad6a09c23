/*
 * Performs one of twenty specific UI or lifecycle steps, or a listener broadcast, chosen by an
 * integer id given at construction. The constructor only stores the payload and the id. run()
 * switches on the id, casts the payload to the type that branch expects and acts on it, so a
 * mismatched pair fails only when run() executes. Branches range from recreating an activity, with
 * a reflective relaunch path below API 28, to routing a link-handling screen by sign-in state,
 * showing dialogs, setting flags, paging more test questions into a list and notifying registered
 * listeners for any other id. Both fields are final, so running the same instance again repeats
 * the same step.
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.amplifyframework.storage.s3.operation.AWSS3StorageGetPresignedUrlOperation;
import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.QuizTestTitleActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.tornevo.core.youtube.YoutubePlayer;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.AttemptListFactory;
import app.ui.TestSeriesFragment2;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import app.listeners.PaymentActivity;
import app.listeners.PopUpCallback;
import app.adapter.TestAttemptAdapter;
import app.logging.Logger2;
import kotlin.jvm.internal.Intrinsics;
import app.events.ListenerConstants;
import app.events.ListenerRegistry;
import app.session.SessionManager;
import app.widget.ReadMoreToggle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A runnable that encapsulates various UI/handler tasks by
 * recording the required context and performing the task when {@code run} is
 * executed.
 */
public final class DelayedAction implements Runnable {

    /**
     * Selects the branch in run(): 0 to 19 each have their own case, and any other value, negative
     * ones included, falls to the listener broadcast in default.
     */
    public final int taskId;
    /**
     * Must be an instance of the type the chosen case casts to; a wrong type surfaces as
     * ClassCastException only when run() executes, not at construction.
     */
    public final Object payload;

    public DelayedAction(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0:
                Activity activity = (Activity) payload;
                // A finishing activity is left alone: neither the reflective path nor the fallback
                // recreate runs.
                if (!activity.isFinishing()) {
                    Class<?> activityThreadClass = ActivityRecreator.activityThreadClass;
                    boolean didRecreate = false;

                    // From API 28 the plain recreate() is used and no reflection is attempted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate();
                        didRecreate = true;
                    } else if (ActivityRecreator.isRelaunchSupported() && ActivityRecreator.relaunchMethod == null) {
                        // Relaunch reported as supported but with no relaunchMethod resolved skips
                        // reflection, leaving didRecreate false so that the fallback at the end
                        // calls recreate().
                        didRecreate = false;
                    } else if (ActivityRecreator.activityThreadFieldAlt != null || ActivityRecreator.activityThreadField != null) {
                        // The reflective path needs at least one of the two thread fields. If
                        // instanceField or tokenField reads null, nothing is done and the fallback
                        // recreate() handles it.
                        try {
                            Object instance = ActivityRecreator.instanceField.get(activity);
                            if (instance != null) {
                                Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    Application application = activity.getApplication();
                                    ActivityRecreator.RecreatorCallbacks recreatorCallbacks = new ActivityRecreator.RecreatorCallbacks(activity);
                                    // The callbacks are registered on the Application before the
                                    // relaunch, so they are in place while the activity is
                                    // rebuilt; the StateRestorer posted next runs only after the
                                    // current handler message, and so after the relaunch call
                                    // returns.
                                    application.registerActivityLifecycleCallbacks(recreatorCallbacks);
                                    ActivityRecreator.handler.post(new StateRestorer(recreatorCallbacks, instance));
                                    try {
                                        if (ActivityRecreator.isRelaunchSupported()) {
                                            // The argument list is passed to the reflected method
                                            // exactly as written here.
                                            ActivityRecreator.relaunchMethod.invoke(token, instance, null, null, 0, false, null, null, false, false);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Being in finally, the CallbackRemover is posted even if
                                        // invoke throws, so the callbacks are not left registered
                                        // on the Application; it runs after the StateRestorer,
                                        // which was posted earlier on the same handler.
                                        ActivityRecreator.handler.post(new CallbackRemover(application, recreatorCallbacks));
                                    }
                                    didRecreate = true;
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // Any Throwable from the reflective path is swallowed with didRecreate still
                    // false, so a failed invoke still ends in exactly one plain recreate() here.
                    if (!didRecreate) {
                        activity.recreate();
                    }
                }
                break;
            case 1:
                ((androidx.emoji2.text.k_2.b_2) payload).c();
                break;
            case 2:
                ((ComputableLiveData) payload).invalidate();
                break;
            case 3:
                androidx.lifecycle.ProcessLifecycleDelayedPause.run((ProcessLifecycleOwner) payload);
                break;
            case 4:
                AWSS3StorageGetPresignedUrlOperation.a((AWSS3StorageGetPresignedUrlOperation) payload);
                break;
            // A null payload passes the cast, so the not-null check below is what fails for it,
            // before finish() is reached.
            case 5:
                BharatXWebViewActivity activity1 = ((BharatXWebViewActivity) payload);
                {
                    int i = BharatXWebViewActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(activity1, "this$0");
                    activity1.finish();
                }
                break;
            case 6:
                ((CoreYoutubePlayer2Activity) payload).canComment = true;
                break;
            case 7:
                ((PopUpCallback) payload).activity.items.size();
                break;
            case 8:
                ((PaymentActivity) payload).processingDialog.show();
                break;
            // Routes the link-handling activity. It first logs and rewrites the stored session
            // start, then opens one screen and finishes itself, so Back does not return to it.
            case 9: {
                DynamicLinksActivity activity2 = ((DynamicLinksActivity) payload);
                int i = DynamicLinksActivity.DEFAULT_CODE;
                long duration;
                // A signed-in session goes to the main or deep-link screens; nobody signed in goes
                // to OpeningActivity.
                if (!activity2.session.isSignedOut()) {
                    // A duration is logged only when both the end and start values are stored;
                    // otherwise just a new start time is written.
                    if (activity2.preferences.getString("USER_END_SESSION", null) != null && activity2.preferences.getString("USER_START_SESSION", null) != null) {
                        // Both values hold epoch milliseconds as strings: a start of "1000" and an
                        // end of "61000" give 60000 ms, logged as "60" seconds. A non-numeric
                        // value throws NumberFormatException out of run().
                        duration = Long.parseLong(activity2.preferences.getString("USER_END_SESSION", "0")) - Long.parseLong(activity2.preferences.getString("USER_START_SESSION", "0"));
                        String totalSeconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(duration));
                        Logger2.log("run: Existing User Session starting at " + activity2.preferences.getString("USER_START_SESSION", "0") + "\n" + " Ending at " + activity2.preferences.getString("USER_END_SESSION", "0") + "\n Total Duration is " + totalSeconds);
                        // Only the start key is overwritten with the current time; this code never
                        // clears USER_END_SESSION.
                        activity2.preferences.edit().putString("USER_START_SESSION", String.valueOf(System.currentTimeMillis())).apply();
                        Logger2.log("run: Starting new session for existing user at %s", System.currentTimeMillis());
                    } else {
                        activity2.preferences.edit().putString("USER_START_SESSION", String.valueOf(System.currentTimeMillis())).apply();
                        Logger2.log("run: No End Session. Starting new session at %s", System.currentTimeMillis());
                    }
                    // A missing isdeeplink extra defaults to "false" and leads to MainActivity;
                    // only a value other than "false", in any letter case, takes the type-based
                    // routing.
                    if ("false".equalsIgnoreCase(activity2.extras.getString("isdeeplink", "false"))) {
                        Intent is = new Intent(activity2, MainActivity.class);
                        activity2.startActivity(is);
                        activity2.finish();
                    } else {
                        // type is compared without regard to case; a missing type becomes "" and
                        // so lands in the final else that opens MainActivity.
                        String type = activity2.extras.getString("type", "");
                        Intent is;
                        if ("courses".equalsIgnoreCase(type)) {
                            // Courses open the alternate course screen when the ViewFinder check
                            // returns true, and CourseActivity otherwise.
                            if (ViewFinder.isExampurStylePaidCourse()) {
                                is = new Intent(activity2, ExampurStyleCourseActivity.class);
                            } else {
                                is = new Intent(activity2, CourseActivity.class);
                            }
                            // Every type-specific target receives a boolean isdeeplink extra set
                            // to true, unlike the MainActivity fallbacks, which carry no extra.
                            is.putExtra("isdeeplink", true);
                            activity2.startActivity(is);
                            activity2.finish();
                        } else if ("test-series".equalsIgnoreCase(type)) {
                            is = new Intent(activity2, TestSeriesActivity.class);
                            is.putExtra("isdeeplink", true);
                            activity2.startActivity(is);
                            activity2.finish();
                        } else if ("books".equalsIgnoreCase(type)) {
                            is = new Intent(activity2, StoreActivity.class);
                            is.putExtra("isdeeplink", true);
                            activity2.startActivity(is);
                            activity2.finish();
                        } else if ("folder-courses".equalsIgnoreCase(type)) {
                            is = new Intent(activity2, FolderNewCourseDetailActivity.class);
                            is.putExtra("isdeeplink", true);
                            activity2.startActivity(is);
                            activity2.finish();
                        } else {
                            // Unrecognised types open MainActivity without the isdeeplink extra,
                            // the same as a non-deep-link launch.
                            Intent is2 = new Intent(activity2, MainActivity.class);
                            activity2.startActivity(is2);
                            activity2.finish();
                        }
                    }
                } else {
                    // A signed-out user still gets a session start recorded before OpeningActivity
                    // is shown.
                    activity2.preferences.edit().putString("USER_START_SESSION", String.valueOf(System.currentTimeMillis())).apply();
                    Logger2.log("run: New User Session Starting at %s", System.currentTimeMillis());
                    Intent intent = new Intent(activity2, OpeningActivity.class);
                    activity2.startActivity(intent);
                    activity2.finish();
                }
                break;
            }
            case 10:
                ExoLiveActivity activityExoLive = (ExoLiveActivity) payload;
                EditText editText = (EditText) activityExoLive.binding.editText;
                InputMethodManager imgr = (InputMethodManager) activityExoLive.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is requested twice, through the window token with SHOW_FORCED and
                // for the view with SHOW_IMPLICIT, and the field then takes focus.
                imgr.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                imgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                editText.requestFocus();
                break;
            case 11:
                PlayerRecordYoutube2Activity playerRecordYoutube2Activity = (PlayerRecordYoutube2Activity) payload;
                {
                    int i = PlayerRecordYoutube2Activity.DEFAULT_CODE;
                    // The null check comes before the flag is set, so a null payload throws
                    // instead of failing on the field write.
                    Intrinsics.checkNotNullParameter(playerRecordYoutube2Activity, "this$0");
                    playerRecordYoutube2Activity.canComment = true;
                }
                break;
            case 12:
                Dialog failedDialog;
                QuizTestTitleActivity quizTestTitleActivity = (QuizTestTitleActivity) payload;
                {
                    int i = QuizTestTitleActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(quizTestTitleActivity, "this$0");
                    // When failedDialog is null, the Kotlin uninitialized-property exception is
                    // thrown. Nothing in run() catches it, so it propagates to whatever executes
                    // this Runnable.
                    failedDialog = quizTestTitleActivity.failedDialog;
                    if (failedDialog != null) {
                        failedDialog.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                        throw null;
                    }
                }
                break;
            case 13:
                ((StreamingActivity) payload).streamStarted = true;
                break;
            case 14:
                ((StudyMaterialActivity) payload).loadingDialog.show();
                break;
            case 15:
                TestSeriesActivity testSeriesActivity = (TestSeriesActivity) payload;
                {
                    int i = TestSeriesActivity.DEFAULT_CODE;
                    FragmentManager supportFragmentManager = testSeriesActivity.getSupportFragmentManager();
                    // Every run creates a new transaction and replaces the one stored in the
                    // activity's transaction field.
                    testSeriesActivity.transaction = supportFragmentManager.beginTransaction();
                    final TestSeriesFragment2 testSeriesFragment = new TestSeriesFragment2();
                    // replace() removes the fragments already in R.id.layout and adds a fresh
                    // TestSeriesFragment2 under the given tag.
                    testSeriesActivity.transaction.replace(R.id.layout, testSeriesFragment, "CTET CHAMPION");
                    // commitAllowingStateLoss does not throw if the activity has already saved its
                    // state, but then the change may be lost if the activity is restored.
                    testSeriesActivity.transaction.commitAllowingStateLoss();
                }
                break;
            case 16:
                // Appends the next page of test questions after the adapter's last entry has been
                // dropped. Every failure in this case, including a missing adapter, is caught and
                // logged at 541, so this case never throws out of run().
                AttemptListFactory attemptListFactory = (AttemptListFactory) payload;
                {
                    int i = AttemptListFactory.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(attemptListFactory, "this$0");
                    try {
                        TestAttemptAdapter adapter = attemptListFactory.adapter;
                        if (adapter != null) {
                            // Drops the adapter's last entry; the removal is notified at the
                            // position getItemCount() returns after the remove.
                            adapter.questions.remove(adapter.getItemCount() - 1);
                            adapter.notifyItemRemoved(adapter.getItemCount());
                            // Cleared before the next page is added, so the flag is already false
                            // even if the slicing below throws.
                            attemptListFactory.isLoading = false;
                            TestAttemptAdapter adapter2 = attemptListFactory.adapter;
                            if (adapter2 != null) {
                                // Pages advance 10 at a time: with 20 items shown, newItemCount is
                                // 30, and slices cover indices 20 to 29.
                                int newItemCount = (adapter2.getItemCount()) + 10;
                                List<NewTestQuestionCombinedModel> subQuestions;
                                List<NewTestQuestionCombinedModel> subSecondaryQuestions;
                                // When both source lists hold more than newItemCount entries, the
                                // matching window is taken from each, for example
                                // questions[20..30) and secondaryQuestions[20..30).
                                if (attemptListFactory.questions.size() > newItemCount && attemptListFactory.secondaryQuestions.size() > newItemCount) {
                                    TestAttemptAdapter adapter3 = attemptListFactory.adapter;
                                    if (adapter3 != null) {
                                        subQuestions = attemptListFactory.questions.subList((adapter3.getItemCount()), newItemCount);
                                        subSecondaryQuestions = attemptListFactory.secondaryQuestions.subList((adapter3.getItemCount()), newItemCount);
                                        adapter3.addQuestions(subQuestions, subSecondaryQuestions);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                } else if (attemptListFactory.questions.size() > newItemCount) {
                                    TestAttemptAdapter adapter4 = attemptListFactory.adapter;
                                    if (adapter4 != null) {
                                        subQuestions = attemptListFactory.questions.subList(adapter4.getItemCount(), newItemCount);
                                        subSecondaryQuestions = new ArrayList<>();
                                        adapter4.addQuestions(subQuestions, subSecondaryQuestions);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                } else if (!AppUtils.isNullOrEmpty(attemptListFactory.secondaryQuestions)) {
                                    TestAttemptAdapter adapter5 = attemptListFactory.adapter;
                                    if (adapter5 != null) {
                                        subQuestions = attemptListFactory.questions.subList(adapter5.getItemCount(), attemptListFactory.questions.size());
                                        subSecondaryQuestions = attemptListFactory.secondaryQuestions.subList((adapter5.getItemCount()), attemptListFactory.secondaryQuestions.size());
                                        adapter5.addQuestions(subQuestions, subSecondaryQuestions);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                } else {
                                    TestAttemptAdapter adapter6 = attemptListFactory.adapter;
                                    if (adapter6 != null) {
                                        subQuestions = attemptListFactory.questions.subList((adapter6.getItemCount()), attemptListFactory.questions.size());
                                        subSecondaryQuestions = new ArrayList<>();
                                        adapter6.addQuestions(subQuestions, subSecondaryQuestions);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            // The Kotlin uninitialized-property exception is a RuntimeException,
                            // so this throw is caught and logged at 541 and does not leave run().
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } catch (Exception e) {
                        Logger2.logError(e);
                    }
                }
                break;
            case 17:
                YoutubePlayer youtubeController = (YoutubePlayer) payload;
                Intrinsics.checkNotNullParameter(youtubeController, "this$0");
                // Sets the player volume to zero.
                youtubeController.setVolume(0f);
                break;
            case 18:
                SessionManager sessionManager = (SessionManager) payload;
                Map<String, String> headers = SessionManager.DEFAULT_HEADERS;
                // The headers map read just above is not used by the refresh call.
                sessionManager.refresh();
                break;
            case 19:
                ((ReadMoreToggle) payload).setState(2);
                break;
            // Any taskId outside 0 to 19 expects a ListenerRegistry payload and notifies its
            // listeners.
            default: {
                ListenerRegistry listenerRegistry = (ListenerRegistry) payload;
                int i = ListenerConstants.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(listenerRegistry, "this$0");
                // Listeners are notified in list order. Adding or removing listeners from inside
                // notifyListener would make the ArrayList iterator throw
                // ConcurrentModificationException.
                for (ListenerRegistry.Listener listener : (ArrayList<ListenerRegistry.Listener>) listenerRegistry.listeners) {
                    listener.notifyListener();
                }
                break;
            }
        }
    }
}
