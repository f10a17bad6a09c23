package app.adapter;

import android.view.View;

import com.tornevo.core.model.MyPurchaseModel;

/**
 * Certificate and invoice buttons of a purchase row (by mode).
 */
public final class BaseTestActivity implements View.OnClickListener {
    public final PurchaseAdapter adapter;
    public final MyPurchaseModel model;
    public final int mode;

    public BaseTestActivity(PurchaseAdapter adapter, MyPurchaseModel model, int mode) {
        this.adapter = adapter;
        this.model = model;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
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
