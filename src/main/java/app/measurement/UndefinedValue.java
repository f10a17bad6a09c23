/*
 * Represents the undefined value of an interpreter's value type. It converts to NaN and false,
 * reports its type as "undefined", and rejects every function call.
 */
package app.measurement;

import interpreter.CourseListAdapter;
import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements Message {
    @Override
    public final Message getPrototype() {
        return Message.PROTOTYPE;
    }

    @Override
    public final Message callFunction(String str, CourseListAdapter courseListAdapter, List<Message> list) {
        // Every call fails; the message includes the requested function name.
        throw new IllegalStateException(String.format("Undefined has no function %s", str));
    }

    @Override
    public final Double toNumber() {
        // Numeric conversion of undefined yields NaN rather than 0.
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final String typeOf() {
        return "undefined";
    }

    @Override
    public final Iterator<Message> iterator() {
        return null;
    }

    public final boolean equals(Object obj) {
        // Any two UndefinedValue instances are equal, so it acts as a single value whichever
        // object is used.
        return obj instanceof UndefinedValue;
    }
}
