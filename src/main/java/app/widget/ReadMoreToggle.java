/*
 * Keeps the whole text in fullText and the open or closed state in state. Every setter stores its
 * value and then rebuilds the shown text in show, so the display always follows both. A text of up
 * to TRIM_LENGTH characters is shown as it is in either state.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text view that shows a long text cut to its first characters with a "Read more" hint, and the
 * whole text with a "Read less" hint once opened; a tap switches between the two.
 */
public class ReadMoreToggle extends TextView {
    /** Shows the cut text. */
    public static final int STATE_COLLAPSED = 1;
    /** Shows the whole text. */
    public static final int STATE_EXPANDED = 2;
    /** Characters kept when cut. */
    public static final int TRIM_LENGTH = 120;

    public CharSequence fullText = "";
    public int state = STATE_COLLAPSED;

    public ReadMoreToggle(Context context) {
        super(context);
    }

    public ReadMoreToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextView's constructor set the layout's text before this class's fields were
        // initialised, so that text is copied into fullText here and then cut.
        if (getText() != null) {
            fullText = getText();
            show();
        }
    }

    /** Sets the whole text and shows it as the current state says. */
    public void setFullText(CharSequence text) {
        // Null is stored as empty text because show calls fullText.length().
        fullText = text == null ? "" : text;
        show();
    }

    /** Moves to a state (STATE_COLLAPSED or STATE_EXPANDED) and shows the text for it. */
    public void setState(int state) {
        // Any value other than STATE_EXPANDED is shown as collapsed.
        this.state = state;
        show();
    }

    /** The click on the view: an open text closes and a closed one opens. */
    public static void toggle(ReadMoreToggle toggle, View view) {
        // Reads the current state and then sets the other one, which also rebuilds the shown text.
        toggle.setState(toggle.state == STATE_EXPANDED ? STATE_COLLAPSED : STATE_EXPANDED);
    }

    /** Same as {@link #toggle}. */
    public static void handleClick(ReadMoreToggle toggle, View view) {
        toggle(toggle, view);
    }

    private void show() {
        if (fullText.length() <= TRIM_LENGTH) {
            super.setText(fullText, BufferType.NORMAL);
        } else if (state == STATE_EXPANDED) {
            super.setText(fullText + " Read less", BufferType.NORMAL);
        } else {
            // For example, a 200-character text shows its first 120 characters followed by "...
            // Read more"; once expanded it shows all 200 followed by " Read less".
            super.setText(fullText.subSequence(0, TRIM_LENGTH) + "... Read more", BufferType.NORMAL);
        }
    }
}
