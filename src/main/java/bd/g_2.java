/*
 * A one-method listener; a receives the Status that a request finished with.
 */
package bd;

import com.google.android.gms.common.api.Status;

/** Told the status a request ended with. */
public interface g_2 {
    void a(Status status);
}
