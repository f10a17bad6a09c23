/*
 * SubjectAdapter-style sharing: one stateless INSTANCE is kept, and each invoke builds a fresh
 * CourseDiffCallback, which the adapter's lazy requests only once.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the diff callback to the adapter's lazy initializer.
public final class CourseDiffCallbackFactory extends Lambda implements Function0 {
    public static final CourseDiffCallbackFactory INSTANCE = new CourseDiffCallbackFactory();

    public CourseDiffCallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CourseDiffCallback();
    }
}
