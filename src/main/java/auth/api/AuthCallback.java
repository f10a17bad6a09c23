/*
 * Binder callback type passed as the last argument of every AuthService method.
 */
package auth.api;

import android.os.IInterface;

public interface AuthCallback extends IInterface {
}
