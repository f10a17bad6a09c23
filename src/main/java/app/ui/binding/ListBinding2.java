/*
 * Holds the views of a list screen: a root LinearLayout, a RecyclerView, an empty-state TextView,
 * a nested NoDataBinding and a ToolbarBinding. The two constructors take the same five values and
 * differ only in whether the TextView or the NoDataBinding comes third. Callers pick one by
 * argument order, and each constructor records its choice in viewType.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public  final class ListBinding2 {
      public final int viewType;
      @NonNull
     public final LinearLayout container;
      @NonNull
      public final RecyclerView recyclerView;
      @NonNull
      public final TextView emptyText;
      @NonNull
      public final NoDataBinding header;
      @NonNull
      public final ToolbarBinding toolbar;

      public ListBinding2(@NonNull LinearLayout container, @NonNull RecyclerView recyclerView, @NonNull TextView emptyText, @NonNull NoDataBinding header,ToolbarBinding toolbar) {
            // Zero marks the form with the TextView before the NoDataBinding.
            this.viewType = 0;
            this.container = container;
            this.recyclerView = recyclerView;
            this.emptyText = emptyText;
            this.header = header;
            this.toolbar = toolbar;

      }

      public ListBinding2(@NonNull LinearLayout container, @NonNull RecyclerView recyclerView, @NonNull NoDataBinding header, @NonNull TextView emptyText,ToolbarBinding toolbar) {
            // One marks the form with the NoDataBinding before the TextView.
            this.viewType = 1;
            this.container = container;
            this.recyclerView = recyclerView;
            this.header = header;
            this.emptyText = emptyText;
            this.toolbar = toolbar;

      }


}
