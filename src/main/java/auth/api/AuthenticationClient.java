/*
 * Implements the client side of the auth API inside this process: connect succeeds at once, and
 * getService returns the SignInService singleton. The connected flag is the only state that
 * changes. It gates getService and the available features, and both disconnect methods clear it.
 * No binder, account or sign-in intent is involved, so the related methods return null, empty or
 * fixed answers.
 */
package auth.api;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

import authipc.AuthFeatures;

/**
 * The client of the auth service: connecting binds it to the sign-in service of this process
 * (SignInService), which then serves the requests sent through getService.
 */
public final class AuthenticationClient implements AuthClient {
    public final Context context;
    public final Looper looper;
    public final ClientSettings clientSettings;
    public final ApiKeyOptions options;
    public final ConnectionCallbacks connectionCallbacks;
    public final OnConnectionFailedListener connectionFailedListener;
    /**
     * Set only by disconnect(String); the no-argument disconnect leaves the previous message in
     * place.
     */
    private String lastDisconnectMessage;
    private boolean connected;

    public AuthenticationClient(Context context, Looper looper, ClientSettings clientSettings, ApiKeyOptions options,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.clientSettings = clientSettings;
        this.options = options;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /** The bound service; throws IllegalStateException before the client connects. */
    @Override
    public AuthService getService() {
        if (!connected) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return auth.SignInService.INSTANCE;
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // Set before any callback runs, so code that reacts to the binding report or to
        // onConnected can already call getService.
        connected = true;
        // The connection finishes synchronously with a success result, which is why isConnecting
        // never returns true.
        callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
        // No connection hint bundle is passed.
        connectionCallbacks.onConnected(null);
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public void disconnect(String reason) {
        lastDisconnectMessage = reason;
        connected = false;
    }

    @Override
    public String getLastDisconnectMessage() {
        return lastDisconnectMessage;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public Intent getSignInIntent() {
        // This agrees with providesSignIn returning false, since this client offers no sign-in
        // flow.
        throw new UnsupportedOperationException("Not a sign in API");
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        // There is no remote binder; requests reach the in-process service through getService.
        return null;
    }

    @Override
    public String getEndpointPackageName() {
        // The Google Play services package name is reported as the endpoint.
        return "com.google.android.gms";
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Writes one line after the prefix that gives the connection state.
        writer.append(prefix).append("AuthenticationClient: ").append(connected ? "connected" : "not connected").println();
    }

    /**
     * Does nothing, because the service is reached directly through getService.
     */
    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        // Sign-out is reported as complete at once, since this client holds no signed-in state.
        callbacks.onSignOutComplete();
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        // The auth feature is listed only while connected; before connect and after a disconnect
        // the list is empty.
        return connected ? new Feature[]{AuthFeatures.feature} : new Feature[0];
    }

    @Override
    public Feature[] getRequiredFeatures() {
        // Always the same single feature, whatever the connection state.
        return new Feature[]{AuthFeatures.feature};
    }
}
