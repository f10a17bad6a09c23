/*
 * The calls a client makes on the remote handler: log one event with its origin, parameters and
 * timestamp, or read the count.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

/** The remote event handler of the measurement service: takes logged events and counts them. */
public interface EventHandlerProxyInterface extends IInterface {
    int getCount();

    void logEvent(String origin, String name, Bundle params, long timestamp);
}
