/*
 * Holds a web screen's root LinearLayout, its toolbar binding and a WebView. viewType is whatever
 * the caller passes, since no inflate or bind method is defined here.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class WebBinding {
    public final int viewType;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ToolbarBinding toolbar;

    public WebBinding(@NonNull LinearLayout container, @NonNull ToolbarBinding toolbar, @NonNull WebView webView,int i) {
        viewType = i;
        this.container = container;
        this.toolbar = toolbar;
        this.webView = webView;
    }



}
