/** Stand-in: ExoPlayer internal consumer that app/callback/DispatchHandler names under this name; the served library keeps this form private. Only the members called. */
package util;

public interface Consumer {
    void accept(Object value);
}
