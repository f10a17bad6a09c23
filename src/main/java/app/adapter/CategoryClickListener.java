/*
 * Handles a tap on a preference category row: paints the row's root with the selected background,
 * then, if the PreferenceCategoryActivity had another row selected, redraws that row and stores
 * the adapter's items and this position on the activity.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.starwebindia.shubhamclassesapp.R;

public final class CategoryClickListener implements View.OnClickListener {
    public final PreferenceCategoryAdapter adapter;
    public final PreferenceCategoryAdapter.PreferenceCategoryViewHolder holder;
    /**
     * Adapter position captured when the listener is made; it is compared with and written to the
     * activity's selectedPosition.
     */
    public final int position;

    public CategoryClickListener(PreferenceCategoryAdapter adapter, PreferenceCategoryAdapter.PreferenceCategoryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selectedIndex = this.adapter.selectedPosition;
        if (selectedIndex == -1) {
            this.adapter.notifyItemChanged(selectedIndex);
        }
        this.holder.binding.getRelativeRoot().setBackground(this.adapter.activity.getResources().getDrawable(R.drawable.preference_category_selected));
        // Refresh the previously selected row and store the new selection in the activity.
        int previousPosition = this.adapter.activity.selectedPosition;
        // Clicking the row that is already selected skips the refresh and leaves the stored
        // selection unchanged.
        if (previousPosition != this.position) {
            this.adapter.notifyItemChanged(previousPosition);
            PreferenceCategoryActivity activity = this.adapter.activity;
            activity.selectedData = this.adapter.items;
            activity.selectedPosition = this.position;
        }
    }
}
