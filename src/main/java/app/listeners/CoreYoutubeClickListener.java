/*
 * Handles three click actions on the recorded YouTube player screen, picked by the action code
 * given at construction: 0 posts a comment, 1 fetches the quiz tied to the recording, and any
 * other value moves the player back by 5000. Each branch reads and writes fields of the owning
 * activity directly, so the activity's binding, view models, login manager and player fields must
 * be set before a click arrives.
 */
package app.listeners;

import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.model.RecordedCommentModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

import app.config.AppConstants;
import app.compat.DelayedAction;

/**
 * One class serves several buttons; each instance is built with the action code for its button,
 * and the code never changes after construction.
 */
public final class CoreYoutubeClickListener implements View.OnClickListener {
    public final int action;
    public final CoreYoutubePlayer2Activity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    CoreYoutubePlayer2Activity activity = this.activity;
                    String comment = activity.binding.commentInput.getText().toString();
                    // Blocked users are stopped first, before the text or the cooldown is checked,
                    // so they see the disabled message even with an empty box.
                    if (activity.userInfo.isUserBlocked()) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.comment_disabled), 0).show();
                    } else if (comment.length() > 0) {
                        // The text is not trimmed, so input made only of spaces passes the length
                        // check and reaches this cooldown gate, which is the canComment flag
                        // shared by every click on the activity.
                        if (activity.canComment) {
                            // Block further comments until the delay has passed
                            activity.canComment = false;
                            // DelayedAction 6 runs after COMMENT_DELAY and is expected to
                            // set canComment back. Until it does, later clicks show the wait
                            // toast.
                            new Handler().postDelayed(new DelayedAction(activity, 6), AppConstants.COMMENT_DELAY);
                            // The comment carries the user id and name from the login manager plus
                            // the typed text.
                            RecordedCommentModel model = new RecordedCommentModel(activity.loginManager.getUserId(),
                                    activity.loginManager.getName(), comment, qd.m_2.a,
                                    new ArrayList());
                            activity.firebaseViewModel.sendRecordedComment(model, activity.commentNode);
                            // The posted time is set only after the model has been handed to
                            // sendRecordedComment; the copy added to the local list carries this
                            // time.
                            model.setPostedAt(System.currentTimeMillis());
                            // Each entry of activity.comments is a map; the new comment goes in
                            // under an empty key and at index 0, ahead of the entries already
                            // there.
                            ArrayMap<String, RecordedCommentModel> map = new ArrayMap<>();
                            map.put("", model);
                            activity.comments.add(0, map);
                            activity.commentAdapter.submitList(activity.comments);
                            // Clearing the input means a second click sends nothing and shows the
                            // enter-comment toast, because the length check runs before the
                            // cooldown check.
                            activity.binding.commentInput.setText("");
                        } else {
                            // The wait message uses COMMENT_DELAY in whole seconds by integer
                            // division; for example, a delay of 30000 ms gives 30.
                            Toast.makeText(activity,
                                    String.format(activity.getResources().getString(R.string.wait_30secs),
                                    Integer.valueOf(AppConstants.COMMENT_DELAY / 1000)), 0).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), 0).show();
                    }
                    return;
                }
            case 1:
                {
                    CoreYoutubePlayer2Activity activity = this.activity;
                    cm.a_2.b("onCreate: \n" + activity.recordModel.getQuizTitleId() + "\n"
                            + activity.loginManager.getUserId());
                    // The quiz is requested with the recording's quiz title id, and the activity
                    // itself is passed as the first argument.
                    activity.videoQuizViewModel.fetchQuizByTitleId(activity, activity.recordModel.getQuizTitleId());
                    return;
                }
            default:
                {
                    // Rewinds the player by five seconds
                    CoreYoutubePlayer2Activity activity = this.activity;
                    com.google.android.youtube.player.a_2 player = activity.youTubePlayer;
                    // Nothing happens when no player has been set yet.
                    if (player != null) {
                        // The value read through k_2.a() is passed back to d() reduced by 5000
                        // with no lower bound, so a reading of 3000 gives -2000.
                        int position = ((com.google.android.youtube.player.internal.k_2) player).a();
                        ((com.google.android.youtube.player.internal.k_2) activity.youTubePlayer).d(position - 5000);
                    }
                    return;
                }
        }
    }

    public CoreYoutubeClickListener(CoreYoutubePlayer2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
