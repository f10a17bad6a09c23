/** Stand-in: play-services-measurement internal command handler that MessageDispatcher names under this name; the served library keeps it private. Only the members called. */
package messages;

import app.measurement.Message;
import interpreter.CourseListAdapter;

import java.util.ArrayList;
import java.util.List;

/** Runs the commands listed in descriptors; a name not listed is not supported. */
public abstract class MessageHandler {
    public final ArrayList<Descriptor> descriptors = new ArrayList<>();

    public abstract Message handle(String name, CourseListAdapter state, List<Message> args);

    /** The failure for a command this handler cannot run. */
    protected final Message unsupported(String name) {
        for (Descriptor descriptor : descriptors) {
            if (descriptor.getKey().toString().equals(name)) {
                throw new UnsupportedOperationException("Command not implemented: " + name);
            }
        }
        throw new IllegalArgumentException("Command not supported");
    }
}
