/*
 * Records finger strokes into an offscreen bitmap made by init and shows them over an optional
 * background picture. The stroke in progress lives in path and onDraw draws it live. When the
 * finger lifts, the stroke is stamped into the bitmap, the empty flag clears and the callback
 * fires. Each touch point also widens drawnArea, which buildAreaBitmap uses for cropping. Touches
 * are refused until init has made a bitmap, and release undoes init.
 */
package www.yishanxiang.ui.component.signature.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import www.yishanxiang.ui.component.signature.config.PaintConfig;

/**
 * The signature pad: finger strokes are drawn in the pen colour and width onto a canvas of the
 * size given to init, optionally over a background picture.
 */
public class PaintView extends View {

    /**
     * Told after every stroke and after reset.
     */
    public interface StepCallback {
        void onOperateStatusChanged();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path path = new Path();
    /**
     * Bounding box of every touch point since the last reset, in view coordinates.
     */
    private final RectF drawnArea = new RectF();
    private Bitmap canvasBitmap;
    private Canvas drawCanvas;
    private Bitmap background;
    private StepCallback stepCallback;
    private boolean empty = true;
    /**
     * Previous touch point; it becomes the control point of the next curve segment.
     */
    private float lastX;
    private float lastY;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
    }

    /**
     * Makes a canvas of width x height; backgroundPath, if not empty, is drawn under the strokes.
     */
    public void init(int width, int height, String backgroundPath) {
        // Each side is raised to at least 1 because Bitmap.createBitmap rejects a zero size, so
        // init(0, 0, null) still yields a 1x1 canvas.
        canvasBitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
        // The picture is drawn at its own pixel size from the top-left corner, not scaled; a file
        // that fails to decode leaves no background.
        background = TextUtils.isEmpty(backgroundPath) ? null : BitmapFactory.decodeFile(backgroundPath);
        empty = true;
        invalidate();
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setStepCallback(StepCallback callback) {
        stepCallback = callback;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * Clears all strokes.
     */
    public void reset() {
        if (canvasBitmap != null) {
            canvasBitmap.eraseColor(0);
        }
        empty = true;
        drawnArea.setEmpty();
        invalidate();
        if (stepCallback != null) {
            stepCallback.onOperateStatusChanged();
        }
    }

    public void release() {
        if (canvasBitmap != null) {
            canvasBitmap.recycle();
            canvasBitmap = null;
            drawCanvas = null;
        }
    }

    /**
     * The part of the canvas that holds strokes, with the background picture under it when
     * withBackground is set.
     */
    public Bitmap buildAreaBitmap(boolean withBackground) {
        if (canvasBitmap == null || empty) {
            return null;
        }
        // Padding by the full stroke width keeps round stroke ends inside the crop: with drawnArea
        // spanning x 100 to 200 and width 10, the crop runs from 90 to 210, clamped to the canvas.
        int pad = (int) paint.getStrokeWidth();
        int left = Math.max(0, (int) drawnArea.left - pad);
        int top = Math.max(0, (int) drawnArea.top - pad);
        int right = Math.min(canvasBitmap.getWidth(), (int) drawnArea.right + pad);
        int bottom = Math.min(canvasBitmap.getHeight(), (int) drawnArea.bottom + pad);
        Bitmap result = Bitmap.createBitmap(Math.max(right - left, 1), Math.max(bottom - top, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (withBackground && background != null) {
            canvas.drawBitmap(background, -left, -top, null);
        }
        canvas.drawBitmap(canvasBitmap, -left, -top, null);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (background != null) {
            canvas.drawBitmap(background, 0, 0, null);
        }
        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before init or after release declines the whole gesture, so no later
        // events of it arrive.
        if (drawCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Colour is set again on every event, and the stroke is stamped with the paint as it is at
        // lift, so a change mid-stroke recolours the whole stroke.
        paint.setColor(PaintConfig.paintColor);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                addToArea(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each segment ends at the midpoint between the last and new points, with the last
                // point as control, which smooths corners: going from 0, 0 to 10, 20, the curve
                // ends at 5, 10.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                addToArea(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The curves stop at midpoints, so a straight piece reaches the real lift point.
                path.lineTo(x, y);
                drawCanvas.drawPath(path, paint);
                path.reset();
                empty = false;
                if (stepCallback != null) {
                    stepCallback.onOperateStatusChanged();
                }
                break;
        }
        invalidate();
        return true;
    }

    private void addToArea(float x, float y) {
        if (drawnArea.isEmpty()) {
            // Seeding a 1x1 rect keeps the origin of a cleared 0, 0, 0, 0 rect out of the box,
            // which union alone would take in.
            drawnArea.set(x, y, x + 1, y + 1);
        } else {
            drawnArea.union(x, y);
        }
    }
}
