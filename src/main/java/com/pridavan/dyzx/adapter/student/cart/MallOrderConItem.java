/*
 * Builds a cart line row in code. A cover image sits on the left, the title is aligned to the
 * image's top, and a price with an optional points badge is aligned to its bottom. Below these, a
 * label sits opposite an AddAndDeleteView quantity stepper. setData fills every part from a goods
 * entry. Each stepper change stores the new count in bookNum and forwards it to the
 * NewNumClickListener that the adapter sets.
 */
package com.pridavan.dyzx.adapter.student.cart;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.BookCartListben;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.shopping.AddAndDeleteView;

import www.yishanxiang.R;

public class MallOrderConItem extends LinearLayout {
    private Context mContext;
    private RoundedImagView book;
    private TextView title;
    private TextView price;
    private NewNumClickListener mNewNumClickListener;
    private AddAndDeleteView addAndDeleteView;
    /**
     * Only the stepper callbacks write this; setData and setBookNum change the stepper's display
     * without updating it.
     */
    private int bookNum;//书籍数量
    /**
     * setData shows or hides this badge for each entry.
     */
    private final TextView point;
    public MallOrderConItem(Context context) {
        super(context);
        this.mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // A RelativeLayout lets the title and the price row be placed relative to the image
        // through the image's id.
        RelativeLayout container = new RelativeLayout(context);
        addView(container, LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        book = new RoundedImagView(context);
        book.setCornerRadius(4);
        book.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The RIGHT_OF, ALIGN_TOP and ALIGN_BOTTOM rules below look the image up by this id, so
        // the rules cannot place anything without it.
        book.setId(R.id.image);
        container.addView(book, LayoutParamsUtils.relativeLayoutParamsWithMargins(90, 90,
                12, 16, 10, 12));

        title = new TextView(context);
        title.setTypeface(RippleUtils.secondaryTypeface);
        title.setTextSize(14);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText("title");
        title.setTextColor(0xff000000);
        RelativeLayout.LayoutParams titleParams = LayoutParamsUtils.relativeLayoutParamsSize(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title is aligned to the image's top and the price row to its bottom, so the two stay
        // at opposite ends of the image's height whatever the title length.
        titleParams.addRule(RelativeLayout.RIGHT_OF, book.getId());
        titleParams.addRule(RelativeLayout.ALIGN_TOP, book.getId());
        container.addView(title, titleParams);

        LinearLayout PPpLayout = new LinearLayout(context);
        PPpLayout.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams ppPParams = LayoutParamsUtils.relativeLayoutParamsSize(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ppPParams.addRule(RelativeLayout.RIGHT_OF, book.getId());
        ppPParams.addRule(RelativeLayout.ALIGN_BOTTOM, book.getId());
        PPpLayout.setGravity(Gravity.CENTER_VERTICAL);
        container.addView(PPpLayout, ppPParams);

        price = new TextView(context);
        price.setTypeface(RippleUtils.secondaryTypeface);
        price.setTextSize(16);
        price.setText("¥59.00");
        price.setTextColor(0xfff92c1b);
        PPpLayout.addView(price, LayoutParamsUtils.linearLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        point = new TextView(context);
        point.setTextSize(12);
        point.setTextColor(0xfff92c1b);
        point.setGravity(Gravity.CENTER);
        point.setBackgroundResource(R.drawable.shape_1af92c1b_2_ff50b9_bg);
        point.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));
        PPpLayout.addView(point, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 6, 0, 0,  0));

        // A FrameLayout lets the label sit at the start and the stepper at Gravity.RIGHT on the
        // same line without any weights.
        FrameLayout BViewLayout = new FrameLayout(context);
        addView(BViewLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                12, 0, 12, 0));

        TextView priceText = new TextView(context);
        priceText.setTypeface(RippleUtils.secondaryTypeface);
        priceText.setTextSize(14);
        priceText.setText("购买数量");
        priceText.setTextColor(0xff666666);
        BViewLayout.addView(priceText, LayoutParamsUtils.frameLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //数量加减
        addAndDeleteView = new AddAndDeleteView(context);
        BViewLayout.addView(addAndDeleteView, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));
        // Adding and deleting both store the count the stepper reports and pass it on unchanged.
        // No limit is checked here, so limits are left to the stepper and the listener.
        addAndDeleteView.setAddAndDeleteListener(new AddAndDeleteView.AddAndDeleteListener() {
            @Override
            public void addNum(int num) {
                bookNum = num;
                if (mNewNumClickListener != null) {
                    mNewNumClickListener.onNewNumClick(num);
                }
            }

            @Override
            public void deleteNum(int num) {
                bookNum = num;
                if (mNewNumClickListener != null) {
                    mNewNumClickListener.onNewNumClick(num);
                }
            }
        });
    }
    /**
     * Passes the flag straight through to AddAndDeleteView.showAddEnable; both branches make the
     * same call with that value.
     */
    public void setStepperEnabled(boolean isEnable) {
        if (!isEnable) {//不可点击
            addAndDeleteView.showAddEnable(false);
        } else {
            addAndDeleteView.showAddEnable(true);
        }
    }
    /**
     * Hands the text to the stepper as it is; bookNum is not changed.
     */
    public void setBookNum(String bookNum) {
        addAndDeleteView.setBookNum(bookNum);
    }

    /**
     * data must not be null, since every line reads from it. The points badge shows only when
     * getIsAblePoint() is 1; for example, a point price of 20 shows "20学点". Any other value hides
     * the badge with GONE, so the price row closes up. The stepper is reset to the entry's num, so
     * a reused row shows the new entry's quantity.
     */
    public void setData(BookCartListben.DataBean.GoodsListBean data) {//data是itemView对应的数据
        if (data.getIsAblePoint() == 1) {
            point.setText(data.getPointPrice() + "学点");
            point.setVisibility(VISIBLE);
        } else {
            point.setVisibility(GONE);
        }
        title.setText(data.getGoodsName());//标题
        // The price appears just as getGoodsPrice renders it, with ¥ in front; no number
        // formatting happens here.
        price.setText("¥" + data.getGoodsPrice());
        addAndDeleteView.setBookNum(String.valueOf(data.getNum()));
        GlideImageUtils.getInstance().loadImageNoAnimation(mContext, data.getListCoverImg(), book);
    }

    public void setOnNewNumClickListener(NewNumClickListener mNewNumClickListener) {
        this.mNewNumClickListener = mNewNumClickListener;
    }

    /**
     * Called with the stepper's new count after each add or delete.
     */
    public interface NewNumClickListener {
        void onNewNumClick(int NewNum);
    }
}
