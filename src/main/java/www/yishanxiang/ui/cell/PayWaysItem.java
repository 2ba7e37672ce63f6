/*
 * Builds a payment-method row from a title and an icon URL given at construction, with a divider
 * underneath. Inside a padded RelativeLayout, the icon and title sit on the left, and a
 * description text, a selection icon and an amount-with-arrow text are all created GONE. The
 * caller controls the row afterwards: showChoiceView and setRightIconSelected drive the selection
 * icon, showLine toggles the divider, and payType is a value stored for the caller and not used in
 * layout.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 支付方式视图
 */

public class PayWaysItem extends LinearLayout {
    /**
     * Set and read only through setPayType and getPayType, and never consulted when drawing.
     */
    private int payType;
    private final CircleImageView payLeftIcon;
    private TextView overMoney;
    private ImageView choiceView;
    private TextView moneyTv;
    private DivLinView linView;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }


    public PayWaysItem(Context context, String title, String url) {
        super(context);
        setOrientation(VERTICAL);
        RelativeLayout moneyLayout = new RelativeLayout(context);
        // 15 dp padding on every side of the content area.
        moneyLayout.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        addView(moneyLayout, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        //左边内容 分为图标和标题
        LinearLayout leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams leftLayoutParams = LayoutHelper.createRelative(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL);
        moneyLayout.addView(leftLayout, leftLayoutParams);
        payLeftIcon = new CircleImageView(context);
        // The default image shows immediately and is passed again as Glide's placeholder while url
        // loads.
        payLeftIcon.setImageResource(R.mipmap.default_pic);
        LinearLayout.LayoutParams leftIconParam = LayoutHelper.createLinear(28, 28, Gravity.CENTER_VERTICAL);
        leftLayout.addView(payLeftIcon, leftIconParam);
        //加载图片
        ApplicationLoader.glideRequestManager
                .load((url))
                .placeholder(R.mipmap.default_pic)
                .into(payLeftIcon);
        //添加title
        TextView payTitle = new TextView(context);
        // generateViewId (API 17+) gives the title a unique id so the RIGHT_OF rule below can name
        // it.
        payTitle.setId(View.generateViewId());
        payTitle.setSingleLine(true);
        payTitle.setEllipsize(TextUtils.TruncateAt.END);
        payTitle.setTextSize(16);
        payTitle.setText(title);
        payTitle.setGravity(Gravity.CENTER_VERTICAL);
        payTitle.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams leftTitleParam = LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0);
        leftLayout.addView(payTitle, leftTitleParam);
        //关于支付方式的描述有信息
        overMoney = new TextView(context);
        overMoney.setTextSize(13);
        overMoney.setTextColor(0xffff8700);
        overMoney.setVisibility(GONE);
        overMoney.setSingleLine(true);
        overMoney.setEllipsize(TextUtils.TruncateAt.END);
        overMoney.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams leftDesParam = LayoutHelper.createRelative(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 10, 0, 0, 0);
        leftDesParam.addRule(RelativeLayout.CENTER_VERTICAL);
        leftDesParam.addRule(RelativeLayout.RIGHT_OF, payTitle.getId());
        moneyLayout.addView(overMoney, leftDesParam);
        //构建右侧选择图标
        choiceView = new ImageView(context);
        choiceView.setVisibility(GONE);
        choiceView.setScaleType(ImageView.ScaleType.CENTER);
        choiceView.setImageResource(R.mipmap.pay_type_choice);
        // Both choiceView and moneyTv are right-aligned and vertically centred in the same
        // RelativeLayout, so they occupy the same spot. Both start GONE.
        RelativeLayout.LayoutParams rightIconParam = LayoutHelper.createRelative(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rightIconParam.addRule(RelativeLayout.CENTER_VERTICAL);
        rightIconParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        moneyLayout.addView(choiceView, rightIconParam);
        //构建右侧金额以及箭头
        moneyTv = new TextView(context);
        moneyTv.setTextSize(16);
        moneyTv.setVisibility(GONE);
        moneyTv.setTextColor(Color.BLACK);
        moneyTv.setSingleLine(true);
        moneyTv.setEllipsize(TextUtils.TruncateAt.END);
        moneyTv.setGravity(Gravity.CENTER_VERTICAL);
        // Places the arrow drawable to the right of the amount text, 5 dp away.
        moneyTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrows, 0);
        moneyTv.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        RelativeLayout.LayoutParams rightArrowParam = LayoutHelper.createRelative(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rightArrowParam.addRule(RelativeLayout.CENTER_VERTICAL);
        rightArrowParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        moneyLayout.addView(moneyTv, rightArrowParam);
        //添加底部分割线
        linView = new DivLinView(context);
        addView(linView, LayoutHelper.createLinear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * GONE removes the divider's space entirely, not just its drawing.
     */
    public void showLine(boolean isShow) {
        linView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Swaps only the image and leaves visibility alone, so the icon stays hidden until
     * showChoiceView(true) is called.
     */
    public void setRightIconSelected(boolean isSelect) {
        choiceView.setImageResource(isSelect ? R.mipmap.pay_type_choiced : R.mipmap.pay_type_choice);
    }

    public void showChoiceView(boolean isShow) {
        choiceView.setVisibility(isShow ? VISIBLE : GONE);
    }
}
