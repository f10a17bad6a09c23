/*
 * Lists course categories as cards showing a circle-cropped logo and the exam category name. The
 * data list and presenter are fixed in final fields by the constructor. Each bind loads the logo
 * with Glide, falling back to the app logo while loading or on failure. It then sets a
 * ClickDispatcher6 on the card, built from this adapter, the item and the code 6.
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

import com.tornevo.core.model.CourseCategoryItem;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.listeners.ClickDispatcher6;

public final class ExamCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Declares no methods; it only gives a type to the presenter passed to the constructor.
     */
    public interface ExamCategoryListener {
    }

    public final List<CourseCategoryItem> dataList;
    public final ExamCategoryListener presenter;

    public ExamCategoryAdapter(List<CourseCategoryItem> dataList, ExamCategoryListener presenter) {
        this.dataList = dataList;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent's context, since this adapter keeps no Context of its own.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.element_exam_categories, viewGroup, false);
        return new ExamCategoryHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExamCategoryHolder holder = (ExamCategoryHolder) viewHolder;
        CourseCategoryItem course = dataList.get(position);

        // The context is taken from the bound row on each bind, which is how Glide gets one here.
        Context context = holder.itemView.getContext();
        Glide.with(context)
                .load(course.getLogo())
                .apply(((RequestOptions) ((RequestOptions) RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.app_logo))
                        .error(R.drawable.app_logo)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.logo);

        holder.nameText.setText(course.getExamCategory());
        holder.card.setOnClickListener(new ClickDispatcher6(this, course, 6));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; it looks up the same three view ids as
     * AllTopicHolder, but inside element_exam_categories.
     */
    public static final class ExamCategoryHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final TextView nameText;
        public final ImageView logo;

        public ExamCategoryHolder(View itemView) {
            super(itemView);
            this.card = (CardView) itemView.findViewById(R.id.topicrowcard);
            this.nameText = (TextView) itemView.findViewById(R.id.textviewtopic);
            this.logo = (ImageView) itemView.findViewById(R.id.logo);
        }
    }
}
