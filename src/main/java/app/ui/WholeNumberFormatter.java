/*
 * Formats a float as its integer part, truncating toward zero: 3.9 gives "3" and -2.7 gives "-2".
 */
package app.ui;

public final class WholeNumberFormatter extends k6.c_2 {
    @Override
    public final String a(final float value) {
        return ((int) value) + "";
    }
}
