/*
 * Handles two clicks on a folder course detail screen, chosen by the action integer: action 0
 * starts the tab contents activity with an explicit intent, and any other value makes the coupon
 * section of the activity's payment dialog binding visible.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;

import app.ui.binding.PaymentDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FolderCourseClickListener implements View.OnClickListener {
    public final int action;
    public final FolderCourseDetailActivity activity;

    public FolderCourseClickListener(FolderCourseDetailActivity folderCourseDetailActivity, int i) {
        this.action = i;
        this.activity = folderCourseDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                final FolderCourseDetailActivity folderCourseDetailActivity = this.activity;
                int i = FolderCourseDetailActivity.CONSTANT_UNUSED;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity, "this$0");
                // The intent carries no extras, so the started activity gets no data from this
                // click.
                folderCourseDetailActivity.startActivity(new Intent(folderCourseDetailActivity, FolderCourseTabContentsActivity.class));
                break;
            default:
                final FolderCourseDetailActivity folderCourseDetailActivity2 = this.activity;
                int i2 = FolderCourseDetailActivity.CONSTANT_UNUSED;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity2, "this$0");
                PaymentDialogBinding paymentDialogBinding = folderCourseDetailActivity2.paymentsBinding;
                // The payment binding must be set before this click; if it is still null, the
                // listener throws UninitializedPropertyAccessException instead of showing the
                // coupon field.
                if (paymentDialogBinding != null) {
                    paymentDialogBinding.couponLayout.setVisibility(View.VISIBLE);
                    // This only ever makes the coupon layout visible; nothing in this listener
                    // hides it again.
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
        }
    }
}
