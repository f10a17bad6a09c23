/*
 * Shared base for purchase row buttons. Subclasses read model and mode in onClick to choose a
 * PurchaseLinks call. Each subclass maps the same mode numbers to its own links.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.MyPurchaseModel;

/**
 * A button of a purchase row: the row's purchase and the mode that picks the link it opens.
 */
public abstract class PurchaseButtonListener implements View.OnClickListener {
    public final PurchaseAdapter adapter;
    public final MyPurchaseModel model;
    public final int mode;

    protected PurchaseButtonListener(PurchaseAdapter adapter, MyPurchaseModel model, int mode) {
        this.adapter = adapter;
        this.model = model;
        this.mode = mode;
    }
}
