/*
 * Data binding for a purchased-course card that maps sixteen views and, on each rebind, copies a
 * course's name and five feature texts into six text views. dirtyFlags uses value 1 for a new
 * course from setCourse and value 2 for a full invalidation; the constructor and invalidateAll set
 * 2. executeBindings snapshots and clears the flags under the lock, then writes the text outside
 * it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.PurchasedCourseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.starwebindia.shubhamclassesapp.R;

import adapters.TextBinder;

public final class PurchasedCourseBindingImpl extends PurchasedCourseItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Slots 7 to 15 hold views found by id; slots 0 to 6 are filled outside this map and hold
        // the root card and the six text views whose tags are cleared in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_course_banner, 7);
        viewIdMap.put(R.id.iv_course_logo, 8);
        viewIdMap.put(R.id.feature_layout, 9);
        viewIdMap.put(R.id.expires_on, 10);
        viewIdMap.put(R.id.btn_view_course, 11);
        viewIdMap.put(R.id.btn_view_invoice, 12);
        viewIdMap.put(R.id.btn_view_certificate, 13);
        viewIdMap.put(R.id.course_installment, 14);
        viewIdMap.put(R.id.download_btn, 15);
    }

    public PurchasedCourseBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 16, null, viewIdMap));
    }

    // the bound views are mapped once and handed to the super constructor
    private PurchasedCourseBindingImpl(View view, Object[] bindings) {
        super(view,
                (MaterialButton) bindings[13],
                (MaterialButton) bindings[11],
                (MaterialButton) bindings[12],
                (MaterialButton) bindings[14],
                (MaterialButton) bindings[15],
                (MaterialTextView) bindings[10],
                (ImageView) bindings[7],
                (MaterialCardView) bindings[0],
                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[6]);
        // -1 sets every bit while setup runs; it is replaced by 2 below before the first rebind is
        // requested.
        dirtyFlags = -1L;
        super.cardView.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvFeature1.setTag(null);
        this.tvFeature2.setTag(null);
        this.tvFeature3.setTag(null);
        this.tvFeature4.setTag(null);
        this.tvFeature5.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Value 2 marks everything dirty, so the first executeBindings fills the texts even if
            // setCourse is never called, in which case all six receive null.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setCourse arriving during the text
            // updates sets a fresh flag and triggers another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PurchasedCourseModel item = course;
        String feature1 = null;
        String feature2 = null;
        String feature3 = null;
        String feature4 = null;
        String feature5 = null;
        String courseName = null;
        // Mask 3 covers both flags: after construction dirtyFlags is 2, and 2 & 3 = 2, so the
        // texts are set; after setCourse alone it is 1, and 1 & 3 = 1. With no course every string
        // stays null and is still passed to TextBinder.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                feature1 = item.getCourseFeature1();
                feature2 = item.getCourseFeature2();
                courseName = item.getCourseName();
                feature4 = item.getCourseFeature4();
                feature3 = item.getCourseFeature3();
                feature5 = item.getCourseFeature5();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextBinder.setText(tvCourseName, courseName);
            TextBinder.setText(tvFeature1, feature1);
            TextBinder.setText(tvFeature2, feature2);
            TextBinder.setText(tvFeature3, feature3);
            TextBinder.setText(tvFeature4, feature4);
            TextBinder.setText(tvFeature5, feature5);
        }
    }

    public final void setCourse(PurchasedCourseModel item) {
        // The course field is written before the flag is raised, so the next executeBindings reads
        // the new item.
        course = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Always false, so course can be set only through setCourse, not through the generic
        // variable path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
