/*
 * Shows study passes from a GridModel list as cards with a name and an image loaded by Glide, and
 * sends card taps to a GridItemClickListener built with this adapter and the item. The view holder
 * binds the card layout once and fails at creation if a required child view is missing.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutTestimonialsBinding;
import com.tornevo.core.model.GridModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;
import app.util.ViewFinder;

import java.util.List;

public final class StudyPassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final GridItemListener holderListener;
    public final List<GridModel> passes;

    /**
     * Callback that takes a position; an instance is held in holderListener.
     */
    public interface GridItemListener {
        void onGridItemSelected(final int position);
    }

    public StudyPassAdapter(GridItemListener item, List<? extends GridModel> studyPackItems) {
        this.holderListener = item;
        // Unchecked cast: the list is shared, not copied, and this class only reads it, so its
        // elements are always GridModel subtypes.
        this.passes = (List<GridModel>) studyPackItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        return new StudyPassViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.study_pass_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        StudyPassViewHolder studyPassViewHolder = (StudyPassViewHolder) holder;
        GridModel item = passes.get(pos);
        LayoutTestimonialsBinding b = studyPassViewHolder.binding;
        ((TextView) b.textView).setText(item.getName());
        // Passing the card view to Glide.with scopes the image request to that view's lifecycle.
        Glide.with((CardView) b.containerView).load(item.getImage()).into((ImageView) b.iconView);
        ((CardView) b.containerView).setOnClickListener(new GridItemClickListener(this, item, 7));
    }

    @Override
    public int getItemCount() {
        return passes.size();
    }

    public final class StudyPassViewHolder extends RecyclerView.ViewHolder {
        public final LayoutTestimonialsBinding binding;

        public StudyPassViewHolder(View view) {
            super(view);
            // The id of the last looked-up view is reported if it is missing
            int id = com.razorpay.R.id.icon;
            // The text is looked up only if the icon exists, so id names whichever view is missing
            // first; when both are found, the card becomes the binding root and the constructor
            // returns.
            ImageView icon = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.icon);
            if (icon != null) {
                id = com.razorpay.R.id.text;
                TextView text = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.text);
                if (text != null) {
                    binding = new LayoutTestimonialsBinding((CardView) view, icon, text, 7);
                    return;
                }
            }
            // Reached only after a failed lookup; holder creation then throws with the missing
            // view's resource name.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
