/*
 * A white rounded card for an order screen that shows either a delivery address or an add-address
 * prompt. The constructor builds both layouts as direct children of this FrameLayout: a row with a
 * location icon, a bold address line and a name-and-phone line, plus a right-aligned arrow and a
 * full-width prompt box. addAddress switches between the two by visibility. The two setInfo
 * overloads fill the address row from either of two bean types.
 */
package com.pridavan.dyzx.view.student.cart;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.student.BookCartListben;
import com.pridavan.dyzx.bean.student.MyGoodsAddress;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.DataMasker;

import www.yishanxiang.R;

public class GoodOrderAddress extends FrameLayout {

    /**
     * The constructor's context, kept so setInfo can pass it to SpannableBuilderUtil.newBuilder.
     */
    private Context activity;
    private LinearLayout llperson;
    private TextView name;
    private TextView address;
    private LinearLayout addLayout;
    private TextView add;
    private ImageView next;

    public GoodOrderAddress(@NonNull Context context) {
        super(context);
        activity = context;
        AndroidUtilities.setRoundedBackground(this, 8, 8, 8, 8, 0xffffffff);
        llperson = new LinearLayout(context);
        llperson.setOrientation(LinearLayout.HORIZONTAL);
        // llperson, next and addLayout are all direct children of this FrameLayout and stack on
        // top of each other. Nothing is hidden here, so all three stay visible and overlap until
        // addAddress is called once.
        addView(llperson, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10, 15, 30, 15));
        ImageView ivLocation = new ImageView(context);
        ivLocation.setImageResource(R.mipmap.order_local);
        llperson.addView(ivLocation, LayoutParamsUtils.linearLayoutParamsGravity(22, 22, Gravity.CENTER_VERTICAL));
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        llperson.addView(ll, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 0, 0, 0));

        address = new TextView(context);
        address.setTextSize(16f);
        address.setTextColor(0xff333333);
        address.setTypeface(Typeface.DEFAULT_BOLD);
        // The constructor sets this text and it stays until setInfo replaces it. Longer addresses
        // are cut to two lines and end in an ellipsis.
        address.setText("示例省示例市示例区示例路1号示例小区");
        address.setMaxLines(2);
        address.setEllipsize(TextUtils.TruncateAt.END);
        ll.addView(address, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        name = new TextView(context);
        name.setTextSize(14f);
        name.setTextColor(0xff666666);
        ll.addView(name, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 4, 0, 0));

        next = new ImageView(context);
        next.setImageResource(R.mipmap.next_page);
        addView(next, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 15, 0));

        addLayout = new LinearLayout(context);
        addLayout.setBackgroundResource(R.drawable.shape_1af92c1b_8_bg);
        addLayout.setGravity(Gravity.CENTER);
        add = new TextView(context);
        add.setTextSize(16f);
        add.setTextColor(0xffeb4035);
        add.setTypeface(RippleUtils.secondaryTypeface);
        add.setText("添加收货地址");
        add.setGravity(Gravity.CENTER);
        add.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        add.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_add, 0, 0, 0);

        addLayout.addView(add, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // The prompt box is the only child given a fixed height (60), so it alone sets the card's
        // height while the address row is hidden.
        addView(addLayout, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));

    }

    /**
     * When true, the address row and arrow are shown and the prompt is hidden. When false, only
     * the prompt box is shown. The arrow is toggled together with llperson because it is a
     * separate child and would not hide with the row.
     */
    public void addAddress(boolean is) {
        if (is) {
            addLayout.setVisibility(GONE);
            llperson.setVisibility(VISIBLE);
            next.setVisibility(VISIBLE);
        } else {
            llperson.setVisibility(GONE);
            next.setVisibility(GONE);
            addLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Fills the address row from the cart's default-address bean. Both the receiver name and the
     * phone are passed through DataMasker before they are shown. A null argument throws a
     * NullPointerException on the first getter, before any view changes. Callers normally pair
     * this with addAddress(true), because setInfo does not change visibility.
     */
    public void setInfo(BookCartListben.DataBean.DefaultAddressBean defaultAddress) {
        SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(activity, DataMasker.getInstance().maskName(defaultAddress.getReceiptPersonName()))
                .setRelativeSize(1.2f).setForegroundColor(0xff666666).setText("  " + DataMasker.getInstance().maskIdCard(defaultAddress.getReceiptPhone())).setForegroundColor(0xff666666).setRelativeSize(1.2f);
        // Builds one spannable: the masked name, two spaces, then the masked phone. The same
        // relative size (1.2) and colour calls are applied after each segment.
        name.setText(builder.build());
        // The area and detail are joined with no separator. Under Java string concatenation, a
        // null part shows up as the text "null".
        address.setText(defaultAddress.getDetailArea() + defaultAddress.getDetailAddress());
    }

    /**
     * Same steps as the other overload, reading the same four getters from an address-list row
     * bean instead of the cart bean.
     */
    public void setInfo(MyGoodsAddress.DataBean.RowsBean defaultAddress) {
        SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(activity, DataMasker.getInstance().maskName(defaultAddress.getReceiptPersonName()))
                .setRelativeSize(1.2f).setForegroundColor(0xff666666).setText("  " + DataMasker.getInstance().maskIdCard(defaultAddress.getReceiptPhone())).setForegroundColor(0xff666666).setRelativeSize(1.2f);
        name.setText(builder.build());
        address.setText(defaultAddress.getDetailArea() + defaultAddress.getDetailAddress());
    }
}
