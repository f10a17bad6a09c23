/*
 * Converts between chart values and screen pixels through a three-step matrix chain. offsetMatrix
 * scales and shifts values, the ViewPort's matrix is applied next, and touchMatrix moves the
 * result into the content area. Until prepareValuePixelMatrix and prepareOffset run, both owned
 * matrices are identity. Forward methods apply the chain in that order, while mapPointsInverse
 * undoes it in reverse. Only the ViewPort constructor creates the matrices and buffers; the
 * view-taking constructors store views in the same fields, so the mapping methods fail their casts
 * on such instances.
 */
package app.ui.binding;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import chart.PointValue;
import chart.ViewPort;

public class ViewportTransformer {
    public Object offsetMatrix;
    public Object handler;
    public Object pointBuffer;
    public Object pointBuffer3;
    public Object touchMatrix;
    public Object inverseMatrix;
    /**
     * Two-float scratch array shared by the point conversions, so one conversion's result must be
     * read before the next starts on the same instance.
     */
    public Object pixelPoints;
    public Object scaleMatrix;
    public Object pointBuffer2;
    public Object tmpMatrix;

    /**
     * Stores ten views in the transformer's fields. Instances built this way hold no matrices, so
     * calling the mapping methods on them throws ClassCastException.
     */
    public ViewportTransformer(CardView root, ImageView imageView, ImageView imageView2, ImageView sidebar_menu, ImageView imageView4, TextView textView, LinearLayout linearLayout1, TextView text_app, TextView textView3,TextView text) {

        this.touchMatrix = root;
        this.handler = imageView;
        this.pointBuffer2 = imageView2;
        this.pointBuffer3 = sidebar_menu;
        this.inverseMatrix= imageView4;

        this.pointBuffer= textView;
        this.offsetMatrix= linearLayout1;

        this.pixelPoints= text_app;
        this.scaleMatrix= textView3;
        this.tmpMatrix=text;
    }

    /**
     * Sends x, y through the forward chain, from value space to pixels, and returns the mapped
     * pair as a new PointValue.
     */
    public final PointValue touchPointToValue(float x, float y) {
        float[] points = (float[]) this.pixelPoints;
        points[0] = x;
        points[1] = y;
        mapPoints2(points);
        float[] mapped = (float[]) this.pixelPoints;
        return PointValue.of(mapped[0], mapped[1]);
    }

    /**
     * Also stores views only, with the AppBarBinding placed in tmpMatrix. None of the mapping
     * methods can run on the result.
     */
    public ViewportTransformer(LinearLayout root, ImageView imageView, TextView textView, RelativeLayout relativeLayout, LinearLayout linearLayout1, RecyclerView recyclerView, Button button, EditText editText,ImageView imageView2, AppBarBinding textgohumb) {
        this.offsetMatrix = root;
        this.handler= imageView;
        this.pointBuffer= textView;
        this.pointBuffer3 = relativeLayout;
        this.touchMatrix = linearLayout1;
        this.inverseMatrix= recyclerView;
        this.pixelPoints= button;
        this.scaleMatrix= editText;
        this.pointBuffer2= imageView2;

        this.tmpMatrix= textgohumb;

    }

    /**
     * Allocating wrapper around fillValuePoint; passing a reused PointValue to fillValuePoint
     * avoids the allocation.
     */
    public final PointValue getValuePoint(float x, float y) {
        PointValue point = PointValue.of(0.0d, 0.0d);
        fillValuePoint(x, y, point);
        return point;
    }

    /**
     * Maps a pixel position back to value space through the inverse chain and writes the result
     * into the given point.
     */
    public final void fillValuePoint(float x, float y, PointValue pointValue) {
        Object buffer = this.pixelPoints;
        ((float[]) buffer)[0] = x;
        ((float[]) buffer)[1] = y;
        mapPointsInverse((float[]) buffer);
        Object mapped = this.pixelPoints;
        pointValue.x = ((float[]) mapped)[0];
        pointValue.y = ((float[]) mapped)[1];
    }

    /**
     * Uses inverseMatrix as scratch. Each step loads the inverse of one matrix into it and maps
     * the points, undoing touchMatrix, then the viewport matrix, then offsetMatrix: the reverse of
     * mapPoints2.
     */
    public final void mapPointsInverse(float[] points) {
        Matrix matrix = (Matrix) this.inverseMatrix;
        matrix.reset();
        ((Matrix) this.touchMatrix).invert(matrix);
        matrix.mapPoints(points);
        ((ViewPort) this.handler).matrix.invert(matrix);
        matrix.mapPoints(points);
        ((Matrix) this.offsetMatrix).invert(matrix);
        matrix.mapPoints(points);


    }

    public final void mapPoints2(float[] points) {
        ((Matrix) this.offsetMatrix).mapPoints(points);
        ((ViewPort) this.handler).matrix.mapPoints(points);
        ((Matrix) this.touchMatrix).mapPoints(points);
    }


    /**
     * Resetting first stops repeated calls from stacking translations. The shift moves the value
     * origin to x = contentRect.left and y = chartHeight - bottomOffset().
     */
    public void prepareOffset() {
        ((Matrix) this.touchMatrix ).reset();
        Matrix matrix = (Matrix) this.touchMatrix;
        ViewPort viewPort = (ViewPort) this.handler;
            matrix.postTranslate(viewPort.contentRect.left, viewPort.chartHeight - viewPort.bottomOffset());
        }

    /**
     * Parameter order is minimum x, x range, y range, then minimum y. Values are shifted by the
     * minimums and scaled to the content size, with y negated so larger values move up the screen.
     * Example: content 200 px wide and 100 px high, minX 0, rangeX 10, minY 5, rangeY 10 gives 20
     * px per x unit and -10 px per y unit, so the value (3, 15) maps to (60, -100) before the
     * viewport and offset steps.
     */
    public final void prepareValuePixelMatrix(float minX, float rangeX, float rangeY, float minY) {
        ViewPort viewPortHandler= (ViewPort) this.handler;
        float width = viewPortHandler.contentWidth() / rangeX;
        float height = viewPortHandler.contentRect.height() / rangeY;
        // A zero range divides into infinity. The scale then falls back to 0, so the matrix holds
        // no infinite entries and every value on that axis maps to the same pixel.
        if (Float.isInfinite(width)) {
            width = 0.0f;
        }
        if (Float.isInfinite(height)) {
            height = 0.0f;
        }
        Object offset = this.offsetMatrix;
        ((Matrix) offset).reset();
        ((Matrix) offset).postTranslate(-minX, -minY);
        ((Matrix) offset).postScale(width, -height);


    }

    /**
     * Forward chain applied to a rectangle, in the same order as mapPoints2.
     */
    public final void mapRect2(RectF rectF) {
        ((Matrix) this.offsetMatrix).mapRect(rectF);
        ((ViewPort) this.handler).matrix.mapRect(rectF);
        ((Matrix) this.touchMatrix).mapRect(rectF);
    }
    /**
     * Creates identity matrices and scratch arrays. handler is the ViewPort supplying the content
     * rectangle, the chart height and its own matrix.
     */
    public ViewportTransformer(ViewPort viewPortHandler) {
        this.offsetMatrix = new Matrix();
        this.touchMatrix = new Matrix();
        this.pointBuffer2 = new float[1];
        this.pointBuffer = new float[1];
        this.pointBuffer3 = new float[1];
        this.inverseMatrix = new Matrix();
        this.pixelPoints = new float[2];
        this.scaleMatrix = new Matrix();
        this.tmpMatrix = new Matrix();
        this.handler = viewPortHandler;
    }
}
