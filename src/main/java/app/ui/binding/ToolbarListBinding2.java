/*
 * Holds a list screen's root, text, list and toolbar binding; the two constructors take the same
 * types in different orders and differ only in the variant they record.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarListBinding2 {
  // Tells which of the layouts sharing this holder it was built for.
  public final int variant;

  public final LinearLayout rootView;

  public final TextView textView;

  public final RecyclerView recyclerView;

  public final ToolbarBinding holder;

  /**
   * Variant 1 takes the list before the text, but the fields end up filled just as in variant 0.
   */
  public ToolbarListBinding2(LinearLayout rootView, RecyclerView recyclerView,
      TextView textView, ToolbarBinding holder) {
    variant = 1;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.holder = holder;
  }

  public ToolbarListBinding2(LinearLayout rootView, TextView textView,
      RecyclerView recyclerView, ToolbarBinding holder) {
    variant = 0;
    this.rootView = rootView;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.holder = holder;
  }
}
