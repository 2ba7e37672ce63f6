/*
 * Builds a purchase dialog with four parts: a product summary card, a highlighted chip with the
 * chosen item's image and name, a quantity row with an AddAndDeleteView stepper, and a full-width
 * add-to-cart button. The stepper copies each new count into buyNum. The button passes buyNum to
 * the OnAddBuyListener, if set, and then dismisses the dialog. setBookInfo fills both the card and
 * the chip from one set of arguments.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class AddGoodsDialog extends BaseDialog{
    private AddAndDeleteView addAndDeleteView;
    private GoodsItemView goodsItemView;
    private LinearLayout container;
    private ImageView imageView;
    private TextView bookNameView;
    /**
     * Starts at 1 to match the stepper's initial text, so pressing the button without touching the
     * stepper orders one.
     */
    private int buyNum =1;
    private OnAddBuyListener addBuyListener;
    private TextView addCartButton;
    public AddGoodsDialog(Context context) {
        super(context);
    }
    public void setOnAddBuyListener(OnAddBuyListener onAddBuyListener){
        this.addBuyListener = onAddBuyListener;
    }
    @Override
    protected void onCreate() {
        container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(container,AndroidUtilities.dp(5),AndroidUtilities.dp(5),0,0,0xffffffff);
        setContentView(container);
        // Only the add-to-cart button below calls onAddCart, so a dialog closed by a tap outside
        // it reports nothing.
        setCanceledOnTouchOutside(true);

        goodsItemView = new GoodsItemView(mContext);
        container.addView(goodsItemView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,15f, 15f, 15f,0f));

        TextView textView = new TextView(mContext);
        textView.setTextSize(14);
        textView.setTextColor(0xff4e4e4e);
        textView.setText("分类");
        container.addView(textView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15f, 20f, 0f, 0f));

        // One rounded, outlined drawable is built here and used as the background of the chip row
        // below.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xfffff6f7);
        gradientDrawable.setStroke(1,0xffffb57b);
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(3));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);


        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,15f, 15f, 0f, 0f));
        linearLayout.setBackgroundDrawable(gradientDrawable);

        imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(AndroidUtilities.dp(4),AndroidUtilities.dp(2), AndroidUtilities.dp(4),AndroidUtilities.dp(2));
        // A fixed small box for the item thumbnail; FIT_CENTER keeps the whole image inside it
        // with its aspect ratio.
        linearLayout.addView(imageView, LayoutHelper.createLinear(25, 35, Gravity.CENTER));

        bookNameView = new TextView(mContext);
        bookNameView.setTextSize(13);
        bookNameView.setTextColor(0xffff7000);
        bookNameView.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(bookNameView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT,5f, 0f, 10f, 0f));

        FrameLayout frameLayout = new FrameLayout(mContext);
        container.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15f, 15f, 15f, 0f));
        //购买数量
        TextView tvnums = new TextView(mContext);
        tvnums.setTextSize(14);
        tvnums.setTextColor(0xFF4E4E4E);
        tvnums.setText("购买数量");
        tvnums.setPadding(AndroidUtilities.dp(0), AndroidUtilities.dp(15), AndroidUtilities.dp(0) ,AndroidUtilities.dp(15));
        frameLayout.addView(tvnums, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        //添加+删除
        frameLayout.addView(addAndDeleteView = new AddAndDeleteView(mContext), LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        //加入
        addAndDeleteView.setAddAndDeleteListener(new AddAndDeleteView.AddAndDeleteListener() {
            @Override
            public void addNum(int num) {
                AndroidUtilities.setCornerBackground(container, AndroidUtilities.dp(5), AndroidUtilities.dp(5), 0, 0, 0xffffffff);
                buyNum = num;
            }

            @Override
            public void deleteNum(int num) {

                buyNum = num;
            }
        });

         addCartButton = new TextView(mContext);
        addCartButton.setTextSize(18);
        addCartButton.setTextColor(Color.WHITE);
        addCartButton.setText("加入购物车");
        addCartButton.setGravity(Gravity.CENTER);
        addCartButton.setBackgroundResource(R.mipmap.agree_btn_bg);
        addCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        container.addView(addCartButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15f, 20f, 15f,15f));


        // On a tap, hands buyNum to the listener, for example 3 after two plus taps from the
        // start, then dismisses the dialog. With no listener set it only dismisses.
        addCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addBuyListener!=null){
                    addBuyListener.onAddCart(buyNum);
                }
                dismiss();
            }
        });
    }

    /**
     * Product summary card: a fixed image box on the left, and on the right a column with the
     * price, points badge, stock line and selected name. setInfo replaces the image, price, points
     * and name.
     */
    class GoodsItemView extends LinearLayout{
        private final ImageView img;
        private final TextView price;
        private final TextView point;
        private final TextView name;
        public GoodsItemView(Context context) {
            super(context);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140));
            setOrientation(LinearLayout.HORIZONTAL);

            FrameLayout imgBg = new FrameLayout(context);
            AndroidUtilities.setCornerBackground(imgBg, 8, 8, 8, 8, 0xffebebeb);
            addView(imgBg, LayoutHelper.createLinear(110, 110));

            img = new ImageView(context);
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgBg.addView(img, LayoutHelper.createFrame(80, 80, Gravity.CENTER));

            LinearLayout contentBox = new LinearLayout(context);
            contentBox.setOrientation(LinearLayout.VERTICAL);
            addView(contentBox, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,15f,15f,0f,0f));

            LinearLayout p = new LinearLayout(context);
            p.setGravity(Gravity.CENTER_VERTICAL);
            p.setOrientation(HORIZONTAL);
            contentBox.addView(p, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

            price = new TextView(context);
            price.setGravity(Gravity.CENTER);
            price.setTextColor(0xFFFF7000);
            // The currency sign and the amount get different proportions through SpanTextBuilder,
            // so they render at different sizes.
            price.setText(SpanTextBuilder.getBuilder(context,"¥").setProportion(1.1f).append(" 59").setProportion(1.6f).create());
            price.setTypeface(AppFonts.typeface);
            p.addView(price, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

            point = new TextView(context);
            point.setGravity(Gravity.CENTER);
            point.setTextColor(0xffffffff);
            point.setTextSize(14);
            point.setPadding(AndroidUtilities.dp(6), 3, AndroidUtilities.dp(6), 3);
            AndroidUtilities.setCornerBackground(point, 10, 10, 10, 10, 0xFFFF8700);
            p.addView(point, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 2, 0, 0));

            TextView price2 = new TextView(context);
            price2.setTextColor(0xFFC9C9C9);
            price2.setText("库存999件");
            price2.setTextSize(12);
            price2.setTypeface(AppFonts.typeface);
            contentBox.addView(price2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,0f,8f, 0f,0f));


            name = new TextView(context);
            name.setTextColor(0xFF4E4E4E);
            name.setText("已选“孩子这样培养才更校优秀”");
            name.setTextSize(12);
            name.setTypeface(AppFonts.typeface);
            contentBox.addView(name, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,0f,8f, 0f,8f));

        }

        /**
         * The price is written with String.valueOf, so 59 becomes ¥59.0 and 12.5 becomes ¥12.5.
         * The points badge shows only when integralType is 1. The int cast truncates integralNum,
         * so 12.9 shows as 12 followed by the points suffix; any other type hides the badge.
         */
        public void setInfo(String img, double price, String name, int integralType, double integralNum) {
            this.name.setText(name);
            this.price.setText(SpanTextBuilder.getBuilder(AddGoodsDialog.this.mContext,"¥").append(String.valueOf(price)).setProportion(2f).create());
            // Glide loads the image into the card's view without its fade animation. The chip
            // image in setBookInfo is loaded separately, with Glide's default animation.
            ApplicationLoader.glideRequestManager.load(img).dontAnimate().into(this.img);
            if (integralType == 1) {
                point.setText((int)integralNum + "积分");
                point.setVisibility(View.VISIBLE);
            } else {
                point.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Must run after onCreate, because goodsItemView, bookNameView and imageView are created there
     * and are null before it. The same url and name feed both the card and the chip.
     */
    public void setBookInfo(String img, double price, String name, int integralType, double integralNum){
        this.goodsItemView.setInfo(img, price, name, integralType, integralNum);
        this.bookNameView.setText(name);
        ApplicationLoader.glideRequestManager.load(img).into(imageView);

    }



    public interface OnAddBuyListener{
        void onAddCart(int number);
    }
}
