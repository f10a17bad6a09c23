/*
 * Shows course categories as full-width cards, each with a circular logo loaded by Glide and the
 * category name. Views are inflated from the stored context and found once in the holder, then
 * refilled in onBindViewHolder. Each card's click listener is given this adapter and the bound
 * item.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tornevo.core.model.CourseCategoryItem;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class CourseCategoryAdapter3 extends RecyclerView.Adapter<CourseCategoryAdapter3.CategoryViewHolder> {
    public List<CourseCategoryItem> list;
    public CategoryListener listener;

    /**
     * Declares no methods; the adapter only keeps the reference.
     */
    public interface CategoryListener {}

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public CardView cardView;
        public TextView name;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflation, so binding repeats no findViewById calls.
            this.cardView = (CardView) this.itemView.findViewById(R.id.topicrowcard);
            this.name = (TextView) this.itemView.findViewById(R.id.textviewtopic);
            this.logo = (ImageView) this.itemView.findViewById(R.id.logo);

        }
    }

    public Context context;

    public CourseCategoryAdapter3(Context context, List<CourseCategoryItem> list, CategoryListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.alltopicrow, parent, false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. They replace the inflated
        // root's params so each row spans the list's width.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new CategoryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CourseCategoryItem item = this.list.get(position);
        // The app logo serves as the placeholder while loading and as the image on a failed load.
        // AUTOMATIC lets Glide choose what to keep in its disk cache.
        Glide.with(this.context).load(item.getLogo()).apply(RequestOptions.circleCropTransform().placeholder((int) R.drawable.app_logo).error((int) R.drawable.app_logo)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.logo);
        holder.name.setText(item.getExamCategory());
        holder.cardView.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, item, 4));
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }
}
