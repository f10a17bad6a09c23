/*
 * Supplies the cards of a testimonial slider built on CardSliderAdapter. setTestimonials replaces
 * the list and redraws it. Each card is inflated from the testimonial item layout, and its child
 * views are looked up once into an ItemViewHolder binding. onBindItem then fills that binding with
 * the photo, name, text and rating of the entry at its position and attaches a click handler.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import b4.b_2;
import com.github.islamkhsh.CardSliderAdapter;
import app.ui.binding.ItemViewHolder;
import com.tornevo.core.model.TestimonialsDataModel;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.starwebindia.shubhamclassesapp.R;
import kotlin.jvm.internal.TypeIntrinsics;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class TestimonialsAdapter2 extends CardSliderAdapter {
    /**
     * Starts empty, so the slider shows no cards until setTestimonials is called.
     */
    public List<TestimonialsDataModel> testimonials = new ArrayList<>();

    public final class TestimonialViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewHolder binding;

        /**
         * The required children are looked up in a fixed order, and the first one not found ends
         * the chain with an exception that names it. A layout without, say, the rating bar
         * therefore fails when its card is created, not when it is bound.
         */
        public TestimonialViewHolder(View itemView) {
            super(itemView);
            // Tracks the view that is looked up, so a missing one can be reported by name
            int missingId = com.razorpay.R.id.image;
            CircularImageView avatar = (CircularImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
            if (avatar != null) {
                missingId = R.id.lower_quote;
                ImageView lowerQuote = (ImageView) ViewFinder.findChildViewById(itemView, R.id.lower_quote);
                if (lowerQuote != null) {
                    missingId = R.id.name;
                    TextView nameView = (TextView) ViewFinder.findChildViewById(itemView, R.id.name);
                    if (nameView != null) {
                        missingId = R.id.rating;
                        RatingBar ratingBar = (RatingBar) ViewFinder.findChildViewById(itemView, R.id.rating);
                        if (ratingBar != null) {
                            missingId = R.id.testimonial;
                            TextView testimonialView = (TextView) ViewFinder.findChildViewById(itemView, R.id.testimonial);
                            if (testimonialView != null) {
                                missingId = R.id.top_layout;
                                RelativeLayout topLayout = (RelativeLayout) ViewFinder.findChildViewById(itemView, R.id.top_layout);
                                if (topLayout != null) {
                                    missingId = R.id.upper_quote;
                                    ImageView upperQuote = (ImageView) ViewFinder.findChildViewById(itemView, R.id.upper_quote);
                                    if (upperQuote != null) {
                                        // The binding is built only after all seven lookups
                                        // succeed, with the root view cast to CardView.
                                        this.binding = new ItemViewHolder((CardView) itemView, avatar, lowerQuote, nameView,
                                                ratingBar, testimonialView, topLayout, upperQuote, 6);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId holds the last id tried, which is the one that came back null; for
            // example, it is R.id.name when the name TextView is absent.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final int getItemCount() {
        return this.testimonials.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b_2.i(parent, "parent");
        return new TestimonialViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.testimonial_item_layout, parent, false, "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int position) {
        TestimonialViewHolder testimonialViewHolder = (TestimonialViewHolder) holder;
        TestimonialsDataModel testimonial = this.testimonials.get(position);
        ItemViewHolder binding = testimonialViewHolder.binding;
        // An entry with no image loads the bundled default user drawable, so a recycled avatar is
        // always given a new image.
        if (AppUtils.isNullOrEmpty(testimonial.getImage())) {
            Glide.with(binding.getCardView().getContext()).load(R.drawable.ic_default_user).into((CircularImageView) binding.avatar);
        } else {
            Glide.with(binding.getCardView().getContext()).load(testimonial.getImage()).into((CircularImageView) binding.avatar);
        }
        binding.titleView.setText(testimonial.getName());
        ((TextView) binding.subtitleView).setText(testimonial.getTestimonial());
        ((RatingBar) binding.ratingView).setRating(Float.parseFloat(testimonial.getRating()));
        // A new listener is attached on each bind, so a recycled card always acts on the
        // testimonial it now shows.
        binding.getCardView().setOnClickListener(new ClickDispatcher(binding, testimonial, 8));
    }

    public final void setTestimonials(List<TestimonialsDataModel> testimonials) {
        b_2.i(testimonials, "testimonials");
        // The result of asMutableList becomes the adapter's list, and the whole list is redrawn
        // afterwards.
        this.testimonials = TypeIntrinsics.asMutableList(testimonials);
        notifyDataSetChanged();
    }
}
