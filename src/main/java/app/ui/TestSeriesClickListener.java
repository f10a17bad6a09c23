/*
 * Click handler for a test series listing, chosen by action. Action 0 applies a coupon: it stops
 * with a toast when the helper check on the coupon field returns 0, and otherwise sends a
 * DiscountRequestModel through the payment view model. Any other action logs a buy-now event when
 * analytics is set up, then either opens the offline test form or shows the refresh layout and the
 * purchase sheet.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui2.AppUtils;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.starwebindia.shubhamclassesapp.R;

public final class TestSeriesClickListener implements View.OnClickListener {
    public final int action;
    public final TestListFragment fragment;

    public TestSeriesClickListener(TestListFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TestListFragment owner = this.fragment;
        switch (this.action) {
            case 0:
                if (android.support.v4.media.a_2.b(owner.paymentsBinding.couponText) == 0) {
                    Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                }
                // The request carries the coupon text, an empty second field, the TestSeries
                // purchase type key as a string and the series id; owner.testTitleFragment is
                // passed with it.
                owner.paymentViewModel.discount(owner.testTitleFragment, new DiscountRequestModel(owner.paymentsBinding.couponText.getText().toString(), "", String.valueOf(PurchaseType.TestSeries.getKey()), owner.testSeriesModel.getId()));
                return;
            default:
                app.analytics.AnalyticsTracker analyticsTracker;
                // Events are only logged when all Facebook settings are present
                if (!AppUtils.isNullOrEmpty(AppUtils.getString(R.string.facebook_app_id))
                        && !AppUtils.isNullOrEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme))
                        && !AppUtils.isNullOrEmpty(AppUtils.getString(R.string.facebook_client_token))) {
                    analyticsTracker = new app.analytics.AnalyticsTracker(Appx.instance);
                } else {
                    analyticsTracker = null;
                }
                // The event bundle is built even when there is no tracker; in that case it is just
                // not logged.
                Bundle bundle = new Bundle();
                bundle.putString("id", owner.testSeriesModel.getId());
                bundle.putString("type", "Test-Series");
                bundle.putString("title", owner.testSeriesModel.getTitle());
                if (analyticsTracker != null) {
                    analyticsTracker.logEvent("BUY_NOW_CLICKED_TEST_SERIES", bundle);
                }
                // Only an offline flag equal to "1" leads to the offline form, and the series is
                // stored in testSeriesViewModel before OfflineTestFormActivity starts.
                if (!AppUtils.isNullOrEmpty(owner.testSeriesModel.getOfflineTest()) && owner.testSeriesModel.getOfflineTest().equals("1")) {
                    owner.testSeriesViewModel.setOfflineTestSeries(owner.testSeriesModel);
                    FragmentActivity activity = owner.requireActivity();
                    owner.startActivity(new Intent(activity, OfflineTestFormActivity.class));
                    return;
                }
                ((SwipeRefreshLayout) owner.binding.refreshLayout).setVisibility(0);
                ((FrameLayout) owner.binding.frameContainer).setVisibility(8);
                // For any other series, the refresh layout is made visible and the frame container
                // hidden before the purchase sheet opens.
                owner.showPurchaseSheet();
                return;
        }
    }
}
