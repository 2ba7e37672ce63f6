/*
 * Builds, in code, a guide page that introduces a first plan. Below a blank block as tall as the
 * status bar plus 40dp, a column holds a grey subtitle, a header row with a rocket icon beside a
 * title and description, a red-dot label line, and a card listing three plan items. init builds
 * all of it once from the constructor, then calls addPlanItem per item. Each call appends a row
 * with a number badge on the left, two lines of text beside it and an icon pinned right. Most
 * sizes come from ScreenUtils2.dp2px; the badge padding comes from TrackingCodes.dpInPixels.
 */
package com.pridavan.dyzx.view.guide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 新手引导页面
 */
public class GuidePageTwoView extends RelativeLayout {

    /**
     * Stored in init so addPlanItem can create views and convert dp values after construction.
     */
    private Context mContext;

    /**
     * 20dp in pixels, shared by the subtitle, header row, indicator line and card so their left
     * edges line up.
     */
    private int marginH;

    /**
     * Only a context constructor is declared, so the view is built in code rather than inflated
     * from XML; all children exist once it returns.
     */
    public GuidePageTwoView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        marginH = ScreenUtils2.dp2px(mContext, 20);
        // Asks to fill the parent both ways; a parent that later calls addView with its own params
        // replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        //顶部安全区
        View headerView = new View(mContext);
        // The height adds 40dp to the device's status bar height, so the blank block grows with
        // the status bar.
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext) + ScreenUtils2.dp2px(mContext, 40));
        headerView.setLayoutParams(headerParams);
        this.addView(headerView);
        //内容区域
        LinearLayout contentContainer = new LinearLayout(mContext);
        // Vertical, so each part stacks top to bottom in the order added below.
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.BELOW, headerView.getId());
        contentContainer.setId(R.id.guide_page_two_content);
        this.addView(contentContainer, contentParams);

        //副标题
        TextView subtitleText = new TextView(mContext);
        subtitleText.setText("首个计划的学习内容介绍");
        // A bare number is in scaled pixels, so this 13 follows the user's font scale.
        subtitleText.setTextSize(13);
        subtitleText.setTextColor(Color.parseColor("#FF999999"));
        subtitleText.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subtitleParams.leftMargin = marginH;
        // 30dp separates the subtitle from the top of the column.
        subtitleParams.topMargin = ScreenUtils2.dp2px(mContext, 30);
        contentContainer.addView(subtitleText, subtitleParams);

        //火箭图标
        LinearLayout headerRow = new LinearLayout(mContext);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        // CENTER_VERTICAL lines up the 48dp icon and the two-line text block on their vertical
        // centres.
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        // wrap_content width, so the row is only as wide as the icon, the 12dp gap and the wider
        // of the two text lines, starting at marginH.
        LinearLayout.LayoutParams headerRowParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headerRowParams.leftMargin = marginH;
        headerRowParams.topMargin = ScreenUtils2.dp2px(mContext, 12);
        contentContainer.addView(headerRow, headerRowParams);

        ImageView rocketIcon = new ImageView(mContext);
        rocketIcon.setImageResource(R.mipmap.guide_icon_rocket);
        // A fixed 48dp square, whatever the drawable's size.
        int iconSize = ScreenUtils2.dp2px(mContext, 48);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        headerRow.addView(rocketIcon, iconParams);

        //文字区域
        LinearLayout textLayout = new LinearLayout(mContext);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        // Sits 12dp to the right of the rocket; it has no weight, so it takes only the width its
        // text needs.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = ScreenUtils2.dp2px(mContext, 12);
        headerRow.addView(textLayout, textParams);
        //标题
        TextView titleText = new TextView(mContext);
        titleText.setText("你的第一个计划");
        titleText.setTextSize(20);
        titleText.setTextColor(Color.parseColor("#FF333333"));
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        textLayout.addView(titleText, titleParams);

        //描述
        TextView descText = new TextView(mContext);
        descText.setText("理解青春期的孩子的内心世界");
        descText.setTextSize(13);
        descText.setTextColor(Color.parseColor("#FF999999"));
        descText.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 4dp separates the description from the title.
        descParams.topMargin = ScreenUtils2.dp2px(mContext, 4);
        textLayout.addView(descText, descParams);

        // 包含内容指示器
        LinearLayout indicatorContainer = new LinearLayout(mContext);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.leftMargin = marginH;
        // 24dp above the label line separates it from the header row.
        indicatorParams.topMargin = ScreenUtils2.dp2px(mContext, 24);
        // 8dp below is the gap between the label line and the card.
        indicatorParams.bottomMargin = ScreenUtils2.dp2px(mContext, 8);
        contentContainer.addView(indicatorContainer, indicatorParams);

        //红点
        View redDot = new View(mContext);
        // The dot is a plain View drawn only by its background drawable, in a fixed 6dp square.
        redDot.setBackgroundResource(R.drawable.guide_red_dot);
        int dotSize = ScreenUtils2.dp2px(mContext, 6);
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        // 6dp gap between the dot and the label text.
        dotParams.rightMargin = ScreenUtils2.dp2px(mContext, 6);
        indicatorContainer.addView(redDot, dotParams);

        // 包含内容文字
        TextView containText = new TextView(mContext);
        containText.setText("包含内容：");
        containText.setTextSize(14);
        containText.setTextColor(Color.parseColor("#FF666666"));

        containText.setGravity(Gravity.LEFT);
        indicatorContainer.addView(containText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        //卡片容器
        RelativeLayout cardContainer = new RelativeLayout(mContext);
        // The card has no padding; cardList's padding sets the inset of the rows.
        cardContainer.setBackgroundResource(R.drawable.guide_card_bg);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cardParams.rightMargin = cardParams.leftMargin = marginH;
        // The 80dp bottom margin leaves empty space under the card, so the wrap_content column is
        // that much taller than its visible content.
        cardParams.bottomMargin = ScreenUtils2.dp2px(mContext, 80);
        contentContainer.addView(cardContainer, cardParams);

        //卡片内容列表
        LinearLayout cardList = new LinearLayout(mContext);
        cardList.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams cardListParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int padding = ScreenUtils2.dp2px(mContext, 20);
        // 20dp on every side keeps the rows inside the card background's edges.
        cardList.setPadding(padding, padding, padding, padding);
        cardContainer.addView(cardList, cardListParams);

        //添加内容项
        addPlanItem(cardList, "01", "视频课程", "2节精讲内容", R.mipmap.guide_icon_home);
        addPlanItem(cardList, "02", "测评+报告", "1份测评+1份报告", R.mipmap.guide_icon_document);
        addPlanItem(cardList, "03", "打卡任务", "每日小练习养成好习惯", R.mipmap.guide_icon_check_green);
    }

    /**
     * Appends one plan row to container: a RelativeLayout with a number badge pinned left, a text
     * column right of the badge and an icon pinned right, all vertically centred. The row wraps
     * its content, so its height is its tallest child's. The 16dp top gap depends on the
     * container's current child count, so rows must be added in display order.
     */
    private void addPlanItem(LinearLayout container, String index, String title, String desc, int iconId){
        // Item容器
        RelativeLayout itemLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (container.getChildCount() > 0) {
            // Only rows after the first get 16dp, so three rows give two gaps, 32dp in all.
            itemParams.topMargin = ScreenUtils2.dp2px(mContext, 16);
        }
        container.addView(itemLayout, itemParams);

        //序号
        TextView indexText = new TextView(mContext);
        indexText.setText(index);
        // Every row reuses this id; RIGHT_OF is resolved only among this row's own children, so
        // rows do not mix.
        indexText.setId(R.id.guide_plan_item_number);
        indexText.setTextSize(16);
        indexText.setTextColor(Color.parseColor("#FFF92C1B"));
        indexText.setTypeface(Typeface.DEFAULT_BOLD);
        // CENTER keeps the number in the middle of the badge background, inside the padding set
        // below.
        indexText.setGravity(Gravity.CENTER);
        indexText.setBackgroundResource(R.drawable.guide_number_bg);
        // Padding is read from TrackingCodes.dpInPixels each time a row is built. Entry
        // 10 goes on both sides and entry 3 on top and bottom, so the badge stays symmetric around
        // its number.
        indexText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3));
        RelativeLayout.LayoutParams indexParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indexParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Pinned to the row's left edge and centred vertically, so the badge lines up with the
        // middle of the text column and icon.
        indexParams.addRule(RelativeLayout.CENTER_VERTICAL);
        itemLayout.addView(indexText, indexParams);

        //文本区域
        LinearLayout textLayout = new LinearLayout(mContext);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setId(R.id.guide_plan_item_text_container);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = ScreenUtils2.dp2px(mContext, 12);
        // Uses the resource id constant directly rather than getId(), so it works whatever the
        // statement order, as long as the badge has that id when the row is laid out.
        textParams.addRule(RelativeLayout.RIGHT_OF, R.id.guide_plan_item_number);
        // Vertically centres the two-line text block against the badge and icon.
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        itemLayout.addView(textLayout, textParams);

        // 标题
        TextView titleText = new TextView(mContext);
        titleText.setText(title);
        titleText.setTextSize(15);
        titleText.setTextColor(Color.parseColor("#FF333333"));
        titleText.setGravity(Gravity.LEFT);
        textLayout.addView(titleText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        //描述
        TextView descText = new TextView(mContext);
        descText.setText(desc);
        descText.setTextSize(12);
        descText.setTextColor(Color.parseColor("#FF999999"));
        descText.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 4dp separates the description from the title.
        descParams.topMargin = ScreenUtils2.dp2px(mContext, 4);
        textLayout.addView(descText, descParams);

        // 图标
        ImageView icon = new ImageView(mContext);
        icon.setImageResource(iconId);
        // A fixed 40dp square; it, the text column or the badge sets the row's height, whichever
        // is tallest.
        int iconSize = ScreenUtils2.dp2px(mContext, 40);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        // Pinned to the row's right edge, which is the card's width minus cardList's 20dp padding.
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        itemLayout.addView(icon, iconParams);
    }
}
