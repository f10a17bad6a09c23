/*
 * Shows course categories as cards in a RecyclerView. onCreateViewHolder inflates the card layout
 * and wraps it in a CategoryViewHolder, which resolves the card's child views into a
 * PromoCardBinding once per holder. onBindViewHolder then fills that binding from the item at the
 * given position and attaches click listeners. The category list and the activity are kept from
 * construction, and the item count reads the list's size on every call.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher3;
import app.listeners.DialogClickListener;
import app.ui.binding.PromoCardBinding;
import app.ui2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.model.CourseCategoryItem;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

import app.util.ViewFinder;

public final class CourseCategoryAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final List<CourseCategoryItem> categories;

    public CourseCategoryAdapter(List<? extends CourseCategoryItem> categories, Activity activity) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The unchecked cast only narrows the wildcard type; the caller's list reference itself is
        // stored, so the adapter sees the same list the caller passed in.
        this.categories = (List<CourseCategoryItem>) categories;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        CourseCategoryItem item = (CourseCategoryItem) this.categories.get(position);
        PromoCardBinding promoCardBinding = categoryViewHolder.binding;

        promoCardBinding.labelText.setText(item.getExamCategory());
        // A selected TextView is what lets a marquee ellipsize setting, if the layout uses one,
        // scroll a long category name.
        promoCardBinding.labelText.setSelected(true);
        AppUtils.loadImage(this.activity, promoCardBinding.iconImage, item.getLogo());
        // Holders are recycled, so both listeners are rebuilt on every bind; this keeps the action
        // button's listener holding the item for the current position rather than an earlier one.
        promoCardBinding.rightCard.setOnClickListener(new ClickDispatcher3(promoCardBinding, 12));
        promoCardBinding.actionButton.setOnClickListener(new DialogClickListener(this, item, 19));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; the parent is only used
        // to resolve layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_home_course_category_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…gory_item, parent, false)");
        return new CategoryViewHolder(view);
    }


    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final PromoCardBinding binding;

        public CategoryViewHolder(View v) {
            super(v);
            // The root card fills both of the first two slots of the binding.
            CardView cardView = (CardView) v;
            // Looks up each child view and fails on the first one that is missing
            int id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(v, R.id.thumbnail);
            if (thumbnail != null) {
                id = com.razorpay.R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(v, com.razorpay.R.id.title);
                if (title != null) {
                    id = R.id.viewButton;
                    Button viewButton = (Button) ViewFinder.findChildViewById(v, R.id.viewButton);
                    if (viewButton != null) {
                        this.binding = new PromoCardBinding(cardView, cardView, thumbnail, title, viewButton);
                        return;
                    }
                }
            }
            // id always holds the lookup that failed, so the message names it; if the title lookup
            // returns null, id is the title id at this point.
            String resourceName = v.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
