/*
 * Builds a bottom bar entirely in code: a rounded comment entry on the start side and a row of
 * icon-and-label buttons pinned to the end. Every constructor stores the context, then calls
 * initView, which creates the entry and the row and fills the row by calling commentBtnItemView
 * once per button. Each button is a RelativeLayout holding a vertical icon-over-label pair plus a
 * small count badge near its top. Public fields give callers the entry and each button container;
 * setCmTvPadding and setCommentEditHintText adjust text after construction.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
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
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class CommentBottomLayout extends RelativeLayout {

    /**
     * Containers for the reply, like, collect and share buttons, in the order they are added to
     * the row.
     */
    public RelativeLayout rightSubMsgRlay ;
    public RelativeLayout rightSubLikeRlay ;
    public RelativeLayout rightSubCollectRlay ;
    public RelativeLayout rightSubShareRlay ;
    public TextView commentText ;
    /**
     * Each commentBtnItemView call overwrites cmTv, cmTvRlay, iconIv and textTv. After initView
     * they therefore hold the share button's views, the last one built, and the other buttons'
     * children are reached through their ids on the containers.
     */
    public TextView cmTv ;
    public RelativeLayout cmTvRlay ;
    public ImageView iconIv;
    public TextView textTv;


    public CommentBottomLayout(@NotNull Context context) {
        super(context);
        this.context = context ;
        initView();
    }

    public CommentBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        initView();
    }

    public CommentBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context ;
        initView();
    }

    public CommentBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context ;
        initView();
    }

    /**
     * initView and commentBtnItemView create every child with this context, so each constructor
     * assigns it before calling initView.
     */
    private Context context ;

    /**
     * Builds one button: a wrap-width, full-height container with a start margin of
     * dpInPixels.get(15), a 20 by 20 icon above a 10sp grey label, and a badge holder. The five
     * ids go to the container, badge holder, badge text, icon and label. cmNormal is the badge
     * text colour and cmBg the badge background, where 0 leaves it with no background.
     */
    private RelativeLayout commentBtnItemView(int rightSubMsgId , int cmTvRlayId , int cmTvId , int iconId , int textId , int iconNormal, int cmNormal , int cmBg,
                                       String msgText , String num , boolean isShowNum, int iconPosition){
        RelativeLayout rightSubViewLayout = new RelativeLayout(context);
        rightSubViewLayout.setId(rightSubMsgId);
        LinearLayout.LayoutParams subMsgRlayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        subMsgRlayParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        rightSubViewLayout.setLayoutParams(subMsgRlayParams);
        rightSubViewLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout iconTextLayout = new LinearLayout(context);
        iconTextLayout.setOrientation(LinearLayout.VERTICAL);
        iconTextLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        iconTextLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rightSubViewLayout.addView(iconTextLayout);

        iconIv = new ImageView(context);
        iconIv.setId(iconId);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        iconIv.setLayoutParams(iconParams);
        iconIv.setImageResource(iconNormal);
        iconTextLayout.addView(iconIv);
        textTv = new TextView(context);
        textTv.setId(textId);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0,TrackingCodes.dpInPixels.get(2),0,0);
        textTv.setLayoutParams(textParams);
        textTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        textTv.setTextSize(10);
        textTv.setText(msgText);
        iconTextLayout.addView(textTv);

        cmTvRlay = new RelativeLayout(context);
        cmTvRlay.setId(cmTvRlayId);
        RelativeLayout.LayoutParams msgNumberParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgNumberParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // The negative top margin lifts the badge above the container's top edge. The offset of 15
        // against the 20-wide icon makes the badge overlap the icon's right part.
        msgNumberParams.setMargins(TrackingCodes.dpInPixels.get(15),-TrackingCodes.dpInPixels.get(6),0,0);
        cmTvRlay.setLayoutParams(msgNumberParams);
        rightSubViewLayout.addView(cmTvRlay);

        cmTv = new TextView(context);
        cmTv.setId(cmTvId);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cmTv.setTextColor(ContextCompat.getColor(context, cmNormal));
        cmTv.setTextSize(8);
        cmTv.setLayoutParams(msgParams);
        cmTv.setBackgroundResource(cmBg);
        cmTv.setText(num);
        setCmTvPadding(cmTv , num);
        cmTvRlay.addView(cmTv);

        // INVISIBLE rather than GONE keeps the badge's space, so showing it later does not move
        // the icon. Of the four buttons, only reply starts with it visible.
        if (isShowNum){
            cmTvRlay.setVisibility(View.VISIBLE);
        }else {
            cmTvRlay.setVisibility(View.INVISIBLE);
        }
        return rightSubViewLayout;
    }
    private void initView() {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        commentText = new TextView(context);
        commentText.setId(R.id.tv_study_famous_comment);
        LayoutParams commentTextParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The rule names the button row's id and is resolved when layout runs, so it holds even
        // though the row is added after this view. Changing either id breaks the link.
        commentTextParams.addRule(RelativeLayout.START_OF, R.id.ll_study_famous_comment_sub_btn);
        commentTextParams.topMargin = TrackingCodes.dpInPixels.get(10);
        commentTextParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
        commentText.setLayoutParams(commentTextParams);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        commentText.setText(context.getString(R.string.study_famous_class_feelings1));
        // The start padding of 20, then the start compound drawable, then a gap of 2 place an icon
        // before the text inside the rounded pill.
        commentText.setPadding(ScreenUtils2.dp2px(context , 20) , 0 , 0 , 0);
        commentText.setBackgroundResource(R.drawable.shape_round_bg_f7f7f7_50);
        commentText.setGravity(Gravity.CENTER_VERTICAL);
        commentText.setTextSize(14);
        commentText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_answer_input_new , 0 , 0 , 0);
        commentText.setCompoundDrawablePadding(ScreenUtils2.dp2px(context , 2));
        addView(commentText);

        //回复、点赞、收藏、分享按钮布局
        LinearLayout subBtnLayout = new LinearLayout(context);
        subBtnLayout.setId(R.id.ll_study_famous_comment_sub_btn);
        LayoutParams subBtnLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The row is pinned to the end and centred vertically.
        subBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        subBtnLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        subBtnLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        subBtnLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        subBtnLayout.setLayoutParams(subBtnLayoutParams);
        subBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
        subBtnLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(subBtnLayout);
        rightSubMsgRlay = commentBtnItemView(R.id.rl_study_famous_comment_sub_msg , R.id.rlay_study_famous_comment_cm_msg , R.id.tv_study_famous_comment_cm_msg ,
                R.id.iv_study_famous_comment_icon_msg, R.id.tv_study_famous_comment_text_msg,
                R.mipmap.comment_botton_icon, R.color.white, R.drawable.shape_round_tr_left_top_right_top_bottom_e73832_30 ,
                "回复",  "0" , true , 1);
        subBtnLayout.addView(rightSubMsgRlay);

        // The like button passes "0" as its label, so its label shows a number rather than a word.
        rightSubLikeRlay = commentBtnItemView(R.id.rl_study_famous_comment_sub_like , R.id.rlay_study_famous_comment_cm_like , R.id.tv_study_famous_comment_cm_like ,
                R.id.iv_study_famous_comment_icon_like, R.id.tv_study_famous_comment_text_like,
                R.mipmap.like_bottom_no_check_icon, R.color.white, 0 ,
                "0",  "0" , false , 2);
        subBtnLayout.addView(rightSubLikeRlay);

        rightSubCollectRlay = commentBtnItemView(R.id.rl_study_famous_comment_sub_collect , R.id.rlay_study_famous_comment_cm_collect , R.id.tv_study_famous_comment_cm_collect ,
                R.id.iv_study_famous_comment_icon_collect, R.id.tv_study_famous_comment_text_collect,
                R.mipmap.collect_bottom_no_check_icon, R.color.white, 0 ,
                "收藏",  "0" , false , 3);
        // GONE removes the collect button from measuring, so only three buttons take space in the
        // row until a caller shows it.
        rightSubCollectRlay.setVisibility(GONE);
        subBtnLayout.addView(rightSubCollectRlay);

        rightSubShareRlay = commentBtnItemView(R.id.rl_study_famous_comment_sub_share , R.id.rlay_study_famous_comment_cm_share , R.id.tv_study_famous_comment_cm_share ,
                R.id.iv_study_famous_comment_icon_share, R.id.tv_study_famous_comment_text_share,
                R.mipmap.share_bottom_icon, R.color.white, 0 ,
                "分享",  "0" , false , 0);
        subBtnLayout.addView(rightSubShareRlay);
    }


    /**
     * Chooses horizontal padding from the string length. Exactly one character gets
     * dpInPixels.get(4) on each side; null, empty or two or more characters get dpInPixels.get(2).
     * For example, "7" gets 4 and "12" gets 2. It does not set the text, so a caller changing the
     * count sets the text and calls this again.
     */
    public void setCmTvPadding(TextView cmTv , String num){
        if (!TextUtils.isEmpty(num) && num.length() == 1){
            cmTv.setPadding(TrackingCodes.dpInPixels.get(4) , 0 , TrackingCodes.dpInPixels.get(4) ,0);
        }else {
            cmTv.setPadding(TrackingCodes.dpInPixels.get(2) , 0 , TrackingCodes.dpInPixels.get(2) ,0);
        }
    }

    /**
     * Replaces the entry's displayed text, not its hint attribute, overwriting the default from
     * study_famous_class_feelings1. It returns without effect while commentText is null.
     */
    public void setCommentEditHintText(String text){
        if (commentText == null) return ;
        commentText.setText(text);
    }
}
