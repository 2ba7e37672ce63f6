/*
 * Builds, in code, the fixed bottom action bar of a goods detail screen. A thin divider sits above
 * a row that gives two parts of the width to icon actions and five parts to a strip holding two
 * text buttons. Each of the four tappable views forwards its click to one method of a single
 * BottomViewClickListener. Because of the null checks, clicks made before a listener is set are
 * dropped. The cart icon carries a count badge that stays hidden until badgeVis shows it.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;

public class GoodsDetailBottomView extends LinearLayout {

    /**
     * Count bubble over the cart icon. It is created hidden with the text "0", and only badgeVis
     * changes it afterwards.
     */
    private TextView badge;
    /**
     * Receiver for all four buttons. It may stay null, in which case taps do nothing.
     */
    private BottomViewClickListener bottomViewClickListener;

    public void setBottomViewClickListener(BottomViewClickListener bottomViewClickListener) {
        this.bottomViewClickListener = bottomViewClickListener;
    }

    public GoodsDetailBottomView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Divider one unit high across the full width, separating the bar from the content above
        // it.
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, 1));

        // The default horizontal orientation places the icon group and the button strip side by
        // side.
        LinearLayout bottomLayout = new LinearLayout(context);
        addView(bottomLayout, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        LinearLayout allActionLayout = new LinearLayout(context);
        allActionLayout.setOrientation(HORIZONTAL);
        // Zero width with weight 2 shares the row with the weight-5 strip. The icons therefore get
        // 2/7 of the width left after margins and the strip gets 5/7; on 700 px of free width that
        // is 200 px and 500 px.
        bottomLayout.addView(allActionLayout, LayoutHelper.createLinear(0, LayoutParams.MATCH_PARENT, 2f));

        {
            // A FrameLayout lets the badge be stacked on top of the cart icon instead of placed
            // beside it.
            FrameLayout shoppingCartLayout = new FrameLayout(context);
            allActionLayout.addView(shoppingCartLayout, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f, Gravity.CENTER, 5, 0, 0, 0));
            ActionItemView shoppingCarIemView = new ActionItemView(context);
            shoppingCartLayout.addView(shoppingCarIemView, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            shoppingCarIemView.setInfo(R.mipmap.shopping_cart, "购物车");
            shoppingCarIemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomViewClickListener != null) {
                        bottomViewClickListener.shopCart();
                    }
                }
            });

            // Added after the icon, so it draws above it inside the same frame.
            badge = new TextView(context);
            shoppingCartLayout.addView(badge, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 10f, 0f, 0f, 0f));
            badge.setBackgroundResource(R.mipmap.shopping_cart_num_bg);
            badge.setText("0");
            // GONE rather than INVISIBLE, so the badge takes no space until a count is shown.
            badge.setVisibility(GONE);
            badge.setTextSize(7);
            badge.setGravity(Gravity.CENTER);
            badge.setTextColor(Color.WHITE);
        }

        {
            ActionItemView customerServiceItemView = new ActionItemView(context);
            // Same weight 1 as the cart frame, so the two icon actions split their 2/7 share
            // evenly.
            allActionLayout.addView(customerServiceItemView, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f, Gravity.CENTER));
            customerServiceItemView.setInfo(R.mipmap.shoping_service, "客服");
            customerServiceItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomViewClickListener != null) {
                        bottomViewClickListener.shopService();
                    }
                }
            });
        }
        LinearLayout shopLayout = new LinearLayout(context);
        shopLayout.setOrientation(HORIZONTAL);
        // Weight 5 against the icon group's 2 makes the two text buttons the widest part of the
        // bar.
        bottomLayout.addView(shopLayout, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 5f, 10, 10, 10, 10));
        shopLayout.setBackgroundResource(R.mipmap.goodsw_detail_bottom_back);

        {
            TextView shoppingCartTextView = new TextView(context);
            shoppingCartTextView.setText("加入购物车");
            shoppingCartTextView.setTextColor(Color.BLACK);
            shoppingCartTextView.setTextSize(15);
            shoppingCartTextView.setGravity(Gravity.CENTER);
            shoppingCartTextView.setTypeface(AppFonts.textTypeface);
            // Zero width with weight 1, like the buy text, so the two texts take equal halves of
            // the strip on either side of the divider image.
            shopLayout.addView(shoppingCartTextView, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f, Gravity.CENTER_VERTICAL));

            shoppingCartTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomViewClickListener != null) {
                        bottomViewClickListener.shopAdd();
                    }
                }
            });
        }

        {
            // Image divider that keeps its own size between the two weighted texts.
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.mall_back_diliver);
            shopLayout.addView(imageView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }

        {
            TextView payTextView = new TextView(context);
            payTextView.setText("立即购买");
            payTextView.setTextColor(0XFFFFFFFF);
            payTextView.setTextSize(15);
            payTextView.setGravity(Gravity.CENTER);
            payTextView.setTypeface(AppFonts.textTypeface);
            shopLayout.addView(payTextView, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f, Gravity.CENTER_VERTICAL));
            payTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomViewClickListener != null) {
                        bottomViewClickListener.shopBuy();
                    }
                }
            });
        }
    }

    /**
     * With show true, count is written as plain decimal text with no cap: 120 shows "120" and 0
     * shows "0". With show false the badge is only hidden, and its last text stays for the next
     * time it is shown.
     */
    public void badgeVis(boolean show, int count) {
        if (show) {
            badge.setText(String.valueOf(count));
            badge.setVisibility(VISIBLE);
        } else {
            badge.setVisibility(GONE);
        }
    }

    /**
     * Vertical icon-over-label cell used for the cart and customer service actions. Both parts
     * start empty until setInfo fills them.
     */
    class ActionItemView extends LinearLayout {

        private ImageView imageView;
        private TextView textView;

        public ActionItemView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            imageView = new ImageView(context);
            addView(imageView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

            textView = new TextView(context);
            textView.setTextSize(11);
            textView.setTypeface(AppFonts.textTypeface);
            textView.setTextColor(0XFF8D8D8D);
            addView(textView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));
        }

        /**
         * Sets the icon resource and the label together; the bar's constructor calls it once per
         * cell.
         */
        public void setInfo(int imageRes, String info) {
            imageView.setImageResource(imageRes);
            textView.setText(info);
        }
    }

    /**
     * One callback per button: shopCart for the cart icon, shopService for customer service,
     * shopAdd for the add-to-cart text and shopBuy for the buy-now text.
     */
    public interface BottomViewClickListener {

        void shopCart();

        void shopService();

        void shopAdd();

        void shopBuy();
    }
}
