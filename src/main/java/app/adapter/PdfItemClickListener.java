/*
 * Click handler for a PDF notes row whose behavior is chosen by the type given at construction.
 * Type 0 starts a purchase through whichever of two activities hosts the adapter, unless the notes
 * are marked free; any other type opens the PDF viewer screen with the notes' title, link and save
 * flag.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PurchaseType;

import app.ui2.AppUtils;

public final class PdfItemClickListener implements View.OnClickListener {
    public final int type;
    public final PdfNotesAdapter host;
    public final PDFNotesDynamicListDataModel model;

    @Override
    public final void onClick(View it) {
        // type 0 starts a purchase of paid notes, any other type opens the PDF
        switch (this.type) {
            case 0: {
                // freeStatus must parse as an integer; a value of 1 marks free notes, so the click
                // does nothing, and a non-numeric string throws NumberFormatException.
                if (Integer.parseInt(this.model.getFreeStatus()) != 1) {
                    Context context = this.host.context;
                    // Only these two host activities can start a purchase; with any other context
                    // the click does nothing.
                    if (context instanceof PDFDynamicCategoryActivity) {
                        PDFDynamicCategoryActivity activity = (PDFDynamicCategoryActivity) context;
                        String installmentAmount = this.model.getInstallmentAmount();
                        // The price label takes the instalment form when the installment amount
                        // passes AppUtils.isNullOrEmpty and is neither "-1" nor "0", e.g. "500"
                        // gives "EMI - 500"; otherwise the plain price is passed.
                        activity.startPurchase(Integer.parseInt(this.model.getId()), PurchaseType.DynamicNotes.getKey(), this.model.getTitle(), !AppUtils.isNullOrEmpty(installmentAmount) && !"-1".equals(installmentAmount) && !"0".equals(installmentAmount) ? "EMI - " + this.model.getInstallmentAmount() : this.model.getPrice());
                    } else if (context instanceof PDFNotesDynamicActivity) {
                        PDFNotesDynamicActivity activity = (PDFNotesDynamicActivity) context;
                        String installmentAmount = this.model.getInstallmentAmount();
                        activity.startPurchase(Integer.parseInt(this.model.getId()), PurchaseType.DynamicNotes.getKey(), this.model.getTitle(), !AppUtils.isNullOrEmpty(installmentAmount) && !"-1".equals(installmentAmount) && !"0".equals(installmentAmount) ? "EMI - " + this.model.getInstallmentAmount() : this.model.getPrice());
                    }
                }
                return;
            }
            default: {
                // The intent carries title, url and save_flag extras and is started from the host
                // adapter's context.
                Intent intent = new Intent(this.host.context, PdfViewerActivity.class);
                intent.putExtra("title", this.model.getTitle());
                intent.putExtra("url", this.model.getPdfLink());
                intent.putExtra("save_flag", this.model.getSaveFlag());
                this.host.context.startActivity(intent);
                return;
            }
        }
    }

    public PdfItemClickListener(PdfNotesAdapter host, PDFNotesDynamicListDataModel model, int type) {
        super();
        this.type = type;
        this.host = host;
        this.model = model;
    }
}
