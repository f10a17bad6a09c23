// Stand-in for the MathView library's view, which no registry serves here: shows its text (the
// markup read as HTML) without typesetting the math.
package io.github.kexanie.library;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the text it is given, its HTML markup rendered and any TeX left as written.
 */
public class MathView extends TextView {
    private String source = "";

    public MathView(Context context) {
        this(context, null);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows text. */
    public void setText(String text) {
        source = text == null ? "" : text;
        super.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT));
    }

    /** Shows the last text again. */
    public void a() {
        setText(source);
    }
}
