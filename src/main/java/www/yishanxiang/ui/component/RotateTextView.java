/*
 * Draws its text rotated 45 degrees counter-clockwise about the view's center, inside the view's
 * normal bounds.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateTextView extends TextView {
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating before super.onDraw makes the normal text drawing land on the rotated canvas;
        // the pivot uses integer halves of the measured size.
        canvas.rotate(-45, getMeasuredWidth() / 2, getMeasuredHeight() / 2);//-45表示逆时针旋转45度
        super.onDraw(canvas);
    }
}
