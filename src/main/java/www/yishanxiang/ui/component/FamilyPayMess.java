/*
 * Builds, entirely in code, a white rounded card that summarises a payment. The card shows a large
 * headline amount, then rows for the course total, a deduction whose label can be changed, and the
 * balance, each followed by a divider. A right-aligned line at the bottom gives the remaining
 * amount. The two setData overloads fill the value texts from two different model types, and
 * setFirstItemText and setPayInfoBottomText replace the label texts independently of setData.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ClassPayMoneyInfo;
import www.yishanxiang.model.CourseIntroducePayBean;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 支付信息视图
 */
public class FamilyPayMess extends LinearLayout {

    /**
     * money is the headline, zonge the total row value, jxj the first deduction value and yue the
     * balance deduction value; tvJxj and tvBottom are labels that can be replaced.
     */
    private final TextView money;
    private final TextView zonge,jxj,yue,tvJxj,tvBottomMoney,tvBottom;
    /**
     * Reassigned for every divider, so after construction it refers only to the last one.
     */
    private DivLinView divLinView;


    public FamilyPayMess(Context context) {
        super(context);
        setOrientation(VERTICAL);
        AndroidUtilities.setCornerBackground(this,2,2,2,2,0xffffffff);
        money = new TextView(context);
        money.setTextSize(50);
        money.setTextColor(0xff000000);
        money.setText("¥0.00");
        money.setTypeface(AppFonts.amountTypeface);
        addView(money, LayoutHelper.createLinear(
                LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));
        LinearLayout pay = new LinearLayout(context);
        pay.setOrientation(LinearLayout.HORIZONTAL);
        pay.setGravity(Gravity.CENTER_VERTICAL);
        addView(pay,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15.0f,15.0f,15.0f,0.0f));

        TextView r1 = new TextView(context);
        r1.setTextColor(0xffB8B8B8);
        r1.setTextSize(16);
        r1.setText("本次课程总额");
        // Zero width with weight 1 makes the label take the spare row width, pushing the value
        // text to the right edge; the other rows repeat this.
        pay.addView(r1,LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT,1.0f));


        zonge = new TextView(context);
        zonge.setTextColor(0xff4E4E4E);
        zonge.setTextSize(15);
        zonge.setText("0.00元");
        pay.addView(zonge,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        divLinView = new DivLinView(context);
        addView(divLinView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,15.0f,15.0f,15.0f,0.0f));

        LinearLayout awardMoney = new LinearLayout(context);
        awardMoney.setOrientation(LinearLayout.HORIZONTAL);
        awardMoney.setGravity(Gravity.CENTER_VERTICAL);
        awardMoney.setPadding(0, AndroidUtilities.dp(8),0,AndroidUtilities.dp(8));
        addView(awardMoney,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15.0f,15.0f,15.0f,0.0f));

        tvJxj = new TextView(context);
        tvJxj.setTextColor(0xffB8B8B8);
        tvJxj.setTextSize(16);
        tvJxj.setText("奖学金");
        awardMoney.addView(tvJxj,LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT,1.0f));

        jxj = new TextView(context);
        jxj.setTextColor(0xff4E4E4E);
        jxj.setTextSize(15);
        jxj.setText("-0.00元");
        awardMoney.addView(jxj,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        divLinView = new DivLinView(context);
        addView(divLinView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,15.0f,15.0f,15.0f,0.0f));

        LinearLayout yueMoney = new LinearLayout(context);
        yueMoney.setOrientation(LinearLayout.HORIZONTAL);
        yueMoney.setGravity(Gravity.CENTER_VERTICAL);
        yueMoney.setPadding(0, AndroidUtilities.dp(8),0,AndroidUtilities.dp(8));
        addView(yueMoney,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15.0f,15.0f,15.0f,0.0f));

        TextView tvYue = new TextView(context);
        tvYue.setTextColor(0xffB8B8B8);
        tvYue.setTextSize(16);
        tvYue.setText("余额");
        yueMoney.addView(tvYue,LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT,1.0f));

        yue = new TextView(context);
        yue.setTextColor(0xff4E4E4E);
        yue.setTextSize(15);
        yue.setText("-0.00元");
        yueMoney.addView(yue,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        divLinView = new DivLinView(context);
        addView(divLinView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,15.0f,15.0f,15.0f,0.0f));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setBackgroundColor(0xffffffff);
        bottom.setPadding(0,AndroidUtilities.dp(8),0,AndroidUtilities.dp(8));
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        // Right gravity packs the prompt, the amount and the fixed 元 text together at the right,
        // so they read as one phrase.
        bottom.setGravity(Gravity.RIGHT);
        addView(bottom,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,0.0f,15.0f,15.0f,15.0f));

        tvBottom = new TextView(context);
        tvBottom.setTextSize(13);
        tvBottom.setTextColor(0xffB3B3B3);
        tvBottom.setText("扣除奖学金/余额后, 还需支付");
        bottom.addView(tvBottom,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));


        tvBottomMoney = new TextView(context);
        tvBottomMoney.setTextColor(0xffff0000);
        tvBottomMoney.setTextSize(13);
        tvBottomMoney.setText("0.00");
        bottom.addView(tvBottomMoney,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        TextView cheng = new TextView(context);
        cheng.setTextColor(0xffB3B3B3);
        cheng.setTextSize(13);
        cheng.setText("元");
        bottom.addView(cheng,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

    }

    /**
     * Changes only the label of the first deduction row; setData never touches labels, so the two
     * can be called in either order.
     */
    public void setFirstItemText(String cate){
        tvJxj.setText(cate);
    }

    /**
     * Replaces the prompt shown before the remaining amount; the amount itself is set only by
     * setData.
     */
    public void setPayInfoBottomText(String outTradeNo){
        tvBottom.setText(outTradeNo);
    }

    /**
     * Values are concatenated exactly as returned, with no formatting, and a null value would show
     * as "null". For example, 100.00, 20.00, 30.00 and 50.00 give "¥100.00", "¥100.00元",
     * "-¥20.00元", "-¥30.00元" and "¥50.00", followed by the fixed 元 text.
     */
    public void setData(ClassPayMoneyInfo payMoneyInfo){
        money.setText("¥"+payMoneyInfo.getOrderMoney());
        zonge.setText("¥"+payMoneyInfo.getOrderMoney()+"元");
        jxj.setText("-¥"+payMoneyInfo.getAwardMoney()+"元");
        yue.setText("-¥"+payMoneyInfo.getCashMoney()+"元");
        tvBottomMoney.setText("¥"+payMoneyInfo.getPayMoney());

    }

    /**
     * Same layout as the other overload, but the deposit amount fills the first deduction row.
     */
    public void setData(CourseIntroducePayBean courseIntroducePayBean){
        money.setText("¥"+courseIntroducePayBean.getOrderMoney());
        zonge.setText("¥"+courseIntroducePayBean.getOrderMoney()+"元");
        jxj.setText("-¥"+courseIntroducePayBean.getDepositMoney()+"元");
        yue.setText("-¥"+courseIntroducePayBean.getCashMoney()+"元");
        tvBottomMoney.setText("¥"+courseIntroducePayBean.getPayMoney());
    }
}
