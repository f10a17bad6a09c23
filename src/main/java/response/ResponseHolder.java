/*
 * An immutable wrapper around one string, set once by the constructor.
 */
package response;

/** The purchase token a consume request carries. */
public final class ResponseHolder {
    public final String payload;

    public ResponseHolder(String payload) {
        this.payload = payload;
    }
}
