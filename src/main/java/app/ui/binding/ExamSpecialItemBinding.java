/*
 * Declares the data-binding holder for an item shown in a material card, with an icon, a menu
 * button and three text views, plus a slot for the model it displays. The constructor hands the
 * root view to ViewDataBinding and keeps each child in a final field. setExamSpecial is abstract,
 * so a concrete subclass decides how the model reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.ExamSpecialModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExamSpecialItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    /**
     * Public and mutable, unlike the final view fields; nothing in this class assigns it, so it
     * starts as null.
     */
    public ExamSpecialModel mExamSpecial;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final MaterialTextView detailView;

    public ExamSpecialItemBinding(View view, ImageView imageView, MaterialCardView materialCardView, ImageButton imageButton, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        // No binding component is passed, and 0 declares that this binding observes no local
        // fields.
        super((Object) null, view, 0);
        this.iconView = imageView;
        this.cardView = materialCardView;
        this.menuButton = imageButton;
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
        this.detailView = materialTextView3;
    }

    public abstract void setExamSpecial(@Nullable ExamSpecialModel examSpecialModel);
}
