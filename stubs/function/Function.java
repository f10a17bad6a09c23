/** Stand-in: library internal one-argument function that app/callback/DispatchHandler and app/callback/DispatchAction name under this name; the served library keeps it private. Only the members called. */
package function;

public interface Function {
    Object apply(Object input);
}
