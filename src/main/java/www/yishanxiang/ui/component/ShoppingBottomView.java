/*
 * Builds the shopping cart's bottom bar in code. On the left sit a select-all icon and label. On
 * the right sits either a delete button or a block with the total, the points to deduct, a
 * shipping note and a pay button. Taps are only forwarded to ShopCartBottomListener, and the bar
 * never changes its own state from a tap. The owner pushes state in through setInfo, setDeleteMode
 * and the text setters, which share the price, tvJifen and img views.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * 购物车底部view
 */

public class ShoppingBottomView extends FrameLayout {

    /**
     * Context kept for SpanTextBuilder, which needs it each time the price or points text is
     * rebuilt.
     */
    private Context activity;
    private CircleImageView img;
    private TextView delete;
    private LinearLayout right;
    private final TextView pay;
    private TextView price;
    private final TextView tvJifen;
    /**
     * Shipping note under the total; it starts as 不含运费 and setInfo rewrites it with either free
     * shipping or the freight amount.
     */
    private TextView textView;

    public void setOnShopCartBottomListener(ShopCartBottomListener shopCartBottomListener) {
        mShopCartBottomListener = shopCartBottomListener;
    }

    /**
     * Receiver of the three bar taps; it is null until setOnShopCartBottomListener is called, so
     * each click handler checks for null first and ignores taps until then.
     */
    private ShopCartBottomListener mShopCartBottomListener;

    public ShoppingBottomView(Context context) {
        super(context);
        activity = context;
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The delete button and the right block are both pinned to the right edge of this same
        // FrameLayout, so they share one spot and setDeleteMode decides which one shows.
        addView(linearLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 25, 0, 0, 0));

        // The whole icon-and-label row is the select-all target. This view never flips the icon
        // itself; it changes only when setDeleteMode or setInfo is called.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShopCartBottomListener != null) {
                    mShopCartBottomListener.allSelect();
                }
            }
        });

        img = new CircleImageView(context);
        // Starts unchecked; only setDeleteMode and setInfo swap it between shop_checked and
        // shop_unchecked.
        img.setImageResource(R.mipmap.shop_unchecked);
        linearLayout.addView(img, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        TextView textView1 = new TextView(context);
        textView1.setText("全选");
        textView1.setTypeface(AppFonts.typeface);
        textView1.setTextSize(15);
        textView1.setTextColor(0xff4e4e4e);
        linearLayout.addView(textView1, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));

        delete = new TextView(context);
        delete.setBackgroundResource(R.mipmap.shop_delete);
        delete.setTextColor(Color.WHITE);
        delete.setText("删除");
        delete.setTextSize(16);
        delete.setTypeface(AppFonts.typeface);
        delete.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        addView(delete, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 13, 15, 13));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShopCartBottomListener != null) {
                    mShopCartBottomListener.delectAny();
                }
            }
        });


        // Holds the totals column and the pay button; it is hidden while delete mode is on.
        right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        addView(right, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 6, 15, 6));

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        right.addView(linearLayout1, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        price = new TextView(context);
        price.setTypeface(AppFonts.typeface);
        linearLayout1.addView(price, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.addView(linearLayout2, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));

        tvJifen = new TextView(context);
        tvJifen.setText("需抵扣0积分");
        tvJifen.setTypeface(AppFonts.typeface);
        tvJifen.setTextSize(12);
        tvJifen.setTextColor(0xffc9c9c9);
        linearLayout2.addView(tvJifen, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));


        textView = new TextView(context);
        textView.setText("不含运费");
        textView.setTypeface(AppFonts.typeface);
        textView.setTextSize(12);
        textView.setTextColor(0xffc9c9c9);
        linearLayout2.addView(textView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8, 8, 0, 0, 5));


        pay = new TextView(context);
        pay.setBackgroundResource(R.mipmap.shop_pay);
        pay.setTextColor(Color.WHITE);
        pay.setText("去支付");
        pay.setTextSize(16);
        pay.setTypeface(AppFonts.typeface);
        pay.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        right.addView(pay, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10, 6, 0, 6));

        pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShopCartBottomListener != null) {
                    mShopCartBottomListener.goPay();
                }
            }
        });


    }

    /**
     * Lets the owner relabel the pay button; getPayText returns the label currently shown, for
     * example 去支付 before any change.
     */
    public void setPayText(String pay_text) {
        pay.setText(pay_text);
    }

    public String getPayText() {
        return pay.getText().toString();
    }

    /**
     * Builds the total from two spans: the 合计： label in grey at 1.2 times size, then the amount in
     * orange at 1.4 times. The string is shown as given, while setInfo formats it to two decimals
     * first.
     */
    public void setPriceText(String priceStr) {

        price.setText(SpanTextBuilder
                .getBuilder(activity,"合计：").setForegroundColor(0xff4e4e4e).setProportion(1.2f)
                .append(priceStr).setForegroundColor(0xffff7000).setProportion(1.4f).create());
    }
    /**
     * Shows 需抵扣, then the given figure, then 积分; the figure is shown as given, without the
     * rounding setInfo applies.
     */
    public void setTvJifen(String priceStr) {

        tvJifen.setText(SpanTextBuilder
                .getBuilder(activity,"需抵扣").setForegroundColor(0xff4e4e4e).setProportion(1.0f)
                .append(priceStr).setForegroundColor(0xffff7000).setProportion(1.4f).create()+"积分");
    }

    /**
     * isDelete chooses between the delete button and the totals block, and isChange sets the
     * select-all icon in either mode.
     */
    public void setDeleteMode(final boolean isDelete, boolean isChange) {
        if (isDelete) {
            delete.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
        }

        if (isChange) {
            img.setImageResource(R.mipmap.shop_checked);
        } else {
            img.setImageResource(R.mipmap.shop_unchecked);
        }
    }


    /**
     * Refreshes the totals block from the cart numbers and sets the select-all icon from isChange;
     * free is the free-shipping threshold and freight is the fee otherwise.
     */
    public void setInfo(boolean isChange, BigDecimal money, double freight, BigDecimal free, BigDecimal jifen) {
        // Money is always shown with two decimals, so 12.5 becomes 12.50, and longer values use
        // DecimalFormat's default half-even rounding.
        DecimalFormat df = new DecimalFormat("0.00");
        String new_amount = df.format(money);
        price.setText(SpanTextBuilder
                .getBuilder(activity,"合计：").setForegroundColor(0xff4e4e4e).setProportion(1.2f)
                .append(new_amount).setForegroundColor(0xffff7000).setProportion(1.4f).create());

        // Points are shown as a whole number: 12.6 becomes 13, and with half-even rounding 12.5
        // becomes 12.
        DecimalFormat integralFormat = new DecimalFormat("0");
        String integralStr = integralFormat.format(jifen);

        tvJifen.setText(SpanTextBuilder
                .getBuilder(activity,"需抵扣").setForegroundColor(0xff4e4e4e).setProportion(1.0f)
                .append(integralStr).setForegroundColor(0xffff7000).setProportion(1.4f).create()+"积分");

        // Shipping is free only when money is strictly above free. With free at 99, money of 99.01
        // shows 包邮, while 99.00 gives compareTo 0 and, for a freight of 10, shows 运费10.0元, because
        // the double is concatenated unformatted.
        if (money.compareTo(free) == 1) {
            textView.setText("包邮");
        } else {
            textView.setText("运费" + freight + "元");
        }
        if (isChange) {
            img.setImageResource(R.mipmap.shop_checked);
        } else {
            img.setImageResource(R.mipmap.shop_unchecked);
        }
    }

    /**
     * Callbacks for the three tappable parts of the bar: goPay from the pay button, allSelect from
     * the icon-and-label row, and delectAny from the delete button.
     */
    public interface ShopCartBottomListener {


        void goPay();

        void allSelect();

        void delectAny();
    }
}
