/*
 * Shows live chat messages, each as a user name, a comment and an optional posting time. The
 * holder caches the three text views once; each bind writes one message into them and logs the
 * message's text form.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.DateFormatter;
import app.logging.Logger2;

import com.tornevo.core.model.LiveChatModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class LiveChatAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<LiveChatModel> messages;
    
    public LiveChatAdapter(Context context, List<LiveChatModel> messages) {
        this.context = context;
        this.messages = messages;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.element_overlay_chat, parent, false);
        
        // MATCH_PARENT width and WRAP_CONTENT height, so rows span the list and grow with their
        // text.
        v.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        
        return new LiveChatViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LiveChatViewHolder holder = (LiveChatViewHolder) viewHolder;
        final LiveChatModel message = messages.get(position);
        
        // Logging happens on every bind, so scrolling back over a message logs it again.
        Logger2.log(message.toString());
        
        holder.userName.setText(message.getUserName());
        holder.comment.setText(message.getUserComment());
        // A missing timestamp hides the time view; a message that has a time shows it again, since
        // the holder may be recycled.
        if (message.getPostedAt() != null) {
            holder.postedAt.setVisibility(View.VISIBLE);
            // The timestamp goes through String.valueOf before DateFormatter formats it, so any
            // non-null value type is accepted here.
            holder.postedAt.setText(DateFormatter.format(String.valueOf(message.getPostedAt())));
        } else {
            holder.postedAt.setVisibility(View.GONE);
        }
    }
    
    @Override
    public int getItemCount() {
        return messages.size();
    }
    
    public static final class LiveChatViewHolder extends RecyclerView.ViewHolder {
        public TextView userName;
        public TextView comment;
        public TextView postedAt;
        
        public LiveChatViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.name);
            comment = itemView.findViewById(R.id.comment);
            postedAt = itemView.findViewById(com.razorpay.R.id.time);
        }
    }
}
