/*
 * Shows one coupon as a fixed-height card: a left panel with the amount and coupon type, a right
 * panel with the expiry and limit text and two action buttons, a stamp image over the whole card,
 * and a selection mark. The constructor builds every child view once. setData then rebinds them
 * for each Coupon and switches between the orange and gray resource sets according to status, so
 * one instance can be reused for different coupons. The card tap and both button taps report
 * through one OnCouponItemListener. Each passes the coupon last given to setData, which is null if
 * setData has not run yet or was given null.
 */
package www.yishanxiang.ui.cell;

import static www.yishanxiang.utils.AndroidUtilities.dp;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.Coupon;
import www.yishanxiang.utils.AndroidUtilities;

public class CouponListItem extends FrameLayout {
    private final FrameLayout leftCon;
    private final FrameLayout leftContent;
    private final TextView moneyTv;
    private final View leftLineView;
    private final TextView descView;
    private final FrameLayout rightCon;
    private final TextView timeView;
    private final TextView rightDescView;
    private final LinearLayout rightBtnCon;
    private final ImageView useFlagImg;
    private final ImageView selectImg;
    private boolean isShowSelecticon = false;
    /**
     * Coupon last passed to setData, including null. Every click callback hands this object to the
     * listener.
     */
    private Coupon coupon;
    /**
     * Single receiver for all three click targets. When it is null, the taps do nothing.
     */
    private OnCouponItemListener onCouponItemListener;

    public CouponListItem(Context context) {
        super(context);
        // The height is fixed at 118 dp whatever the content, and the width fills the parent.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(118)));
        // Width of the left panel. The same value is reused below as the right panel's left
        // margin, so the two panels sit side by side without overlapping.
        int W = 160;
        leftCon = new FrameLayout(context);
        // This starting background matches what setData's active branch sets, so an unbound card
        // already looks active.
        leftCon.setBackgroundResource(R.mipmap.coupon_right_orange);
        addView(leftCon, LayoutHelper.createFrame(W, LayoutHelper.MATCH_PARENT));
        leftContent = new FrameLayout(context);
        // Horizontal padding of 30 on each side keeps the amount block off the edges of the inner
        // background image.
        leftContent.setPadding(dp(30), 0, dp(30), 0);
        leftContent.setBackgroundResource(R.mipmap.coupon_content_orange);
        leftCon.addView(leftContent, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout moneyLayout = new LinearLayout(context);
        moneyLayout.setOrientation(LinearLayout.VERTICAL);
        leftContent.addView(moneyLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        moneyTv = new TextView(context);
        moneyTv.setTextSize(24);
        moneyTv.setTextColor(0xFFFF8700);
        moneyTv.setSingleLine(true);
        moneyTv.setGravity(Gravity.BOTTOM);
        moneyTv.setCompoundDrawablePadding(dp(3));
        // The icon is drawn to the left of the amount. setData swaps it for the gray version on
        // inactive coupons and puts this one back otherwise.
        moneyTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.money_flag, 0, 0, 0);
        moneyTv.setEllipsize(TextUtils.TruncateAt.END);
        moneyLayout.addView(moneyTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        leftLineView = new View(context);
        leftLineView.setBackgroundColor(0xFFFFDCA7);
        // Divider between the amount and the type name, one unit high with 5 of margin above and
        // below.
        moneyLayout.addView(leftLineView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1, 0, 5, 0, 5));

        descView = new TextView(context);
        descView.setTextSize(12);
        descView.setTextColor(0xFF4E4E4E);
        descView.setSingleLine(true);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        moneyLayout.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));


        rightCon = new FrameLayout(context);
        rightCon.setBackgroundResource(R.mipmap.coupon_left_orange);
        // Fills the card but starts W in from the left, so it covers the area to the right of
        // leftCon.
        addView(rightCon, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL, W, 0, 0, 0));

        LinearLayout rightContent = new LinearLayout(context);
        rightContent.setOrientation(LinearLayout.VERTICAL);
        rightContent.setPadding(dp(5), dp(5), dp(5), dp(5));
        rightCon.addView(rightContent, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15, 15, 15, 15));

        timeView = new TextView(context);
        timeView.setTextSize(14);
        timeView.setTextColor(0xFFFFFFFF);
        timeView.setMaxLines(2);
        // Up to two lines of expiry text. Any overflow is cut in the middle rather than at the
        // end.
        timeView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        rightContent.addView(timeView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        rightDescView = new TextView(context);
        rightDescView.setTextSize(12);
        rightDescView.setTextColor(0xFFFFE9CB);
        rightDescView.setSingleLine(true);
        rightDescView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        rightContent.addView(rightDescView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 3, 0, 0));

        rightBtnCon = new LinearLayout(context);
        rightBtnCon.setOrientation(LinearLayout.HORIZONTAL);
        rightContent.addView(rightBtnCon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 3, 0, 0));

        TextView exchange = new TextView(context);
        exchange.setTextSize(12);
        exchange.setTextColor(0xFFFF8700);
        exchange.setText("立即兑换");
        exchange.setSingleLine(true);
        // Reports the exchange tap together with the currently bound coupon.
        exchange.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                if (onCouponItemListener != null) onCouponItemListener.onExchange(coupon);
            }
        });
        AndroidUtilities.setCornerBackground(exchange, 3, 3, 3, 3, 0xFFFFFFFF);
        exchange.setPadding(dp(6), dp(2), dp(6), dp(2));
        exchange.setEllipsize(TextUtils.TruncateAt.END);
        rightBtnCon.addView(exchange, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        TextView give = new TextView(context);
        give.setTextSize(12);
        give.setTextColor(0xFFFF8700);
        give.setText("赠送好友");
        give.setSingleLine(true);
        // Reports the give tap together with the currently bound coupon. Apart from its text,
        // listener call and 5 of left margin, this button is set up the same way as the exchange
        // button.
        give.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                if (onCouponItemListener != null) onCouponItemListener.onGive(coupon);
            }
        });
        AndroidUtilities.setCornerBackground(give, 3, 3, 3, 3, 0xFFFFFFFF);
        give.setPadding(dp(6), dp(2), dp(6), dp(2));
        give.setEllipsize(TextUtils.TruncateAt.END);
        rightBtnCon.addView(give, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));

        useFlagImg = new ImageView(context);
        // The stamp is centered on the whole card, so it spans both panels. It stays hidden until
        // setData sees an inactive status.
        useFlagImg.setVisibility(GONE);
        useFlagImg.setScaleType(ImageView.ScaleType.CENTER);
        addView(useFlagImg, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        selectImg = new ImageView(context);
        // Pinned to the bottom-right of the right panel. Its visibility follows coupon.isSelect()
        // in setData.
        selectImg.setVisibility(GONE);
        selectImg.setImageResource(R.mipmap.coupon_selected);
        selectImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightCon.addView(selectImg, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));

        // A tap anywhere on the card outside the two buttons reports onItemClick.
        setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                if (onCouponItemListener != null) onCouponItemListener.onItemClick(coupon);
            }
        });
    }


    public void setOnCouponItemListener(OnCouponItemListener onCouponItemListener) {
        this.onCouponItemListener = onCouponItemListener;
    }

    public void setShowSelecticon(boolean showSelecticon) {
        isShowSelecticon = showSelecticon;
    }

    /**
     * Rebinds the child views for the given coupon. Both status branches set every color,
     * background and visibility they touch, so a reused view does not keep the look of the
     * previous coupon. A null coupon is stored, but the views are left as they were, so they keep
     * the old data while clicks report null.
     */
    public void setData(Coupon coupon) {
        this.coupon = coupon;
        if (coupon != null) {
            selectImg.setVisibility(coupon.isSelect() ? VISIBLE : GONE);
            // String.valueOf of whatever getCouponMoney returns, with no further formatting.
            moneyTv.setText(String.valueOf(coupon.getCouponMoney()));
            descView.setText(coupon.getCouponTypeName());
            // The expiry value is appended as-is after the fixed label. A null date would show as
            // the text "null".
            timeView.setText("到期日期:" + coupon.getExpirationDate());
            rightDescView.setText(coupon.getLimitDescribe());

            // Status 2 or 3 selects the gray look: gray backgrounds and icon, the stamp shown and
            // the action buttons hidden. Any other status, including 1, takes the active branch
            // below.
            if (coupon.getStatus() == 3 || coupon.getStatus() == 2) {
                leftCon.setBackgroundResource(R.mipmap.coupon_right_gray);
                leftContent.setBackgroundResource(R.mipmap.coupon_content_gray);
                rightCon.setBackgroundResource(R.mipmap.coupon_left_gray);

                useFlagImg.setVisibility(VISIBLE);
                moneyTv.setTextColor(0xFF4E4E4E);
                leftLineView.setBackgroundColor(0xFFD8D8D8);
                descView.setTextColor(0xFF4E4E4E);
                rightDescView.setTextColor(0xFFFFFFFF);
                useFlagImg.setImageResource(coupon.getStatus() == 1 ? R.mipmap.coupon_expired : R.mipmap.coupon_used);
                rightBtnCon.setVisibility(GONE);
                moneyTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.money_flag_gray, 0, 0, 0);
            } else {
                moneyTv.setTextColor(0xFFFF8700);
                descView.setTextColor(0xFF4E4E4E);
                leftLineView.setBackgroundColor(0xFFFFDCA7);
                rightDescView.setTextColor(0xFFFFE9CB);
                leftCon.setBackgroundResource(R.mipmap.coupon_right_orange);
                leftContent.setBackgroundResource(R.mipmap.coupon_content_orange);
                rightCon.setBackgroundResource(R.mipmap.coupon_left_orange);

                useFlagImg.setVisibility(GONE);
                // Coupon type 1 hides both action buttons, and any other type shows them.
                rightBtnCon.setVisibility(coupon.getCouponType() == 1 ? GONE : VISIBLE);
                moneyTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.money_flag, 0, 0, 0);
            }
        }
    }

    /**
     * Callbacks for the three click targets. Each receives the coupon last passed to setData.
     */
    public interface OnCouponItemListener {
        void onItemClick(Coupon coupon);

        void onGive(Coupon coupon);

        void onExchange(Coupon coupon);
    }
}
