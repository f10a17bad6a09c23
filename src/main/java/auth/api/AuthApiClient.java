/*
 * A GoogleApi bound to one Api and one set of options; the context, API, options and
 * StatusExceptionMapper go straight to GoogleApi, which uses the mapper to turn failed statuses
 * into exceptions.
 */
package auth.api;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/** The auth API's client for one set of options. */
public final class AuthApiClient<O extends Api.ApiOptions> extends GoogleApi<O> {
    public AuthApiClient(Context context, Api<O> api, O options, StatusExceptionMapper mapper) {
        super(context, api, options, mapper);
    }
}
