/** Stand-in: play-services-measurement internal command handler group that MessageDispatcher names under this name; the served library keeps it private. Only the members called. */
package messages;

import app.measurement.Message;
import interpreter.CourseListAdapter;

import java.util.List;

/** One group of interpreter commands, chosen by kind; it registers no command the app's values can run. */
public final class IntHandler extends MessageHandler {
    public final int kind;

    public IntHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Message handle(String name, CourseListAdapter state, List<Message> args) {
        return unsupported(name);
    }
}
