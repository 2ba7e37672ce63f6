/*
 * A TextView that paints its text with a two-colour linear gradient running from the view's
 * top-left to its bottom-right corner, clamped at both ends.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientColorTextView extends AppCompatTextView {

    /**
     * Both entries are 0 until setColor runs, so the text starts fully transparent.
     */
    private int[] colors = new int[2];

    public GradientColorTextView(Context context) {
        super(context);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the colours. The shader is rebuilt on the next layout pass that changes the
     * bounds, so a call made after layout shows nothing until then.
     */
    public void setColor(int start,int end){
        colors[0] = start;
        colors[1] = end;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            getPaint().setShader(new LinearGradient(0,0,getWidth(),getHeight(),
                    colors, new float[] {0, 1},
                    Shader.TileMode.CLAMP));
        }
    }
}
