/*
 * Builds in code the screen for a single course. A pull-to-refresh container holds a
 * CoordinatorLayout whose collapsing app bar shows a video card and the teacher's avatar, name,
 * labels and introduction, followed by a tab strip. A RecyclerView under the app bar scrolls the
 * content and drives the collapse. Every constructor ends in initView, which creates the layers
 * top-down and then calls topTeacherInfo, listContentLay and centreHoverLay in that order, because
 * each appends to a container built just before it. A share button is added last, directly to the
 * root, so it floats over everything, and views are public fields for the owning screen to fill
 * and wire up.
 */
package com.pridavan.dyzx.view.student.daidong;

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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.question.SCTextView;
import com.pridavan.dyzx.view.student.study.CommentBottomLayout;
import com.pridavan.dyzx.view.tablayout.CustomTabLayout;

import www.yishanxiang.R;

public class DaidongFragView extends RelativeLayout {

    /**
     * Context from the constructor, used by every builder to create views and resolve resources
     * and screen sizes.
     */
    private Context mContext;
    /**
     * Outermost scrolling container; it fills the root, and its only child is an unnamed
     * RelativeLayout wrapping coordinatorLayout.
     */
    public SmartRefreshLayout refreshLayout;
    //上半部分视图
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    /**
     * Sits inside cardView and fills it, so the card's size decides the video area.
     */
    public SuperPlayerView videoView;
    /**
     * Added to the root after refreshLayout, so it is drawn above the scrolling content and keeps
     * a fixed position while the app bar collapses.
     */
    public ImageView shareIv;
    /**
     * First scrollable child of the app bar; it wraps the white column holding the video card and
     * teacher info.
     */
    public CollapsingToolbarLayout collapsingToolbarLayout;
    //顶部布局
    public LinearLayout topLayout;
    /**
     * Empty spacer at the top of topLayout, with a height taken from TrackingCodes.sizes,
     * reserving room above the video card.
     */
    public View stateBarHeiView;
    /**
     * Rounded, shadowless card whose width and height are computed from the screen width in
     * initView.
     */
    public CardView cardView;
    //老师
    public LinearLayout teacherLlay;
    public CircleImageView headImage;
    public TextView attentionTv;
    public TextView nameTv;
    public BaseLabelView leabView;
    public TextView tvTopIntroduce;

    /**
     * Main content list; its vertical scrolls collapse and expand the app bar.
     */
    public RecyclerView recyclerView;


    //固定选项卡
    public CustomTabLayout tabLayout;


    //悬浮评论
    public CommentBottomLayout commentSubLayout;
    public LinearLayout layout;
    public TextView commentText;


    //习题
    public NestedScrollView nestedScrollView;
    public SCTextView topView;


    /**
     * All four constructors store the context and run initView, so the view is built the same way
     * whether it is created in code or inflated with attributes.
     */
    public DaidongFragView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public DaidongFragView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DaidongFragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public DaidongFragView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    /**
     * Builds root > refreshLayout > RelativeLayout > coordinatorLayout > appBarLayout >
     * collapsingToolbarLayout > white column > topLayout, then adds the video card, the teacher
     * row, the list, the tab strip and finally the share button.
     */
    private void initView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        setFocusableInTouchMode(true);
        refreshLayout = new SmartRefreshLayout(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(layoutParams);
        // Turns off the platform edge glow at both ends of the refresh area.
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(refreshLayout);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(relativeLayout);
        coordinatorLayout = new CoordinatorLayout(mContext);
        LayoutParams coordinatorLayoutLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        coordinatorLayout.setLayoutParams(coordinatorLayoutLayoutParams);
        relativeLayout.addView(coordinatorLayout);
        appBarLayout = new AppBarLayout(mContext);
        CoordinatorLayout.LayoutParams appBarLayoutLp = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Gives the app bar the behavior through which the coordinator moves it in response to
        // nested scrolls from recyclerView.
        appBarLayoutLp.setBehavior(new AppBarLayout.Behavior());
        appBarLayout.setLayoutParams(appBarLayoutLp);
        coordinatorLayout.addView(appBarLayout);
        //CollapsingToolbarLayout
        collapsingToolbarLayout = new CollapsingToolbarLayout(mContext);
        AppBarLayout.LayoutParams collapsingLayoutParams = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL moves the collapsing section off-screen as the list scrolls up.
        // EXIT_UNTIL_COLLAPSED stops it at the section's minimum height, and none is set in this
        // code.
        collapsingLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        collapsingToolbarLayout.setLayoutParams(collapsingLayoutParams);
        appBarLayout.addView(collapsingToolbarLayout);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        CollapsingToolbarLayout.LayoutParams layoutParams1 = new CollapsingToolbarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams1);
        linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        collapsingToolbarLayout.addView(linearLayout);
        //顶部布局
        topLayout = new LinearLayout(mContext);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        // A mipmap image serves as the background of the whole top block, so it is stretched to
        // whatever height the video card and teacher row give the block.
        topLayout.setBackgroundResource(R.mipmap.dd_top);
        LinearLayout.LayoutParams topRLParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topLayout.setLayoutParams(topRLParams);
        topLayout.setPadding(TrackingCodes.sizes.get(16).intValue(), TrackingCodes.sizes.get(8).intValue(), TrackingCodes.sizes.get(16).intValue(), 0);
        linearLayout.addView(topLayout);
        stateBarHeiView = new View(mContext);
        LinearLayout.LayoutParams stateBarHeiLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.sizes.get(30).intValue());
        stateBarHeiView.setLayoutParams(stateBarHeiLp);
        topLayout.addView(stateBarHeiView);
        // Card width is the screen width minus the TrackingCodes.sizes entry at index 32.
        int vd = ScreenUtils2.getScreenWidth(mContext) - TrackingCodes.sizes.get(32).intValue();
        cardView = new CardView(mContext);
        // Height is width times 97/172 with integer division; for a width of 1032 px that is
        // 100104 / 172 = 582 px.
        LinearLayout.LayoutParams cardLP = new LinearLayout.LayoutParams(vd, vd * 97 / 172);
        cardView.setLayoutParams(cardLP);
        cardView.setRadius(TrackingCodes.sizes.get(8).intValue());
        // Zero elevation removes the card shadow, leaving only the rounded corners from setRadius.
        cardView.setCardElevation(0);
        topLayout.addView(cardView);
        //视频播放
        videoView = new SuperPlayerView(mContext);
        // FrameLayout params are used because CardView is a FrameLayout subclass; MATCH_PARENT
        // makes the player fill the card.
        FrameLayout.LayoutParams videoLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(videoLayoutParams);
        cardView.addView(videoView);
        videoView.setVideo();
        // The teacher row lands below the card because it is appended to topLayout after it. The
        // tab strip becomes the app bar's second child because collapsingToolbarLayout is already
        // in place.
        topTeacherInfo(topLayout);
        listContentLay(coordinatorLayout);
        centreHoverLay(appBarLayout);

        shareIv = new ImageView(mContext);
        // Square button whose side is the sizes entry at index 70, written as 35 * 2.
        LayoutParams shareParams = new LayoutParams(TrackingCodes.sizes.get(35 * 2).intValue(), TrackingCodes.sizes.get(35 * 2).intValue());
        // Placed a fixed 315 dp (350 - 35) from the top of the root, so its position does not
        // follow the app bar as it collapses.
        shareParams.topMargin = ScreenUtils2.dp2px(mContext, 350 - 35);
        shareParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        shareIv.setLayoutParams(shareParams);
        shareIv.setImageResource(R.mipmap.dd_share_btn);
        addView(shareIv);
    }

    //内容列表
    private void listContentLay(CoordinatorLayout coordinatorLayout) {
        // ScrollingViewBehavior places the list under appBarLayout and passes its nested scrolls
        // up, so the header collapses as the list scrolls.
        recyclerView = new RecyclerView(mContext);
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        recyclerView.setLayoutParams(layoutParams);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Nested scrolling must stay on; otherwise the coordinator receives no scroll events from
        // the list and the app bar does not move.
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        coordinatorLayout.addView(recyclerView);
   }

    //顶部老师信息
    private void topTeacherInfo(LinearLayout topCarLayout) {
        // Appends the teacher row to the given column. The avatar sits in a wrap-content
        // RelativeLayout so the follow badge can be positioned against it, and the text column
        // takes the rest of the row.
        teacherLlay = new LinearLayout(mContext);
        teacherLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        teacherLlay.setLayoutParams(layoutParams);
        // Top and bottom padding come from TrackingCodes.sizes; the bottom padding leaves room
        // under the row for the tab strip, whose negative margin overlaps the header's lower edge.
        teacherLlay.setPadding(0, TrackingCodes.sizes.get(24).intValue(), 0, TrackingCodes.sizes.get(38).intValue());
        teacherLlay.setGravity(Gravity.CENTER_VERTICAL);
        topCarLayout.addView(teacherLlay);

        RelativeLayout rlView = new RelativeLayout(mContext);
        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlView.setLayoutParams(rlParams);
        teacherLlay.addView(rlView);

        RelativeLayout headBgView = new RelativeLayout(mContext);
        // The id is needed because attentionTv aligns its bottom to this view.
        headBgView.setId(R.id.dd_teacher_head_lay);
        RelativeLayout.LayoutParams headBgPram = new RelativeLayout.LayoutParams(TrackingCodes.sizes.get(56).intValue(), TrackingCodes.sizes.get(56).intValue());
        headBgView.setLayoutParams(headBgPram);
        headBgView.setBackgroundResource(R.drawable.shape_circle_head_bg_white);
        // A 1.5 dp inner padding on a circular white background leaves a thin white ring around
        // the round avatar.
        headBgView.setPadding(ScreenUtils2.dp2px(mContext, 1.5f), ScreenUtils2.dp2px(mContext, 1.5f), ScreenUtils2.dp2px(mContext, 1.5f), ScreenUtils2.dp2px(mContext, 1.5f));
        rlView.addView(headBgView);

        headImage = new CircleImageView(mContext);
        headImage.setId(R.id.dd_teacher_head_iv);
        RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT the avatar fills the padded ring, so the centering rules only matter
        // if its size changes.
        headParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        headParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        headImage.setLayoutParams(headParams);
        headBgView.addView(headImage);

        attentionTv = new TextView(mContext);
        RelativeLayout.LayoutParams attentParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        attentParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // ALIGN_BOTTOM combined with CENTER_HORIZONTAL lays the small badge over the bottom centre
        // of the avatar ring.
        attentParams.addRule(ALIGN_BOTTOM, R.id.dd_teacher_head_lay);
        attentParams.topMargin = ScreenUtils2.dp2px(mContext, -5);
        attentionTv.setLayoutParams(attentParams);
        attentionTv.setBackgroundResource(R.drawable.shape_round_fc573a_f93929_50);
        attentionTv.setPadding(TrackingCodes.sizes.get(6).intValue(), TrackingCodes.sizes.get(3).intValue(), TrackingCodes.sizes.get(6).intValue(), TrackingCodes.sizes.get(3).intValue());
        attentionTv.setCompoundDrawablePadding(TrackingCodes.sizes.get(3).intValue());
        attentionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_add_top, 0, 0, 0);
        attentionTv.setText("关注");
        attentionTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        attentionTv.setTextSize(8);
        rlView.addView(attentionTv);

        LinearLayout llInfo = new LinearLayout(mContext);
        llInfo.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llInfoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The left margin separates the text column from the avatar block.
        llInfoParams.leftMargin = TrackingCodes.sizes.get(12).intValue();
        llInfo.setLayoutParams(llInfoParams);
        teacherLlay.addView(llInfo);
        LinearLayout nameLLay = new LinearLayout(mContext);
        nameLLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams nameLLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameLLay.setLayoutParams(nameLLP);
        nameLLay.setGravity(Gravity.CENTER_VERTICAL);
        llInfo.addView(nameLLay);
        nameTv = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameTv.setLayoutParams(layoutParams1);
        nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        nameTv.setTextSize(16);
        nameLLay.addView(nameTv);

        // Labels sit to the right of the name on the same line, vertically centred with it.
        leabView = new BaseLabelView(mContext);
        LinearLayout.LayoutParams lableParama = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lableParama.leftMargin = TrackingCodes.sizes.get(4).intValue();
        leabView.setLayoutParams(lableParama);
        nameLLay.addView(leabView);

        tvTopIntroduce = new TextView(mContext);
        LinearLayout.LayoutParams lpTvTop = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpTvTop.topMargin = TrackingCodes.sizes.get(8).intValue();
        tvTopIntroduce.setLayoutParams(lpTvTop);
        // At most two lines, cut with an ellipsis at the end; "---" is a placeholder shown until
        // text is set.
        tvTopIntroduce.setMaxLines(2);
        tvTopIntroduce.setGravity(Gravity.TOP);
        tvTopIntroduce.setText("---");
        tvTopIntroduce.setEllipsize(TextUtils.TruncateAt.END);
        tvTopIntroduce.setTextSize(12);
        tvTopIntroduce.setTextColor(getResources().getColor(R.color.white));
        tvTopIntroduce.setId(R.id.member_detial_top_bg_view);
        llInfo.addView(tvTopIntroduce);
    }

    //中间悬停选项卡
    private void centreHoverLay(AppBarLayout appBarLayout) {
        // Appended to appBarLayout after collapsingToolbarLayout, so it sits directly below the
        // header inside the app bar.
        tabLayout = new CustomTabLayout(mContext);
        AppBarLayout.LayoutParams tabLP = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.sizes.get(55).intValue());
        // SCROLL lets the strip scroll together with the header, and SNAP settles it fully shown
        // or fully hidden when a scroll stops part-way.
        tabLP.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        // The negative 20 dp margin overlaps the bottom of the header, and the rounded-top white
        // background makes the strip look like a sheet rising over it.
        tabLP.topMargin = ScreenUtils2.dp2px(mContext, -20);
        tabLayout.setPadding(ScreenUtils2.dp2px(mContext, 16), TrackingCodes.sizes.get(10).intValue(),
                ScreenUtils2.dp2px(mContext, 16), 0);
        tabLayout.setLayoutParams(tabLP);
        tabLayout.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_ffffff_16);
        appBarLayout.addView(tabLayout);
    }
}
