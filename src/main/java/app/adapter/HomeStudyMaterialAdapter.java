/*
 * Shows PDF note categories as rows inflated from horizontal_home_study_material_item and bound
 * through VideoItemBinding. Each row shows its category name. The thumbnail card and the view
 * button both call openCategory, which starts PDFDynamicCategoryActivity and puts the category in
 * the "category" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VideoItemBinding;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class HomeStudyMaterialAdapter extends RecyclerView.Adapter {

    public List<PDFNotesDynamicDataModel> items;
    public MainActivity activity;

    public HomeStudyMaterialAdapter(List<PDFNotesDynamicDataModel> items, MainActivity activity){
        this.items = items;
        this.activity = activity;
    }

    public final class HomeStudyViewHolder extends RecyclerView.ViewHolder {
        public VideoItemBinding binding;

        public HomeStudyViewHolder(VideoItemBinding binding) {
            // The binding's container becomes the item view, so it must be a CardView or this cast
            // throws ClassCastException.
            super((CardView)binding.container);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HomeStudyMaterialAdapter.HomeStudyViewHolder(VideoItemBinding.bind(inflater.inflate(R.layout.horizontal_home_study_material_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final HomeStudyViewHolder holder = (HomeStudyViewHolder) viewHolder;
        // Both click listeners capture this item and are rebound on every bind, so a recycled row
        // opens the category it now shows. Marking the text selected is what TextView needs for
        // marquee scrolling, if the layout uses it.
        final PDFNotesDynamicDataModel item = this.items.get(position);
        ((TextView) holder.binding.button).setText(item.getCategory());
        ((TextView) holder.binding.button).setSelected(true);

        ((CardView) holder.binding.thumbnail).setOnClickListener(v -> openCategory(item));

        ((Button) holder.binding.viewButton).setOnClickListener(v -> openCategory(item));
    }

    /**
     * Only the category string travels in the Intent. The MainActivity held by the adapter is used
     * as the launch context.
     */
    public final void openCategory(PDFNotesDynamicDataModel item){
        Intent intent = new Intent(this.activity, PDFDynamicCategoryActivity.class);
        intent.putExtra("category", item.getCategory());
        this.activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
