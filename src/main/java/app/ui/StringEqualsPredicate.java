/*
 * Raw Predicate that matches objects equal to a fixed string. test casts its argument to String,
 * so any other type throws ClassCastException. and, negate and or delegate to the interface
 * defaults in both branches, so mode does not change the result.
 */
package app.ui;

import java.util.function.Predicate;

public final class StringEqualsPredicate implements java.util.function.Predicate {
    public final int mode;
    public final String expected;

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    /**
     * mode only selects between identical branches; expected is what test compares against.
     */
    public StringEqualsPredicate(String str, int i) {
        this.mode = i;
        this.expected = str;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // A null argument returns false, and a null expected throws NullPointerException.
        return this.expected.equals((String) obj);
    }
}
