/*
 * Shows social-link icons in a RecyclerView fed by an AsyncListDiffer. The diff callback comes
 * from a Kotlin lazy initialised by SocialLinksHelperFactory and is read in the constructor, so it
 * is built at once. Each row loads the model's icon URL with Glide, or a bundled drawable named
 * from the model's type when the URL is empty. A DispatchingClickListener carrying the model and
 * the binding is set on the row root.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SocialLinksModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.starwebindia.shubhamclassesapp.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.ui.binding.SocialLinkBinding;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.Locale;

public final class SocialLinksAdapter extends RecyclerView.Adapter {

    /**
     * When false, every bound row root is given wrap_content for both width and height; when true,
     * the layout's own params are left alone.
     */
    public boolean wrapContent;
    public final Lazy helperLazy$delegate;
    public final AsyncListDiffer<SocialLinksModel> differ;

    public SocialLinksAdapter(boolean wrapContent) {
        this.wrapContent = wrapContent;
        helperLazy$delegate = (Lazy) LazyKt.lazy(SocialLinksHelperFactory.INSTANCE);
        // getValue() forces the lazy immediately; the cast holds because the factory's invoke
        // returns a SocialLinksDiffCallback.
        differ = new AsyncListDiffer<>(this, (SocialLinksDiffCallback) helperLazy$delegate.getValue());
    }

    @Override
    public int getItemCount() {
        // Zero until a list has been submitted to the differ.
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SocialLinkViewHolder viewHolder = (SocialLinkViewHolder) holder;
        SocialLinksModel video = this.differ.getCurrentList().get(position);
        SocialLinkBinding binding = viewHolder.binding;
        // -2 is WRAP_CONTENT; requestLayout makes the new params take effect on a recycled view.
        if (!this.wrapContent) {
            ((RelativeLayout) binding.root).setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
            ((RelativeLayout) binding.root).requestLayout();
        }

        if (AppUtils.isNullOrEmpty(video.getIcon())) {
            // No icon URL: fall back to the bundled "ic_<type>" drawable
            RequestManager requestManager = Glide.with((RelativeLayout) binding.root);
            Context context = ((RelativeLayout) binding.root).getContext();
            StringBuilder builder = android.support.v4.media.c_2.l("ic_");
            // Lower-cased with Locale.ROOT so the drawable name does not depend on the device
            // locale; e.g. type "Web" looks up "ic_web".
            String type = video.getType().toLowerCase(Locale.ROOT);
            requestManager.load(AppUtils.getDrawableByName(context, builder.append(type).toString())).into((ImageView) binding.icon);
        } else {
            Glide.with((RelativeLayout) binding.root).load(video.getIcon()).into((ImageView) binding.icon);
        }

        ((RelativeLayout) binding.root).setOnClickListener(new DispatchingClickListener(video, binding, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SocialLinkViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.social_links_item_layout, parent, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    public final class SocialLinkViewHolder extends RecyclerView.ViewHolder {
        public final SocialLinkBinding binding;

        /**
         * Only icon_view is required, and the item view must be a RelativeLayout.
         */
        public SocialLinkViewHolder(View itemView) {
            super(itemView);
            ImageView iconView = (ImageView) ViewFinder.findChildViewById(itemView, R.id.icon_view);
            if (iconView == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.icon_view);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                this.binding = new SocialLinkBinding((RelativeLayout) itemView, iconView, 3);
            }
        }
    }
}
