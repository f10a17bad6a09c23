/*
 * Generic supplier whose one method, zza, returns a T and takes no arguments.
 */
package app.event;

/**
 * Supplies a configuration value when asked.
 */
public interface b2_2<T> {
    T zza();
}
