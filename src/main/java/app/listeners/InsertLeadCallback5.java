/*
 * Receives the result of the insert-lead request made from the offline center courses screen. A
 * failure shows the throwable's message in a long toast on the activity's context. Any response,
 * successful or not, only builds a text with its HTTP code and passes it to cm.a_2.b; nothing on
 * screen changes.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.PaymentResponse;

public final class InsertLeadCallback5 implements retrofit2.Callback<PaymentResponse> {

    public final OfflineCenterCoursesActivity activity;

    public InsertLeadCallback5(OfflineCenterCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(retrofit2.Call<PaymentResponse> call, Throwable t) {
        cm.a_2.b(android.support.v4.media.a_2.l(t, android.support.v4.media.c_2.l("insertLead onFailure ")));
        Toast.makeText(activity.context, t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(retrofit2.Call<PaymentResponse> call, retrofit2.Response<PaymentResponse> response) {
        cm.a_2.b(android.support.v4.media.c_2.l("insertLead onResponse ").append(response.code()).toString());
    }
}
