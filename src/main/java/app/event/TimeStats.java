/*
 * Plain holder of five mutable long values that all start at zero.
 */
package app.event;

public final class TimeStats {

    public long valueA;
    public long valueB;
    public long valueC;
    public long valueD;
    public long valueE;

    public TimeStats() {
    }

}
