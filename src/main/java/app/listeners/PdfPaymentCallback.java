package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.PaymentResponse;

/**
 * The response is ignored; only a network failure is shown to the user.
 */
public final class PdfPaymentCallback implements yl.d_2<PaymentResponse> {

    public final PDFDynamicCategoryActivity activity;

    public PdfPaymentCallback(PDFDynamicCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(yl.b_2<PaymentResponse> call, yl.x_2<PaymentResponse> response) {
    }

    @Override
    public final void onFailure(yl.b_2<PaymentResponse> call, Throwable t) {
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
