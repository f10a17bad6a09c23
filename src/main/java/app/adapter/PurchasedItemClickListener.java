/*
 * Routes a tap on a purchase row by its action number. Action 0 opens the invoice and action 1 the
 * certificate in MyPurchasesFragment's web view. Action 2 opens the first order's tracking link
 * with ACTION_VIEW. Any other value opens NewTestTitleActivity for the first purchased test
 * series.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.MyPurchasesFragment;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedOrderModel;
import com.tornevo.core.model.PurchasedTestSeriesModel;

public final class PurchasedItemClickListener implements View.OnClickListener {
    
    public final int action;
    
    public final @NonNull PurchaseAdapter owner;
    
    public final @NonNull MyPurchaseModel purchase;
    
    public PurchasedItemClickListener(final @NonNull PurchaseAdapter owner, final @NonNull MyPurchaseModel purchase, final int act) {
        
        this.action = act;
        this.owner = owner;
        this.purchase = purchase;
    }
    
    @Override
    public final void onClick(@NonNull View view) {
        
        switch (this.action) {
            case 0 -> ((MyPurchasesFragment) this.owner.listener).openWebView(this.purchase.getInvoiceURL());
            case 1 -> ((MyPurchasesFragment) this.owner.listener).openWebView(this.purchase.getCertificateUrl());
            // Hands the tracking link to whatever app handles ACTION_VIEW. The orders list needs
            // at least one entry, and its first entry must be a PurchasedOrderModel.
            case 2 -> owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((PurchasedOrderModel) this.purchase.getOrders().get(0)).getTracking_link())));
            default -> {
                // For example, action 3 ends up here. The courseid extra is the series' exam and
                // testid is its id, both read from the first test series entry.
                Intent intent = new Intent(this.owner.context, NewTestTitleActivity.class);
                intent.putExtra("courseid", ((PurchasedTestSeriesModel) this.purchase.getTestseries().get(0)).getExam());
                intent.putExtra("testid", ((PurchasedTestSeriesModel) this.purchase.getTestseries().get(0)).getId());
                // isPurchased is sent as the string "1", not as a boolean.
                intent.putExtra("isPurchased", "1");
                this.owner.context.startActivity(intent);
            }
        }
    }
}
