/*
 * Captures a billing request's arguments and, when called, passes them together with the app's
 * package name to the client's g.q, returning that result unchanged.
 */
package app.billing.tasks;

import android.os.Bundle;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable{
    public final a_2 client;
    public final int apiVersion;
    public final String type, token;
    public final Bundle extras;
    public ServiceCallable(a_2 billingClient, int i, String skufile, String tokenString, b_2 billingresult, Bundle bundle)
    {
        client = billingClient;
        apiVersion = i;
        type = skufile;
        token = tokenString;
        extras = bundle;
    }

    @Override
    public Object call()
    {
        a_2 client = this.client;
        int apiVersion = this.apiVersion;
        String type = this.type;
        String token = this.token;
        Bundle extras = this.extras;
        // The package name is read from client.e when call runs, not when the callable is built.
        return client.g.q(apiVersion, client.e.getPackageName(), type, token, extras);
    }
}
