/*
 * Formats chart axis values as a whole number of questions, truncating toward zero, so 3.7f
 * becomes "3 Questions" and -0.5f becomes "0 Questions".
 */
package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class QuestionsAxisFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float f) {
        return ((int) f) + " Questions";
    }
}
