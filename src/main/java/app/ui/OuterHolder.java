/*
 * Holds a final reference to a HomeFragment2 instance, set once in the constructor.
 */
package app.ui;

public final class OuterHolder {
    public final HomeFragment2 outer;
    public OuterHolder(HomeFragment2 outer) {
        this.outer = outer;
    }
}
