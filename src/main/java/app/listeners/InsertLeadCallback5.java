package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.PaymentResponse;

/**
 * Logs the result of the insertLead request; only a failure is shown to the user.
 */
public final class InsertLeadCallback5 implements yl.d_2<PaymentResponse> {

    public final OfflineCenterCoursesActivity activity;

    public InsertLeadCallback5(OfflineCenterCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(yl.b_2<PaymentResponse> call, Throwable t) {
        cm.a_2.b(android.support.v4.media.a_2.l(t, android.support.v4.media.c_2.l("insertLead onFailure ")));
        Toast.makeText(activity.context, t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(yl.b_2<PaymentResponse> call, yl.x_2<PaymentResponse> response) {
        // Only the HTTP status code is logged; the response body is not read.
        cm.a_2.b(android.support.v4.media.c_2.l("insertLead onResponse ").append(response.a.y).toString());
    }
}
