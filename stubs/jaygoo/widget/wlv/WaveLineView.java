// Stand-in for WaveLineView (jaygoo.widget.wlv, not served by Maven Central): only the members this
// app calls. Draws a few sine lines across the view whose height follows the volume and which move
// while the animation runs.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLineView extends View {
    private static final int LINE_COUNT = 3;
    private static final int DEFAULT_VOLUME = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private int volume = DEFAULT_VOLUME;
    /** The amplitude shown, eased toward the volume each frame. */
    private float amplitude;
    private float phase;
    private long lastFrame;

    public WaveLineView(Context context) {
        this(context, null);
    }

    /**
     * Only the base View attributes take effect here: the library's own wlv attributes for line
     * colour, line count, background and speed are not read, and the stroke colour and width are
     * fixed below.
     */
    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2E9AFE);
    }

    /** Volume from 0 to 100; larger values are taken as 100. */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    public void startAnim() {
        if (!running) {
            running = true;
            lastFrame = 0;
            postInvalidateOnAnimation();
        }
    }

    public void stopAnim() {
        running = false;
        amplitude = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float centerY = height / 2f;
        if (running) {
            long now = System.currentTimeMillis();
            if (lastFrame != 0) {
                phase += (now - lastFrame) * 0.006f;
            }
            lastFrame = now;
            amplitude += (volume / 100f - amplitude) * 0.2f;
        }
        float maxHeight = (height - paint.getStrokeWidth()) / 2f * Math.max(0.05f, amplitude);
        for (int line = 0; line < LINE_COUNT; line++) {
            float scale = 1f - line * 0.3f;
            paint.setAlpha(255 - line * 70);
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                float t = width == 0 ? 0 : (float) x / width;
                // The envelope keeps both ends on the centre line.
                float envelope = (float) Math.sin(Math.PI * t);
                float y = centerY + (float) (maxHeight * scale * envelope * Math.sin(2 * Math.PI * 2 * t + phase + line));
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}
