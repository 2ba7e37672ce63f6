/*
 * Builds a centred congratulation page in code: a trophy image, a bold heading, a grey line of
 * text and a card listing three benefits. init lays all of it out once from the constructor, then
 * calls addBenefitItem per benefit. Each call appends a row with its own background, a check icon
 * and the text to the list inside the card. No spacer view is added here, so the trophy's 50dp top
 * margin is the only space above the content.
 */
package com.pridavan.dyzx.view.guide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 新手引导页面
 */
public class GuidePageThreeView extends RelativeLayout {

    /**
     * Stored in init so addBenefitItem can create views and convert dp values after construction.
     */
    private Context mContext;

    /**
     * 20dp in pixels, used here only for the card's left and right margins.
     */
    private int  marginH;

    public GuidePageThreeView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        marginH = ScreenUtils2.dp2px(mContext, 20);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        //内容区域容器
        LinearLayout contentContainer = new LinearLayout(mContext);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // CENTER_HORIZONTAL centres each wrap_content child (trophy, heading, text) across the
        // full-width column; the match_parent card is placed by its margins instead.
        contentContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentContainer.setId(R.id.guide_page_three_content);
        addView(contentContainer, contentParams);

        //奖杯图片
        ImageView trophyIcon = new ImageView(mContext);
        trophyIcon.setImageResource(R.mipmap.guide_icon_trophy);
        LinearLayout.LayoutParams trophyParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        trophyParams.topMargin = ScreenUtils2.dp2px(mContext, 50);
        // A child's own gravity overrides the container's for this view; in a vertical
        // LinearLayout only the horizontal part takes effect.
        trophyParams.gravity = Gravity.CENTER;
        // Lets the ImageView resize its bounds to keep the drawable's aspect ratio.
        trophyIcon.setAdjustViewBounds(true);
        contentContainer.addView(trophyIcon, trophyParams);

        //主标题
        TextView titleText = new TextView(mContext);
        titleText.setText("恭喜你！");
        titleText.setTextSize(24);
        titleText.setTextColor(Color.parseColor("#FF333333"));
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        // Centres lines within the text view itself; where the view sits across the column comes
        // from the container's gravity.
        titleText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentContainer.addView(titleText, titleParams);

        //副标题
        TextView descText = new TextView(mContext);
        descText.setText("你踏出了改变的第一步，继续加油！");
        descText.setTextSize(14);
        descText.setTextColor(Color.parseColor("#FF999999"));
        descText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descParams.topMargin = ScreenUtils2.dp2px(mContext, 8);
        // 28dp below the text is the gap before the card.
        descParams.bottomMargin = ScreenUtils2.dp2px(mContext, 28);
        contentContainer.addView(descText, descParams);

        //卡片容器
        RelativeLayout cardContainer = new RelativeLayout(mContext);
        cardContainer.setBackgroundResource(R.drawable.guide_card_bg);
        int padding = ScreenUtils2.dp2px(mContext, 16);
        // The bottom padding is 16dp plus 4dp, so 20dp, a little more than the 16dp on the other
        // three sides.
        cardContainer.setPadding(padding, padding, padding, padding + ScreenUtils2.dp2px(mContext, 4));
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cardParams.rightMargin = cardParams.leftMargin = marginH;
        contentContainer.addView(cardContainer, cardParams);

        // 卡片标题
        TextView cardTitle = new TextView(mContext);
        // The id is set here, before benefitsParams reads cardTitle.getId(); read earlier it would
        // be NO_ID and the BELOW rule would have nothing to anchor to.
        cardTitle.setId(R.id.guide_benefit_label);
        cardTitle.setText("坚持学习，你将获得");
        cardTitle.setTextSize(16);
        cardTitle.setTextColor(Color.parseColor("#9E230D"));
        cardTitle.setTypeface(Typeface.DEFAULT_BOLD);
        cardTitle.setGravity(Gravity.LEFT);
        // With no rules, the title sits at the card's top-left, just inside its padding.
        RelativeLayout.LayoutParams cardTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cardContainer.addView(cardTitle, cardTitleParams);

        //成果列表
        LinearLayout benefitsList = new LinearLayout(mContext);
        benefitsList.setOrientation(LinearLayout.VERTICAL);
        benefitsList.setId(R.id.guide_benefit_list);
        RelativeLayout.LayoutParams benefitsParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        benefitsParams.addRule(RelativeLayout.BELOW, cardTitle.getId());
        // 12dp between the card title and the first benefit row.
        benefitsParams.topMargin = ScreenUtils2.dp2px(mContext, 12);
        cardContainer.addView(benefitsList, benefitsParams);

        //添加列表项
        addBenefitItem(benefitsList, "更和谐的亲子关系");
        addBenefitItem(benefitsList, "更懂孩子的自己");
        addBenefitItem(benefitsList, "更幸福的家庭");
    }

    /**
     * Appends one benefit row to container: a RelativeLayout with its own background, a 20dp check
     * icon at the left and the text to its right, both vertically centred. The top gap depends on
     * the container's current child count, so rows must be added in display order to a list
     * holding only rows.
     */
    private void addBenefitItem(LinearLayout container, String text){
        RelativeLayout itemLayout = new RelativeLayout(mContext);
        itemLayout.setBackgroundResource(R.drawable.guide_item_bg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Only rows after the first get 10dp, so three rows give two gaps, 20dp in all.
        if(container.getChildCount() > 0){
            params.topMargin = ScreenUtils2.dp2px(mContext, 10);
        }
        container.addView(itemLayout, params);


        //图标
        ImageView checkIcon = new ImageView(mContext);
        checkIcon.setImageResource(R.mipmap.guide_check_orange);
        int iconSize = ScreenUtils2.dp2px(mContext, 20);
        // Every row reuses this id; RIGHT_OF is resolved among the children of one RelativeLayout
        // and each row has its own, so rows do not mix. findViewById on the page returns only the
        // first match.
        checkIcon.setId(R.id.guide_benefit_icon);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        // 16dp from the row's left edge, inside its background.
        iconParams.leftMargin = ScreenUtils2.dp2px(mContext, 16);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        itemLayout.addView(checkIcon, iconParams);

        //文字
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#9E230D"));
        textView.setGravity(Gravity.LEFT);
        // Unqualified LayoutParams resolves to RelativeLayout.LayoutParams, inherited by this
        // RelativeLayout subclass, which is why addRule is available.
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = ScreenUtils2.dp2px(mContext, 10);
        textParams.addRule(RelativeLayout.RIGHT_OF, R.id.guide_benefit_icon);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        int verticalSpacing = ScreenUtils2.dp2px(mContext, 10);
        // The row wraps its content, so its height is the text height plus these 10dp above and
        // below; the 20dp icon is centred within that.
        textParams.topMargin = verticalSpacing;
        textParams.bottomMargin = verticalSpacing;
        // 16dp on the right keeps wrapped text away from the row's right edge.
        textParams.rightMargin = ScreenUtils2.dp2px(mContext, 16);
        itemLayout.addView(textView, textParams);

    }
}
