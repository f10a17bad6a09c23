/*
 * Shows approved testimonials with an avatar, name, text and rating, taking items from an
 * AsyncListDiffer instead of a plain list. The differ compares lists with a
 * TestimonialsDiffCallback produced by a lazy holder and dispatches its updates to this adapter,
 * so item count and binding both read differ.getCurrentList(). The holder builds its binding by
 * hand and throws with the name of the first missing child view.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemViewHolder;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.tornevo.core.model.TestimonialsDataModel;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.starwebindia.shubhamclassesapp.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TestimonialsAdapter extends RecyclerView.Adapter {

    /**
     * Must stay declared above differ: instance fields initialize in text order, and differ's
     * initializer calls factoryHolder.getValue(), which would hit a null field if the order were
     * swapped. The lazy value is therefore created during construction.
     */
    public final Lazy factoryHolder = (Lazy) LazyKt.lazy(TestimonialsViewModelFactory.INSTANCE);
    public final AsyncListDiffer<TestimonialsDataModel> differ = new AsyncListDiffer<>(this, (TestimonialsDiffCallback) this.factoryHolder.getValue());

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.approved_testimonial_item_layout, parent, false);
        return new TestimonialViewHolder(inflate);
    }

    public int getItemCount() {
        // Counts the differ's current list, the same list onBindViewHolder indexes.
        return this.differ.getCurrentList().size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestimonialViewHolder viewHolder = (TestimonialViewHolder) holder;
        TestimonialsDataModel currentItem = (TestimonialsDataModel) this.differ.getCurrentList().get(position);
        ItemViewHolder binding = viewHolder.binding;
        // An empty or missing image URL falls back to the bundled default user drawable, so a
        // recycled avatar does not keep the previous person's picture.
        if (!AppUtils.isNullOrEmpty(currentItem.getImage())) {
            Glide.with(binding.getRootLayout().getContext()).load(currentItem.getImage()).into((CircularImageView) binding.avatar);
        } else {
            Glide.with(binding.getRootLayout().getContext()).load(Integer.valueOf(R.drawable.ic_default_user)).into((CircularImageView) binding.avatar);
        }
        ((binding.titleView)).setText(currentItem.getName());
        ((TextView) (binding.subtitleView)).setText(currentItem.getTestimonial());
        ((RatingBar) (binding.ratingView)).setRating(Float.parseFloat(currentItem.getRating()));
    }

    public final class TestimonialViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewHolder binding;

        public TestimonialViewHolder(android.view.View view) {
            super(view);
            // i holds the id currently being checked, so the exception below reports the first
            // child not found; the avatar is looked up by an id from the com.razorpay resources.
            int i = com.razorpay.R.id.image;
            CircularImageView avatar = (CircularImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
            if (avatar != null) {
                i = R.id.lower_quote;
                ImageView lowerQuote = (ImageView) ViewFinder.findChildViewById(view, R.id.lower_quote);
                if (lowerQuote != null) {
                    i = R.id.name;
                    TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
                    if (name != null) {
                        i = R.id.rating;
                        RatingBar rating = (RatingBar) ViewFinder.findChildViewById(view, R.id.rating);
                        if (rating != null) {
                            i = R.id.testimonial;
                            TextView testimonial = (TextView) ViewFinder.findChildViewById(view, R.id.testimonial);
                            if (testimonial != null) {
                                i = R.id.top_layout;
                                RelativeLayout topLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.top_layout);
                                if (topLayout != null) {
                                    i = R.id.upper_quote;
                                    ImageView upperQuote = (ImageView) ViewFinder.findChildViewById(view, R.id.upper_quote);
                                    if (upperQuote != null) {
                                        // The root is cast to LinearLayout, so the layout's root
                                        // view must be one.
                                        this.binding = new ItemViewHolder((LinearLayout) view, avatar, lowerQuote, name, rating, testimonial, topLayout, upperQuote, 2);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a lookup returned null.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
