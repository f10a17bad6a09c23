// Stand-in for firebase-database's ValueEventListener (shrunk package qd; firebase-database is not
// served here).
package qd;

/** Told of the data at a location, or that reading it was cancelled. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
