/*
 * Static helpers for screens: inflation with a Kotlin null check, a one-entry map, putting a
 * binding into a dialog and testing a field for emptiness.
 */
package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import app.ui.binding.CourseItemBinding2;
import app.ui.binding.StudyMaterialBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Short shared helpers of the shrunk code: inflating a row, a one-entry map, putting a binding
 * into a dialog and checking a field for text.
 */
public final class a_2 {
    private a_2() {
    }

    /** Inflates layout with parent's context into root; expression names the call for the null check. */
    public static View e(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String expression) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
        // A null view throws here with expression in the message, so a failed inflate is reported
        // at this call rather than where the view is first used.
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    /** A new map holding key and value. */
    public static HashMap<String, String> n(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Shows the binding's root in the dialog, which a touch outside closes when asked. */
    public static void q(CourseItemBinding2 binding, Dialog dialog, boolean cancelOnTouchOutside) {
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /**
     * Same steps as the CourseItemBinding2 overload, for the study material binding.
     */
    public static void q(StudyMaterialBinding binding, Dialog dialog, boolean cancelOnTouchOutside) {
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /** True when the field holds no text. */
    public static boolean r(TextView field) {
        // Only a null or zero-length text counts as empty. A field holding spaces counts as
        // filled, unlike android.support.v4.media.a_2.b, which trims first.
        return field.getText() == null || field.getText().length() == 0;
    }
}
