/*
 * One abstract method taking a Bundle, so a lambda or method reference can implement it.
 */
package fd;

import android.os.Bundle;

/**
 * Hears an analytics event's parameters.
 */
public interface a_2 {
    void f(Bundle params);
}
