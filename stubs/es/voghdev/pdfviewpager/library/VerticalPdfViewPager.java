// Stand-in for the PdfViewPager library's VerticalPdfViewPager, which no registry serves here (its
// pages come from Android's PdfRenderer): a pager of its adapter's pages.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages through a PDF, one page at a time.
 */
public class VerticalPdfViewPager extends ViewPager {
    /**
     * Swipes sideways like ViewPager; the library's pager swipes vertically.
     */
    public VerticalPdfViewPager(Context context) {
        super(context);
    }

    public VerticalPdfViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
