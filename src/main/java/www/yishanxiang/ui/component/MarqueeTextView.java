/*
 * A TextView that reports itself focused at all times, so marquee ellipsizing keeps scrolling even
 * while another view holds the real focus.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义TextView。使TextView 始终处于获取焦点的状态：isFocused()的返回值是true
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    /**
     * TextView runs its marquee only while focused or selected, and this constant true satisfies
     * that.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
