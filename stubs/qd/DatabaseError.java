// Stand-in for firebase-database's DatabaseError (shrunk package qd; firebase-database is not served
// here).
package qd;

/** Why a read was cancelled. */
public final class DatabaseError {
    /**
     * Firebase's DatabaseError also has getCode, getMessage and getDetails.
     */
    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
