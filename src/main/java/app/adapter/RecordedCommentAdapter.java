/*
 * Shows recorded-video comments. Each row is a map whose first value is the comment and whose
 * first key decides whether the reply control is offered. A row shows the author, the text and the
 * formatted posting time. When a listener is present, a row also shows a preview of the last reply
 * and reply controls; without a listener every reply control is hidden. submitList swaps in a
 * whole new list, and the row listeners receive the adapter, the position and codes 7 and 3.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.RecordedCommentModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.listeners.ClickDispatcher2;
import app.listeners.IndexedClickListener;
import app.ui.binding.LayoutVariantHolder;
import app.ui2.AppUtils;
import app.ui2.DateFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;

public final class RecordedCommentAdapter extends RecyclerView.Adapter {
    /**
     * May be null; when it is, bind hides the reply button, the view-all link and the reply
     * preview.
     */
    public final CommentListener listener;

    public List<Map<String, RecordedCommentModel>> comments;

    public RecordedCommentAdapter(CommentListener listener) {
        this.listener = listener;
        this.comments = new ArrayList();
    }

    /**
     * The new list replaces the old one by reference. notifyDataSetChanged then rebinds every row,
     * since no per-item changes are worked out.
     */
    public final void submitList(List<Map<String, RecordedCommentModel>> newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.comments = newList;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.comments.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        // Only the first value of the row's map is shown; an empty map would make get(0) throw.
        RecordedCommentModel recordedCommentModel = (RecordedCommentModel) CollectionsKt.toList(this.comments.get(position).values()).get(0);
        ((TextView) holder.binding.actionView).setText(recordedCommentModel.getUserName());
        LayoutVariantHolder layoutVariantHolder = holder.binding;
        layoutVariantHolder.titleText.setText(recordedCommentModel.getUserComment());
        ((TextView) holder.binding.iconView).setText(DateFormatter.format(recordedCommentModel.getPostedAt().toString()));
        if (this.listener != null) {
            // the reply action is only offered when the comment has a key
            if (((CharSequence) CollectionsKt.first(this.comments.get(position).keySet())).length() > 0) {
                ((TextView) holder.binding.controlView).setVisibility(View.VISIBLE);
                holder.binding.subtitleText.setVisibility(View.VISIBLE);
            } else {
                ((TextView) holder.binding.controlView).setVisibility(View.GONE);
                holder.binding.subtitleText.setVisibility(View.GONE);
            }
            // This runs after the key check and sets the view-all link's final visibility. With 3
            // replies the link is shown, with 1 it is hidden even when the key is non-empty, and
            // with none the whole reply preview is hidden too. So the key check only has a lasting
            // effect on the reply button.
            if (!AppUtils.isEmptyList(recordedCommentModel.getReplies())) {
                if (recordedCommentModel.getReplies().size() > 1) {
                    holder.binding.subtitleText.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.subtitleText.setVisibility(View.GONE);
                }
                holder.binding.contentLayout.setVisibility(View.VISIBLE);
                TextView tv = (TextView) holder.binding.footerView;
                List<RecordedCommentModel> replies = recordedCommentModel.getReplies();
                Intrinsics.checkNotNullExpressionValue(replies, "item.replies");
                // Both the author and the text of the preview come from the last element of the
                // replies list.
                tv.setText(CollectionsKt.last(replies).getUserName());
                TextView textView = (TextView) holder.binding.containerView;
                List<RecordedCommentModel> replies2 = recordedCommentModel.getReplies();
                Intrinsics.checkNotNullExpressionValue(replies2, "item.replies");
                textView.setText(CollectionsKt.last(replies2).getUserComment());
            } else {
                holder.binding.contentLayout.setVisibility(View.GONE);
                holder.binding.subtitleText.setVisibility(View.GONE);
            }
        } else {
            ((TextView) holder.binding.controlView).setVisibility(View.GONE);
            holder.binding.subtitleText.setVisibility(View.GONE);
            holder.binding.contentLayout.setVisibility(View.GONE);
        }
        ((TextView) holder.binding.controlView).setOnClickListener(new ClickDispatcher2(this, position, 7));
        // Listeners are attached even when the listener field is null; in that case the controls
        // are hidden. A new listener per bind keeps the stored position in step with recycled
        // rows.
        holder.binding.subtitleText.setOnClickListener(new IndexedClickListener(this, position, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every row inflates the same comment layout, whatever the view type.
        return new CommentViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.recorded_comment_item_layout, viewGroup, false, "from(parent.context)\n   …em_layout, parent, false)"));
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final LayoutVariantHolder binding;

        /**
         * Eight children are looked up in order, and id is set first, so the exception names the
         * first missing one. The root must be a LinearLayout.
         */
        public CommentViewHolder(View view) {
            super(view);
            int id;
            String resource;
            id = R.id.comment;
            TextView comment = (TextView) ViewBindings.findChildViewById(view, R.id.comment);
            if (comment != null) {
                id = R.id.name;
                TextView userName = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                if (userName != null) {
                    id = R.id.reply;
                    TextView reply = (TextView) ViewBindings.findChildViewById(view, R.id.reply);
                    if (reply != null) {
                        id = R.id.reply_comment;
                        TextView replyComment = (TextView) ViewBindings.findChildViewById(view, R.id.reply_comment);
                        if (replyComment != null) {
                            id = R.id.reply_layout;
                            LinearLayout replyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.reply_layout);
                            if (replyLayout != null) {
                                id = R.id.reply_name;
                                TextView replyUserName = (TextView) ViewBindings.findChildViewById(view, R.id.reply_name);
                                if (replyUserName != null) {
                                    id = com.razorpay.R.id.time;
                                    TextView time = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.time);
                                    if (time != null) {
                                        id = R.id.view_all_replies;
                                        TextView viewAllReplies = (TextView) ViewBindings.findChildViewById(view, R.id.view_all_replies);
                                        if (viewAllReplies != null) {
                                            binding = new LayoutVariantHolder((LinearLayout) view, comment, userName, reply, replyComment, replyLayout,
                                                    replyUserName, time, viewAllReplies);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            resource = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }
    }

    /**
     * Receives a whole map entry, so the comment's key travels together with the comment.
     */
    public interface CommentListener {
        void onCommentSelected(Map<String, ? extends RecordedCommentModel> map);
    }
}
