/*
 * Lays out one row of the payment card. The row has an icon and name on the left, an optional
 * orange note right after the name, and on the right either a check image or an amount label with
 * an arrow, with a divider underneath. The owner calls showChoiceView to pick which right-hand
 * view shows, setPayType to attach the data a tap should report, and setSelected to swap the check
 * image.
 */
package www.yishanxiang.ui.cell.order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PayType;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class PayTypeItem extends LinearLayout {

    private final ImageView choiceView;
    private final DivLinView linView;
    private final TextView moneyTv;
    /**
     * Null until setPayType is called; the row never reads it itself and only hands it back
     * through getPayType.
     */
    private PayType payType;
    private final TextView overMoney;

    public void setPayType(PayType payType) {
        this.payType = payType;
    }
    public PayType getPayType() {
        return payType;
    }
    public PayTypeItem(Context context, String name, int iconId) {
        super(context);
        setOrientation(VERTICAL);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setPadding(0, AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));
        addView(relativeLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        TextView nameView = new TextView(context);
        // A generated id is needed so the note below can be placed with a RIGHT_OF rule against
        // this view.
        nameView.setId(View.generateViewId());
        nameView.setSingleLine();
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setTextSize(16);
        nameView.setText(name);
        nameView.setGravity(Gravity.CENTER_VERTICAL);
        nameView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        nameView.setCompoundDrawablePadding(AndroidUtilities.dp(12));
        nameView.setTextColor(Color.BLACK);
        relativeLayout.addView(nameView, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,RelativeLayout.CENTER_VERTICAL));

        overMoney = new TextView(context);
        overMoney.setTextSize(13);
        overMoney.setTextColor(0xffff8700);
        overMoney.setVisibility(GONE);
        overMoney.setSingleLine();
        overMoney.setEllipsize(TextUtils.TruncateAt.END);
        overMoney.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams  overmoneyParams = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 10,0, 0, 0);
        overmoneyParams.addRule(RelativeLayout.CENTER_VERTICAL);
        overmoneyParams.addRule(RelativeLayout.RIGHT_OF,nameView.getId());
        relativeLayout.addView(overMoney, overmoneyParams);

        // The check image and the amount label share the same right-aligned, vertically centred
        // spot; showChoiceView keeps only one of them visible.
        choiceView = new ImageView(context);
        choiceView.setVisibility(GONE);
        choiceView.setScaleType(ImageView.ScaleType.CENTER);
        choiceView.setImageResource(R.mipmap.pay_type_choice);
        RelativeLayout.LayoutParams params =LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(choiceView, params);

        moneyTv = new TextView(context);
        moneyTv.setTextSize(16);
        moneyTv.setVisibility(GONE);
        moneyTv.setTextColor(Color.BLACK);
        moneyTv.setSingleLine();
        moneyTv.setEllipsize(TextUtils.TruncateAt.END);
        moneyTv.setGravity(Gravity.CENTER_VERTICAL);
        moneyTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrows, 0);
        moneyTv.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        RelativeLayout.LayoutParams params1 = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(moneyTv, params1);



        linView = new DivLinView(context);
        addView(linView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

    }

    /**
     * Shows or hides the divider under the row, e.g. to hide it on the last row of a card.
     */
    public void showLine(boolean bool) {
        linView.setVisibility(bool?VISIBLE:GONE);
    }


    /**
     * Only swaps the check image between the chosen and unchosen pictures; super.setSelected is
     * not called, so the view's own selected state does not change.
     */
    @Override
    public void setSelected(boolean selected) {
        choiceView.setImageResource(selected ? R.mipmap.pay_type_choiced : R.mipmap.pay_type_choice);
    }

    /**
     * true shows the check image and hides the amount label; false does the reverse.
     */
    public void showChoiceView(boolean bool) {
        choiceView.setVisibility(bool?VISIBLE:GONE);
        moneyTv.setVisibility(bool?GONE:VISIBLE);
    }

    /**
     * Forces the amount label visible even after showChoiceView(true), so the order of calls
     * decides which right-hand view shows. The amount is printed as a double with a minus sign,
     * e.g. 0 gives "-¥0.0元".
     */
    public void setMoney(double money) {
        moneyTv.setVisibility(VISIBLE);
        moneyTv.setText("-¥"+money+"元");
    }

    /**
     * Makes the note visible on first use; no method hides it again, so it stays visible even if
     * later given empty text.
     */
    public void setOverMoney(String text) {
        overMoney.setVisibility(VISIBLE);
        overMoney.setText(text);
    }
}
