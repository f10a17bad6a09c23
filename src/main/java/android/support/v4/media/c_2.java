/*
 * Static helpers in which d delegates to a_2.d and the builders and joins use plain concatenation,
 * so a null part shows as "null".
 */
package android.support.v4.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short shared helpers of the shrunk code: string builders and joins, field text, removing a
 * stored preference and a toast from a string resource.
 */
public final class c_2 {
    private c_2() {
    }

    /** The field's text. */
    public static String d(TextView field) {
        return a_2.d(field);
    }

    public static String h(String first, String second) {
        return first + second;
    }

    public static StringBuilder l(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder m(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** Removes key from the preferences. */
    public static void o(SharedPreferences prefs, String key) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the call does not block.
        prefs.edit().remove(key).apply();
    }

    /** Shows the string resource resId (read through resources) as a toast on toastContext. */
    public static void p(Context resources, int resId, Context toastContext, int duration) {
        // The text is looked up through the first context and the toast is shown on the second;
        // both may be the same context.
        Toast.makeText(toastContext, resources.getString(resId), duration).show();
    }
}
