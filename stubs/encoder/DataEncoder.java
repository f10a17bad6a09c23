/** Stand-in: Firebase encoders internal JSON data encoder that app/callback/DispatchHandler names under this name; the served library keeps this form private. Only the members called. */
package encoder;

public final class DataEncoder {
}
