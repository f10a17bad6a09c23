/*
 * Shows blog entries in a RecyclerView, each row with a title and a thumbnail image. Rows come
 * from an AsyncListDiffer whose diff callback is built through a Kotlin Lazy, so getItemCount and
 * onBindViewHolder both read the differ's current list. Each view holder looks up its image and
 * title views once and wraps them in a CourseListAdapter binding. A click on a row's root goes to
 * a DialogClickListener built with this adapter and that row's blog.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.NewBlogsDataModel;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.DialogClickListener;
import app.ui2.AppUtils;
import courselist.CourseListAdapter;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.util.ViewFinder;

public final class BlogAdapter extends RecyclerView.Adapter {
    public final BlogClickListener listener;
    public final Lazy callbackLazy;
    public final AsyncListDiffer<NewBlogsDataModel> differ;

    public BlogAdapter(BlogClickListener listener) {
        super();
        this.listener = listener;
        // The lazy must be assigned before the differ below, because the differ's constructor
        // argument comes from callbackLazy.getValue(), which runs BlogDiffCallbackFactory.invoke
        // once, right here.
        this.callbackLazy = (Lazy) LazyKt.lazy(BlogDiffCallbackFactory.INSTANCE);
        this.differ = new AsyncListDiffer<>(this, (BlogDiffCallback) this.callbackLazy.getValue());
    }

    @Override
    public final int getItemCount() {
        // The differ's current list stays empty until a list is submitted to it, so the adapter
        // shows no rows before that.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BlogViewHolder holder = (BlogViewHolder) viewHolder;
        NewBlogsDataModel blog = this.differ.getCurrentList().get(position);
        CourseListAdapter binding = holder.binding;
        ((TextView) binding.titleView).setText(blog.getTitle());
        AppUtils.loadImage(binding.getRoot().getContext(), (ImageView) binding.imageView, blog.getThumbnail());
        binding.getRoot().setOnClickListener(new DialogClickListener(this, blog, 24));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlogViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.new_blog_item_layout, parent, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    public interface BlogClickListener {
        void onBlogClicked(NewBlogsDataModel blog);
    }

    public final class BlogViewHolder extends RecyclerView.ViewHolder {
        public final CourseListAdapter binding;

        public BlogViewHolder(View itemView) {
            super(itemView);
            // missingId always holds the ID being looked up at that moment, so the exception below
            // names the first view that was not found: the image if it is absent, otherwise the
            // title.
            int missingId = com.razorpay.R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
            if (image != null) {
                CardView card = (CardView) itemView;
                missingId = com.razorpay.R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.title);
                if (title != null) {
                    binding = new CourseListAdapter(card, image, card, title, 7);
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
