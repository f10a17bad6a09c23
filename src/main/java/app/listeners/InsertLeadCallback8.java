/*
 * Retrofit callback for an insert-lead request from the slider course screen: a failure is logged
 * and shown in a long toast with the exception message, while a response of any HTTP status only
 * has its code logged.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.PaymentResponse;

public final class InsertLeadCallback8 implements retrofit2.Callback<PaymentResponse> {
    public final SliderCourseActivity activity;

    @Override
    public final void onFailure(retrofit2.Call<PaymentResponse> call, Throwable throwable) {
        cm.a_2.b("insertLead onFailure %s", throwable.getMessage());
        Toast.makeText(activity, throwable.getMessage(), 1).show();
    }

    @Override
    public final void onResponse(retrofit2.Call<PaymentResponse> call, retrofit2.Response<PaymentResponse> response) {
        cm.a_2.b("insertLead onResponse %s", response.code());
    }

    public InsertLeadCallback8(SliderCourseActivity activity) {
        this.activity = activity;
    }
}
