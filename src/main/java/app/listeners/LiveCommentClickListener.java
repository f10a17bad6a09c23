/*
 * Handles two clicks in the live player's chat panel. Action 0 posts the text from commentBox
 * through postComment, and any other code forwards the click to the poll image inside the noData
 * view.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.ChatBinding;
import app.ui2.AppUtils;

public final class LiveCommentClickListener implements View.OnClickListener {
    public final LivePlayer1Activity activity;

    public LiveCommentClickListener(LivePlayer1Activity livePlayer1Activity, int i) {
        this.action = i;
        this.activity = livePlayer1Activity;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LivePlayer1Activity livePlayer1Activity = this.activity;
                // The value from a_2.d is checked with isEmptyString. If it is empty, the
                // enter_comment_first toast is shown and nothing is posted or cleared.
                String comment = android.support.v4.media.a_2.d(((ChatBinding) livePlayer1Activity.activityBinding.chatBinding)
                    .commentBox);
                if (AppUtils.isEmptyString(comment)) {
                    Toast.makeText(livePlayer1Activity, livePlayer1Activity.getResources()
                        .getString(R.string.enter_comment_first), Toast.LENGTH_SHORT)
                        .show();

                } else {
                    ((ChatBinding) livePlayer1Activity.activityBinding.chatBinding).commentBox.setText(
                        "");
                    // The box is cleared before posting, so the text sent is the local copy read
                    // above.
                    livePlayer1Activity.postComment(comment);
                }
                break;
            default:
                ((ImageView) ((ChatBinding) this.activity.activityBinding.chatBinding).noData.pollImage).callOnClick();
                break;
        }
    }
}
