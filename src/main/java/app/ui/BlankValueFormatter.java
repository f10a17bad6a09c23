/*
 * Chart label formatter that hides every value label by returning an empty string.
 */
package app.ui;

import chart.LabelFormatter;

public final class BlankValueFormatter extends LabelFormatter {
    @Override
    public final String formatValue(float value) {
        return "";
    }
}
