/*
 * Data-binding class for a purchases screen with tabs, a pager, a list and an empty-state area; it
 * takes no binding variables. The constructor maps the layout into an array indexed by
 * sViewsWithIds, hands the views to the superclass and requests one rebind. executeBindings then
 * only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;

public final class MyPurchaseBinding extends ViewPagerBinding {

    /**
     * Maps each child id to its slot in the array built by mapBindings; slot 0 is the top layout,
     * so the table starts at 1 and needs 6 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.my_purchase_tabs, 1);
        sViewsWithIds.put(R.id.my_purchase_viewPager, 2);
        sViewsWithIds.put(R.id.rv_purchases, 3);
        sViewsWithIds.put(R.id.no_purchase_container, 4);
        sViewsWithIds.put(R.id.iv_no_purchase, 5);
    }

    /**
     * Bit 0x1 means a rebind is pending. The constructor and invalidateAll set it, executeBindings
     * clears it, and every access holds the instance lock.
     */
    public long mDirtyFlags = -1L;

    public MyPurchaseBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    // Views mapped from the layout, indexed as registered in sViewsWithIds (0 is the top layout)
    private MyPurchaseBinding(final View root, final Object[] bindings) {
        super(root, (TabLayout) bindings[1], (ViewPager) bindings[2], (LinearLayout) bindings[4], (RecyclerView) bindings[3]);
        final ImageView iv_no_purchase = (ImageView) bindings[5];
        final LinearLayout toplay = (LinearLayout) bindings[0];
        toplay.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
