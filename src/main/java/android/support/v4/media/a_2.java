/*
 * Static helpers over text fields, inflation and string joining; the private constructor keeps the
 * class from being instantiated.
 */
package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Short shared helpers of the shrunk code: text field length and text, inflating a row, and
 * building short messages.
 */
public final class a_2 {
    private a_2() {
    }

    /** Length of the field's text without surrounding spaces; 0 means nothing was entered. */
    public static int b(TextView field) {
        // Because the text is trimmed first, a field holding only spaces gives 0, the same as an
        // empty one.
        return field.getText().toString().trim().length();
    }

    /** Inflates layout with parent's context into root. */
    public static View c(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** The field's text. */
    public static String d(TextView field) {
        return field.getText().toString();
    }

    /** prefix followed by the number, "Page 2". */
    public static String f(String prefix, int number) {
        return prefix + number;
    }

    /** The builder's text followed by the error's message. */
    public static String l(Throwable error, StringBuilder builder) {
        // A null error or a null message appends the text "null": builder "Failed: " with no error
        // gives "Failed: null".
        return builder.append(error == null ? null : error.getMessage()).toString();
    }
}
