/*
 * Holds references to a linear container, a frame view and an included toolbar binding, tagged
 * with a caller-chosen variant number; nothing here inflates or looks up views.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class LinearTagHolder {
   public final int variant;
   public final LinearLayout layout;
   public final FrameLayout frameView;
   public final ToolbarBinding includedBinding;

   public LinearTagHolder(LinearLayout layout, FrameLayout frameView, ToolbarBinding includedBinding, int variant) {
      this.variant = variant;
      this.layout = layout;
      this.frameView = frameView;
      this.includedBinding = includedBinding;
   }

   /**
    * Every branch, default included, returns the same layout field, so the result never depends on
    * variant.
    */
   public final LinearLayout getContainer() {
      switch(this.variant) {
      case 0:
         return this.layout;
      case 1:
         return this.layout;
      case 2:
         return this.layout;
      case 3:
         return this.layout;
      default:
         return this.layout;
      }
   }
}
