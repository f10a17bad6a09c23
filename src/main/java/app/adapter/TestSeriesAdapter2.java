/*
 * Shows test series as horizontal cards, one per entry of items. onCreateViewHolder inflates the
 * card, resolves its thumbnail, title and button, and wraps them in a PromoCardBinding.
 * onBindViewHolder loads the logo, sets the title and attaches separate click helpers to the card
 * and its button, each given the adapter and the item.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher4;
import app.listeners.DialogClickListener;
import app.ui.binding.PromoCardBinding;
import app.ui2.AppUtils;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.TestSeriesModel;
import com.starwebindia.shubhamclassesapp.R;

import app.util.ViewFinder;

import java.util.List;

public final class TestSeriesAdapter2 extends RecyclerView.Adapter<TestSeriesAdapter2.TestSeriesViewHolder> {
    
    public final List<TestSeriesModel> items;
    public final MainActivity activity;
    public final TestSeriesListener listener;
    
    
    /**
     * Declares no methods; the adapter only stores the instance in listener.
     */
    public interface TestSeriesListener {
    
    }
    
    public TestSeriesAdapter2(List<TestSeriesModel> items, MainActivity activity, TestSeriesListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }
    
    @Override
    public TestSeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_home_test_series_item, parent, false);
        CardView cardView = (CardView) view;
        // id always holds the ID about to be looked up, so when a lookup returns null the
        // exception names that view. The inflated root must be a CardView, or the cast above
        // throws.
        int id = R.id.thumbnail;
        ImageView thumbnail = (ImageView) ViewFinder.findView(view, R.id.thumbnail);
        if (thumbnail != null) {
            id = com.razorpay.R.id.title;
            TextView title = (TextView) ViewFinder.findView(view, com.razorpay.R.id.title);
            if (title != null) {
                id = R.id.viewButton;
                Button viewButton = (Button) ViewFinder.findView(view, R.id.viewButton);
                if (viewButton != null) {
                    // The card is passed as both of the first two binding arguments.
                    PromoCardBinding binding = new PromoCardBinding(cardView, cardView, thumbnail, title, viewButton);
                    return new TestSeriesViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
    
    @Override
    public void onBindViewHolder(TestSeriesViewHolder holder, int position) {
        TestSeriesModel item = items.get(position);
        
        // The activity serves as the context for loading the logo.
        AppUtils.loadImage(activity, holder.binding.iconImage, item.getLogo());
        
        holder.binding.labelText.setText(item.getTitle());
        // Selecting the title lets it scroll as a marquee when its layout sets marquee
        // ellipsizing; it does not affect clicks.
        holder.binding.labelText.setSelected(true);
        
        holder.binding.rightCard.setOnClickListener(new DialogClickListener(this, item, 21));
        holder.binding.actionButton.setOnClickListener(new ClickDispatcher4(this, item, 24));
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    public final class TestSeriesViewHolder extends RecyclerView.ViewHolder {
        public PromoCardBinding binding;
        public TestSeriesViewHolder(PromoCardBinding binding) {
            // RecyclerView treats the view passed here as the row, so leftCard has to be the
            // inflated card.
            super(binding.leftCard);
            this.binding = binding ;
        }
        
    }
}
