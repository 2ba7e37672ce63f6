/*
 * Builds a full-screen guide page entirely in code. It stacks a blank block, as tall as the status
 * bar plus 40dp, then a vertical column holding a bold title, a grey subtitle, a card with five
 * feature rows and a closing line of text. init runs once from the constructor, creates the column
 * and card, then calls addItem once per row. addItem appends each row to the list container it is
 * given and uses the stored context. The 20dp horizontal margin is computed first and shared by
 * the title, subtitle, card and bottom text, so their left edges line up.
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

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 新手引导页面
 */
public class GuidePageOneView extends RelativeLayout {

    /**
     * Stored in init before any child is built, so addItem can create views and convert dp values
     * without taking a context parameter.
     */
    private Context mContext;

    /**
     * Converted once in init before any view reads it, so every left or right margin built
     * afterwards sees the pixel value rather than the default zero.
     */
    private int marginH;

    /**
     * Only a context constructor is declared, so the view can be created in code but not inflated
     * from XML, which needs an AttributeSet constructor; all children exist once this returns.
     */
    public GuidePageOneView(Context context) {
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
        // the status bar instead of being a fixed size.
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext) + ScreenUtils2.dp2px(mContext, 40));
        headerView.setLayoutParams(headerParams);
        this.addView(headerView);

        //内容区域容器
        LinearLayout contentContainer = new LinearLayout(mContext);
        // Vertical, so the title, subtitle, card and bottom text appear top to bottom in the order
        // they are added below.
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.BELOW, headerView.getId());
        contentContainer.setId(R.id.guide_page_one_content);
        addView(contentContainer, contentParams);

        //标题
        TextView titleText = new TextView(mContext);
        titleText.setText("你的学习计划包含：");
        // setTextSize with a bare number is in scaled pixels, so text follows the user's font
        // scale, while margins go through dp2px.
        titleText.setTextSize(20);
        // Eight hex digits are read as ARGB, so the leading FF makes this grey fully opaque.
        titleText.setTextColor(Color.parseColor("#FF333333"));
        titleText.setGravity(Gravity.LEFT);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = marginH;
        // 30dp above the title separates it from the top of the column.
        titleParams.topMargin = ScreenUtils2.dp2px(mContext, 30);
        contentContainer.addView(titleText, titleParams);

        //副标题
        TextView subtitleText = new TextView(mContext);
        subtitleText.setText("5中不同类型，帮助你系统提升");
        subtitleText.setTextSize(14);
        subtitleText.setTextColor(Color.parseColor("#FF999999"));
        subtitleText.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subtitleParams.leftMargin = marginH;
        subtitleParams.topMargin = ScreenUtils2.dp2px(mContext, 6);
        // The 16dp bottom margin is the gap between the subtitle and the card beneath it.
        subtitleParams.bottomMargin = ScreenUtils2.dp2px(mContext, 16);
        contentContainer.addView(subtitleText, subtitleParams);

        //功能列表卡片
        RelativeLayout cardContainer = new RelativeLayout(mContext);
        // The card has no padding of its own; the inset of the rows from the background's edge
        // comes from listContainer's padding.
        cardContainer.setBackgroundResource(R.drawable.guide_card_bg);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The same marginH on both sides puts the card's left edge under the title's text and
        // mirrors it on the right.
        cardParams.leftMargin = cardParams.rightMargin = marginH;
        contentContainer.addView(cardContainer, cardParams);

        //列表项容器
        LinearLayout listContainer = new LinearLayout(mContext);
        listContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int padding = ScreenUtils2.dp2px(mContext, 20);
        // 20dp padding on all four sides keeps every row inside the card background's edges.
        listContainer.setPadding(padding, padding, padding, padding);
        cardContainer.addView(listContainer, listParams);

        //添加列表项
        addItem(listContainer, R.mipmap.guide_icon_home, "研修课学习", "系统化掌握育儿知识", R.mipmap.guide_check_orange);
        addItem(listContainer, R.mipmap.guide_icon_document, "测评+报告", "精准测评，定位问题", R.mipmap.guide_check_orange);
        addItem(listContainer, R.mipmap.guide_icon_robot, "智能体", "实战练习，随时陪伴", R.mipmap.guide_check_orange);
        addItem(listContainer, R.mipmap.guide_icon_check_green, "打卡任务", "每日小练习养成好习惯", R.mipmap.guide_check_orange);
        addItem(listContainer, R.mipmap.guide_icon_circle, "互动练习", "实践应用所学知识", R.mipmap.guide_check_orange);

        //底部文字
        TextView bottomText = new TextView(mContext);
        bottomText.setText("循序渐进，帮你系统性改善家庭关系");
        bottomText.setTextSize(14);
        // Six hex digits are read as RGB with full opacity, so this is the same as #FF878B94.
        bottomText.setTextColor(Color.parseColor("#878B94"));
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The chained assignment gives 20dp both to the left and above, separating this line from
        // the card.
        bottomParams.leftMargin = bottomParams.topMargin = marginH;
        contentContainer.addView(bottomText, bottomParams);
    }

    /**
     * Appends one row to container: a 44dp icon, a stretching two-line text column and a 24dp
     * right slot, all vertically centred. The top gap depends on how many children container
     * already has, so rows must be added in display order to a container holding only rows.
     */
    private void addItem(LinearLayout container, int iconId, String title, String desc, int rightIconId){
        //创建item容器
        LinearLayout itemLayout = new LinearLayout(mContext);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        itemLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int itemSpacing = ScreenUtils2.dp2px(mContext, 12);
        // Only rows after the first get the 12dp gap, so the list padding alone sets the space
        // above row one; five rows give four gaps, 48dp in all.
        if (container.getChildCount() > 0){
            itemParams.topMargin = itemSpacing;
        }
        container.addView(itemLayout, itemParams);
        //图片
        ImageView icon = new ImageView(mContext);
        icon.setImageResource(iconId);
        int iconSize = ScreenUtils2.dp2px(mContext, 44);
        // A fixed 44dp square, whatever the drawable's own size.
        android.widget.LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        itemLayout.addView(icon, iconParams);
        //添加文字区域
        LinearLayout textLayout = new LinearLayout(mContext);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 makes the text column take the width left after the 44dp icon,
        // its 12dp margin and the 24dp right slot, so long text wraps instead of pushing the slot
        // off the row.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        textParams.leftMargin = ScreenUtils2.dp2px(mContext, 12);
        itemLayout.addView(textLayout, textParams);
        //标题
        TextView titleText = new TextView(mContext);
        titleText.setText(title);
        titleText.setTextSize(15);
        titleText.setTextColor(Color.parseColor("#FF333333"));
        titleText.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        textLayout.addView(titleText, titleParams);
        //描述
        TextView descText = new TextView(mContext);
        descText.setText(desc);
        descText.setTextSize(12);
        descText.setTextColor(Color.parseColor("#FF999999"));
        descText.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 4dp separates the description from the title above it.
        descParams.topMargin = ScreenUtils2.dp2px(mContext, 4);
        textLayout.addView(descText, descParams);
        // 右侧图标
        if(rightIconId != 0){
            ImageView rightIcon = new ImageView(mContext);
            // INVISIBLE, unlike GONE, keeps the icon's 24dp in the layout, so making it visible
            // later would not move the text.
            rightIcon.setVisibility(INVISIBLE);
            rightIcon.setImageResource(rightIconId);
            int rightIconSize = ScreenUtils2.dp2px(mContext, 24);
            android.widget.LinearLayout.LayoutParams rightIconParams = new LinearLayout.LayoutParams(rightIconSize, rightIconSize);
            itemLayout.addView(rightIcon, rightIconParams);
        }else{
            // A plain View draws nothing here; it only holds the 24dp of space the icon would have
            // taken.
            View spacer = new View(mContext);
            int spacerSize = ScreenUtils2.dp2px(mContext, 24);
            android.widget.LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(spacerSize, spacerSize);
            itemLayout.addView(spacer, spacerParams);
        }

    }
}
