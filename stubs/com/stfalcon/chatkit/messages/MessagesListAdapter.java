// Stand-in for the chat UI library's MessagesListAdapter (chatkit), which no registry serves here:
// keeps its messages and shows each as its author's name over its text.
package com.stfalcon.chatkit.messages;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The messages of a chat in list order, d holding each in a wrapper. Messages whose author is the
 * sender given at construction sit on the right, the others on the left.
 */
public class MessagesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The shown messages, each in a wrapper. */
    public final ArrayList<b_2> d = new ArrayList<>();
    private final String senderId;

    public MessagesListAdapter(String senderId) {
        this.senderId = senderId;
    }

    /** Adds messages after the shown ones, in reverse order when reverse is set. */
    public void A(List<? extends li.a_2> messages, boolean reverse) {
        List<li.a_2> ordered = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(ordered);
        }
        for (li.a_2 message : ordered) {
            // No date headers go between messages here, unlike chatkit, whose list mixes date
            // items in with the messages.
            d.add(new b_2(message));
        }
        notifyDataSetChanged();
    }

    /** Shows the list again after d changed (notifyDataSetChanged). */
    public void k() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return d.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This builds a plain row with the name over the text, where chatkit inflates its bubble
        // layouts with avatar and time.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        li.a_2 message = (li.a_2) d.get(position).a;
        boolean outgoing = message.getUser() != null && senderId != null
                && senderId.equals(message.getUser().getId());
        row.setGravity(outgoing ? Gravity.END : Gravity.START);
        ((TextView) row.getChildAt(0)).setText(message.getUser() == null ? "" : message.getUser().getName());
        ((TextView) row.getChildAt(1)).setText(message.getText());
    }

    /** A click on a part of a message view. */
    public interface a_2 {
        void a();
    }

    /** A shown item: a holds the message. */
    public static class b_2 {
        public final Object a;

        public b_2(Object item) {
            this.a = item;
        }
    }
}
