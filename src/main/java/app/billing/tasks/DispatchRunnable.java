/*
 * Runs one deferred action chosen by an int selector, using two untyped slots that each case casts
 * to the types it expects. The actions are: completing billing queries with a fixed result,
 * cancelling an overdue future, running a scheduled task once, starting up the measurement
 * component and its consent and app-id state, forwarding data to a connected service, chaining
 * task continuations, delivering task results to listeners, running an extraction loop, and
 * starting a token refresh. The constructors only fill the three final fields. Callers must pair
 * each selector with matching target and argument types, or run() throws ClassCastException.
 */
package app.billing.tasks;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.firebase.auth.FirebaseAuth;

import app.ui.MultiCallback;

import measurement.OptionalServices;
import measurement.RemoteFlags;
import measurement.ResponseReceiver;
import app.measurement.AppSettings;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import app.event.ConfigKey;
import app.event.ConfigKeys;
import app.event.PersistedState;
import event.AttemptItemClickListener;
import app.event.TaskScheduler;
import app.event.EventBridge;
import app.event.AppMetadata;
import event.PurchaseListener;
import event.EventDispatcher;
import event.EventDatabase;
import app.event.ScheduledTask;
import app.event.LevelLogger;
import app.event.ConfigFlags;
import event.ConsentState;
import event.PropertyParcel;
import app.event.EventParcel;
import app.event.StudyCategoryAdapter;
import event.TeacherListAdapter;
import app.event.AppMeasurementHost;
import app.event.PdfDownloadConfig;
import app.event.ServiceConnection;
import app.event.EventMetrics;
import app.event.EventService;
import event.DemoDialogFragment;

import extraction.Analytics;
import extraction.ExtractionLoop;
import extraction.ExtractionException;
import extraction.Storage;
import extraction.ImageTask;
import extraction.TextTask;
import extraction.TableTask;
import extraction.PageTask;
import extraction.LinkTask;
import extraction.AnalyticsCallable;

import diagnostics.LogWriter;
import android.util.Log;
import listeners.ListenerRegistry;
import tasks.ContinuationCallback;
import tasks.ListenerHolder;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;
import com.google.android.gms.tasks.Task;
import token.TokenRefresher;
import token.TokenRefreshListener;
import androidx.arch.core.executor.ArchTaskExecutor;
import com.google.android.gms.common.wrappers.Wrappers;
import work.ExtractionTask;
import com.google.android.gms.common.internal.Preconditions;
import auth.FirebaseTokenResult;

/**
 * Runnable that performs one of several deferred actions, selected by {@code type}.
 */
public final class DispatchRunnable implements Runnable {

   /**
    * Selects the branch in run(). Values 0 to 15 each have a case, and any other value, including
    * the 16 set by the token constructor, reaches the default token-refresh branch.
    */
   public final int type;
   /**
    * Which slot holds which object varies by case. Cases 0, 1 and 13 put the listener or bundle
    * here and the client or analytics object in argument, while most others put the object acted
    * on here.
    */
   public final Object target;
   /**
    * Cast per case, like target. It may be null only where a case allows it, as in case 8's
    * screen.
    */
   public final Object argument;

   /**
    * Parameter order is argument, then target, then type, which is the reverse of the overload
    * below for the first two, so swapping them makes run() cast the wrong object.
    */
   public DispatchRunnable(Object argument, Object target, int type) {
      this.type = type;
      this.argument = argument;
      this.target = target;
   }

   /**
    * The marker parameter is never read; it only gives this overload a signature distinct from the
    * one above, so target can come first.
    */
   public DispatchRunnable(Object target, Object argument, int type, android.support.v4.media.a_2 marker) {
      this.type = type;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Fixes the selector to 16, which has no case of its own and so runs the default branch that
    * refreshes the token for the app named by appValue.
    */
   public DispatchRunnable(TokenRefresher tokenRefresher, String appValue) {
      this.type = 16;
      this.target = tokenRefresher;
      // Throws for a null or empty value before the field is set, so no instance exists with an
      // empty app name for the default branch to pass on.
      Preconditions.checkNotEmpty(appValue);
      argument = appValue;
   }

   /**
    * Case 15's body: reads the registry's listener and calls it while holding the registry's lock,
    * so the null check and the call see the same listener even if another thread replaces it.
    */
   private final void deliverResult() {
      synchronized (((ListenerRegistry) this.target).lock) {
         if ((com.google.android.play.core.tasks.OnSuccessListener) ((ListenerRegistry) this.target).listener != null) {
            ((com.google.android.play.core.tasks.OnSuccessListener) ((ListenerRegistry) this.target).listener).onSuccess(((com.google.android.play.core.tasks.Task) argument).getResult());
         }
      }
   }

   @Override
   public final void run() {
      switch (this.type) {
         // Completes a purchases query with the fixed result f_2.k and an empty list, after
         // logging an entry built from codes 24 and 7 through the client's logger.
         case 0: {
            com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.argument;
            MultiCallback queryPurchasesResponseListener = (MultiCallback) this.target;
            SliderItemBinding billingLogger = billingClient.f;
            final com.android.billingclient.api.BillingResult billingResult = com.android.billingclient.api.f_2.k;
            billingLogger.log(helpers.Checks.buildLog(24, 7, billingResult));
            // Hands over a new empty list rather than null, so the listener can iterate the
            // purchases without a null check.
            queryPurchasesResponseListener.c(billingResult, new ArrayList<>());
            break;
         }

         // Same shape as case 0 but for a listener that takes only the result; the log entry uses
         // codes 24 and 3.
         case 1: {
            com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.argument;
            com.amplifyframework.devmenu.h_2 responseListener = (com.amplifyframework.devmenu.h_2) this.target;
            SliderItemBinding billingLogger = billingClient.f;
            final com.android.billingclient.api.BillingResult billingResult = com.android.billingclient.api.f_2.k;
            billingLogger.log(helpers.Checks.buildLog(24, 3, billingResult));
            responseListener.e(billingResult);
            break;
         }

         // Acts as a timeout watchdog. It does something only if the future is still running; a
         // future that already finished or was cancelled is left alone and the fallback does not
         // run.
         case 2: {
            Future future = (Future) this.argument;
            Runnable runnable = (Runnable) this.target;
            if (!future.isDone() && !future.isCancelled()) {
               // Passing true interrupts the thread running the task, not only marking it
               // cancelled.
               future.cancel(true);
               Log.e("BillingClient", "Async task is taking too long, cancel it!");
               // The fallback is optional; a null runnable means cancelling is the whole reaction.
               if (runnable != null) {
                  runnable.run();
               }
            }
            break;
         }

         // Pending work on the scheduler is cancelled first in both branches. On the main thread
         // this same runnable is posted to the scheduler's handler instead of executing here.
         case 3: {
            ((TaskScheduler) this.argument).cancelPending();
            if (ArchTaskExecutor.getInstance().isMainThread()) {
               ((TaskScheduler) this.argument).getHandler().post(this);
            } else {
               // scheduledAt works as a one-shot flag. Reading and then clearing it before
               // execute() means a repeat run sees 0 and skips. For example, scheduledAt 1500
               // gives wasScheduled true, the field becomes 0 and execute() runs once.
               boolean wasScheduled = ((ScheduledTask) this.target).scheduledAt != 0L;
               ((ScheduledTask) this.target).scheduledAt = 0L;
               if (wasScheduled) {
                  ((ScheduledTask) this.target).execute();
               }
            }
            break;
         }

         // Startup of the measurement component, in two phases over the same target. The first
         // builds and registers the database, purchase listener, dispatcher and service host
         // before starting tracking. The second settles consent, first open, app ids, session and
         // scheduling, and ends by marking persisted state initialized.
         case 4: {
            EventMetrics eventMetrics = (EventMetrics) this.target;
            final AppMetadata appMetadata = (AppMetadata) this.argument;
            eventMetrics.getHandler().assertRunning();
            Objects.requireNonNull(eventMetrics.configFlags.context);
            // Each helper is registered before it is stored on eventMetrics, so later steps in
            // this case read it back from there.
            EventDatabase eventDatabase = new EventDatabase(eventMetrics);
            eventDatabase.open();
            eventMetrics.database = eventDatabase;
            PurchaseListener purchaseListener = new PurchaseListener(eventMetrics, appMetadata.startupTime);
            purchaseListener.register();
            eventMetrics.purchaseListener = purchaseListener;
            EventDispatcher eventDispatcher = new EventDispatcher(eventMetrics);
            eventDispatcher.register();
            eventMetrics.dispatcher = eventDispatcher;
            AppMeasurementHost serviceConnectionBridge = new AppMeasurementHost(eventMetrics);
            serviceConnectionBridge.register();
            eventMetrics.host = serviceConnectionBridge;
            eventMetrics.sessionTracker.start();
            eventMetrics.scheduler.start();
            purchaseListener = eventMetrics.purchaseListener;
            // Guards against a second setup of the same listener. Setup and flush run only while
            // initialized is false, and the flag is set right after them.
            if (purchaseListener.initialized) {
               throw new IllegalStateException("Can't initialize twice");
            }
            purchaseListener.setup();
            purchaseListener.taskScheduler.flush();
            purchaseListener.initialized = true;
            final LevelLogger infoLog = eventMetrics.getLogger().infoLog;
            eventMetrics.configFlags.freeze();
            infoLog.log("App measurement initialized, version", 42097L);
            eventMetrics.getLogger().infoLog.info("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
            final String appInstanceId = purchaseListener.getAppInstanceId();
            // When a debug app package is already set, no hint is logged. Otherwise the message
            // depends on whether the app instance id counts as a debug app.
            if (!TextUtils.isEmpty(eventMetrics.debugAppPackage)) {
            } else if (eventMetrics.helper().isDebugApp(appInstanceId)) {
               eventMetrics.getLogger().infoLog.info("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
               final LevelLogger debugHintLog = eventMetrics.getLogger().infoLog;
               String str = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ";
               String suffix = String.valueOf(appInstanceId);
               // String.valueOf turns a null id into "null", so the bare prefix is logged only for
               // an empty id. For example, id "abc" logs the prefix followed by "abc".
               debugHintLog.info(suffix.length() != 0 ? str.concat(suffix) : new String(str));
            }
            eventMetrics.getLogger().debugLog.info("Debug-level message logging enabled");
            // A mismatch between the component count and the initialized counter only logs a
            // warning; startup continues and ready is still set.
            if (eventMetrics.componentCount != eventMetrics.initializedCount.get()) {
               eventMetrics.getLogger().warnLog.log("Not all components initialized", eventMetrics.componentCount, eventMetrics.initializedCount.get());
            }
            eventMetrics.ready = true;
            // Second phase: re-reads the target and takes the optional remote settings from the
            // same AppMetadata.
            eventMetrics = (EventMetrics) this.target;
            final AppSettings remoteSettings = ((AppMetadata) this.argument).appSettings;
            eventMetrics.getHandler().assertRunning();
            // Starts from the persisted consent; it is replaced below only when a new source
            // yields a non-null consent.
            ConsentState consentState = eventMetrics.getPersisted().getConsent();
            final PersistedState persistedState = eventMetrics.getPersisted();
            final EventMetrics persistedOwner = persistedState.owner;
            persistedState.assertRunning();
            final SharedPreferences preferences = persistedState.preferences();
            // Source code passed to setConsent. The 100 default never reaches it, because every
            // path that leaves consentState2 non-null sets it to 30 or -10.
            int intValue = 100;
            // Stored source of the last consent, read as 100 when none was ever stored.
            final int sch = preferences.getInt("consent_source", 100);
            final EventMetrics adStorageOwner = eventMetrics.configFlags.context;
            final Boolean allowAdStorage = eventMetrics.configFlags.getBoolean("google_analytics_default_allow_ad_storage");
            final EventMetrics analyticsStorageOwner = eventMetrics.configFlags.context;
            final Boolean allowAnalyticsStorage = eventMetrics.configFlags.getBoolean("google_analytics_default_allow_analytics_storage");
            // Initial consent comes from manifest defaults, the stored consent source or the init settings.
            ConsentState consentState2;
            // Manifest defaults win when at least one of the two booleans is present and persisted
            // state allows source -10. For example, ad true and analytics null gives new
            // ConsentState(true, null) with source -10.
            if (allowAdStorage == null && allowAnalyticsStorage == null || !eventMetrics.getPersisted().allows(-10)) {
               // With an app id and a stored source of 0, 10, 30 or 40, consent is reset to
               // DEFAULT at source -10 right here, and consentState keeps the value read before
               // this call.
               if (!TextUtils.isEmpty(eventMetrics.getPurchaseListener().getGmpAppId()) && (sch == 0 || sch == 30 || sch == 10 || sch == 30 || sch == 30 || sch == 40)) {
                  eventMetrics.getEventService().setConsent(ConsentState.DEFAULT, -10, eventMetrics.startTime);
                  consentState2 = null;
               } else {
                  OptionalServices.supplier.get().check();
                  // Settings extras are used only when the consent flag is off or there is no app
                  // id, the extras exist, and persisted state allows source 30; a result equal to
                  // DEFAULT is dropped.
                  if ((!eventMetrics.configFlags.getFlag(null, ConfigKeys.consentKey) || TextUtils.isEmpty(eventMetrics.getPurchaseListener().getGmpAppId()))
                          && remoteSettings != null && remoteSettings.extras != null && eventMetrics.getPersisted().allows(30)) {
                     consentState2 = ConsentState.fromSettings(remoteSettings.extras);
                     if (!consentState2.equals(ConsentState.DEFAULT)) {
                        intValue = 30;
                     } else {
                        consentState2 = null;
                     }
                  } else {
                     consentState2 = null;
                  }
               }
            } else {
               consentState2 = new ConsentState(allowAdStorage, allowAnalyticsStorage);
               intValue = -10;
            }
            if (consentState2 != null) {
               eventMetrics.getEventService().setConsent(consentState2, intValue, eventMetrics.startTime);
               consentState = consentState2;
            }
            // Runs on every path, with either the newly chosen consent or the persisted one.
            eventMetrics.getEventService().applyConsent(consentState);
            // Zero means first open was never stored, so it is recorded once as this startup's
            // time and left alone on later runs.
            if (eventMetrics.getPersisted().firstOpen.get() == 0L) {
               eventMetrics.getLogger().configLog.log("Persisting first open", eventMetrics.startTime);
               eventMetrics.getPersisted().firstOpen.set(eventMetrics.startTime);
            }
            final DemoDialogFragment consentTracker = eventMetrics.getEventService().tracker;
            if (consentTracker.isEnabled() && consentTracker.isReady()) {
               consentTracker.owner.getPersisted().trackerState.set(null);
            }
            // When isMeasurementDisabled() returns false, only diagnostics run, and only if
            // isEnabled(); the app-id, session and scheduler setup in the else branch runs when it
            // returns true.
            if (!eventMetrics.isMeasurementDisabled()) {
               if (eventMetrics.isEnabled()) {
                  if (!eventMetrics.helper().hasPermission("android.permission.INTERNET")) {
                     eventMetrics.getLogger().warnLog.info("App is missing INTERNET permission");
                  }
                  if (!eventMetrics.helper().hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                     eventMetrics.getLogger().warnLog.info("App is missing ACCESS_NETWORK_STATE permission");
                  }
                  // Receiver and service checks are skipped for instant apps and when
                  // isLoggingEnabled() is true.
                  if (!Wrappers.packageManager(eventMetrics.context).isCallerInstantApp() && !eventMetrics.configFlags.isLoggingEnabled()) {
                     if (!TeacherListAdapter.isReceiverRegistered(eventMetrics.context)) {
                        eventMetrics.getLogger().warnLog.info("AppMeasurementReceiver not registered/enabled");
                     }
                     if (!TeacherListAdapter.isServiceRegistered(eventMetrics.context)) {
                        eventMetrics.getLogger().warnLog.info("AppMeasurementService not registered/enabled");
                     }
                  }
                  eventMetrics.getLogger().warnLog.info("Uploading is not possible. App measurement disabled");
               }
            } else {
               // Breaking out of this labelled block skips the app-id bookkeeping when both the
               // app id and the admob id are empty.
               appIdCheck:
               {
                  if (TextUtils.isEmpty(eventMetrics.getPurchaseListener().getGmpAppId())) {
                     final PurchaseListener purchaseListener2 = eventMetrics.getPurchaseListener();
                     purchaseListener2.checkInitialized();
                     if (TextUtils.isEmpty(purchaseListener2.admobAppId)) {
                        break appIdCheck;
                     }
                  }
                  final TeacherListAdapter appIdHelper = eventMetrics.helper();
                  final String gmpAppId = eventMetrics.getPurchaseListener().getGmpAppId();
                  final PersistedState persisted = eventMetrics.getPersisted();
                  persisted.assertRunning();
                  final String string = persisted.preferences().getString("gmp_app_id", null);
                  final PurchaseListener purchaseListener3 = eventMetrics.getPurchaseListener();
                  purchaseListener3.checkInitialized();
                  final String admobAppId = purchaseListener3.admobAppId;
                  final PersistedState persisted2 = eventMetrics.getPersisted();
                  persisted2.assertRunning();
                  // Compares the current ids with those stored last time. On a change, every
                  // preference is cleared, the bridge is reset, the host reconnects, first open
                  // restarts at startTime and the last session id is dropped.
                  if (appIdHelper.appIdsChanged(gmpAppId, string, admobAppId, persisted2.preferences().getString("admob_app_id", null))) {
                     eventMetrics.getLogger().infoLog.info("Rechecking which service to use due to a GMP App Id change");
                     final PersistedState persisted3 = eventMetrics.getPersisted();
                     persisted3.assertRunning();
                     // Read before the clear so the default consent survives it and can be written
                     // back below.
                     final Boolean defaultConsent = persisted3.getDefaultConsent();
                     final SharedPreferences.Editor edit = persisted3.preferences().edit();
                     edit.clear();
                     edit.apply();
                     if (defaultConsent != null) {
                        persisted3.setDefaultConsent(defaultConsent);
                     }
                     eventMetrics.getBridge().reset();
                     eventMetrics.host.unregister();
                     eventMetrics.host.reconnect();
                     eventMetrics.getPersisted().firstOpen.set(eventMetrics.startTime);
                     eventMetrics.getPersisted().lastSessionId.set(null);
                  }
                  // The current ids are stored even when unchanged, so the next startup compares
                  // against them.
                  final PersistedState persisted4 = eventMetrics.getPersisted();
                  final String gmpAppId3 = eventMetrics.getPurchaseListener().getGmpAppId();
                  persisted4.assertRunning();
                  final SharedPreferences.Editor edit2 = persisted4.preferences().edit();
                  edit2.putString("gmp_app_id", gmpAppId3);
                  edit2.apply();
                  final PersistedState persisted5 = eventMetrics.getPersisted();
                  final PurchaseListener purchaseListener4 = eventMetrics.getPurchaseListener();
                  purchaseListener4.checkInitialized();
                  final String admobAppId2 = purchaseListener4.admobAppId;
                  persisted5.assertRunning();
                  final SharedPreferences.Editor edit3 = persisted5.preferences().edit();
                  edit3.putString("admob_app_id", admobAppId2);
                  edit3.apply();
               }
               // An invalid stored consent drops the last session id before it is handed to the
               // event service.
               if (!eventMetrics.getPersisted().getConsent().isValid()) {
                  eventMetrics.getPersisted().lastSessionId.set(null);
               }
               eventMetrics.getEventService().setSessionId(eventMetrics.getPersisted().lastSessionId.get());
               RemoteFlags.load();
               // Probes for the remote config class through the class loader. A
               // ClassNotFoundException means it is absent, and any stored rollout value is then
               // logged as an error and cleared.
               if (eventMetrics.configFlags.getFlag(null, ConfigKeys.remoteConfigKey)) {
                  final PdfDownloadConfig configHelper = eventMetrics.helper();
                  try {
                     configHelper.context.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                  }
                  catch (ClassNotFoundException ex) {
                     if (!TextUtils.isEmpty(eventMetrics.getPersisted().rolloutValue.get())) {
                        eventMetrics.getLogger().errorLog.info("Remote config removed with active feature rollouts");
                        eventMetrics.getPersisted().rolloutValue.set(null);
                     }
                  }
               }
               // Repeats the no-id check. Without either id, initialized is set and the case
               // returns before the session, scheduler and event fetch steps.
               if (TextUtils.isEmpty(eventMetrics.getPurchaseListener().getGmpAppId())) {
                  final PurchaseListener purchaseListener5 = eventMetrics.getPurchaseListener();
                  purchaseListener5.checkInitialized();
                  if (TextUtils.isEmpty(purchaseListener5.admobAppId)) {
                     // Without any app id, startup ends here.
                     eventMetrics.getPersisted().initialized.set(true);
                     return;
                  }
               }
               final boolean dataCollectionDefaultEnabled = eventMetrics.isEnabled();
               final SharedPreferences deferredPrefs = eventMetrics.getPersisted().deferredPrefs;
               // The key counts as missing when the deferred preferences are null or lack it. Only
               // then, and only if config does not enable deferral, the inverse of enabled is
               // stored; enabled true stores false.
               final boolean missing = deferredPrefs != null ? !deferredPrefs.contains("deferred_analytics_collection") : true;
               if (missing && !eventMetrics.configFlags.isDeferredEnabled()) {
                  eventMetrics.getPersisted().setDeferred(!dataCollectionDefaultEnabled);
               }
               if (dataCollectionDefaultEnabled) {
                  eventMetrics.getEventService().startSession();
               }
               eventMetrics.getServices().scheduler.start();
               // Passes a fresh reference that is not read afterwards in this case.
               eventMetrics.getEvents().fetch(new AtomicReference<>());
               eventMetrics.getEvents().setCursor(eventMetrics.getPersisted().sessionTracker.get());
            }
            // Marks startup done on every path through this case that does not throw; the early
            // return above sets the same flag.
            eventMetrics.getPersisted().initialized.set(true);
            break;
         }

         // Builds and stores a conditional property from the bundle. A missing or empty name
         // throws before anything is stored, and a disabled component only logs.
         case 5: {
            EventService eventService = (EventService) this.target;
            final Bundle bundle = (Bundle) this.argument;
            eventService.assertInitialized();
            eventService.assertThread();
            Preconditions.checkNotNull(bundle);
            Preconditions.checkNotEmpty(bundle.getString("name"));
            if (eventService.metrics.isEnabled()) {
               final ConfigFlags configFlags = eventService.metrics.configFlags;
               final ConfigKey<Boolean> conditionalKey = ConfigKeys.conditionalKey;
               // With the conditional flag on, the property gets "" instead of null as its last
               // value and the origin below becomes "" instead of the bundle's origin.
               final StudyCategoryAdapter property = configFlags.getFlag(null, conditionalKey)
                       ? new StudyCategoryAdapter(bundle.getString("name"), 0L, null, "")
                       : new StudyCategoryAdapter(bundle.getString("name"), 0L, null, null);
               final EventParcel messageEvent;
               try {
                  messageEvent = eventService.metrics.helper().insertEvent(bundle.getString("app_id"),
                          bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"),
                          eventService.metrics.configFlags.getFlag(null, conditionalKey) ? "" : bundle.getString("origin"),
                          bundle.getLong("creation_timestamp"), true);
               } catch (IllegalArgumentException e) {
                  // A rejected expiry event ends the case silently and inserts no property.
                  return;
               }
               final PropertyParcel conditionalProperty = new PropertyParcel(bundle.getString("app_id"),
                       eventService.metrics.configFlags.getFlag(null, conditionalKey) ? "" : bundle.getString("origin"),
                       property, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"),
                       bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null,
                       bundle.getLong("time_to_live"), messageEvent);
               eventService.metrics.getEvents().insert(conditionalProperty);
            }
            else {
               eventService.metrics.getLogger().configLog.info("Conditional property not cleared since app measurement is disabled");
            }
            break;
         }

         // Hands a config value to another thread: the value is stored in the reference and
         // notify() wakes one thread waiting on that same reference.
         case 6: {
            AtomicReference atomicReference = (AtomicReference) this.argument;
            // notify() needs this monitor held, and holding it also keeps a waiter from missing
            // the signal between its check and its wait.
            synchronized (atomicReference) {
               try {
                  ((AtomicReference) this.argument).set(((EventService) this.target).metrics.configFlags.getInt(((EventService) this.target).metrics.getPurchaseListener().getAppInstanceId(), ConfigKeys.sessionKey));
               } finally {
                  ((AtomicReference) this.argument).notify();
               }
            }
            break;
         }

         // Registers the given connection with the remote bridge. Without a bridge it only warns,
         // and a null connection throws from checkNotNull, which is not caught here.
         case 7: {
            AppMeasurementHost serviceConnectionBridge = (AppMeasurementHost) this.target;
            final EventBridge proxy = serviceConnectionBridge.bridge;
            if (proxy == null) {
               serviceConnectionBridge.metrics.getLogger().warnLog.info("Failed to reset data on the service: not connected to service");
            }
            else {
               try {
                  Preconditions.checkNotNull((ServiceConnection) this.argument);
                  proxy.registerListener((ServiceConnection) this.argument);
               } catch (RemoteException e) {
                  ((AppMeasurementHost) this.target).metrics.getLogger().warnLog.log("Failed to reset data on the service: remote exception", e);
               }
               ((AppMeasurementHost) this.target).markActive();
            }
            break;
         }

         // Sends the current screen to the remote bridge; a null screen is sent as timestamp 0
         // with null name and class.
         case 8: {
            AppMeasurementHost serviceConnectionBridge = (AppMeasurementHost) this.target;
            final EventBridge proxy = serviceConnectionBridge.bridge;
            if (proxy == null) {
               serviceConnectionBridge.metrics.getLogger().warnLog.info("Failed to send current screen to service");
            } else {
               try {
                  AttemptItemClickListener screen = (AttemptItemClickListener) this.argument;
                  if (screen == null) {
                     proxy.logEventWithTimestamp(0L, null, null, ((AppMeasurementHost) this.target).metrics.context.getPackageName());
                  } else {
                     proxy.logEventWithTimestamp(screen.timestamp, screen.screenName, screen.screenClass, ((AppMeasurementHost) this.target).metrics.context.getPackageName());
                  }
                  ((AppMeasurementHost) this.target).markActive();
               } catch (RemoteException e) {
                  ((AppMeasurementHost) this.target).metrics.getLogger().warnLog.log("Failed to send current screen to the service", e);
               }
            }
            break;
         }

         case 9:
            // The dynamite service answers the callback with whether data collection is enabled.
            try {
               ((AppMeasurementDynamiteService) this.target).isDataCollectionEnabled((ResponseReceiver) this.argument);
            } catch (RemoteException e) {
               // Rethrowing unchecked lets run(), which cannot declare RemoteException, pass the
               // failure to whoever runs this runnable.
               throw e.rethrowAsRuntimeException();
            }
            break;

         // Chains a continuation. Its result task forwards success, failure and completion to the
         // same callback on the main-thread executor, and any failure of the continuation itself
         // goes straight to the completion source.
         case 10: {
            Task nextTask;
            try {
               nextTask = (Task) ((ContinuationCallback) this.target).continuation.then((Task) this.argument);
            } catch (RuntimeExecutionException e) {
               // Unwraps the cause when it is an Exception, so the completion source sees the
               // original failure rather than the wrapper; other causes are passed on still
               // wrapped.
               if (e.getCause() instanceof Exception) {
                  ((ContinuationCallback) this.target).completionSource.setException(
                          (Exception) e.getCause()
                  );
                  return;
               }
               ((ContinuationCallback) this.target).completionSource.setException(e);
               return;
            } catch (Exception e) {
               ((ContinuationCallback) this.target).completionSource.setException(e);
               return;
            }
            // A null task from the continuation is reported through onFailure as a
            // NullPointerException instead of registering listeners.
            if (nextTask == null) {
               ((ContinuationCallback) this.target).onFailure(
                       new NullPointerException("Continuation returned null")
               );
            } else {
               Executor executor = TaskExecutors.MAIN_THREAD;
               nextTask.addOnSuccessListener(executor, (ContinuationCallback) this.target);
               nextTask.addOnFailureListener(executor, (ContinuationCallback) this.target);
               nextTask.addOnCompleteListener(executor, (ContinuationCallback) this.target);
            }
            break;
         }

         // Calls the completion listener while holding the holder's lock, so the null check and
         // the call see the same listener.
         case 11:
            synchronized (((ListenerHolder) this.target).lock) {
               if ((OnCompleteListener) ((ListenerHolder) this.target).listener != null) {
                  ((OnCompleteListener) ((ListenerHolder) this.target).listener).onComplete((Task) this.argument);
               }
            }
            break;

         // Same locking as case 11, but passes the task's result to a success listener.
         case 12:
            synchronized (((ListenerHolder) this.target).lock) {
               if ((OnSuccessListener) ((ListenerHolder) this.target).listener != null) {
                  ((OnSuccessListener) ((ListenerHolder) this.target).listener).onSuccess(((Task) this.argument).getResult());
               }
            }
            break;

         // Runs the extraction loop once storage accepts the bundle, which happens only when the
         // callable returns true. The looping flag admits one thread at a time; a second caller
         // logs and returns.
         case 13: {
            Analytics analytics = (Analytics) this.argument;
            Bundle bundle = (Bundle) this.target;
            Storage storage = analytics.storage;
            Objects.requireNonNull(storage);
            if ((Boolean) storage.execute(new AnalyticsCallable(storage, bundle, null))) {
               ExtractionLoop extractionLoop = analytics.extractionLoop;
               Objects.requireNonNull(extractionLoop);
               LogWriter logger = ExtractionLoop.logger;
               logger.log(3, "Run extractor loop", new Object[0]);
               if (extractionLoop.looping.compareAndSet(false, true)) {
                  while (true) {
                     ExtractionTask task;
                     try {
                        // A null task means the source is drained and the loop ends.
                        task = extractionLoop.taskSource.next();
                     } catch (ExtractionException e) {
                        ExtractionLoop.logger.log(6, "Error while getting next extraction task: %s",
                                new Object[]{e.getMessage()});
                        // Only a non-negative session id names a session to fail; any extraction
                        // exception then ends the loop, since task becomes null.
                        if (e.sessionId >= 0) {
                           extractionLoop.serviceProvider.get().notifySessionFailed(e.sessionId);
                           extractionLoop.failSession(e.sessionId, e);
                        }
                        task = null;
                     }
                     if (task == null) {
                        break;
                     }
                     // Each task goes to the handler for its type; an unknown type is logged and
                     // skipped, and the loop carries on.
                     try {
                        if (task instanceof ImageTask) {
                           extractionLoop.imageHandler.handle((ImageTask) task);
                           continue;
                        }
                        if (task instanceof TextTask) {
                           extractionLoop.textHandler.handle((TextTask) task);
                           continue;
                        }
                        if (task instanceof TableTask) {
                           extractionLoop.tableHandler.handle((TableTask) task);
                           continue;
                        }
                        if (task instanceof PageTask) {
                           extractionLoop.pageHandler.handle((PageTask) task);
                           continue;
                        }
                        if (task instanceof LinkTask) {
                           extractionLoop.linkHandler.handle((LinkTask) task);
                           continue;
                        }
                        ExtractionLoop.logger.log(6, "Unknown task type: %s", new Object[]{task.getClass().getName()});
                     } catch (Exception e) {
                        ExtractionLoop.logger.log(6, "Error during extraction task: %s", new Object[]{e.getMessage()});
                        extractionLoop.serviceProvider.get().notifySessionFailed(task.sessionId);
                        extractionLoop.failSession(task.sessionId, e);
                     }
                  }
                  // Clearing the flag lets a later call start the loop again.
                  extractionLoop.looping.set(false);
                  return;
               }
               logger.log(5, "runLoop already looping; return", new Object[0]);
            }
            break;
         }

         // Play Core counterpart of case 11: calls the completion listener under the registry's
         // lock.
         case 14:
            synchronized (((ListenerRegistry) this.target).lock) {
               if ((com.google.android.play.core.tasks.OnCompleteListener) ((ListenerRegistry) this.target).listener != null) {
                  ((com.google.android.play.core.tasks.OnCompleteListener) ((ListenerRegistry) this.target).listener).onComplete((com.google.android.play.core.tasks.Task) this.argument);
               }
            }
            break;

         // Play Core success delivery, done in deliverResult().
         case 15:
            deliverResult();
            break;

         // Gets the auth instance for the app name held in argument, throwing for an empty name.
         // Only when firebaseAuth.f is non-null does it take the task from a(true), log the start,
         // and attach a TokenRefreshListener built on this runnable as the failure listener.
         default: {
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(Preconditions.checkNotEmpty((String) this.argument));
            if (firebaseAuth.f != null) {
               final Task<FirebaseTokenResult> firebaseTokenResultTask = firebaseAuth.a(true);
               TokenRefresher.logger.info("Token refreshing started");
               firebaseTokenResultTask.addOnFailureListener(new TokenRefreshListener(this));
            }
         }
      }
   }

}
