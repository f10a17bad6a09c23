/*
 * Supplies a new NavDrawerDiffCallback each time it is invoked, letting LazyKt.lazy build the
 * drawer adapter's diff callback.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavDrawerDiffCallbackFactory extends Lambda implements Function0 {
    public static final NavDrawerDiffCallbackFactory INSTANCE = new NavDrawerDiffCallbackFactory();

    public NavDrawerDiffCallbackFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NavDrawerDiffCallback();
    }
}
