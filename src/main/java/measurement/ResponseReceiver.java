package measurement;

import com.google.android.gms.internal.measurement.zzcf;

/**
 * Receives the answer to one call of the measurement service as a bundle (the served callback
 * interface, so the served AppMeasurementDynamiteService can answer it too). The answer is under
 * "r".
 */
public interface ResponseReceiver extends zzcf {
}
