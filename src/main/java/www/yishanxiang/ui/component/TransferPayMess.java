/*
 * Builds a payment summary card: a large amount at the top, then rows for the total fee, a first
 * deduction and a balance deduction, each followed by a divider. A right-aligned line at the
 * bottom shows in red the amount still to be paid. Both setData overloads fill the same views from
 * different models and differ only in the first deduction row. That row shows award money for
 * ClassPayMoneyInfo and deposit money for CourseIntroducePayBean, and setFirstItemText lets
 * callers relabel it to match. The amounts are concatenated as they come, with "¥" and "元" added
 * but no number formatting.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ClassPayMoneyInfo;
import www.yishanxiang.model.CourseIntroducePayBean;
import www.yishanxiang.utils.AndroidUtilities;

public class TransferPayMess extends LinearLayout {
    private final TextView money;
    private final TextView zonge;
    /**
     * Reassigned for each of the three dividers, so after construction it refers only to the last
     * one.
     */
    private DivLinView divLinView;
    private final TextView jxj;
    private final TextView yue;
    private final TextView tvJxj;
    private final TextView tvBottom;
    private final TextView tvBottomMoney;

    public TransferPayMess(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // Rounded white background; the first four arguments give the corner radius of each
        // corner.
        AndroidUtilities.setCornerBackground(this, 2, 2, 2, 2, 0xffffffff);

         money = new TextView(context);
        money.setTextSize(50);
        money.setTextColor(Color.BLACK);
        // Placeholder shown until a setData call replaces it.
        money.setText("¥0.00");
        money.setTypeface(AppFonts.titleTypeface);
        addView(money, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
        addView(linearLayout1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0f, 15.0f, 15.0f, 0.0f));
        TextView tv1 = new TextView(context);
        tv1.setTextColor(0xffb8b8b8);
        tv1.setTextSize(16);
        tv1.setText("会务费总额");
        // Zero width with weight 1.0 lets the label take the free space and pushes the amount to
        // the right edge; the other rows use the same layout.
        linearLayout1.addView(tv1, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));
        zonge = new TextView(context);
        zonge.setTextColor(0xff4E4E4E);
        zonge.setTextSize(15);
        zonge.setText("0.00元");
        linearLayout1.addView(zonge, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        divLinView = new DivLinView(context);
        addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0f, 15.0f, 15.0f, 0.0f));

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout2.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        addView(linearLayout2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0f, 15.0f, 15.0f, 0.0f));
            tvJxj = new TextView(context);
            tvJxj.setTextColor(0xffb8b8b8);
            tvJxj.setTextSize(16);
            tvJxj.setText("奖学金");
            linearLayout2.addView(tvJxj, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));
            jxj = new TextView(context);
            jxj.setTextColor(0xff4E4E4E);
            jxj.setTextSize(15);
            jxj.setText("-0.00元");
            linearLayout2.addView(jxj, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

            divLinView = new DivLinView(context);
        addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0f, 15.0f, 15.0f, 0.0f));

        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout3.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        addView(linearLayout3, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0f, 15.0f, 15.0f, 0.0f));

            TextView tv3 = new TextView(context);
            tv3.setTextColor(0xffb8b8b8);
            tv3.setTextSize(16);
            tv3.setText("余额");
            linearLayout3.addView(tv3, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));
            yue = new TextView(context);
            yue.setTextColor(0xff4E4E4E);
            yue.setTextSize(15);
            yue.setText("-0.00元");
            linearLayout3.addView(yue, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        divLinView = new DivLinView(context);
        addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0f, 15.0f, 15.0f, 0.0f));

        LinearLayout linearLayout4 = new LinearLayout(context);
        linearLayout4.setBackgroundColor(0xffffffff);
        linearLayout4.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
        // Right gravity keeps the label, the red amount and the trailing "元" together at the right
        // edge.
        linearLayout4.setGravity(Gravity.RIGHT);
        addView(linearLayout4, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0f, 15.0f, 15.0f, 15.0f));
            tvBottom = new TextView(context);
            tvBottom.setTextSize(13);
            tvBottom.setTextColor(0xffb3b3b3);
            // Default wording; setPayInfoBottomText replaces it.
            tvBottom.setText("扣除奖学金/余额后, 还需支付");
            linearLayout4.addView(tvBottom, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
            tvBottomMoney = new TextView(context);
            tvBottomMoney.setTextColor(Color.RED);
            tvBottomMoney.setTextSize(13);
            tvBottomMoney.setText("0.00");
            // Holds the amount alone, because tvBottom2 supplies the unit after it.
            linearLayout4.addView(tvBottomMoney, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

            TextView tvBottom2 = new TextView(context);
            tvBottom2.setTextColor(0xffb3b3b3);
            tvBottom2.setTextSize(13);
            tvBottom2.setText("元");
            linearLayout4.addView(tvBottom2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
    }

    /**
     * Changes only the label of the first deduction row; its amount still comes from setData.
     */
    public void setFirstItemText(String s) {
        tvJxj.setText(s);
    }

    public void setPayInfoBottomText(String s) {
        tvBottom.setText(s);
    }


    /**
     * "this." is needed because the parameter shadows the money field. Values are turned into text
     * by string conversion, so "100.00" and "20.00" give "¥100.00", "¥100.00元" and "-¥20.00元",
     * while a numeric getter would print in Java's default form.
     */
    public void setData(ClassPayMoneyInfo money) {
        this.money.setText("¥" + money.getOrderMoney());
        zonge.setText("¥" + money.getOrderMoney() + "元");
        jxj.setText("-¥" + money.getAwardMoney() + "元");
        yue.setText("-¥" + money.getCashMoney() + "元");
        tvBottomMoney.setText("¥" + money.getPayMoney());
    }

    /**
     * Same layout as the other overload, but the first deduction row uses the deposit amount
     * instead of the award amount.
     */
    public void setData(CourseIntroducePayBean info) {
        this.money.setText("¥" + info.getOrderMoney());
        zonge.setText("¥" + info.getOrderMoney() + "元");
        jxj.setText("-¥" + info.getDepositMoney() + "元");
        yue.setText("-¥" + info.getCashMoney() + "元");
        tvBottomMoney.setText("¥" + info.getPayMoney());
    }


}
