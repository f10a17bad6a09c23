/*
 * Click handler for the live player screen, with the variant choosing the job: 0 forwards to
 * handleClick, 1 sends text from the chat box, and any other value sends text from the comment
 * dialog. Both send paths read the text with a_2.d. When AppUtils.isBlankText reports it blank,
 * they show the enter_comment_first toast and stop; otherwise they clear the input and call
 * sendComment.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ui.binding.ChatBinding;
import app.ui.binding.ChatItemBinding;
import app.ui2.AppUtils;

import com.tornevo.core.activity.ExoLiveActivity;
import com.starwebindia.shubhamclassesapp.R;

public final class ExoLiveClickListener implements View.OnClickListener {
    public final int variant;
    public final ExoLiveActivity activity;

    public ExoLiveClickListener(ExoLiveActivity exoLiveActivity, int i) {
        this.variant = i;
        this.activity = exoLiveActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                ExoLiveActivity liveActivity = this.activity;
                int i = ExoLiveActivity.STATIC_INIT;
                liveActivity.handleClick();
                return;
            case 1:
                ExoLiveActivity exoLiveActivity = this.activity;
                String obj = android.support.v4.media.a_2.d((EditText) ((ChatBinding) exoLiveActivity.binding.chatBinding).commentBox);
                if (AppUtils.isBlankText(obj)) {
                    Toast.makeText(exoLiveActivity, exoLiveActivity.getResources().getString(R.string.enter_comment_first), 0).show();
                    return;
                }
                ((EditText) ((ChatBinding) exoLiveActivity.binding.chatBinding).commentBox).setText("");
                exoLiveActivity.sendComment(obj);
                return;
            default:
                ExoLiveActivity exoLiveActivity2 = this.activity;
                String obj2 = android.support.v4.media.a_2.d((EditText) exoLiveActivity2.commentBinding.commentInput);
                if (AppUtils.isBlankText(obj2)) {
                    Toast.makeText(exoLiveActivity2, exoLiveActivity2.getResources().getString(R.string.enter_comment_first), 0).show();
                    return;
                }
                ((EditText) exoLiveActivity2.commentBinding.commentInput).setText("");
                // Unlike variant 1, this path also closes the comment dialog and afterwards makes
                // the chat binding's bottomLayout visible (0 is View.VISIBLE).
                exoLiveActivity2.commentDialog.dismiss();
                exoLiveActivity2.sendComment(obj2);
                ((ChatBinding) exoLiveActivity2.binding.chatBinding).bottomLayout.setVisibility(0);
                return;
        }
    }
}
