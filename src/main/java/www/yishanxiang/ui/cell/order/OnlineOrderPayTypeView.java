/*
 * Builds the payment-method card of an online order: a title, a coupon row that shows a discount
 * and reports taps, and five choosable rows for points, course voucher, balance, WeChat Pay and
 * Alipay. The five choosable rows start hidden. initPayTypeView shows them from a list of PayType
 * entries and hands each row its PayType. A tap on a choosable row marks only that row as chosen,
 * stores its PayType in selectPayType and passes it to the listener. Calling initPayTypeView again
 * reapplies the check mark from selectPayType, so the user's choice survives a refresh.
 */
package www.yishanxiang.ui.cell.order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PayType;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * The rows are made exclusive by hand: each click handler and each branch of
 * resetSelectPayTypeView sets all five choosable rows, so adding a row means touching every one of
 * them.
 */
public class OnlineOrderPayTypeView extends LinearLayout {


    /**
     * Replaces any earlier listener; with none set, taps still update the check marks and
     * selectPayType but notify nobody.
     */
    public void setOnPayTypeListener(OnPayTypeListener onPayTypeListener) {
        this.onPayTypeListener = onPayTypeListener;
    }

    private OnPayTypeListener onPayTypeListener;
    private final PayTypeItem couponView;
    private final PayTypeItem diyongjinView;
    private final PayTypeItem wxView;
    private final PayTypeItem aliPayView;
    private final PayTypeItem balanceView;
    private final PayTypeItem jifenView;
    private final TextView titleView;
    /**
     * PayType of the last tapped choosable row, or null before the first tap; only the click
     * handlers write it, and resetSelectPayTypeView reads it.
     */
    private PayType selectPayType;

    public OnlineOrderPayTypeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, Color.WHITE);

        titleView = new TextView(context);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText("支付方式");
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 10, 15, 10, 15));

        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        couponView = new PayTypeItem(context, "优惠券", R.mipmap.coupon_icon);
        // Gives the coupon row its amount label from the start, so it reads "-¥0.0元" until
        // setCouponMoney is called.
        couponView.setMoney(0);
        couponView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onPayTypeListener) onPayTypeListener.onCoupon();
            }
        });
        addView(couponView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 0, 10, 0));


        jifenView = new PayTypeItem(context, "积分支付", R.mipmap.jifen_icon);
        jifenView.setVisibility(GONE);
        jifenView.showChoiceView(true);
        // These handlers read balanceView, wxView and the other rows, some of which are assigned
        // further down; this works because a click can only run after the constructor has
        // finished.
        jifenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceView.setSelected(false);
                diyongjinView.setSelected(false);
                jifenView.setSelected(true);
                wxView.setSelected(false);
                aliPayView.setSelected(false);
                // Reports the PayType that initPayTypeView gave this row; the branch there that
                // sets the row's visibility also sets its PayType.
                selectPayType = jifenView.getPayType();
                if (null != onPayTypeListener) onPayTypeListener.onPay(jifenView.getPayType());
            }
        });
        addView(jifenView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 0, 10, 0));


        diyongjinView = new PayTypeItem(context, "课程券支付", R.mipmap.diyongjin_icon);
        diyongjinView.setVisibility(GONE);
        diyongjinView.showChoiceView(true);
        diyongjinView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceView.setSelected(false);
                diyongjinView.setSelected(true);
                jifenView.setSelected(false);
                wxView.setSelected(false);
                aliPayView.setSelected(false);
                selectPayType = diyongjinView.getPayType();
                if (null != onPayTypeListener) onPayTypeListener.onPay(diyongjinView.getPayType());
            }
        });
        addView(diyongjinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 0, 10, 0));

        balanceView = new PayTypeItem(context, "余额支付", R.mipmap.yue_icon);
        balanceView.setVisibility(GONE);
        balanceView.showChoiceView(true);
        balanceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceView.setSelected(true);
                diyongjinView.setSelected(false);
                jifenView.setSelected(false);
                wxView.setSelected(false);
                aliPayView.setSelected(false);
                selectPayType = balanceView.getPayType();
                if (null != onPayTypeListener) onPayTypeListener.onPay(balanceView.getPayType());
            }
        });
        addView(balanceView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 0, 10, 0));

        wxView = new PayTypeItem(context, "微信支付", R.mipmap.wx_pay_icon);
        wxView.showChoiceView(true);
        wxView.setVisibility(GONE);
        wxView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceView.setSelected(false);
                diyongjinView.setSelected(false);
                jifenView.setSelected(false);
                wxView.setSelected(true);
                aliPayView.setSelected(false);
                selectPayType = wxView.getPayType();
                if (null != onPayTypeListener) onPayTypeListener.onPay(wxView.getPayType());
            }
        });
        addView(wxView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 0, 10, 0));

        aliPayView = new PayTypeItem(context, "支付宝支付", R.mipmap.ali_pay_icon);
        aliPayView.showChoiceView(true);
        // The Alipay row is the last in the card, so its divider is hidden.
        aliPayView.showLine(false);
        aliPayView.setVisibility(GONE);
        aliPayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceView.setSelected(false);
                diyongjinView.setSelected(false);
                jifenView.setSelected(false);
                wxView.setSelected(false);
                aliPayView.setSelected(true);
                selectPayType = aliPayView.getPayType();
                if (null != onPayTypeListener) onPayTypeListener.onPay(aliPayView.getPayType());
            }
        });
        addView(aliPayView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 0, 10, 10));


    }

    /**
     * The coupon row is visible by default, since only the choosable rows start as GONE.
     */
    public void showCoupon(boolean bool) {
        couponView.setVisibility(bool ? VISIBLE : GONE);
    }

    /**
     * Updates the coupon amount label, e.g. 12.5 shows as "-¥12.5元".
     */
    public void setCouponMoney(double money) {
        couponView.setMoney(money);
    }


    /**
     * Each entry of a recognised type shows or hides its row and attaches that PayType. Types
     * missing from the list leave their row as it was, so a row shown by an earlier call stays
     * shown. Entries of any other type are ignored, and if a type appears twice the later entry
     * wins.
     */
    public void initPayTypeView(List<PayType> ptList, double balance, int ifJifen, double jifenMax) {
        // With a null or empty list only the title is hidden; the rows keep their state and the
        // saved choice is not reapplied.
        if (ptList == null || ptList.isEmpty()) {
            titleView.setVisibility(GONE);
            return;
        }
        for (PayType payType : ptList) {
            if (payType.getType() == PayType.PType.DIYONGJINPAY) {
                // The voucher row appears only when its getOverMoney() is strictly greater than
                // balance: 50 against 30 shows it, 30 against 30 hides it.
                diyongjinView.setVisibility(payType.getOverMoney() > balance ? VISIBLE : GONE);
                diyongjinView.setPayType(payType);
            } else if (payType.getType() == PayType.PType.BALANCEPAY) {
                balanceView.setVisibility(payType.getOverMoney() > balance ? VISIBLE : GONE);
                balanceView.setPayType(payType);
                // The double is concatenated as is, so 12 becomes "¥12.0" and 12.5 becomes
                // "¥12.5".
                balanceView.setOverMoney("¥" + payType.getOverMoney());
            } else if (payType.getType() == PayType.PType.WXPAY) {
                wxView.setVisibility(VISIBLE);
                wxView.setPayType(payType);
            } else if (payType.getType() == PayType.PType.ALIPAY) {
                aliPayView.setVisibility(VISIBLE);
                aliPayView.setPayType(payType);
            } else if (payType.getType() == PayType.PType.JIFENPAY) {
                // Points need both ifJifen == 1 and getOverMoney() of at least jifenMax: 100
                // against 100 shows the row, while 99 against 100, or ifJifen 0, hides it.
                jifenView.setVisibility(payType.getOverMoney() >= jifenMax && ifJifen == 1 ? VISIBLE : GONE);
                jifenView.setPayType(payType);
                // The cast drops the fraction, so 99.9 points read "99积分".
                jifenView.setOverMoney((int) payType.getOverMoney() + "积分");
            }
        }
        // Runs after the loop, once every row has its new visibility and PayType, to put back the
        // check mark of the earlier choice.
        resetSelectPayTypeView(ptList);

    }

    /**
     * Matches by PType only. If the previously chosen type is in the new list, only its row is
     * checked; otherwise all check marks stay as they were. selectPayType itself is not replaced
     * with the matching new entry.
     */
    private void resetSelectPayTypeView(List<PayType> ptList) {
        // Nothing has been tapped yet, so there is no choice to restore.
        if (null == selectPayType) return;
        for (PayType payType : ptList) {
            if (payType.getType() == PayType.PType.DIYONGJINPAY) {
                if (selectPayType.getType() == payType.getType()) {
                    balanceView.setSelected(false);
                    diyongjinView.setSelected(true);
                    jifenView.setSelected(false);
                    wxView.setSelected(false);
                    aliPayView.setSelected(false);
                }
            } else if (payType.getType() == PayType.PType.BALANCEPAY) {
                if (selectPayType.getType() == payType.getType()) {
                    balanceView.setSelected(true);
                    diyongjinView.setSelected(false);
                    jifenView.setSelected(false);
                    wxView.setSelected(false);
                    aliPayView.setSelected(false);
                }
            } else if (payType.getType() == PayType.PType.WXPAY) {
                if (selectPayType.getType() == payType.getType()) {
                    balanceView.setSelected(false);
                    diyongjinView.setSelected(false);
                    jifenView.setSelected(false);
                    wxView.setSelected(true);
                    aliPayView.setSelected(false);
                }
            } else if (payType.getType() == PayType.PType.ALIPAY) {
                if (selectPayType.getType() == payType.getType()) {
                    balanceView.setSelected(false);
                    diyongjinView.setSelected(false);
                    jifenView.setSelected(false);
                    wxView.setSelected(false);
                    aliPayView.setSelected(true);
                }
            } else if (payType.getType() == PayType.PType.JIFENPAY) {
                if (selectPayType.getType() == payType.getType()) {
                    balanceView.setSelected(false);
                    diyongjinView.setSelected(false);
                    jifenView.setSelected(true);
                    wxView.setSelected(false);
                    aliPayView.setSelected(false);
                }
            }
        }
    }


    /**
     * onPay fires on every tap of a choosable row, including a repeat tap on the row already
     * chosen; onCoupon fires on each tap of the coupon row.
     */
    public interface OnPayTypeListener {
        void onPay(PayType payType);

        void onCoupon();
    }
}
