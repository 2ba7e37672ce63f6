/*
 * Builds a bottom purchase bar split into two equal halves: a price and an optional points note on
 * the left, and a gradient action button on the right. Callers fill it through the setters.
 * setMoney and setXzfMoney both write into the same moneyView and shorten amounts of 10000 or more
 * to a count of 万. setPoint shows the points note only for study card type 1.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.NumberFormatUtils;

public class BottomBuyView extends LinearLayout {


    private final TextView signUpView;
    private final TextView moneyView;
    private final TextView tip;
    private final TextView pointView;

    public BottomBuyView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);

        LinearLayout leftLayout = new LinearLayout(context);
        leftLayout.setBackgroundColor(0xFFFFFFFF);
        leftLayout.setOrientation(HORIZONTAL);
        // leftLayout and signUpView both have width 0 and weight 1, so each takes half of the bar.
        addView(leftLayout, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1f, Gravity.CENTER_VERTICAL));


        LinearLayout moneyLayout = new LinearLayout(context);
        moneyLayout.setOrientation(HORIZONTAL);
        moneyLayout.setGravity(Gravity.CENTER);
        leftLayout.addView(moneyLayout, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1f));

        // tip is a separate label from the prefix that setXzfMoney writes into moneyView; only
        // seTtipVisib toggles it.
        tip = new TextView(context);
        tip.setText("需支付");
        tip.setTextSize(14);
        tip.setVisibility(View.GONE);
        tip.setTextColor(0xffb3b3b3);
        moneyLayout.addView(tip, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        moneyView = new TextView(context);
        moneyView.setTextSize(17);
        moneyView.setTextColor(0xffFF0000);
        moneyView.setSingleLine(true);
        moneyView.setBackgroundColor(0xfffbfbfb);
        moneyView.setEllipsize(TextUtils.TruncateAt.END);
        moneyView.setGravity(Gravity.CENTER);
        moneyLayout.addView(moneyView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 12f, 0f, 0f, 0f));

        pointView = new TextView(context);
        pointView.setTextSize(13);
        pointView.setTextColor(0xffFF0000);
        pointView.setSingleLine(true);
        pointView.setBackgroundColor(0xfffbfbfb);
        pointView.setEllipsize(TextUtils.TruncateAt.END);
        pointView.setGravity(Gravity.CENTER);
        pointView.setVisibility(View.GONE);
        moneyLayout.addView(pointView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 8f, 0f, 0f, 0f));

        signUpView = new TextView(context);
        signUpView.setTextSize(19);
        signUpView.setTextColor(0xffffffff);
        signUpView.setText("立即报名");
        signUpView.setGravity(Gravity.CENTER);
        signUpView.setSingleLine(true);
        signUpView.setEllipsize(TextUtils.TruncateAt.END);
        // The button background fades left to right between two fixed colors.
        GradientDrawable mDrawable2 = new GradientDrawable();
        int[] mColors2 = {0xfffbdf19, 0xffff9935};
        mDrawable2.setColors(mColors2);
        mDrawable2.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        signUpView.setBackground(mDrawable2);
        addView(signUpView, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1f, Gravity.CENTER_VERTICAL));
    }

    public void setRightText(String str) {
        signUpView.setText(str);
    }

    /**
     * Below 10000 the amount is printed with Java's double formatting, so 99 shows as ¥99.0元. From
     * 10000 up it is divided by 10000 and formatted by NumberFormatUtils with argument 1, so 25000
     * becomes 2.5 before formatting and then gets the 万 suffix.
     */
    public void setMoney(double money) {
        String str = money + "";
        if (money >= 10000) {
            double temp = money / 10000;
            String formatDigitsRemZero = NumberFormatUtils.formatDigitsRemZero(temp, 1);
            str = formatDigitsRemZero + "万";
        }
        moneyView.setText("¥" + str + "元");
    }

    /**
     * Same conversion as setMoney, with a fixed prefix placed before the currency sign.
     */
    public void setXzfMoney(double money) {
        String str = money + "";
        if (money >= 10000) {
            double temp = money / 10000;
            String formatDigitsRemZero = NumberFormatUtils.formatDigitsRemZero(temp, 1);
            str = formatDigitsRemZero + "万";
        }
        moneyView.setText("需支付¥" + str + "元");
    }

    /**
     * The points are truncated to an int first, so 12345.9 becomes 12345 and then 1.2345 before
     * formatting. Dividing by 10000.0 keeps the fraction that int division would drop. Any card
     * type other than 1 hides the note.
     */
    public void setPoint(int mStudyCardType, double xzfPoint) {
        int xzfPoint1 = (int) xzfPoint;
        if (mStudyCardType == 1) {
            String str = xzfPoint1 + "";
            if (xzfPoint1 >= 10000) {
                double temp = xzfPoint1 / 10000.0;
                String formatDigitsRemZero = NumberFormatUtils.formatDigitsRemZero(temp, 1);
                str = formatDigitsRemZero + "万";
            }
            pointView.setText("(" + str + "积分)");
            pointView.setVisibility(VISIBLE);
        } else {
            pointView.setVisibility(GONE);
        }
    }

    /**
     * Replaces the whole price text and bypasses the 万 formatting.
     */
    public void setMoneyText(String str) {
        moneyView.setText(str);
    }

    public void seTtipVisib(boolean b) {
        tip.setVisibility(b ? VISIBLE : GONE);
    }
}
