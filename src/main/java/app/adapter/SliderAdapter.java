/*
 * Feeds a card slider with one image card per SliderModel. SliderViewHolder checks each created
 * card for its image view. onBindItem loads the slide's image into that view and sets a click
 * handler built from the model and the binding.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.b_2;
import com.tornevo.core.model.SliderModel;
import com.starwebindia.shubhamclassesapp.R;
import app.ui.binding.SliderItemBinding;
import com.github.islamkhsh.CardSliderAdapter;
import app.ui2.AppUtils;
import androidx.viewbinding.ViewBindings;

import java.util.List;

/**
 * Slides are shown through CardSliderAdapter, which calls onBindItem.
 */
public final class SliderAdapter extends CardSliderAdapter {
    /**
     * Kept by reference, so getItemCount always reads the list's current size.
     */
    public List<? extends SliderModel> slides;

    public SliderAdapter(List<? extends SliderModel> sliderList) {
        super();
        this.slides = sliderList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SliderViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.card_type_slider_item_layout, parent, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        SliderViewHolder viewHolder = (SliderViewHolder) holder;
        SliderModel model = (SliderModel) slides.get(position);
        SliderItemBinding binding = viewHolder.binding;
        // The image is loaded with the card's own context.
        AppUtils.loadImage(binding.getRoot().getContext(), (ImageView) binding.slideImage, model.getImage());
        // Each bind replaces the root's click listener, so the listener refers to the slide now
        // shown.
        binding.getRoot().setOnClickListener(new b_2(model, binding, 2));
    }

    @Override
    public int getItemCount() {
        return this.slides.size();
    }

    public final class SliderViewHolder extends RecyclerView.ViewHolder {
        public final SliderItemBinding binding;

        public SliderViewHolder(View view) {
            super(view);

            // A card without image_view throws NullPointerException naming that id, and a root
            // other than CardView fails the cast below.
            int id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view);
            if (imageView == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            CardView cardView = (CardView) view;
            this.binding = new SliderItemBinding(cardView, imageView, 1);
        }
    }
}
