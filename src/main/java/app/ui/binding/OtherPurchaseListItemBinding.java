/*
 * Extends the data binding library's ViewDataBinding but observes no fields, so it acts as a plain
 * view holder. bind() looks up the eight views by id and hands them to the constructor. The
 * overrides then report nothing to observe, bind or refresh, so the usual data binding calls on
 * this object do no work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.starwebindia.shubhamclassesapp.R;

/**
 * Data binding for a purchase row other than a course (a test series or another item): logo,
 * title, subtitle and the action, download, invoice and certificate buttons. It binds no
 * variables.
 */
public final class OtherPurchaseListItemBinding extends ViewDataBinding {
    public final LinearLayout itemLayout;
    public final ImageView ivLogo;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView btnAction;
    public final TextView downloadBtn;
    public final TextView btnViewInvoice;
    public final TextView btnViewCertificate;

    public OtherPurchaseListItemBinding(View root, LinearLayout itemLayout, ImageView ivLogo, TextView tvTitle,
                                        TextView tvSubtitle, TextView btnAction, TextView downloadBtn,
                                        TextView btnViewInvoice, TextView btnViewCertificate) {
        // Passes a null binding component and zero local field ids. Zero matches onFieldChange,
        // which never has an observed field to react to.
        super((Object) null, root, 0);
        this.itemLayout = itemLayout;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.btnAction = btnAction;
        this.downloadBtn = downloadBtn;
        this.btnViewInvoice = btnViewInvoice;
        this.btnViewCertificate = btnViewCertificate;
    }

    /**
     * Binds other_purchase_list_item; throws naming the first missing id.
     */
    public static OtherPurchaseListItemBinding bind(View view) {
        // views[i] is read as the view for ids[i], in the same order as the constructor
        // parameters. Reordering this array means reordering the casts below, or a cast fails.
        int[] ids = {R.id.item_layout, R.id.iv_logo, R.id.tv_title, R.id.tv_subtitle, R.id.btn_action,
                R.id.download_btn, R.id.btn_view_invoice, R.id.btn_view_certificate};
        View[] views = RequiredViews.findAll(view, ids);
        return new OtherPurchaseListItemBinding(view, (LinearLayout) views[0], (ImageView) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5],
                (TextView) views[6], (TextView) views[7]);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every variable id, so setting any variable on this binding has no
        // effect.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings() has nothing to apply.
        return false;
    }
}
