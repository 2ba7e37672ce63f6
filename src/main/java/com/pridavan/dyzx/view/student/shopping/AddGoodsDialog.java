/*
 * Shows a bottom dialog for adding a book to the shopping cart. Its top-rounded white column holds
 * a BookInfo header (image, name, price and optional points), a hidden category row, a "购买数量" row
 * with an AddAndDeleteView stepper, and a cart button. The stepper callbacks store the chosen
 * count in numBook. Pressing the cart button passes numBook to the OnAddBuyListener, if one is
 * set, then dismisses the dialog. setBookInfo writes into views created in onCreate, so it must
 * run after onCreate, or it dereferences null fields.
 */
package com.pridavan.dyzx.view.student.shopping;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.shopping.GoodsKindAdapter;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;

import www.yishanxiang.R;

/**
 * 描述：加入购物车弹窗
 */
public class AddGoodsDialog extends BottomDialogBase {

    /**
     * Root content view; every other view in the dialog is added under it.
     */
    private LinearLayout container;
    private BookInfo bookView;
    private OnAddBuyListener onAddBuyListener;
    private GoodsKindAdapter adapter;
    private ImageView imageView;
    private TextView cart;
    private TextView bookName;
    private AddAndDeleteView addAndDeleteView;
    /**
     * Starts at 1 to match the stepper's initial "1"; only the stepper callbacks change it.
     */
    private int numBook = 1;

    public AddGoodsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setRoundedBackground(container, TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), 0, 0, Color.WHITE);
        setContentView(container);
        // Tapping outside the dialog closes it without calling the listener.
        setCanceledOnTouchOutside(true);

        bookView = new BookInfo(mContext);
        container.addView(bookView, LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 15, 15, 0));

        TextView type = new TextView(mContext);
        type.setTextSize(14);
        type.setTextColor(0xff4e4e4e);
        type.setText("分类");
        container.addView(type, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 20, 0, 0));
        // The category label and the category row below are hidden, yet setBookInfo still fills
        // bookName and imageView inside that row.
        type.setVisibility(View.GONE);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(0x00ffffff); //背景色
        // Stroke width 1 with an opaque colour, over a fully transparent fill (alpha 00), so only
        // the border shows.
        gd.setStroke(1, 0xffff002c); // 边框
        gd.setCornerRadius(TrackingCodes.dpInPixels.get(3));
        gd.setShape(GradientDrawable.RECTANGLE);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(linearLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 15, 0, 0));
        linearLayout.setBackgroundDrawable(gd);
        linearLayout.setVisibility(View.GONE);
        imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));

        linearLayout.addView(imageView, LayoutParamsUtils.linearLayoutParamsGravity(25, 35, Gravity.CENTER));

        bookName = new TextView(mContext);
        bookName.setTextSize(13);
        bookName.setTextColor(0xffff002c);
        bookName.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(bookName, LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 5, 0, 10, 0));

        FrameLayout frameLayout = new FrameLayout(mContext);
        container.addView(frameLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 15, 15, 0));
        TextView textView1 = new TextView(mContext);
        textView1.setTextSize(14);
        textView1.setTextColor(0xff4e4e4e);
        textView1.setText("购买数量");
        textView1.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(0), 0);
        frameLayout.addView(textView1, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        TextView textView = new TextView(mContext);
        textView.setTextColor(0xffc9c9c9);
        // The stock text is fixed and hidden; its 999 equals the stepper's upper limit.
        textView.setText("库存999件");
        textView.setTextSize(14);

        frameLayout.addView(textView, LayoutParamsUtils.frameLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setVisibility(View.GONE);
        //增删

        addAndDeleteView = new AddAndDeleteView(mContext);
        // Right-aligned and vertically centred in the same FrameLayout as the "购买数量" label, which
        // sits on the left.
        frameLayout.addView(addAndDeleteView, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        addAndDeleteView.setAddAndDeleteListener(new AddAndDeleteView.AddAndDeleteListener() {
            @Override
            public void addNum(int number) {
                // Re-applies the same rounded white background as onCreate, then records the
                // count.
                AndroidUtilities.setRoundedBackground(container, TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), 0, 0, Color.WHITE);
                // The stepper reports the count even when a limit blocked the change, so numBook
                // always equals the shown count.
                numBook = number;
            }

            @Override
            public void deleteNum(int number) {
                numBook = number;
            }
        });

        cart = new TextView(mContext);
        cart.setTextSize(18);
        cart.setTextColor(Color.WHITE);
        cart.setText("加入购物车");
        cart.setGravity(Gravity.CENTER);
        cart.setBackgroundResource(R.drawable.shape_add_cat_btn_bg);
        cart.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // A View holds a single OnClickListener, so this dismiss-only listener is replaced
                // by the one set below.
                dismiss();
            }
        });

        container.addView(cart, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20), 30, TrackingCodes.dpInPixels.get(20), 20));
        // This listener is the one that runs on click: it reports numBook first and then
        // dismisses, so the listener sees the count before the dialog closes.
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (onAddBuyListener != null) {
                    // numBook is the last count the stepper reported, or 1 if the stepper was
                    // never clicked.
                    onAddBuyListener.onAddCart(numBook);
                }
                dismiss();
            }
        });
    }

    /**
     * Fills the header through BookInfo.setInfo, copies the name into the hidden category row, and
     * replaces the button text with addcartnum. The same image URL is loaded twice: without
     * animation for the header and with loadImage for the category thumbnail. selectbook becomes
     * the points label, shown only when pointNum is 1.
     */
    public void setBookInfo(String img, double price, String name, int pointNum, String selectbook, String addcartnum) {
        bookView.setInfo(img, price, name, pointNum, selectbook);
        bookName.setText(name);
        cart.setText(addcartnum);
        GlideImageUtils.getInstance().loadImage(mContext, img, imageView);
    }

    public void setOnAddBuyListener(OnAddBuyListener onAddBuyListener) {
        this.onAddBuyListener = onAddBuyListener;
    }

    /**
     * Header row with a 110-size framed image on the left and a column on the right holding the
     * name and a price line with an optional points badge.
     */
    class BookInfo extends LinearLayout {

        private final ImageView img;
        private final TextView name;
        private final TextView price;
        private final TextView point;

        public BookInfo(Context context) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140));
            setOrientation(HORIZONTAL);

            FrameLayout frameLayout = new FrameLayout(context);
            AndroidUtilities.setRoundedBackground(frameLayout, 8, 8, 8, 8, Color.WHITE);
            addView(frameLayout, LayoutParamsUtils.linearLayoutParams(110, 110));

            img = new ImageView(context);
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            frameLayout.addView(img, LayoutParamsUtils.frameLayoutParamsWithGravity(80, 80, Gravity.CENTER));

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(VERTICAL);
            addView(layout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 15, 15, 0, 0));

            name = new TextView(context);
            name.setTextColor(0xff4e4e4e);
            // Placeholder texts set here stay visible until setInfo replaces them.
            name.setText("已选“孩子这样培养才更校优秀”");
            name.setTextSize(14);
            name.setTextColor(0xff4e4e4e);
            layout.addView(name, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 8, 0, 8));

            LinearLayout priceLL = new LinearLayout(context);
            priceLL.setGravity(Gravity.CENTER_VERTICAL);
            priceLL.setOrientation(HORIZONTAL);
            layout.addView(priceLL, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            price = new TextView(context);
            price.setGravity(Gravity.CENTER);
            price.setTextColor(0xffff002c);
            // Sample price made of "¥" and " 59" with relative sizes; setInfo rebuilds it with the
            // real price.
            SpannableBuilderUtil.SpannableBuilder ssb = SpannableBuilderUtil.newBuilder(context, "¥");   //设置第一段文字
            ssb.setRelativeSize(1.1f);
            ssb.setText(" 59");    //设置第二段文字

            ssb.setRelativeSize(1.6f);
            price.setText(ssb.build());
            price.setTypeface(RippleUtils.secondaryTypeface);
            priceLL.addView(price, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

            point = new TextView(context);
            point.setGravity(Gravity.CENTER);
            point.setTextSize(14);
            point.setTextColor(0xffb3b3b3);
            point.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sign_pay, 0, 0, 0);
            point.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
            // Horizontal padding goes through TrackingCodes.dpInPixels, while the vertical padding
            // of 3 is passed straight as pixels.
            point.setPadding(TrackingCodes.dpInPixels.get(6), 3, TrackingCodes.dpInPixels.get(6), 3);

            priceLL.addView(point, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 2, 0, 0));
        }

        public void setInfo(String imgStr, double prices, String names, int points, String pointName) {
            name.setText(names);
            SpannableBuilderUtil.SpannableBuilder ssb = SpannableBuilderUtil.newBuilder(AddGoodsDialog.this.mContext, "¥");   //设置第一段文字
            // String.valueOf(double) always prints a decimal part, so 59 is shown as "59.0" and
            // 12.5 as "12.5".
            ssb.setText(String.valueOf(prices));    //设置第二段文字
            ssb.setRelativeSize(2.0f);
            price.setText(ssb.build());

            // Loads through the GlideImageUtils singleton using the dialog's context, not the
            // header's own context.
            GlideImageUtils.getInstance().loadImageNoAnimation(AddGoodsDialog.this.mContext, imgStr, img);

            // Only exactly 1 shows the badge, for example "20学点" for a pointName of "20". Any
            // other value hides it.
            if (points == 1) {

                point.setText(pointName + "学点");
                point.setVisibility(VISIBLE);
            } else {

                point.setVisibility(GONE);
            }
        }
    }

    /**
     * Adds a bottom gap of TrackingCodes.dpInPixels.get(10) below every item, including
     * the last.
     */
    public class MyItemDiv extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        }
    }

    /**
     * onAddCart receives the chosen quantity when the cart button is pressed.
     */
    public interface OnAddBuyListener {
        void onAddCart(int number);
    }
}
