/*
 * Looks up hidden platform members once, when the class loads, and uses them to make sure an
 * activity being recreated gets stopped. RecreatorCallbacks is registered on the Application and
 * follows one activity, noting when that instance is started and when it is destroyed.
 * StateRestorer gives it the token of the instance being recreated. On a later pause matching that
 * token and hash code, queueOnStopIfNecessary posts performStopActivity to the front of the main
 * thread's queue, and CallbackRemover unregisters the callbacks afterwards. Every lookup falls
 * back to null instead of throwing.
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection handles for recreating an activity before API 28 without the platform's stop-state
 * bug: the ActivityThread class, the activity's thread and token fields, the thread's
 * performStopActivity methods (2 and 3 parameters) and requestRelaunchActivity (needed on API 26
 * and 27). A handle that the platform does not have is null.
 */
public final class ActivityRecreator {
    /**
     * Must come first: getMethod and getRequestRelaunchActivityMethod read it, and static fields
     * are set in textual order, so placed below them it would still be null when they run.
     */
    public static final Class<?> activityThreadClass = getActivityThreadClass();
    /**
     * The activity's main-thread object here, and its token on the next line, are both read by
     * reflection from any Activity.
     */
    public static final Field instanceField = getField("mMainThread");
    public static final Field tokenField = getField("mToken");
    /**
     * The three-parameter variant is used when present; the two-parameter one below is the
     * fallback.
     */
    public static final Method activityThreadFieldAlt = getMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method activityThreadField = getMethod("performStopActivity", IBinder.class, boolean.class);
    public static final Method relaunchMethod = getRequestRelaunchActivityMethod();
    /**
     * Bound to the main looper, so the queued stop runs on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private ActivityRecreator() {
    }

    /** Whether this platform needs requestRelaunchActivity to recreate (API 26 and 27). */
    public static boolean isRelaunchSupported() {
        return Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
    }

    /**
     * Watches the activity being recreated. When the old instance is paused after it was destroyed
     * without ever being started again, its stop is queued on the activity thread so the saved
     * state is not lost.
     */
    public static final class RecreatorCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Set by StateRestorer and cleared once a stop is queued. While null, it matches only an
         * activity whose token field is also null.
         */
        public Object currentlyRecreatingToken;
        /**
         * Cleared on destroy, so the destroyed instance is no longer referenced here.
         */
        private Activity activity;
        /**
         * Kept apart from activity, which is cleared on destroy; together with the token it
         * identifies the old instance when it pauses.
         */
        private final int recreatingHashCode;
        private boolean started;
        private boolean destroyed;
        private boolean stopQueued;

        public RecreatorCallbacks(Activity aboutToRecreate) {
            this.activity = aboutToRecreate;
            this.recreatingHashCode = aboutToRecreate.hashCode();
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
            // Compares by identity, so only the exact instance being recreated counts.
            if (activity == a) {
                started = true;
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
            // Four conditions must hold: the tracked instance was destroyed, it was never started
            // again, no stop is queued yet, and the paused activity matches. stopQueued makes this
            // happen at most once.
            if (destroyed && !stopQueued && !started
                    && queueOnStopIfNecessary(currentlyRecreatingToken, recreatingHashCode, a)) {
                stopQueued = true;
                // Clearing the token keeps any later pause from matching.
                currentlyRecreatingToken = null;
            }
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (activity == a) {
                activity = null;
                destroyed = true;
            }
        }
    }

    private static boolean queueOnStopIfNecessary(Object currentlyRecreatingToken, int recreatingHashCode, Activity activity) {
        try {
            // If a field lookup fell back to null, this read throws NullPointerException, which
            // the outer catch turns into false.
            final Object token = tokenField.get(activity);
            // A different token or hash code means some other activity paused, so nothing is
            // queued.
            if (token != currentlyRecreatingToken || activity.hashCode() != recreatingHashCode) {
                return false;
            }
            final Object activityThread = instanceField.get(activity);
            // Posted at the front of the queue, so the stop runs ahead of other pending
            // main-thread work.
            handler.postAtFrontOfQueue(() -> {
                try {
                    if (activityThreadFieldAlt != null) {
                        activityThreadFieldAlt.invoke(activityThread, token, false, "AppCompat recreation");
                    } else {
                        // If both lookups failed, this throws NullPointerException, which the
                        // first catch swallows because its class is not plain RuntimeException.
                        activityThreadField.invoke(activityThread, token, false);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are dropped.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable ignored) {
                    // The stop could not be queued; the platform stops the activity itself.
                }
            });
            // True means a stop was posted, not that it ran or succeeded.
            return true;
        } catch (Throwable t) {
            // Any reflective failure reports that nothing was queued.
            return false;
        }
    }

    private static Class<?> getActivityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field getField(String name) {
        try {
            // Searches only Activity itself, not its subclasses; setAccessible lets the private
            // field be read.
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method getMethod(String name, Class<?>... parameterTypes) {
        // Without the ActivityThread class, every method handle stays null.
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method getRequestRelaunchActivityMethod() {
        // Outside API 26 and 27 the relaunch handle is always null, even where the method exists.
        if (!isRelaunchSupported() || activityThreadClass == null) {
            return null;
        }
        try {
            // Only this exact nine-parameter signature matches; a platform with another signature
            // gives null.
            Method relaunch = activityThreadClass.getDeclaredMethod("requestRelaunchActivity", IBinder.class,
                    java.util.List.class, java.util.List.class, int.class, boolean.class,
                    android.content.res.Configuration.class, android.content.res.Configuration.class,
                    boolean.class, boolean.class);
            relaunch.setAccessible(true);
            return relaunch;
        } catch (Throwable t) {
            return null;
        }
    }
}
