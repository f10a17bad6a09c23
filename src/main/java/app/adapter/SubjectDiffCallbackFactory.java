package app.adapter;

import functions.NoArgFunction;
import lambdas.BaseLambda;

// Supplies the diff callback to the adapter's lazy initializer.
public final class SubjectDiffCallbackFactory extends BaseLambda implements NoArgFunction {
    /**
     * Shared factory instance; invoke returns a new TestSeriesSubjectDiffCallback each time.
     */
    public static final SubjectDiffCallbackFactory INSTANCE = new SubjectDiffCallbackFactory();

    public SubjectDiffCallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TestSeriesSubjectDiffCallback();
    }
}
