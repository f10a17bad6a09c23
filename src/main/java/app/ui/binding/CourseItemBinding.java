/*
 * Holds the views of a folder course card in final fields that the constructor fills once, for an
 * adapter to set text, price and actions on. There is no inflate or getRoot, so the caller finds
 * each view and passes it in; root is the card's top LinearLayout.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A folder level course card: image, title, tags, price with discount, and the view, free and
 * share actions.
 */
public final class CourseItemBinding {
    public final LinearLayout root;
    public final TextView discountPercentage;
    public final TextView discountPrice;
    public final Button free;
    public final ImageView image;
    public final ImageView newBatchTag;
    public final TextView price;
    public final LinearLayout priceLayout;
    public final LinearLayout shareLayout;
    public final RecyclerView tags;
    public final TextView title;
    public final Button view;

    /**
     * Arguments follow the field order; discountPercentage, discountPrice and price are all
     * TextViews, so swapping them still compiles.
     */
    public CourseItemBinding(LinearLayout root, TextView discountPercentage, TextView discountPrice, Button free,
                             ImageView image, ImageView newBatchTag, TextView price, LinearLayout priceLayout,
                             LinearLayout shareLayout, RecyclerView tags, TextView title, Button view) {
        this.root = root;
        this.discountPercentage = discountPercentage;
        this.discountPrice = discountPrice;
        this.free = free;
        this.image = image;
        this.newBatchTag = newBatchTag;
        this.price = price;
        this.priceLayout = priceLayout;
        this.shareLayout = shareLayout;
        this.tags = tags;
        this.title = title;
        this.view = view;
    }
}
