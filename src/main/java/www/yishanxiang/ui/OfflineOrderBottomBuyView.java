/*
 * Renders the bottom purchase bar of an offline course order. A grey coupon strip sits above a row
 * holding a VIP-price button and a full-price button. The constructor builds every child and wires
 * each button to one callback of the listener held in offlineBuyListener. setIsBuy picks which row
 * is visible, setData fills texts and visibility from an OfflineCourse, and showExchange opens a
 * confirmation dialog whose OK button reaches the same exchange callback. setData rewrites the
 * exchange row's visibility, so calling it after setIsBuy can override that choice.
 */
package www.yishanxiang.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OfflineCourse;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.HomeUseVipDialog;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;
import www.yishanxiang.utils.NumberFormatUtils;

public class OfflineOrderBottomBuyView extends LinearLayout {
    /**
     * Top row with the coupon message and exchange button; both setIsBuy and setData set its
     * visibility, and whichever runs last decides.
     */
    private final LinearLayout layoutExchange;
    private final TextView tvHaveExchange;
    private final TextView tvExchange;
    private final TextView vipMoneyView;//vip buy
    private final TextView moneyView;
    /**
     * Bottom row with the two purchase buttons; only setIsBuy changes its visibility.
     */
    private final LinearLayout layoutBuy;
    /**
     * Kept so showExchange can build its styled text and dialog after construction.
     */
    private Context context;

    public OfflineOrderBottomBuyView(Context context) {
        super(context);
        this.context = context;
        // Children stack in the order they are added: the exchange row on top, the buy row beneath
        // it.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xffffffff);

        layoutExchange = new LinearLayout(context);
        layoutExchange.setGravity(Gravity.CENTER_VERTICAL);
        layoutExchange.setBackgroundColor(0xff949494);
        layoutExchange.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(7), AndroidUtilities.dp(16), AndroidUtilities.dp(7));
        addView(layoutExchange, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvHaveExchange = new TextView(context);
        tvHaveExchange.setTextSize(14);
        tvHaveExchange.setTextColor(0xffffffff);
        tvHaveExchange.setSingleLine(true);
        // Placeholder message; setData replaces it with the real coupon count when that count is
        // above zero.
        tvHaveExchange.setText("您有一张课程券可直接兑换该课程");
        layoutExchange.addView(tvHaveExchange, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvExchange = new TextView(context);
        tvExchange.setTextSize(15);
        tvExchange.setTextColor(0xffffffff);
        tvExchange.setSingleLine(true);
        tvExchange.setText("立即兑换");
        tvExchange.setPadding(AndroidUtilities.dp(3), AndroidUtilities.dp(9), AndroidUtilities.dp(3), AndroidUtilities.dp(9));
        tvExchange.setEllipsize(TextUtils.TruncateAt.END);
        tvExchange.setGravity(Gravity.CENTER);

        // The listener is read at click time, so one set after construction still receives the
        // event; with none set the tap does nothing.
        tvExchange.setOnClickListener(v -> {
            if (offlineBuyListener != null) {
                offlineBuyListener.onExchange();
            }
        });

        GradientDrawable exchangeBackground = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xffff8823, 0xfffe591b});
        exchangeBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        exchangeBackground.setGradientCenter(0, 1);
        exchangeBackground.setGradientRadius(90);
        exchangeBackground.setUseLevel(false);
        int radius = AndroidUtilities.dp(19);
        // Each of the four corners takes an x and a y radius, hence eight entries, all 19dp.
        exchangeBackground.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});

        tvExchange.setBackground(exchangeBackground);
        layoutExchange.addView(tvExchange, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1.0f, 8, 0, 0, 0));

        layoutBuy = new LinearLayout(context);
        layoutBuy.setOrientation(LinearLayout.HORIZONTAL);
        layoutBuy.setGravity(Gravity.CENTER_VERTICAL);
        layoutBuy.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(13), AndroidUtilities.dp(16), AndroidUtilities.dp(13));
        addView(layoutBuy, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        vipMoneyView = new TextView(context);
        vipMoneyView.setTextSize(15);
        vipMoneyView.setTextColor(0xff6f392c);
        // Default label shown until setData rewrites it or hides the button.
        vipMoneyView.setText("¥1000小关VIP购买");
        vipMoneyView.setPadding(AndroidUtilities.dp(3), AndroidUtilities.dp(9), AndroidUtilities.dp(3), AndroidUtilities.dp(9));
        vipMoneyView.setSingleLine(true);
        vipMoneyView.setEllipsize(TextUtils.TruncateAt.END);
        vipMoneyView.setGravity(Gravity.CENTER);
        vipMoneyView.setOnClickListener(v -> {
            if (offlineBuyListener != null) {
                offlineBuyListener.onVipBuy();
            }
        });
        // A beige gradient running from bottom-left to top-right sets the VIP button apart from
        // the orange ones.
        GradientDrawable toBuyBackground = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{0xfffce7d2, 0xfffcc5b0});
        toBuyBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        toBuyBackground.setGradientCenter(0, 1);
        toBuyBackground.setGradientRadius(90);
        toBuyBackground.setUseLevel(false);
        int radius2 = AndroidUtilities.dp(19);
        toBuyBackground.setCornerRadii(new float[]{radius2, radius2, radius2, radius2, radius2, radius2, radius2, radius2});
        vipMoneyView.setBackground(toBuyBackground);
        layoutBuy.addView(vipMoneyView, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL, 0, 0, 10, 0));

        moneyView = new TextView(context);
        moneyView.setTextSize(15);
        moneyView.setTextColor(0xffffffff);
        moneyView.setSingleLine(true);
        moneyView.setGravity(Gravity.CENTER);
        moneyView.setPadding(AndroidUtilities.dp(3), AndroidUtilities.dp(9), AndroidUtilities.dp(3), AndroidUtilities.dp(9));
        moneyView.setEllipsize(TextUtils.TruncateAt.END);
        // No text is set in the constructor, so this button stays blank until setData writes the
        // price.
        moneyView.setOnClickListener(v -> {
            if (offlineBuyListener != null) {
                offlineBuyListener.onBuy();
            }
        });

        GradientDrawable toBuyBackground2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xffff8823, 0xfffe591b});
        toBuyBackground2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        toBuyBackground2.setGradientCenter(0, 1);
        toBuyBackground2.setGradientRadius(90);
        toBuyBackground2.setUseLevel(false);
        int radius3 = AndroidUtilities.dp(19);
        toBuyBackground2.setCornerRadii(new float[]{radius3, radius3, radius3, radius3, radius3, radius3, radius3, radius3});

        moneyView.setBackground(toBuyBackground2);
        layoutBuy.addView(moneyView, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL));
    }

    /**
     * Shows exactly one of the two rows: true shows the buy row and hides the exchange row, false
     * does the reverse.
     */
    public void setIsBuy(boolean isBuy) {
        layoutBuy.setVisibility(isBuy ? View.VISIBLE : View.GONE);
        layoutExchange.setVisibility(isBuy ? View.GONE : View.VISIBLE);
    }

    /**
     * Ignores a null course and leaves every view as it was. Otherwise it reads the coupon count,
     * pack flags, pack permissions and both amounts once, then updates the three texts and two
     * visibilities; layoutBuy itself is never touched here.
     */
    public void setData(OfflineCourse data) {
        if (data == null) {
            return;
        }
        int cc = data.getIsHasCoupon();
        int isSPack = data.getIsSPack();
        int isMPack = data.getIsMPack();
        int sPackAuth = data.getSPackAuth();
        int mPackAuth = data.getMPackAuth();
        double sPackMoney = data.getServiceMoney();
        double money = data.getPayMoney();
        // With a count of 2 the message reads 您有2张课程券可直接兑换该课程 and the row is shown; zero or a
        // negative count hides it.
        if (cc > 0) {
            tvHaveExchange.setText("您有" + cc + "张课程券可直接兑换该课程");
            layoutExchange.setVisibility(View.VISIBLE);
        } else {
            layoutExchange.setVisibility(View.GONE);
        }
        // The small-pack branch is tested first, so when both packs are flagged and permitted the
        // 小关 label wins; a flag of 1 without the matching permission of 1 falls through.
        if (isSPack == 1 && sPackAuth == 1) {
            vipMoneyView.setVisibility(View.VISIBLE);
            vipMoneyView.setText("¥" + sPackMoney + "小关VIP购买");
        } else if (isMPack == 1 && mPackAuth == 1) {
            vipMoneyView.setVisibility(View.VISIBLE);
            vipMoneyView.setText("¥" + sPackMoney + "中关VIP购买");
        } else {
            vipMoneyView.setVisibility(View.GONE);
        }

        // Plain double concatenation keeps the decimal part, so 99.0 shows as 99.0 and 1234.5 as
        // 1234.5.
        String showStr = "" + money;
        // From 10000 upward the amount is expressed in units of ten thousand: 25000 becomes 2.5
        // before it is formatted to one digit and gains the 万 suffix.
        if (money >= 10000) {
            showStr = NumberFormatUtils.formatDigitsRemZero(money / 10000, 1) + "万";
        }
        moneyView.setText("¥" + showStr + "立即购买");
    }

    /**
     * Builds the coupon message from three styled pieces around the count and shows a new dialog
     * on each call; nothing here keeps a reference to the dialog.
     */
    public void showExchange(int couponNum) {
        SpannableStringBuilder span = SpanTextBuilder.getBuilder(context, "您有")
                .setForegroundColor(0xff000000)
                .append(couponNum + "张")
                .setForegroundColor(0xffff0000)
                .append("该课程的兑换券\n")
                .setForegroundColor(0xff000000)
                .create();

        HomeUseVipDialog dialog = new HomeUseVipDialog(context);
        dialog.setSubTipText(span);
        dialog.setokViewText("立即兑换");
        dialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                if (offlineBuyListener != null) {
                    offlineBuyListener.onExchange();
                }
            }

            @Override
            public void onCancle() {

            }
        });
        dialog.show();
    }

    /**
     * Replaces any previous listener; passing null silences all three buttons.
     */
    public void setOfflineBuyListener(OfflineBuyListener offlineBuyListener) {
        this.offlineBuyListener = offlineBuyListener;
    }

    private OfflineBuyListener offlineBuyListener;

    /**
     * Callbacks for the buttons: onBuy comes from the price button, onVipBuy from the VIP button,
     * and onExchange from both the exchange button and the dialog's OK.
     */
    public interface OfflineBuyListener {
        void onBuy();

        void onExchange();

        void onVipBuy();
    }
}
