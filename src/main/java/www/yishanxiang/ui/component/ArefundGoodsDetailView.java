/*
 * Shows one goods row of an order detail list: a framed thumbnail, a two-line title with a small
 * tag below it, a price and quantity column at the top right, a strip of buyer labels along the
 * bottom, and a divider under the row. The constructor builds the whole view tree once with sample
 * texts. setdata refills it from an OrderDetailList entry, so one instance can be rebound to
 * different entries. The order type decides which of the price, quantity and buyer views show and
 * how the thumbnail scales. The index and size passed in decide whether the divider appears.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OrderDetailList;
import www.yishanxiang.utils.AndroidUtilities;

public class ArefundGoodsDetailView extends LinearLayout {
    /**
     * Despite its name, fee shows the quantity as x plus a number, and tvfee shows the unit price;
     * person only holds the last buyer label that setdata built.
     */
    private TextView fee,tvfee,person;
    private LinearLayout llperson;
    private ImageView img;
    private TextView title;
    private TextView subtitle;
    private DivLinView linView;
    private Context activity;

    /**
     * Exposes the quantity label so callers can restyle or rewrite it after setdata.
     */
    public TextView getFee() {
        return fee;
    }

    public ArefundGoodsDetailView(Context activity) {
        super(activity);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        this.activity=activity;
        FrameLayout frameLayout=new FrameLayout(activity);
        addView(frameLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        LinearLayout linearModelList=new LinearLayout(activity);
        linearModelList.setOrientation(LinearLayout.HORIZONTAL);
        // The 50 right margin keeps the image and text row from running under the price column,
        // which sits on top of it at the right edge of the same FrameLayout.
        frameLayout.addView(linearModelList, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 0, 0, 50, 0));
        FrameLayout imgFrameLayout=new FrameLayout(activity);
        AndroidUtilities.setCornerBackground(imgFrameLayout,3,3,3,3,0xffebebeb);
        // The 90-wide grey rounded box centres a 60-wide image, so about 15 units of grey frame
        // show on each side.
        linearModelList.addView(imgFrameLayout, LayoutHelper.createLinear(90, 90,8,0,8,0));
        img = new ImageView(activity);
        imgFrameLayout.addView(img, LayoutHelper.createFrame(60, 60,Gravity.CENTER));
        LinearLayout linearLayout=new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearModelList.addView(linearLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,5,0,0,0));
        title = new TextView(activity);
        title.setTextSize(14);
        title.setText("孩子我该怎么孩子我该怎么去爱你孩子我该怎么去爱你");
        title.setTypeface(AppFonts.defaultTypeface);
        title.setTextColor(Color.BLACK);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(title,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,0,0,0));
        subtitle = new TextView(activity);
        subtitle.setTextSize(10);
        subtitle.setText("全册三本");
        subtitle.setBackgroundColor(0xfffff2e9);
        subtitle.setTypeface(AppFonts.defaultTypeface);
        subtitle.setTextColor(0xffff7000);
        subtitle.setPadding(AndroidUtilities.dp(5),AndroidUtilities.dp(1),AndroidUtilities.dp(5),AndroidUtilities.dp(1));
        linearLayout.addView(subtitle,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,5,0,0));

        FrameLayout linearRight=new FrameLayout(activity);
        frameLayout.addView(linearRight,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT,0,0,0,0));
        tvfee = new TextView(activity);
        tvfee.setTypeface(AppFonts.defaultTypeface);
        tvfee.setText("¥0.00");
        tvfee.setTextColor(0xff4e4e4e);
        tvfee.setTextSize(12);
        linearRight.addView(tvfee,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        fee = new TextView(activity);
        fee.setTypeface(AppFonts.defaultTypeface);
        fee.setText("x1");
        fee.setTextColor(0xffb8b8b8);
        fee.setTextSize(12);
        // A top margin of 17 drops the quantity below the price line inside the same FrameLayout,
        // so the two do not overlap.
        linearRight.addView(fee,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT,0,17,0,0));

        llperson=new LinearLayout(activity);
        // A left margin of 105 starts the buyer labels past the 90-wide image box and its 8-unit
        // side margins, and Gravity.BOTTOM anchors them to the row's bottom edge.
        frameLayout.addView(llperson, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 105, 0, 0, 0));

        linView=new DivLinView(activity);
        addView(linView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1,8,15,8,15));

    }

    /**
     * Binds one entry, where index is its position and size is the list length, so only the last
     * entry (index + 1 == size) hides its divider; with size 3, indexes 0 and 1 show a divider and
     * index 2 does not.
     */
    public void setdata(OrderDetailList orderDetailList, int index,int size){
        ApplicationLoader.glideRequestManager.load(orderDetailList.getImgUrl()).dontAnimate().into(img);
        title.setText(orderDetailList.getTitle());
        // Price and quantity show only for order type 4; every other type hides both, although
        // tvfee still gets its text below.
        if (orderDetailList.getOrderType() == 4) {
            fee.setVisibility(VISIBLE);
            fee.setText("x"+orderDetailList.getBuyNum());
            tvfee.setVisibility(VISIBLE);

        }else {
            fee.setVisibility(GONE);
            tvfee.setVisibility(GONE);
        }
        subtitle.setText(orderDetailList.getTypeName());
        if(orderDetailList.getPayType()==7){
            // Pay type 7 casts the unit price to int, which drops any fraction (12.9 shows as 12),
            // and appends a unit suffix instead of the ¥ prefix.
            tvfee.setText((int) orderDetailList.getUnitPrice()+"积分");
        }else {
            tvfee.setText("¥"+orderDetailList.getUnitPrice());
        }


        if (index + 1 == size) {

            linView.setVisibility(GONE);
        } else {

            linView.setVisibility(VISIBLE);
        }

        // Cleared first because the labels are rebuilt on each call; without this, rebinding would
        // append to the previous entry's labels.
        llperson.removeAllViews();
        if (orderDetailList.getOrderType()==10||orderDetailList.getOrderType()==2) {
            llperson.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(orderDetailList.getBuyUser())) {
                // Buyers are separated by | and escaped because split takes a regex; a|b gives two
                // labels, a and b, while an empty or null value adds none but the strip stays
                // visible.
                String[] split = orderDetailList.getBuyUser().split("\\|");
                for (int i = 0; i < split.length; i++) {
                    person = new TextView(activity);
                    person.setTextSize(10);
                    person.setSingleLine(true);
                    person.setTypeface(AppFonts.defaultTypeface);
                    person.setTextColor(0xff4e4e4e);
                    person.setPadding(AndroidUtilities.dp(5),AndroidUtilities.dp(1),AndroidUtilities.dp(5),AndroidUtilities.dp(1));
                    person.setBackgroundColor(0xfff2f2f2);
                    person.setPadding(4,2,4,2);
                    person.setText(split[i]);
                    llperson.addView(person,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,5,0,0,0));
                }
            }


        } else {
            llperson.setVisibility(GONE);
        }
        // Order type 4 crops the thumbnail to fill its box while keeping the aspect ratio; other
        // types stretch it to the box without keeping the ratio.
        if (orderDetailList.getOrderType()==4){
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else {
            img.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }


}
