/*
 * Kotlin Function0 that builds a fresh StockTrackerDiffCallback on each invoke.
 * StockTrackerAdapter passes its shared INSTANCE to LazyKt.lazy.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StockTrackerDiffFactory extends Lambda implements Function0 {
    public static final StockTrackerDiffFactory INSTANCE = new StockTrackerDiffFactory();

    public StockTrackerDiffFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new StockTrackerDiffCallback();
    }

}
