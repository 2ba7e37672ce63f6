/*
 * Draws one shopping cart line for a book: a selection circle, a cover on a grey tile, the title,
 * an optional points badge, the price and a quantity stepper. User actions leave through
 * NewNumClickListener: a tap on the circle calls selectDo, and each stepper change stores the new
 * quantity in bookNum and passes it to newNum. The row never redraws its own circle on a tap; the
 * icon is set only in setData from the bean, so the caller has to rebind to show a new selection.
 * setStepperEnabled switches the stepper on or off apart from binding.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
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
import www.yishanxiang.model.BookCartList;
import www.yishanxiang.ui.component.AddAndDeleteView;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class ShoppingCartListtem extends LinearLayout {
    private Context mContext;
    private ImageView book;
    private TextView title;
    private TextView price;
    private CircleImageView select;
    private AddAndDeleteView addAndDeleteView;
    /**
     * Latest quantity reported by the stepper; it is set before the listener is called.
     */
    private int bookNum;
    private final TextView point;

    public interface NewNumClickListener {
        /**
         * Called with the resulting quantity after each plus or minus tap.
         */
        void newNum(int num);

        void selectDo();   //选择按钮的处理
    }

    private NewNumClickListener mNewNumClickListener;

    public void setOnNewNumClickListener(NewNumClickListener listener) {
        mNewNumClickListener = listener;
    }

    public ShoppingCartListtem(Context context) {
        super(context);
        mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(0xffFFFFFF);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AndroidUtilities.setCornerBackground(this, 5, 5, 5, 5, 0xffffffff);
        setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10));
        ///选择按钮
        select = new CircleImageView(context);
        select.setImageResource(R.mipmap.shop_unchecked);
        addView(select, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // Only forwards the tap; the checked state is drawn again only when setData is called with
        // an updated bean.
        select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mNewNumClickListener != null) {
                    mNewNumClickListener.selectDo();
                }
            }
        });
        // 图片
        FrameLayout layout = new FrameLayout(context);
        AndroidUtilities.setCornerBackground(layout, 3, 3, 3, 3, 0xffebebeb);
        // A fixed 100 square tile with a centred 60 by 80 cover, so every cover sits in the same
        // frame.
        addView(layout, LayoutHelper.createLinear(100, 100, 10f, 15f, 0f, 15f));

        book = new ImageView(context);
        layout.addView(book, LayoutHelper.createFrame(60, 80, Gravity.CENTER));

        // 描述
        LinearLayout l1 = new LinearLayout(context);
        l1.setOrientation(LinearLayout.VERTICAL);
        addView(l1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 10f, 15f, 15f, 15f));
        // 标题
        title = new TextView(context);
        title.setTypeface(AppFonts.typeface);
        title.setTextSize(14);
        title.setMaxLines(2);
        title.setTextColor(0xff4e4e4e);
        l1.addView(title, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        point = new TextView(context);
        point.setTextSize(12);
        point.setTextColor(0xffb3b3b3);
        point.setGravity(Gravity.CENTER);
        point.setPadding(AndroidUtilities.dp(6), AndroidUtilities.dp(3), AndroidUtilities.dp(6), AndroidUtilities.dp(3));
        AndroidUtilities.setCornerBackground(point,3,3,3,3,0xfff9f9f9);
        l1.addView(point, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,0,10,0,0));


        // This spacer has weight 1 and takes the free height, which pushes the price row to the
        // bottom of the column.
        l1.addView(new View(context), LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        FrameLayout fl = new FrameLayout(mContext);
        l1.addView(fl, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // 金额
        price = new TextView(context);
        price.setTypeface(AppFonts.typeface);
        price.setTextSize(16);
        price.setTextColor(0xffff7000);
        fl.addView(price, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        //数量 加减
        addAndDeleteView = new AddAndDeleteView(context);
        // Price and stepper share one FrameLayout row, with the price at the left and the stepper
        // pinned right.
        fl.addView(addAndDeleteView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT));

        // Plus and minus behave the same: record the number the stepper reports, then forward it.
        addAndDeleteView.setAddAndDeleteListener(new AddAndDeleteView.AddAndDeleteListener() {
            @Override
            public void addNum(int number) {   //点击加号，传new num
                bookNum = number;
                if (mNewNumClickListener != null) {
                    mNewNumClickListener.newNum(number);
                }
            }

            @Override
            public void deleteNum(int number) {  //点击减号，传new num
                bookNum = number;
                if (mNewNumClickListener != null) {
                    mNewNumClickListener.newNum(number);

                }
            }
        });

    }

    /**
     * Fills the row from a cart bean, which must not be null.
     */
    public void setData(BookCartList bean) {
        // 是否有积分
        if (bean.getIsPoint() == 1) {
            point.setText(bean.getPointMoney() + "积分");
            point.setVisibility(VISIBLE);
        } else {
            point.setVisibility(GONE);
        }
        /**判断是否是编辑*/
        if (bean.getIsEdit() == 1) {     ///是编辑
            //判断是否已选择

            if (bean.isDelete())        //已选中
            {
                // In edit mode the circle follows isDelete, the mark for removal, instead of the
                // purchase check.
                select.setImageResource(R.mipmap.shop_checked);
            } else {      /////未选中
                select.setImageResource(R.mipmap.shop_unchecked);
            }
        } else {         //////未编辑

            //被选中
            if (bean.getIsCheck() == 1) {
                // Outside edit mode the circle is checked only when isCheck is exactly 1.
                select.setImageResource(R.mipmap.shop_checked);
            } else {   //未选中
                select.setImageResource(R.mipmap.shop_unchecked);

            }
        }
        // dontAnimate skips Glide's transition, so a rebound row swaps covers at once.
        ApplicationLoader.glideRequestManager.load(bean.getImgUrl()).dontAnimate().into(book);
        title.setText(bean.getTitle());
        // The stepper takes the count as text, e.g. num 2 is passed as "2".
        addAndDeleteView.setBookNum(String.valueOf(bean.getNum()));
        // Prefixes the display amount with a yuan sign, e.g. viewMoney 35 gives "¥35".
        price.setText("¥" + bean.getViewMoney());
    }
    /**
     * 是否能编辑
     * */
    public void setStepperEnabled(boolean enbabled){
        // Passes the flag straight on to the stepper's showEnable.
        if(!enbabled){
            addAndDeleteView.showEnable(false);
        }else{
            addAndDeleteView.showEnable(true);

        }
    }
}
