/** Stand-in: play-services-measurement internal scope factory that MessageDispatcher names under this name; the served library keeps it private. Only the members called. */
package messages;

import app.measurement.Message;
import interpreter.CourseListAdapter;

public interface RequestFactory {
    /** A new interpreter scope holding message. */
    CourseListAdapter create(Message message);
}
