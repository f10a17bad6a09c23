package app.adapter;

import functions.NoArgFunction;
import lambdas.BaseLambda;

/**
 * Supplier that builds a new StockTrackerDiffCallback on each invoke. INSTANCE is the shared one
 * handed to LazyFactory.
 */
public final class StockTrackerDiffFactory extends BaseLambda implements NoArgFunction {
    public static final StockTrackerDiffFactory INSTANCE = new StockTrackerDiffFactory();

    public StockTrackerDiffFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new StockTrackerDiffCallback();
    }

}
