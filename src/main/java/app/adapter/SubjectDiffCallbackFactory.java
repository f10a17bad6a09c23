/*
 * SubjectAdapter hands the shared INSTANCE to LazyKt.lazy, and each invoke returns a new
 * TestSeriesSubjectDiffCallback, which that lazy requests only once.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the diff callback to the adapter's lazy initializer.
public final class SubjectDiffCallbackFactory extends Lambda implements Function0 {
    public static final SubjectDiffCallbackFactory INSTANCE = new SubjectDiffCallbackFactory();

    public SubjectDiffCallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TestSeriesSubjectDiffCallback();
    }
}
