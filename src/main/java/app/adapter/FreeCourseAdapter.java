/*
 * Shows free courses as cards in a RecyclerView, each with a category chip, a logo, a name and a
 * view button. The holder looks up every required child once and wraps them in a CardGridBinding,
 * failing at once if any is missing. Binding then fills those views from the model and attaches
 * two listeners, one built from the binding and the item, the other from the binding and a mode
 * number.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher5;
import app.listeners.DialogClickListener;
import app.ui.binding.CardGridBinding;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.model.YoutubeClassExamListModel;
import com.google.android.material.chip.Chip;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FreeCourseAdapter extends RecyclerView.Adapter {
    public final List<YoutubeClassExamListModel> items;
    
    public FreeCourseAdapter(List<? extends YoutubeClassExamListModel> items) {
        // The unchecked cast only widens the element type for reading; the adapter never adds to
        // the list.
        this.items = (List<YoutubeClassExamListModel>) items;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View v = androidx.appcompat.widget.a_2.e(parent, R.layout.horizontal_home_free_courses_item, parent, false, "from(parent.context)\n   \u2026rses_item, parent, false)");
        
        return new FreeCourseViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FreeCourseViewHolder holder = (FreeCourseViewHolder) viewHolder;
        final YoutubeClassExamListModel item = items.get(position);
        final CardGridBinding binding = holder.binding;
        
        // The logo loads through the card's own context, so the adapter needs no Context field.
        AppUtils.loadImage(binding.getRootCardView().getContext(), (ImageView) binding.fourthView, item.getExam_logo());
        ((TextView) binding.fifthView).setText(item.getExam_name());
        
        ((CardView) binding.secondView).setOnClickListener(new DialogClickListener(binding, item, 20));
        
        ((Button) binding.sixthView).setOnClickListener(new ClickDispatcher5(binding, 8));
        
        ((Chip) binding.firstView).setText(AppUtils.formatCategory(item.getExam_category()));
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    public final class FreeCourseViewHolder extends RecyclerView.ViewHolder {
        public final CardGridBinding binding;
        
        public FreeCourseViewHolder(View view) {
            super(view);
            
            // Id of the view being looked up, reported if it is missing
            int missingId = R.id.category;
            // Each lookup first moves missingId ahead, so the exception names the first child that
            // is absent; the root itself must be a CardView.
            Chip chip = (Chip) ViewFinder.findView(view, R.id.category);
            if (chip != null) {
                CardView card = (CardView) view;
                missingId = R.id.price;
                TextView price = (TextView) ViewFinder.findView(view, R.id.price);
                if (price != null) {
                    missingId = R.id.thumbnail;
                    ImageView thumbnail = (ImageView) ViewFinder.findView(view, R.id.thumbnail);
                    if (thumbnail != null) {
                        missingId = com.razorpay.R.id.title;
                        TextView title = (TextView) ViewFinder.findView(view, com.razorpay.R.id.title);
                        if (title != null) {
                            missingId = R.id.viewButton;
                            Button button = (Button) ViewFinder.findView(view, R.id.viewButton);
                            if (button != null) {
                                this.binding = new CardGridBinding(card, chip, card, price, thumbnail, title, button, 2);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            // Reached only when some lookup returned null; the binding field is never set because
            // the constructor throws.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
