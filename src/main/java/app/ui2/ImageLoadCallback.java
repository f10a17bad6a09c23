/*
 * Glide target that receives the bitmap for one HtmlImageGetter drawable and stores it there. It
 * then sets the drawable's bounds and invalidates the text view so the image appears.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadCallback extends CustomTarget {
    public final HtmlImageGetter.LoadedBitmapDrawable bitmapDrawable;
    public final HtmlImageGetter imageGetter;

    public ImageLoadCallback(HtmlImageGetter.LoadedBitmapDrawable loadedBitmapDrawable, HtmlImageGetter htmlImageGetter) {
        this.bitmapDrawable = loadedBitmapDrawable;
        this.imageGetter = htmlImageGetter;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The request came from asBitmap, so the resource is a Bitmap. A 200 by 100 image gets
        // bounds 0,0 to 200,100, its natural pixel size.
        Bitmap bitmap = (Bitmap) resource;
        HtmlImageGetter.LoadedBitmapDrawable loadedBitmapDrawable = this.bitmapDrawable;
        loadedBitmapDrawable.bitmap = bitmap;
        loadedBitmapDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.imageGetter.textView.invalidate();
    }
}
