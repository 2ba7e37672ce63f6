/*
 * Draws one cell of a payment password box. Once marked, it paints a filled black dot at its
 * centre on top of the normal text drawing. drawPwd turns the dot on and sets its radius, clearPwd
 * turns it off, and each call invalidates so the cell is redrawn.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 支付密码框 里面的数字显示
 */
public class PwdTextView extends AppCompatTextView {

    private boolean hasPwd;
    private float radius;

    public PwdTextView(Context context) {
        this(context, null);
    }

    public PwdTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasPwd) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            // Integer division truncates the centre to a whole pixel; a 41-pixel-wide view centres
            // at 20.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        }
    }


    public void clearPwd() {
        hasPwd = false;
        invalidate();
    }

    /**
     * An mHegiht of 0 selects a default radius of a quarter of the width, computed with integer
     * division: 42 px wide gives 10. Before layout the width is 0, so the radius is 0 and no dot
     * shows.
     */
    public void drawPwd(float mHegiht) {
        hasPwd = true;
        if (mHegiht == 0) {
            radius = getWidth() / 4;
        } else {
            radius = mHegiht;
        }
        invalidate();
    }
}
