/*
 * A clickable text span that draws its link text in the app's blue colour without an underline,
 * leaving click handling to subclasses such as ReadMoreLinkSpan.
 */
package app.ui2;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.starwebindia.shubhamclassesapp.R;

import kotlin.jvm.internal.Intrinsics;

public class ColoredLinkSpan extends ClickableSpan {
    public final Context context;

    public ColoredLinkSpan(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    // Clicks are handled by subclasses.
    @Override
    public void onClick(View widget) {
    }

    /**
     * Runs each time the span is drawn, so this style replaces the text view's default underlined
     * link look.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.setUnderlineText(false);
        textPaint.setColor(ContextCompat.getColor(this.context, R.color.blue));
    }
}
