/*
 * A scope holding its own map from names to Message values and a link to the scope it was made
 * from. copy makes a child scope, and set writes only into the map of the scope it is called on.
 */
package interpreter;

import app.measurement.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of one run of the measurement script interpreter: a scope of named values, with the
 * scope it was copied from as its parent.
 */
public final class CourseListAdapter {
    public final CourseListAdapter parent;
    public final Map<String, Message> values = new HashMap<>();

    public CourseListAdapter() {
        this(null);
    }

    private CourseListAdapter(CourseListAdapter parent) {
        this.parent = parent;
    }

    /** A new child scope of this one; names set in it stay out of this scope. */
    public CourseListAdapter copy() {
        // The child starts with an empty map and copies no entries; it only points back at this
        // scope.
        return new CourseListAdapter(this);
    }

    /** Binds name to value in this scope. */
    public void set(String name, Message value) {
        // A repeated name replaces the earlier value in this scope, and HashMap also accepts a
        // null name or value.
        values.put(name, value);
    }
}
