/*
 * Routes a tap to one of two activities, chosen by switchingField, which is fixed at construction.
 * Value 0 opens VideoDoubtsUserActivity. Any other value opens CourseLiveDoubtsActivity with
 * isVideoDoubt set to true, and then resets the fragment's hint, subtitle, pendingUri and badge
 * image.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.VideoDoubtsUserActivity;
import com.starwebindia.shubhamclassesapp.R;

public class DoubtsClickListener implements View.OnClickListener {
    public final int switchingField;
    public final VideoDoubtsFragment fragment;

    public DoubtsClickListener(VideoDoubtsFragment fragment, int switchingField) {
        this.fragment = fragment;
        this.switchingField = switchingField;
    }

    @Override
    public void onClick(View v) {
        switch (switchingField) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireActivity(), VideoDoubtsUserActivity.class));
                break;
            default:
                Intent intent = new Intent(fragment.requireActivity(), CourseLiveDoubtsActivity.class);
                intent.putExtra("isVideoDoubt", true);
                fragment.startActivity(intent);
                // These steps run after the activity start is requested: the hint is hidden, the
                // subtitle is shown, pendingUri is cleared and the badge gets the placeholder
                // drawable.
                fragment.binding.hintView.setVisibility(View.GONE);
                fragment.binding.subtitleView.setVisibility(View.VISIBLE);
                fragment.pendingUri = null;
                ((ImageView) fragment.binding.badgeView).setImageDrawable(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.sample_image_placeholder, fragment.getResources().newTheme()));
                break;
        }
    }
}
