// Stand-in for firebase-database's FirebaseDatabase (shrunk package qd; firebase-database is not
// served here): one database held in memory for the process.
package qd;

import java.util.TreeMap;

/** The default database; its data lives in one tree of maps in memory. */
public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final TreeMap<String, Object> root = new TreeMap<>();

    private FirebaseDatabase() {
    }

    /** The default database instance. */
    public static synchronized FirebaseDatabase a() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the root location. */
    public DatabaseReference b() {
        return new DatabaseReference(this, new String[0]);
    }
}
