/*
 * Groups small checks and builders for the measurement runtime. Their only shared state is the
 * metrics object from BaseComponent, used for the context and the logger, plus one SecureRandom.
 * The two static manifest checks look up a fixed component by class name, and a missing package
 * manager or an undeclared component counts as not registered. insertEvent validates a name and
 * wraps it with a copy of the params, and both send methods put one value under a fixed key and
 * funnel it through the private send.
 */
package event;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Pattern;

import app.event.BaseComponent;
import app.event.EventMap;
import app.event.EventMetrics;
import app.event.EventParcel;
import measurement.ResponseReceiver;

/**
 * Helpers of the measurement runtime: permission and manifest checks, app id comparison, event
 * building with name checks, and answering a ResponseReceiver (the value goes under "r").
 */
public final class TeacherListAdapter extends BaseComponent {
    /**
     * Matches only whole names of 1 to 40 characters. For example "level_up" passes, "2nd_level"
     * and "_x" fail, and any 41-character name fails.
     */
    private static final Pattern EVENT_NAME = Pattern.compile("[a-zA-Z][a-zA-Z0-9_]{0,39}");
    /**
     * One generator per instance; random() hands out this same object typed as a plain Random.
     */
    private final SecureRandom random = new SecureRandom();

    public TeacherListAdapter(EventMetrics metrics) {
        super(metrics);
    }

    /** Whether the app declares and enables the measurement receiver. */
    public static boolean isReceiverRegistered(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getReceiverInfo throws NameNotFoundException when the manifest does not declare the
            // receiver, and the catch turns that into false. A receiver that is declared but
            // disabled also gives false.
            return packageManager != null && packageManager.getReceiverInfo(
                    new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the app declares and enables the measurement service. */
    public static boolean isServiceRegistered(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Same lookup as the receiver check, but against the service's class name through
            // getServiceInfo.
            return packageManager != null && packageManager.getServiceInfo(
                    new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean hasPermission(String permission) {
        // checkCallingOrSelfPermission grants when either the current IPC caller or this app
        // itself holds the permission.
        return metrics.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether appId is the one named by the system property debug.firebase.analytics.app. */
    public boolean isDebugApp(String appId) {
        String debugApp;
        try {
            // SystemProperties is not public API, so its get(key, default) is found and invoked
            // reflectively. Any reflective or runtime failure is logged at verbose level and
            // answers false.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            debugApp = (String) get.invoke(null, "debug.firebase.analytics.app", "");
        } catch (ReflectiveOperationException | RuntimeException e) {
            metrics.logger().verbose.log("Could not read debug.firebase.analytics.app", e);
            return false;
        }
        // An unset property reads as the empty default, which never matches. A null appId also
        // gives false, because equals(null) is false.
        return !TextUtils.isEmpty(debugApp) && debugApp.equals(appId);
    }

    /**
     * Whether the app ids differ from the stored ones: the GMP app ids when both are set, else the
     * AdMob app ids when both are set; an id missing on either side counts as no change.
     */
    public boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        // The GMP pair takes precedence: when both GMP ids are set, the AdMob ids are never
        // compared. For example, GMP "a" against "a" with AdMob "x" against "y" gives false.
        if (!TextUtils.isEmpty(gmpAppId) && !TextUtils.isEmpty(storedGmpAppId)) {
            return !gmpAppId.equals(storedGmpAppId);
        }
        if (!TextUtils.isEmpty(admobAppId) && !TextUtils.isEmpty(storedAdmobAppId)) {
            return !admobAppId.equals(storedAdmobAppId);
        }
        return false;
    }

    /**
     * The event name with params (origin added as "_o"), or null when there is no name. A name that
     * is not a letter followed by up to 39 letters, digits or underscores is refused with
     * IllegalArgumentException when checkName is set.
     */
    public EventParcel insertEvent(String appId, String name, Bundle params, String origin, long timestamp,
                                   boolean checkName) {
        // A null or empty name returns null before the pattern check, so checkName never throws
        // for it.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (checkName && !EVENT_NAME.matcher(name).matches()) {
            throw new IllegalArgumentException("Invalid event name: " + name);
        }
        // The params are copied so that adding "_o" leaves the caller's bundle unchanged. An "_o"
        // already present in params is overwritten by origin, even when origin is null.
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        copy.putString("_o", origin);
        return new EventParcel(name, new EventMap(copy), origin, timestamp);
    }

    public Random random() {
        return random;
    }

    public void sendString(ResponseReceiver receiver, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        send(receiver, bundle, "string");
    }

    public void sendBytes(ResponseReceiver receiver, byte[] value) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("r", value);
        send(receiver, bundle, "byte array");
    }

    /**
     * A RemoteException from the receiver is logged as a warning naming the value kind and is then
     * swallowed. Other exceptions are not caught.
     */
    private void send(ResponseReceiver receiver, Bundle bundle, String kind) {
        try {
            receiver.zze(bundle);
        } catch (RemoteException e) {
            metrics.logger().warn.log("Error returning " + kind + " value to wrapper", e);
        }
    }
}
