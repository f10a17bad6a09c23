// Stand-in for the image cropper library's CropImageView, which no registry serves here: shows the
// image with a crop window and crops it with android.graphics.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted to the view with a crop window over it. The window starts as the whole
 * image; dragging moves its nearest edge. getCroppedImage() cuts the window out of the bitmap.
 */
public class CropImageView extends ImageView {
    private final Paint overlayPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    /** The crop window in bitmap pixels. */
    private final Rect cropRect = new Rect();
    private boolean showCropOverlay = true;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean touching;
    private int dragEdge = -1;

    /**
     * Only this constructor exists here, so the view cannot be inflated from XML; the library's
     * view also has one that takes an AttributeSet.
     */
    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(0x99000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Shows bitmap with the crop window over all of it. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        if (bitmap != null) {
            cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    /** Whether the crop window and how its guidelines are drawn. */
    public void setOverlay(boolean showCropOverlay, Guidelines guidelines) {
        this.showCropOverlay = showCropOverlay;
        this.guidelines = guidelines;
        invalidate();
    }

    /** The part of the image inside the crop window, or null when no image is shown. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    private RectF windowOnScreen() {
        RectF rect = new RectF(cropRect);
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || !showCropOverlay) {
            return;
        }
        RectF window = windowOnScreen();
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, window.top, overlayPaint);
        canvas.drawRect(0, window.bottom, w, h, overlayPaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, overlayPaint);
        canvas.drawRect(window.right, window.top, w, window.bottom, overlayPaint);
        canvas.drawRect(window, linePaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3f;
                float y = window.top + window.height() * i / 3f;
                canvas.drawLine(x, window.top, x, window.bottom, linePaint);
                canvas.drawLine(window.left, y, window.right, y, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        RectF window = windowOnScreen();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                touching = true;
                // Only the edge nearest the touch is dragged here, however far away the touch is;
                // the library also drags corners and moves the whole window when it is touched
                // inside.
                float[] distances = {Math.abs(x - window.left), Math.abs(y - window.top),
                        Math.abs(x - window.right), Math.abs(y - window.bottom)};
                dragEdge = 0;
                for (int i = 1; i < 4; i++) {
                    if (distances[i] < distances[dragEdge]) {
                        dragEdge = i;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                Matrix inverse = new Matrix();
                if (dragEdge >= 0 && getImageMatrix().invert(inverse)) {
                    float[] point = {x - getPaddingLeft(), y - getPaddingTop()};
                    inverse.mapPoints(point);
                    int px = Math.max(0, Math.min(bitmap.getWidth(), Math.round(point[0])));
                    int py = Math.max(0, Math.min(bitmap.getHeight(), Math.round(point[1])));
                    if (dragEdge == 0) {
                        cropRect.left = Math.min(px, cropRect.right - 1);
                    } else if (dragEdge == 1) {
                        cropRect.top = Math.min(py, cropRect.bottom - 1);
                    } else if (dragEdge == 2) {
                        cropRect.right = Math.max(px, cropRect.left + 1);
                    } else {
                        cropRect.bottom = Math.max(py, cropRect.top + 1);
                    }
                }
                break;
            }
            default:
                touching = false;
                dragEdge = -1;
                break;
        }
        invalidate();
        return true;
    }

    /** When the crop window's guidelines show. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    /** The crop screen's answer: the cropped image's Uri, or the error that stopped it. */
    public static class CropResult implements Parcelable {
        /** The cropped image (shrunk name of the uri). */
        public final Uri w;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.w = uri;
            this.error = error;
        }

        public Uri getUri() {
            return w;
        }

        public Exception getError() {
            return error;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(w, flags);
            dest.writeSerializable(error);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /** The crop result under its shrunk name; the screen always answers with one of these. */
    public static final class b_2 extends CropResult {
        public b_2(Uri uri, Exception error) {
            super(uri, error);
        }

        public static final Creator<b_2> CREATOR = new Creator<b_2>() {
            @Override
            public b_2 createFromParcel(Parcel in) {
                Uri uri = in.readParcelable(Uri.class.getClassLoader());
                return new b_2(uri, (Exception) in.readSerializable());
            }

            @Override
            public b_2[] newArray(int size) {
                return new b_2[size];
            }
        };
    }
}
