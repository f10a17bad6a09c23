/*
 * The blue read-more or read-less link that ReadMoreTextHelper places after text. A click
 * re-renders the same text view in the opposite mode, keeping the full text, line limit and image
 * getter it was built with.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ReadMoreLinkSpan extends ColoredLinkSpan {
    public final boolean viewMore;
    public final TextView textView;
    public final String fullText;
    public final int maxLines;
    public final HtmlImageGetter imageGetter;

    public ReadMoreLinkSpan(boolean viewMore, TextView textView, String fullText, int maxLines, HtmlImageGetter htmlImageGetter, Context context) {
        super(context);
        this.viewMore = viewMore;
        this.textView = textView;
        this.fullText = fullText;
        this.maxLines = maxLines;
        this.imageGetter = htmlImageGetter;
        Intrinsics.checkNotNullExpressionValue(context, "context");
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // true means the text is currently cut, so the click shows it in full with a read-less
        // link; false cuts it back to maxLines with a read-more link.
        if (this.viewMore) {
            ReadMoreTextHelper.setReadMoreText(this.textView, this.fullText, this.maxLines, false, this.imageGetter);
        } else {
            ReadMoreTextHelper.setReadMoreText(this.textView, this.fullText, this.maxLines, true, this.imageGetter);
        }
    }
}
