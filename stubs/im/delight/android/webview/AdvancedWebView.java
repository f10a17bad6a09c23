// Stand-in for Android-AdvancedWebView's AdvancedWebView (im.delight.android.webview), which no
// registry serves here: a WebView that loads an HTML string as a page.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that shows HTML text given as a string.
 */
public class AdvancedWebView extends WebView {

    /**
     * Unlike the library's constructors, these enable neither JavaScript nor DOM storage.
     */
    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the given HTML as the page (the library's loadHtml under its shrunk name). */
    public void c(String html) {
        loadHtml(html);
    }

    /** Shows the given HTML as the page, read as UTF-8 text/html with no base URL. */
    public void loadHtml(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
