/*
 * Holds the views of a list item: titles, price and discount texts, images and several layouts.
 * Two constructors build it from differently shaped layouts, one rooted at a RelativeLayout and
 * one at a CardView. They take the views in different orders and classes, so each field is typed
 * as a supertype that both constructors' arguments share.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListItemBinding {
    /**
     * ViewGroup so it can hold either the RelativeLayout root from the first constructor or the
     * CardView root from the second.
     */
    public final ViewGroup rootView;

    public final LinearLayout priceLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView mrpText;

    public final LinearLayout shareLayout;

    public final TextView discountText;

    /**
     * FrameLayout because both classes passed here, NestedScrollView and CardView, extend it.
     */
    public final FrameLayout cardImageContainer;

    public final ImageView thumbnailImage;

    /**
     * Holds a RelativeLayout from the first constructor or a LinearLayout from the second.
     */
    public final ViewGroup bannerContainer;

    public final TextView durationText;

    public final LinearLayout footerLayout;

    public final TextView ratingText;

    public final ImageView badgeImage;

    public final TextView categoryText;

    /**
     * Plain View fields accept unrelated classes: this one gets an ImageButton or a LinearLayout,
     * topDividerView a SwipeRefreshLayout or a TextView, and bottomDividerView a RecyclerView or a
     * View.
     */
    public final View dividerView;

    public final LinearLayout actionLayout;

    public final TextView actionText;

    public final View topDividerView;

    public final View bottomDividerView;

    /**
     * The two constructors differ in their first parameter's class, so a RelativeLayout root can
     * only match this one and a CardView root only the other.
     */
    public ListItemBinding(RelativeLayout rootView,
            LinearLayout priceLayout,
            TextView titleText,
            TextView subtitleText,
            TextView mrpText,
            LinearLayout shareLayout,
            TextView discountText,
            NestedScrollView cardImageContainer,
            ImageView thumbnailImage,
            RelativeLayout bannerContainer,
            TextView durationText,
            LinearLayout footerLayout,
            TextView ratingText,
            ImageView badgeImage,
            TextView categoryText,
            ImageButton dividerView,
            LinearLayout actionLayout,
            TextView actionText,
            SwipeRefreshLayout topDividerView,
            RecyclerView bottomDividerView) {
        this.rootView = rootView;
        this.priceLayout = priceLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mrpText = mrpText;
        this.shareLayout = shareLayout;
        this.discountText = discountText;
        this.cardImageContainer = cardImageContainer;
        this.thumbnailImage = thumbnailImage;
        this.bannerContainer = bannerContainer;
        this.durationText = durationText;
        this.footerLayout = footerLayout;
        this.ratingText = ratingText;
        this.badgeImage = badgeImage;
        this.categoryText = categoryText;
        this.dividerView = dividerView;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.topDividerView = topDividerView;
        this.bottomDividerView = bottomDividerView;
    }

    /**
     * Takes the same fields in another order, for example thumbnailImage fifth rather than ninth,
     * so arguments must follow this signature and not the first one's.
     */
    public ListItemBinding(CardView rootView, LinearLayout priceLayout,
            TextView titleText, TextView subtitleText, ImageView thumbnailImage,
            ImageView badgeImage, CardView cardImageContainer,
            TextView mrpText, TextView discountText, TextView durationText,
            TextView ratingText, LinearLayout shareLayout, LinearLayout footerLayout,
            LinearLayout actionLayout, View bottomDividerView, TextView categoryText,
            TextView actionText, LinearLayout bannerContainer, TextView topDividerView,
            LinearLayout dividerView) {
        this.rootView = rootView;
        this.priceLayout = priceLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.cardImageContainer = cardImageContainer;
        this.mrpText = mrpText;
        this.discountText = discountText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.shareLayout = shareLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.bottomDividerView = bottomDividerView;
        this.categoryText = categoryText;
        this.actionText = actionText;
        this.bannerContainer = bannerContainer;
        this.topDividerView = topDividerView;
        this.dividerView = dividerView;
    }
}
