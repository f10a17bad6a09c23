/*
 * Lists topics as cards showing a logo and a name. Rows are inflated with the adapter's stored
 * context, given full-width layout params, and bound from the topics list by position. A card
 * click is handed to ClickDispatcher6 with this adapter and the topic.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher6;
import app.ui2.AppUtils;

import com.tornevo.core.model.AllTopicModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class TopicAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AllTopicModel> topics;
    public TopicListener listener;

    public TopicAdapter(Context context, List<AllTopicModel> modelList, TopicListener listener) {
        this.context = context;
        this.topics = modelList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.alltopicrow, parent, false);

        // Replaces whatever params inflation produced, so every row spans the list's width and
        // wraps its height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        AllTopicModel topic = topics.get(position);
        // The stored context, not the parent's, is used for the image load.
        AppUtils.loadImage(context, viewHolder.logo, topic.getTopic_logo());
        viewHolder.title.setText(topic.getTopic_name());
        // Set on each bind so a recycled card acts on the topic it now shows.
        viewHolder.card.setOnClickListener(new ClickDispatcher6(this, topic, 28));
    }

    @Override
    public int getItemCount() {
        return this.topics.size();
    }

    /**
     * The three views are found once when the holder is made and reused across binds.
     */
    public final class TopicViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView title;
        public ImageView logo;

        public TopicViewHolder(View itemView) {
            super(itemView);
            this.card = itemView.findViewById(R.id.topicrowcard);
            this.title = itemView.findViewById(R.id.textviewtopic);
            this.logo = itemView.findViewById(R.id.logo);
        }
    }

   /**
    * Declares no methods; it serves only as the type of the listener passed in.
    */
   public interface TopicListener{
   }
}
