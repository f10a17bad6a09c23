// Stand-in for firebase-database's DatabaseReference (shrunk package qd; firebase-database is not
// served here): a location in the in-memory database.
package qd;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * A path in the database; writes go to the database's in-memory tree at once, and reads answer
 * from it. Whole numbers are kept as Long, others as Double.
 */
public final class DatabaseReference {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static long lastPushTime;
    private static int pushCounter;

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /** The location at pathString ("a/b" goes two levels down) below this one. */
    public DatabaseReference q(String pathString) {
        // Path parts are not checked here, while Firebase's child() throws DatabaseException for a
        // path holding ".", "#", "$", "[" or "]".
        String[] parts = pathString.split("/");
        int count = 0;
        for (String part : parts) {
            if (!part.isEmpty()) {
                count++;
            }
        }
        String[] child = Arrays.copyOf(path, path.length + count);
        int index = path.length;
        for (String part : parts) {
            if (!part.isEmpty()) {
                child[index++] = part;
            }
        }
        return new DatabaseReference(database, child);
    }

    /** A new child location whose key is unique and sorts after the keys pushed before it. */
    public DatabaseReference s() {
        String key;
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            if (now <= lastPushTime) {
                pushCounter++;
            } else {
                lastPushTime = now;
                pushCounter = 0;
            }
            // Keys here are 13 millisecond digits and a 6-digit counter, so two pushes at 5000 ms
            // give "0000000005000000000" and then "0000000005000000001"; Firebase push keys are 20
            // characters from a 64-character alphabet.
            key = String.format("%013d%06d", lastPushTime, pushCounter);
        }
        return q(key);
    }

    /** The last part of the path; null at the root. */
    public String r() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    /**
     * Stores value here (an object is stored as its fields, by name), replacing what was there;
     * null removes the location. The task is complete when the value is stored.
     */
    @SuppressWarnings("unchecked")
    public Task<Void> t(Object value) {
        Object stored = value == null ? null : GSON.fromJson(GSON.toJsonTree(value), Object.class);
        synchronized (database) {
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = node.get(path[i]);
                if (!(next instanceof Map)) {
                    if (stored == null) {
                        return Tasks.forResult(null);
                    }
                    next = new TreeMap<String, Object>();
                    node.put(path[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (path.length == 0) {
                database.root.clear();
                if (stored instanceof Map) {
                    database.root.putAll((Map<String, Object>) stored);
                }
            } else if (stored == null) {
                node.remove(path[path.length - 1]);
            } else {
                // An empty map or list is stored as it is and reads back as empty, while Firebase
                // stores no empty node, so reading it there gives null.
                node.put(path[path.length - 1], stored);
            }
        }
        database.changed(path);
        return Tasks.forResult(null);
    }

    /**
     * Tells listener of the data here now and after every later change, on the main thread, until
     * removeEventListener; returns listener.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(path, listener, false);
        return listener;
    }

    /** Tells listener of the data here once, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.register(path, listener, true);
    }

    /** Stops telling listener of changes. */
    public void removeEventListener(ValueEventListener listener) {
        database.unregister(listener);
    }
}
