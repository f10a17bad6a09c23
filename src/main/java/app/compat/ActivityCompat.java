/*
 * Wraps Activity features in static helpers that choose a code path by Build.VERSION.SDK_INT.
 * requestPermissionsWithCheck first rejects null or empty permission names. On API 23+ it then
 * lets an activity implementing RequestCodeValidator check the request code and hands the request
 * to the system through PermissionApi23. Below API 23 it posts a task to the main looper that
 * reports each permission's install-time state to the activity's PermissionResultCallback. The
 * nested classes are thin pass-throughs grouped by the API level their calls need, and
 * findRequiredView also throws on a missing view below API 28, as requireViewById does.
 */
package app.compat;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

/**
 * Helper for accessing features in {@link Activity}s
 * with a fallback for older versions.
 */
public final class ActivityCompat extends ContextCompat {

    /**
     * Lets an activity validate the request code before permissions are requested.
     */
    public interface RequestCodeValidator {
        /**
         * Called only on API 23+ and before the system request; anything it throws propagates out
         * of requestPermissionsWithCheck, and the request is then never sent.
         */
        void validateRequestPermissionsRequestCode(int requestCode);
    }

    public interface PermissionResultCallback {
        /**
         * On the pre-23 path, grantResults is parallel to permissions: index i holds
         * PackageManager's result for permissions[i].
         */
        void onRequestPermissionsResult(int requestCode, String[] permissions,
                int[] grantResults);
    }

    public static final int DEFAULT_REQUEST_CODE = 0;

    public static void requestPermissionsWithCheck(final Activity activity,
            final String[] permissions,
            final int requestCode) {
        // Runs before any version branch, so every API level rejects input such as
        // {"android.permission.CAMERA", ""}; a null array fails here with a NullPointerException
        // instead.
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        // Below API 23, an activity that does not implement PermissionResultCallback gets no
        // result at all, because there is no further else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity instanceof RequestCodeValidator) {
                ((RequestCodeValidator) activity).validateRequestPermissionsRequestCode(
                        requestCode);
            }
            PermissionApi23.requestRuntimePermissions(activity, permissions, requestCode);
        } else if (activity instanceof PermissionResultCallback) {
            // Before runtime permissions, report the install-time grant state back on the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Sized to the permissions array so that each grant result lines up with its
                    // permission by index.
                    int[] grantResults = new int[permissions.length];
                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();
                    final int permissionCount = permissions.length;
                    for (int i = 0; i < permissionCount; i++) {
                        // checkPermission yields PERMISSION_GRANTED or PERMISSION_DENIED, the
                        // install-time state, since no runtime prompt exists on these versions.
                        grantResults[i] = packageManager.checkPermission(
                                permissions[i], packageName);
                    }
                    ((PermissionResultCallback) activity).onRequestPermissionsResult(
                            requestCode, permissions, grantResults);
                }
            });
        }
    }

    /**
     * Below API 23 this always answers false, so callers never show a rationale there.
     */
    public static boolean shouldShowPermissionRationale(Activity activity,
            String permision) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PermissionApi23.shouldShowRationaleFor(activity, permision);
        }
        return false;
    }

    /**
     * No SDK_INT check is made in these wrappers; callers must run on a level where finishAffinity
     * and the Bundle-taking start methods exist.
     */
    public static final class ActivityApi16 {
        public static void finishAllTasks(Activity activity) {
            activity.finishAffinity();
        }

        public static void startIntentSenderForResultCompat(Activity activity,
                IntentSender intent, int requestCode,
                Intent fillInIntent, int flagsMask,
                int flagsValues, int extraFlags, Bundle activityOptions)
                throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask,
                    flagsValues, extraFlags, activityOptions);
        }

        public static void startActivityForResultCompat(Activity activity,
                Intent intent, int requestCode, Bundle activityOptions) {
            activity.startActivityForResult(intent, requestCode, activityOptions);
        }
    }

    public static final class ViewLookup {
        /**
         * T is inferred at the call site, so a view of another type fails there with
         * ClassCastException; a missing id throws IllegalArgumentException on both paths.
         */
        public static <T extends android.view.View> T findRequiredView(Activity activity, int id) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return activity.requireViewById(id);
            }
            T view = activity.findViewById(id);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
            return view;
        }
    }

    public static final class TransitionApi21 {
        /**
         * Keeps the entering transition waiting until startPostponedTransition is called, so the
         * two must be paired.
         */
        public static void postponeTransition(Activity activity) {
            activity.postponeEnterTransition();
        }

        public static void startPostponedTransition(Activity activity) {
            activity.startPostponedEnterTransition();
        }

        public static void setEnterCallback(Activity activity,
                SharedElementCallback callback) {
            activity.setEnterSharedElementCallback(callback);
        }

        public static void setExitCallback(Activity activity,
                SharedElementCallback callback) {
            activity.setExitSharedElementCallback(callback);
        }

        public static void finishWithTransition(Activity activity) {
            activity.finishAfterTransition();
        }
    }

    public static final class PermissionApi23 {
        /**
         * The Object argument must be a SharedElementCallback.OnSharedElementsReadyListener, or
         * the cast throws ClassCastException.
         */
        public static void notifySharedElementsReady(Object listener) {
            ((SharedElementCallback.OnSharedElementsReadyListener) listener).onSharedElementsReady();
        }

        public static void requestRuntimePermissions(Activity activity,
                String[] permissions, int requestCode) {
            // Results from this call arrive through the activity's onRequestPermissionsResult,
            // which shares its signature with PermissionResultCallback.
            activity.requestPermissions(permissions, requestCode);
        }

        public static boolean shouldShowRationaleFor(Activity activity,
                String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }
}
