/*
 * Submits a coupon entered on the teacher details screen, always as item type 1 with the item id
 * given at construction.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.starwebindia.shubhamclassesapp.R;

public final class TeacherDiscountClickListener implements View.OnClickListener {
  public final int itemType;
  public final int itemId;
  public final TeacherDetailsActivity activity;

  public TeacherDiscountClickListener(final TeacherDetailsActivity activity, final int itemId) {
    // Fixed, so every discount request from this listener uses item type 1.
    this.itemType = 1;
    this.itemId = itemId;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    // When this check is true the alert is shown and no request is sent; both the toast and the
    // request use activity.context rather than the activity itself.
    if (androidx.appcompat.widget.a_2.r(this.activity.couponInput)) {
      Toast.makeText(this.activity.context, this.activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
    } else {
      this.activity.paymentViewModel.discount(this.activity.context, new DiscountRequestModel(this.activity.couponInput.getText().toString(), "", String.valueOf(this.itemType), String.valueOf(itemId)));
    }
  }
}
