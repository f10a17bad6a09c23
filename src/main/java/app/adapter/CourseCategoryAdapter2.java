/*
 * Shows course categories as rows in a RecyclerView, each with a logo, a name and an optional
 * animated badge. onCreateViewHolder inflates a row and the holder caches its four views once.
 * onBindViewHolder fills them from the item at that position and attaches a click listener built
 * from the adapter and the item. The logo's shape is chosen at each bind from a global feature
 * flag and a config value.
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

import app.listeners.DialogClickListener;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.model.CourseCategoryItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseCategoryAdapter2 extends RecyclerView.Adapter {
    public Context context;
    public List<CourseCategoryItem> items;
    public CourseCategoryListener listener;
    
    public CourseCategoryAdapter2(Context context, List<CourseCategoryItem> items, CourseCategoryListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(context).inflate(R.layout.alltopicrow, parent, false);
        
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the list's width and is
        // as tall as its content.
        v.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        
        return new CourseCategoryViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseCategoryViewHolder holder = (CourseCategoryViewHolder) viewHolder;
        final CourseCategoryItem item = items.get(position);
        
        // When the feature is off the logo is always cropped to a circle; when it is on, only a
        // config value of exactly "1" keeps the circle, and areEqual tolerates a null value by
        // taking the square branch.
        if (ViewFinder.isFeatureEnabled() ? Intrinsics.areEqual("1", ViewFinder.getConfig().getCourse().getCIRCLE_SHAPE_LOGO_IN_CATEGORIZED_COURSES()) : true) {
            Glide.with(context)
                .load(item.getLogo())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.app_logo).error(R.drawable.app_logo))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(holder.logoView);
        } else {
            // This branch sets no placeholder, so the view stays blank until the load ends or
            // falls back to app_logo on error.
            Glide.with(context)
                .load(item.getLogo())
                .error(R.drawable.app_logo)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(holder.logoView);
        }
        
        // The badge shows only for a value of exactly "1"; an empty or any other value hides it,
        // which also clears a badge left on a recycled row.
        if (AppUtils.isEmpty(item.getGifDisplay()) || !item.getGifDisplay().equals("1")) {
            holder.newBatchView.setVisibility(View.GONE);
        } else {
            holder.newBatchView.setVisibility(View.VISIBLE);
            
            Glide.with(context).asGif().load(R.drawable.newbatch).into(holder.newBatchView);
        }
        
        holder.topicTextView.setText(item.getExamCategory());
        holder.topicCardView.setOnClickListener(new DialogClickListener(this, item, 5));
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    public interface CourseCategoryListener {
    }
    
    /**
     * Holds the row's card, text and two image views so each bind skips the findViewById lookups.
     */
    public static final class CourseCategoryViewHolder extends RecyclerView.ViewHolder {
        public CardView topicCardView;
        public TextView topicTextView;
        public ImageView logoView;
        public ImageView newBatchView;
        
        public CourseCategoryViewHolder(View itemView) {
            super(itemView);
            topicCardView = itemView.findViewById(R.id.topicrowcard);
            topicTextView = itemView.findViewById(R.id.textviewtopic);
            logoView = itemView.findViewById(R.id.logo);
            newBatchView = itemView.findViewById(R.id.new_batch);
        }
    }
}
