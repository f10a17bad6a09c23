/*
 * Applies a coupon on a drive course detail screen. When the check on the coupon field passes, it
 * only shows the coupon alert toast. Otherwise it sends the typed code with the course id to the
 * fragment's payment view model as a discount request.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.DiscountRequestModel;
import com.starwebindia.shubhamclassesapp.R;

public final class CouponApplyListener implements View.OnClickListener {

    public final GoogleDriveCourseDetailFragment owner;

    public CouponApplyListener(GoogleDriveCourseDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (androidx.appcompat.widget.a_2.r(owner.couponInput)) {
            Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
        } else
            owner.paymentViewModel2.discount(owner.fragment, new DiscountRequestModel(owner.couponInput.getText().toString(), "", "6", owner.driveCourse.getId()));
    }
}
