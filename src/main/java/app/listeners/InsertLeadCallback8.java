package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.PaymentResponse;

/**
 * Logs the result of the insertLead request. Only a failure is shown to the user, as a long toast.
 */
public final class InsertLeadCallback8 implements yl.d_2<PaymentResponse> {
    public final SliderCourseActivity activity;

    @Override
    public final void onFailure(yl.b_2<PaymentResponse> call, Throwable throwable) {
        cm.a_2.b("insertLead onFailure %s", throwable.getMessage());
        Toast.makeText(activity, throwable.getMessage(), 1).show();
    }

    @Override
    public final void onResponse(yl.b_2<PaymentResponse> call, yl.x_2<PaymentResponse> response) {
        // A successful response is only logged, so nothing on screen changes.
        cm.a_2.b("insertLead onResponse %s", response.a.y);
    }

    public InsertLeadCallback8(SliderCourseActivity activity) {
        this.activity = activity;
    }
}
