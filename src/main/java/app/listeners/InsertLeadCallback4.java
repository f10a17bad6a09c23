/*
 * A Retrofit callback for an insert-lead request that only reports the outcome. A failure is
 * logged and its message shown in a long toast on the activity; any response, successful or not,
 * just logs its HTTP status code.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.PaymentResponse;

import app.logging.Logger2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InsertLeadCallback4 implements Callback<PaymentResponse> {
    public final FitAppSliderCourseActivity activity;

    @Override
    public final void onFailure(Call<PaymentResponse> call, Throwable th) {
        Logger2.log(android.support.v4.media.a_2.l(th, android.support.v4.media.c_2.l("insertLead onFailure ")));
        Toast.makeText(this.activity, th.getMessage(), 1).show();
    }

    @Override
    public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> apiResponse) {
        // The body is never read, so an HTTP 404 or 500 response is handled the same as a 200,
        // apart from the code that gets logged.
        Logger2.log(android.support.v4.media.c_2.l("insertLead onResponse ").append(apiResponse.code()).toString());
    }

    public InsertLeadCallback4(FitAppSliderCourseActivity fitAppSliderCourseActivity) {
        this.activity = fitAppSliderCourseActivity;
    }
}
