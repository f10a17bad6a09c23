/*
 * Holds one shared empty string list. The list is immutable, so any add throws
 * UnsupportedOperationException.
 */
package collections;

import java.util.Collections;
import java.util.List;

/**
 * Shared constant lists.
 */
public final class ListConstants {

    /** An empty, unmodifiable list of strings (a spinner with only its placeholder). */
    public static final List<String> EMPTY = Collections.emptyList();

    private ListConstants() {
    }
}
