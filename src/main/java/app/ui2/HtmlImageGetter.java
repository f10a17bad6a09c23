/*
 * Supplies images for HTML shown in a TextView. Each image source gets an empty drawable at once,
 * and Glide loads the bitmap in the background. ImageLoadCallback then stores the bitmap in that
 * drawable, sizes it and redraws the text view.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final Context context;
    public final TextView textView;

    /**
     * Draws nothing until a bitmap is set. It is an inner class so it can use the outer context's
     * resources.
     */
    public final class LoadedBitmapDrawable extends BitmapDrawable {
        public Bitmap bitmap;

        public LoadedBitmapDrawable() {
            super(HtmlImageGetter.this.context.getResources());
        }

        @Override
        public final void draw(Canvas canvas) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            Bitmap loaded = this.bitmap;
            if (loaded != null) {
                canvas.drawBitmap(loaded, 0.0f, 0.0f, getPaint());
            }
        }
    }

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public final Drawable getDrawable(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        LoadedBitmapDrawable loadedBitmapDrawable = new LoadedBitmapDrawable();
        // The drawable must be returned synchronously, so it goes back empty and the callback
        // fills it in later.
        Glide.with(this.context).asBitmap().load(source).into(new ImageLoadCallback(loadedBitmapDrawable, this));
        return loadedBitmapDrawable;
    }
}
