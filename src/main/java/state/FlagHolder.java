/*
 * A mutable boolean box, so that a posted lambda can set the flag.
 */
package state;

/** A flag that a posted task sets. */
public final class FlagHolder {
    public boolean flag;
}
