/*
 * Three click actions for the recorded YouTube player screen: 0 logs and fetches the quiz for the
 * current recording, 1 opens the comments screen for it, and any other value toggles fullscreen.
 * Each branch null-checks the activity fields it reads; if one is missing, it calls b4.b_2.o with
 * the field name and throws a NullPointerException through throw null. The fullscreen state is the
 * activity's isFullscreen flag, which this listener both reads and flips.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

public final class PlayerRecordClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerRecordYoutube2Activity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    PlayerRecordYoutube2Activity activity = this.activity;
                    b4.b_2.i(activity, "this$0");
                    // trimIndent strips the common leading whitespace and the blank first and last
                    // lines, so the log shows onCreate: followed by the quiz title id and the user
                    // id, each on its own line.
                    StringBuilder builder = new StringBuilder()
                            .append("\n                    onCreate: \n                    ");
                    AllRecordModel recordModel = activity.allRecordModel;
                    if (recordModel == null) {
                        b4.b_2.o("allRecordModel");
                        throw null;
                    }
                    cm.a_2.b(kotlin.text.StringsKt.trimIndent(builder.append(recordModel.getQuizTitleId()).append("\n                    ")
                            .append(activity.loginManager.getUserId()).append("\n                    ").toString()));
                    VideoQuizViewModel quizViewModel = activity.videoQuizViewModel;
                    if (quizViewModel == null) {
                        b4.b_2.o("videoQuizViewModel");
                        throw null;
                    }
                    // allRecordModel is read and checked again here, separately from the read used
                    // for the log.
                    AllRecordModel quizRecordModel = activity.allRecordModel;
                    if (quizRecordModel == null) {
                        b4.b_2.o("allRecordModel");
                        throw null;
                    }
                    quizViewModel.fetchQuizByTitleId(activity, quizRecordModel.getQuizTitleId());
                    return;
                }
            case 1:
                {
                    PlayerRecordYoutube2Activity activity = this.activity;
                    b4.b_2.i(activity, "this$0");
                    Intent intent = new Intent(activity, AllCommentsActivity.class);
                    AllRecordModel recordModel = activity.allRecordModel;
                    if (recordModel == null) {
                        b4.b_2.o("allRecordModel");
                        throw null;
                    }
                    // The recording title and the firebaseNode string reach AllCommentsActivity as
                    // the title and key extras.
                    intent.putExtra("title", recordModel.getTitle());
                    String firebaseNode = activity.firebaseNode;
                    // A missing firebaseNode throws after the title extra is set but before
                    // startActivity, so no screen opens.
                    if (firebaseNode == null) {
                        b4.b_2.o("firebaseNode");
                        throw null;
                    }
                    intent.putExtra("key", firebaseNode);
                    activity.startActivity(intent);
                    return;
                }
            default:
                {
                    // Toggles fullscreen: system UI, action bar and orientation
                    PlayerRecordYoutube2Activity activity = this.activity;
                    b4.b_2.i(activity, "this$0");
                    if (activity.isFullscreen) {
                        activity.isFullscreen = false;
                        // A value of 0 clears the system UI flags set on entry, so the status and
                        // navigation bars come back.
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                        // getSupportActionBar is called once for the check and again for use, and
                        // b4.b_2.e is applied to the second result.
                        if (activity.getSupportActionBar() != null) {
                            ActionBar actionBar = activity.getSupportActionBar();
                            b4.b_2.e(actionBar);
                            actionBar.show();
                        }
                        // Orientation 1 is portrait; the fullscreen branch uses 6, sensor
                        // landscape.
                        activity.setRequestedOrientation(1);
                    } else {
                        activity.isFullscreen = true;
                        // 4102 is 4096 + 4 + 2: immersive sticky, fullscreen and hide navigation
                        // together.
                        activity.getWindow().getDecorView().setSystemUiVisibility(4102);
                        if (activity.getSupportActionBar() != null) {
                            ActionBar actionBar = activity.getSupportActionBar();
                            b4.b_2.e(actionBar);
                            actionBar.hide();
                        }
                        activity.setRequestedOrientation(6);
                    }
                    return;
                }
        }
    }

    public PlayerRecordClickListener(PlayerRecordYoutube2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
