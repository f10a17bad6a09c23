/*
 * Adds to ClickableSpan one fixed choice: whether the link text is underlined.
 */
package com.tornevo.core.model;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span for inline "see more / see less" links; the text is drawn with an underline
 * only when asked for one. Subclasses say what a click does.
 */
public abstract class MySpannable extends ClickableSpan {
    private final boolean isUnderline;

    public MySpannable(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link colour and underline first; the next line then
        // overrides only the underline, keeping the colour.
        super.updateDrawState(ds);
        ds.setUnderlineText(isUnderline);
    }
}
