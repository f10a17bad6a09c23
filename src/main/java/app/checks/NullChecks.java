/*
 * Static helpers that behave like Kotlin's runtime null checks. The check methods return quietly
 * on non-null and throw NullPointerException on null. areEqual is an equals that tolerates null,
 * and throwUninitialized never returns. checkParam only forwards to checkParameter, so both give
 * the same message.
 */
package app.checks;

import kotlin.UninitializedPropertyAccessException;

/**
 * The null checks of compiled Kotlin code under the names the callers use: parameter and value
 * checks, equality, and the report of a lateinit property read before it was set.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void checkParam(Object value, String paramName) {
        checkParameter(value, paramName);
    }

    /** True when both are null or first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        // For example, areEqual(null, null) is true and areEqual(null, "a") is false. With a
        // non-null first value, that value's own equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /** Always throws: the lateinit property named was read before it was set. */
    public static void throwUninitialized(String propertyName) {
        // Control never returns from this call, so code after it is unreachable.
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
