/*
 * Click listener for a test-series row, whose action code picks what a click does. Action 0 hands
 * the model to the adapter's onTestSeriesClicked. Any other value builds a buy-now analytics
 * event, logs it if a tracker could be made, then passes the model to the adapter's
 * clickListener.onItemSelected.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;
import com.tornevo.core.Appx;
import com.tornevo.core.model.TestSeriesModel;
import com.starwebindia.shubhamclassesapp.R;
import app.ui2.AppUtils;

public final class TestSeriesBuyClickListener implements View.OnClickListener {

    public final int action;
    public final TestSeriesAdapter owner;
    public final TestSeriesModel model;

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                this.owner.onTestSeriesClicked(this.model);
                return;
            default:
                {
                    TestSeriesAdapter owner = this.owner;
                    TestSeriesModel model = this.model;
                    // A tracker is created only when all three string resources (app id, login
                    // protocol scheme, client token) are non-empty; otherwise it stays null and
                    // logging is skipped, but onItemSelected still runs.
                    boolean noAppId = AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_app_id));
                    AnalyticsTracker tracker = null;
                    // Events are only tracked when all Facebook keys are configured
                    if (!noAppId && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.fb_login_protocol_scheme))
                            && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_client_token))) {
                        Appx app = Appx.instance;
                        tracker = new AnalyticsTracker(app);
                    }
                    // The event carries the test series id, the fixed type "Test-Series" and the
                    // title.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", model.getId());
                    bundle.putString("type", "Test-Series");
                    bundle.putString("title", model.getTitle());
                    if (tracker != null) {
                        tracker.logEvent("BUY_NOW_CLICKED_TEST_SERIES", bundle);
                    }
                    owner.clickListener.onItemSelected(model);
                    return;
                }
        }
    }

    public TestSeriesBuyClickListener(TestSeriesAdapter owner, TestSeriesModel model, int action) {
        this.action = action;
        this.owner = owner;
        this.model = model;
    }
}
