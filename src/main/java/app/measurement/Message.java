/*
 * The operations every interpreter value supports: converting to a number, a boolean or a type
 * name, iterating, and calling a named method with the interpreter state and arguments.
 */
package app.measurement;

import interpreter.CourseListAdapter;

import java.util.Iterator;
import java.util.List;

/** A value of the measurement script interpreter. */
public interface Message {
    /** The prototype values fall back to: undefined. */
    Message PROTOTYPE = new UndefinedValue();

    Message getPrototype();

    Message callFunction(String name, CourseListAdapter state, List<Message> args);

    Double toNumber();

    Boolean toBoolean();

    String typeOf();

    Iterator<Message> iterator();
}
