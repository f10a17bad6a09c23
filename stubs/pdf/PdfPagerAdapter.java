// Stand-in for the PdfViewPager library's page adapter (shrunk name pdf.PdfPagerAdapter), which no
// registry serves here (it renders with Android's PdfRenderer): blank pages, as many as the file has.
package pdf;

import android.content.Context;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

/**
 * One blank white page per page of the PDF at path; a file that cannot be read has one page.
 */
public class PdfPagerAdapter extends PagerAdapter {
    private final Context context;
    private final int pageCount;

    public PdfPagerAdapter(Context context, String path) {
        this.context = context;
        int pages = 1;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY)) {
            pages = PdfiumCore.countPages(fd);
        } catch (IOException e) {
            // An unreadable file shows one blank page.
        }
        this.pageCount = pages;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(context);
        page.setBackgroundColor(Color.WHITE);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
