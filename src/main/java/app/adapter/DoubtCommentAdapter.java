/*
 * Binds a list of doubt comments to rows built from j43_doubt_comment_item. Each bind sets the
 * text and shows the audio button only for comments with audio. The delete and audio clicks are
 * wrapped in ClickDispatcher4 and ClickDispatcher6, each given this adapter, the row's model and a
 * fixed code. The list is held by reference, so the owner must call the notify methods after
 * changing it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtCommentDataModel;

import java.util.List;

import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher6;
import app.ui2.AppUtils;

/**
 * The comments of a doubt: the text, a play button when the comment has audio, and a delete
 * button. Both buttons report to the listener.
 */
public final class DoubtCommentAdapter extends RecyclerView.Adapter<DoubtCommentAdapter.CommentViewHolder> {
    /**
     * Not copied. getItemCount and onBindViewHolder read the live list, so the two must agree
     * whenever the RecyclerView lays out.
     */
    public final List<DoubtCommentDataModel> comments;
    public final DoubtCommentListener listener;

    /** Told of a comment to delete (by id) and of a comment's audio to play. */
    public interface DoubtCommentListener {
        void onLinkSelected(String commentId);

        void onRecordSelected(AllRecordModel record);
    }

    public DoubtCommentAdapter(List<DoubtCommentDataModel> comments, DoubtCommentListener listener) {
        this.comments = comments;
        this.listener = listener;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.j43_doubt_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        // Indexes the live list. If the list shrank without a notify, a stale position throws
        // IndexOutOfBoundsException here.
        DoubtCommentDataModel item = comments.get(position);
        holder.comment.setText(item.getComment());
        // Visibility is set on every bind, as holders are reused.
        if (AppUtils.isNullOrEmpty(item.getAudio())) {
            holder.audio.setVisibility(View.GONE);
        } else {
            holder.audio.setVisibility(View.VISIBLE);
            // A listener is set only in the visible branch. A recycled holder whose new comment
            // has no audio keeps the old listener, but that button is GONE and cannot be tapped.
            holder.audio.setOnClickListener(new ClickDispatcher6(item, this, 9));
        }
        // Delete is wired on every bind with no condition. This replaces any listener left from
        // the holder's previous comment.
        holder.delete.setOnClickListener(new ClickDispatcher4(this, item, 13));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /** One comment row. */
    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final TextView comment;
        public final ImageView audio;
        public final ImageView delete;

        /**
         * All three ids must exist in the inflated layout. A missing one leaves its field null,
         * and onBindViewHolder then throws when it uses that field.
         */
        public CommentViewHolder(View view) {
            super(view);
            comment = view.findViewById(R.id.j43_comment_text);
            audio = view.findViewById(R.id.j43_comment_audio);
            delete = view.findViewById(R.id.j43_comment_delete);
        }
    }
}
