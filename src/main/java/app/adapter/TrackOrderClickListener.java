/*
 * One listener class serves all of a purchase row's buttons. The mode fixed at construction picks
 * which PurchaseLinks helper runs, with the row's purchase and the clicked view's context.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.MyPurchaseModel;

/**
 * Invoice, certificate, order tracking and tests buttons of a purchase row (by mode).
 */
public final class TrackOrderClickListener extends PurchaseButtonListener {

    public TrackOrderClickListener(PurchaseAdapter adapter, MyPurchaseModel model, int mode) {
        super(adapter, model, mode);
    }

    @Override
    public void onClick(View view) {
        // Modes 0, 1 and 2 pick invoice, certificate and tracking; every other mode, 3 or any
        // other number, falls to download.
        switch (mode) {
            case 0:
                PurchaseLinks.invoice(view.getContext(), model);
                break;
            case 1:
                PurchaseLinks.certificate(view.getContext(), model);
                break;
            case 2:
                PurchaseLinks.tracking(view.getContext(), model);
                break;
            default:
                PurchaseLinks.download(view.getContext(), model);
                break;
        }
    }
}
