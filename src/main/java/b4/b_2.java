/*
 * Static helpers that throw NullPointerException with a message naming the null value, plus a
 * null-safe equality test and two shared static flags. Each check returns normally when its value
 * is non-null.
 */
package b4;

/**
 * The null checks that compiled Kotlin code calls (kotlin.jvm.internal.Intrinsics under its
 * shrunk names): a compares, e checks a value, h an expression value, i and j a parameter, and o
 * reports a lateinit property read before it was set. z and A are set when the screenshot
 * setting changes and the app restarts.
 */
public final class b_2 {
    /** Set when screenshots were turned off from the remote setting. */
    public static boolean z;
    /** Set when the app restarts after that change. */
    public static boolean A;

    private b_2() {
    }

    /** True when both are null or first.equals(second). */
    public static boolean a(Object first, Object second) {
        // For example, a(null, null) is true, a(null, "x") is false, and a("x", "x") calls equals
        // and returns true.
        return first == null ? second == null : first.equals(second);
    }

    /** Throws NullPointerException when value is null. */
    public static void e(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void h(Object value, String expression) {
        if (value == null) {
            // For example, h(null, "name") throws with the message "name must not be null".
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void i(Object value, String paramName) {
        if (value == null) {
            // For example, i(null, "id") throws with "Parameter specified as non-null is null:
            // parameter id".
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void j(Object value, String paramName) {
        // Behaves exactly like i and gives the same message.
        i(value, paramName);
    }

    /** Always throws: the lateinit property named was read before it was set. */
    public static void o(String propertyName) {
        // Declared void but never returns normally, so the caller stops at this point.
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
