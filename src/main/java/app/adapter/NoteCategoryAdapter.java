/*
 * Lists note categories as tappable rows with alternating white and grey backgrounds. The hosting
 * activity also serves as the NoteCategoryView listener. Each row's tap goes to a
 * DialogClickListener built with this adapter, the row's model and kind 28.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogClickListener;
import app.ui.callback.NoteCategoryView;
import app.ui.binding.LayoutTestimonialsBinding;
import com.tornevo.core.model.NoteCategoryModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class NoteCategoryAdapter extends RecyclerView.Adapter<NoteCategoryAdapter.NoteCategoryViewHolder> {

    public List<NoteCategoryModel> notes;
    public Activity activity;
    public NoteCategoryView listener;

    public NoteCategoryAdapter(Activity activity, List<NoteCategoryModel> notes) {
        this.notes = notes;
        this.activity = activity;
        // The activity must implement NoteCategoryView. Any other activity makes this cast throw a
        // ClassCastException when the adapter is constructed.
        this.listener = (NoteCategoryView) activity;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public NoteCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflates element_note_categorized and wraps it in LayoutTestimonialsBinding, whose root
        // becomes the holder's item view.
        return new NoteCategoryViewHolder(
                LayoutTestimonialsBinding.bind(inflater.inflate(R.layout.element_note_categorized, parent, false)));
    }

    @Override
    public void onBindViewHolder(NoteCategoryViewHolder holder, int p) {

        // Besides setting the label and click listener, the bind picks the row colour by position:
        // even rows are white and odd rows use background_list_grey, so position 5 is grey.
        NoteCategoryModel item = notes.get(p);

        ((TextView) holder.binding.label).setText(item.getCategory());

        ((LinearLayout) holder.binding.container).setOnClickListener(new DialogClickListener(this, item, 28));
        ((LinearLayout) holder.binding.container).setBackgroundColor(activity.getResources().getColor(p % 2 == 0 ? R.color.white : R.color.background_list_grey));
    }

public static final class NoteCategoryViewHolder extends RecyclerView.ViewHolder {

        public LayoutTestimonialsBinding binding;

        public NoteCategoryViewHolder(LayoutTestimonialsBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
