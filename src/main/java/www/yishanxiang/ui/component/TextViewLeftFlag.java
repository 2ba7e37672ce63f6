/*
 * A small legend entry made of an 8-unit coloured square followed by grey caption text, both
 * centered vertically. The three constructors chain to the full one, so the view can be built in
 * code or inflated from a layout, and setData changes the colour and the caption together.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;

public class TextViewLeftFlag extends LinearLayout {


    private TextView leftFlagTv;
    private TextView textTv;

    public TextViewLeftFlag(Context context) {
        this(context, null);
    }

    public TextViewLeftFlag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewLeftFlag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        leftFlagTv = new TextView(context);
        leftFlagTv.setBackgroundColor(0xffe94b78);
        // A TextView with no text serves only as a coloured swatch through its background.
        addView(leftFlagTv, LayoutHelper.createLinear(8, 8, Gravity.CENTER_VERTICAL));

        textTv = new TextView(context);
        textTv.setTextSize(10);
        textTv.setTextColor(0xff7e7e7e);
        textTv.setText(" 您的数据");
        addView(textTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));
    }


    /**
     * The colour is a packed ARGB int like the default 0xffe94b78, not a resource id.
     */
    public void setData(int leftColor, String text) {
        leftFlagTv.setBackgroundColor(leftColor);
        textTv.setText(text);
    }
}
