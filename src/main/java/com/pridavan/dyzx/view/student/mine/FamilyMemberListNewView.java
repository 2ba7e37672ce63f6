/*
 * Builds a family member screen entirely in code as a RelativeLayout: a NestedScrollView holds a
 * screen-wide background image with content cards laid over its lower edge, and a title bar is
 * added after the scroll view so it stays fixed on top while the content scrolls under it. Every
 * constructor runs init, which stores the context and calls createView once, and createView calls
 * the private builders that create the child views and assign the public fields. Callers use those
 * public fields (title texts, back icon, title backdrop, the two RecyclerViews, the bank row, head
 * and footer views) to fill in data and attach listeners. The learn plan container starts
 * INVISIBLE, the bank card GONE and the right-hand title button GONE.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class FamilyMemberListNewView extends RelativeLayout {
    public ImageView callBackIv;
    public TextView titleTv;
    public TextView rightTv;
    /**
     * Saved by init before createView runs, because every builder method reads it.
     */
    private Context mContext;
    /**
     * Sits 50dp above the bottom of the background image; footerView is anchored below it through
     * its id.
     */
    public FamilyMemberHeadNewestView headView;
    public FamilyMemberFooterNewView footerView;
    /**
     * White strip behind the title bar, sized to the status bar plus 47dp and created at alpha 0,
     * so the background image shows through until its alpha is raised.
     */
    public View bgView;
    public NestedScrollView scrollView;
    /**
     * Vertical list inside the learn plan container, which starts INVISIBLE; no adapter is
     * attached in this class.
     */
    public RecyclerView learnPlanRv;
    /**
     * Horizontal row holding the four bank items and the spacers between them; each item and its
     * title text carry their own ids for lookup.
     */
    public LinearLayout famBankListLay;
    public RecyclerView famBankInfoList;

    public FamilyMemberListNewView(Context context) {
        super(context);
        init(context);
    }

    public FamilyMemberListNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyMemberListNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from each constructor after super, so the whole child tree exists as soon as the object
     * is built, whether it is inflated or created in code; beyond what super applies, the
     * attributes are not read.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8));
        int windowWidth = ScreenUtils2.getScreenWidth(mContext);
        scrollView = new NestedScrollView(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(layoutParams);
        // Turns off the over-scroll glow and stretch at both ends of the scroll.
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        // The scroll view is added before the title bar; RelativeLayout draws later children on
        // top, so the title bar overlays the scrolled content and does not move with it.
        addView(scrollView);

        RelativeLayout titleRlay = titleView();
        titleRlay.setId(R.id.mine_family_list_top_rlay);
        addView(titleRlay);
        RelativeLayout rlArray = new RelativeLayout(mContext);
        rlArray.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A NestedScrollView can host only one direct child, so rlArray holds everything that
        // scrolls.
        scrollView.addView(rlArray);
        //顶部bg
        int topBgHeight = 375 * windowWidth / 375;
        // topBgHeight = 375 * windowWidth / 375 always equals windowWidth, which makes the image
        // square: on a 1080px-wide screen it is 1080x1080, and every card margin below is measured
        // from that 1080.
        ImageView topBgIv = new ImageView(mContext);
        topBgIv.setId(R.id.mine_family_list_top_bg_iv);
        RelativeLayout.LayoutParams bgLp = new RelativeLayout.LayoutParams(windowWidth, topBgHeight);
        topBgIv.setLayoutParams(bgLp);
        topBgIv.setBackgroundResource(R.mipmap.fam_member_top_bg);
        rlArray.addView(topBgIv);

        // rlAdd fills rlArray with no placement rules, so it starts at the image's top-left corner
        // and its children overlap the image; their vertical positions come only from top margins
        // computed from topBgHeight.
        RelativeLayout rlAdd = new RelativeLayout(mContext);
        rlAdd.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rlArray.addView(rlAdd);

        //家庭成长计划
        LinearLayout learnPlanListLay = initLearnPlanListLay();
        learnPlanListLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams learnPlanListLayLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(30));
        learnPlanListLayLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        learnPlanListLayLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        // The container starts 87dp above the bottom of the image: if dpInPixels.get(87) returns
        // 261 on a 1080px screen, the top margin is 1080 - 261 = 819.
        learnPlanListLayLp.topMargin = topBgHeight - TrackingCodes.dpInPixels.get(87);
        learnPlanListLay.setLayoutParams(learnPlanListLayLp);
        // INVISIBLE keeps it measured but not drawn; no sibling in rlAdd is positioned relative to
        // it, so its space does not push anything.
        learnPlanListLay.setVisibility(INVISIBLE);
        rlAdd.addView(learnPlanListLay);

        //家庭银行
        LinearLayout famBankLay = initFamBankLay();
        famBankLay.setId(R.id.mine_family_fam_bank_lay);
        RelativeLayout.LayoutParams famBankLayLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        famBankLayLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        famBankLayLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        // The same offset headView uses below, so the two occupy the same spot; the card starts
        // GONE, leaving that spot to headView.
        famBankLayLp.topMargin = topBgHeight - TrackingCodes.dpInPixels.get(50);
        famBankLay.setLayoutParams(famBankLayLp);
        rlAdd.addView(famBankLay);
        famBankLay.setVisibility(GONE);

        headView = new FamilyMemberHeadNewestView(mContext);
        headView.setId(R.id.mine_family_add_head_lay);
        RelativeLayout.LayoutParams headLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        headLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        headLp.topMargin = TrackingCodes.dpInPixels.get(16);
        headLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        headLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        // The last assignment wins: this replaces the 16dp margin set above and puts the head
        // view's top 50dp above the bottom of the image, matching famBankLay.
        headLp.topMargin = topBgHeight - TrackingCodes.dpInPixels.get(50);
        headView.setLayoutParams(headLp);
        rlAdd.addView(headView);

        footerView = new FamilyMemberFooterNewView(mContext);
        RelativeLayout.LayoutParams footerLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Anchored below headView by id and pulled up 26dp by the negative margin, so the footer
        // overlaps the head view's lower edge; the rule only takes effect while headView keeps
        // this id inside rlAdd.
        footerLp.addRule(RelativeLayout.BELOW, R.id.mine_family_add_head_lay);
        footerLp.topMargin = -TrackingCodes.dpInPixels.get(26);
        footerView.setLayoutParams(footerLp);
        rlAdd.addView(footerView);

    }

    /**
     * Builds the fixed title bar: the transparent backdrop, a status-bar-tall spacer, and below
     * that a row with the back icon, a title and a hidden right button; it assigns bgView,
     * callBackIv, titleTv and rightTv as it goes and returns the bar without an id, which
     * createView then sets.
     */
    private RelativeLayout titleView() {
        RelativeLayout titleRlay = new RelativeLayout(mContext);
        titleRlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        bgView = new View(mContext);
        bgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Status bar height plus 47dp equals the spacer plus the 47dp back icon that sets the row
        // height, so the backdrop covers the whole bar once it becomes visible.
        bgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext) + ScreenUtils2.dp2px(mContext, 47f)));
        bgView.setAlpha(0f);
        titleRlay.addView(bgView);

        View statuView = new View(mContext);
        statuView.setId(R.id.mine_family_list_statu_view);
        // Empty spacer the height of the status bar; titleLay is placed BELOW its id, so the row
        // starts under the status bar.
        statuView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext)));
        titleRlay.addView(statuView);
        RelativeLayout titleLay = new RelativeLayout(mContext);
        titleLay.setId(R.id.mine_family_list_top_title_lay);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.BELOW, R.id.mine_family_list_statu_view);
        titleLay.setLayoutParams(titleLp);
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        titleRlay.addView(titleLay);

        callBackIv = new ImageView(mContext);
        callBackIv.setId(R.id.mine_family_list_top_callback_iv);
        // Fixed at 47dp; titleLay wraps its content, so this icon sets the height of the title
        // row.
        RelativeLayout.LayoutParams callBackLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 47f));
        callBackIv.setLayoutParams(callBackLp);
        callBackIv.setPadding(ScreenUtils2.dp2px(mContext, 15f), 0, ScreenUtils2.dp2px(mContext, 15f), 0);
        callBackIv.setImageResource(R.mipmap.base_back);
        titleLay.addView(callBackIv);

        titleTv = new TextView(mContext);
        RelativeLayout.LayoutParams titleTvLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // RIGHT_OF the back icon's id puts the title directly after the icon, left-aligned rather
        // than centred; the icon must keep that id for the rule to apply.
        titleTvLp.addRule(RelativeLayout.RIGHT_OF, R.id.mine_family_list_top_callback_iv);
        titleTv.setLayoutParams(titleTvLp);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleTv.setTextSize(17f);
        titleLay.addView(titleTv);


        //右侧按钮
        rightTv = new TextView(mContext);
        RelativeLayout.LayoutParams switchTvLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 30f));
        switchTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        switchTvLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        switchTvLp.rightMargin = ScreenUtils2.dp2px(mContext, 13f);
        rightTv.setLayoutParams(switchTvLp);
        rightTv.setBackgroundResource(R.drawable.small_family_main_btn_bg);
        rightTv.setTextColor(Color.WHITE);
        rightTv.setTextSize(12f);
        rightTv.setTypeface(rightTv.getTypeface(), Typeface.BOLD);
        rightTv.setText("我的家族");
        // In the relative variant the first argument is the start drawable and the third the end
        // drawable, so the icon leads the label and the arrow trails it, and both swap sides in
        // right-to-left layouts.
        rightTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.family_member_clan_icon, 0, R.mipmap.family_member_clan_arrow_right, 0);
        rightTv.setCompoundDrawablePadding(ScreenUtils2.dp2px(mContext, 4f));
        rightTv.setGravity(Gravity.CENTER);
        rightTv.setPadding(ScreenUtils2.dp2px(mContext, 10f), 0, ScreenUtils2.dp2px(mContext, 10f), 0);
        // Starts GONE; callers show it through the public rightTv field.
        rightTv.setVisibility(GONE);
        titleLay.addView(rightTv);


        return titleRlay;

    }

    /**
     * Wraps learnPlanRv in a vertical LinearLayout and returns it without layout params, so
     * createView must set them before adding it; the list gets a fixed 100dp height and a vertical
     * LinearLayoutManager, and no adapter here.
     */
    private LinearLayout initLearnPlanListLay() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        learnPlanRv = new RecyclerView(mContext);
        LinearLayout.LayoutParams learnPlanRvLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(100));
        learnPlanRv.setLayoutParams(learnPlanRvLp);
        learnPlanRv.setOverScrollMode(OVER_SCROLL_NEVER);
        learnPlanRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        linearLayout.addView(learnPlanRv);


        return linearLayout;

    }

    /**
     * Builds the family bank card: a rounded white panel with 10dp padding around a header row,
     * the bank item row assigned to famBankListLay, and famBankInfoList below; the panel is
     * returned without layout params, which createView sets.
     */
    private LinearLayout initFamBankLay() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.shape_round_white_12);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        LinearLayout titleLay = new LinearLayout(mContext);
        titleLay.setOrientation(LinearLayout.HORIZONTAL);
        titleLay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(titleLay);

        TextView ziYiZiMuTv = new TextView(mContext);
        ziYiZiMuTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ziYiZiMuTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        ziYiZiMuTv.setTextSize(16f);
        ziYiZiMuTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ziYiZiMuTv.setText("家庭银行");
        titleLay.addView(ziYiZiMuTv);

        TextView ziYiMingyanTv = new TextView(mContext);
        // Zero width with weight 1 gives the slogan all the width the title leaves over, and END
        // gravity pushes its text to the card's right edge.
        LinearLayout.LayoutParams ziYiMingyanTvLp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        ziYiMingyanTvLp.weight = 1f;
        ziYiMingyanTv.setLayoutParams(ziYiMingyanTvLp);
        ziYiMingyanTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_5c5d62));
        ziYiMingyanTv.setGravity(Gravity.END);
        ziYiMingyanTv.setTextSize(12f);
        ziYiMingyanTv.setText("让我们一起努力改变");
        titleLay.addView(ziYiMingyanTv);

        famBankListLay = new LinearLayout(mContext);
        famBankListLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams famBankListLayLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        famBankListLayLp.topMargin = TrackingCodes.dpInPixels.get(8);
        famBankListLay.setLayoutParams(famBankListLayLp);
        linearLayout.addView(famBankListLay);

        // Shared spacer params between the bank items
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(50));


        // Items and 5dp spacers alternate, giving four weighted items and three spacers; the
        // single lineLayoutParams object is set on all three spacers, so changing it would resize
        // every one. The zero-width items split the remaining width equally: in a 315dp row each
        // gets (315 - 15) / 4 = 75dp.
        famBankListItemLay(famBankListLay, "--情感值", "情感银行", R.id.fam_bank_emot_bank_lay, R.id.fam_bank_emot_bank_title_tv, R.mipmap.fam_bank_emot_bank_icon);
        View emotLine = new View(mContext);
        emotLine.setLayoutParams(lineLayoutParams);
        famBankListLay.addView(emotLine);

        famBankListItemLay(famBankListLay, "--学点", "成长银行", R.id.fam_bank_growup_bank_lay, R.id.fam_bank_growup_bank_title_tv, R.mipmap.fam_bank_growup_bank_icon);

        View growUpLine = new View(mContext);
        growUpLine.setLayoutParams(lineLayoutParams);
        famBankListLay.addView(growUpLine);
        famBankListItemLay(famBankListLay, "--健康值", "健康银行", R.id.fam_bank_health_bank_lay, R.id.fam_bank_health_bank_title_tv, R.mipmap.fam_bank_health_bank_icon);

        View healthLine = new View(mContext);
        healthLine.setLayoutParams(lineLayoutParams);
        famBankListLay.addView(healthLine);

        famBankListItemLay(famBankListLay, "--福点", "福慧银行", R.id.fam_bank_blesnes_bank_lay, R.id.fam_bank_blesnes_bank_title_tv, R.mipmap.fam_bank_blesnes_bank_icon);

        // Fixed 40dp tall vertical list placed 12dp under the bank row; no adapter is attached
        // here.
        famBankInfoList = new RecyclerView(mContext);
        LinearLayout.LayoutParams applicationFragListLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        applicationFragListLp.topMargin = TrackingCodes.dpInPixels.get(12);
        famBankInfoList.setLayoutParams(applicationFragListLp);
        famBankInfoList.setOverScrollMode(OVER_SCROLL_NEVER);
        famBankInfoList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));


        linearLayout.addView(famBankInfoList);
        return linearLayout;

    }

    /**
     * Appends one bank column to linearLayout: a 32dp icon, a bold title of up to two lines and a
     * grey subtitle, stacked and centred on a rounded tinted background. The column gets id and
     * the title TextView gets titleTvId, so a caller can find either by id and replace the title's
     * starting text, such as "--学点".
     */
    private void famBankListItemLay(LinearLayout linearLayout, String title, String subTitle, int id, int titleTvId, int imgResId) {
        LinearLayout appBankLay = new LinearLayout(mContext);
        appBankLay.setId(id);
        appBankLay.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 shares the row width equally with the other items; the height
        // is fixed at 87dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(87));
        layoutParams.weight = 1;
        appBankLay.setLayoutParams(layoutParams);
        appBankLay.setGravity(Gravity.CENTER);
        appBankLay.setBackgroundResource(R.drawable.shape_round_fdf4e4_8);
        appBankLay.setPadding(TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(1));
        linearLayout.addView(appBankLay);


        ImageView appBankIv = new ImageView(mContext);
        appBankIv.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32)));
        appBankIv.setImageResource(imgResId);
        appBankLay.addView(appBankIv);

        TextView appBankTitle = new TextView(mContext);
        appBankTitle.setId(titleTvId);
        LinearLayout.LayoutParams appBankTitleLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        appBankTitleLp.topMargin = TrackingCodes.dpInPixels.get(4);
        appBankTitle.setLayoutParams(appBankTitleLp);
        appBankTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        appBankTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        appBankTitle.setTextSize(11f);
        appBankTitle.setMaxLines(2);
        appBankTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        appBankTitle.setText(title);
        appBankLay.addView(appBankTitle);


        TextView appBankSubTitle = new TextView(mContext);
        appBankSubTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        appBankSubTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_8e939e));
        appBankSubTitle.setTextSize(10f);
        appBankSubTitle.setText(subTitle);
        appBankLay.addView(appBankSubTitle);
    }
}
