/*
 * Click handling for the live video screen, with five actions chosen by code: 0 forwards the click
 * to the poll image, 1 shows or hides a content section, 2 opens or closes the live chat list, 3
 * calls the activity's primary action, and any other value opens the course page. The toggles read
 * the current visibility and flip it. The open or closed state is therefore kept only in the
 * views, not in fields here.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.ChatBinding;
import app.ui.binding.ChatItemBinding;
import app.ui2.AppUtils;

public final class ExoLiveClickListener2 implements View.OnClickListener {
    public final int action;
    public final ExoLiveActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            // callOnClick runs the poll image's own click listener, so this button acts exactly as
            // a tap on the image.
            case 0:
                {
                    ((ImageView) ((ChatBinding) this.activity.binding.chatBinding).noData.pollImage).callOnClick();
                    return;
                }
            case 1:
                {
                    // Shows or hides the toggle layout and updates its label
                    ExoLiveActivity activity = this.activity;
                    // Visibility 0 is VISIBLE and 8 is GONE: a visible section is hidden and its
                    // label becomes the show text, and the reverse happens otherwise.
                    if (((ChatBinding) activity.binding.chatBinding).contentLayout.getVisibility() == 0) {
                        ((ChatBinding) activity.binding.chatBinding).hideView.setText(AppUtils.getStringResource(R.string.show));
                        ((ChatBinding) activity.binding.chatBinding).contentLayout.setVisibility(8);
                    } else {
                        ((ChatBinding) activity.binding.chatBinding).hideView.setText(AppUtils.getStringResource(R.string.hide));
                        ((ChatBinding) activity.binding.chatBinding).contentLayout.setVisibility(0);
                    }
                    // The underline flag is ORed in on every click, so it stays set whatever the
                    // toggle direction; repeating it changes nothing.
                    TextView toggleText = ((ChatBinding) activity.binding.chatBinding).hideView;
                    // 8 is the underline paint flag
                    toggleText.setPaintFlags(toggleText.getPaintFlags() | 8);
                    return;
                }
            case 2:
                {
                    // Opens or closes the live chat panel and swaps its icon
                    ExoLiveActivity activity = this.activity;
                    // The panel's state comes from the rootView list's visibility, and the name
                    // layout is always set to the same visibility as the list.
                    if (((RecyclerView) ((ChatItemBinding) activity.binding.liveChatBinding).rootView).getVisibility() == 0) {
                        ((RecyclerView) ((ChatItemBinding) activity.binding.liveChatBinding).rootView).setVisibility(8);
                        ((RelativeLayout) ((ChatItemBinding) activity.binding.liveChatBinding).name).setVisibility(8);
                        // While the panel is closed the chat icon is shown and while it is open
                        // the close icon is shown, both loaded into userImage with Glide.
                        com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_chat)
                                .into((ImageView) ((ChatItemBinding) activity.binding.liveChatBinding).userImage);
                    } else {
                        ((RecyclerView) ((ChatItemBinding) activity.binding.liveChatBinding).rootView).setVisibility(0);
                        ((RelativeLayout) ((ChatItemBinding) activity.binding.liveChatBinding).name).setVisibility(0);
                        com.bumptech.glide.Glide.with(activity).load(R.drawable.ic_close_white)
                                .into((ImageView) ((ChatItemBinding) activity.binding.liveChatBinding).userImage);
                    }
                    return;
                }
            case 3:
                {
                    ExoLiveActivity activity = this.activity;
                    activity.onPrimaryAction();
                    return;
                }
            default:
                {
                    ExoLiveActivity activity = this.activity;
                    // The video model's course id goes to SliderCourseActivity as the id extra,
                    // together with isSpecial set to true.
                    Intent intent = new Intent(activity, SliderCourseActivity.class);
                    intent.putExtra("id", activity.videoModel.getCourseId());
                    intent.putExtra("isSpecial", true);
                    activity.startActivity(intent);
                    return;
                }
        }
    }

    /**
     * Action values above 3 all take the default branch and open the course page.
     */
    public ExoLiveClickListener2(ExoLiveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
