/*
 * Chooses the purchase link by mode: 0 opens the certificate, 1 the invoice, and any other value
 * falls back to the certificate.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.MyPurchaseModel;

/**
 * Certificate and invoice buttons of a purchase row (by mode).
 */
public final class BaseTestActivity extends PurchaseButtonListener {

    public BaseTestActivity(PurchaseAdapter adapter, MyPurchaseModel model, int mode) {
        super(adapter, model, mode);
    }

    @Override
    public void onClick(View view) {
        // mode and model are handed to the PurchaseButtonListener constructor when this listener
        // is built.
        switch (mode) {
            case 0:
                PurchaseLinks.certificate(view.getContext(), model);
                break;
            case 1:
                PurchaseLinks.invoice(view.getContext(), model);
                break;
            default:
                PurchaseLinks.certificate(view.getContext(), model);
                break;
        }
    }
}
