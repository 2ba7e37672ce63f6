/*
 * Draws a selectable tag: a single-line, centred label inside a horizontal layout, with a 1dp
 * rectangular border painted over the content in onDraw. Calling setClickStatus switches the
 * border and text between orange (selected) and grey/black (not selected), stores the flag that
 * isclick() returns, and asks for a redraw.
 */
package www.yishanxiang.ui.cell.pay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BuyUser;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 自定义 文本边框获取焦点
 */
public class AddPeopleItem extends LinearLayout {

    //边框颜色
    private int borderColor = 0xfff0f0f0;
    //边框宽度
    private int borderWidth = AndroidUtilities.dp(1);
    private  TextView borderTextView;
    /**
     * The border colour is only read in onDraw, so invalidate() is what makes the new colour
     * appear. The background set in the constructor keeps the grey value it had at construction
     * time.
     */
    public void setClickStatus(boolean isclick) {
        this.isclick = isclick;
        borderColor = isclick?0xFFFF7800:0xfff0f0f0;
        borderTextView.setTextColor(isclick?0xFFFF7800:0xff000000);
        invalidate();
    } private boolean isclick;

    private Paint paint = new Paint();

    public AddPeopleItem(Context context) {
        super(context);
        paint.setAntiAlias(true);
        // Fills the whole item with the unselected border grey, so only the drawn stroke changes
        // colour when the selection flips.
        setBackgroundColor(borderColor);
        borderTextView = new TextView(context);
        borderTextView.setTextColor(Color.BLACK);
        borderTextView.setSingleLine(true);
        borderTextView.setTypeface(AppFonts.defaultTypeface);
        borderTextView.setGravity(Gravity.CENTER);
        borderTextView.setEllipsize(TextUtils.TruncateAt.END);
        borderTextView.setText("无花果");
        // 15dp of horizontal and 6dp of vertical padding give the label its pill size, because the
        // item wraps its content.
        borderTextView.setPadding(AndroidUtilities.dp(15),AndroidUtilities.dp(6),AndroidUtilities.dp(15),AndroidUtilities.dp(6));
        addView(borderTextView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the rectangle's edges, so part of the 1dp line falls outside
        // the view and is clipped.
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        canvas.drawRect(rect, paint);
    }

    public void setData(BuyUser bean){
    }

    public boolean isclick() {
        return isclick;
    }
}
