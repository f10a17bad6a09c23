/*
 * Opens a purchase document when a row button is tapped: the owner's listener is cast to
 * MyPurchasesFragment, which opens the invoice URL for type 1 and the certificate URL for type 0
 * or any other type.
 */
package app.adapter;

import android.view.View;

import app.ui.MyPurchasesFragment;
import com.tornevo.core.model.MyPurchaseModel;

public final class PurchaseClickListener implements View.OnClickListener{
    public final PurchaseAdapter owner;
    public final MyPurchaseModel purchase;
    public final int type;

    public PurchaseClickListener(PurchaseAdapter owner, MyPurchaseModel purchase,int type) {
        this.type=type;
        this.owner=owner;
        this.purchase=purchase;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0:
                ((MyPurchasesFragment) owner.listener).openWebView(purchase.getCertificateUrl());
                break;
            case 1:
                ((MyPurchasesFragment) owner.listener).openWebView(purchase.getInvoiceURL());
                break;
            default:
                ((MyPurchasesFragment) owner.listener).openWebView(purchase.getCertificateUrl());
                break;
        }
    }
}
