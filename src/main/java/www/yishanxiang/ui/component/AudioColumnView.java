/*
 * Each draw lays out four bars and, while the view is visible, schedules the next draw 100 ms
 * later, so the bars animate at ten frames a second.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Four bars that rise and fall while visible, the sign that audio is playing.
 */
public class AudioColumnView extends View {

    private static final int COLUMNS = 4;
    private static final long FRAME = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frame;

    public AudioColumnView(Context context) {
        super(context);
        paint.setColor(0xffffffff);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Seven slots: four bars, with a gap one bar wide between them. For example, a width of 70
        // gives bars 10 wide at x 0, 20, 40 and 60.
        float columnWidth = getWidth() / (COLUMNS * 2f - 1);
        for (int i = 0; i < COLUMNS; i++) {
            // A bar's height ranges from 30% to 100% of the view, and each bar runs three frames
            // ahead of the one before it.
            float level = 0.3f + 0.7f * (float) Math.abs(Math.sin((frame + i * 3) * 0.5));
            float left = i * 2 * columnWidth;
            canvas.drawRect(left, getHeight() * (1 - level), left + columnWidth, getHeight(), paint);
        }
        // Once the view is hidden the loop stops and frame keeps its value. A later draw starts
        // the loop again.
        if (getVisibility() == VISIBLE) {
            frame++;
            postInvalidateDelayed(FRAME);
        }
    }
}
