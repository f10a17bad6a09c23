/*
 * Abstract binding base for the purchased-course card. It stores the card, the banner, five
 * buttons, an expiry text and six text views as final fields, and leaves setCourse to subclasses,
 * which also decide when the course field is read. The constructor passes no binding component and
 * zero observed local fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.PurchasedCourseModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PurchasedCourseItemBinding extends ViewDataBinding {
    public final MaterialButton btnViewCertificate;
    public final MaterialButton btnViewCourse;
    public final MaterialButton btnViewInvoice;
    public final MaterialButton courseInstallment;
    public final MaterialButton downloadBtn;
    public final MaterialTextView expiresOn;
    public final ImageView ivCourseBanner;
    public final MaterialCardView cardView;
    /**
     * Not final: a subclass assigns it in setCourse and reads it when binding, so it may be null
     * until a course is set.
     */
    public PurchasedCourseModel course;
    public final MaterialTextView tvCourseName;
    public final MaterialTextView tvFeature1;
    public final MaterialTextView tvFeature2;
    public final MaterialTextView tvFeature3;
    public final MaterialTextView tvFeature4;
    public final MaterialTextView tvFeature5;

    /**
     * The subclass in this package stores the item, sets its dirty flag and requests a rebind.
     */
    public abstract void setCourse(PurchasedCourseModel course);

    public PurchasedCourseItemBinding(
            View view,
            MaterialButton btnViewCertificate,
            MaterialButton btnViewCourse,
            MaterialButton btnViewInvoice,
            MaterialButton courseInstallment,
            MaterialButton downloadBtn,
            MaterialTextView expiresOn,
            ImageView ivCourseBanner,
            MaterialCardView cardView,
            MaterialTextView tvCourseName,
            MaterialTextView tvFeature1,
            MaterialTextView tvFeature2,
            MaterialTextView tvFeature3,
            MaterialTextView tvFeature4,
            MaterialTextView tvFeature5
    ) {
        super((Object) null, view, 0);

        // Each view is stored as given with no null check, so a view that mapBindings did not find
        // shows up later as a NullPointerException on use.
        this.btnViewCertificate = btnViewCertificate;
        this.btnViewCourse = btnViewCourse;
        this.btnViewInvoice = btnViewInvoice;
        this.courseInstallment = courseInstallment;
        this.downloadBtn = downloadBtn;
        this.expiresOn = expiresOn;
        this.ivCourseBanner = ivCourseBanner;
        this.cardView = cardView;
        this.tvCourseName = tvCourseName;
        this.tvFeature1 = tvFeature1;
        this.tvFeature2 = tvFeature2;
        this.tvFeature3 = tvFeature3;
        this.tvFeature4 = tvFeature4;
        this.tvFeature5 = tvFeature5;
    }
}
