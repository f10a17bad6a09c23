package app.measurement;

/** The telemetry log the supplier gives. */
public final class TelemetryLogImpl implements TelemetryLog {
}
