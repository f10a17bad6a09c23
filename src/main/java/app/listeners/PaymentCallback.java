/*
 * Retrofit callback for a payment request made from the PDF notes activity; it reports failures
 * with a toast on that activity.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentCallback implements Callback<PaymentResponse> {
    public final PDFNotesDynamicActivity activity;

    public PaymentCallback(final PDFNotesDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final Call<PaymentResponse> call, final Response<PaymentResponse> response) {

    }

    @Override
    public final void onFailure(final Call<PaymentResponse> call, final Throwable t) {
        // Retrofit calls this on network errors or on responses it cannot process, and the
        // throwable's message is shown unchanged.
        Toast.makeText(this.activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
