/*
 * Lays out a rounded white coupon card: an upper row with a bold title of up to two lines, a date
 * line with a small coloured tag and a usage note at the right, then a thin divider and a bottom
 * row with a slogan and two outlined buttons. All texts are sample values set in the constructor.
 * The two buttons forward their clicks to an AttentionClickListener registered through
 * setOnAttentionClickListener. Because the click lambdas read that field at click time, the
 * listener can be set or replaced at any point after construction.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.WelfareLeftListBean;
import www.yishanxiang.utils.AndroidUtilities;

public class MyCouponsItem extends LinearLayout {

    private final TextView tvJtxx;
    private final TextView tvZr;
    /**
     * Null until setOnAttentionClickListener is called; both button handlers check it before each
     * call.
     */
    private AttentionClickListener mAttentionClickListener;
    private final TextView title;
    private final TextView time;
    private final TextView type;
    private final TextView rightUseDescTv;
    private final TextView tvBottom;

    /**
     * Holds one listener at a time; a second call replaces the first, and passing null turns both
     * buttons into no-ops.
     */
    public void setOnAttentionClickListener(AttentionClickListener attentionClickListener) {
        this.mAttentionClickListener = attentionClickListener;
    }

    public MyCouponsItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        AndroidUtilities.setCornerBackground(this, 10, 10, 10, 10, 0xffffffff);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(15), AndroidUtilities.dp(16), AndroidUtilities.dp(15));
        addView(contentLayout, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout contentRight = new LinearLayout(context);
        contentRight.setOrientation(VERTICAL);
        contentRight.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.addView(contentRight, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout contentRightTop = new LinearLayout(context);
        contentRightTop.setOrientation(HORIZONTAL);
        contentRight.addView(contentRightTop, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        title = new TextView(context);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(0xff222222);
        title.setMaxLines(2);
        title.setTypeface(AppFonts.typefaceBold);
        title.setText("《能量智慧-默照蝉》");
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(18);
        // Width 0 with weight 1 sizes the title from the row's leftover width; text past two lines
        // ends in an ellipsis.
        contentRightTop.addView(title, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout contentRightTopBottom = new LinearLayout(context);
        contentRightTopBottom.setGravity(Gravity.CENTER_VERTICAL);
        contentRightTopBottom.setOrientation(HORIZONTAL);
        contentRight.addView(contentRightTopBottom, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));

        time = new TextView(context);
        time.setTextColor(0xff6d6d6d);
        time.setTextSize(12);
        time.setText("推广日期：2020-06.30");
        contentRightTopBottom.addView(time, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        type = new TextView(context);
        type.setTextColor(0xffffffff);
        type.setTextSize(10);
        type.setText("用户自订");
        type.setPadding(AndroidUtilities.dp(6), AndroidUtilities.dp(2), AndroidUtilities.dp(6), AndroidUtilities.dp(2));
        AndroidUtilities.setCornerBackground(type, 2, 2, 2, 2, 0xfff7cd9d);
        contentRightTopBottom.addView(type, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 9, 0, 0, 0));

        rightUseDescTv = new TextView(context);
        rightUseDescTv.setTextColor(0xFFCCCCCC);
        rightUseDescTv.setTextSize(13);
        rightUseDescTv.setVisibility(VISIBLE);
        rightUseDescTv.setText("仅限夫妻一人");
        contentLayout.addView(rightUseDescTv, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        View dividerView = new View(context);
        dividerView.setBackgroundColor(0Xfff6f6f6);
        // Thin full-width line separating the content area from the action row.
        addView(dividerView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, 1, 18, 0, 18, 5));

        LinearLayout actionLay = new LinearLayout(context);
        actionLay.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        actionLay.setOrientation(HORIZONTAL);
        actionLay.setGravity(Gravity.CENTER_VERTICAL);
        addView(actionLay, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, 0, 0.332f, 0, 24, 0, 20));

        tvBottom = new TextView(context);
        tvBottom.setText("加油播种，收获美好！");
        tvBottom.setGravity(Gravity.CENTER);
        tvBottom.setTextColor(0xff999999);
        tvBottom.setTextSize(14);
        actionLay.addView(tvBottom, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Empty spacer with width 0 and weight 1 takes all spare width, keeping tvBottom at the
        // left and pushing rightActionLay to the right end.
        actionLay.addView(new View(context), LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout rightActionLay = new LinearLayout(context);
        rightActionLay.setOrientation(HORIZONTAL);
        actionLay.addView(rightActionLay, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvJtxx = new TextView(context);
        tvJtxx.setText("自用");
        tvJtxx.setGravity(Gravity.CENTER);
        tvJtxx.setTextColor(0Xffc58d2b);
        tvJtxx.setTextSize(14);
        tvJtxx.setPadding(AndroidUtilities.dp(28), AndroidUtilities.dp(5), AndroidUtilities.dp(28), AndroidUtilities.dp(5));
        AndroidUtilities.setStrokeBackground(tvJtxx, 1, 0xffbe8131, new float[]{30, 30, 30, 30, 30, 30, 30, 30}, 0xffffffff);
        rightActionLay.addView(tvJtxx, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Clicks are dropped while no listener is registered; otherwise the "自用" button calls
        // onOwnUse.
        tvJtxx.setOnClickListener(v -> {
            if (mAttentionClickListener != null) {
                mAttentionClickListener.onOwnUse();
            }
        });
        tvZr = new TextView(context);
        tvZr.setText("转售");
        tvZr.setGravity(Gravity.CENTER);
        tvZr.setTextColor(0Xffc58d2b);
        tvZr.setTextSize(14);
        tvZr.setPadding(AndroidUtilities.dp(28), AndroidUtilities.dp(5), AndroidUtilities.dp(28), AndroidUtilities.dp(5));
        AndroidUtilities.setStrokeBackground(tvZr, 1, 0xffbe8131, new float[]{30, 30, 30, 30, 30, 30, 30, 30}, 0xffffffff);
        rightActionLay.addView(tvZr, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 10, 0, 0, 0));
        // The "转售" button calls onTransfer under the same null check.
        tvZr.setOnClickListener(v -> {
            if (mAttentionClickListener != null) {
                mAttentionClickListener.onTransfer();
            }
        });

    }

    public void setData(WelfareLeftListBean.WelfareListBean welfareListBean) {

    }

    /**
     * Callback contract for the two action buttons. Neither method takes arguments, so a receiver
     * that needs to know which coupon was tapped has to keep that itself, for example by
     * registering a separate listener per item.
     */
    public interface AttentionClickListener {
        /**
         * 自用
         */
        void onOwnUse();

        /**
         * 转让
         */
        void onTransfer();
    }

}
