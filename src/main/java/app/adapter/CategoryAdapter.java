/*
 * Shows sub-categories as a list of cards. Each row displays the sub-category name and, when
 * tapped, hands the adapter, the row position and action code 5 to an IndexedClickListener. The
 * list passed to the constructor is the backing data, and it is read by index on every bind and
 * for the item count.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SubCategoryDataModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.callback.CategorizedBookListener;
import app.listeners.IndexedClickListener;

import java.util.List;

/**
 * Uses the raw adapter type, so onBindViewHolder must cast each holder to CategoryViewHolder. This
 * cast holds because onCreateViewHolder only ever makes that type.
 */
public final class CategoryAdapter extends RecyclerView.Adapter {

    public CategorizedBookListener listener;
    public List<SubCategoryDataModel> categories;

    public CategoryAdapter(List<SubCategoryDataModel> dataSet, CategorizedBookListener listener) {
        this.categories = dataSet;
        this.listener = listener;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.categorized_book_card);
            title = itemView.findViewById(R.id.categorized_book_title);
            ImageView logo = itemView.findViewById(R.id.categorized_book_logo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.support.v4.media.a_2.c(parent, R.layout.category_book_item, parent, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the list width and is as
        // tall as its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder cvh = (CategoryViewHolder)holder;

        SubCategoryDataModel cat = categories.get(position);
        cvh.title.setText(cat.getSubCategory());

        // The position is captured at bind time, so the listener keeps reporting it until the row
        // is bound again.
        cvh.card.setOnClickListener(new IndexedClickListener(this, position, 5));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
