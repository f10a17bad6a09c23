/*
 * Holds a growable list of bind arguments, empty at first, where index i holds argument i.
 */
package app.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * A compiled query: the arguments bound to it, by position.
 */
public final class QueryProgram {
    public final List<Object> bindArgs = new ArrayList<>();
}
