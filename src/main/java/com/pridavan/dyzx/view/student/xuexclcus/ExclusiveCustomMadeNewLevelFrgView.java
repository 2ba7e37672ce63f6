/*
 * Builds, entirely in code, a full-screen layout whose widgets are exposed as public fields for
 * outside code to fill, show and hide; nothing here binds data or sets listeners. Each constructor
 * calls init, which stores the context and then runs createView once, so every field is set by the
 * time construction returns. createView stacks four children in the root RelativeLayout, in
 * drawing order: an ExcluCusMadeNotZyFrgView, a full-size panel with background art, title bar and
 * pull-to-refresh scroll area, the draggable growth-board icon, and a full-size animation overlay.
 * Inside the scroll area, a no-family block and a content block both start GONE, so a caller must
 * switch one of them on before either shows.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.OmniDraggablePackUpImageView;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.member.ExcluCusMadeNotZyFrgView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class ExclusiveCustomMadeNewLevelFrgView extends RelativeLayout {
    /**
     * Set by init before createView runs, because every builder method creates its views from it.
     */
    private Context mContext;
    /**
     * Holds, top to bottom, ecmfContentRv, levelImgView, the plan card, futurePlanRv and
     * searchBaseNoDataView; it starts GONE and sits below noCreateFamilyLay in the scroll column.
     */
    public LinearLayout contentLayout;
    /*没有创建家庭*/
    public LinearLayout noCreateFamilyLay;
    public ImageView noCreateFamHintIv;
    public TextView noCreateFamTv;
    public TextView noCreateFamHintTv;
    public TextView createFamBtnTv;
    /**
     * First child of contentLayout; it starts GONE even once contentLayout is shown, and no
     * adapter is set here.
     */
    public RecyclerView ecmfContentRv;
    /*固定评估计划*/
    public RelativeLayout parentPlanLay;
    public TextView lookDetailsBtn;
    public RelativeLayout titleLay;
    public TextView childSelectTv;
    /*右侧布局*/
    public LinearLayout rightLayout;
    /*测评地图*/
    public TextView evalMapTv;
    public RecyclerView futurePlanRv;
    /**
     * Last child of the scroll column, after contentLayout, so whatever is placed in it scrolls
     * together with the rest of the column.
     */
    public FrameLayout newContentContainer;
    /**
     * Only the header and footer are configured here; no refresh or load-more listener is
     * attached.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Added to the root after every other child, so once made visible it covers them all.
     */
    public RelativeLayout animViewLay;
    public ImageView animIv;
    /**
     * Fills the root and is added after excluCusMadeNotZyFrgView, so it is drawn over that view.
     */
    public RelativeLayout excluCustZyLay;
    public ExcluCusMadeNotZyFrgView excluCusMadeNotZyFrgView;
    public ImageView levelImgView;
    /*成长面板*/
    public OmniDraggablePackUpImageView fmGrowupBoard;
    /**
     * Starts GONE at the bottom of contentLayout, directly below futurePlanRv.
     */
    public BaseNoDataView searchBaseNoDataView;


    /**
     * All four constructors only pass attrs and style values to the superclass and then build the
     * same view tree through init.
     */
    public ExclusiveCustomMadeNewLevelFrgView(Context context) {
        super(context);
        init(context);
    }

    public ExclusiveCustomMadeNewLevelFrgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExclusiveCustomMadeNewLevelFrgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExclusiveCustomMadeNewLevelFrgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The order of the addView calls below fixes both which root child draws over which and the
     * vertical order inside the scroll column, so moving a call changes the screen.
     */
    private void createView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        excluCusMadeNotZyFrgView = new ExcluCusMadeNotZyFrgView(mContext);
        excluCusMadeNotZyFrgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added first, so it ends up beneath excluCustZyLay, which fills the same area.
        addView(excluCusMadeNotZyFrgView);

        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);

//      渲染专业视图----------------------------------------------------------
        excluCustZyLay = new RelativeLayout(mContext);
        excluCustZyLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        excluCustZyLay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_faf6f6));
        addView(excluCustZyLay);

        // Keeps the background art at a 375:400 width-to-height ratio; multiplying before dividing
        // keeps integer precision, e.g. a 1080px wide screen gives 1080*400/375 = 1152px.
        int levelFrgBgHeight = screenWidth * 400 / 375;
        ImageView levelFrgBgImgView = new ImageView(mContext);
        levelFrgBgImgView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,levelFrgBgHeight));
        // FIT_XY stretches the image into exactly the computed box, so the ratio above alone
        // decides its shape.
        levelFrgBgImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        levelFrgBgImgView.setImageResource(R.mipmap.ic_level_baike_bg);
        excluCustZyLay.addView(levelFrgBgImgView);

        LinearLayout nearScrollViewLay = new LinearLayout(mContext);
        nearScrollViewLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Pushes the title bar and scroll area below the status bar while the background image, a
        // sibling without this margin, still reaches the top edge.
        layoutParams.topMargin = statusBarHeight;
        nearScrollViewLay.setLayoutParams(layoutParams);
        excluCustZyLay.addView(nearScrollViewLay);

        // The title bar is added before refreshLayout, so it stays fixed above the scrolling
        // content instead of scrolling with it.
        initTitleView(nearScrollViewLay);

        /*滚动布局*/
        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        nearScrollViewLay.addView(refreshLayout);



        NestedScrollView scrollView = new NestedScrollView(mContext);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ViewGroup.LayoutParams scrollViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The NestedScrollView is the refresh layout's content view; pull-to-refresh and load-more
        // gestures act around it.
        refreshLayout.addView(scrollView, scrollViewParams);
        LinearLayout scrollChildLay = new LinearLayout(mContext);
        scrollChildLay.setOrientation(LinearLayout.VERTICAL);
        // WRAP_CONTENT height lets the column grow taller than the screen, which is what gives the
        // scroll view something to scroll.
        scrollChildLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.addView(scrollChildLay);
        /*1.用户未创建家庭*/
        initNoCreateFamilyLay(scrollChildLay);
        /*2.用户已经创建家庭*/
        contentLayout = new LinearLayout(mContext);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams contentLayoutLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(contentLayoutLp);
        // Hidden until a caller decides which of this block and noCreateFamilyLay applies.
        contentLayout.setVisibility(GONE);
        scrollChildLay.addView(contentLayout); //父布局

        /*3.家庭成员评测计划rv*/
        ecmfContentRv = new RecyclerView(mContext);
        ecmfContentRv.setVisibility(GONE);
        SmartRefreshLayout.LayoutParams layoutParams1 = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT);
        ecmfContentRv.setLayoutParams(layoutParams1);
        // Vertical, not reversed, so the first item is at the top.
        ecmfContentRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ecmfContentRv.setOverScrollMode(OVER_SCROLL_NEVER);
        contentLayout.addView(ecmfContentRv);

//      等级图片
        levelImgView = new ImageView(mContext);
        // adjustViewBounds with WRAP_CONTENT height keeps the image's aspect ratio once its width
        // is fixed to the parent minus the 16dp side margins; no image is set here.
        levelImgView.setAdjustViewBounds(true);
        levelImgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams2.rightMargin = TrackingCodes.dpInPixels.get(16);
        levelImgView.setLayoutParams(layoutParams2);
        contentLayout.addView(levelImgView);

        /*4.创建固定评测计划*/
        initPlanView(contentLayout);



        /*5.未来学优养成计划*/
        futurePlanRv = new RecyclerView(mContext);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams3.rightMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams3.bottomMargin = TrackingCodes.dpInPixels.get(16);
        // WRAP_CONTENT height inside the NestedScrollView makes the list as tall as its rows,
        // leaving the outer scroll view to do the scrolling.
        futurePlanRv.setLayoutParams(layoutParams3);
        futurePlanRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        futurePlanRv.setOverScrollMode(OVER_SCROLL_NEVER);
        contentLayout.addView(futurePlanRv);
        /*空搜索*/
        searchBaseNoDataView = new BaseNoDataView(mContext);
        searchBaseNoDataView.setVisibility(View.GONE);
        contentLayout.addView(searchBaseNoDataView);

        newContentContainer = new FrameLayout(mContext);
        // Gives the container a unique id at runtime, so it can be found or targeted by id.
        newContentContainer.setId(View.generateViewId());
        newContentContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        scrollChildLay.addView(newContentContainer);

        // Both overlays go on the root after excluCustZyLay, with the animation layer last, so it
        // draws above the growth board.
        fmGuBoardFloatWindowView();
        /*创建动画*/
        initAnimView();

    }

    /**
     * Adds the growth-board icon straight to the root, not to the scroll column, so it keeps its
     * place while content scrolls; it is a 92dp square on the end edge and starts GONE.
     */
    private void fmGuBoardFloatWindowView() {
        // The status bar height becomes the top limit of the drag range.
        int titleBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
        int scrH = ScreenUtils2.getScreenHeight(mContext);
        int topMargin = (int) NumberUtils.scaleByRatio(scrH, 0.38f);  // 38% of the screen height

        // Leaves 60 + 45 = 105dp free at the bottom of the screen; if dp2px gives 315px for 105dp,
        // a 2400px tall screen puts the limit at 2085px.
        int dragAreaBottom = scrH - ScreenUtils2.dp2px(mContext, 60 + 45);

        // 创建 DraggableImageView 并设置参数
        fmGrowupBoard = new OmniDraggablePackUpImageView(mContext);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(92),
                TrackingCodes.dpInPixels.get(92)
        );
        // With the 38% ratio, a 2400px tall screen places the icon 912px below the top of the
        // root, counted from the root rather than from the screen.
        imageViewParams.topMargin = topMargin;
        imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        fmGrowupBoard.setLayoutParams(imageViewParams);
        fmGrowupBoard.setImageResource(R.mipmap.fm_growup_board_icon);
        fmGrowupBoard.setVisibility(GONE);

        // 设置拖拽边界
        fmGrowupBoard.setDragRange(titleBarHeight, dragAreaBottom);


        // 将 DraggableImageView 添加到当前视图
        addView(fmGrowupBoard);
    }

    /**
     * Runs once per instance from the constructor; mContext must be stored first because
     * createView and every helper read it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * Builds a full-size layer with a colour background and an animIv centred in it; animIv has no
     * image yet and the layer starts GONE.
     */
    private void initAnimView() {
        animViewLay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams animViewLayLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        animViewLay.setLayoutParams(animViewLayLayoutParams);
        animViewLay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_50));
        addView(animViewLay);
        animViewLay.setVisibility(GONE);

        animIv = new ImageView(mContext);
        RelativeLayout.LayoutParams animIvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        animIvLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        animIv.setLayoutParams(animIvLayoutParams);
        animViewLay.addView(animIv);
    }

    /*底部信息*/
    private void initBottomInfoLay(LinearLayout nearRootViewLay) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.BOTTOM);
        nearRootViewLay.addView(linearLayout);

        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes left, top, right, bottom, so the row gets 10dp above it and 10dp from
        // the right edge.
        layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), 0);
        linearLayout1.setLayoutParams(layoutParams);
        // Replaces the CENTER_VERTICAL set a few lines above, so the row's final gravity is RIGHT
        // alone.
        linearLayout1.setGravity(Gravity.RIGHT);
        linearLayout.addView(linearLayout1);


        lookDetailsBtn = new TextView(mContext);
        // A fixed resource id, unlike the generated one used elsewhere, so the button can be found
        // by findViewById with that id.
        lookDetailsBtn.setId(R.id.excl_cust_card_exa_detail_tv);
        LinearLayout.LayoutParams lookDetailsBtnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lookDetailsBtnLayoutParams.topMargin = TrackingCodes.dpInPixels.get(4);
        lookDetailsBtn.setLayoutParams(lookDetailsBtnLayoutParams);
        lookDetailsBtn.setTextSize(13);
        lookDetailsBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        lookDetailsBtn.setText("去测评");
        lookDetailsBtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        lookDetailsBtn.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(6));
        lookDetailsBtn.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout1.addView(lookDetailsBtn);

    }

    /**
     * Builds the no-family block, an icon, two lines of text and a create button, centred
     * horizontally 50dp below the top of the scroll column; it is added before contentLayout and
     * starts GONE.
     */
    private void initNoCreateFamilyLay(LinearLayout nearRootViewLay) {
        noCreateFamilyLay = new LinearLayout(mContext);
        noCreateFamilyLay.setVisibility(GONE);
        noCreateFamilyLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(50);
        noCreateFamilyLay.setLayoutParams(layoutParams);
        noCreateFamilyLay.setGravity(Gravity.CENTER_HORIZONTAL);
        nearRootViewLay.addView(noCreateFamilyLay);

        noCreateFamHintIv = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        noCreateFamHintIv.setLayoutParams(layoutParams10);
        noCreateFamHintIv.setImageResource(R.mipmap.xy_no_create_fam_icon);
        noCreateFamilyLay.addView(noCreateFamHintIv);
        noCreateFamTv = new TextView(mContext);
        noCreateFamTv.setText("您还未创建家庭");
        noCreateFamTv.setTextSize(16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        noCreateFamTv.setLayoutParams(params);
        noCreateFamTv.setTextColor(getResources().getColor(R.color.black));
        noCreateFamilyLay.addView(noCreateFamTv);

        noCreateFamHintTv = new TextView(mContext);
        noCreateFamHintTv.setText("添加家庭成员，定制专属成长计划");
        noCreateFamHintTv.setTextSize(14);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.topMargin = TrackingCodes.dpInPixels.get(5);
        noCreateFamHintTv.setLayoutParams(params1);
        noCreateFamHintTv.setTextColor(getResources().getColor(R.color.color_868686));
        noCreateFamilyLay.addView(noCreateFamHintTv);


        createFamBtnTv = new TextView(mContext);
        // A fixed resource id so the button can be looked up with findViewById.
        createFamBtnTv.setId(R.id.excm_plan_my_track_btn_tv);
        createFamBtnTv.setText("创建家庭");
        createFamBtnTv.setTextSize(16);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.topMargin = TrackingCodes.dpInPixels.get(35);
        createFamBtnTv.setLayoutParams(params2);
        createFamBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        createFamBtnTv.setTextColor(getResources().getColor(R.color.white));
        createFamBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        // The 68dp side padding, not a fixed width, sets how wide the button is.
        createFamBtnTv.setPadding(TrackingCodes.dpInPixels.get(68), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(68), TrackingCodes.dpInPixels.get(9));
        noCreateFamilyLay.addView(createFamBtnTv);
    }
    /*未来学优养成计划*/
    private void initPlanView(LinearLayout nearRootViewLay) {
        parentPlanLay = new RelativeLayout(mContext);
        parentPlanLay.setVisibility(GONE);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(16);
        parentPlanLay.setLayoutParams(layoutParams1);
        parentPlanLay.setBackgroundResource(R.drawable.shape_round_white_12);
        nearRootViewLay.addView(parentPlanLay);

        RoundedImagView bgImgView = new RoundedImagView(mContext);
        // Full width with WRAP_CONTENT height, so the card's height follows the taller of the
        // image and the text column.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bgImgView.setCornerRadius(10);
        bgImgView.setLayoutParams(layoutParams2);
        bgImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgImgView.setImageResource(R.mipmap.level_frg_xy_plan_bg);
        parentPlanLay.addView(bgImgView);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));
        // Centred vertically and stretched between both sides, so the text column sits over the
        // middle of the background image.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        linearLayout.setLayoutParams(layoutParams);
        parentPlanLay.addView(linearLayout);

//        标题父类
        initTitleLay(linearLayout);

//        底部按钮
        initBottomInfoLay(linearLayout);
    }

    /**
     * Builds the card's title row: an icon, then a RelativeLayout in which a decorative image sits
     * 18dp down and the title is centred vertically over it.
     */
    private void initTitleLay(LinearLayout nearRootViewLay) {

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        nearRootViewLay.addView(linearLayout);

        ImageView iconIv = new ImageView(mContext);
        iconIv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        iconIv.setImageResource(R.mipmap.level_butt_register_icon);
        linearLayout.addView(iconIv);


        RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(10);
        relativeLayout1.setLayoutParams(layoutParams1);
        linearLayout.addView(relativeLayout1);

        ImageView tipsIcoIv = new ImageView(mContext);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(18);
        tipsIcoIv.setLayoutParams(layoutParams2);
        tipsIcoIv.setImageResource(R.mipmap.level_frg_plan_list_item_title_bg);
        relativeLayout1.addView(tipsIcoIv);

        TextView textView = new TextView(mContext);
        textView.setId(R.id.excm_plan_list_item_title_tv);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        textView.setLayoutParams(params);
        // Together with the ellipsize call below, a long title is cut to one line ending in an
        // ellipsis.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(17.0f);
        textView.setText("未来学优养成计划");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        relativeLayout1.addView(textView);

    }

    /**
     * Builds the fixed title bar with childSelectTv at the start edge and rightLayout at the end
     * edge, both centred vertically.
     */
    private void initTitleView(LinearLayout nearRootViewLay) {
        titleLay = new RelativeLayout(mContext);
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        titleLay.setPadding(TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(10));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLay.setLayoutParams(layoutParams);
        nearRootViewLay.addView(titleLay);
        //"---"
        childSelectTv = new TextView(mContext);
        childSelectTv.setTextSize(12);
        // A fixed 82dp width with a single line and end ellipsis means long text is cut rather
        // than widening the bar.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(82), RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        childSelectTv.setLayoutParams(layoutParams1);
        childSelectTv.setText("---");
        childSelectTv.setGravity(Gravity.CENTER);
        childSelectTv.setBackgroundResource(R.drawable.shape_color_white_2);
        childSelectTv.setTextColor(getResources().getColor(R.color.color_010101));
        // Relative placement puts the arrow at the end side, after the text, following the layout
        // direction.
        childSelectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_down_arrows_icon, 0);
        childSelectTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        childSelectTv.setMaxLines(1);
        childSelectTv.setSingleLine(true);
        childSelectTv.setEllipsize(TextUtils.TruncateAt.END);
        childSelectTv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(4));

        titleLay.addView(childSelectTv);
        // INVISIBLE rather than GONE, so the 82dp slot is still reserved and the title bar keeps
        // its height and layout.
        childSelectTv.setVisibility(INVISIBLE);
        rightLayout = new LinearLayout(mContext);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams4.leftMargin = TrackingCodes.dpInPixels.get(18);
        rightLayout.setLayoutParams(layoutParams4);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);

        titleLay.addView(rightLayout);
        //"测评地图"
        evalMapTv = new TextView(mContext);
        evalMapTv.setTextSize(12);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.leftMargin = TrackingCodes.dpInPixels.get(10);
        evalMapTv.setLayoutParams(layoutParams5);
        evalMapTv.setText("测评地图");
        evalMapTv.setGravity(Gravity.CENTER);
        evalMapTv.setTextColor(getResources().getColor(R.color.color_010101));
        evalMapTv.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(4));

        rightLayout.addView(evalMapTv);
        // Starts GONE, leaving rightLayout with no visible child until a caller shows it.
        evalMapTv.setVisibility(GONE);
    }
}
