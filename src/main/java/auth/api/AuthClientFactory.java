/*
 * Creates the concrete client when the API framework connects, passing context, looper, settings
 * and both callbacks through unchanged.
 */
package auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class AuthClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // Options of any other type than ApiKeyOptions fail here with a ClassCastException, so the
        // client must be requested through the ApiKeyOptions-typed API.
        return new AuthenticationClient(context, looper, clientSettings, (ApiKeyOptions) options, connectionCallbacks, connectionFailedListener);
    }
}
