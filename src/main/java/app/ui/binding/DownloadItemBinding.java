/*
 * Holds a download row's views for an adapter that updates them as a download goes on. The
 * constructor stores each argument once in a final field, and getRoot() returns the row's top
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A download row: icon, title, status, progress with speed and remaining time, the action button
 * and remove.
 */
public final class DownloadItemBinding {
    public final LinearLayout root;
    public final LinearLayout actionButton;
    public final TextView actionText;
    public final LinearLayout downloadInfoLayout;
    public final TextView downloadSpeed;
    public final TextView expired;
    public final ImageView icon;
    /**
     * progress, progressBar, remainingTime, status and title are typed View though built from a
     * TextView or ProgressBar. Callers must cast them before setting text or progress, and a wrong
     * cast fails at the caller.
     */
    public final View progress;
    public final View progressBar;
    public final View remainingTime;
    public final TextView remove;
    public final View status;
    public final View title;

    /**
     * Arguments follow the field order; downloadSpeed, expired, progress and remainingTime are
     * neighbouring TextViews.
     */
    public DownloadItemBinding(LinearLayout root, LinearLayout actionButton, TextView actionText,
                               LinearLayout downloadInfoLayout, TextView downloadSpeed, TextView expired,
                               ImageView icon, TextView progress, ProgressBar progressBar, TextView remainingTime,
                               TextView remove, TextView status, TextView title) {
        this.root = root;
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.downloadInfoLayout = downloadInfoLayout;
        this.downloadSpeed = downloadSpeed;
        this.expired = expired;
        this.icon = icon;
        this.progress = progress;
        this.progressBar = progressBar;
        this.remainingTime = remainingTime;
        this.remove = remove;
        this.status = status;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
