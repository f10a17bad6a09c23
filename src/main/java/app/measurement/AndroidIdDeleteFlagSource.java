/*
 * One-method interface that reports a boolean flag through isEnabled.
 */
package app.measurement;

/** Whether the Android ID delete feature is on. */
public interface AndroidIdDeleteFlagSource {
    boolean isEnabled();
}
