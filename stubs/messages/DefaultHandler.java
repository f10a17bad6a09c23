/** Stand-in: play-services-measurement internal fallback command handler that MessageDispatcher names under this name; the served library keeps it private. Only the members called. */
package messages;

import app.measurement.Message;
import interpreter.CourseListAdapter;

import java.util.List;

/** Takes every command no other handler registered: none is supported. */
public final class DefaultHandler extends MessageHandler {
    @Override
    public Message handle(String name, CourseListAdapter state, List<Message> args) {
        return unsupported(name);
    }
}
