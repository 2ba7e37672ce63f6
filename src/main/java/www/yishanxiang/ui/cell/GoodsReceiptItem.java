/*
 * Builds one goods row for an order receipt. It shows a framed product image, a title of up to two
 * lines with a tinted type tag under it, and a unit price above a quantity on the right. A row of
 * buyer tags can run along the bottom, above a divider line. setData fills these from an
 * OrderGoodsList and loads the image with the app-wide Glide request manager. It uses the row's
 * position and the list length to drop the divider after the last row. Order type 4 shows one tag
 * per buyer and crops the image; other types hide the tags and stretch the image.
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
import www.yishanxiang.model.OrderGoodsList;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class GoodsReceiptItem extends LinearLayout {
    private TextView title;
    private TextView subtitle;
    private DivLinView linView;
    private ImageView img;
    private TextView fee;
    private TextView tvfee;
    /**
     * Context kept from the constructor, because setData creates buyer tag views later.
     */
    private Context activity;
    /**
     * Refers only to the most recently created buyer tag; each tag belongs to llperson once added.
     */
    private TextView person;
    /**
     * Container for buyer tags along the bottom of the row, offset 105 from the left to clear the
     * image column; setData empties and refills it on every bind.
     */
    private LinearLayout llperson;

    public GoodsReceiptItem(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        this.activity=context;
        FrameLayout frameLayout = new FrameLayout(context);
        addView(frameLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The right margin of 50 keeps the image and text column clear of the price block at the
        // right edge of the same FrameLayout.
        frameLayout.addView(linearLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY, 0, 0, 50, 0));

        FrameLayout imageFrameLayout = new FrameLayout(context);
        AndroidUtilities.setCornerBackground(imageFrameLayout, 3, 3, 3, 3, 0XFFEBEBEB);
        linearLayout.addView(imageFrameLayout, LayoutHelper.createLinear(90, 90, 8f, 0f, 8f, 0f));

        img = new ImageView(context);
        // The 60-size image is centred in a 90-size box with a grey rounded background, so the
        // frame shows around it.
        imageFrameLayout.addView(img, LayoutHelper.createFrame(60, 60, Gravity.CENTER));

        LinearLayout subLinearLayout = new LinearLayout(context);
        subLinearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(subLinearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 5f, 0f, 0f, 0f));

        title = new TextView(context);
        title.setTextSize(14);
        title.setText("孩子我该怎么孩子我该怎么去爱你孩子我该怎么去爱你");
        title.setTypeface(AppFonts.typeface);
        title.setTextColor(0XFF000000);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        subLinearLayout.addView(title, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 0f, 0f, 0f));

        subtitle = new TextView(context);
        subtitle.setTextSize(10);
        subtitle.setText("全册三本");
        subtitle.setBackgroundColor(0XFFFFF2E9);
        subtitle.setTypeface(AppFonts.typeface);
        subtitle.setTextColor(0XFFFF7000);
        subtitle.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        subLinearLayout.addView(subtitle, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        FrameLayout priceFrameLayout = new FrameLayout(context);
        frameLayout.addView(priceFrameLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT, 0, 0, 0, 0));

        tvfee = new TextView(context);
        tvfee.setTypeface(AppFonts.typeface);
        tvfee.setText("¥22.00");
        tvfee.setTextColor(0XFF4E4E4E);
        tvfee.setTextSize(12);
        priceFrameLayout.addView(tvfee, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        fee = new TextView(context);
        fee.setTypeface(AppFonts.typeface);
        fee.setText("x1");
        fee.setTextColor(0XFFB8B8B8);
        fee.setTextSize(12);
        // The quantity sits 17 below the price, right-aligned, so the two stack inside the
        // FrameLayout without a LinearLayout.
        priceFrameLayout.addView(fee, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT, 0, 17, 0, 0));

        llperson = new LinearLayout(context);
        frameLayout.addView(llperson, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 105, 0, 0, 0));

        linView = new DivLinView(context);
        addView(linView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1, 8f, 15f, 8f, 15f));
    }

    /**
     * position and length come from the caller's list. Only the row where position + 1 equals
     * length hides the divider; for example, position 2 of length 3 is the last row.
     */
    public void setData(OrderGoodsList data, int position, int length) {
        title.setText(data.getTitle());
        fee.setText("x" + data.getBuyNum());
        // dontAnimate skips Glide's transition, so a reused row swaps straight to the new image.
        ApplicationLoader.glideRequestManager.load(data.getImgUrl()).dontAnimate().into(img);
        title.setText(data.getTitle());
        subtitle.setText(data.getTypeName());
        tvfee.setText("¥" + data.getUnitPrice());
        if (position + 1 == length) {
            linView.setVisibility(View.GONE);
        } else {
            linView.setVisibility(View.VISIBLE);
        }
        // Clears tags from the previous bind before adding any, so a reused row never piles up
        // tags.
        llperson.removeAllViews();
        if (data.getOrderType()==4){
            llperson.setVisibility(View.VISIBLE);
            // split takes a regex, so the bar is escaped to split on a literal '|'. Text with two
            // bars gives three tags, and text with no bar gives one.
            String[] split = data.getBuyUser().split("\\|");
            for (int i = 0; i < split.length; i++) {
                person = new TextView(activity);
                person.setTextSize(10);
                person.setSingleLine(true);
                person.setTypeface(AppFonts.typeface);
                person.setTextColor(0XFF4E4E4E);
                person.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
                person.setBackgroundColor(0XFFF2F2F2);
                person.setPadding(4,2,4,2);
                person.setText(split[i]);
                // Each tag gets a left margin of 5 and lines up horizontally, LinearLayout's
                // default orientation.
                llperson.addView(person, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 5f, 0f, 0f, 0f));
            }
        }else {
            llperson.setVisibility(View.GONE);
        }
        // Order type 4 crops the image to fill its 60-size box; other types stretch it to the
        // box's bounds.
        if (data.getOrderType()==4){
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else {
            img.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

}
