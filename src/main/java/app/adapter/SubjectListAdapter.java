/*
 * Lists subject names from a string list as rows inflated from element_note_categorized. Row
 * colours alternate. Each row's container click goes to a ClickDispatcher2 that holds this
 * adapter, the bound position and the code 5.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutTestimonialsBinding;
import app.listeners.ClickDispatcher2;
import app.ui.callback.SubjectListener;
import com.starwebindia.shubhamclassesapp.R;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class SubjectListAdapter extends RecyclerView.Adapter {

    public final List<String> items;
    public final SubjectListener listener;

    public SubjectListAdapter(
        final List<String> items,
        final SubjectListener listener
    ) {
        super();
        this.items = items;
        this.listener = listener;
    }

    public final class NoteCategoryViewHolder extends RecyclerView.ViewHolder {
        public final LayoutTestimonialsBinding binding;

        public NoteCategoryViewHolder(final View view) {
            super(view);
            this.binding = LayoutTestimonialsBinding.bind(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.element_note_categorized, parent, false);
        return new NoteCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Colour follows position, not content: positions 0, 1 and 2 show white,
        // background_list_grey and white. The dispatcher stores the position as an int at bind
        // time, so it stays correct only while the list is unchanged or the row is rebound.
        LayoutTestimonialsBinding binding = ((NoteCategoryViewHolder) holder).binding;
        ((TextView) binding.title).setText(this.items.get(position));
        // Alternate row colours
        ((LinearLayout) binding.container).setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), (position % 2 == 0) ? R.color.white : R.color.background_list_grey));

        ((LinearLayout) binding.container).setOnClickListener(new ClickDispatcher2(this, position, 5));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
