package app.adapter;

import functions.NoArgFunction;
import lambdas.BaseLambda;

// Supplies the diff callback to the adapter's lazy initializer.
public final class BlogDiffCallbackFactory extends BaseLambda implements NoArgFunction {
    /**
     * One shared instance; each invoke still returns a new callback.
     */
    public static final BlogDiffCallbackFactory INSTANCE = new BlogDiffCallbackFactory();

    public BlogDiffCallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BlogDiffCallback();
    }
}
