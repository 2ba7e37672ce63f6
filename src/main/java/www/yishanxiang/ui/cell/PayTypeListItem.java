/*
 * Shows one payment choice as a horizontal row: icon, name, balance text, a flexible spacer, and a
 * circular check indicator on the right. setData loads the icon and name. For pay types 1 and 2 it
 * shows the balance in parentheses, and when the balance is below the required amount it adds a
 * red insufficient-balance label and disables the row. Other pay types hide the balance and enable
 * the row. The check drawable is chosen by comparing the row position with the selected index.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PayTypeData;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * 支付方式视图
 */
public class PayTypeListItem extends LinearLayout {
    private final ImageView img;
    private final TextView desc;
    private final TextView overMoney, checkBox;

    private Context context;

    public PayTypeListItem(Context context) {
        super(context);
        this.context = context;
        // Gives the row match-width, wrap-height params, which apply when it is added to a parent
        // without params of its own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));
        img = new ImageView(context);
        addView(img, LayoutHelper.createLinear(24, 24));
        desc = new TextView(context);
        desc.setTextSize(14);
        desc.setTextColor(Color.BLACK);
        desc.setText("支付宝");
        desc.setTypeface(AppFonts.typeface);
        addView(desc, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 10.0F, 0.0F, 0.0F, 0.0F));
        overMoney = new TextView(context);
        overMoney.setTextSize(14);
        overMoney.setTextColor(Color.BLACK);
        overMoney.setText("(1021/余额不足)");
        overMoney.setTypeface(AppFonts.typeface);
        addView(overMoney, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // A zero-width spacer with weight 1 absorbs the free width, pushing checkBox to the right
        // edge.
        View view = new View(context);
        addView(view, LayoutHelper.createLinear(0,
                1, 1.0f));
        // A TextView with empty text, used only to show the check or uncheck drawable as its
        // background.
        checkBox = new TextView(context);
        checkBox.setText("");
        checkBox.setTextSize(12);
        checkBox.setBackgroundResource(R.drawable.ic_circle_uncheck);
        addView(checkBox, LayoutHelper.createLinear(16, 16));
    }

    /**
     * pos is this row's position, index is the selected position, and money is the amount compared
     * against the balance.
     */
    public void setData(PayTypeData payTypeList, int pos, int index, double money) {
        ApplicationLoader.glideRequestManager
                .load((payTypeList.getPayIco())).dontAnimate().into(img);
        desc.setText(payTypeList.getParamName());
        if (payTypeList.getPayType() == 1 || payTypeList.getPayType() == 2) {
            // The strict comparison means an equal balance counts as enough. A balance of 10
            // against 12 disables the row, while 12 against 12 keeps it enabled.
            if (payTypeList.getOverMoney() < money) {
                // Each setForegroundColor follows the segment it colours, so only the
                // insufficient-balance label is red.
                SpannableStringBuilder spannableStringBuilder = SpanTextBuilder.getBuilder(context, "(" + payTypeList.getOverMoney()).setForegroundColor(Color.BLACK).append("/").setForegroundColor(Color.BLACK).append("余额不足").setForegroundColor(0xfffa311e).append(")").setForegroundColor(Color.BLACK).create();
                overMoney.setText(spannableStringBuilder);
                overMoney.setVisibility(VISIBLE);
                // Each branch sets the enabled state of both the row and checkBox, so a reused row
                // never keeps a stale state.
                setEnabled(false);
                checkBox.setEnabled(false);
            } else {
                SpannableStringBuilder spannableStringBuilder = SpanTextBuilder.getBuilder(context, "(" + payTypeList.getOverMoney()).setForegroundColor(Color.BLACK).append(")").setForegroundColor(Color.BLACK).create();
                overMoney.setText(spannableStringBuilder);
                overMoney.setVisibility(VISIBLE);
                setEnabled(true);
                checkBox.setEnabled(true);
            }
        } else {
            overMoney.setText("");
            overMoney.setVisibility(GONE);
            setEnabled(true);
            checkBox.setEnabled(true);
        }
        // The checked drawable depends only on pos == index, so it can appear on a row that was
        // just disabled.
        if (pos == index) {
            checkBox.setBackgroundResource(R.drawable.ic_circle_check);
        } else {
            checkBox.setBackgroundResource(R.drawable.ic_circle_uncheck);
        }
    }
}
