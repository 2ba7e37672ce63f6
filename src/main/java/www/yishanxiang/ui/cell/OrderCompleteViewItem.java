/*
 * Lays out a single line item of an order: a rounded image, a title of at most two lines, a type
 * tag, an optional right-hand column with unit price and quantity, an optional row of attendee
 * tags, and a divider below. The constructor builds the view tree once. setData(OrderDetailList,
 * int, int) then rebinds every part for one item. The item's order type decides which parts show
 * and how wide the image is, and the position and count decide whether the divider shows.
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
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.OrderDetailList;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class OrderCompleteViewItem extends MyOrderBaseView {
    private RoundedImageView img;
    private TextView title;
    private TextView flag;
    private final TextView money;
    private final TextView num;
    private final LinearLayout titleRightMoneyAndNumLl;
    private final LinearLayout llperson;
    private DivLinView linView;
    /**
     * Holds only the most recently created attendee tag; each tag is also added to llperson, which
     * is what keeps it on screen.
     */
    private TextView person;
    private Context activity;

    public OrderCompleteViewItem(Context activity) {
        super(activity);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        this.activity = activity;
        FrameLayout frameLayout = new FrameLayout(activity);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 8.0F, 13.0F, 10.0F, 0.0F));
        LinearLayout itemLl = new LinearLayout(activity);
        itemLl.setOrientation(LinearLayout.HORIZONTAL);
        // The 50dp right margin keeps the image and title clear of the price-and-quantity column,
        // which is laid over the same FrameLayout at its right edge.
        frameLayout.addView(itemLl, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 0.0F, 0.0F, 50.0F, 0.0F));

        img = new RoundedImageView(activity);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        itemLl.addView(img, LayoutHelper.createFrame(160, 90.0F, 8.0F, 0.0F, 8.0F, 0.0F));

        LinearLayout titleLl = new LinearLayout(activity);
        titleLl.setOrientation(LinearLayout.VERTICAL);
        itemLl.addView(titleLl, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 5.0F, 0.0F, 0.0F, 0.0F));

        title = new TextView(activity);
        title.setTextSize(15);
        title.setText("孩子我该怎么孩子我该怎么去爱你 ");
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTypeface(AppFonts.defaultTypeface);
        title.setTextColor(0xff000000);

        titleLl.addView(title, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 0.0F, 0.0F, 0.0F));

        flag = new TextView(activity);
        flag.setTextSize(10);
        flag.setText("线下课程");
        flag.setTypeface(AppFonts.defaultTypeface);
        flag.setBackgroundColor(0xfffff2e9);
        flag.setTypeface(AppFonts.defaultTypeface);
        flag.setTextColor(0xffff7000);
        flag.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        titleLl.addView(flag, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 5, 0, 0));

        titleRightMoneyAndNumLl = new LinearLayout(activity);
        titleRightMoneyAndNumLl.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(titleRightMoneyAndNumLl, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0.0F, 0.0F, 10.0F, 0.0F));

        money = new TextView(activity);
        money.setText("¥0.00");
        money.setTextColor(0xff4e4e4e);
        money.setTypeface(AppFonts.defaultTypeface);
        money.setTextSize(13);
        titleRightMoneyAndNumLl.addView(money, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT));

        num = new TextView(activity);
        num.setTextSize(13);
        num.setText("x1");
        num.setTypeface(AppFonts.defaultTypeface);
        num.setTextColor(0xffb3b3b3);
        titleRightMoneyAndNumLl.addView(num, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 5, 0, 0));

        View view = new View(activity);

        // A zero-height view with weight 1 takes any spare height in the title column, so
        // llperson, added after it, sits at the bottom.
        titleLl.addView(view, LayoutHelper.createLinear(1, 0, 1.0F));
        llperson = new LinearLayout(activity);
        titleLl.addView(llperson, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0.0F, 0.0F, 0.0F, 0.0F));
        linView = new DivLinView(activity);
        addView(linView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1, 8.0F, 15.0F, 8.0F, 15.0F));
    }

    public void setData(OrderDetailList data, int currentPosition, int nums) {
        // Loads the image through the app-wide Glide request manager; dontAnimate skips the
        // transition, so a rebound view swaps images without a crossfade.
        ApplicationLoader.glideRequestManager.load(data.getImgUrl()).dontAnimate().into(img);
        title.setText(data.getTitle());

        flag.setText(data.getTypeName());

        num.setText("x" + String.valueOf(data.getBuyNum()));
        // Pay type 7 prints the unit price as whole points, e.g. 25.5 becomes "25积分"; every other
        // pay type prints it with a ¥ prefix.
        if(data.getPayType()==7) {
            money.setText((int) data.getUnitPrice() + "积分");
        }else {
            money.setText("¥" + data.getUnitPrice());
        }

        // The price-and-quantity column shows only for order type 4 and is taken out of layout
        // (GONE) for every other type.
        if (data.getOrderType() == 4) {
            titleRightMoneyAndNumLl.setVisibility(View.VISIBLE);
        } else {
            titleRightMoneyAndNumLl.setVisibility(View.GONE);
        }
        // The divider is hidden under the last item: with nums = 3, position 2 gives 2 + 1 == 3,
        // so it is hidden, while positions 0 and 1 keep it.
        if (currentPosition + 1 == nums) {
            linView.setVisibility(View.GONE);
        } else {
            linView.setVisibility(View.VISIBLE);
        }
        // Clears tags left by an earlier setData call first, so rebinding the same view never
        // stacks attendee tags; this runs even when the row is then hidden.
        llperson.removeAllViews();
        // The attendee row shows for order types 1, 2, 9, 10, 13, 14, 15 and 16; a null or empty
        // buyUser leaves it visible but empty.
        if (data.getOrderType() == 1 || data.getOrderType() == 2 || data.getOrderType() == 9 || data.getOrderType() == 10
                || data.getOrderType() == 13 || data.getOrderType() == 14 || data.getOrderType() == 15 || data.getOrderType() == 16) {
            llperson.setVisibility(View.VISIBLE);
            //添加多个参会人
            if (!TextUtils.isEmpty(data.getBuyUser())) {
                // buyUser holds names separated by '|', which is escaped because split takes a
                // regex. "A|B" yields two tags, "参课人:A" and "参课人:B". String.split drops trailing
                // empty parts, so "A|" yields one tag.
                String[] buyUserS = data.getBuyUser().split("\\|");
                for (int i = 0; i < buyUserS.length; i++) {
                    person = new TextView(activity);
                    person.setTextSize(10);
                    person.setSingleLine(true);
                    person.setTypeface(AppFonts.defaultTypeface);
                    person.setTextColor(0xff4e4e4e);
                    person.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
                    person.setBackgroundColor(0xfff2f2f2);
                    person.setPadding(4, 2, 4, 2);
                    person.setText("参课人:" + buyUserS[i]);
                    // Each tag after the first gets a 5dp left margin, so the tags sit in a row
                    // with gaps only between them.
                    llperson.addView(person, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, i == 0 ? 0.0F : 5.0F, 0.0F, 0.0F, 0.0F));
                }
            }
        } else {
            llperson.setVisibility(View.GONE);
        }

        // Order types 1, 2, 9 and 10 get a 160dp-wide image with 5dp rounded corners, and all
        // others get a 90dp-wide image with square corners. The width is written back with
        // setLayoutParams so the new size takes effect.
        if (data.getOrderType() == 1 || data.getOrderType() == 2 || data.getOrderType() == 9 || data.getOrderType() == 10) {
            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            layoutParams.width = AndroidUtilities.dp(160);
            img.setCornerRadiiDP(5, 5, 5, 5);
            img.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            layoutParams.width = AndroidUtilities.dp(90);
            img.setCornerRadiiDP(0, 0, 0, 0);
            img.setLayoutParams(layoutParams);

        }
    }

}
