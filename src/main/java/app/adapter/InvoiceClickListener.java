/*
 * Opens a purchase link through PurchaseLinks, chosen by mode. Modes 0 and 2 open the invoice,
 * mode 1 the download link, and mode 3 or any other value the certificate.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.MyPurchaseModel;

/**
 * Invoice, PDF and certificate buttons of a purchase row (by mode).
 */
public final class InvoiceClickListener extends PurchaseButtonListener {

    public InvoiceClickListener(PurchaseAdapter adapter, MyPurchaseModel model, int mode) {
        super(adapter, model, mode);
    }

    @Override
    public void onClick(View view) {
        // Each case uses the clicked view's context to start the browser. The adapter field is not
        // involved in choosing or opening the link.
        switch (mode) {
            case 0:
                PurchaseLinks.invoice(view.getContext(), model);
                break;
            case 1:
                PurchaseLinks.download(view.getContext(), model);
                break;
            case 2:
                PurchaseLinks.invoice(view.getContext(), model);
                break;
            case 3:
                PurchaseLinks.certificate(view.getContext(), model);
                break;
            default:
                PurchaseLinks.certificate(view.getContext(), model);
                break;
        }
    }
}
