// Stand-in for firebase-database's FirebaseDatabase (shrunk package qd; firebase-database is not
// served here): one database held in memory for the process.
package qd;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The default database; its data lives in one tree of maps in memory. Value listeners get the data
 * at their location once when added and again after every write at, above or below it that changes
 * it, on the main thread, as the real client delivers them.
 */
public final class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static final Object NOT_TOLD = new Object();

    final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private Handler mainHandler;

    private FirebaseDatabase() {
    }

    /** The default database instance. */
    public static synchronized FirebaseDatabase a() {
        // No FirebaseApp is needed here, while Firebase's getInstance() throws
        // IllegalStateException when the default FirebaseApp is not initialized.
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the root location. */
    public DatabaseReference b() {
        return new DatabaseReference(this, new String[0]);
    }

    /** A listener at a location; once: removed after its first delivery. */
    private static final class Registration {
        final String[] path;
        final ValueEventListener listener;
        final boolean once;
        /** The value last told (NOT_TOLD before the first). */
        Object told = NOT_TOLD;

        Registration(String[] path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }
    }

    /** Starts telling listener of the data at path, beginning with what is there now. */
    void register(String[] path, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(path, listener, once);
        synchronized (this) {
            registrations.add(registration);
        }
        deliver(registration);
    }

    /** Stops every registration of listener. */
    synchronized void unregister(ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener) {
                registrations.remove(i);
            }
        }
    }

    /** Tells the listeners whose data a write at path may have changed. */
    void changed(String[] path) {
        List<Registration> affected = new ArrayList<>();
        synchronized (this) {
            for (Registration registration : registrations) {
                if (related(registration.path, path)) {
                    affected.add(registration);
                }
            }
        }
        for (Registration registration : affected) {
            deliver(registration);
        }
    }

    /** The data at path as it stands now (a copy, so later writes don't change it). */
    synchronized DataSnapshot snapshot(String[] path) {
        Object node = root;
        for (String part : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return new DataSnapshot(path.length == 0 ? null : path[path.length - 1], copy(node));
    }

    private void deliver(final Registration registration) {
        final DataSnapshot snapshot = snapshot(registration.path);
        synchronized (this) {
            // A write that leaves this location as it was tells its listeners nothing.
            if (Objects.equals(registration.told, snapshot.c())) {
                return;
            }
            registration.told = snapshot.c();
        }
        handler().post(() -> {
            synchronized (FirebaseDatabase.this) {
                if (!registrations.contains(registration)) {
                    return;
                }
                if (registration.once) {
                    registrations.remove(registration);
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    private synchronized Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** One path equals the other or lies below it. */
    private static boolean related(String[] a, String[] b) {
        int common = Math.min(a.length, b.length);
        for (int i = 0; i < common; i++) {
            if (!a[i].equals(b[i])) {
                return false;
            }
        }
        return true;
    }

    /** A deep copy with maps in key order. */
    private static Object copy(Object node) {
        if (node instanceof Map) {
            TreeMap<String, Object> copy = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return copy;
        }
        if (node instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) node) {
                copy.add(copy(item));
            }
            return copy;
        }
        return node;
    }
}
