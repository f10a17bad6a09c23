package app.adapter;

import functions.NoArgFunction;
import lambdas.BaseLambda;

// Supplies the diff callback to the adapter's lazy initializer.
public final class CourseDiffCallbackFactory extends BaseLambda implements NoArgFunction {
    /**
     * Shared factory instance; invoke returns a new CourseDiffCallback each time.
     */
    public static final CourseDiffCallbackFactory INSTANCE = new CourseDiffCallbackFactory();

    public CourseDiffCallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CourseDiffCallback();
    }
}
