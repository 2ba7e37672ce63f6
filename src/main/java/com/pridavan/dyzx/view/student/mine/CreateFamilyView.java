/*
 * Builds a family-creation screen entirely in code: a full-width background image lies behind a
 * pull-to-refresh container, whose content holds a title bar and a vertical scrolling list of four
 * member cards. Every constructor runs createView once through init, so titleText, backImage,
 * refreshLayout and the four card fields are set before construction returns. The first two cards
 * come from itemViewFixed and keep members in a one-row horizontal scroller. The last two come
 * from itemViewChange and wrap members with a FlowTagView. addFmItem builds one member avatar,
 * which can be placed in a card's container found by the id mine_family_create_item_fm_tv.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

/**
 * Children are made in code, so ids such as mine_family_create_item_title_tv and
 * mine_family_create_item_fm_tv repeat in every card. Lookups should start from a card field or
 * from an item returned by addFmItem, because an id search from this view returns only the first
 * match in tree order, which would be a view in the grandparent card.
 */
public class CreateFamilyView extends RelativeLayout {
    /**
     * Set by init before createView runs, and read by every builder method below, so init must
     * keep that order.
     */
    private Context mContext;

    //标题
    public TextView titleText;
    //返回
    public ImageView backImage;

    /**
     * Grandparent card from itemViewFixed; its member container is a horizontal LinearLayout
     * inside a HorizontalScrollView.
     */
    public RelativeLayout firstGenerationLay;
    /**
     * Parent-generation card, built the same way as firstGenerationLay.
     */
    public RelativeLayout twoGenerationLay;
    /**
     * Child-generation card from itemViewChange; here the container under
     * mine_family_create_item_fm_tv is a FlowTagView rather than a LinearLayout, so a cast must
     * match the card kind.
     */
    public RelativeLayout threeGenerationLay;
    /**
     * Grandchild card, built the same way as threeGenerationLay.
     */
    public RelativeLayout fourGenerationLay;
    /**
     * Exposed so outside code can reach the refresh layout, which already has the header and
     * footer set in createView.
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * Each of the three constructors passes through to the matching RelativeLayout constructor and
     * then builds the whole tree, so the attribute set is never read for layout.
     */
    public CreateFamilyView(Context context) {
        super(context);
        init(context);
    }

    public CreateFamilyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CreateFamilyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Stores the context first because createView and the item builders create every view with
     * mContext.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        // The background colour shows below the top image, whose height is limited by the ratio
        // computed next.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        ImageView topBgView = new ImageView(mContext);
        // Height keeps a 375:500 aspect ratio; the multiply comes before the integer divide, so a
        // 1080-pixel-wide screen gives 1080*500/375 = 1440 pixels, and 720 gives 960.
        LayoutParams topBgViewLp = new LayoutParams(screenWidth, screenWidth * 500 / 375);
        topBgView.setLayoutParams(topBgViewLp);
        topBgView.setScaleType(ImageView.ScaleType.FIT_XY);
        topBgView.setBackgroundResource(R.mipmap.family_member_top_bg2);
        // Added before refreshLayout, so it is drawn beneath the refresh container and shows
        // through wherever that content has no background.
        addView(topBgView);


        refreshLayout = new SmartRefreshLayout(mContext);
        LayoutParams smartRefreshLayoutLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(smartRefreshLayoutLp);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);


        RelativeLayout layout = new RelativeLayout(mContext);
        // This RelativeLayout is the refresh content; it holds the title bar and the scroll view
        // as siblings, so the BELOW rule below can resolve the title bar's id.
        refreshLayout.addView(layout, new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tietalLay(layout);


        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        LayoutParams nestedScrollViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Places the scrolling cards under the title bar built by tietalLay, so the list never
        // scrolls beneath the back button and title.
        nestedScrollViewLp.addRule(RelativeLayout.BELOW, R.id.mine_family_create_title_lay);
        nestedScrollView.setLayoutParams(nestedScrollViewLp);
        // Turns off the overscroll glow and stretch when the list hits either end.
        nestedScrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        layout.addView(nestedScrollView);

        LinearLayout nestedLayout = new LinearLayout(mContext);
        nestedLayout.setOrientation(LinearLayout.VERTICAL);
        // NestedScrollView is a FrameLayout subclass, so its single child takes FrameLayout
        // params.
        nestedLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        nestedScrollView.addView(nestedLayout);


        // The two fixed generations use itemViewFixed; the two changing generations below use
        // itemViewChange. They are added in display order, top to bottom.
        firstGenerationLay = itemViewFixed("祖辈（限4人）", "每个角色可添加1人，注册过大于众学APP。", R.mipmap.create_family_tpg_img);
        nestedLayout.addView(firstGenerationLay);

        twoGenerationLay = itemViewFixed("父母辈（限2人）", "每个角色可添加1人，注册过大于众学APP。", R.mipmap.create_family_oneself_img);
        nestedLayout.addView(twoGenerationLay);

        threeGenerationLay = itemViewChange("子辈", "若孩子有手机号码，须注册过大于众学APP，若无手机号码，添加时可选择“无手机号”添加。", R.mipmap.create_family_child_img);
        nestedLayout.addView(threeGenerationLay);

        fourGenerationLay = itemViewChange("孙辈", "若有手机号码，须注册过大于众学APP，若无手机号码，添加时可选择“无手机号”添加。", R.mipmap.create_family_son_img);
        nestedLayout.addView(fourGenerationLay);


    }

    /*
    向家庭流添加头像
     */
    public LinearLayout addFmItem() {
        // Each call builds new views, so every returned item is independent and can be added to
        // only one parent.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setId(R.id.mine_family_create_add_fm_lay);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Values from dpInPixels are used directly as pixel sizes in this class.
        linearLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(14);
        linearLayout.setLayoutParams(linearLayoutParams);

        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        // Wrapper around headLay inside the vertical item, so the name text stacks under the whole
        // head area.
        RelativeLayout layout1 = new RelativeLayout(mContext);
        layout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(layout1);

        RelativeLayout headLay = new RelativeLayout(mContext);
        headLay.setId(R.id.mine_family_head_lay);
        headLay.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layout1.addView(headLay);

        // The add icon, ring and photo are all centred in headLay in that order; later children
        // draw on top, so the add icon is only visible where the ring and photo above it are
        // hidden or transparent.
        ImageView addImage = new ImageView(mContext);
        addImage.setId(R.id.mine_family_add);
        addImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams relativeLayoutParams = new LayoutParams(ScreenUtils2.dp2px(mContext, 52), ScreenUtils2.dp2px(mContext, 52));
        relativeLayoutParams.addRule(CENTER_IN_PARENT);
        addImage.setLayoutParams(relativeLayoutParams);
        addImage.setBackgroundResource(R.mipmap.create_add_icon);
        headLay.addView(addImage);

        ImageView headBgImage = new ImageView(mContext);
        headBgImage.setId(R.id.mine_family_head_bg);
        // The 52 dp ring behind the 48 dp photo leaves a (52 - 48) / 2 = 2 dp band showing on each
        // side.
        LayoutParams bgParams = new LayoutParams(ScreenUtils2.dp2px(mContext, 52), ScreenUtils2.dp2px(mContext, 52));
        bgParams.addRule(CENTER_IN_PARENT);
        headBgImage.setLayoutParams(bgParams);
        headBgImage.setBackgroundResource(R.drawable.shape_circle_box_eb4035);
        headLay.addView(headBgImage);

        CircleImageView headImage = new CircleImageView(mContext);
        headImage.setId(R.id.mine_family_head);
        headImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams headParams = new LayoutParams(ScreenUtils2.dp2px(mContext, 48), ScreenUtils2.dp2px(mContext, 48));
        headParams.addRule(CENTER_IN_PARENT);
        headImage.setLayoutParams(headParams);
        headLay.addView(headImage);

        TextView familyIdentityTv = new TextView(mContext);
        familyIdentityTv.setId(R.id.tv_mine_family_identity);
        LayoutParams familyIdentityTvLp = new LayoutParams(ScreenUtils2.dp2px(mContext, 45), ScreenUtils2.dp2px(mContext, 15));
        // With only CENTER_HORIZONTAL and no vertical rule, the label sits at this fixed top
        // offset inside headLay, overlapping the lower part of the head images.
        familyIdentityTvLp.topMargin = TrackingCodes.dpInPixels.get(35);
        familyIdentityTvLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        familyIdentityTv.setLayoutParams(familyIdentityTvLp);
        familyIdentityTv.setBackgroundResource(R.mipmap.ic_family_identity_bg);
        // The layout width is already fixed at 45 dp, so this minimum does not widen the label.
        familyIdentityTv.setMinWidth(ScreenUtils2.dp2px(mContext, 45));
        familyIdentityTv.setGravity(Gravity.CENTER);
        familyIdentityTv.setTextSize(10);
        familyIdentityTv.setTextColor(getResources().getColor(R.color.white));
        headLay.addView(familyIdentityTv);

        TextView name = new TextView(mContext);
        name.setId(R.id.mine_family_name);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = TrackingCodes.dpInPixels.get(3);
        name.setLayoutParams(nameParams);
        name.setTextSize(13);
        name.setTextColor(mContext.getResources().getColor(R.color.black_text));
        // Keeps long names to one line so every item in a row keeps the same height.
        name.setMaxLines(1);
        linearLayout.addView(name);

        return linearLayout;
    }

    /*
    动态需要增加的一辈 如：子孙辈
     */
    private RelativeLayout itemViewChange(String title, String explainStr, int resId) {
        RelativeLayout centLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Cards get 16 dp margins on the left, right and bottom but none on top, so stacked cards
        // are separated by exactly 16 dp.
        layoutParams.setMargins(ScreenUtils2.dp2px(mContext, 16), 0, ScreenUtils2.dp2px(mContext, 16), ScreenUtils2.dp2px(mContext, 16));
        centLayout.setLayoutParams(layoutParams);
        centLayout.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);

        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.mine_family_create_item_title_tv);
        LayoutParams titleTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTvLp.topMargin = TrackingCodes.dpInPixels.get(12);
        titleTvLp.leftMargin = TrackingCodes.dpInPixels.get(12);
        titleTvLp.rightMargin = TrackingCodes.dpInPixels.get(12);
        titleTv.setLayoutParams(titleTvLp);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.red_vertical_bar, 0, 0, 0);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleTv.setText(title);
        centLayout.addView(titleTv);

        TextView explainTv = new TextView(mContext);
        explainTv.setId(R.id.mine_family_create_item_explain_tv);
        LayoutParams explainTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        explainTvLp.topMargin = TrackingCodes.dpInPixels.get(6);
        explainTvLp.leftMargin = TrackingCodes.dpInPixels.get(12);
        explainTvLp.rightMargin = TrackingCodes.dpInPixels.get(12);
        explainTvLp.addRule(RelativeLayout.BELOW, titleTv.getId());
        explainTv.setLayoutParams(explainTvLp);
        explainTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        explainTv.setTextSize(13);
        explainTv.setText(explainStr);
        centLayout.addView(explainTv);

        // Holds the side image and the member flow below the description; it has no id, since
        // nothing is positioned relative to it.
        RelativeLayout headLay = new RelativeLayout(mContext);
        LayoutParams headLayLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headLayLp.addRule(RelativeLayout.BELOW, explainTv.getId());
        headLay.setLayoutParams(headLayLp);
        centLayout.addView(headLay);

        RoundedImagView showImage = new RoundedImagView(mContext);
        showImage.setId(R.id.mine_family_create_item_img);
        LayoutParams showImageLp = new LayoutParams(TrackingCodes.dpInPixels.get(55), TrackingCodes.dpInPixels.get(92));
        // This pins the image to the right and bottom edges of
        // headLay.
        showImageLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        showImageLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        showImage.setLayoutParams(showImageLp);
        showImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        showImage.setCornerRadius(8);
        showImage.setImageResource(resId);

        headLay.addView(showImage);

        // Unlike the fixed cards, members wrap onto new rows here, with 14 pixels of spacing from
        // setmTagSpacing.
        FlowTagView fmFlow = new FlowTagView(mContext);
        fmFlow.setId(R.id.mine_family_create_item_fm_tv);
        // The flow has no placement rule, so it starts at headLay's top-left corner while the
        // image is pinned bottom-right.
        LayoutParams fmFlowLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        fmFlowLp.topMargin = TrackingCodes.dpInPixels.get(9);
        fmFlowLp.leftMargin = TrackingCodes.dpInPixels.get(12);
        fmFlowLp.rightMargin = TrackingCodes.dpInPixels.get(12);

        fmFlow.setLayoutParams(fmFlowLp);
        fmFlow.setmTagSpacing(TrackingCodes.dpInPixels.get(14));
        headLay.addView(fmFlow);

        return centLayout;
    }


    /*
       固定的一辈 如父母辈、祖辈
       */
    private RelativeLayout itemViewFixed(String title, String explainStr, int resId) {
        RelativeLayout centLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ScreenUtils2.dp2px(mContext, 16), 0, ScreenUtils2.dp2px(mContext, 16), ScreenUtils2.dp2px(mContext, 16));
        centLayout.setLayoutParams(layoutParams);
        centLayout.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);

        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.mine_family_create_item_title_tv);
        LayoutParams titleTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTvLp.topMargin = TrackingCodes.dpInPixels.get(12);
        titleTvLp.leftMargin = TrackingCodes.dpInPixels.get(12);
        titleTvLp.rightMargin = TrackingCodes.dpInPixels.get(12);
        titleTv.setLayoutParams(titleTvLp);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.red_vertical_bar, 0, 0, 0);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleTv.setText(title);
        centLayout.addView(titleTv);

        TextView explainTv = new TextView(mContext);
        explainTv.setId(R.id.mine_family_create_item_explain_tv);
        LayoutParams explainTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        explainTvLp.topMargin = TrackingCodes.dpInPixels.get(6);
        explainTvLp.leftMargin = TrackingCodes.dpInPixels.get(12);
        explainTvLp.rightMargin = TrackingCodes.dpInPixels.get(12);
        explainTvLp.addRule(RelativeLayout.BELOW, titleTv.getId());
        explainTv.setLayoutParams(explainTvLp);
        explainTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        explainTv.setTextSize(13);
        explainTv.setText(explainStr);
        centLayout.addView(explainTv);

        // In a fixed card the image is placed directly in the card, right-aligned and just below
        // the description.
        RoundedImagView showImage = new RoundedImagView(mContext);
        showImage.setId(R.id.mine_family_create_item_img);
        LayoutParams showImageLp = new LayoutParams(TrackingCodes.dpInPixels.get(55), TrackingCodes.dpInPixels.get(92));
        showImageLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        showImageLp.addRule(RelativeLayout.BELOW, explainTv.getId());
        showImage.setLayoutParams(showImageLp);
        showImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        showImage.setCornerRadius(8);
        showImage.setImageResource(resId);
        centLayout.addView(showImage);


        // Full-width scroller that also sits directly below the description, so members beyond the
        // card width are reached by scrolling sideways instead of wrapping.
        HorizontalScrollView scrollView = new HorizontalScrollView(mContext);
        LayoutParams scrollViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollViewLp.topMargin = TrackingCodes.dpInPixels.get(9);
        scrollViewLp.leftMargin = TrackingCodes.dpInPixels.get(12);
        scrollViewLp.rightMargin = TrackingCodes.dpInPixels.get(12);
        scrollViewLp.addRule(RelativeLayout.BELOW, explainTv.getId());
        scrollView.setLayoutParams(scrollViewLp);
        scrollView.setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
        centLayout.addView(scrollView);


        LinearLayout fmFlow = new LinearLayout(mContext);
        fmFlow.setId(R.id.mine_family_create_item_fm_tv);
        fmFlow.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView is a FrameLayout subclass, so its single child takes FrameLayout
        // params.
        fmFlow.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        scrollView.addView(fmFlow);

        return centLayout;
    }

    /**
     * Builds the title bar inside lay, and assigns backImage and titleText, the public fields
     * outside code uses to set the title and handle the back tap.
     */
    private void tietalLay(RelativeLayout lay) {

        LinearLayout titleLay = new LinearLayout(mContext);
        // The scroll view in createView is placed BELOW this id, so it must stay the same.
        titleLay.setId(R.id.mine_family_create_title_lay);
        titleLay.setOrientation(LinearLayout.VERTICAL);
        titleLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lay.addView(titleLay);

        View statusView = new View(mContext);
        // A spacer as tall as the status bar, so the 44-pixel bar row beneath it starts just below
        // the status bar.
        statusView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext)));
        titleLay.addView(statusView);

        RelativeLayout topLay = new RelativeLayout(mContext);
        // The bar row's height comes from dpInPixels, in pixels.
        topLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        titleLay.addView(topLay);

        backImage = new ImageView(mContext);
        LayoutParams leftBackLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(leftBackLayoutParams);
        // The 15-pixel side padding widens the tap area around the back icon without scaling the
        // image.
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        topLay.addView(backImage);


        titleText = new TextView(mContext);
        LayoutParams titleTextLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTextLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(titleTextLp);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleText.setTextSize(16);
        // TextView passes text set through setText through its filters, so a title of 12
        // characters shows only its first 10.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        topLay.addView(titleText);


    }

}
