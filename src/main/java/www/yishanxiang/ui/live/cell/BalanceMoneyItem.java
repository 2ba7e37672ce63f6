/*
 * Draws one recharge option tile: a centred price in yuan, the number of diamonds it buys, a check
 * mark at the bottom right when chosen, and a recommended badge at the top right for hot offers.
 * The tile keeps no data of its own. setData reads a GiftMoney and pushes its selection flag,
 * amounts and hot flag into the child views. Selection is shown only by the rounded border colour
 * and the check mark, both switched in setSelectStyle. The constructor's grey border matches the
 * unselected style.
 */
package www.yishanxiang.ui.live.cell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.live.entity.GiftMoney;
import www.yishanxiang.utils.AndroidUtilities;

public class BalanceMoneyItem extends FrameLayout {

    private final TextView moneyTv;
    private final TextView descView;
    private final ImageView choiceImg;
    private final ImageView recommendImg;

    public BalanceMoneyItem(Context context) {
        super(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(10));
        gradientDrawable.setStroke(2, 0xffdbdbdb);
        setBackground(gradientDrawable);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15));
        // The column is centred in the frame so the two lines sit in the middle of the tile
        // whatever width the grid cell gives it.
        addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));


        moneyTv = new TextView(context);
        moneyTv.setTextSize(22);
        moneyTv.setTextColor(0xff000000);
        linearLayout.addView(moneyTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        descView = new TextView(context);
        descView.setTextSize(12);
        descView.setTextColor(0xffff8700);
        linearLayout.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));


        // Hidden until setSelectStyle(true). It is added after the column so it overlaps the
        // tile's corner.
        choiceImg = new ImageView(context);
        choiceImg.setVisibility(GONE);
        choiceImg.setImageResource(R.mipmap.live_pay_choiced);
        choiceImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(choiceImg, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));


        recommendImg = new ImageView(context);
        recommendImg.setVisibility(GONE);
        recommendImg.setImageResource(R.mipmap.live_pay_recomment);
        recommendImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(recommendImg, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP, 0, 0, 10, 0));
    }

    /**
     * Every branch sets each view explicitly, so a tile reused for another item does not keep the
     * previous item's check mark or badge. Only isHot equal to 1 shows the badge, and any other
     * value hides it. The pay amount is cast to int, so 30.5 would show as 30元. A null money
     * leaves the tile unchanged.
     */
    public void setData(GiftMoney money){
        if(money != null){
            setSelectStyle(money.isSelect());
            moneyTv.setText((int)money.getPayMoney() + "元");
            descView.setText(money.getDiamondMoney() + "个钻石");
            recommendImg.setVisibility(money.getIsHot() == 1 ? VISIBLE : GONE);
        }
    }

    /**
     * A fresh GradientDrawable is built on each call rather than recolouring the current one. The
     * orange 0xffff8700 stroke matches the diamond text colour, and the grey 0xffdbdbdb stroke is
     * the constructor's default.
     */
    public void setSelectStyle(boolean select){
        if(select){
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(AndroidUtilities.dp(10));
            gradientDrawable.setStroke(2, 0xffff8700);
            setBackground(gradientDrawable);
            choiceImg.setVisibility(VISIBLE);
        }else{
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(AndroidUtilities.dp(10));
            gradientDrawable.setStroke(2, 0xffdbdbdb);
            setBackground(gradientDrawable);
            choiceImg.setVisibility(GONE);
        }
    }
}
