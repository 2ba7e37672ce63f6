/*
 * Builds the header card of a balance screen: a column with a title, a large balance number with a
 * diamond icon and a hint line, plus a round avatar pinned to the top right. The constructor
 * creates every child once. Only the balance text and the avatar are kept as fields, because those
 * are the only views setData changes later. Callers construct the view and then call setData when
 * a GiftBalance arrives. Until then the number is empty and the avatar shows the default picture.
 */
package www.yishanxiang.ui.live.cell;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.live.entity.GiftBalance;
import www.yishanxiang.utils.AndroidUtilities;

public class BalanceHeadView extends FrameLayout {

    private final TextView balanceView;
    private final CircleImageView circleImageView;

    public BalanceHeadView(Context context) {
        super(context);
        setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20));
        setBackgroundResource(R.mipmap.gift_balance_bg);


        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView balanceTitle = new TextView(context);
        balanceTitle.setTextSize(16f);
        balanceTitle.setTextColor(0xffffffff);
        balanceTitle.setText("剩余钻石");
        linearLayout.addView(balanceTitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        balanceView = new TextView(context);
        balanceView.setTextSize(40f);
        balanceView.setTextColor(0xffffffff);
        balanceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.diamonds_icon, 0);
        balanceView.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        // The 10 top margin separates the balance number from the title, and the hint below uses
        // the same spacing.
        linearLayout.addView(balanceView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 10f, 0f,0f));

        TextView balanceHint = new TextView(context);
        balanceHint.setTextSize(12f);
        balanceHint.setTextColor(0xffffeabc);
        balanceHint.setText("最后一次消费后剩余的钻石");
        linearLayout.addView(balanceHint, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 10f, 0f,0f));


        circleImageView = new CircleImageView(context);
        circleImageView.setImageResource(R.mipmap.default_pic);
        // The avatar is added after the column, so it is drawn above it. The frame gravity keeps
        // it on the right edge whatever the column's width.
        addView(circleImageView, LayoutHelper.createFrame(50, 50, Gravity.RIGHT | Gravity.TOP, 0, 20, 0, 0));
    }

    /**
     * A null balance is ignored, so the views keep whatever the previous call showed. The (int)
     * cast drops any fractional part, so 12.9 is shown as 12. Glide shows the default avatar while
     * the user image loads, and dontAnimate swaps the picture in without a fade.
     */
    public void setData(GiftBalance balance){
        if(balance != null){
            balanceView.setText(String.valueOf((int)balance.getDiamondMoney()));
            ApplicationLoader.glideRequestManager.load(balance.getUserImg()).dontAnimate().placeholder(R.mipmap.default_avatar).into(circleImageView);
        }
    }
}
