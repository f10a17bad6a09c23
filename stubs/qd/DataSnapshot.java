// Stand-in for firebase-database's DataSnapshot (shrunk package qd; firebase-database is not served
// here): the data at one location of the in-memory database, as read at one moment.
package qd;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The key and value of one location. A value is a Map of children, a List, a String, a Number
 * (Long when whole) or a Boolean, as the database stores it.
 */
public final class DataSnapshot {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final String key;
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The children, in key order; none when the value is not a map. */
    public Iterable<DataSnapshot> b() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            // Children come in the map's own order, which is plain string order for the database's
            // TreeMap copies, so "10" comes before "9"; Firebase puts 32-bit integer keys first,
            // in numeric order.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    /** The raw value, or null when nothing is stored here. */
    public Object c() {
        return value;
    }

    /** The last part of the location's path. */
    public String d() {
        return key;
    }

    /** The value turned into an instance of type (fields by name), or null when nothing is stored. */
    public <T> T f(Class<T> type) {
        if (value == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJsonTree(value), type);
    }
}
