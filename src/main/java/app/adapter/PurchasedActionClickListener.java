/*
 * Handles taps on a purchase row's action buttons, choosing what to open by the action number
 * given at construction. Action 0 opens the certificate URL, action 1 opens the first purchased
 * note in PdfViewerActivity, and any other value opens the invoice URL. The URLs open in
 * MyPurchasesFragment's web view.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.MyPurchasesFragment;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.PurchasedPDFDynamicNotesModel;

public final class PurchasedActionClickListener implements View.OnClickListener {
    
    public final int action;
    
    public final @NonNull PurchaseAdapter owner;
    
    public final @NonNull MyPurchaseModel purchase;
    
    public PurchasedActionClickListener(final @NonNull PurchaseAdapter owner, final @NonNull MyPurchaseModel purchaseModel, final int act) {
        this.action = act;
        
        this.owner = owner;
        this.purchase = purchaseModel;
    }
    
    @Override
    public final void onClick(@NonNull View view) {
        
        switch(this.action) {
            // owner.listener must be a MyPurchasesFragment; otherwise this cast throws a
            // ClassCastException on the tap.
            case 0 -> ((MyPurchasesFragment) this.owner.listener).openWebView(this.purchase.getCertificateUrl());
            case 1 -> {
                
                Intent i = new Intent(this.owner.context, PdfViewerActivity.class);
        
                // The url, title and save_flag extras are all read from the first notes entry. The
                // list must therefore be non-empty, and that entry must be a
                // PurchasedPDFDynamicNotesModel.
                i.putExtra("url", ((PurchasedPDFDynamicNotesModel) this.purchase.getNotes().get(0)).getPdfLink());
                i.putExtra("title", ((PurchasedPDFDynamicNotesModel) this.purchase.getNotes().get(0)).getTitle());
                i.putExtra("save_flag", ((PurchasedPDFDynamicNotesModel) this.purchase.getNotes().get(0)).getSaveFlag());
        
                this.owner.context.startActivity(i);
            }
            case 2 -> ((MyPurchasesFragment) this.owner.listener).openWebView(this.purchase.getInvoiceURL());
            
            // Covers every action number other than 0 and 1. For example, action 5 ends up here
            // and opens the invoice URL, just like action 2.
            default -> ((MyPurchasesFragment) this.owner.listener).openWebView(this.purchase.getInvoiceURL());
        }
    }
}
