/*
 * Handles three clicks on the live player screen, chosen by mode. Mode 0 posts a chat comment. It
 * rejects empty text, blocked users and comments sent too soon, clears the input, and sends the
 * comment through the live chat view model; in chat mode "2" it also appends the comment to the
 * local list and scrolls to it. Mode 1 reveals the player layout and invokes the wrapped player.
 * Any other mode toggles the chat container and its show/hide label. The activity's canComment
 * flag limits how often comments are sent, and LivePlayerRunnable mode 0 sets it back to true
 * after the delay.
 */
package app.listeners;

import android.graphics.Paint;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.model.LiveChatModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.Objects;

import app.adapter.LiveChatAdapter2;
import app.config.AppConstants;
import app.ui2.AppUtils;

public final class LiveChatClickListener implements View.OnClickListener {

    public final LivePlayer2Activity liveActivity;
    /**
     * 0 posts a comment, 1 reveals the player, and any other value toggles chat visibility.
     */
    public final int mode;

    public LiveChatClickListener(LivePlayer2Activity liveActivity, int mode) {
        this.mode = mode;
        this.liveActivity = liveActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {

                LivePlayer2Activity liveActivity = this.liveActivity;
                String commentText = android.support.v4.media.a_2.d(liveActivity.binding.chatLayout.commentInput);
                if (AppUtils.isNullOrEmpty(commentText)) {
                    Toast.makeText(liveActivity, liveActivity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                } else {
                    // The input is cleared before the blocked and delay checks, so a rejected
                    // comment is also removed from the field.
                    liveActivity.binding.chatLayout.commentInput.setText("");
                    if (!liveActivity.userModel.isUserBlocked()) {
                        if (commentText.length() > 0) {
                            if (liveActivity.canComment) {
                                // Cleared before the delayed reset is scheduled, so a second click
                                // within COMMENT_DELAY milliseconds gets the wait toast instead of
                                // sending again.
                                liveActivity.canComment = false;
                                // commenting is allowed again after the delay
                                new Handler().postDelayed(new LivePlayerRunnable(liveActivity, 0), AppConstants.COMMENT_DELAY);
                                LiveChatModel model = new LiveChatModel(liveActivity.loginManager.getName(), liveActivity.loginManager.getUserId(), commentText, qd.m_2.a);
                                // In chat mode "2" the comment is shown locally at once, stamped
                                // with the current time. Other modes only send it and add nothing
                                // to the list here.
                                if (Objects.equals(liveActivity.chatMode, "2")) {
                                    liveActivity.liveChatViewModel.sendLiveComment(model, liveActivity.streamId);
                                    model.setPostedAt(System.currentTimeMillis());
                                    liveActivity.chatMessages.add(model);
                                    LiveChatAdapter2 chatAdapter = liveActivity.chatAdapter;
                                    ArrayList messages = liveActivity.chatMessages;
                                    // The adapter is pointed at the activity's list, so the item
                                    // inserted at size - 1 is the one just added. With 5 messages
                                    // after adding, position 4 is inserted and scrolled to.
                                    chatAdapter.messages = messages;
                                    chatAdapter.notifyItemInserted(messages.size() - 1);
                                    if (messages.size() > 0) {
                                        liveActivity.binding.chatLayout.chatRecyclerView.smoothScrollToPosition(liveActivity.chatMessages.size() - 1);
                                    }
                                } else {
                                    liveActivity.liveChatViewModel.sendLiveComment(model, liveActivity.streamId);
                                }
                            } else {
                                // The wait is shown in seconds as COMMENT_DELAY / 1000 filled into
                                // the format string, so a delay of 30000 ms shows 30.
                                Toast.makeText(liveActivity,
                                        String.format(liveActivity.getResources().getString(R.string.wait_30secs), AppConstants.COMMENT_DELAY / 1000),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(liveActivity, liveActivity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(liveActivity, liveActivity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            case 1 -> {
                LivePlayer2Activity liveActivity = this.liveActivity;
                // Does nothing while the player has not been set.
                if (liveActivity.youTubePlayer != null) {
                    liveActivity.binding.playButtonLayout.setVisibility(View.GONE);
                    liveActivity.binding.playerLayout.setVisibility(View.VISIBLE);
                    // The player is cast to a concrete class to reach its field b. A
                    // RemoteException from the call is wrapped and rethrown instead of being
                    // swallowed.
                    com.google.android.youtube.player.internal.k_2 player = (com.google.android.youtube.player.internal.k_2) liveActivity.youTubePlayer;
                    Objects.requireNonNull(player);
                    try {
                        player.b.g();
                    } catch (RemoteException e) {
                        throw new com.google.android.youtube.player.internal.q(e);
                    }
                }
            }
            default -> {
                LivePlayer2Activity liveActivity = this.liveActivity;
                // The label shows what the next click will do: show while the chat is hidden, hide
                // while it is visible.
                if (liveActivity.binding.chatLayout.chatContainer.getVisibility() == View.VISIBLE) {
                    liveActivity.binding.chatLayout.toggleChatButton.setText(AppUtils.getString(R.string.show));
                    liveActivity.binding.chatLayout.chatContainer.setVisibility(View.GONE);
                } else {
                    liveActivity.binding.chatLayout.toggleChatButton.setText(AppUtils.getString(R.string.hide));
                    liveActivity.binding.chatLayout.chatContainer.setVisibility(View.VISIBLE);
                }

                TextView tvToggleButton = liveActivity.binding.chatLayout.toggleChatButton;
                // The underline flag is OR-ed into the existing paint flags on every click, which
                // keeps the other flags; setting it again has no further effect.
                tvToggleButton.setPaintFlags(tvToggleButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }
}
