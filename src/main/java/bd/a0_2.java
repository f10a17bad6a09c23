/*
 * An immutable holder of two long values, each set once in the constructor and exposed as a final
 * field.
 */
package bd;

/** When a user last signed in and when the account was created, in milliseconds. */
public final class a0_2 {
    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    public a0_2(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }
}
