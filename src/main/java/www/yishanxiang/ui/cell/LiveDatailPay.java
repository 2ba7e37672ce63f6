/*
 * A pill-shaped pink footer button that shows either "课程购买" (course purchase) with a price beside
 * it, or "开通VIP会员" (open VIP membership) with no price. setBuyPrice and setBuyVip each set both
 * texts and the price's visibility, so the two modes can switch back and forth in either order.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 详情页Footer
 */
public class LiveDatailPay extends LinearLayout {

    private final TextView tvBuy;
    private final TextView tvBuyPrice;


    public LiveDatailPay(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumWidth(AndroidUtilities.dp(200f));
        // All four corners get radius 27, which makes the pink background pill-shaped.
        AndroidUtilities.setCornerBackground(this, 27, 27, 27, 27, 0xffF1637C);
        tvBuy = new TextView(context);
        tvBuy.setTextSize(17);
        tvBuy.setTextColor(0xffffffff);
        tvBuy.setText("课程购买");
        tvBuy.setTypeface(AppFonts.boldTypeface);
        addView(tvBuy, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvBuyPrice = new TextView(context);
        tvBuyPrice.setTextSize(14);
        tvBuyPrice.setTextColor(0xffffffff);
        tvBuyPrice.setText("¥0.0");
        tvBuyPrice.setTypeface(AppFonts.boldTypeface);
        addView(tvBuyPrice, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 4f, 0f, 0f, 0f));

    }

    /**
     * 设置支付金额
     */
    public void setBuyPrice(String price) {
        tvBuy.setText("课程购买");
        // The price string is used exactly as given, wrapped in "¥" and "元". For example, "9.9"
        // becomes "¥9.9元".
        tvBuyPrice.setText("¥" +price + "元");
        tvBuyPrice.setVisibility(VISIBLE);
    }

    /**
     * 设置 vip
     */
    public void setBuyVip() {
        tvBuy.setText("开通VIP会员");
        // The price is cleared and hidden here. A later setBuyPrice call makes it visible again.
        tvBuyPrice.setText("");
        tvBuyPrice.setVisibility(GONE);
    }


}
