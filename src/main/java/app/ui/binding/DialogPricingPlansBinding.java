/*
 * Wraps the pricing plans sheet. inflate() builds it detached, finds the required list and hands
 * both to the constructor. getRoot() returns the sheet for a dialog to show.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;

/**
 * The pricing plans sheet: a list of plans.
 */
public final class DialogPricingPlansBinding {
    public final LinearLayout root;
    /**
     * Typed View although the constructor takes a RecyclerView, so callers cast it to set an
     * adapter.
     */
    public final View recyclerView;

    public DialogPricingPlansBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Throws naming the id when the layout has no recycler_view.
     */
    public static DialogPricingPlansBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_pricing_plans, null, false);
        RecyclerView recyclerView = (RecyclerView) RequiredViews.find(view, R.id.recycler_view);
        // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
        return new DialogPricingPlansBinding((LinearLayout) view, recyclerView);
    }
}
