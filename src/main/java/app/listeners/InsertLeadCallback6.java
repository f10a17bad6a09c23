/*
 * Retrofit callback for a lead-insert request: results are only logged, and a network failure is
 * also shown to the user as a long toast with the throwable's message.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.PaymentResponse;

import app.logging.Logger2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InsertLeadCallback6 implements Callback<PaymentResponse> {

    public final CategorizedCourseActivity activity;

    public InsertLeadCallback6(CategorizedCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Logger2.log(android.support.v4.media.a_2.l(t, android.support.v4.media.c_2.l("insertLead onFailure ")));
        // Uses the context stored on the activity, so that context must still be set when the
        // failure arrives.
        Toast.makeText(activity.activityContext, t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        // Retrofit calls this for any HTTP status, errors included; only the code is logged and
        // nothing else changes.
        Logger2.log("insertLead onResponse " + response.code());
    }
}
