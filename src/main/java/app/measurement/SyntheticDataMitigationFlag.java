/*
 * Exposes one boolean flag, default false, defined when the class loads and read on each isEnabled
 * call.
 */
package app.measurement;

public final class SyntheticDataMitigationFlag implements BooleanFlagSource {
    public static final DemoClickListener FLAG = (DemoClickListener) new FlagBuilder(ReportSubmitListener.get(), false).defineBoolean("measurement.collection.synthetic_data_mitigation", false);

    @Override
    public final boolean isEnabled() {
        return FLAG.get().booleanValue();
    }
}
