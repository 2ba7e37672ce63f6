/*
 * Shows an order's cost breakdown in a white column. At the top is a large payable amount. Below
 * it are rows for the course total and for the deductions by course voucher, scholarship, balance
 * and coupon, then a right-aligned summary line that repeats the amount to pay. setData fills
 * every part from one OnlineOrderConfirm, and setCouponMoney later rewrites only the coupon row.
 * The coupon row is the only one with arrows. Its clicks go to the listener from
 * setOnCouponClickListener, and showCoupon hides or shows it.
 */
package www.yishanxiang.ui.cell.order;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.OnlineOrderConfirm;
import www.yishanxiang.ui.cell.LeftRightTextView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class OfflineOrderHeadView extends LinearLayout {
    private final TextView desc;
    private final TextView money;
    private final LeftRightTextView course;
    private final LeftRightTextView credit;
    private final LeftRightTextView balance;
    private final LeftRightTextView coupon;
    private final LeftRightTextView awardMoney;
    /**
     * Kept for SpanTextBuilder when setData builds the summary line.
     */
    private Context mContext;

    public OfflineOrderHeadView(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        AndroidUtilities.setCornerBackground(this, 2, 2, 2, 2, Color.WHITE);
        setOrientation(VERTICAL);
        // Large payable amount at the top; it shares getPayMoney with the summary line.
        money = new TextView(mContext);
        money.setTextColor(Color.BLACK);
        money.setTextSize(50);
        money.setTypeface(AppFonts.numberTypeface);
        addView(money, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30,
                0, 0));
        course = new LeftRightTextView(mContext);
        course.setLeftView("本次课程总额", 0xff979797, Gravity.CENTER_VERTICAL);
        addView(course, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 10));
        credit = new LeftRightTextView(mContext);
        credit.setLeftView("课程券", 0xff979797, Gravity.CENTER_VERTICAL);
        addView(credit, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 10));
        awardMoney = new LeftRightTextView(mContext);
        awardMoney.setLeftView("奖学金", 0xff979797, Gravity.CENTER_VERTICAL);
        addView(awardMoney, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 10));
        balance = new LeftRightTextView(mContext);
        balance.setLeftView("余额", 0xff979797, Gravity.CENTER_VERTICAL);
        addView(balance, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 10));
        coupon = new LeftRightTextView(mContext);
        // Only this row shows arrows; its clicks are routed by setOnCouponClickListener.
        coupon.showArrows();
        coupon.setLeftView("优惠券", 0xff979797, Gravity.CENTER_VERTICAL);
        addView(coupon, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 10));
        desc = new TextView(mContext);
        desc.setGravity(Gravity.RIGHT);
        desc.setTypeface(AppFonts.textTypeface);
        desc.setTextSize(13);
        addView(desc, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 15, 15, 15));
    }

    public void showCoupon(boolean show) {
        // GONE removes the row from the layout instead of leaving a blank gap; its text is kept
        // for when it is shown again.
        coupon.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A null argument leaves every row unchanged. The course total is prefixed "¥" and the
     * deduction rows "-¥", each ending in "元", with the amounts concatenated as their getters
     * return them.
     */
    public void setData(OnlineOrderConfirm orderConfirm) {
        if (orderConfirm != null) {
            money.setText("¥" + orderConfirm.getPayMoney());
            course.setRightView("¥" + orderConfirm.getOrderMoney() + "元", Color.BLACK, Gravity.CENTER);
            credit.setRightView("-¥" + orderConfirm.getDepositMoney() + "元", Color.BLACK, Gravity.CENTER);
            balance.setRightView("-¥" + orderConfirm.getCashMoney() + "元", Color.BLACK, Gravity.CENTER);
            coupon.setRightView("-¥" + orderConfirm.getCouponMoney() + "元", Color.BLACK, Gravity.CENTER);
            awardMoney.setRightView("-¥" + orderConfirm.getAwardMoney() + "元", Color.BLACK, Gravity.CENTER);
            // The prompt and the appended pay amount get separate foreground colours, with the
            // amount in red.
            desc.setText(SpanTextBuilder.getBuilder(mContext, "扣除课程券/奖学金/余额后，还需支付")
                    .setForegroundColor(0xffb3b3b3)
                    .append("¥" + orderConfirm.getPayMoney() + "元")
                    .setForegroundColor(Color.RED)
                    .create());
        }
    }

    /**
     * Rewrites only the coupon row; the large amount and the summary line keep the values from the
     * last setData. The double is concatenated as Java prints it, so 5 becomes "-¥5.0元" and 12.5
     * becomes "-¥12.5元".
     */
    public void setCouponMoney(double couponMoney) {
        coupon.setRightView("-¥" + couponMoney + "元", Color.BLACK, Gravity.CENTER);
    }

    /**
     * Attaches the listener to the coupon row, replacing any earlier one.
     */
    public void setOnCouponClickListener(ViewClickListener v) {
        coupon.setOnClickListener(v);
    }
}
