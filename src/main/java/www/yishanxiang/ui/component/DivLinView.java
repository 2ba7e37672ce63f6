/*
 * Draws a divider line that fills the width it is offered and is always one pixel tall, light grey
 * by default or in the colour passed in.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.View;

public class DivLinView extends View {

    public DivLinView(Context context) {
        super(context);
        this.setBackgroundColor(0xffe3e3e5);
    }
    
    public DivLinView(Context context, int color) {
        super(context);
        this.setBackgroundColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is fixed at 1 px whatever the layout params say; width is the spec's size, which
        // is 0 when the parent passes no size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 1);
    }
}
