/*
 * A three-operand tagged Runnable. Kind 0 logs a billing result and reports it to a dispatch
 * handler, kind 1 sets or removes a user property on a given connection, and every other kind
 * fetches the app instance id over the measurement bridge and sends it to a callback. The third
 * field holds the object that does the work and the first holds the data it acts on.
 */
package app.billing.tasks;

import android.os.RemoteException;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.f_2;

import app.callback.DispatchHandler;
import com.google.android.gms.common.internal.Preconditions;
import app.event.AppMeasurementHost;
import app.event.EventBridge;
import event.EventDispatcher;
import event.PropertyParcel;
import app.event.ServiceConnection;
import helpers.Checks;
import measurement.ResponseReceiver;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import response.ResponseHolder;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first, second, third;

    /**
     * The billing constructor stores its arguments in order and fixes kind at 0.
     */
    public TaskRunnable(a_2 client, DispatchHandler dispatchHandler, ResponseHolder responseHolder)
    {
        this.kind = 0;
        this.first = client;
        this.second = dispatchHandler;
        this.third = responseHolder;
    }

    @Override
    public final void run()
    {
        switch (kind) {

            case 0:
                {
                a_2 client = (a_2) first;
                DispatchHandler handler = (DispatchHandler) second;
                ResponseHolder response = (ResponseHolder) third;
                SliderItemBinding reporter = client.f;
                BillingResult result = f_2.k;
                // The entry is logged with the codes 24 and 4 and the static result f_2.k; the
                // handler then receives that same result with the response's payload.
                reporter.log(Checks.buildLog(24, 4, result));
                handler.logBillingResult(result, response.payload);
                }
                break;

            // Unlike ActionRunnable's kind 1, the connection arrives in second and is used without
            // a lookup by package name. A null property value removes the property, and any other
            // value sets it.
            case 1:
                ((EventDispatcher) third).manager.prepare();
                if (((PropertyParcel) first).property.getValue() == null) {
                    ((EventDispatcher) third).manager.removeProperty((PropertyParcel) first, (ServiceConnection) second);
                } else {
                    ((EventDispatcher) third).manager.setProperty((PropertyParcel) first, (ServiceConnection) second);
                }
                break;

            default:
                String appId = null;
                try
                {
                    // When analytics consent is denied, the instance id is cleared in both the
                    // identity and the stored preference before returning.
                    if(!((AppMeasurementHost)third).service.preferences().consent().isAnalyticsAllowed())
                    {
                        ((AppMeasurementHost)third).service.logger().warn.info("Analytics storage consent denied; will not get app instance id");
                        ((AppMeasurementHost)third).service.identity().setInstanceId(null);
                        ((AppMeasurementHost)third).service.preferences().appInstanceId.set(null);
                        return;
                    }
                    EventBridge bridge = ((AppMeasurementHost)third).bridge;
                    if(bridge == null)
                    {
                        ((AppMeasurementHost)third).service.logger().error.info("Failed to get app instance id");
                        return;
                    }
                    Preconditions.checkNotNull((ServiceConnection)first);
                    // A null id from the service leaves the stored values untouched; markActive
                    // still runs as long as the remote call did not throw.
                    appId = bridge.getAppInstanceId((ServiceConnection)first);
                    if(appId != null){
                        ((AppMeasurementHost)third).service.identity().setInstanceId(appId);
                        ((AppMeasurementHost)third).service.preferences().appInstanceId.set(appId);
                    }
                    ((AppMeasurementHost)third).markActive();
                }
                catch(RemoteException e)
                {
                    ((AppMeasurementHost)third).service.logger().error.log("Failed to get app instance id", e);
                }
                finally
                {
                    // the caller always gets an answer, null when no id could be read
                    ((AppMeasurementHost)third).service.utils().sendString((ResponseReceiver)second, appId);
                }
        }
    }

    /**
     * Fields are filled out of parameter order: target goes to third, data to first, extra to
     * second. For kind 2, third is the host, first the connection and second the callback.
     */
    public TaskRunnable(Object target, AbstractSafeParcelable data, Object extra, int kind)
    {
        this.kind = kind;
        this.third = target;
        this.first = data;
        this.second = extra;
    }

}
