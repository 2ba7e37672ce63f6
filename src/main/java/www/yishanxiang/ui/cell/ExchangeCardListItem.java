/*
 * Builds one exchange-card cell in code: a centered card image with a title, a fixed label and a
 * cost line laid over it, and a pill-shaped button below. The constructor creates every child once
 * with initial text, and setData later fills them from an ExchangeCardItem, so binding a reused
 * cell is just another setData call. The button label comes from comparing the card's cost with
 * the amount the user holds. A listener can be set and read back, but within this class it is only
 * stored.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.model.ExchangeCardListBean;
import www.yishanxiang.utils.AndroidUtilities;

public class ExchangeCardListItem extends LinearLayout {

    private final ImageView bgImg;
    private final TextView titleTv;
    private final TextView bottomTv;
    private final TextView exchangeBtn;
    /**
     * Holds the item most recently passed to setData; null until the first bind.
     */
    private ExchangeCardListBean.ExchangeCardItem cardBean;

    public ExchangeListener getExchangeListener() {
        return exchangeListener;
    }

    public void setExchangeListener(ExchangeListener exchangeListener) {
        this.exchangeListener = exchangeListener;
    }

    private ExchangeListener exchangeListener;

    public ExchangeCardListItem(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(16), AndroidUtilities.dp(21), 35);
        setBackgroundColor(0xFFFAFAFA);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout frameLayout = new FrameLayout(context);
        // The FrameLayout stacks the text column over the image, and wrap_content with
        // CENTER_HORIZONTAL keeps the card centered in the full-width cell.
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        bgImg = ViewFactory.createImageView(context,R.mipmap.default_pic);
        frameLayout.addView(bgImg,LayoutHelper.createFrame(110,101f));
        LinearLayout linearLayout = ViewFactory.createLinearLayout(context,LinearLayout.VERTICAL);
        frameLayout.addView(linearLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER));
        titleTv = ViewFactory.createSingleTextView(context,14, Color.WHITE, AppFonts.textTypeface,"《活出经典》");
        linearLayout.addView(titleTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        TextView textView = ViewFactory.createTextView(context,27,Color.WHITE,AppFonts.textTypeface);
        textView.setText("兑换卡");
        linearLayout.addView(textView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER,0,12,0,12));
        bottomTv = ViewFactory.createNoSingleLineTextView(context,13,Color.WHITE,AppFonts.textTypeface,"1个小关VIP卡");
        linearLayout.addView(bottomTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        GradientDrawable ge = new GradientDrawable();
        // GradientDrawable caps a radius of 100 pixels at half the shorter side, so the button
        // gets fully round ends.
        ge.setCornerRadius(100);
        ge.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        ge.setColors(new int[]{0xFFFCE7D2,0xFFFCC5B0});
        exchangeBtn =   ViewFactory.createTextView(context,15,0xFF6F392C,AppFonts.textTypeface,ge);
        exchangeBtn.setText("立即兑换");
        exchangeBtn.setGravity(Gravity.CENTER);
        // Created disabled; setData changes only the label and text color, never the enabled
        // state.
        exchangeBtn.setEnabled(false);
        exchangeBtn.setPadding(0,AndroidUtilities.dp(5),0,AndroidUtilities.dp(5));
        addView(exchangeBtn,LayoutHelper.createLinear(108,30,Gravity.CENTER_HORIZONTAL,0,22,0,0));

    }

    public void setData(ExchangeCardListBean.ExchangeCardItem dataBean){
        cardBean = dataBean;
        // The item's image URL is loaded through the shared ApplicationLoader.imageLoader into
        // bgImg, in place of the default_pic set at construction.
        ApplicationLoader.imageLoader.load(dataBean.getImgUrl()).into(bgImg);
        titleTv.setText(dataBean.getTitle());
        // The cost line is rebuilt from payNum on every bind, e.g. payNum 3 gives "3个小关VIP卡".
        bottomTv.setText(dataBean.getPayNum()+"个小关VIP卡");
        // The comparison is strict, so an exact match still offers the exchange: payNum 3 with
        // haveNum 2 shows "小关VIP不足", while payNum 2 with haveNum 2 shows "立即兑换". Both branches set
        // the text, so a reused cell never keeps the previous item's label.
        if(dataBean.getPayNum()>dataBean.getHaveNum()){
            exchangeBtn.setText("小关VIP不足");
            exchangeBtn.setTextColor(0xFF6F392C);
        }else{
            exchangeBtn.setText("立即兑换");
            exchangeBtn.setTextColor(0xFF6F392C);
        }
    }

    /**
     * Callback shape for an exchange request, taking the card item as its argument.
     */
    public interface ExchangeListener{
        public void onExchange(ExchangeCardListBean.ExchangeCardItem cardBean);

    }

}
