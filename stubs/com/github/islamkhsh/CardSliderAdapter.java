// Stand-in for the CardSliderViewPager library's CardSliderAdapter, which no registry serves here.
package com.github.islamkhsh;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The pages of a CardSliderViewPager; subclasses fill a page in onBindItem.
 */
public abstract class CardSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Fills holder with the page at position. */
    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position);
    }
}
