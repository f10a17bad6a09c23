/*
 * Shows social help entries as cards with an icon and a formatted label. The entries are held in
 * an AsyncListDiffer, which computes list changes off the main thread and tells this adapter which
 * rows changed. The item count and every bind read the differ's current list. Each card's tap goes
 * to ActionClickListener4, given the entry, the card's binding, this adapter and kind 18.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener4;
import app.ui2.AppUtils;
import app.ui.binding.CardSliderBinding;
import com.tornevo.core.model.SocialHelpModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.util.ViewFinder;

public final class SocialHelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declared before differ because field initializers run in order and differ's initializer
     * calls getValue on this Lazy. Reversing the order would throw a NullPointerException during
     * construction.
     */
    public final Lazy<SocialHelpDiffCallback> viewModelLazy = LazyKt.lazy(() -> new SocialHelpDiffCallback());

    public final AsyncListDiffer<SocialHelpModel> differ = new AsyncListDiffer<>(this, this.viewModelLazy.getValue());

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int p) {
        
        SocialHelpViewHolder viewHolder = (SocialHelpViewHolder)holder;
        
        SocialHelpModel socialHelp = this.differ.getCurrentList().get(p);
        
        CardSliderBinding binding = viewHolder.binding;
        
        // The icon is loaded with Glide using the card's context. The entry's type is turned into
        // text with toString before AppUtils formats it for the label.
        Glide.with(((CardView) binding.root).getContext()).load(socialHelp.getIcon()).into((ImageView) binding.image);
        ((TextView) binding.label).setText(AppUtils.formatLabel(socialHelp.getType().toString()));
        ((CardView) binding.root).setOnClickListener(new ActionClickListener4(socialHelp, binding, this, 18));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup pm, int type) {
        View itemView = LayoutInflater.from(pm.getContext()).inflate(R.layout.social_help_item_layout, pm, false);
        
        return new SocialHelpAdapter.SocialHelpViewHolder(itemView);
    }

    public final class SocialHelpViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final CardSliderBinding binding;

        /**
         * Checks for the icon child first and then the text child. id always holds the ID being
         * sought, so the exception names whichever child is missing first; for example, when only
         * the icon exists, it names the text ID.
         */
        public SocialHelpViewHolder(@NonNull View itemView) {
            super(itemView);

            int id = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.icon);
            if (icon != null) {
                id = com.razorpay.R.id.text;
                TextView text = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.text);
                if (text != null) {
                    this.binding = new CardSliderBinding((CardView) itemView, icon, text, 7);
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
