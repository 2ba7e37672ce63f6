/*
 * Builds a white page layout entirely in code. A pull-to-refresh container holds one vertical
 * column, which stacks a top block, a tab strip pulled up over that block, and a list that fills
 * the remaining height. The top block holds a rounded video card and a teacher row. Every
 * constructor stores the context and then runs initView, which calls topTeacherInfo,
 * centreHoverLay and listContentLay in that order so the children stack from top to bottom. Last,
 * a round share image is added to the root so it floats above the column at the end edge. Sizes
 * come either from lookups in TrackingCodes.dpSizes by integer key or from ScreenUtils2.dp2px, and
 * the widgets are public fields for the owning screen to fill.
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
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class DaidongFragViewNew extends RelativeLayout {
    /**
     * Every constructor sets this before calling initView, because initView and each helper it
     * calls create their views from this context.
     */
    private Context mContext;

    public SmartRefreshLayout refreshLayout;
    public CommentBottomLayout commentSubLayout;

    public SuperPlayerView videoView;
    public CircleImageView headImage;
    public TextView nameTv;

    public BaseLabelView leabView;
    public LinearLayout layout;
    public TextView commentText;
    public TextView attentionTv;
    public CustomTabLayout tabLayout;
    public NestedScrollView nestedScrollView;
    public View stateBarHeiView;
    public ImageView shareIv;
    public LinearLayout topLayout;
    public LinearLayout teacherLlay;
    /**
     * Hidden at build time and centered over the player, so showing it needs only a visibility
     * change.
     */
    public ImageView ivPause;
    public SCTextView topView;

    public DaidongFragViewNew(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public DaidongFragViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DaidongFragViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public DaidongFragViewNew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    public TextView tvTopIntroduce;

    /**
     * Runs once from each constructor and builds the whole view tree. In a RelativeLayout, later
     * children are drawn on top, so the refresh layout is added first and the share image last.
     */
    private void initView() {

        setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        setFocusableInTouchMode(true);
        // 刷新控件
        refreshLayout = new SmartRefreshLayout(mContext);
        LayoutParams refreshParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshParam);
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(refreshLayout);

        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));

        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));

        // The single content child of the refresh layout. The top block, the tab strip and the
        // list are all appended to this column in order.
        LinearLayout llay_layout_parent = new LinearLayout(mContext);
        llay_layout_parent.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layParParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llay_layout_parent.setLayoutParams(layParParam);
        refreshLayout.addView(llay_layout_parent);

        // This white wrapper sits behind topLayout, whose own background is an image.
        LinearLayout topParLay = new LinearLayout(mContext);
        topParLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams topParParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topParLay.setLayoutParams(topParParam);
        topParLay.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        llay_layout_parent.addView(topParLay);

        topLayout = new LinearLayout(mContext);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams topLayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topLayout.setLayoutParams(topLayParam);
        // The image background is stretched to the layout's bounds, and those bounds come from the
        // children plus the padding set below.
        topLayout.setBackgroundResource(R.mipmap.dd_top);
        // Sizes come from TrackingCodes.dpSizes by key. Left and right both use key 16, which
        // keeps the horizontal padding symmetric.
        topLayout.setPadding(TrackingCodes.dpSizes.get(16).intValue(), TrackingCodes.dpSizes.get(8).intValue(), TrackingCodes.dpSizes.get(16).intValue(), TrackingCodes.dpSizes.get(1).intValue());
        topParLay.addView(topLayout);

        // Empty spacer at the top of the block, sized by the value at dpSizes key 30. It is public
        // so its height can be changed after construction.
        stateBarHeiView = new View(mContext);
        LinearLayout.LayoutParams stateBarHeiParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(30).intValue());
        stateBarHeiView.setLayoutParams(stateBarHeiParam);
        topLayout.addView(stateBarHeiView);


        // The card is the screen width minus the value at key 32. It fits exactly inside
        // topLayout's side padding only when that value equals twice the value at key 16.
        int width = ScreenUtils2.getScreenWidth(mContext) - TrackingCodes.dpSizes.get(32).intValue();

        CardView vipCard = new CardView(mContext);
        // Height keeps a 172:97 width-to-height ratio using integer division. For example, a width
        // of 344 px gives 344 * 97 / 172 = 194 px.
        LinearLayout.LayoutParams vipCardParam = new LinearLayout.LayoutParams(width, width * 97 / 172);
        vipCard.setLayoutParams(vipCardParam);
        vipCard.setRadius(TrackingCodes.dpSizes.get(8).intValue());
        // Zero elevation gives the card no shadow; the radius set above only rounds its corners.
        vipCard.setCardElevation(0);
        topLayout.addView(vipCard);
        videoView = new SuperPlayerView(mContext);
        FrameLayout.LayoutParams videoViewParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(videoViewParam);
        vipCard.addView(videoView);
        // Added to the card after the player, so it is drawn over the video, and its CENTER
        // gravity places it in the middle of the card.
        ivPause = new ImageView(mContext);
        FrameLayout.LayoutParams ivPauseParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ivPauseParam.gravity = Gravity.CENTER;
        ivPause.setLayoutParams(ivPauseParam);
        ivPause.setVisibility(GONE);
        ivPause.setBackgroundResource(R.mipmap.item_play_icon);
        vipCard.addView(ivPause);
        videoView.setVideo();

        // These three calls must stay in this order. The teacher row goes below the card inside
        // topLayout, and then the tab strip and the list are appended beneath topLayout's wrapper
        // in the column.
        topTeacherInfo(topLayout);

        centreHoverLay(llay_layout_parent);

        listContentLay(llay_layout_parent);

        // Added to the root after the refresh layout, so it is drawn above the column and does not
        // scroll with it. Its place is fixed by a 315dp top margin at the parent's end edge.
        shareIv = new ImageView(mContext);
        RelativeLayout.LayoutParams shareIvParam = new RelativeLayout.LayoutParams(TrackingCodes.dpSizes.get(70).intValue(), TrackingCodes.dpSizes.get(70).intValue());
        shareIvParam.topMargin = ScreenUtils2.dp2px(mContext,315);
        shareIvParam.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        shareIv.setLayoutParams(shareIvParam);
        shareIv.setImageResource(R.mipmap.dd_share_btn);
        addView(shareIv);
    }

    public RecyclerView recyclerView;
    /**
     * Appends the list as the last child of the column. A MATCH_PARENT height inside a vertical
     * LinearLayout leaves the list only the height not used by the top block and the tab strip.
     */
    private void listContentLay(LinearLayout llay_layout_parent) {

        recyclerView = new RecyclerView(mContext);
        LinearLayout.LayoutParams rlViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(rlViewParam);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Nested scrolling passes the list's scroll events up to the refresh layout that encloses
        // it.
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        llay_layout_parent.addView(recyclerView);

    }
    /**
     * Inserts the tab strip between the top block and the list. It must run after topTeacherInfo
     * has finished the top block and before listContentLay adds the list.
     */
    private void centreHoverLay(LinearLayout llay_layout_parent) {

        tabLayout = new CustomTabLayout(mContext);
        LinearLayout.LayoutParams tabParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(55).intValue());
        // The -20dp top margin pulls the strip up over the bottom 20dp of the top block, where the
        // strip's background covers that part of the top image.
        tabParam.topMargin = ScreenUtils2.dp2px(mContext,-20);
        // Horizontal padding is in dp, while the top padding comes from the dp-to-pixel table (dpSizes).
        tabLayout.setPadding(ScreenUtils2.dp2px(mContext,16),TrackingCodes.dpSizes.get(10).intValue(),ScreenUtils2.dp2px(mContext,16),0);
        tabLayout.setLayoutParams(tabParam);
        tabLayout.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_ffffff_16);
        llay_layout_parent.addView(tabLayout);

    }

    /**
     * Appends a horizontal row to parentLay: on the left, an avatar with a follow badge; on the
     * right, a column with the name, a label view and a two-line introduction.
     */
    private void topTeacherInfo(LinearLayout parentLay) {
        // 老师
        teacherLlay = new LinearLayout(mContext);
        teacherLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams teacherLayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        teacherLlay.setLayoutParams(teacherLayParam);
        // The bottom padding uses a larger key than the top. Part of that bottom space is later
        // covered by the tab strip's -20dp overlap.
        teacherLlay.setPadding(0, TrackingCodes.dpSizes.get(24).intValue(), 0, TrackingCodes.dpSizes.get(38).intValue());
        teacherLlay.setGravity(Gravity.CENTER_VERTICAL);
        parentLay.addView(teacherLlay);

        // Wrap-content holder that sizes itself to the avatar frame, so the follow badge can be
        // placed relative to that frame.
        RelativeLayout llay_headParan = new RelativeLayout(mContext);
        llay_headParan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        teacherLlay.addView(llay_headParan);

        RelativeLayout headLay = new RelativeLayout(mContext);
        // This id is required because attentionTv aligns its bottom edge to this view by id.
        headLay.setId(R.id.dd_teacher_head_lay);
        RelativeLayout.LayoutParams headLayParam = new RelativeLayout.LayoutParams(TrackingCodes.dpSizes.get(56).intValue(), TrackingCodes.dpSizes.get(56).intValue());
        headLay.setLayoutParams(headLayParam);
        headLay.setBackgroundResource(R.drawable.shape_circle_head_bg_white);
        // A 1.5dp padding on each side insets the avatar inside the frame, so the frame's
        // background shows as a thin ring around it.
        headLay.setPadding(ScreenUtils2.dp2px(mContext,1.5f), ScreenUtils2.dp2px(mContext,1.5f), ScreenUtils2.dp2px(mContext,1.5f), ScreenUtils2.dp2px(mContext,1.5f));
        llay_headParan.addView(headLay);

        headImage = new CircleImageView(mContext);
        headImage.setId(R.id.dd_teacher_head_iv);
        RelativeLayout.LayoutParams headIvLayParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        headIvLayParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        headIvLayParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        headImage.setLayoutParams(headIvLayParam);
        headLay.addView(headImage);

        attentionTv = new TextView(mContext);
        RelativeLayout.LayoutParams attentionTvParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        attentionTvParam.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        // Bottom-aligned to the avatar frame and centered on it, the badge covers the lower part
        // of the avatar, because it is added after the frame.
        attentionTvParam.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.dd_teacher_head_lay);
        attentionTvParam.topMargin = ScreenUtils2.dp2px(mContext, -5);
        attentionTv.setLayoutParams(attentionTvParam);
        attentionTv.setBackgroundResource(R.drawable.shape_round_fc573a_f93929_50);
        attentionTv.setPadding(TrackingCodes.dpSizes.get(6).intValue(), TrackingCodes.dpSizes.get(3).intValue(), TrackingCodes.dpSizes.get(6).intValue(), TrackingCodes.dpSizes.get(3).intValue());
        attentionTv.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(3).intValue());
        attentionTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_add_top, 0, 0, 0);
        attentionTv.setText("关注");
        attentionTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        attentionTv.setTextSize(8);
        llay_headParan.addView(attentionTv);

        LinearLayout teachinfoLlay = new LinearLayout(mContext);
        teachinfoLlay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams teachinfoLlayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This left margin separates the text column from the avatar holder.
        teachinfoLlayParam.leftMargin = TrackingCodes.dpSizes.get(12).intValue();
        teachinfoLlay.setLayoutParams(teachinfoLlayParam);
        teacherLlay.addView(teachinfoLlay);

        LinearLayout teacherNameLlay = new LinearLayout(mContext);
        teacherNameLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams teacherNameLlayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        teacherNameLlay.setLayoutParams(teacherNameLlayParam);
        teacherNameLlay.setGravity(Gravity.CENTER_VERTICAL);
        teachinfoLlay.addView(teacherNameLlay);
        nameTv = new TextView(mContext);
        LinearLayout.LayoutParams nameTvParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameTv.setLayoutParams(nameTvParam);
        nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nameTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        nameTv.setTextSize(16);
        teacherNameLlay.addView(nameTv);

        // Sits in the same horizontal row as the name, directly after it, with a small left gap.
        leabView = new BaseLabelView(mContext);
        LinearLayout.LayoutParams labViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labViewParam.leftMargin = TrackingCodes.dpSizes.get(4).intValue();
        leabView.setLayoutParams(labViewParam);
        teacherNameLlay.addView(leabView);

        tvTopIntroduce = new TextView(mContext);
        LinearLayout.LayoutParams topIntroduceParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topIntroduceParam.topMargin = TrackingCodes.dpSizes.get(8).intValue();
        tvTopIntroduce.setLayoutParams(topIntroduceParam);
        // Shows at most two lines and cuts the rest with an ellipsis at the end. The "---" text
        // stays until the owner sets the introduction.
        tvTopIntroduce.setMaxLines(2);
        tvTopIntroduce.setGravity(Gravity.TOP);
        tvTopIntroduce.setText("---");
        tvTopIntroduce.setEllipsize(TextUtils.TruncateAt.END);
        tvTopIntroduce.setTextSize(12);
        tvTopIntroduce.setTextColor(getResources().getColor(R.color.white));
        tvTopIntroduce.setId(R.id.member_detial_top_bg_view);
        teachinfoLlay.addView(tvTopIntroduce);
    }


}
