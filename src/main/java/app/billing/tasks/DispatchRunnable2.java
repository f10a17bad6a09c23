/*
 * A second tagged Runnable of the same shape: kind selects a branch in run, and the two Object
 * fields hold its operands. The branches cover billing purchase updates, toggling and reporting
 * measurement state, installing a connected bridge, queueing manager tasks, one-time manager
 * setup, completing a task from a Callable, forwarding a broadcast, and binding a remote
 * connection. Because the constructors place their arguments differently, the constructor used
 * decides which object ends up in which field.
 */
package app.billing.tasks;

import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import com.google.android.gms.tasks.TaskCompletionSource;
import android.util.Log;
import app.callback.SocialLinkBinding;
import com.google.android.gms.common.internal.Preconditions;
import connection.RemoteConnection;
import app.event.AppMeasurementHost;
import event.BaseTestActivity;
import app.event.ConfigFlags;
import event.ConnectionTask;
import event.DoubtsFragment;
import app.event.EventBridge;
import event.EventDatabase;
import event.EventManager;
import event.JobAlertsFragment;
import event.NextClickListener;
import app.event.PersistedState;
import app.event.PlayStoreChecker;
import app.event.EventService;
import app.event.ServiceConnection;
import event.ServiceConnector;
import app.event.SnapshotCache;
import event.UploadWorker;
import helpers.CourseInstallmentClickListener;
import time.TimeSource;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object first, second;

    /**
     * This constructor swaps its arguments: parameter first goes to field second and parameter
     * second to field first.
     */
    public DispatchRunnable2(Object first, Object second, int i, android.support.v4.media.a_2 a_)
    {
        this.kind = i;
        this.second = first;
        this.first = second;
    }

    @Override
    public final void run()
    {
        switch(kind)
        {

            case 0:
                {
                    a_2 client = (a_2) first;
                    BillingResult billingResult = (BillingResult) second;
                    // The purchases-updated callback gets a null purchase list; when no listener
                    // is set, the result is dropped with a warning.
                    if(((ListenerHolder)client.d.x).listener != null)
                    {
                        ((ListenerHolder)client.d.x).listener.onPurchasesUpdated(billingResult, null);
                    }
                    else
                    {
                        Objects.requireNonNull((ListenerHolder)client.d.x);
                        Log.w("BillingClient", "No valid listener is set in BroadcastManager");
                    }
                }
            break;

            // setEnabled gets the Boolean from first, with true as its second argument.
            case 1:
                ((EventService)second).setEnabled((Boolean) first, true);
            break;

            case 2:
                {
                    AppMeasurementHost host = (AppMeasurementHost) second;
                    EventBridge bridge = host.bridge;
                   // Without a bridge the setting is only logged as a failure; the host is marked
                   // active only after a successful send.
                   if(bridge == null)
                   {
                       host.service.logger().error.info("Failed to send measurementEnabled to service");
                   }
                   else
                   {
                       try
                       {
                           Preconditions.checkNotNull((ServiceConnection) first);
                           bridge.sendMeasurementEnabled((ServiceConnection) first);
                           ((AppMeasurementHost)second).markActive();
                       }
                       catch(RemoteException e)
                       {
                           ((AppMeasurementHost)second).service.logger().error.log("Failed to send measurementEnabled to the service", e);
                       }
                    }
                }
            break;

            case 3:
                synchronized ((ServiceConnector) second)
                {
                    ((ServiceConnector)second).connecting = false;
                    // This is the same bridge install as ActionRunnable's default branch, logged
                    // at debug level; an already connected client keeps its existing bridge.
                    if(!((ServiceConnector)second).client.isConnected())
                    {
                        ((ServiceConnector)second).client.service.logger().debug.info("Connected to service");
                        AppMeasurementHost c = ((ServiceConnector) second).client;
                        EventBridge bridge = (EventBridge) first;
                        c.checkOnWorker();
                        Objects.requireNonNull(bridge, "null reference");
                        c.bridge = bridge;
                        c.markActive();
                        c.processQueue();
                    }
                }
            break;

            // After prepare, the runnable is added on the worker thread to pendingTasks, which is
            // created on first use, and runPending is then called.
            case 4:
                ((EventManager)first).prepare();
                EventManager service = (EventManager) first;
                Runnable runnable = (Runnable) second;
                service.scheduler().checkOnWorker();
                if(service.pendingTasks == null)
                {
                    service.pendingTasks = new ArrayList<>();
                }
                service.pendingTasks.add(runnable);
                ((EventManager)first).runPending();
            break;

            // One-time setup on the worker thread builds each component, initializes it and only
            // then stores it in the manager, in a fixed order. snapshotCache must already be set,
            // or requireNonNull throws part way through.
            case 5:
                EventManager manager = (EventManager) second;
                manager.scheduler().checkOnWorker();
                manager.storeChecker = new PlayStoreChecker(manager);
                EventDatabase eventlistener = new EventDatabase(manager);
                eventlistener.initialize();
                manager.database = eventlistener;
                ConfigFlags flags = manager.flags();
                SnapshotCache snapshotCache = manager.snapshotCache;
                Objects.requireNonNull(snapshotCache, "null reference");
                flags.snapshotCache = snapshotCache;
                PersistedState persistedState = new PersistedState(manager);
                persistedState.initialize();
                manager.state = persistedState;
                DoubtsFragment doubts = new DoubtsFragment(manager);
                doubts.initialize();
                manager.doubts = doubts;
                NextClickListener nextListener = new NextClickListener(manager);
                nextListener.initialize();
                manager.nextListener = nextListener;
                UploadWorker uploadWorker = new UploadWorker(manager);
                uploadWorker.initialize();
                manager.uploadWorker = uploadWorker;
                manager.jobAlerts = new JobAlertsFragment(manager);
                // A mismatch between the counts is only logged; initialized is set to true either
                // way.
                if(manager.initializedCount != manager.componentCount)
                {
                    manager.logger().error.log("Not all upload components initialized", manager.initializedCount, manager.componentCount);
                }
                manager.initialized = true;
                // The second phase works on the same manager: it cleans up the database created
                // above, gives the start time a value if it has none, and calls start last.
                manager = (EventManager) second;
                manager.scheduler().checkOnWorker();
                EventDatabase eventlistener1 = manager.database;
                EventManager.requireInitialized(eventlistener1);
                eventlistener1.cleanup();
                // a zero timestamp means it was never set
                if(manager.state.startTime.get() == 0L)
                {
                    BaseTestActivity timestamp = manager.state.startTime;
                    // The clock is only checked for null; the time itself comes from
                    // System.currentTimeMillis.
                    Objects.requireNonNull((TimeSource)manager.clock());
                    timestamp.set(System.currentTimeMillis());
                }
                manager.start();
            break;

            // The callable's value completes the task. Any Exception, checked or unchecked, is
            // passed on unchanged, while other Throwables such as Errors are wrapped in a
            // RuntimeException because setException accepts only an Exception.
            case 6:
                try
                {
                    ((TaskCompletionSource) first).setResult(((Callable) second).call());
                }
                catch (Exception e)
                {
                    ((TaskCompletionSource) first).setException(e);
                }
                catch (Throwable e)
                {
                    ((TaskCompletionSource) first).setException(new RuntimeException(e));
                }
            break;

            case 7:
                CourseInstallmentClickListener listener = (CourseInstallmentClickListener) first;
                Intent intent = (Intent) second;
                // The intent goes to the listener's receiver together with the context stored on
                // the listener.
                listener.receiver.onReceive(listener.context, intent);
            break;

            default:
                RemoteConnection playCommunication = (RemoteConnection) first;
                IBinder iBinder = (IBinder) second;
                // Binding happens under the connection's lock. A null binder, or a RemoteException
                // while wrapping it, calls fail with code 0 and skips the state change; only a
                // successful wrap sets state 2 and hands a ConnectionTask of kind 3 to the owner's
                // executor.
                synchronized (playCommunication){
                    if(iBinder == null){
                        playCommunication.fail(0, "Null service connection");
                    }else {
                        try{
                            playCommunication.binding = new SocialLinkBinding(iBinder);
                        }catch(RemoteException e){
                            playCommunication.fail(0,e.getMessage());
                            return;
                        }
                        playCommunication.state = 2;
                        playCommunication.owner.executor.execute(new ConnectionTask(playCommunication, 3));
                    }
                }
            break;

        }

    }

    /**
     * This constructor stores its arguments in order, unlike the four-argument one.
     */
    public DispatchRunnable2(Object first, Object second, int i)
    {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    /**
     * This is a shortcut for kind 4, with the manager in first and the runnable to queue in
     * second.
     */
    public DispatchRunnable2(EventManager manager, Runnable runnable)
    {
        kind = 4;
        first = manager;
        second = runnable;
    }

}
