/*
 * A click handler that toggles a TextView between its full text and a three-line preview. It reads
 * the full text from the view's tag each time and hands the limit and link label to
 * AppUtils.setTextWithLimit.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.model.MySpannable;

public final class ExpandCollapseSpan extends MySpannable {
    public final boolean expanded;
    public final TextView textView;

    public ExpandCollapseSpan(boolean expanded, TextView textView) {
        super(false);
        this.expanded = expanded;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        // true restores the full text with limit -1 and a See Less label; false cuts it to 3 lines
        // with a View Full Description label. The view's tag must be set beforehand, or toString
        // throws a NullPointerException.
        boolean isExpanded = this.expanded;
        TextView target = this.textView;
        if (isExpanded) {
            target.setLayoutParams(target.getLayoutParams());
            target.setText(target.getTag().toString(), TextView.BufferType.SPANNABLE);
            target.invalidate();
            AppUtils.setTextWithLimit(target, -1, "See Less", false);
            return;
        }
        target.setLayoutParams(target.getLayoutParams());
        target.setText(target.getTag().toString(), TextView.BufferType.SPANNABLE);
        target.invalidate();
        AppUtils.setTextWithLimit(target, 3, "... View Full Description", true);
    }
}
