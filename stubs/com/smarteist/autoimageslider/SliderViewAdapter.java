// Stand-in for the auto image slider library's SliderViewAdapter, which no registry serves here.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the pages of a SliderView, under the shrunk names its subclasses use: c() the page count,
 * r(parent) a new page holder and q(holder, position) fills it.
 */
public abstract class SliderViewAdapter {

    /** The number of pages. */
    public abstract int c();

    /** Fills holder with the page at position. */
    public abstract void q(a_2 holder, int position);

    /** A new, empty page holder. */
    public abstract a_2 r(ViewGroup parent);

    /** Holds one page's view (the shrunk ViewHolder). */
    public abstract static class a_2 {
        public final View itemView;

        public a_2(View itemView) {
            this.itemView = itemView;
        }
    }
}
