/*
 * Shows live chat messages as rows with the sender's name, the comment and an optional post time.
 * The adapter keeps the list passed to its constructor, and clearMessages empties that same list
 * and redraws. Each bind sets the texts, shows the time only when one is present, and picks the
 * row background from the sender's id.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveChatModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import app.ui2.DateFormatter;

public final class LiveChatAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    /**
     * This is the caller's list object, not a copy. Clearing it here also empties it for the
     * caller, and items the caller adds show up once the adapter is notified.
     */
    public List<LiveChatModel> messages;

    public static final class LiveChatViewHolder extends RecyclerView.ViewHolder {
        public TextView commentView;
        public ConstraintLayout layout;
        public TextView nameView;
        public TextView timeView;

        public LiveChatViewHolder(View view) {
            super(view);
            // The views are looked up by ID with no null checks. The time view's ID comes from the
            // razorpay R class.
            this.layout = (ConstraintLayout) view.findViewById(R.id.live_chat_layout);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.commentView = (TextView) view.findViewById(R.id.comment);
            this.timeView = (TextView) view.findViewById(com.razorpay.R.id.time);
        }
    }

    public LiveChatAdapter2(Context context, List<LiveChatModel> list) {
        this.context = context;
        this.messages = list;
    }

    /**
     * A full data-set refresh is used because every row is removed at once.
     */
    public void clearMessages() {
        this.messages.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.element_live_chat, viewGroup, false);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Rows span the list's width and take the
        // height of their content.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new LiveChatViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LiveChatViewHolder liveChatViewHolder = (LiveChatViewHolder) viewHolder;
        LiveChatModel liveChatModel = this.messages.get(position);
        liveChatViewHolder.nameView.setText(liveChatModel.getUserName());
        liveChatViewHolder.commentView.setText(liveChatModel.getUserComment());
        // 0 is View.VISIBLE and 8 is View.GONE; GONE also frees the space the time would take. The
        // posted value is turned into a string before it is formatted.
        if (liveChatModel.getPostedAt() != null) {
            liveChatViewHolder.timeView.setVisibility(0);
            liveChatViewHolder.timeView.setText(DateFormatter.formatTime(String.valueOf(liveChatModel.getPostedAt())));
        } else {
            liveChatViewHolder.timeView.setVisibility(8);
        }
        // Messages whose user id equals the string "-1" get the highlight colour. All others are
        // set to white, which matters because rows are reused between messages.
        if (liveChatModel.getUserId().equals("-1")) {
            liveChatViewHolder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.live_chat_highlight));
        } else {
            liveChatViewHolder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        }
        // The text colours are set on every bind, so recycled rows always show the same fixed
        // colour scheme.
        liveChatViewHolder.commentView.setTextColor(this.context.getResources().getColor(R.color.black));
        liveChatViewHolder.timeView.setTextColor(this.context.getResources().getColor(R.color.black));
        liveChatViewHolder.nameView.setTextColor(this.context.getResources().getColor(R.color.green_900));
    }
}
