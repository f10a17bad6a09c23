/*
 * Click listener that reveals the owning GoogleDriveCourseDetailFragment's applyLayout; it holds
 * only that fragment and never hides the layout again.
 */
package app.ui;

import android.view.View;

/**
 * Shows the coupon entry of the owner fragment's payment sheet when its apply-coupon text is
 * tapped.
 */
public final class VisibilityClickListener implements View.OnClickListener {
    public final GoogleDriveCourseDetailFragment owner;

    public VisibilityClickListener(GoogleDriveCourseDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.applyLayout.setVisibility(View.VISIBLE);
    }
}
