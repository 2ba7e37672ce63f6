/*
 * Lays out, in code, one full-screen item of a video list. The parts are a SuperPlayerView sized
 * from the screen height, gradient overlays, a bottom row with a seek bar, a hidden frame-preview
 * popup, a right-hand column of share, comment, like and author-avatar controls, and a left text
 * block with a course tag, a title and a row of small avatars followed by a count. Everything is
 * built in the constructor, and children added later draw over earlier ones, so the player lies
 * under every overlay. Many views get fixed resource IDs so that RelativeLayout rules can point at
 * siblings. addHead appends one avatar to headListLayout, and the constructor uses it to seed
 * three.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.ImmobHiNsvPuUnTextView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class CircleVideoListItem extends RelativeLayout {

    /**
     * Public handles for the code that binds data and listeners to this item; several of them
     * (ivPause, classText, seekVideoLlay, likePerNumTv, headListLayout) start GONE, and that is
     * the state a binder has to change.
     */
    public SuperPlayerView videoView;
    public ImageView ivPause;
    public TextView classText;
    public PackUpUnfoidNewTextView titleText;
    public PointSeekBar seekBar;
    public LinearLayout seekVideoLlay;
    public RoundedImagView seekFrameIv;

    public ImageView shareImage;

    public LinearLayout commentLayout;
    public TextView commentText;

    public LinearLayout linearLayout;
    public TextView praiseText;

    public LinearLayout headImgRlay;
    public CircleImageView headImage;
    public ImageView focusImage;

    public ImmobHiNsvPuUnTextView titleScrollView;
    public TextView likePerNumTv;
    public LinearLayout headListLayout;
    public CircleVideoListItem(Context context) {
        super(context);
        setId(R.id.rl_circle_video_list);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // winWidth is the screen height minus dpInPixels.get(78). It sets the player's
        // height and the pause icon's offset. For example, a 2000 px screen with get(78) = 200
        // gives 1800 px.
        int winHeight = ScreenUtils2.getScreenHeight(context);
        int winWidth = winHeight - TrackingCodes.dpInPixels.get(78);
        videoView = new SuperPlayerView(context);
        videoView.setId(R.id.spv_circle_video_list);
        videoView.setBackgroundResource(R.color.white);
        LayoutParams videoParams = new LayoutParams(LayoutParams.MATCH_PARENT, winWidth);
        videoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        videoView.setLayoutParams(videoParams);
        addView(videoView);

        ImageView imageStatusTop = new ImageView(context);
        // With no alignment rules this gradient strip sits at the top edge, and because it is
        // added after videoView it draws on top of the video.
        RelativeLayout.LayoutParams ivtpparams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 80));
        imageStatusTop.setLayoutParams(ivtpparams);
        imageStatusTop.setScaleType(ImageView.ScaleType.FIT_XY);
        imageStatusTop.setImageResource(R.drawable.shape_alpha_bg_30_to_00_90);
        addView(imageStatusTop);

        ImageView imageStatus = new ImageView(context);
        // The height is winHeight / 0.53, about 1.89 times the screen height; for example, 2000 px
        // gives 3773 px after the int cast. Being bottom-aligned, it runs taller than a
        // screen-height parent, and FIT_XY stretches the gradient over that whole height.
        RelativeLayout.LayoutParams ivpparams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (winHeight / 0.53f));
        ivpparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        imageStatus.setLayoutParams(ivpparams);
        imageStatus.setScaleType(ImageView.ScaleType.FIT_XY);
        imageStatus.setImageResource(R.drawable.shape_alpha_bg_30_to_00);
        addView(imageStatus);
        ivPause = new ImageView(context);
        RelativeLayout.LayoutParams ivParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // This top margin puts the icon's top edge dpInPixels.get(25) above the player's vertical
        // midpoint. For example, winWidth 1800 with get(25) = 75 gives 900 - 75 = 825 px; together
        // with CENTER_HORIZONTAL this places the play icon near the middle of the video.
        ivParams.topMargin = winWidth / 2 - TrackingCodes.dpInPixels.get(25);
        ivPause.setLayoutParams(ivParams);
        ivPause.setId(R.id.video_view_pause);
        ivPause.setVisibility(GONE);
        ivPause.setBackgroundResource(R.mipmap.item_play_icon);
        addView(ivPause);


        LinearLayout courseLlay = new LinearLayout(context);
        courseLlay.setId(R.id.llay_circle_video_course);
        courseLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams courseParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The ABOVE rule names ll_video_detail_bottom before bottomLlay is created. RelativeLayout
        // resolves such rules by sibling ID during measure, so the order of the addView calls does
        // not matter, but that ID must stay unique among this view's children.
        courseParams.addRule(RelativeLayout.ABOVE, R.id.ll_video_detail_bottom);
        courseParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
        courseLlay.setLayoutParams(courseParams);
        addView(courseLlay);

        classText = new TextView(context);
        classText.setId(R.id.tv_circle_video_list_class);
        LinearLayout.LayoutParams classParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The left and right margins, get(13) and get(80), match headListLayout's, so the tag and
        // the avatar row start and stop at the same horizontal positions.
        classParams.setMargins(TrackingCodes.dpInPixels.get(13), 0, TrackingCodes.dpInPixels.get(80), 0);
        classText.setLayoutParams(classParams);
        classText.setBackgroundResource(R.drawable.shape_round_color_50000000_5);
        classText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.circle_video_course, 0, 0, 0);
        classText.setTextSize(12f);
        // Hidden and limited to one line until bound; the course icon sits at its start, separated
        // by dpInPixels.get(3) of drawable padding.
        classText.setVisibility(GONE);
        classText.setMaxLines(1);
        classText.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(6));
        classText.setTextColor(ContextCompat.getColor(context, R.color.color_fff3c1));
        classText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        courseLlay.addView(classText);


        LinearLayout bottomLlay = new LinearLayout(context);
        bottomLlay.setId(R.id.ll_video_detail_bottom);
        RelativeLayout.LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomLlay.setLayoutParams(bottomParams);
        bottomLlay.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom padding of get(35), against get(10) on top, lifts the seek bar away from the
        // bottom edge, and CENTER_VERTICAL aligns it within the row.
        bottomLlay.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(35));
        bottomLlay.setGravity(Gravity.CENTER_VERTICAL);
        addView(bottomLlay);


            // A zero width with weight 1 makes the seek bar take the whole row width minus
            // padding, since it is the row's only child.
            seekBar = new PointSeekBar(context);
            seekBar.setId(R.id.psb_circle_video_list);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            seekBar.setProgress(0);
            seekBar.setLayoutParams(params);
        seekBar.setProgressHeight(TrackingCodes.dpInPixels.get(1));
        // The thumb drawable and the progress paint are set directly through PointSeekBar's public
        // fields after setProgressHeight; Context.getDrawable(int) needs API 21 or later.
        seekBar.mThumbDrawable = context.getDrawable(R.drawable.video_progress_white_two);
        // Both gradient colors are the same value, so the shader paints progress in one solid
        // color whatever the center (0, 100), radius 5 or MIRROR tiling.
        RadialGradient radialGradient = new RadialGradient(0, 100, 5, 0xffeb4035, 0xffeb4035, Shader.TileMode.MIRROR);
        seekBar.mProgressPaint.setShader(radialGradient);

        bottomLlay.addView(seekBar);


        seekVideoLlay = new LinearLayout(context);
        seekVideoLlay.setId(R.id.lay_circle_seek);
        seekVideoLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams seekVideoLayParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        seekVideoLayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        seekVideoLayParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Aligned bottom-center with a bottom margin of dpInPixels.get(65), it stacks a framed
        // thumbnail above a bold text, and it starts GONE.
        seekVideoLayParams.bottomMargin = TrackingCodes.dpInPixels.get(65);
        seekVideoLlay.setLayoutParams(seekVideoLayParams);
        seekVideoLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        seekVideoLlay.setVisibility(GONE);
        addView(seekVideoLlay);

        FrameLayout seekVideoFlay = new FrameLayout(context);
        // The frame is dp2px 72 by 148, and its rounded box background shows as a border because
        // seekFrameIv is inset by dp2px(context, 1) on every side.
        LinearLayout.LayoutParams seekVideoFlayParams = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 72), ScreenUtils2.dp2px(context, 148));
        seekVideoFlay.setLayoutParams(seekVideoFlayParams);
        seekVideoFlay.setBackgroundResource(R.drawable.shape_round_box_000000_4);
        seekVideoLlay.addView(seekVideoFlay);


        seekFrameIv = new RoundedImagView(context);
        seekFrameIv.setId(R.id.iv_circle_seek_video);
        seekFrameIv.setCornerRadius(4);
        FrameLayout.LayoutParams frameIvparams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frameIvparams.setMargins(ScreenUtils2.dp2px(context, 1), ScreenUtils2.dp2px(context, 1), ScreenUtils2.dp2px(context, 1), ScreenUtils2.dp2px(context, 1));
        seekFrameIv.setLayoutParams(frameIvparams);
        seekVideoFlay.addView(seekFrameIv);
        TextView seekText = new TextView(context);
        seekText.setId(R.id.tv_circle_video_seek);
        LinearLayout.LayoutParams seekTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        seekTextParams.topMargin = TrackingCodes.dpInPixels.get(12);
        seekText.setLayoutParams(seekTextParams);
        seekText.setTextColor(ContextCompat.getColor(context, R.color.white));
        seekText.setTextSize(16f);
        seekText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        seekVideoLlay.addView(seekText);


        // A 42-square disc icon at the bottom-right that starts GONE; it has no field, so other
        // code can reach it only through R.id.iv_disc_detail_anim.
        ImageView ivDisAnim = new ImageView(context);
        ivDisAnim.setId(R.id.iv_disc_detail_anim);
        RelativeLayout.LayoutParams ivDisAnimParams = new LayoutParams(TrackingCodes.dpInPixels.get(42), TrackingCodes.dpInPixels.get(42));
        ivDisAnimParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        ivDisAnimParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        ivDisAnimParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(22), TrackingCodes.dpInPixels.get(70));
        ivDisAnim.setLayoutParams(ivDisAnimParams);
        ivDisAnim.setImageResource(R.mipmap.disc_icon);
        ivDisAnim.setVisibility(GONE);
        addView(ivDisAnim);





        // shareImage anchors the right-hand column: it is aligned bottom-right with a bottom
        // margin of get(85), and the comment block, the praise block and the avatar block are each
        // stacked ABOVE the previous one by ID.
        shareImage = new ImageView(context);
        shareImage.setId(R.id.iv_video_detail_share);
        LayoutParams shareParams = new LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32));
        shareParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        shareParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        shareParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(17), TrackingCodes.dpInPixels.get(85));
        shareParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shareImage.setLayoutParams(shareParams);
        shareImage.setImageResource(R.mipmap.video_share_icon);
        addView(shareImage);


        commentLayout = new LinearLayout(context);
        commentLayout.setId(R.id.ll_video_detail_comment);
        RelativeLayout.LayoutParams llcparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed ABOVE iv_video_detail_share, with its own bottom margin of get(20) as the gap
        // above the share icon.
        llcparams.addRule(RelativeLayout.ABOVE, R.id.iv_video_detail_share);
        llcparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        llcparams.setMargins(0, 0, TrackingCodes.dpInPixels.get(17), TrackingCodes.dpInPixels.get(20));
        commentLayout.setLayoutParams(llcparams);
        commentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        commentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(commentLayout);

        ImageView imageComment = new ImageView(context);
        LinearLayout.LayoutParams iccParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32));
        imageComment.setLayoutParams(iccParams);
        imageComment.setImageResource(R.mipmap.video_comment_icon);
        commentLayout.addView(imageComment);
        commentText = new TextView(context);
        commentText.setId(R.id.tv_video_detail_comment);
        // Zero padding keeps the count tight under its 32-square icon.
        commentText.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams tcParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        commentText.setLayoutParams(tcParams);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.white));
        commentText.setTextSize(12f);
        commentLayout.addView(commentText);


        linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.ll_video_detail_praise);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams llpparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llpparams.addRule(RelativeLayout.ABOVE, R.id.ll_video_detail_comment);
        llpparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The top margin of get(32) is what separates the avatar block from this column, because
        // RelativeLayout adds an anchor's top margin when it places a view ABOVE that anchor.
        llpparams.setMargins(0, TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(17), TrackingCodes.dpInPixels.get(20));
        linearLayout.setLayoutParams(llpparams);
        addView(linearLayout);
        ImageView imagePraise = new ImageView(context);
        imagePraise.setId(R.id.iv_video_detail_praise);
        LinearLayout.LayoutParams ippParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32));
        imagePraise.setLayoutParams(ippParams);
        imagePraise.setImageResource(R.mipmap.video_like_off);
        linearLayout.addView(imagePraise);
        praiseText = new TextView(context);
        praiseText.setId(R.id.tv_video_detail_praise);
        praiseText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        praiseText.setTextColor(ContextCompat.getColor(context, R.color.white));
        praiseText.setTextSize(12f);
        praiseText.setPadding(0,0,0,0);
        linearLayout.addView(praiseText);


        // A horizontal LinearLayout whose background box and get(2) padding frame the 46-square
        // avatar; its ABOVE rule on the praise block puts it at the top of the right-hand column.
        headImgRlay = new LinearLayout(context);
        headImgRlay.setId(R.id.rlay_video_detail_head);
        RelativeLayout.LayoutParams rlParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.ABOVE, R.id.ll_video_detail_praise);
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        headImgRlay.setOrientation(LinearLayout.HORIZONTAL);
        headImgRlay.setGravity(Gravity.CENTER_VERTICAL);
        rlParams.setMargins(0,0, TrackingCodes.dpInPixels.get(9), 0);
        headImgRlay.setLayoutParams(rlParams);
        headImgRlay.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));
        headImgRlay.setBackgroundResource(R.drawable.shape_round_box_ffffff) ;
        addView(headImgRlay);

        headImage = new CircleImageView(context);
        headImage.setId(R.id.iv_video_detail_head);
        RelativeLayout.LayoutParams iphParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(46), TrackingCodes.dpInPixels.get(46));
        headImage.setLayoutParams(iphParams);
        headImage.setScaleType(ImageView.ScaleType.FIT_XY);
        headImage.setImageResource(R.mipmap.people);
        headImgRlay.addView(headImage);
        focusImage = new ImageView(context);
        focusImage.setId(R.id.tv_mine_attention_focus);
        LayoutParams imagelayoutparams = new LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        // Placed BELOW the avatar block with a negative top margin of dp2px(context, -8), so the
        // follow icon overlaps the avatar's lower edge. Its right margin of get(14) + get(9)
        // includes the block's own right margin of get(9) so that it lines up under the avatar.
        imagelayoutparams.addRule(RelativeLayout.BELOW, R.id.rlay_video_detail_head);
        imagelayoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        imagelayoutparams.setMargins(0, ScreenUtils2.dp2px(context, -8), TrackingCodes.dpInPixels.get(14)+ TrackingCodes.dpInPixels.get(9), 0);
        focusImage.setLayoutParams(imagelayoutparams);
        focusImage.setVisibility(VISIBLE);
        focusImage.setImageResource(R.mipmap.video_detail_focus);
        addView(focusImage);

        // Added to courseLlay after classText, so the title shows below the course tag and above
        // headListLayout, which is added last.
        titleScrollView = new ImmobHiNsvPuUnTextView(context, ScreenUtils2.dp2px(context,260f));
        titleScrollView.setId(R.id.tv_circle_video_list_title);
        titleScrollView.setTextColor(ContextCompat.getColor(context,R.color.white));
        courseLlay.addView(titleScrollView);

        likePerNumTv = new TextView(context);
        likePerNumTv.setVisibility(GONE);
        likePerNumTv.setId(R.id.tv_circle_video_list_look);
        LinearLayout.LayoutParams numberParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numberParams.setMargins(TrackingCodes.dpInPixels.get(4), 0, TrackingCodes.dpInPixels.get(15), 0);
        likePerNumTv.setLayoutParams(numberParams);
        likePerNumTv.setText("45人学");
        likePerNumTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        likePerNumTv.setTextSize(12f);

        headListLayout = new LinearLayout(context);
        headListLayout.setVisibility(GONE);
        headListLayout.setId(R.id.ly_specia_head_list);
        RelativeLayout.LayoutParams rlHeadParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        // Uses the same side margins as classText, plus a top margin of get(12) that spaces the
        // row below the title; the row's height is fixed at get(20).
        rlHeadParams.setMargins(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(80), 0);
        headListLayout.setLayoutParams(rlHeadParams);

        headListLayout.setOrientation(LinearLayout.HORIZONTAL);
        // headListLayout must already be assigned here because addHead adds into it. The three
        // seeded avatars are added before likePerNumTv, so the count text comes after them.
        addHead("",0,context);
        addHead("",1,context);
        addHead("",2,context);
        headListLayout.addView(likePerNumTv);
        courseLlay.addView(headListLayout);
    }

    /**
     * Appends an ImageView of dpInPixels.get(16) square to headListLayout and loads url into it
     * through GlideImageUtils, with R.mipmap.people as placeholder. position only picks the
     * margin, not where the view goes, since the view is always appended. Three avatars take
     * get(16) + 2 × (get(16) − get(5)) of width; for example, 48 + 33 + 33 = 114 px if get(16) is
     * 48 and get(5) is 15.
     */
    public void addHead(String url , int position ,Context context) {
        ImageView headImage = new ImageView(context);
        ViewGroup.MarginLayoutParams iphParams = new RecyclerView.LayoutParams(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        if (position!=0)
            iphParams.setMargins(-TrackingCodes.dpInPixels.get(5),0,0,0);
        headImage.setLayoutParams(iphParams);
        GlideImageUtils.getInstance().loadImageWithPlaceholder(context,url, headImage, R.mipmap.people);
        headListLayout.addView(headImage);
    }



}
