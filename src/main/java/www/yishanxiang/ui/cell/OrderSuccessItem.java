/*
 * Shows one label-value row of an order success screen: a grey label on the left that takes all
 * spare width and a black value on the right sized to its text. setData replaces both texts from
 * one OrderSuccessData.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OrderSuccessData;
import www.yishanxiang.utils.AndroidUtilities;

public class OrderSuccessItem extends LinearLayout {

    private final TextView tvKey;
    private final TextView tvValue;

    public OrderSuccessItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xffffffff);
        // The row sets its own full-width, wrap-height parameters.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16));

        tvKey = new TextView(context);
        tvKey.setTextColor(0xff999999);
        tvKey.setTextSize(14);
        tvKey.setTypeface(AppFonts.defaultTypeface);
        tvKey.setText("课程名称");
        // Zero width with weight 1 makes the label absorb the extra space, which keeps the value
        // pushed to the right edge.
        addView(tvKey, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));

        tvValue = new TextView(context);
        tvValue.setTextColor(0xff000000);
        tvValue.setTextSize(14);
        tvValue.setTypeface(AppFonts.defaultTypeface);
        tvValue.setText("第七期英雄少年营");
        addView(tvValue, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
    }

    /**
     * Expects a non-null data object, since both getters are called without a check.
     */
    public void setData(OrderSuccessData data) {
        tvKey.setText(data.getName());
        tvValue.setText(data.getData());
    }
}
