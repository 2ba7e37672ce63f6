/*
 * Builds a pull-to-refresh recommendation screen: a SmartRefreshLayout with custom header and
 * footer wrapping one RelativeLayout. That RelativeLayout stacks a vertical LinearLayout holding
 * the RecyclerView, and over it a no-data view that starts hidden. init also builds a shadowed
 * card, mainLinearLayout, with a header area (background, logo, avatar, nickname, hot tag, motto),
 * a divider and a two-label action row. The card and its text views are kept in public fields.
 * Both constructors run init once, after the superclass is set up.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ShadowDrawable;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class RecommendNewView extends SmartRefreshLayout {
    /**
     * This is the refresh content root. Children added later draw above earlier ones, which is how
     * the no-data view covers the list.
     */
    public RelativeLayout parentLlay;
    public CircleImageView imageView;
    public TextView nickText,mottoText;

    public LinearLayout mainLinearLayout;
    public BaseNoDataView baseNoDataView;
    public RecyclerView recyclerView;
    public ConstraintLayout constraintLayout;
    public TextView itPage,followTxt;
    public RecommendNewView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        setBackgroundResource(R.color.white);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The refresh layout takes focus before its descendants are offered it, so a child such as
        // the RecyclerView does not take focus first.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Header and footer are the custom classic indicators. parentLlay, added next, is the one
        // content child the refresh layout wraps.
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        parentLlay = new RelativeLayout(context);
        addView(parentLlay);

        LinearLayout linearLayout = new LinearLayout(context);
        // This column fills the RelativeLayout and stacks its children vertically. Only the
        // RecyclerView is added to it here.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        parentLlay.addView(linearLayout);
        //创建主布局
        mainLinearLayout = new LinearLayout(context);
        mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams mainLpParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A negative top margin of dpInPixels' 13 pulls the card up by that amount, overlapping
        // whatever sits just above it.
        mainLpParam.setMargins(0,-TrackingCodes.dpInPixels.get(13),0,0);
        mainLinearLayout.setLayoutParams(mainLpParam);

        // ShadowDrawable.applyTo draws the card's white fill and its translucent shadow colour
        // using the sizes 4 and 16 rounded through AndroidUtilities.dpToPxRound. The padding of 16
        // set next applies on every side inside that background.
        ShadowDrawable.applyTo(mainLinearLayout, Color.parseColor("#ffffff"), AndroidUtilities.dpToPxRound(4), Color.parseColor("#128C312A"), AndroidUtilities.dpToPxRound(16), 0, 0, false);
        mainLinearLayout.setPadding(
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16)
        );
        //创建主布局头部
        constraintLayout = new ConstraintLayout(context);
        // LayoutParamsUtils gives the header a fixed height of 136. Every header child is placed
        // by constraints inside it.
        constraintLayout.setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,136));
        mainLinearLayout.addView(constraintLayout);
        //创建头部背景
        View topBgView = new View(context);
        // The background fills the whole header. It is added first, so the logo, avatar and texts
        // draw above it.
        ConstraintLayout.LayoutParams topBgViewLp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        topBgViewLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        topBgViewLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        topBgView.setLayoutParams(topBgViewLp);
        topBgView.setBackgroundResource(R.drawable.shape_recomend_top_bg);
        constraintLayout.addView(topBgView);
        //创建logo
        ImageView topLogo = new ImageView(context);
        ConstraintLayout.LayoutParams topLogoLp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        topLogoLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        topLogoLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        topLogo.setLayoutParams(topLogoLp);
        topLogo.setImageResource(R.mipmap.recomd_logo);
        constraintLayout.addView(topLogo);
        //创建头像
        imageView = new CircleImageView(context);
        // The avatar is a 92 square pinned to the header's top-right with margins of 16, and
        // centre-cropped to fill its circle.
        ConstraintLayout.LayoutParams imageLayoutParams = new ConstraintLayout.LayoutParams(TrackingCodes.dpInPixels.get(92), TrackingCodes.dpInPixels.get(92));
        imageLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        imageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        imageLayoutParams.topMargin = TrackingCodes.dpInPixels.get(16);
        imageLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        imageView.setId(R.id.iv_mine_attention_head);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.lecturer_head);
        imageView.setLayoutParams(imageLayoutParams);
        constraintLayout.addView(imageView);

        //创建昵称
        nickText = new TextView(context);
        // The id is set before the tag and motto params call getId on it. An unset id is
        // View.NO_ID, which ConstraintLayout reads as no constraint.
        nickText.setId(R.id.tv_mine_attention_nick);
        ConstraintLayout.LayoutParams nickLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        nickLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        nickLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        // The nickname is placed by margins alone: 51 down and 15 in from the header's top-left.
        nickLayoutParams.topMargin = TrackingCodes.dpInPixels.get(51);
        nickLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        nickText.setLayoutParams(nickLayoutParams);
        nickText.setTextColor(ContextCompat.getColor(context, R.color.black));
        nickText.setTypeface(Typeface.DEFAULT_BOLD);
        nickText.setTextSize(18);
        nickText.setText("王明");
        constraintLayout.addView(nickText);
        //创建热门标签
        TextView fansNicta = new TextView(context);
        // The hot tag has a fixed height of 18, sits 10 to the right of the nickname and is
        // centred on it by matching its top and bottom. Its icon sits left of the text with a gap
        // of 4.
        ConstraintLayout.LayoutParams contactLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,  TrackingCodes.dpInPixels.get(18));
        contactLayoutParams.topToTop = nickText.getId();
        contactLayoutParams.bottomToBottom = nickText.getId();
        contactLayoutParams.leftToRight =  nickText.getId();
        contactLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        fansNicta.setLayoutParams(contactLayoutParams);
        fansNicta.setTextColor(ContextCompat.getColor(context, R.color.white));
        fansNicta.setTextSize(12);
        fansNicta.setText("热门");
        fansNicta.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        fansNicta.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.recomd_hot,0,0,0);
        fansNicta.setPadding(TrackingCodes.dpInPixels.get(4),0,TrackingCodes.dpInPixels.get(4),0);
        fansNicta.setGravity(Gravity.CENTER);
        fansNicta.setBackgroundResource(R.drawable.shape_round_eb4035_2);
        constraintLayout.addView(fansNicta);
        //创建内容
        mottoText = new TextView(context);
        // The motto's width is 184 converted by ScreenUtils2.dp2px, so long text wraps within it
        // and is cut to two lines with an ellipsis. It starts 4 below the nickname on the same
        // left edge.
        ConstraintLayout.LayoutParams lectureMottiLayoutParams = new ConstraintLayout.LayoutParams(ScreenUtils2.dp2px(context,184f), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        lectureMottiLayoutParams.leftToLeft = nickText.getId();
        lectureMottiLayoutParams.topToBottom = nickText.getId();
        lectureMottiLayoutParams.topMargin = TrackingCodes.dpInPixels.get(4);
        mottoText.setLayoutParams(lectureMottiLayoutParams);
        mottoText.setId(R.id.motto);
        mottoText.setText("家庭教育是一切的基础，是你改变孩子的...");
        mottoText.setTextSize(13);
        mottoText.setMaxLines(2);
        mottoText.setEllipsize(TextUtils.TruncateAt.END);
        mottoText.setTextColor(ContextCompat.getColor(context, R.color.color_8c312a));
        constraintLayout.addView(mottoText);
        //分割线
        View bottomlineView = new View(context);
        // This divider between the header and the action row is 0.5 converted to pixels and spans
        // the card's width inside its padding.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        bottomlineView.setLayoutParams(lineParams);
        bottomlineView.setBackgroundResource(R.color.color_f6f8fa);
        mainLinearLayout.addView(bottomlineView);
        //TA的主页与关注TA区域
        LinearLayout itPageLinearLayout = new LinearLayout(context);
        itPageLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // This horizontal row has a height of 44, and its two labels share the width equally.
        itPageLinearLayout.setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44));
        mainLinearLayout.addView(itPageLinearLayout);

        itPage = new TextView(context);
        // Both labels ask for MATCH_PARENT width with weight 1. For a 300-pixel row, each first
        // measures 300, so the 600 total overshoots by 300. That deficit is taken back evenly,
        // leaving 150 for each label.
        itPage.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithWeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1));
        itPage.setGravity(Gravity.CENTER);
        itPage.setTextSize(14f);
        itPage.setTextColor(context.getResources().getColor(R.color.black));
        itPage.setText("TA的主页");
        itPageLinearLayout.addView(itPage);

        followTxt = new TextView(context);
        followTxt.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithWeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1));
        followTxt.setGravity(Gravity.CENTER);
        followTxt.setTextSize(14f);
        followTxt.setTextColor(context.getResources().getColor(R.color.color_eb4035));
        followTxt.setText("关注TA");
        itPageLinearLayout.addView(followTxt);
        //创建列表
        recyclerView = new RecyclerView(context);
        // The list takes its content height inside the vertical column, with a bottom padding of
        // 10 and no overscroll effect.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setPadding(0,0,0,TrackingCodes.dpInPixels.get(10));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setLayoutParams(layoutParams);
        linearLayout.addView(recyclerView);
        //创建无数据View
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        parentLlay.addView(baseNoDataView);
    }

    /**
     * This is the inflation constructor. Attributes go to SmartRefreshLayout, then init builds the
     * same tree as the Context-only constructor.
     */
    public RecommendNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

}
