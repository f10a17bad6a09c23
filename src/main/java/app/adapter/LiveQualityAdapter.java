/*
 * Lists one button per live stream, labelled with the stream's quality. Each button's click goes
 * through ClickDispatcher2 with this adapter and the row position. OnQualitySelectedListener is
 * the contract that receives the chosen stream together with the video.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;

import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class LiveQualityAdapter extends RecyclerView.Adapter {
    /**
     * Read directly for count and labels, so it must be non-null; the constructor stores the given
     * list itself.
     */
    public List<LiveStreamModel> streams;
    public LiveQualityAdapter.OnQualitySelectedListener listener;

    /**
     * The same video accompanies whichever stream is chosen.
     */
    public LiveVideoModel video;

    public LiveQualityAdapter(List<LiveStreamModel> streams, LiveVideoModel video, OnQualitySelectedListener listener) {
        this.streams = streams;
        this.listener = listener;
        this.video = video;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QualityViewHolder(android.support.v4.media.a_2.c(parent, R.layout.single_quality_button, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QualityViewHolder viewHolder = (QualityViewHolder) holder;
        viewHolder.button.setText(streams.get(position).getQuality());
        // A new dispatcher is set on every bind, so a recycled button reports its current
        // position.
        viewHolder.button.setOnClickListener(new ClickDispatcher2(this, position, 4));
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }

    public interface OnQualitySelectedListener {
        void onQualitySelected(LiveStreamModel stream, LiveVideoModel video);
    }

    public final class QualityViewHolder extends RecyclerView.ViewHolder {
        public Button button;

        public QualityViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; if the layout lacks qualityButton this is null and
            // setText fails on bind.
            this.button = itemView.findViewById(R.id.qualityButton);
        }
    }
}
