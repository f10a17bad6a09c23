/** Stand-in: Firebase transport runtime internal payload encoding that app/callback/DispatchHandler names under this name; the served library keeps this form private. Only the members called. */
package encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
