/*
 * Static helpers for joining text, storing one string preference and setting a linear layout on a
 * list.
 */
package androidx.appcompat.widget;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Short shared helpers of the shrunk code: joining text, storing a string preference and giving
 * a list a linear layout.
 */
public final class b_2 {
    private b_2() {
    }

    /** The number followed by the text, "3 days ago". */
    public static String b(long value, String suffix) {
        return value + suffix;
    }

    /**
     * A null value is joined as "null".
     */
    public static String c(String prefix, Object value) {
        return prefix + value;
    }

    /** The builder's text followed by text. */
    public static String e(String text, StringBuilder builder) {
        // The append changes the builder itself, not only the returned string.
        return builder.append(text).toString();
    }

    /** Lays the list out in a line in the given orientation, reversed when asked. */
    public static void i(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        // Any layout manager already on the list is replaced, and the new one uses the list's own
        // context.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }

    /** Stores value under key. */
    public static void j(SharedPreferences prefs, String key, String value) {
        // apply writes asynchronously, so the value is visible in memory before it reaches disk.
        prefs.edit().putString(key, value).apply();
    }
}
