/*
 * Handles the payment request from the PDF category screen. A response is ignored whatever its
 * status, and a failure shows the throwable's message in a long toast.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.PaymentResponse;

public final class PdfPaymentCallback implements retrofit2.Callback<PaymentResponse> {

    public final PDFDynamicCategoryActivity activity;

    public PdfPaymentCallback(PDFDynamicCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(retrofit2.Call<PaymentResponse> call, retrofit2.Response<PaymentResponse> response) {
    }

    @Override
    public final void onFailure(retrofit2.Call<PaymentResponse> call, Throwable t) {
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
