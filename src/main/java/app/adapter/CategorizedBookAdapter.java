/*
 * Lists book categories by name in a RecyclerView, reading straight from the list passed to the
 * constructor without a differ. getItemCount and each bind read that list directly. A click on a
 * card goes to an ItemClickListener built with this adapter and the row position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CategorizedBookDataModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import app.listeners.ItemClickListener;
import app.ui.callback.CategorizedBookListener;

public final class CategorizedBookAdapter extends RecyclerView.Adapter {
    public final List<CategorizedBookDataModel> categories;
    public final CategorizedBookListener listener;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after super(view) returns, so itemView is already set when
         * findViewById is called.
         */
        public CardView card = (CardView) itemView.findViewById(R.id.categorized_book_card);
        public TextView title = (TextView) itemView.findViewById(R.id.categorized_book_title);

        public CategoryViewHolder(View view) {
            super(view);
            ImageView logo = (ImageView) itemView.findViewById(R.id.categorized_book_logo);
        }
    }

    public CategorizedBookAdapter(List<CategorizedBookDataModel> list, CategorizedBookListener categorizedBookListener) {
        this.categories = list;
        this.listener = categorizedBookListener;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        categoryViewHolder.title.setText(this.categories.get(position).getCategory());
        // The position is captured at bind time, so if rows move without a rebind, the listener
        // keeps the old index.
        categoryViewHolder.card.setOnClickListener(new ItemClickListener(this, position, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(android.support.v4.media.a_2.c(viewGroup, R.layout.category_book_item, viewGroup, false));
    }
}
