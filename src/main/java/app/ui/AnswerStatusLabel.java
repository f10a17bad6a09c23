package app.ui;

/** Maps an answer status value to its label. */
public final class AnswerStatusLabel extends k6.c_2 {
    @Override
    public final String a(float f) {
        if (f == 0.0F) {
            return "Correct";
        }
        if (f == 1.0F) {
            return "Incorrect";
        }
        if (f == 2.0F) {
            return "Unattempted";
        }
        // Any value other than 0, 1 or 2 gets an empty label, with no exception thrown.
        return "";
    }
}
