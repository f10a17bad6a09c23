/*
 * Static helpers that send every purchase link through open. For a missing URL it shows a toast;
 * otherwise it starts an ACTION_VIEW Intent for the parsed URI.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.tornevo.core.model.MyPurchaseModel;

import app.ui2.AppUtils;

/**
 * The links of a purchase row (invoice, certificate, the bought PDF, the order's tracking page),
 * each opened in the browser; a missing one is reported.
 */
final class PurchaseLinks {
    private PurchaseLinks() {
    }

    /**
     * Null and empty URLs both stop at the toast. Any other string is parsed as given, and if no
     * app handles it, startActivity throws ActivityNotFoundException.
     */
    static void open(Context context, String url) {
        if (AppUtils.isNullOrEmpty(url)) {
            Toast.makeText(context, "Not available yet", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    static void invoice(Context context, MyPurchaseModel model) {
        open(context, model.getInvoiceURL());
    }

    static void certificate(Context context, MyPurchaseModel model) {
        open(context, model.getCertificateUrl());
    }

    static void download(Context context, MyPurchaseModel model) {
        open(context, model.getDownloadLink());
    }

    static void tracking(Context context, MyPurchaseModel model) {
        // Only the first order's tracking link is used. A null or empty orders list becomes null,
        // which open reports with the "Not available yet" toast.
        open(context, AppUtils.isNullOrEmpty(model.getOrders()) ? null : model.getOrders().get(0).getTracking_link());
    }
}
