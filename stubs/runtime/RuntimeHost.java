/** Stand-in: library internal runtime that PopUpDialogBinding builds under this name; the served library keeps it private. Only the members called. */
package runtime;

import logging.Logger2;
import provider.Provider;

public final class RuntimeHost {
    public final Logger2 eventClock;
    public final Logger2 uptimeClock;
    public final TaskScheduler scheduler;
    public final TaskUploader uploader;
    public final Provider initializer;

    public RuntimeHost(Logger2 eventClock, Logger2 uptimeClock, TaskScheduler scheduler, TaskUploader uploader, Provider initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
