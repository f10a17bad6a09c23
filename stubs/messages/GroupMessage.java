/** Stand-in: play-services-measurement internal command statement that MessageDispatcher names under this name; the served library keeps it private. Only the members called. */
package messages;

import app.measurement.Message;
import interpreter.CourseListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A command statement: the command's name and its unevaluated arguments. */
public final class GroupMessage implements Message {
    public final String name;
    public final ArrayList<Message> args;

    public GroupMessage(String name, List<Message> args) {
        this.name = name;
        this.args = new ArrayList<>(args);
    }

    @Override
    public Message getPrototype() {
        return Message.PROTOTYPE;
    }

    @Override
    public Message callFunction(String functionName, CourseListAdapter state, List<Message> list) {
        throw new IllegalStateException("Statement is not an evaluated entity");
    }

    @Override
    public Double toNumber() {
        throw new IllegalStateException("Statement cannot be cast as Double");
    }

    @Override
    public Boolean toBoolean() {
        throw new IllegalStateException("Statement cannot be cast as Boolean");
    }

    @Override
    public String typeOf() {
        return "statement";
    }

    @Override
    public Iterator<Message> iterator() {
        return null;
    }
}
