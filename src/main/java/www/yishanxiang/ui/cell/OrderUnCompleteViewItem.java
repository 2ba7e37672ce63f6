/*
 * Builds one white, vertical order-item row and restyles it from an OrderDetailList each time
 * setData is called. A FrameLayout overlays two parts: a horizontal row with the image and a text
 * column on the left, and a price-and-quantity column pinned to the right. Below them sits a
 * divider. setData picks colours, image width and corner radii, and which pieces are visible from
 * the order type. It also formats the price from the pay type and rebuilds the participant tags
 * from a pipe-separated string.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OrderDetailList;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 订单商品条目视图
 */


public class OrderUnCompleteViewItem extends LinearLayout {

    /**
     * Its width is rewritten by every setData call, to 90 or 160 dp depending on the order type.
     */
    private RoundedImageView img;
    /**
     * person is reassigned for each participant tag built in setData, so afterwards it holds only
     * the last tag created.
     */
    private TextView title, person, fee, subtitle;
    private TextView tvfee;
    /**
     * Kept so setData can create participant TextViews after construction.
     */
    private Context activity;
    private DivLinView linView;
    private LinearLayout llperson;
    /**
     * Holds tvfee on top and fee below it, right-aligned with an 8 margin inside mfl.
     */
    private final FrameLayout freightFl;

    public OrderUnCompleteViewItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        activity = context;
        // Overlays the image/text row and freightFl in the same space, so they need explicit
        // margins to avoid colliding.
        FrameLayout mfl = new FrameLayout(context);
        addView(mfl, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        // The 50 right margin keeps the text column clear of freightFl, which is drawn in the same
        // FrameLayout against the right edge.
        FrameLayout.LayoutParams mlp2 = LayoutHelper.createFrame(LinearLayout.LayoutParams.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 0.0F, 0.0F, 50.0F, 0.0F);
        mfl.addView(ll, mlp2);
        img = new RoundedImageView(context);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The starting width of 160 only lasts until the first setData call replaces it.
        FrameLayout.LayoutParams layoutParams = LayoutHelper.createFrame(160, 90.0F, 8.0F, 0.0F, 8.0F, 0.0F);
        ll.addView(img, layoutParams);

        LinearLayout ruod = new LinearLayout(context);
        ruod.setOrientation(VERTICAL);
        LinearLayout.LayoutParams ruodParams = LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 5.0F, 0.0F, 0.0F, 0.0F);
        ll.addView(ruod, ruodParams);

        title = new TextView(context);
        title.setTextSize(14);
        title.setText("孩子我该怎么孩子我该怎么去爱你孩子我该怎么去爱你");
        title.setTypeface(AppFonts.typeface);
        title.setTextColor(Color.BLACK);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        ruod.addView(title, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0F, 0.0F, 0.0F, 0.0F));
        subtitle = new TextView(context);
        subtitle.setTextSize(10);
        subtitle.setText("全册三本");
        subtitle.setBackgroundColor(0xfffff2e9);
        subtitle.setTypeface(AppFonts.typeface);
        subtitle.setTextColor(0xffFF7000);
        subtitle.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        ruod.addView(subtitle, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0F, 5.0F, 0.0F, 0.0F));

        freightFl = new FrameLayout(context);
        FrameLayout.LayoutParams jhd = LayoutHelper.createFrame(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0.0F, 0.0F, 8.0F, 0.0F);
        mfl.addView(freightFl, jhd);
        tvfee = new TextView(context);
        tvfee.setTypeface(AppFonts.typeface);
        tvfee.setText("¥0.00");
        tvfee.setTextColor(0xFF4e4e4e);
        tvfee.setTextSize(12);
        freightFl.addView(tvfee, LayoutHelper.createFrame(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        fee = new TextView(context);
        fee.setTypeface(AppFonts.typeface);
        fee.setText("x1");
        fee.setTextColor(0xffb8b8b8);
        fee.setTextSize(12);
        // The 17 top margin drops the quantity beneath the price line in the same frame.
        freightFl.addView(fee, LayoutHelper.createFrame(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0.0F, 17.0F, 0.0F, 0.0F));

        // A zero-height spacer with weight 1 takes any leftover height in ruod, so llperson is
        // pushed to the bottom of the column.
        View mflxv = new View(context);
        LinearLayout.LayoutParams xxlp = LayoutHelper.createLinear(1, 0, 1.0F);
        ruod.addView(mflxv, xxlp);
        llperson = new LinearLayout(context);
        LinearLayout.LayoutParams personParams = LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0, 0, 0, 0);

        ruod.addView(llperson, personParams);

        linView = new DivLinView(context);
        // A 1-high divider with 8 side margins and 15 above and below. setData hides it on the
        // last row.
        LinearLayout.LayoutParams mjj = LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, 1, 8.0F, 15.0F, 8.0F, 15.0F);
        addView(linView, mjj);
    }

    /**
     * position and size are used only to decide whether the divider shows, with position counted
     * from 0 out of size rows.
     */
    public void setData(OrderDetailList orderDetails, int position, int size) {
        // Types 3, 8 and 4 get a grey tag on white, and all others get orange on a pale
        // background. Both branches set both properties, so a second call on the same view fully
        // replaces the earlier style.
        if (orderDetails.getOrderType() == 3 || orderDetails.getOrderType() == 8 || orderDetails.getOrderType() == 4) {
            subtitle.setTextColor(0xffb3b3b3);
            subtitle.setBackgroundColor(Color.WHITE);
        } else {
            subtitle.setTextColor(0xffFF7000);
            subtitle.setBackgroundColor(0xfffff2e9);
        }
        // dontAnimate makes Glide place the loaded image without a transition.
        ApplicationLoader.glideRequestManager.load(orderDetails.getImgUrl()).dontAnimate().into(img);
        title.setText(orderDetails.getTitle());
        // Price and quantity are shown only for type 4. tvfee still gets its text set below even
        // while hidden. For example, buyNum 2 shows "x2".
        if (orderDetails.getOrderType() == 4) {
            fee.setVisibility(VISIBLE);
            fee.setText("x" + orderDetails.getBuyNum());
            tvfee.setVisibility(VISIBLE);
        } else {
            fee.setVisibility(GONE);
            tvfee.setVisibility(GONE);
        }

        subtitle.setText((orderDetails.getTypeName()));
        // With pay type 7, the (int) cast drops any fraction and a points suffix is used. With any
        // other pay type, "¥" is prefixed to the unit price as-is.
        if (orderDetails.getPayType() == 7) {
            tvfee.setText(((int) orderDetails.getUnitPrice()) + "积分");
        } else {
            tvfee.setText("¥" + orderDetails.getUnitPrice());
        }
        // Hides the divider only on the final row. For example, with size 3, position 2 hides it
        // and positions 0 and 1 show it.
        if (position + 1 == size) {
            linView.setVisibility(GONE);
        } else {
            linView.setVisibility(VISIBLE);
        }
        // Clears tags from any earlier setData call before rebuilding, so they never pile up.
        llperson.removeAllViews();
        int orderType = orderDetails.getOrderType();
        // The participant row is shown for types 1, 2, 9, 10 and 13 to 16. A null or empty buyUser
        // leaves it visible but with no tags.
        if (orderType == 1 || orderType == 2 || orderType == 9 || orderType == 10 || orderType == 13 || orderType == 14 || orderType == 15 || orderType == 16) {
            llperson.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(orderDetails.getBuyUser())) {
                // split takes a regex, so the pipe is escaped. "A|B" gives two tags, and trailing
                // empty pieces are dropped by split.
                String[] users = orderDetails.getBuyUser().split("\\|");
                for (int i = 0; i < users.length; i++) {
                    person = new TextView(activity);
                    person.setTextSize(10);
                    person.setSingleLine(true);
                    person.setTypeface(AppFonts.typeface);
                    person.setTextColor(0xff4e4e4e);
                    person.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
                    person.setBackgroundColor(0xfff2f2f2);
                    person.setPadding(4, 2, 4, 2);
                    person.setText("参课人：" + users[i]);
                    // The first tag has no left margin. Each later tag is spaced 5 from the one
                    // before it.
                    LinearLayout.LayoutParams personParams1 = LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, (i == 0) ? 0.0F : 5.0F, 0.0F, 0.0F, 0.0F);
                    llperson.addView(person, personParams1);
                }
            }
        } else {
            llperson.setVisibility(GONE);
        }
        //判断是否会课程
        if (orderDetails.getOrderType() != 1 && orderDetails.getOrderType() != 2 && orderDetails.getOrderType() != 9 && orderDetails.getOrderType() != 10) {
            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            layoutParams.width = AndroidUtilities.dp(90);
            img.setCornerRadiiDP(0, 0, 0, 0);
            img.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            layoutParams.width = AndroidUtilities.dp(160);
            img.setCornerRadiiDP(5, 5, 5, 5);
            img.setLayoutParams(layoutParams);
        }
    }
}
