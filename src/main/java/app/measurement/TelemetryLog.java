package app.measurement;

/** The measurement side's telemetry log. */
public interface TelemetryLog {
}
