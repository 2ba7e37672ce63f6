/*
 * Shows one diamond-earning record: user name above a time on the left, then a bold "+amount" and
 * a diamond icon at the right edge. A divider runs beneath the row. setData fills the three texts
 * from a DiamondDetailListBean.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.RewarBuy;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class RewarBuydItem extends LinearLayout {


    private final TextView tvName;
    private final TextView timeView;
    private final TextView num;

    public RewarBuydItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        // The inner horizontal row carries the 16 dp padding. The outer vertical layout stacks
        // this row above the divider, so the divider spans the full width without padding.
        addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // 底部横线
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));

        LinearLayout layoutNameTime = new LinearLayout(context);
        layoutNameTime.setOrientation(VERTICAL);
        layout.addView(layoutNameTime, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 8, 0, 0, 0));

        tvName = new TextView(context);
        tvName.setSingleLine(true);
        tvName.setTextSize(14);
        tvName.setTextColor(Color.BLACK);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        layoutNameTime.addView(tvName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        timeView = new TextView(context);
        timeView.setTextColor(0xffb8b8b8);
        timeView.setTextSize(12);
        timeView.setSingleLine(true);
        layoutNameTime.addView(timeView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 8));

        // A zero-size view with weight 1 takes all the free width. This pushes the amount and the
        // icon to the right edge.
        layout.addView(new View(context), LayoutHelper.createLinear(0, 0, 1f));

        num = new TextView(context);
        num.setId(View.generateViewId());
        num.setText("+0");
        num.setTextSize(18);
        num.setTextColor(Color.BLACK);
        num.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layout.addView(num, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        ImageView icon = new ImageView(context);
        icon.setId(View.generateViewId());
        icon.setImageResource(R.mipmap.diamonds_icon);
        layout.addView(icon, LayoutHelper.createLinear(12, 12, 8, 0, 0, 0));

    }

    /**
     * Only the bean is read; state and StreetId do not change the row. The amount gets a leading
     * plus sign, so 20 shows "+20".
     */
    public void setData(RewarBuy.DiamondDetailListBean bean, int state, int StreetId) {

        tvName.setText(bean.getUserName());
        timeView.setText(bean.getCreateTime());
        num.setText("+" + bean.getDiamondMoney());
    }
}
