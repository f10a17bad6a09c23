/*
 * Shows a list of topic models as rows. onCreateViewHolder inflates one alltopicrow view per
 * holder. onBindViewHolder fills that row for a position with a circle-cropped logo loaded by
 * Glide and the topic name. Card clicks go to a CourseTopicClickListener built from this adapter
 * and that position's model.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllTopicYoutubeClassModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AllTopicAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Stored by reference, not copied; getItemCount and onBindViewHolder read it directly, so a
     * change made from outside needs a notify call on this adapter before rows reflect it.
     */
    public List<AllTopicYoutubeClassModel> topicAllClass;
    public String subTopicName;
    public String courseId;

    public AllTopicAdapter(Context context, List<AllTopicYoutubeClassModel> topicAllClass, String subTopicName, String courseId) {
        this.context = context;
        this.topicAllClass = topicAllClass;
        this.subTopicName = subTopicName;
        this.courseId = courseId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.alltopicrow, parent, false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; they replace the params the
        // inflater derived from the parent, so each row spans the list width.
        v.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new AllTopicHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AllTopicHolder alltopicsViewHolder = (AllTopicHolder) viewHolder;
        AllTopicYoutubeClassModel topicModel = this.topicAllClass.get(position);
        // DiskCacheStrategy.ALL keeps both the downloaded and the circle-cropped image on disk, so
        // rebinding a recycled row can be served from cache.
        Glide.with(this.context)
                .load(topicModel.getTopic_logo())
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(alltopicsViewHolder.logo);
        alltopicsViewHolder.titleText.setText(topicModel.getTopic_name());
        // A fresh listener is set on every bind, so a recycled card always acts on the model now
        // at its position rather than the one it showed before.
        alltopicsViewHolder.card.setOnClickListener(new CourseTopicClickListener(this, topicModel));
    }

    @Override
    public int getItemCount() {
        return this.topicAllClass.size();
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter; the three views
     * are looked up once per inflated row and reused on every bind.
     */
    public final class AllTopicHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public TextView titleText;
        public ImageView logo;

        public AllTopicHolder(View itemView) {
            super(itemView);
            this.card = (CardView) itemView.findViewById(R.id.topicrowcard);
            this.titleText = (TextView) itemView.findViewById(R.id.textviewtopic);
            this.logo = (ImageView) itemView.findViewById(R.id.logo);
        }
    }
}
