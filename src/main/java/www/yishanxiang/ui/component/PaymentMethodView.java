/*
 * Builds one selectable payment-option row: a frame holding a round icon, a label and a check
 * mark, followed by a divider line. The constructor fills the row with fixed placeholder content.
 * setData then replaces the label, icon and check image from a PayTypeData entry. For the CASH_PAY
 * and POINT_PAY keys it also appends the remaining amount in a smaller orange span, and it hides
 * the whole row when that amount is below the limit passed in for that key. Rows with any other
 * key keep whatever visibility they already had, which matters when a row is reused for a new
 * entry.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PayTypeData;
import www.yishanxiang.utils.SpanTextBuilder;

public class PaymentMethodView extends LinearLayout {
    private ImageView checked;
    private TextView textView, money;
    private CircleImageView img;
    private Context activity;

    public PaymentMethodView(Context context) {
        super(context);
        activity = context;
        setOrientation(VERTICAL);
        FrameLayout frameLayout = new FrameLayout(context);
        // The frame is the 55-high content area, inset 19 on the left and 10 from the top; the
        // divider below it is a separate child of this vertical layout.
        this.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 55, Gravity.CENTER_VERTICAL, 19, 10, 0, 0));
        img = new CircleImageView(context);
        frameLayout.addView(img, LayoutHelper.createFrame(26, 26.0F, Gravity.CENTER_VERTICAL, 19.0F, 0.0F, 0.0F, 0.0F));
        img.setImageResource(R.mipmap.wx_circle);
        textView = new TextView(activity);
        frameLayout.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL, 66.0F, 0.0F, 0.0F, 0.0F));
        // Placeholder label only; setData always overwrites it.
        textView.setText("微信支付");
        textView.setTextSize(16);
        textView.setTypeface(AppFonts.defaultTypeface);
        textView.setTextColor(0xff000000);
        checked = new ImageView(context);
        checked.setImageResource(R.mipmap.check_selected);
        frameLayout.addView(checked, LayoutHelper.createFrame(19, 19.0F, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0.0F, 0.0F, 17.0F, 0.0F));


        DivLinView divLinView = new DivLinView(activity);
        addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1, 19, 0, 19, 0));
    }

    public void setData(PayTypeData payTypeList, int i, int viewType, double ACTIVE_CASH_LIMIT, double ACTIVE_POINT_LIMIT) {
        textView.setText(payTypeList.getParamName());
        if (payTypeList.getParamKey().equals("CASH_PAY")) {
            // The name is drawn at full size in black, then three spaces and the balance at 0.8
            // size in orange, so an amount of 12.5 ends the label with "   ¥12.5".
            textView.setText(SpanTextBuilder.getBuilder(activity, payTypeList.getParamName())
                    .setProportion(1.0f)
                    .setForegroundColor(0xff000000)
                    .append("   " + "¥" + payTypeList.getOverMoney())
                    .setProportion(0.8f)
                    .setForegroundColor(0xffff8700)
                    .create());

        } else if (payTypeList.getParamKey().equals("POINT_PAY")) {
            // The points amount is cast to int, which truncates toward zero, so 99.9 points show
            // as "   99积分".
            textView.setText(SpanTextBuilder.getBuilder(activity, payTypeList.getParamName())
                    .setProportion(1.0f)
                    .setForegroundColor(0xff000000)
                    .append("   " + ((int) payTypeList.getOverMoney()) + "积分")
                    .setProportion(0.8f)
                    .setForegroundColor(0xffff8700)
                    .create());
        } else {
            textView.setText(payTypeList.getParamName());
        }
        if (payTypeList.getParamKey().equals("POINT_PAY")) {//判断积分支付是否够用
            // The comparison is strict, so a balance exactly equal to the limit keeps the row
            // visible.
            if (payTypeList.getOverMoney() < ACTIVE_POINT_LIMIT) {
                // GONE removes the row from layout entirely, so it leaves no blank gap in the
                // list.
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        }
        if (payTypeList.getParamKey().equals("CASH_PAY")) {//判断余额是否够用
            // Same strict rule for cash: with a limit of 50, a balance of 49.99 hides the row and
            // a balance of 50 shows it.
            if (payTypeList.getOverMoney() < ACTIVE_CASH_LIMIT) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        }
        // The icon comes from the entry's getPayIco source; dontAnimate makes the image appear
        // without a transition, which avoids a visible fade when rows are rebound.
        ApplicationLoader.requestManager.load(payTypeList.getPayIco()).dontAnimate().into(img);
        // Both branches set the image on every call, so a reused row never keeps the check state
        // of the entry it showed before.
        if (payTypeList.isChecked()) {
            checked.setImageResource(R.mipmap.check_selected);
        } else {
            checked.setImageResource(R.mipmap.check_unselected);
        }
    }
}
