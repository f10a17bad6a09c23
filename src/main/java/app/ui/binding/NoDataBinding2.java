/*
 * Data-binding class for a layout with a list, a progress bar and empty-state views, and with no
 * variables to bind. The constructor maps the views into an array by id, tags the root and
 * requests a rebind. executeBindings then only clears the dirty flag, which hasPendingBindings
 * reads under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.starwebindia.shubhamclassesapp.R;

public final class NoDataBinding2 extends PreviousListBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with all bits set; the constructor and invalidateAll reset it to 1.
   */
  public long mDirtyFlags = -1L;

  static  {
    sViewsWithIds.put(R.id.rv_previous, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.no_data_layout, 3);
    sViewsWithIds.put(R.id.no_data_image, 4);
    sViewsWithIds.put(R.id.no_data_text, 5);
  }

  public NoDataBinding2(View root) {
    // Six slots: the root plus the five mapped ids.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private NoDataBinding2(android.view.View root, Object[] bindings) {
    super(root);
    android.widget.ImageView bindingImportNoDataImg = (android.widget.ImageView) bindings[4];
    android.widget.RelativeLayout bindingImportNoDataLayout = (android.widget.RelativeLayout) bindings[3];
    android.widget.TextView bindingImportNoDataText = (android.widget.TextView) bindings[5];
    android.widget.ProgressBar bindingProgressBar = (android.widget.ProgressBar) bindings[2];
    androidx.recyclerview.widget.RecyclerView bindingRvPrevious = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be retrieved from the view later.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Marks one pending change, which the following requestRebind() call is meant to flush.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No variables exist, so executing bindings only marks the pending change as done.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are declared, so every call reports the variable as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
