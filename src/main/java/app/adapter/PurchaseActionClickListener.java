/*
 * Handles taps on the actions of one purchase row. An action code set at construction picks what
 * happens. Codes 0 and 2 open the purchase's invoice URL. Code 3 and any other code open its
 * certificate URL. Both go through the adapter's listener, which is cast to MyPurchasesFragment
 * and so has to be one. Code 1 starts PdfViewerActivity for the purchase's first study material.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.MyPurchasesFragment;
import app.ui.callback.RecordBaseView;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedStudyMaterialModel;

public final class PurchaseActionClickListener implements View.OnClickListener {
  // selects which purchase action this listener runs
  public final int action;
  public final PurchaseAdapter holder;
  public final MyPurchaseModel purchase;
  
  public PurchaseActionClickListener(PurchaseAdapter paramPurchaseAdapter, MyPurchaseModel paramMyPurchaseModel, int paramInt) {
    this.action = paramInt;
    this.holder = paramPurchaseAdapter;
    this.purchase = paramMyPurchaseModel;
  }
  
  @Override
  public final void onClick(View paramView) {
    switch (this.action) {
      case 0: {
        PurchaseAdapter purchaseAdapter = this.holder;
        MyPurchaseModel myPurchaseModel = this.purchase;
        RecordBaseView recordBaseView = purchaseAdapter.listener;
        String str = myPurchaseModel.getInvoiceURL();
        ((MyPurchasesFragment)recordBaseView).openWebView(str);
        return;
      }
      case 1: {
        PurchaseAdapter purchaseAdapter = this.holder;
        MyPurchaseModel myPurchaseModel = this.purchase;
        // The viewer is started from the adapter's context, not from the clicked view.
        Intent intent = new Intent(purchaseAdapter.context, PdfViewerActivity.class);
        // Only entry 0 of the study material list is read, so the list must hold at least one
        // entry or this throws.
        intent.putExtra("url", ((PurchasedStudyMaterialModel)myPurchaseModel.getStudymaterial().get(0)).getPdfLink());
        intent.putExtra("title", ((PurchasedStudyMaterialModel)myPurchaseModel.getStudymaterial().get(0)).getTitle());
        // The extras are keyed by these strings, so the receiving activity has to read the same
        // names.
        intent.putExtra("save_flag", ((PurchasedStudyMaterialModel)myPurchaseModel.getStudymaterial().get(0)).getSaveFlag());
        purchaseAdapter.context.startActivity(intent);
        return;
      }
      case 2: {
        PurchaseAdapter purchaseAdapter = this.holder;
        MyPurchaseModel myPurchaseModel = this.purchase;
        RecordBaseView recordBaseView = purchaseAdapter.listener;
        String str = myPurchaseModel.getInvoiceURL();
        ((MyPurchasesFragment)recordBaseView).openWebView(str);
        return;
      }
      case 3: {
        PurchaseAdapter purchaseAdapter = this.holder;
        MyPurchaseModel myPurchaseModel = this.purchase;
        RecordBaseView recordBaseView = purchaseAdapter.listener;
        String str = myPurchaseModel.getCertificateUrl();
        ((MyPurchasesFragment)recordBaseView).openWebView(str);
        return;
      }
      // Any code not listed above falls back to opening the certificate.
      default: {
        PurchaseAdapter purchaseAdapter = this.holder;
        MyPurchaseModel myPurchaseModel = this.purchase;
        RecordBaseView recordBaseView = purchaseAdapter.listener;
        String str = myPurchaseModel.getCertificateUrl();
        ((MyPurchasesFragment)recordBaseView).openWebView(str);
        return;
      }
    } 
  }
}
