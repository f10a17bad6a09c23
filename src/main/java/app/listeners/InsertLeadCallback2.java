/*
 * Handles the result of an insertLead call made for the teacher details activity. A transport
 * failure is logged and its message shown in a long toast using the activity's context. A response
 * of any HTTP status, errors included, is only logged with its code, and its body is never read.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.PaymentResponse;

import app.logging.Logger2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InsertLeadCallback2 implements Callback<PaymentResponse> {

    public final UpTeacherDetailsActivity activity;

    @Override
    public final void onFailure(Call<PaymentResponse> call, Throwable error) {
        Logger2.log(android.support.v4.media.a_2.l(error, android.support.v4.media.c_2.l("insertLead onFailure ")));
        Toast.makeText(this.activity.context, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        Logger2.log(android.support.v4.media.c_2.l("insertLead onResponse ").append(response.code()).toString());
    }

    public InsertLeadCallback2(UpTeacherDetailsActivity activity) {
        this.activity = activity;
    }

}
