/*
 * Data-binding class for a download row that shows the label set through setLabel in its
 * description text. setLabel and invalidateAll mark dirty bits and request a rebind.
 * executeBindings later clears the bits and copies the stored text into the description view when
 * either bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.starwebindia.shubhamclassesapp.R;

public final class DownloadProgressBinding extends ButtonBinding {
    /**
     * Maps the two id-only views to their slots in the array that mapBindings fills: the button to
     * index 2 and the progress bar to index 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_download, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public long mDirtyFlags = -1L;

    public final TextView descriptionText;

    public DownloadProgressBinding(View view) {
        // mapBindings fills a four-slot array; index 0 is the root FrameLayout and index 1 the
        // description text, as the casts in the next constructor expect.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private DownloadProgressBinding(View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[2]);
        ProgressBar progressBar = (ProgressBar) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        this.descriptionText = (TextView) bindings[1];
        this.descriptionText.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be retrieved
        // from the view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 2L;
        } requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Bit 1 marks a new label and bit 2 a full invalidation. Copying and clearing them under
        // the lock means a change flagged after this point schedules another pass. The mask 3
        // applies the text in either case, for example flags 1 after setLabel or 2 after
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        } String text = this.text;
        if ((dirtyFlags & 3L) != 0L)
            adapters.TextBinder.setText(this.descriptionText, text);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        } }

    @Override
    public final void setLabel(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 1L;
        } notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
