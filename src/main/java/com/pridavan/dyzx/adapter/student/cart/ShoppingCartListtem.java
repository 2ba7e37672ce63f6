/*
 * Builds one shopping cart row in code: a select icon, a cover image, and a column with the title,
 * a hidden description and a bottom line holding the price, an optional point price and a quantity
 * area. The quantity area starts as a text label. Tapping the label hides it and shows an
 * AddAndDeleteView stepper, whose changes update bookNum and are passed to the registered
 * NewNumClickListener. setData rebinds every field from a cart row bean, and each callback checks
 * that a listener is set before calling it.
 */
package com.pridavan.dyzx.adapter.student.cart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.ShoppingCartList;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.view.student.cart.CircleImageView;
import com.pridavan.dyzx.view.student.shopping.AddAndDeleteView;

import www.yishanxiang.R;

public class ShoppingCartListtem extends RelativeLayout {

    private TextView title,desc,godsNum,point;
    private TextView price;
    private ImageView book;
    private CircleImageView select; //选择图标
    private Context mContext;
    private AddAndDeleteView addAndDeleteView;
    /**
     * Holds the last count reported by the stepper; each add or delete callback writes it, but
     * setData does not.
     */
    private int bookNum;
    /**
     * Optional; while it is null, select taps and count changes are dropped.
     */
    private NewNumClickListener mNewNumClickListener;

    public interface NewNumClickListener{
        void onNumChanged(int num); //商品数量发生改变
        void onSelectClicked(); //选择按钮被点击了
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void setOnNewNumClickListener(NewNumClickListener mNewNumClickListener){
        this.mNewNumClickListener = mNewNumClickListener;
    }
    public void setStepperEnabled(boolean b) {

    }
    /**
     * Builds the whole view tree once; setData later changes only text, images and visibility.
     */
    public ShoppingCartListtem(Context context){
        super(context);
        mContext = context;
        // The row is full width and its height
        // follows its content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The white horizontal row is the row's only direct child, and every other view nests
        // inside it.
        LinearLayout horizontalLayout = new LinearLayout(mContext);
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        horizontalLayout.setBackgroundColor(Color.WHITE);
        horizontalLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(horizontalLayout);

        // Passes 8 for each of the four corners, so all corners get the same rounding over a white
        // fill.
        AndroidUtilities.setRoundedBackground(ShoppingCartListtem.this, 8, 8, 8, 8, Color.WHITE);
        // Horizontal padding is entry 10 and vertical padding is entry 16 of
        // TrackingCodes.dpInPixels. Both entries must exist or get throws.
        setPadding(TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(16));

        // Shows the unselected icon until setData chooses one.
        select = new CircleImageView(context);
        select.setImageResource(R.mipmap.select_coupon_default_icon);


        // createLinear(20,20) gives the icon a fixed square size that does not depend on the
        // image.
        horizontalLayout.addView(select,LayoutParamsUtils.createLinear(20,20));
        select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tap to the GrowingIO autotrack SDK before the row's own handling.
                ViewClickInjector.viewOnClick(this, view);
                if (mNewNumClickListener != null){
                    mNewNumClickListener.onSelectClicked();
                }
            }
        });


        FrameLayout booklayout = new FrameLayout(mContext);
        horizontalLayout.addView(booklayout,LayoutParamsUtils.createLinearWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,10,0,0,0));

        book = new ImageView(context);
        // FIT_XY stretches the cover to fill its fixed 90 by 90 box, so the image's aspect ratio
        // is not kept.
        book.setScaleType(ImageView.ScaleType.FIT_XY);
        booklayout.addView(book,LayoutParamsUtils.createFrame(90,90,Gravity.CENTER));

        LinearLayout linearInfo = new LinearLayout(mContext);
        linearInfo.setOrientation(LinearLayout.VERTICAL);
        // The info column fills the width and height left over in the row, which lets the weighted
        // spacer below push the price line to the bottom.
        horizontalLayout.addView(linearInfo,LayoutParamsUtils.createLinearWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,10,0,0,0));

        title = new TextView(mContext);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(14);
        // Titles longer than two lines are cut with an ellipsis at the end.
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(Color.BLACK);
        linearInfo.addView(title, LayoutParamsUtils.createLinearSized(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        desc = new TextView(context);
        desc.setTypeface(RippleUtils.secondaryTypeface);
        desc.setTextSize(13);
        desc.setTextColor(0xffb3b3b3);
        desc.setSingleLine(true);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        // setData sets its text but never changes its visibility, so the description stays hidden.
        desc.setVisibility(GONE);
        linearInfo.addView(desc, LayoutParamsUtils.createLinearWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));

        View view = new View(context);
        // This weight 1 spacer takes any leftover height in the column, so the price line sits at
        // the bottom when the row is taller than the text.
        linearInfo.addView(view, LayoutParamsUtils.createLinearWeight(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        // This frame stacks the price line at bottom left and the quantity views at right center
        // in the same strip.
        FrameLayout frameLay = new FrameLayout(context);
        linearInfo.addView(frameLay,LayoutParamsUtils.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout otherInfoLinear =new LinearLayout(mContext);
        otherInfoLinear.setOrientation(LinearLayout.HORIZONTAL);
        otherInfoLinear.setGravity(Gravity.CENTER_VERTICAL);

        frameLay.addView(otherInfoLinear,LayoutParamsUtils.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM));

        price = new TextView(mContext);
        price.setTypeface(RippleUtils.secondaryTypeface);
        price.setTextSize(16);
        price.setTextColor(0xffff002c);
        otherInfoLinear.addView(price, LayoutParamsUtils.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        point = new TextView(mContext);
        point.setTextSize(12);
        point.setTextColor(0xfff92c1b);
        point.setGravity(Gravity.CENTER);
        // The badge takes its horizontal padding from entry 4 and its vertical padding from entry
        // 1 of the same lookup.
        point.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(1));
        point.setBackgroundResource(R.drawable.shape_1af92c1b_2_ff50b9_bg);
        otherInfoLinear.addView(point,LayoutParamsUtils.createLinearWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,5,0,0,0));

        godsNum = new TextView(mContext);
        godsNum.setTextSize(14);
        godsNum.setTextColor(0xff666666);
        godsNum.setText("x4");
        godsNum.setPadding(TrackingCodes.dpInPixels.get(10),0,0,0);
        // The label and the stepper share the same right-center spot, and the tap handler below
        // switches which one is shown.
        frameLay.addView(godsNum,LayoutParamsUtils.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER|Gravity.RIGHT));
        addAndDeleteView =  new AddAndDeleteView(context);
        // INVISIBLE rather than GONE keeps the stepper measured, so the frame is already tall
        // enough for it and does not change height when it appears.
        addAndDeleteView.setVisibility(INVISIBLE);
        frameLay.addView(addAndDeleteView, LayoutParamsUtils.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER | Gravity.RIGHT));
        // Both callbacks store the new count and forward it the same way; for example, a step from
        // 2 to 3 sets bookNum to 3 and calls onNumChanged(3).
        addAndDeleteView.setAddAndDeleteListener(new AddAndDeleteView.AddAndDeleteListener() {
            @Override
            public void addNum(int num) {
                bookNum = num;
                if (mNewNumClickListener != null) {
                    mNewNumClickListener.onNumChanged(num);
                }
            }

            @Override
            public void deleteNum(int num) {
                bookNum = num;
                if (mNewNumClickListener != null) {
                    mNewNumClickListener.onNumChanged(num);
                }
            }
        });

        godsNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // The switch goes one way here; setData updates the numbers in both views but does
                // not change which of them is visible.
                godsNum.setVisibility(GONE);
                addAndDeleteView.setVisibility(VISIBLE);
            }
        });

    }

    /**
     * In edit mode (isEdit == 1) the icon follows isDelete, otherwise isCheck. All content is
     * rebound in both modes.
     */
    public void setData(ShoppingCartList.DataBean.RowsBean dataBean){
        /**
         * 学点标志
         */
        if (dataBean.getIsAblePoint()==1){
            // Shows the point price followed by the suffix; for example, a point price of 30 shows
            // "30学点".
            point.setText(dataBean.getPointPrice()+"学点");
            point.setVisibility(VISIBLE);
        }else {
            // GONE removes the badge's space, so the price is not followed by an empty gap.
            point.setVisibility(GONE);
        }

        if (dataBean.getIsEdit() == 1) {
            if (dataBean.isDelete())
                select.setImageResource(R.mipmap.accomplish_state);
            else select.setImageResource(R.mipmap.select_coupon_default_icon);
        } else {
            // Only exactly 1 counts as checked, and any other value shows the unselected icon.
            if (dataBean.getIsCheck() == 1) {
                select.setImageResource(R.mipmap.accomplish_state);
            } else select.setImageResource(R.mipmap.select_coupon_default_icon);
        }

        // Loads the cover URL into the fixed 90 by 90 view through the shared image helper.
        GlideImageUtils.getInstance().loadImageNoAnimation(mContext,dataBean.getListCoverImg(),book);
        title.setText(dataBean.getGoodsName());
        desc.setText(dataBean.getGoodsBriefIntroduction());
        // The stepper and the label get the same count, so whichever is visible shows it; for
        // example, num 3 gives "3" in the stepper and "×3" on the label.
        addAndDeleteView.setBookNum(String.valueOf(dataBean.getNum()));
        godsNum.setText("×"+dataBean.getNum());
        price.setText("¥" + dataBean.getGoodsPrice());
    }
}
