/*
 * Exposes one boolean flag, default false, through BooleanFlag.
 */
package app.measurement;

public final class InternalLimitsFlag implements BooleanFlag {
    public static final DemoClickListener FLAG;

    static {
        FlagBuilder flagBuilder = new FlagBuilder(ReportSubmitListener.get(), false);
        FLAG = (DemoClickListener) flagBuilder.defineBoolean("measurement.validation.internal_limits_internal_event_params", false);
        // A long-valued flag is defined on the same builder but not kept; isEnabled reads only
        // FLAG.
        flagBuilder.defineLong("measurement.id.validation.internal_limits_internal_event_params", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return FLAG.get().booleanValue();
    }
}
