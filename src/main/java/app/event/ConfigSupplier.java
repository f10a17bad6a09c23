/*
 * Supplies one configuration value on demand, as an untyped Object.
 */
package app.event;

/** Gives the current value of one configuration setting. */
public interface ConfigSupplier {
    Object getValue();
}
