/*
 * Its onInitialize is empty, so initializing it does only what InitializableService itself does;
 * the service it gets goes straight to that base class.
 */
package event;

import app.event.EventService;
import app.event.InitializableService;

/**
 * A part of the upload side that the manager builds and initializes at startup. No upload server
 * runs here, so it has nothing to prepare.
 */
public final class DoubtsFragment extends InitializableService {
    public DoubtsFragment(EventService service) {
        super(service);
    }

    @Override
    public void onInitialize() {
    }
}
