/*
 * Click handler for the live-class screen, where action picks one of five controls: the player
 * control, opening the comment dialog, sending a comment from the chat box, the menu, or leaving
 * the score overview for the live chat.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ui.binding.ChatBinding;
import app.ui.binding.ScoreOverviewBinding;
import app.ui2.AppUtils;

import com.tornevo.core.activity.ExoLiveActivity;
import com.starwebindia.shubhamclassesapp.R;
import app.compat.DelayedAction;

public final class ExoLiveControlClickListener
		implements View.OnClickListener {
	public final int action;

	public final ExoLiveActivity activity;

	public ExoLiveControlClickListener(ExoLiveActivity exo, int i) {
		this.action = i;
		this.activity = exo;
	}

	@Override
	public final void onClick(View v) {
		switch (this.action) {
			case 0: {
				var activity = this.activity;
				int i = ExoLiveActivity.SCREEN_ID;
				activity.handleControlClick();
				return;
			}
			case 1: {
				ExoLiveActivity exoLiveActivity = this.activity;
				// The dialog window is sized and anchored to the bottom before show. The inline
				// comment box is disabled and the bottom bar hidden while the dialog is up, and
				// its send button gets an ExoLiveClickListener with action 2. A DelayedAction runs
				// on the comment input 200 ms later.
				exoLiveActivity.commentDialog.getWindow().setLayout(-1, -2);
				exoLiveActivity.commentDialog.getWindow().setGravity(Gravity.BOTTOM);
				((ChatBinding) exoLiveActivity.binding.chatLayout).commentBox.setEnabled(false);
				((ImageButton) exoLiveActivity.commentDialogBinding.sendButton).setOnClickListener(new ExoLiveClickListener(exoLiveActivity, 2));
				((ChatBinding) exoLiveActivity.binding.chatLayout).bottomLayout.setVisibility(View.GONE);
				exoLiveActivity.commentDialog.show();
				((EditText) exoLiveActivity.commentDialogBinding.commentInput).postDelayed(new DelayedAction(exoLiveActivity, 10), 200L);
				return;
			}
			case 2: {
				ExoLiveActivity exo = this.activity;
				// The text is read before the box is cleared, so sendComment still gets it; empty
				// text only shows a toast.
				String string = android.support.v4.media.a_2.d(((ChatBinding) exo.binding.chatLayout).commentBox);
				if (AppUtils.isEmpty(string)) {
					Toast.makeText(exo, exo.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
					return;
				}
				((ChatBinding) exo.binding.chatLayout).commentBox.setText("");
				exo.sendComment(string);
				return;
			}
			case 3: {
				var activity = this.activity;
				int i = ExoLiveActivity.SCREEN_ID;
				activity.handleMenuClick();
				return;
			}
			default: {
				ExoLiveActivity exo = this.activity;
				((RelativeLayout) ((ScoreOverviewBinding) exo.binding.scoreLayout).mainLayout).setVisibility(View.GONE);
				((ChatBinding) exo.binding.chatLayout).liveChat.setVisibility(View.VISIBLE);
			}
		}
	}
}
