/*
 * Keeps a linear container, its included toolbar binding and a web view together with an int
 * variant; the constructor stores each reference as given.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

public final class WebContentHolder {
   public final int variant;
   public final LinearLayout layout;
   public final ToolbarBinding includedBinding;
   public final WebView webView;

   public WebContentHolder(LinearLayout layout, ToolbarBinding includedBinding, WebView webView, int variant) {
      this.variant = variant;
      this.layout = layout;
      this.includedBinding = includedBinding;
      this.webView = webView;
   }
}
