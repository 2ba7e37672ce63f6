/*
 * Builds one white row for an order line item: a 98dp rounded image on the left and, to its right,
 * a title beside a price-and-quantity column, a gradient tag, a row of buyer names and a remark
 * badge, with a divider line below. The constructor creates this view tree once and keeps
 * references to the parts that change. setdata then fills them from an OrderDetailList. It hides
 * the divider on the last item, hides the remark and buyer rows when they have no text, and
 * rebuilds the buyer names on every call.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

public class OrderCoursePaymentViewItem extends LinearLayout {
    /**
     * Kept so setdata can create the buyer-name TextViews after construction.
     */
    private Context activity;
    private RoundedImageView img;
    private TextView title;
    private final TextView tvUnitPrice;
    private final TextView count;
    private TextView subtitle;
    private DivLinView linView;
    /**
     * Inner, weighted part of the buyer row; setdata clears and refills it, while the outer row
     * built in the constructor stays in place.
     */
    private LinearLayout llperson;
    private TextView person;
    private final TextView tvSignRemark;
    public OrderCoursePaymentViewItem(Context context) {
        super(context);
        setBackgroundColor(0xffffffff);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity=context;
        FrameLayout bg = new FrameLayout(activity);
        // bg wraps the horizontal content row; the divider is added to this view after it, so it
        // sits below the content.
        addView(bg, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8, 0, 8));
        LinearLayout ll=new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        bg.addView(ll, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout rl=new FrameLayout(context);
        ll.addView(rl, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15,0,8,0));


        img=new RoundedImageView(context);
        img.setCornerRadiiDP(5,5,5,5);
        rl.addView(img,LayoutHelper.createFrame(98,98,Gravity.CENTER));

        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ll.addView(linearLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0,0,10,0));


        LinearLayout llTwo=new LinearLayout(context);

        llTwo.setGravity(Gravity.TOP);
        llTwo.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(llTwo, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0,0,5,0));

        title=new TextView(context);
        title.setTextSize(14);
        title.setText("孩子我该怎么孩子我该怎么去爱你孩子我该怎么去爱你");
        title.setTypeface(AppFonts.defaultTypeface);
        title.setTextColor(Color.BLACK);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 lets the title take the space the price column leaves, so a long
        // title wraps to at most two lines and ends in an ellipsis instead of pushing the price
        // off the row.
        llTwo.addView(title, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f));


        LinearLayout llthree=new LinearLayout(context);
        llthree.setOrientation(LinearLayout.VERTICAL);
        llthree.setGravity(Gravity.RIGHT);
        llTwo.addView(llthree, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvUnitPrice=new TextView(context);
        tvUnitPrice.setTextSize(14);
        tvUnitPrice.setTextColor(0xff222222);
        tvUnitPrice.setText("¥ 0.0");
        llthree.addView(tvUnitPrice, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        count=new TextView(context);
        count.setText("x1");
        count. setTextSize(14);
        count.setTextColor(0xff999999);
        llthree.addView(count, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        subtitle=new TextView(context);
        subtitle.setTextSize(10);
        subtitle.setText("全册三本");
        subtitle.setTypeface(AppFonts.defaultTypeface);
        subtitle.setTextColor(Color.WHITE);
        subtitle.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] { 0xfffa2f19,0xfffa601c});
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);//设置渐变样式
        gd.setGradientCenter(0, 1);//设置显示中心
        gd.setGradientRadius(90);
        gd.setUseLevel(false);
        int value = AndroidUtilities.dp(2);
        // Eight values, an x and y radius for each of the four corners, all 2dp, so the tag is
        // evenly rounded.
        float[] floats = {value, value,value, value,value, value,value,value };//设置每个圆角的大小
        gd.setCornerRadii(floats);
        subtitle.setBackground(gd);
        linearLayout.addView(subtitle, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0,8,0,0));

        // This local shadows the field: it is the outer row added to the column, and the field
        // created next is its inner child that setdata fills.
        LinearLayout llperson=new LinearLayout(context);
        llperson.setOrientation(LinearLayout.HORIZONTAL);
        llperson.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(llperson, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM,0,8,0,0));

        this.llperson=new LinearLayout(context);
        llperson.addView(this.llperson, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f));


        LinearLayout llseven=new LinearLayout(context);
        llseven.setOrientation(LinearLayout.HORIZONTAL);
        llseven.setGravity(Gravity.RIGHT);
        linearLayout.addView(llseven, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvSignRemark=new TextView(context);
        tvSignRemark.setTextSize(10);
        tvSignRemark.setBackgroundColor(0xfffde9e7);
        tvSignRemark.setTypeface(AppFonts.defaultTypeface);
        tvSignRemark.setTextColor(0xfffa311e);
        tvSignRemark.setGravity(Gravity.RIGHT);
        tvSignRemark.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        llseven.addView(tvSignRemark, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linView=new DivLinView(context);
        addView(linView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1,8,15,8,10));


    }

    /**
     * Binds one line item; position and size are used only for the divider, which is hidden when
     * position is the last index: position 2 in a list of size 3 gives 2+1 == 3, so no divider,
     * while position 0 keeps it visible. Every visibility and the scale type are set in both
     * branches, so a second call does not keep the state of an earlier item.
     */
    public void setdata(OrderDetailList orderDetail, int position, int size){
        // The image goes through the app-wide Glide request manager; dontAnimate skips Glide's
        // fade so the image appears at once.
        ApplicationLoader.glideRequestManager.load(orderDetail.getImgUrl()).dontAnimate().into(img);
        title.setText(orderDetail.getTitle());
        subtitle.setText(orderDetail.getTypeName());
        tvUnitPrice.setText("¥" + orderDetail.getUnitPrice());
        count.setText("x" + orderDetail.getBuyNum());
        if ((position+1) == size) {
            linView.setVisibility(View.GONE);
        } else {
            linView.setVisibility(View.VISIBLE);
        }
        // Null and empty remarks are both treated as absent and hide the badge; the old text stays
        // but is not shown.
        if (orderDetail.getSignRemark() == null || orderDetail.getSignRemark().isEmpty()) {
            tvSignRemark.setVisibility(View.GONE);
        } else {
            tvSignRemark.setVisibility(View.VISIBLE);
            tvSignRemark.setText(orderDetail.getSignRemark());
        }
        // Cleared first so names from an earlier call are not appended to.
        llperson.removeAllViews();
        if (!TextUtils.isEmpty(orderDetail.getBuyUser())){
            llperson.setVisibility(View.VISIBLE);
            // Split on a literal '|' (escaped because split takes a regex): "A|B" gives two name
            // views; Java's split drops trailing empty pieces, so "A|" gives one, while "|A" gives
            // an empty first view.
            String[] users = orderDetail.getBuyUser().split("\\|");
            for (int i = 0; i < users.length ; i++) {
                // The person field only ever holds the most recently created name view.
                person=new TextView(activity);
                person.setTextSize(14);
                person.setSingleLine(true);
                person.setTypeface(AppFonts.defaultTypeface);
                person.setTextColor(0xff222222);
                person.setPadding(4,2,4,2);
                person.setText(users[i]);
                llperson.addView(person, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            llperson.setVisibility(View.GONE);
        }
        // Order type 4 crops the image to fill the 98dp square keeping its aspect ratio; every
        // other type stretches it with FIT_XY.
        if (orderDetail.getOrderType() == 4 ) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            img.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

}
