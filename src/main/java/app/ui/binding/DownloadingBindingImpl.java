/*
 * Data binding with no variables for a layout whose root is a FrameLayout with four id-mapped
 * children; it tracks only whether a rebind is pending. The constructor maps the views, marks
 * itself dirty and requests a rebind, and executeBindings just clears the flag without touching
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;

public final class DownloadingBindingImpl extends BaseDownloadingBinding {
    public static final SparseIntArray viewIdMap;

    static {
        // Maps each child id to its slot in the array mapBindings returns; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_downloading_classes, 1);
        viewIdMap.put(R.id.no_item_layout, 2);
        viewIdMap.put(R.id.no_corse_image, 3);
        viewIdMap.put(R.id.no_item, 4);
    }

    public long dirtyFlags;
    public DownloadingBindingImpl(View view) {
        super(view);
        // Five slots: the root at 0 and the four ids above at 1 to 4.
        Object[] originalArray = ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap);
        ImageView imageView = (ImageView) originalArray[3];
        TextView textView = (TextView) originalArray[4];
        LinearLayout linearLayout = (LinearLayout) originalArray[2];
        RecyclerView recyclerView = (RecyclerView) originalArray[1];
        dirtyFlags = -1L;
        ((FrameLayout) originalArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set under the lock because hasPendingBindings and executeBindings read and clear it
            // under the same lock.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
