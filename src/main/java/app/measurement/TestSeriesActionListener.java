package app.measurement;

/** Implemented by messages and their builders. */
public interface TestSeriesActionListener {
}
