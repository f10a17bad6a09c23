/*
 * Shows featured discount coupons as cards. Each card shows the discount, the coupon code and the
 * expiry date. Tapping a card's inner layout creates a DialogClickListener with this adapter and
 * that coupon's model. Item views are created from one layout, and the holder fails fast if a
 * required child view is missing.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogClickListener;
import app.ui.binding.ItemCardBinding;
import app.ui.callback.OfferClickListener;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class OfferAdapter extends RecyclerView.Adapter {
    public final OfferClickListener listener;
    /**
     * Held by reference and read by position in bind and getItemCount.
     */
    public final List<FeaturedDiscountDataModel> offers;

    public OfferAdapter(OfferClickListener offerClickListener, List<FeaturedDiscountDataModel> list) {
        this.listener = offerClickListener;
        this.offers = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) viewHolder;
        FeaturedDiscountDataModel featuredDiscountDataModel = this.offers.get(position);
        // A percent discount is shown only when percentOff is non-empty and not "0", for example
        // "Flat 10% off". Otherwise the flat amount is shown with the rupee sign, for example "₹
        // 50 off". The expiry line goes through AppUtils.formatDate.
        ItemCardBinding itemCardBinding = offerViewHolder.binding;
        ((TextView) itemCardBinding.footerView).setText((AppUtils.isEmpty(featuredDiscountDataModel.getPercentOff()) || "0".equals(featuredDiscountDataModel.getPercentOff())) ? new StringBuilder("\u20b9 ").append(featuredDiscountDataModel.getFlatPrice()).append(" off").toString() : new StringBuilder("Flat ").append(featuredDiscountDataModel.getPercentOff()).append("% off").toString());
        ((TextView) itemCardBinding.contentView).setText(featuredDiscountDataModel.getCouponCode());
        ((TextView) itemCardBinding.progressView).setText(new StringBuilder("Expires on : ").append(AppUtils.formatDate(featuredDiscountDataModel.getExpiryDate())).toString());
        ((RelativeLayout) itemCardBinding.badgeView).setOnClickListener(new DialogClickListener(this, featuredDiscountDataModel, 11));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offer_item_layout, viewGroup, false);
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new OfferViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.offers.size();
    }

    public final class OfferViewHolder extends RecyclerView.ViewHolder {
        public final ItemCardBinding binding;

        public OfferViewHolder(View view) {
            super(view);
            // Each child is looked up in turn, and id tracks the current lookup so the exception
            // names the first missing view.
            int id = R.id.coupon;
            TextView textView = (TextView) ViewFinder.findView(view, R.id.coupon);
            if (textView != null) {
                id = R.id.ends_on;
                TextView textView2 = (TextView) ViewFinder.findView(view, R.id.ends_on);
                if (textView2 != null) {
                    id = R.id.layout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(view, R.id.layout);
                    if (relativeLayout != null) {
                        id = R.id.offer_type;
                        TextView textView3 = (TextView) ViewFinder.findView(view, R.id.offer_type);
                        if (textView3 != null) {
                            // The trailing 8 is passed to the binding unchanged.
                            this.binding = new ItemCardBinding((CardView) view, textView, textView2, relativeLayout, textView3, 8);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
