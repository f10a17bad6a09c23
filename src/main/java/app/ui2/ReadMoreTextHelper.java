/*
 * Fits HTML text into a TextView at a fixed number of lines with a clickable read-more link, or
 * shows it whole with a read-less link. setReadMoreText measures the plain text with StaticLayout,
 * picks a cut point, turns newlines into <br/> and parses the result as HTML with the image
 * getter. buildSpannable then appends the link text and attaches a ReadMoreLinkSpan, which calls
 * setReadMoreText again with viewMore flipped. Text that already fits gets no link at all.
 */
package app.ui2;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ReadMoreTextHelper {
    /**
     * Copies the parsed text, so its existing spans are kept. With no link text, the copy is
     * returned as is apart from the optional transform.
     */
    public static final Spannable buildSpannable(TextView textView, String fullText, int maxLines, Spanned spanned, String linkText, boolean viewMore, HtmlImageGetter htmlImageGetter, Function1<? super Spannable, ? extends Spannable> transform) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        if (linkText != null) {
            spannableStringBuilder.append(linkText);
            // When viewing more, the clickable part starts four characters into the link text.
            int offset = 0;
            if (viewMore) {
                offset = 4;
            }
            Context context = textView.getContext();
            ReadMoreLinkSpan readMoreLinkSpan = new ReadMoreLinkSpan(viewMore, textView, fullText, maxLines, htmlImageGetter, context);
            // For a 50-character body and a 12-character link with viewMore true, the span runs
            // from 54 to 62.
            int start = offset + StringsKt.indexOf(spannableStringBuilder, linkText, 0, false);
            spannableStringBuilder.setSpan(readMoreLinkSpan, start, StringsKt.indexOf(spannableStringBuilder, linkText, 0, false) + linkText.length(), 0);
        }
        return transform != null ? transform.invoke(spannableStringBuilder) : spannableStringBuilder;
    }

    public static void setReadMoreText(TextView textView, String fullText, int maxLines, boolean viewMore, HtmlImageGetter htmlImageGetter) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(fullText, "fullText");
        Intrinsics.checkNotNullParameter(htmlImageGetter, "imageGetter");
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // CRLF becomes LF so each line break is measured once and later turns into a single <br/>.
        String text = StringsKt.replace(fullText, "\r\n", "\n", false);
        StaticLayout staticLayout = new StaticLayout(text, textView.getPaint(), textView.getPaddingLeft() - textView.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        // Text within the limit, or empty text, is shown whole as HTML with no link.
        if (staticLayout.getLineCount() <= maxLines || text.length() == 0) {
            Spanned spanned = HtmlCompat.fromHtml(StringsKt.replace(text, "\n", "<br/>", false), HtmlCompat.FROM_HTML_MODE_COMPACT, htmlImageGetter, null);
            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(htmlText, HtmlC…MPACT, imageGetter, null)");
            textView.setText(buildSpannable(textView, fullText, maxLines, spanned, (String) null, viewMore, htmlImageGetter, null));
            return;
        }
        // The offset where the last allowed line ends, less half the link label's length. A line
        // end of 120 and a 12-character label give a first guess of 114.
        int lineEnd = staticLayout.getLineEnd(maxLines - 1);
        String string = textView.getResources().getString(viewMore ? R.string.resizable_text_read_more : R.string.resizable_text_read_less);
        Intrinsics.checkNotNullExpressionValue(string, "if (viewMore) resources.…_text_read_less\n        )");
        int length = lineEnd - (string.length() / 2);
        // A line end at or below half the label length leaves no body to keep; a line end of 5
        // with a 12-character label gives -1. In that case the full text is shown without a link.
        if (length <= 0) {
            Spanned spanned = HtmlCompat.fromHtml(StringsKt.replace(text, "\n", "<br/>", false), HtmlCompat.FROM_HTML_MODE_COMPACT, htmlImageGetter, null);
            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(htmlText, HtmlC…MPACT, imageGetter, null)");
            textView.setText(buildSpannable(textView, fullText, maxLines, spanned, (String) null, viewMore, htmlImageGetter, null));
            return;
        }
        if (viewMore) {
            String substring = text.substring(staticLayout.getLineStart(maxLines - 1), staticLayout.getLineEnd(maxLines - 1));
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            // A newline inside the last allowed line is replaced by a run of non-breaking spaces.
            // Its count is the first line's character count scaled by the ellipsized width over
            // the drawn width. The cut point then moves by the added characters minus the removed
            // newline, and a NaN estimate throws instead.
            if (StringsKt.contains(substring, "\n", false)) {
                float f = staticLayout.getLineEnd(0) / (staticLayout.getLineWidth(0) / staticLayout.getEllipsizedWidth());
                if (!Float.isNaN(f)) {
                    String repeat = StringsKt.repeat("\u00a0", Math.round(f));
                    length += repeat.length() - 1;
                    String head = StringsKt.take(text, staticLayout.getLineStart(maxLines - 1));
                    String lastLine = text.substring(staticLayout.getLineStart(maxLines - 1), staticLayout.getLineEnd(maxLines - 1));
                    Intrinsics.checkNotNullExpressionValue(lastLine, "this as java.lang.String…ing(startIndex, endIndex)");
                    String paddedLastLine = StringsKt.replace(lastLine, "\n", repeat, false);
                    String tail = text.substring(staticLayout.getLineEnd(maxLines - 1));
                    Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String).substring(startIndex)");
                    text = head + paddedLastLine + tail;
                } else {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
            }
            // The first guess is built by c_2.h from the cut text and the label, and then measured
            // again.
            String candidate = android.support.v4.media.c_2.h(StringsKt.take(text, length), string);
            StaticLayout staticLayout2 = new StaticLayout(candidate, textView.getPaint(), textView.getPaddingLeft() - textView.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
            int step;
            // If that guess already fits in maxLines, length drops by one so the loop's first step
            // rechecks it and then grows; otherwise the loop shrinks.
            if (staticLayout2.getLineEnd(maxLines - 1) >= candidate.length()) {
                length--;
                step = 1;
            } else {
                step = -1;
            }
            // Move the cut point until the text plus the link just fits in the allowed lines.
            String shortened;
            boolean keepGoing;
            // Shrinking stops at the first length that fits, and growing stops at the first that
            // no longer fits. From 114, fitting at 114 to 117 and overflowing at 118 ends the loop
            // with length 118.
            do {
                length += step;
                shortened = android.support.v4.media.c_2.h(StringsKt.take(text, length), string);
                StaticLayout staticLayout3 = new StaticLayout(shortened, textView.getPaint(), textView.getPaddingLeft() - textView.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
                if (step < 0) {
                    keepGoing = staticLayout3.getLineEnd(maxLines - 1) < shortened.length();
                } else {
                    keepGoing = staticLayout3.getLineEnd(maxLines - 1) >= shortened.length();
                }
            } while (keepGoing);
            // A growing search overshoots by one, so length - 1 is the last fitting cut; a
            // shrinking search stops on a fitting length and uses it as is.
            Spanned spanned = HtmlCompat.fromHtml(StringsKt.replace(StringsKt.take(text, step > 0 ? length - 1 : length), "\n", "<br/>", false), HtmlCompat.FROM_HTML_MODE_COMPACT, htmlImageGetter, null);
            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(htmlText, HtmlC…MPACT, imageGetter, null)");
            textView.setText(buildSpannable(textView, fullText, maxLines, spanned, string, viewMore, htmlImageGetter, null));
            return;
        }
        // viewMore false shows the whole text followed by the read-less link.
        Spanned spanned = HtmlCompat.fromHtml(StringsKt.replace(text, "\n", "<br/>", false), HtmlCompat.FROM_HTML_MODE_COMPACT, htmlImageGetter, null);
        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(htmlText, HtmlC…MPACT, imageGetter, null)");
        textView.setText(buildSpannable(textView, fullText, maxLines, spanned, string, viewMore, htmlImageGetter, null));
    }
}
