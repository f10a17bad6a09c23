package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the diff callback to the adapter's lazy initializer.
public final class BlogDiffCallbackFactory extends Lambda implements Function0 {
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
