/*
 * Opens a purchase link through PurchaseLinks, chosen by mode. Mode 0 opens the certificate, mode
 * 1 the download link, and mode 2 or any other value the invoice. These numbers map differently
 * than in InvoiceClickListener.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.MyPurchaseModel;

/**
 * Certificate, PDF and invoice buttons of a purchase row (by mode).
 */
public final class LiveClassesFragment extends PurchaseButtonListener {

    public LiveClassesFragment(PurchaseAdapter adapter, MyPurchaseModel model, int mode) {
        super(adapter, model, mode);
    }

    @Override
    public void onClick(View view) {
        // A missing URL is not checked here. PurchaseLinks.open shows a toast for a null or empty
        // link instead of starting an Intent.
        switch (mode) {
            case 0:
                PurchaseLinks.certificate(view.getContext(), model);
                break;
            case 1:
                PurchaseLinks.download(view.getContext(), model);
                break;
            case 2:
                PurchaseLinks.invoice(view.getContext(), model);
                break;
            default:
                PurchaseLinks.invoice(view.getContext(), model);
                break;
        }
    }
}
