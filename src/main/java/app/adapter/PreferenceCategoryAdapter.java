/*
 * Lists preference categories as selectable cards and keeps one choice in step with
 * PreferenceCategoryActivity. Selection lives in three places: the adapter's selectedPosition, the
 * activity's selectedPosition, and selectedId, which names a category to preselect. Binding draws
 * each card's background from these and preselects the first row whose id matches selectedId while
 * selectedPosition is still -1, copying the list and position into the activity. A click toggles
 * or moves the selection in both the adapter and the activity, then rebinds every row with
 * notifyDataSetChanged.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PopUpDialogBinding;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.model.AppCategoryDataModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class PreferenceCategoryAdapter extends RecyclerView.Adapter {

    public PreferenceCategoryActivity activity;
    public List<AppCategoryDataModel> items;

    /**
     * Category id to preselect; null or "-1" means none. Selecting a different row by click
     * overwrites it with that row's id.
     */
    public String selectedId;
    /**
     * -1 means nothing chosen through this adapter yet, a row index means that row is selected,
     * and -2 is set during binding once the activity has moved away from that row.
     */
    public int selectedPosition = -1;

    public PreferenceCategoryAdapter(List<AppCategoryDataModel> items, PreferenceCategoryActivity activity, String selectedId) {
        this.items = items;
        this.activity =activity;
        this.selectedId = selectedId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card's child views are looked up one by one; i tracks the id being checked, so the
        // exception names the first one missing.
        android.view.View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preference_category, null, false);
        int i = R.id.categoryDescription;
        TextView categoryDescription = (TextView) ViewFinder.findChildViewById(rootView, R.id.categoryDescription);
        if (categoryDescription != null) {
            i = R.id.categoryImage;
            ImageView categoryImage = (ImageView) ViewFinder.findChildViewById(rootView, R.id.categoryImage);
            if (categoryImage != null) {
                i = R.id.categoryMain;
                RelativeLayout categoryMain = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.categoryMain);
                if (categoryMain != null) {
                    i = R.id.categoryName;
                    TextView categoryName = (TextView) ViewFinder.findChildViewById(rootView, R.id.categoryName);
                    if (categoryName != null) {
                        PopUpDialogBinding binding = new PopUpDialogBinding((CardView) rootView, categoryDescription, categoryImage, categoryMain, categoryName);
                        return new PreferenceCategoryViewHolder(binding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PreferenceCategoryViewHolder viewHolder1 = ((PreferenceCategoryViewHolder) viewHolder);
        AppCategoryDataModel item = items.get(position);

        // A row bound at selectedPosition that the activity no longer holds selected is drawn
        // unselected and selectedPosition becomes -2. The
        // preselect below then stops matching because it needs -1.
        if (selectedPosition == position && activity.selectedPosition != position) { // if selected unselect
            selectedPosition = -2;
            viewHolder1.binding.getRelativeRoot().setBackground(activity.getResources().getDrawable(R.drawable.preference_category_unselected));
        } else if (activity.selectedPosition == -1) { // primary
            // With no activity selection the row is drawn unselected, though the preselect step
            // below may still mark it.
            viewHolder1.binding.getRelativeRoot().setBackground(activity.getResources().getDrawable(R.drawable.preference_category_unselected));
        } else if (activity.selectedPosition == position) {
            viewHolder1.binding.getRelativeRoot().setBackground(activity.getResources().getDrawable(R.drawable.preference_category_selected));
        } else {
            viewHolder1.binding.getRelativeRoot().setBackground(activity.getResources().getDrawable(R.drawable.preference_category_unselected));
        }

        // Empty branch: with no preselect id, the highlight depends only on the checks above.
        if (selectedId == null || selectedId.equals("-1")) {

        } else {
            // Only the first matching row bound while selectedPosition is -1 is preselected;
            // setting selectedPosition here stops later binds from matching again.
            if (item.getId().equals(selectedId) && selectedPosition == -1) { // primary select
                selectedPosition = position;
                // Hands the activity this adapter's list and the chosen index, so its selection
                // equals the adapter's.
                activity.items = items;
                activity.selectedPosition = selectedPosition;
                viewHolder1.binding.getRelativeRoot().setBackground(activity.getResources().getDrawable(R.drawable.preference_category_selected));
            }
        }

        ((TextView)viewHolder1.binding.extra).setText(item.getName().trim());
        // The description collapses with GONE when empty and is made visible again when a recycled
        // view gets a non-empty one.
        if (!AppUtils.isNullOrEmpty(item.getDescription())) {
            ((TextView)viewHolder1.binding.title).setVisibility(android.view.View.VISIBLE);
            ((TextView)viewHolder1.binding.title).setText(item.getDescription().trim());
        }
        else
            ((TextView)viewHolder1.binding.title).setVisibility(android.view.View.GONE);

        AppUtils.loadImage(activity,(ImageView)viewHolder1.binding.image,item.getImage());
        ((RelativeLayout)viewHolder1.binding.root).setOnClickListener(new CategoryClickListener(this,viewHolder1,position));
    }


    /**
     * Captures the row's holder and position at bind time; adapter is always the enclosing
     * instance, so selectedId and items below belong to that same adapter.
     */
    private final class CategoryClickListener implements android.view.View.OnClickListener {

        private PreferenceCategoryAdapter adapter;
        private PreferenceCategoryViewHolder viewHolder1;
        private int position;

        public CategoryClickListener(PreferenceCategoryAdapter adapter,PreferenceCategoryViewHolder viewHolder,int position) {
            this.adapter = adapter;
            this.viewHolder1 = viewHolder;
            this.position = position;
        }

        public void onClick(android.view.View view) {
            // Tapping the row this adapter holds selected clears its selection to -1 and toggles
            // the activity's: if the activity also had this row it becomes -1, otherwise it
            // becomes this row.
            if (adapter.selectedPosition == position) { // if selected unselect
                adapter.selectedPosition = -1;
                adapter. activity.selectedPosition = adapter.activity.selectedPosition == position ? -1 : position;
                viewHolder1.binding.getRelativeRoot().setBackground(adapter.activity.getResources().getDrawable(R.drawable.preference_category_unselected));
            } else { // if not selected
                // Example: row 2 selected, tap row 4: both positions become 4 and selectedId
                // becomes row 4's id; on rebind row 2 fails every selected check and row 4 matches
                // activity.selectedPosition, so only row 4 is highlighted.
                adapter.activity.selectedPosition = position;
                adapter.selectedPosition = position;
                selectedId = items.get(position).getId();
                viewHolder1.binding.getRelativeRoot().setBackground(adapter.activity.getResources().getDrawable(R.drawable.preference_category_selected));
            }
            // Rebinding all rows is needed because the previously selected card may sit anywhere
            // in the list and must be redrawn unselected.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
            return items.size();
    }


    /**
     * Wraps a hand-built PopUpDialogBinding whose card view is the item root.
     */
    public final class PreferenceCategoryViewHolder extends RecyclerView.ViewHolder {
        public PopUpDialogBinding binding;

        public PreferenceCategoryViewHolder(PopUpDialogBinding  binding) {
            super(binding.getCardView());
            this.binding = binding;
        }


    }
}
