/*
 * Binds an exam special list item through the data binding runtime. Views are collected once from
 * the root, setExamSpecial stores the model, and executeBindings copies its title, views and date
 * strings into three text views. Pending work is kept as bits in pendingFlags under the object's
 * lock: bit 1 means a new model and bit 2 means a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.ExamSpecialModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.starwebindia.shubhamclassesapp.R;

import adapters.TextBinder;

public final class ExamSpecialItemBinding2 extends ExamSpecialItemBinding {
   /**
    * Maps the ids of untagged views to slots 4 to 7 of the 8-entry bindings array; mapBindings
    * fills slots 0 to 3 from the layout's binding tags.
    */
   public static final SparseIntArray idToLayoutMap;
   public long pendingFlags = -1L;

   static {
      SparseIntArray map = new SparseIntArray();
      idToLayoutMap = map;
      map.put(R.id.mcv_1, 4);
      idToLayoutMap.put(R.id.btn_watch_now, 5);
      idToLayoutMap.put(R.id.iv_special_banner, 6);
      idToLayoutMap.put(R.id.play_button, 7);
   }

   public ExamSpecialItemBinding2(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 8, null, idToLayoutMap));
   }

   // The views are mapped once from the root and then handed to the superclass
   private ExamSpecialItemBinding2(View view, Object[] bindings) {
      super(view, (ImageView)bindings[6], (MaterialCardView)bindings[4], (ImageButton)bindings[7], (MaterialTextView)bindings[3], (MaterialTextView)bindings[2], (MaterialTextView)bindings[1]);
      RelativeLayout watchNowLayout = (RelativeLayout)bindings[5];
      ((LinearLayout)bindings[0]).setTag((Object)null);
      // The binding tags on the root and the text views are needed only by mapBindings, so they
      // are cleared once the views are held.
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.detailView.setTag((Object)null);
      // Storing this under R.id.dataBinding lets the runtime find the existing binding for this
      // root later.
      view.setTag(R.id.dataBinding, this);
      synchronized(this) {
         // Flag 2 forces the first executeBindings() call to write the text views even before a model is set.
         this.pendingFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         // Reading and clearing the flags in one locked step means a setter running after this
         // point leaves a fresh bit for the next rebind.
         flags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      ExamSpecialModel model = this.mExamSpecial;
      String title = null;
      // Example: after only setExamSpecial the mask is 1, and after the constructor or
      // invalidateAll it is 2; both cases write all three views, and with a null model each view
      // gets null.
      long dirtyFlags = 3L & flags;
      String dateAndTime;
      String views;
      if(dirtyFlags != 0L && model != null) {
         title = model.getTitle();
         dateAndTime = model.getDateAndTime();
         views = model.getViews();
      } else {
         dateAndTime = null;
         views = null;
      }

      if(dirtyFlags != 0L) {
         TextBinder.setText(this.titleView, title);
         TextBinder.setText(this.subtitleView, views);
         TextBinder.setText(this.detailView, dateAndTime);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.pendingFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void setExamSpecial(ExamSpecialModel model) {
      this.mExamSpecial = model;
      synchronized(this) {
         this.pendingFlags |= 1L;
      }

      this.notifyChange();
      this.requestRebind();
   }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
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
