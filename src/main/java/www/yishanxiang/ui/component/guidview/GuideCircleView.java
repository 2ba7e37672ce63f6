/*
 * Draws a translucent dark layer over its whole area and punches a transparent circle through it,
 * as the backdrop of a guide overlay. The layer is cached in a bitmap on the first draw; each draw
 * paints that bitmap, then clears a circle at the stored centre and radius. Callers set the centre
 * with setLocation and must invalidate the view afterwards, because setLocation does not trigger a
 * redraw.
 */
package www.yishanxiang.ui.component.guidview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 镂空圆图
 */
public class GuideCircleView extends AppCompatImageView {
    /**
     * Full-size copy of the dark layer, built on the first onDraw and reused on every later draw.
     */
    private Bitmap mBitmap;
    private int x, y;
    private Paint mBackgroundPaint, mErasePaint;
    private int mBackgroundColor = 0x88000000;// 背景颜色
    /**
     * Radius in pixels of the cleared circle, whatever the name says; setLocation and
     * setRoundRectRadius both overwrite it.
     */
    private int mRoundRectRadius = 20;

    public GuideCircleView(Context context) {
        super(context);
        init();
    }

    public GuideCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setLocation(int X, int Y, int radius) {
        x = X;
        y = Y;
        this.mRoundRectRadius = radius;
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // A hardware layer gives the view its own offscreen buffer, so the CLEAR paint below
            // erases to transparency within that buffer.
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        setWillNotDraw(false);
        setBackgroundColor(Color.TRANSPARENT);

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(mBackgroundColor);
        // Alpha 255 replaces the 0x88 alpha set by setColor; when drawing a bitmap only the
        // paint's alpha matters, so the bitmap's own translucency shows unchanged.
        mBackgroundPaint.setAlpha(255);
        mErasePaint = new Paint();
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mErasePaint.setAlpha(255);
        mErasePaint.setAntiAlias(true);
    }

    public void setRoundRectRadius(int radius) {
        this.mRoundRectRadius = radius;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mBitmap.eraseColor(mBackgroundColor);
        }
        canvas.drawBitmap(mBitmap, 0, 0, mBackgroundPaint);
        drawCircle(canvas);
    }

    private void drawCircle(Canvas canvas) {
        canvas.drawCircle(x, y, mRoundRectRadius, mErasePaint);
    }

}
