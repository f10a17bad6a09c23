/*
 * Handles the live player's comment sheet and chat-panel toggle by action code. Action 0 opens
 * commentDialog as a full-width sheet at the bottom, disables the inline commentBox, hides the
 * bottom layout and wires the sheet's send button to a new instance with code 2. Code 2, like any
 * value besides 0 and 1, posts the sheet's text, closes the dialog and makes the bottom layout
 * visible again. Opening and a successful send therefore pair up. Action 1 toggles the chat
 * content between shown and hidden.
 */
package app.listeners;

import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.LivePlayer1Activity;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.ChatBinding;
import app.ui2.AppUtils;

public final class LivePlayerClickListener implements View.OnClickListener {
    public final LivePlayer1Activity activity;

    public LivePlayerClickListener(LivePlayer1Activity livePlayer1Activity, int i) {
        this.action = i;
        this.activity = livePlayer1Activity;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LivePlayer1Activity livePlayer1Activity = this.activity;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 80 is Gravity.BOTTOM,
                // so the sheet spans the screen width at the bottom.
                livePlayer1Activity.commentDialog.getWindow().setLayout(-1, -2);
                livePlayer1Activity.commentDialog.getWindow().setGravity(80);
                ((ChatBinding) livePlayer1Activity.activityBinding.chatBinding).commentBox.setEnabled(false);
                ((ImageButton)livePlayer1Activity.commentSheetBinding.sendButton).setOnClickListener((View.OnClickListener)new LivePlayerClickListener(livePlayer1Activity, 2));
                ((ChatBinding) livePlayer1Activity.activityBinding.chatBinding).bottomLayout.setVisibility(View.GONE);
                livePlayer1Activity.commentDialog.show();
                ((EditText)livePlayer1Activity.commentSheetBinding.commentField).postDelayed(new androidx.activity.g_2(livePlayer1Activity, 13), 200L);
                break;
            case 1:
                LivePlayer1Activity livePlayer1Activity2 = this.activity;
                // The label names what the next click will do. Visible content is hidden and the
                // label becomes show; otherwise the content is shown and the label becomes hide.
                if (((ChatBinding) livePlayer1Activity2.activityBinding.chatBinding).contentLayout.getVisibility() == View.VISIBLE) {
                    ((ChatBinding) livePlayer1Activity2.activityBinding.chatBinding).hideView.setText(AppUtils.getStringResource(R.string.show));
                    ((ChatBinding) livePlayer1Activity2.activityBinding.chatBinding).contentLayout.setVisibility(View.GONE);
                } else {
                    ((ChatBinding) livePlayer1Activity2.activityBinding.chatBinding).hideView.setText(AppUtils.getStringResource(R.string.hide));
                    ((ChatBinding) livePlayer1Activity2.activityBinding.chatBinding).contentLayout.setVisibility(View.VISIBLE);
                }
                TextView textView = ((ChatBinding) livePlayer1Activity2.activityBinding.chatBinding).hideView;
                // The underline flag is ORed into the existing paint flags, so other flags are
                // kept and repeated clicks leave it set once.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                break;
            default:
                LivePlayer1Activity livePlayer1Activity3 = this.activity;
                String comment = android.support.v4.media.a_2.d((EditText)livePlayer1Activity3.commentSheetBinding.commentField);
                if (AppUtils.isEmptyString(comment)) {
                    Toast.makeText(livePlayer1Activity3, livePlayer1Activity3.getResources()
                        .getString(R.string.enter_comment_first), Toast.LENGTH_SHORT)
                        .show();

                } else {
                    ((EditText)livePlayer1Activity3.commentSheetBinding.commentField).setText(
                        "");
                    // The dialog closes only for a non-empty comment. An empty one leaves the
                    // sheet open with a toast and the bottom layout still hidden.
                    livePlayer1Activity3.commentDialog.dismiss();
                    livePlayer1Activity3.postComment(comment);
                    ((ChatBinding) livePlayer1Activity3.activityBinding.chatBinding).bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
