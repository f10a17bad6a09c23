/*
 * Opens one of three screens from HomeFragment4 according to the action number chosen at
 * construction. Action 0 starts the test-series activity, 1 starts the subscription-courses
 * activity and any other value opens the course list. Each branch launches through the fragment's
 * own startActivity, so the fragment must be attached to its host when the click arrives.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.SubscriptionCoursesActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

public final class HomeNavClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final HomeFragment4 owner;

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0: {

                HomeFragment4 owner = this.owner;
                final int defaultIndex = HomeFragment4.DEFAULT_INDEX;
                Objects.requireNonNull(owner);
                owner.startActivity(new Intent(owner.getActivity(),
                        TestSeriesActivity.class));
                break;
            }

            case 1: {

                HomeFragment4 owner = this.owner;
                final  int defaultIndex = HomeFragment4.DEFAULT_INDEX;
                Objects.requireNonNull(owner);
                owner.startActivity(new Intent(owner.getActivity(), SubscriptionCoursesActivity.class));
                break;
            }
            default: {

                HomeFragment4 owner = this.owner;
                final int defaultIndex = HomeFragment4.DEFAULT_INDEX;
                Objects.requireNonNull(owner);
                // The course list opens titled with the all_courses string, with the "filter"
                // extra set to false.
                Intent intent = new Intent(owner.getActivity(), CourseActivity.class);
                intent.putExtra("title", owner.activity.getResources().getString(R.string.all_courses));
                intent.putExtra("filter", false);
                owner.startActivity(intent);
                break;
            }
        }

    }

    public HomeNavClickListener(HomeFragment4 owner, int action){
        this.action = action;
        this.owner = owner;
    }

}
