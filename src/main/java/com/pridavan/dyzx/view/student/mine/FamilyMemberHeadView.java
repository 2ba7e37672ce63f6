/*
 * Builds, entirely in code, the header of a family-member list. It contains a top background sized
 * from the screen width, a status-bar spacer with a title bar, an add button, a growth icon with a
 * hidden badge, a FamilyMemberListItemView summary card, an emergency-contact button and a tree of
 * eighteen member icons. Every constructor calls init, which stores the context before createView
 * uses it, so the whole hierarchy exists once construction returns. Child views are exposed as
 * public fields so the owning screen can set text, images, visibility and click handlers. Most
 * positions derive from screenWidth and bgHeight, so the header scales with device width.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

/**
 * @describe 学员家属列表头部界面
 */
public class FamilyMemberHeadView extends LinearLayout {
    /**
     * Set by init before createView runs; every child view here is created with it, so init must
     * store it first.
     */
    private Context mContext;

    /**
     * Reassigned by every memberItemView call, so after construction it refers to the avatar of
     * the last tree item built, the one inside naoNaoLay.
     */
    public CircleImageView itemHeadIv;
    /**
     * Built with fixed text and a rounded background, aligned to the end edge near the bottom of
     * the top background.
     */
    public TextView emergencyTv;

    /**
     * Sits at the start of the title bar; no click handling is attached here.
     */
    public ImageView callBackIv;
    public ImageView addFamilyIv;
    /**
     * Given a transparent color as its image, so it shows nothing itself.
     */
    public ImageView famiGrowUpIv;
    /**
     * A TextView despite its name; it starts GONE and sits just to the end of famiGrowUpIv.
     */
    public TextView famiGrowUpCmarkIv;
    /**
     * The summary card, overlapping the lower edge of the top background.
     */
    public FamilyMemberListItemView familyMemberListItemView;
    /**
     * Like itemHeadIv, overwritten per tree item, so it ends up holding the label icon of the last
     * item built.
     */
    public ImageView itemCallTv;
    /**
     * No text is set here, so the title stays empty until a caller fills it.
     */
    public TextView titleTv;
    /*树*/
    public LinearLayout mmLay;        //妈妈
    public LinearLayout bbLay;        //爸爸
    public LinearLayout naiNaiLay;   //奶奶
    public LinearLayout yyLay;        //爷爷
    public LinearLayout naoNaoLay; //外婆
    public LinearLayout nyLay;        //外公
    /*树干*/
    public LinearLayout childLay1;
    public LinearLayout childLay2;
    public LinearLayout childLay3;
    public LinearLayout childLay4;
    public LinearLayout childLay5;
    public LinearLayout childLay6;
    /**
     * Each grandson and child field holds a container returned by memberItemView and placed only
     * by margins inside the tree layout.
     */
    public LinearLayout grandsonLay1;
    public LinearLayout grandsonLay2;
    public LinearLayout grandsonLay3;
    public LinearLayout grandsonLay4;
    public LinearLayout grandsonLay5;
    public LinearLayout grandsonLay6;
    /**
     * No image is set here; it spans the full width at the top-left of the header.
     */
    public ImageView pigeonAnimIv;

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        // Background and orientation are set after the superclass constructor, so values the
        // superclass read from XML attributes for these two are replaced.
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        this.setOrientation(LinearLayout.VERTICAL);
        //获取屏幕宽度
        final int screenWidth = ScreenUtils2.getScreenWidth(mContext);

        // Every header part is stacked inside this RelativeLayout by margins and rules. Children
        // added later draw above earlier ones, so the add order below is also the draw order.
        RelativeLayout mRLay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams mRLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mRLay.setLayoutParams(mRLayParams);
        this.addView(mRLay);
        /*顶部背景图*/
        int bgHeight = screenWidth * 482 / 375;
        // bgHeight uses integer math: on a 1080-pixel-wide screen 1080*482/375 = 520560/375 =
        // 1388. The image gets these exact pixel sizes, so its ratio stays the same at any width.
        ImageView topBgIv = new ImageView(mContext);
        topBgIv.setId(R.id.mine_family_list_top_bg_iv);
        RelativeLayout.LayoutParams topBgIvParams = new RelativeLayout.LayoutParams(screenWidth, bgHeight);
        topBgIv.setLayoutParams(topBgIvParams);
        topBgIv.setBackgroundResource(R.mipmap.family_member_top_bg);
        mRLay.addView(topBgIv);
        //视图占位
        View statuView = new View(mContext);
        // Its id is the anchor of titleLay's BELOW rule, and its height comes from
        // getStatusBarHeight, so the title bar starts that many pixels down.
        statuView.setId(R.id.mine_family_list_statu_view);
        LinearLayout.LayoutParams statuViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, com.pridavan.dyzx.utils.ScreenUtils2.getStatusBarHeight(mContext));
        statuView.setLayoutParams(statuViewParams);
        mRLay.addView(statuView);
        //标题layout
        RelativeLayout titleLay = new RelativeLayout(mContext);
        titleLay.setId(R.id.mine_family_list_top_title_lay);
        RelativeLayout.LayoutParams titleLayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Without this rule the title bar would start at the very top, under the spacer's area.
        titleLayParams.addRule(RelativeLayout.BELOW, R.id.mine_family_list_statu_view);
        titleLay.setLayoutParams(titleLayParams);
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        mRLay.addView(titleLay);
        //返回
        callBackIv = new ImageView(mContext);
        // titleLay wraps its content, so this fixed dp2px(47) height sets the title bar's height,
        // and titleTv is centered vertically within it.
        RelativeLayout.LayoutParams callBackIvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, com.pridavan.dyzx.utils.ScreenUtils2.dp2px(mContext, 47));
        callBackIv.setLayoutParams(callBackIvParams);
        // Padding is part of the view's bounds, so it widens the tappable area around the back
        // arrow.
        callBackIv.setPadding(com.pridavan.dyzx.utils.ScreenUtils2.dp2px(mContext, 15), 0, com.pridavan.dyzx.utils.ScreenUtils2.dp2px(mContext, 10), 0);
        callBackIv.setImageResource(R.mipmap.study_class_white_back);
        titleLay.addView(callBackIv);
        //标题
        titleTv = new TextView(mContext);
        RelativeLayout.LayoutParams titleTvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered on both axes of titleLay, independent of the back button's width.
        titleTvParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleTvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTv.setLayoutParams(titleTvParams);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        titleTv.setTextSize(17);
        titleLay.addView(titleTv);

        //白鸽翱翔图片
        int hi = screenWidth * 600 / 750;
        // hi is screenWidth*600/750, 864 on a 1080 screen. With no rules it starts at mRLay's
        // top-left and, added after the title bar, draws over it. An ImageView is not clickable by
        // default, so taps pass through to the back button unless a click listener is set on it.
        pigeonAnimIv = new ImageView(mContext);
        RelativeLayout.LayoutParams pigeonAnimIvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, hi);
        pigeonAnimIv.setLayoutParams(pigeonAnimIvParams);
        mRLay.addView(pigeonAnimIv);
        //添加按钮
        addFamilyIv = new ImageView(mContext);
        addFamilyIv.setId(R.id.mine_family_list_top_addfam_iv);
        RelativeLayout.LayoutParams addFamilyIvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addFamilyIvParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        // Placed under the title bar and aligned to the end edge, with the
        // TrackingCodes.dpInPixels value for 10 as extra gap.
        addFamilyIvParams.addRule(RelativeLayout.BELOW, R.id.mine_family_list_top_title_lay);
        addFamilyIvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        addFamilyIv.setLayoutParams(addFamilyIvParams);
        addFamilyIv.setImageResource(R.mipmap.family_member_list_add_icon);
        mRLay.addView(addFamilyIv);

        //成长图标
        famiGrowUpIv = new ImageView(mContext);
        famiGrowUpIv.setId(R.id.mine_family_list_fami_growup_iv);
        // Width is a fraction of screen width, (int)(1080*0.248F) = 267 on a 1080 screen; height
        // uses the value for 45.
        RelativeLayout.LayoutParams famiGrowUpIvParams = new RelativeLayout.LayoutParams((int) (screenWidth * 0.248F), TrackingCodes.dpInPixels.get(45));
        famiGrowUpIvParams.leftMargin = TrackingCodes.dpInPixels.get(23);
        // The top margin follows bgHeight: (int)(1388*0.655F) = 909 when bgHeight is 1388. It is
        // kept in topMarFamiGrowUp so the badge can be placed relative to it.
        famiGrowUpIvParams.topMargin = (int) (bgHeight * 0.655F);
        int topMarFamiGrowUp = famiGrowUpIvParams.topMargin;
        famiGrowUpIv.setLayoutParams(famiGrowUpIvParams);
        famiGrowUpIv.setImageResource(R.color.translate);
        mRLay.addView(famiGrowUpIv);
        famiGrowUpCmarkIv = new TextView(mContext);
        famiGrowUpCmarkIv.setId(R.id.mine_family_list_fami_growup_cm_iv);
        RelativeLayout.LayoutParams famiGrowUpCmarkIvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        famiGrowUpCmarkIvParams.addRule(RelativeLayout.END_OF, R.id.mine_family_list_fami_growup_iv);
        // The badge starts the value for 15 above the icon's top, so it sits raised against the
        // icon's end edge. Being GONE, it takes no space until shown.
        famiGrowUpCmarkIvParams.topMargin = topMarFamiGrowUp - TrackingCodes.dpInPixels.get(15);
        famiGrowUpCmarkIv.setLayoutParams(famiGrowUpCmarkIvParams);
        famiGrowUpCmarkIv.setBackgroundResource(R.drawable.shape_round_study_half);
        famiGrowUpCmarkIv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        famiGrowUpCmarkIv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        famiGrowUpCmarkIv.setTextSize(12);
        famiGrowUpCmarkIv.setVisibility(View.GONE);
        mRLay.addView(famiGrowUpCmarkIv);
        //头像、信息
        familyMemberListItemView = new FamilyMemberListItemView(mContext);
        RelativeLayout.LayoutParams familyMemberListItemViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        familyMemberListItemViewParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        familyMemberListItemViewParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        // The top margin is bgHeight minus the value for 60, so the card overlaps the background's
        // bottom. Because mRLay wraps its content, the card's lower part extends the header below
        // the image.
        familyMemberListItemViewParams.topMargin = bgHeight - TrackingCodes.dpInPixels.get(60);
        familyMemberListItemView.setLayoutParams(familyMemberListItemViewParams);
        mRLay.addView(familyMemberListItemView);

        RelativeLayout.LayoutParams tv11layoutParams;
        emergencyTv = new TextView(mContext);
        emergencyTv.setId(R.id.mine_family_emergency_contact);
        emergencyTv.setTextColor(getResources().getColor(R.color.white));
        emergencyTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_right_50);
        emergencyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        emergencyTv.setTypeface(Typeface.DEFAULT_BOLD);
        emergencyTv.setGravity(Gravity.CENTER);
        emergencyTv.setText("设置紧急联系人");
        emergencyTv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8));
        tv11layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv11layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        // Placed the value for 40 above the background's bottom at the end edge. Added after the
        // card, it draws over the card where they overlap.
        tv11layoutParams.topMargin = bgHeight - TrackingCodes.dpInPixels.get(40);
        mRLay.addView(emergencyTv, tv11layoutParams);

        // Called last, so the tree container draws above every view added before it.
        memberTree(mRLay, screenWidth, bgHeight);   //成员树
    }


    /**
     * 用于填充树
     *
     * @param llay     父容器
     * @param id       定义ID
     * @param iconId   需要显示的图标
     * @param leftMar  父容器绑定目标左Margin
     * @param topMar   父容器绑定目标topMargin
     * @param rightMar 父容器绑定目标rightMargin
     * @param botMar   父容器绑定目标bottomMargin
     * @return 返回一个装有图标、标签的容器
     */
    private LinearLayout memberItemView(RelativeLayout llay, int id, int iconId, int leftMar, int topMar, int rightMar, int botMar) {
        // Adds no RelativeLayout rules, so only the four margins position each item, measured from
        // the top-left of llay. The container is attached to llay before its children are added.
        // This does not change the result, since layout runs later.
        LinearLayout vlay = new LinearLayout(mContext);
        vlay.setOrientation(VERTICAL);
        vlay.setId(id);
        RelativeLayout.LayoutParams vlayParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        vlayParams.setMargins(leftMar, topMar, rightMar, botMar);
        vlay.setLayoutParams(vlayParams);
        vlay.setGravity(Gravity.CENTER_HORIZONTAL);
        llay.addView(vlay);

        FrameLayout headLay = new FrameLayout(mContext);
        // A square frame for the value 34, padded by the value 4 on every side, so the avatar is
        // inset inside the member_bg frame image.
        LinearLayout.LayoutParams headLayParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(34), TrackingCodes.dpInPixels.get(34));
        headLay.setLayoutParams(headLayParams);
        headLay.setBackgroundResource(R.mipmap.member_bg);
        headLay.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        vlay.addView(headLay);

        // Starts with a default image and fills the frame's padded area, cropped to keep its
        // aspect.
        itemHeadIv = new CircleImageView(mContext);
        itemHeadIv.setId(R.id.mine_family_list_item_itemcall_iv);
        FrameLayout.LayoutParams itemHeadIvParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        itemHeadIv.setLayoutParams(itemHeadIvParams);
        itemHeadIv.setImageResource(R.mipmap.people);
        itemHeadIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headLay.addView(itemHeadIv);

        itemCallTv = new ImageView(mContext);
        itemCallTv.setId(R.id.mine_family_list_item_itemcall_tv);
        // Height is fixed at the value for 16 and width wraps, so the label icon keeps its own
        // proportions.
        LinearLayout.LayoutParams itemCallTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(16));
        itemCallTv.setLayoutParams(itemCallTvParams);
        itemCallTv.setImageResource(iconId);
        vlay.addView(itemCallTv);

        // Returned so memberTree can store the container in the matching field.
        return vlay;
    }

    /**
     * 成员树形图，动态布局，相对父容器固定位置显示
     *
     * @param mRLay 父容器
     * @param sW    屏幕宽像素
     * @param sH    顶部背景图高像素
     */
    private void memberTree(RelativeLayout mRLay, int sW, int sH) {
        //动态布局 成员树，相对父容其显示位置
        RelativeLayout vlay1 = new RelativeLayout(mContext);
        // Height is 56% of sH with a top margin of 14.5% of sH. For sH = 1388 and sW = 1080 the
        // height is (int)777.28 = 777 and the top is (int)201.26 = 201, with side margins of
        // (int)54.0 = 54.
        RelativeLayout.LayoutParams vlay1Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (sH - sH * 0.44F));
        vlay1Params.topMargin = (int) (sH * 0.145F);
        vlay1Params.leftMargin = vlay1Params.rightMargin = (int) (sW * 0.05F);
        vlay1.setLayoutParams(vlay1Params);
        mRLay.addView(vlay1);
        //让图标中心居中
        int centerX = (int) (sW / 2 - sW * 0.14F);
        //向左缩小位移
        centerX -= TrackingCodes.dpInPixels.get(20);
        // centerX is (int)(sW/2 - sW*0.14F), where sW/2 is integer division, minus the value for
        // 20. For sW = 1080 that is 540 - 151.2, truncated to 388, before the subtraction. Items
        // take fixed offsets from this point and from the container top. Creation order is
        // grandsons, then children, then parents and grandparents, and top margins grow in that
        // order, so lower items draw over higher ones where they overlap.
        grandsonLay6 = memberItemView(vlay1, R.id.mine_family_list_item_c6_rlay, R.mipmap.grandson_icon_0, (centerX + TrackingCodes.dpInPixels.get(104)), 0, 0, 0);
        grandsonLay5 = memberItemView(vlay1, R.id.mine_family_list_item_c6_rlay, R.mipmap.grandson_icon_0, (centerX - TrackingCodes.dpInPixels.get(14)), (TrackingCodes.dpInPixels.get(15)), 0, 0);
        grandsonLay3 = memberItemView(vlay1, R.id.mine_family_list_item_c6_rlay, R.mipmap.grandson_icon_0, (centerX + TrackingCodes.dpInPixels.get(44)), (TrackingCodes.dpInPixels.get(21)), 0, 0);
        grandsonLay4 = memberItemView(vlay1, R.id.mine_family_list_item_c6_rlay, R.mipmap.grandson_icon_0, (centerX + TrackingCodes.dpInPixels.get(145)), (TrackingCodes.dpInPixels.get(50)), 0, 0);
        grandsonLay2 = memberItemView(vlay1, R.id.mine_family_list_item_c6_rlay, R.mipmap.grandson_icon_0, (centerX + TrackingCodes.dpInPixels.get(94)), (TrackingCodes.dpInPixels.get(58)), 0, 0);
        grandsonLay1 = memberItemView(vlay1, R.id.mine_family_list_item_c6_rlay, R.mipmap.grandson_icon_0, (centerX - TrackingCodes.dpInPixels.get(58)), (TrackingCodes.dpInPixels.get(58)), 0, 0);
        childLay6 = memberItemView(vlay1, R.id.mine_family_list_item_c6_rlay, R.mipmap.child_icon_0, (centerX + TrackingCodes.dpInPixels.get(3)), (TrackingCodes.dpInPixels.get(79)), 0, 0);
        childLay5 = memberItemView(vlay1, R.id.mine_family_list_item_c5_rlay, R.mipmap.child_icon_0, (centerX + TrackingCodes.dpInPixels.get(58)), (TrackingCodes.dpInPixels.get(90)), 0, 0);
        childLay2 = memberItemView(vlay1, R.id.mine_family_list_item_c2_rlay, R.mipmap.child_icon_0, (centerX - TrackingCodes.dpInPixels.get(96)), (TrackingCodes.dpInPixels.get(106)), 0, 0);
        childLay3 = memberItemView(vlay1, R.id.mine_family_list_item_c3_rlay, R.mipmap.child_icon_0, (centerX - TrackingCodes.dpInPixels.get(28)), (TrackingCodes.dpInPixels.get(112) + TrackingCodes.dpInPixels.get(16)), 0, 0);
        childLay4 = memberItemView(vlay1, R.id.mine_family_list_item_c4_rlay, R.mipmap.child_icon_0, (centerX + TrackingCodes.dpInPixels.get(174)), (TrackingCodes.dpInPixels.get(100)), 0, 0);
        childLay1 = memberItemView(vlay1, R.id.mine_family_list_item_c1_rlay, R.mipmap.child_icon_0, (centerX + TrackingCodes.dpInPixels.get(122)), (TrackingCodes.dpInPixels.get(112) + TrackingCodes.dpInPixels.get(7)), 0, 0);
        //树
        bbLay = memberItemView(vlay1, R.id.mine_family_list_item_baba_rlay, R.mipmap.baba_icon, (centerX + TrackingCodes.dpInPixels.get(73)), (TrackingCodes.dpInPixels.get(112) + TrackingCodes.dpInPixels.get(32)), 0, 0);
        mmLay = memberItemView(vlay1, R.id.mine_family_list_item_mm_rlay, R.mipmap.mama_icon, (centerX + TrackingCodes.dpInPixels.get(25)), (TrackingCodes.dpInPixels.get(112) + TrackingCodes.dpInPixels.get(45)), 0, 0);
        nyLay = memberItemView(vlay1, R.id.mine_family_list_item_ny_rlay, R.mipmap.waigong_icon, (centerX + TrackingCodes.dpInPixels.get(170)), (TrackingCodes.dpInPixels.get(112) + TrackingCodes.dpInPixels.get(50)), 0, 0);
        yyLay = memberItemView(vlay1, R.id.mine_family_list_item_yeye_rlay, R.mipmap.yeye_icon, (centerX - TrackingCodes.dpInPixels.get(83)), (TrackingCodes.dpInPixels.get(112) + TrackingCodes.dpInPixels.get(70)), 0, 0);
        naiNaiLay = memberItemView(vlay1, R.id.mine_family_list_item_nainai_rlay, R.mipmap.nainai_icon, (centerX - TrackingCodes.dpInPixels.get(17)), (TrackingCodes.dpInPixels.get(112) + TrackingCodes.dpInPixels.get(80)), 0, 0);
        naoNaoLay = memberItemView(vlay1, R.id.mine_family_list_item_naonao_rlay, R.mipmap.waipo_icon, (centerX + TrackingCodes.dpInPixels.get(108)), (TrackingCodes.dpInPixels.get(112) + TrackingCodes.dpInPixels.get(70)), 0, 0);

    }

    /**
     * Each constructor hands its arguments to the superclass and then calls init. attrs and the
     * style arguments are not read here, so an XML-inflated instance builds the same hierarchy as
     * one created in code.
     */
    public FamilyMemberHeadView(Context context) {
        super(context);
        init(context);
    }

    public FamilyMemberHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyMemberHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyMemberHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // LinearLayout's four-argument constructor exists only from API level 21, so this overload
        // needs that level.
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
