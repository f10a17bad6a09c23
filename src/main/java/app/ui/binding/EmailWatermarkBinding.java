/*
 * Wraps a relative layout and one text view, built either from an existing view tree by bind or
 * from a freshly inflated layout by inflate; both throw a NullPointerException naming the missing
 * child's resource instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

public final class EmailWatermarkBinding {
    public final TextView emailWatermarkView;
    public final RelativeLayout rootView;

    /**
     * Searches under rootView for the email_watermark text child, and rootView itself must be a
     * RelativeLayout or the final cast throws ClassCastException.
     */
    public static EmailWatermarkBinding bind(View rootView) {
        TextView emailWatermark =
                (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.email_watermark);
        if (emailWatermark == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.email_watermark)));
        }

        return new EmailWatermarkBinding((RelativeLayout) rootView, emailWatermark);
    }

    public static EmailWatermarkBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself.
        View root = inflater.inflate(R.layout.dialog_max_test_attempt, null, false);
        TextView emailWatermark = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.view_result);
        if (emailWatermark == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.view_result)));
        }

        return new EmailWatermarkBinding((RelativeLayout) root, emailWatermark);
    }

    public EmailWatermarkBinding(RelativeLayout rootView, TextView emailWatermarkView) {
        this.rootView = rootView;
        this.emailWatermarkView = emailWatermarkView;
    }
}
