/*
 * Glide target that posts an already built purchase notification, using the model's ID parsed as
 * an int for the notification ID. When the bitmap loads it becomes the large icon first; if the
 * load fails or is cleared, the notification is posted without an icon.
 */
package app.listeners;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.tornevo.core.model.PurchaseNotificationModel;

public final class PurchaseNotificationTarget extends com.bumptech.glide.request.target.CustomTarget {

    public final NotificationCompat.Builder builder;
    public final NotificationManager manager;
    public final PurchaseNotificationModel model;

    public PurchaseNotificationTarget(NotificationCompat.Builder builder, NotificationManager manager, PurchaseNotificationModel model) {
        this.builder = builder;
        this.manager = manager;
        this.model = model;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        this.manager.notify(Integer.parseInt(this.model.getId()), this.builder.build());
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        this.manager.notify(Integer.parseInt(this.model.getId()), this.builder.build());
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // The load uses asBitmap, so the resource is cast to Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        this.builder.setLargeIcon(bitmap);
        this.manager.notify(Integer.parseInt(this.model.getId()), this.builder.build());
    }
}
