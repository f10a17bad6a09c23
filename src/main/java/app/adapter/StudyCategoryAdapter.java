/*
 * Lists study-material categories for MainActivity as horizontal cards, one per list entry and in
 * list order. Each card shows the category name. Each card gets two tap listeners, one on the card
 * and one on its view button, each built with this adapter, the category and its own action code.
 * openCategory starts PDFDynamicCategoryActivity with the category name as the "category" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VideoItemBinding;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StudyCategoryAdapter extends RecyclerView.Adapter {

    public final MainActivity activity;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it directly, so
     * changes made elsewhere show up only after a notify call on the adapter.
     */
    public final List<StudyMaterialUniqueCategoryData> categories;

    public StudyCategoryAdapter(List<StudyMaterialUniqueCategoryData> categories, MainActivity activity) {
        super();
        // Throws at construction if either argument is null, naming it as "list" or "activity".
        Intrinsics.checkNotNullParameter(categories, "list");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every row uses the same layout, so viewType is ignored. The view is inflated without
        // attaching it, because RecyclerView attaches the holder's view itself.
        return new CategoryViewHolder(androidx.appcompat.widget.a_2.e(viewGroup, R.layout.horizontal_home_study_material_item, viewGroup, false, "from(parent.context)\n   \u2026rial_item, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        StudyMaterialUniqueCategoryData studyMaterialUniqueCategoryData = categories.get(i);
        ((TextView) categoryViewHolder.binding.button).setText(studyMaterialUniqueCategoryData.getCategory());
        ((TextView) categoryViewHolder.binding.button).setSelected(true);
        ((CardView) categoryViewHolder.binding.thumbnail).setOnClickListener(new ClickDispatcher(this, studyMaterialUniqueCategoryData, 5));
        ((Button)categoryViewHolder.binding.viewButton).setOnClickListener(new CategoryButtonClickListener(this, studyMaterialUniqueCategoryData, 4));
    }

    public final void openCategory(StudyMaterialUniqueCategoryData studyMaterialUniqueCategoryData) {
        // Only the category name travels in the intent; the target activity gets nothing else from
        // this adapter.
        Intent intent = new Intent(activity, PDFDynamicCategoryActivity.class);
        intent.putExtra("category", studyMaterialUniqueCategoryData.getCategory());
        activity.startActivity(intent);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final VideoItemBinding binding;

        public CategoryViewHolder(View view) {
            super(view);
            this.binding = VideoItemBinding.bind(view);
        }
    }
}
