/*
 * Exposes one boolean feature flag, read from a FlagBuilder-defined value whose default is true.
 */
package app.measurement;

public final class AndroidIdDeleteFlag implements AndroidIdDeleteFlagSource {
    public static final DemoClickListener FLAG;

    static {
        FlagBuilder flagBuilder = new FlagBuilder(ReportSubmitListener.get(), false);
        FLAG = (DemoClickListener) flagBuilder.defineBoolean("measurement.androidId.delete_feature", true);
        // Defined on the same builder but not stored; isEnabled reads only FLAG.
        flagBuilder.defineBoolean("measurement.log_androidId_enabled", false);
    }

    @Override
    public final boolean isEnabled() {
        return FLAG.get().booleanValue();
    }
}
