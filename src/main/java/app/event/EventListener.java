/*
 * Single callback that receives a logged event's package, name, parameters and timestamp.
 */
package app.event;

import android.os.Bundle;

public interface EventListener {

    void onEventLogged(String packageName, String eventName, Bundle params, long timestamp);

}
