/*
 * A Retrofit callback for a lead-insert request that shows the user a toast only when the call
 * fails. On any response, success or error status alike, only the HTTP status code is read and the
 * body is never examined.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.PaymentResponse;

public final class InsertLeadCallback7 implements retrofit2.Callback<PaymentResponse> {

    public final ExampurStyleCourseActivity activity;

    public InsertLeadCallback7(ExampurStyleCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(retrofit2.Call<PaymentResponse> apiCall, Throwable throwable) {
        cm.a_2.b(android.support.v4.media.a_2.l(throwable, android.support.v4.media.c_2.l("insertLead onFailure ")));
        // The toast uses the activity's context field, so that field must be set before the
        // request completes. The throwable's message is shown for the long duration.
        Toast.makeText(this.activity.context, throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(retrofit2.Call<PaymentResponse> apiCall, retrofit2.Response<PaymentResponse> apiResponse) {
        cm.a_2.b(android.support.v4.media.c_2.l("insertLead onResponse ").append(apiResponse.code()).toString());
    }
}
