/*
 * Click handler shared by two controls on the course screen: mode 0 opens search tagged with the
 * Dashboard screen name, and any other mode reveals the coupon area of the payment dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.SearchActivity;

public final class ExampurStyleClickListener implements View.OnClickListener {

    public final int mode;
    public final ExampurStyleCourseActivity activity;

    public ExampurStyleClickListener(ExampurStyleCourseActivity exampurStyleCourseActivity, int i) {
        this.mode = i;
        this.activity = exampurStyleCourseActivity;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ExampurStyleCourseActivity activity = this.activity;
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("ScreenName", "Dashboard");
                activity.startActivity(intent);
                break;
            default:
                // paymentsBinding is used without a null check, so the payment dialog must already
                // be inflated when this runs.
                this.activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
