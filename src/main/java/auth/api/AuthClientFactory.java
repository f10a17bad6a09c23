package auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

public final class AuthClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, p9.c_2 clientSettings, Object options,
            o9.c_2 connectionCallbacks, o9.i_2 connectionFailedListener) {
        // Options are cast to ApiKeyOptions, so any other options type fails with
        // ClassCastException. AuthApi registers this builder only for ApiKeyOptions.
        return new AuthenticationClient(context, looper, clientSettings, (ApiKeyOptions) options, connectionCallbacks, connectionFailedListener);
    }
}
