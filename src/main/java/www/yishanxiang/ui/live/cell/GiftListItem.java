/*
 * Renders one gift tile: the gift picture above its price with a coin icon, inside a thin bordered
 * box. The box is filled with translucent yellow when the gift is selected. setData binds a
 * LiveGift and routes its selection flag through setSelect, which replaces the background each
 * time.
 */
package www.yishanxiang.ui.live.cell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.live.entity.LiveGift;
import www.yishanxiang.utils.AndroidUtilities;

public class GiftListItem extends LinearLayout {

    private final ImageView giftView;
    private final TextView moneyTv;

    public GiftListItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, AndroidUtilities.dp(20), 0, AndroidUtilities.dp(20));
        // Sets a fixed 114dp width with wrap height. A parent that adds the tile with its own
        // layout params may replace these.
        setLayoutParams(new ViewGroup.LayoutParams(AndroidUtilities.dp(114), ViewGroup.LayoutParams.WRAP_CONTENT));

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(1, 0x33ffffff);
        setBackground(gradientDrawable);

        giftView = new ImageView(context);
        giftView.setImageResource(R.mipmap.default_pic);
        giftView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(giftView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        moneyTv = new TextView(context);
        moneyTv.setTextSize(12);
        moneyTv.setTextColor(0xffffffff);
        moneyTv.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        moneyTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_money, 0, 0, 0);
        addView(moneyTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));
    }

    public void setData(LiveGift gift){
        if(gift != null){
            // The image id is wrapped as an Integer so Glide loads it as an Android resource. A
            // null gift leaves the tile as it was.
            ApplicationLoader.glideRequestManager.load(Integer.valueOf(gift.getImgRes())).dontAnimate().into(giftView);
            // Appending "" turns the price into text.
            moneyTv.setText(gift.getMoney() + "");
            setSelect(gift.isSelect());
        }
    }

    /**
     * Both branches use the same 0xfff0f0f0 border. After the first setData the tile no longer
     * shows the fainter 0x33ffffff border set in the constructor, and only the fill tells selected
     * from unselected.
     */
    public void setSelect(boolean select){
        if(select){
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(1, 0xfff0f0f0);
            gradientDrawable.setColor(0x66ffd33a);
            setBackground(gradientDrawable);
        }else{
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(1, 0xfff0f0f0);
            setBackground(gradientDrawable);
        }
    }
}
