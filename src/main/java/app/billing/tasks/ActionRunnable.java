/*
 * Packs one of several deferred actions into a Runnable: kind picks the branch in run, and the two
 * Object fields carry that branch's operands, cast back to the types the branch expects. Kind 0
 * answers a product-details request with an empty result, kinds 1 and 2 apply a user property or a
 * consent setting through an event manager, kinds 3 to 5 talk to the measurement service, and any
 * other kind installs a newly connected bridge. The runnable keeps no other state, so each branch
 * relies only on its operands and their own locking.
 */
package app.billing.tasks;

import android.os.RemoteException;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.f_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.common.collect.ImmutableList;
import com.google.android.gms.common.internal.Preconditions;
import app.event.AppMeasurementHost;
import app.event.ConfigKeys;
import event.ConsentState;
import app.event.EventBridge;
import event.EventDispatcher;
import event.EventManager;
import app.event.EventService;
import event.PropertyParcel;
import app.event.ServiceConnection;
import event.ServiceConnector;
import helpers.Checks;
import measurement.ResponseReceiver;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ActionRunnable implements Runnable {
    /**
     * Any value outside 0 to 5 falls to the default branch; with operands other than a bridge and
     * a ServiceConnector, the casts there throw ClassCastException.
     */
    public final int kind;
    public final Object first, second;

    public ActionRunnable(a_2 client, ProductDetailsResponseListener listener)
    {
        kind = 0;
        first = client;
        second = listener;
    }

    @Override
    public final void run()
    {
        switch(kind)
        {

            case 0:
                {
                a_2 client = (a_2) first;
                ProductDetailsResponseListener listener = (ProductDetailsResponseListener) second;
                SliderItemBinding reporter = client.f;
                BillingResult result = f_2.k;
                // The log entry is built from the codes 24 and 9 and the static result f_2.k, and
                // it goes to the client's reporter before the listener is called.
                reporter.log(Checks.buildLog(24, 9, result));
                ImmutableList<Object> attemptClick = ImmutableList.of();
                // The listener gets the same result that was logged, together with an empty
                // product list.
                listener.onProductDetailsResponse(result, ImmutableList.of());
                }
            break;

            // A property whose value is null is removed and any other value is set; in both paths
            // nothing happens when no connection is registered for the property's package name.
            case 1:
                ((EventDispatcher)second).manager.prepare();
                if(((PropertyParcel)first).property.getValue() == null)
                {
                    EventManager eventhandler = ((EventDispatcher)second).manager;
                    PropertyParcel property = (PropertyParcel)first;
                    Objects.requireNonNull(eventhandler);
                    String s = property.packageName;
                    Objects.requireNonNull(s, "null reference");
                    ServiceConnection connection = eventhandler.findConnection(s);
                    if(connection != null)
                    {
                        eventhandler.removeProperty(property, connection);
                    }
                }
                else
                {
                    EventManager eventhandler = ((EventDispatcher)second).manager;
                    PropertyParcel property = (PropertyParcel)first;
                    Objects.requireNonNull(eventhandler);
                    String s = property.packageName;
                    Objects.requireNonNull(s, "null reference");
                    ServiceConnection connection = eventhandler.findConnection(s);
                    if(connection != null)
                    {
                        eventhandler.setProperty(property, connection);
                    }
                }
            break;

            // Consent is stored on the worker thread after the manager's state check, whatever its
            // value; onConsentChanged runs only when changedFrom reports a difference from the
            // previously stored consent.
            case 2:
                ((EventDispatcher)second).manager.prepare();
                {
                EventManager manager = ((EventDispatcher)second).manager;
                ServiceConnection connection = (ServiceConnection)first;
                manager.scheduler().checkOnWorker();
                manager.checkState();
                Preconditions.checkNotEmpty(connection.packageName);
                ConsentState consent = ConsentState.parse(connection.consent);
                ConsentState previous = manager.getConsent(connection.packageName);
                manager.logger().debug.log("Setting consent, package, consent", connection.packageName, consent);
                manager.setConsent(connection.packageName, consent);
                if(consent.changedFrom(previous))
                {
                    manager.onConsentChanged(connection);
                }
                }
            break;

            case 3:
                try
                {
                    // The dynamite service reads the app instance id on its worker and replies to
                    // the callback.
                    ((AppMeasurementDynamiteService) second).getAppInstanceId((ResponseReceiver) first);
                }
                catch(RemoteException e)
                {
                    // run cannot declare RemoteException, so a remote failure is rethrown
                    // unchecked.
                    throw e.rethrowAsRuntimeException();
                }
            break;

            case 4:
                // notify is legal only while holding the reference's monitor, so the write and the
                // wake-up share this block; the finally wakes the waiter even when reading the
                // config throws, leaving the reference unchanged.
                synchronized (first)
                {
                    try {
                        AtomicReference atomicString = (AtomicReference) first;
                        EventService castle = (EventService) second;
                        atomicString.set(castle.service.config.getString(castle.service.app().getAppId(), ConfigKeys.KEY));
                    }
                    finally
                    {
                        // wakes the thread waiting for the value
                        ((AtomicReference) first).notify();
                    }
                }
            break;

            case 5:
                {
                AppMeasurementHost host = (AppMeasurementHost) second;
                EventBridge bridge = host.bridge;
                // Without a bridge the launch is dropped and only logged; nothing is queued for
                // later.
                if(bridge == null)
                {
                    host.service.logger().error.info("Discarding data. Failed to send app launch");
                }
                else
                {
                    try
                    {
                        Preconditions.checkNotNull((ServiceConnection) first);
                        // Storage is reset only after the launch is sent, and pending data follows
                        // over the same bridge; a RemoteException at any step skips the remaining
                        // ones and is only logged.
                        bridge.sendAppLaunch((ServiceConnection) first);
                        ((AppMeasurementHost)second).service.storage().reset();
                        ((AppMeasurementHost)second).sendPending(bridge, null, (ServiceConnection) first);
                        ((AppMeasurementHost)second).markActive();
                    }
                    catch(RemoteException e)
                    {
                        ((AppMeasurementHost)second).service.logger().error.log("Failed to send app launch to the service", e);
                    }
                }
                }
            break;

            default:
                // connecting is cleared under the connector's lock whether or not the bridge is
                // taken.
                synchronized ((ServiceConnector)second)
                {
                    ((ServiceConnector)second).connecting = false;
                    // If the client already counts as connected, the new bridge is ignored;
                    // otherwise it is installed on the worker thread, the client is marked active
                    // and its queue is processed.
                    if(!((ServiceConnector)second).client.isConnected())
                    {
                        ((ServiceConnector)second).client.service.logger().verbose.info("Connected to remote service");
                        AppMeasurementHost c = ((ServiceConnector) second).client;
                        EventBridge bridge = (EventBridge) first;
                        c.checkOnWorker();
                        Objects.requireNonNull(bridge, "null reference");
                        c.bridge = bridge;
                        c.markActive();
                        c.processQueue();
                    }
                }
        }
    }

    /**
     * The arguments are swapped: parameter first lands in field second and parameter second in
     * field first. For example, new ActionRunnable(dispatcher, connection, 2) leaves the
     * dispatcher in second and the connection in first, matching the casts in run.
     */
    public ActionRunnable(Object first, Object second, int kind)
    {
        this.kind = kind;
        this.second = first;
        this.first = second;
    }
}
