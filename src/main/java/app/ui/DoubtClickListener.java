/*
 * Handles clicks for VideoDoubtsFragment, and the action code given at construction decides what a
 * click does. Action 0 opens VideoDoubtPlayerActivity with a fixed video address in the "url"
 * extra. Any other code uses the fragment's binding to hide its hint view and show its subtitle
 * view.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ui.binding.FormViewHolder;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;

public final class DoubtClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final VideoDoubtsFragment videoDoubtsFragment = owner;
                b4.b_2.i(videoDoubtsFragment, "this$0");
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                Intent intent = new Intent(videoDoubtsFragment.requireContext(), VideoDoubtPlayerActivity.class);
                intent.putExtra("url", "https://www.youtube.com/embed/aZaE3wJ641w");
                videoDoubtsFragment.startActivity(intent);
                break;
            }
            default: {
                final VideoDoubtsFragment videoDoubtsFragment2 = owner;
                b4.b_2.i(videoDoubtsFragment2, "this$0");
                final FormViewHolder binding = videoDoubtsFragment2.binding;
                // Both steps of this branch need the owner's binding to be set; when it is null
                // the code throws before touching any view.
                if (binding == null) {
                    b4.b_2.o("binding");
                    throw null;
                }
                ((RelativeLayout)binding.hintView).setVisibility(8);
                final FormViewHolder binding2 = videoDoubtsFragment2.binding;
                if (binding2 != null) {
                    ((LinearLayout)binding2.subtitleView).setVisibility(0);
                    break;
                }
                b4.b_2.o("binding");
                throw null;
            }
        }
    }

    // ===== Fields =====
    public final int action;
    public final VideoDoubtsFragment owner;

    // ===== Constructors =====
    public DoubtClickListener(final VideoDoubtsFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }
}
