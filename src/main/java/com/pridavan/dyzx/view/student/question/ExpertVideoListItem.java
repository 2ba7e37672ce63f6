/*
 * Builds, in code, one full-screen item for a vertical video feed. It holds a player at the top, a
 * bottom row with a seek bar, a left-hand column (class tag, author row, title, avatar strip)
 * above that row, and a right-hand stack of like, comment and share icons. Everything is created
 * and placed in the constructor. Views a binder must fill are public fields; the rest are
 * reachable only by their resource ids. Most sizes come from TrackingCodes.dpInPixels entries, so
 * changing one entry moves every view that reads it.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * The root is a RelativeLayout whose children are anchored to each other by id through ABOVE and
 * BELOW rules, so each id set here must stay unique and unchanged or the anchored views lose their
 * place.
 */
public class ExpertVideoListItem extends RelativeLayout {
    /**
     * The player is pinned to the top and given a fixed height rather than MATCH_PARENT.
     */
    public SuperPlayerView videoView;
    public TextView classText, commentText, titleText, praiseText;
    public CircleImageView headImage;
        public RoundedImagView seekFrameIv ;
        public ImageView shareImage,focusImage ;
    /**
     * headImgRlay holds avatar, nickname and follow label; commentLayout and linearLayout hold the
     * comment and like icons with their counts; seekVideoLlay is the drag preview; headListLayout
     * is the avatar strip.
     */
    public LinearLayout headImgRlay,commentLayout,linearLayout,seekVideoLlay,headListLayout;
    public PointSeekBar seekBar ;
    public TextView likePerNumTv;

    public ExpertVideoListItem(Context context) {
        super(context);
        // This id lets outer code find the item with R.id.rl_circle_video_list.
        setId(R.id.rl_circle_video_list);
        setLayoutParams(new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Player height is screen height minus TrackingCodes.dpInPixels entry 78. For
        // example, a 2000 px screen with an entry of 200 gives a 1800 px player.
        int videoHeight = ScreenUtils2.getScreenHeight(context) - TrackingCodes.dpInPixels.get(78);
        //视频
        videoView = new SuperPlayerView(context);
        videoView.setId(R.id.spv_circle_video_list);
        videoView.setBackgroundResource(R.color.white);
        // The fixed videoHeight keeps the player's bottom edge short of the item's bottom by the
        // entry-78 amount.
        LayoutParams layoutParams = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        videoView.setLayoutParams(layoutParams);
        addView(videoView);
        //视频中间层
        LinearLayout llayCircleVideoCourse = new LinearLayout(context);
        llayCircleVideoCourse.setId(R.id.llay_circle_video_course);
        llayCircleVideoCourse.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams1 = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This rule names the seek-bar row by id before that row is added further down.
        // RelativeLayout resolves rules at layout time, so the add order does not matter, but the
        // row must keep R.id.ll_video_detail_bottom. The bottom margin keeps the column entry 10
        // above the row.
        layoutParams1.addRule(RelativeLayout.ABOVE, R.id.ll_video_detail_bottom);
        layoutParams1.bottomMargin = TrackingCodes.dpInPixels.get(10);
        llayCircleVideoCourse.setLayoutParams(layoutParams1);
        addView(llayCircleVideoCourse);
        //班级名
        classText = new TextView(context);
        classText.setId(R.id.tv_circle_video_list_class);
        // WClp is reassigned to new params objects several times below. Each view keeps the object
        // it was handed, so a later reassignment does not change an earlier view.
        LinearLayout.LayoutParams WClp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right margin of entry 80 keeps the text clear of the right-hand icon stack. The
        // title and avatar strip use the same value.
        WClp.setMargins(TrackingCodes.dpInPixels.get(13),
                0,
                TrackingCodes.dpInPixels.get(80),
                0);
        classText.setLayoutParams(WClp);
        classText.setBackgroundResource(R.drawable.shape_round_color_50000000_5);
        classText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.circle_video_course, 0, 0, 0);
        classText.setTextSize(14f);
        // classText starts GONE, so it takes no space in the column until a binder shows it.
        classText.setVisibility(View.GONE);
        classText.setMaxLines(1);
        classText.setPadding(
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(3)
        );
        classText.setTextColor(ContextCompat.getColor(context, R.color.white));
        classText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        llayCircleVideoCourse.addView(classText);
        //视频滑块区域
        LinearLayout llayVideoDetailBottom = new LinearLayout(context);
        llayVideoDetailBottom.setId(R.id.ll_video_detail_bottom);
        LayoutParams layoutParams3 = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The row is pinned to the bottom edge, and its bottom padding of entry 35 lifts the seek
        // bar off that edge.
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        llayVideoDetailBottom.setLayoutParams(layoutParams3);
        llayVideoDetailBottom.setOrientation(LinearLayout.HORIZONTAL);
        llayVideoDetailBottom.setPadding(TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(35));
        llayVideoDetailBottom.setGravity(Gravity.CENTER_VERTICAL);
        addView(llayVideoDetailBottom);
        //播放滑块
        seekBar = new PointSeekBar(context);
        seekBar.setId(R.id.psb_circle_video_list);
        // A width of 0 with weight 1 gives the seek bar all the row width left after its right
        // margin.
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.weight = 1f;
        layoutParams5.rightMargin = TrackingCodes.dpInPixels.get(10);
        seekBar.setProgress(0);
        seekBar.setLayoutParams(layoutParams5);
        seekBar.setProgressHeight(TrackingCodes.dpInPixels.get(1));
       // PointSeekBar is styled by writing its public mThumbDrawable and mProgressPaint fields
       // directly, so these lines depend on the library keeping those fields public.
       seekBar.mThumbDrawable = context.getDrawable(R.drawable.study_class_video_progress_white_two);
        // The gradient is centred at (0, 100) with a 5 px radius and MIRROR tiling. Past the
        // radius the colour ramp is reflected, so the progress stroke shows bands that repeat
        // every 5 px from that centre instead of one smooth fade.
        RadialGradient radialGradient = new RadialGradient(0f, 100f, 5f,  0xffff00ba,  0xffff0004, Shader.TileMode.MIRROR);
        seekBar.mProgressPaint.setShader(radialGradient);
        llayVideoDetailBottom.addView(seekBar);
        //拖动滑块时候显示的截图时间
        seekVideoLlay = new LinearLayout(context);
        seekVideoLlay.setId(R.id.lay_circle_seek);
        seekVideoLlay.setOrientation(LinearLayout.VERTICAL);
        android.widget.RelativeLayout.LayoutParams relativeLayoutParams3 = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeLayoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        relativeLayoutParams3.bottomMargin = TrackingCodes.dpInPixels.get(65);
        seekVideoLlay .setLayoutParams(relativeLayoutParams3);
        seekVideoLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // This preview column is centred horizontally and sits entry 65 above the bottom. It stays
        // hidden until a binder makes it visible.
        seekVideoLlay.setVisibility(View.GONE);
        addView(seekVideoLlay);

        //拖动滑块时候显示的截图
        FrameLayout frameLayout = new FrameLayout(context);
        // Unlike most sizes here, the preview frame is 72 x 148 dp converted through
        // ScreenUtils2.dp2px rather than a table entry.
        WClp = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 72), ScreenUtils2.dp2px(context, 148));
        frameLayout.setLayoutParams(WClp);
        frameLayout.setBackgroundResource(R.drawable.shape_round_box_000000_4);
        seekVideoLlay.addView(frameLayout);
        //截图
        seekFrameIv = new RoundedImagView(context);
        seekFrameIv.setId(R.id.iv_circle_seek_video);
        seekFrameIv.setCornerRadius(4);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A 1 dp margin on every side leaves a thin band of the frame's background showing around
        // the image.
        layoutParams2.setMargins(ScreenUtils2.dp2px(context, 1), ScreenUtils2.dp2px(context, 1), ScreenUtils2.dp2px(context, 1), ScreenUtils2.dp2px(context, 1));
        seekFrameIv.setLayoutParams(layoutParams2);
        frameLayout.addView(seekFrameIv);
        //时间
        TextView timeText = new TextView(context);
        // timeText is a local, so outer code reaches it only through R.id.tv_circle_video_seek.
        timeText.setId(R.id.tv_circle_video_seek);
        WClp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WClp.topMargin = TrackingCodes.dpInPixels.get(12);
        timeText.setLayoutParams(WClp);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.white));
        timeText.setTextSize(16f);
        timeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD) );
        seekVideoLlay.addView(timeText);

        //点唱片
        ImageView ivDiscDetailAnim = new ImageView(context);
        // This hidden bottom-right icon has no field and is reachable only through
        // R.id.iv_disc_detail_anim.
        ivDiscDetailAnim.setId(R.id.iv_disc_detail_anim);
        android.widget.RelativeLayout.LayoutParams relativeLayoutParams2 = new android.widget.RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(42), TrackingCodes.dpInPixels.get(42));
        relativeLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayoutParams2.setMargins(0, 0, TrackingCodes.dpInPixels.get(22), TrackingCodes.dpInPixels.get(70));
        ivDiscDetailAnim.setLayoutParams(relativeLayoutParams2);
        ivDiscDetailAnim.setImageResource(R.mipmap.disc_icon);
        ivDiscDetailAnim.setVisibility(View.GONE);
        addView(ivDiscDetailAnim);
        //分享
        shareImage = new ImageView(context);
        shareImage.setId(R.id.iv_video_detail_share);
        android.widget.RelativeLayout.LayoutParams relativeLayoutParams = new android.widget.RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32));
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Share is the lowest icon of the right-hand stack. Its bottom margin of entry 85 sets the
        // height of the whole stack, because comment and like are chained above it.
        relativeLayoutParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(17), TrackingCodes.dpInPixels.get(85));
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shareImage.setLayoutParams(relativeLayoutParams);
        shareImage.setImageResource(R.mipmap.circle_video_share);
        addView(shareImage);
        //  评论回复
        commentLayout = new LinearLayout(context);
        commentLayout.setId(R.id.ll_video_detail_comment);
        android.widget.RelativeLayout.LayoutParams relativeLayoutParams1 = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The comment block sits ABOVE the share icon by id, so moving share or changing
        // R.id.iv_video_detail_share moves this block too.
        relativeLayoutParams1.addRule(RelativeLayout.ABOVE, R.id.iv_video_detail_share);
        relativeLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayoutParams1.setMargins(0, 0, TrackingCodes.dpInPixels.get(17), TrackingCodes.dpInPixels.get(20));
        commentLayout.setLayoutParams(relativeLayoutParams1);
        commentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        commentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(commentLayout);
        // This icon has no id and no field; only its parent commentLayout is exposed.
        ImageView commentImage = new ImageView(context);
        commentImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32)));
        commentImage.setImageResource(R.mipmap.circle_video_reply);
        commentLayout.addView(commentImage);
        //评论个数
        commentText = new TextView(context);
        commentText.setId(R.id.tv_video_detail_comment);
        commentText.setPadding(0, 0, 0, 0);
        commentText.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        commentText.setTextColor(ContextCompat.getColor(context, R.color.white));
        commentText.setTextSize(13f);
        commentLayout.addView(commentText);
        //评论点赞
        linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.ll_video_detail_praise);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        android.widget.RelativeLayout.LayoutParams relativeLayoutParams4 = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The like block is chained ABOVE the comment block, completing the like, comment, share
        // stack from top to bottom.
        relativeLayoutParams4.addRule(RelativeLayout.ABOVE, R.id.ll_video_detail_comment);
        relativeLayoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayoutParams4.setMargins(0, TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(17), TrackingCodes.dpInPixels.get(20));
        linearLayout.setLayoutParams(relativeLayoutParams4);

        addView(linearLayout);


        ImageView praiseImage = new ImageView(context);
        praiseImage.setId(R.id.iv_video_detail_praise);
        praiseImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32)));
        praiseImage.setImageResource(R.mipmap.circle_video_like);
        linearLayout.addView(praiseImage);
        praiseText = new TextView(context);
        praiseText.setId(R.id.tv_video_detail_praise);
        praiseText.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        praiseText.setTextColor(ContextCompat.getColor(context, R.color.white));
        praiseText.setTextSize(13f);
        praiseText.setPadding(0,0,0,0);
        linearLayout.addView(praiseText);
        //头像 关注昵称 顶部左层
        headImgRlay = new LinearLayout(context);
        headImgRlay.setId(R.id.rlay_video_detail_head);
        LinearLayout.LayoutParams layoutParams2a = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        headImgRlay.setOrientation(LinearLayout.HORIZONTAL);
        headImgRlay.setGravity(Gravity.CENTER_VERTICAL);
        layoutParams2a.setMargins(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(19),
                TrackingCodes.dpInPixels.get(14), 0);
        headImgRlay.setLayoutParams(layoutParams2a);
        headImgRlay.setPadding(
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(3));
        // The overlay column stacks its children in addView order. The author row is added after
        // classText, so it sits below the class tag and above the title and avatar strip.
        llayCircleVideoCourse.addView(headImgRlay);
        headImage = new CircleImageView(context);
        headImage.setId(R.id.iv_video_detail_head);
        // These are RelativeLayout params on a LinearLayout child. The LinearLayout converts them
        // to its own type when the view is added, keeping the entry-36 width and height.
        android.widget.RelativeLayout.LayoutParams relativeLayoutParams5 = new android.widget.RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(36), TrackingCodes.dpInPixels.get(36));
        headImage.setLayoutParams(relativeLayoutParams5);
        headImage.setImageResource(R.mipmap.people);
        headImgRlay.addView(headImage);
        focusImage = new ImageView(context) ;
        focusImage.setId(R.id.iv_circle_video_list_focus);
        android.widget.RelativeLayout.LayoutParams relativeLayoutParams11 = new android.widget.RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        // The follow icon is anchored BELOW the overlay column with a -25 dp top margin. It
        // therefore overlaps the column's lower edge by 25 dp, entry 30 in from the right edge,
        // and starts GONE.
        relativeLayoutParams11.addRule(RelativeLayout.BELOW, R.id.llay_circle_video_course);
        relativeLayoutParams11.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayoutParams11.setMargins(0, ScreenUtils2.dp2px(context,-25),
                TrackingCodes.dpInPixels.get(30),0 );
        focusImage.setLayoutParams(relativeLayoutParams11);
        focusImage.setVisibility(View.GONE);
        focusImage.setImageResource(R.mipmap.video_detail_focus);
        addView(focusImage);
        // The nickname and follow label are locals that binders reach by
        // R.id.tv_mine_attention_nick and R.id.tv_mine_attention_focus. The nickname starts with
        // fixed sample text.
        TextView nicknameText = new TextView(context);
        nicknameText.setId(R.id.tv_mine_attention_nick);
        nicknameText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        nicknameText.setTextColor(ContextCompat.getColor(context, R.color.white));
        nicknameText.setTextSize(15f);
        nicknameText.setPadding(
                TrackingCodes.dpInPixels.get(12),
                0,
                TrackingCodes.dpInPixels.get(12),
                0);
        nicknameText.setText("王小明");
        headImgRlay.addView(nicknameText);
        TextView concernText = new TextView(context);
        concernText.setId(R.id.tv_mine_attention_focus);
        concernText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        concernText.setBackgroundResource(R.drawable.shape_round_study_buy);
        concernText.setPadding(
                TrackingCodes.dpInPixels.get(14),
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(14),
                TrackingCodes.dpInPixels.get(4)
        );
        concernText.setText(context.getString(R.string.focus_on));
        concernText.setTextColor(ContextCompat.getColor(context, R.color.white));
        concernText.setTextSize(13f);
        headImgRlay.addView(concernText);

        //标题
        titleText = new TextView(context);
        titleText.setId(R.id.tv_circle_video_list_title);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        WClp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WClp.setMargins(TrackingCodes.dpInPixels.get(13),
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(80),
                0);
        titleText.setLayoutParams(WClp);
        titleText.setTextSize(15f);
        // The title wraps to at most five lines, and any text beyond that is cut with an ending
        // ellipsis.
        titleText.setMaxLines(5);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        llayCircleVideoCourse.addView(titleText);

        //人学习
        likePerNumTv = new TextView(context);
        // The learner-count label starts GONE with fixed text until it is changed through the
        // public field. It is placed inside the avatar strip, after the avatars.
        likePerNumTv.setVisibility(GONE);
        likePerNumTv.setId(R.id.tv_circle_video_list_look);
        WClp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        WClp.setMargins(TrackingCodes.dpInPixels.get(4),
                0,
                TrackingCodes.dpInPixels.get(15),
                0);
        likePerNumTv.setLayoutParams(WClp);
        likePerNumTv.setText("45人学");
        likePerNumTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        likePerNumTv.setTextSize(12f);
        headListLayout = new LinearLayout(context);
        headListLayout.setVisibility(GONE);
        headListLayout.setId(R.id.ly_specia_head_list);
        // The strip uses this class's RelativeLayout params but is added to the LinearLayout
        // column, which converts them on add. Its height is fixed at entry 20.
        LayoutParams RLayoutParam11 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        RLayoutParam11.setMargins( TrackingCodes.dpInPixels.get(13),
                TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(80),
                0);
        headListLayout.setLayoutParams(RLayoutParam11);
        headListLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Three avatar slots are added at positions 0, 1 and 2 before likePerNumTv. addHead always
        // appends, so this order puts the count text after the avatars.
        addHead("", 0 , context);
        addHead("", 1 , context);
        addHead("", 2 , context);
        headListLayout.addView(likePerNumTv) ;
        llayCircleVideoCourse.addView(headListLayout);

    }

    /**
     * Appends one avatar to the end of headListLayout and loads head into it through
     * GlideImageUtils, with R.mipmap.people as placeholder. headListLayout must already be
     * assigned or this throws NullPointerException. A call made after construction lands after the
     * count text.
     */
    public void addHead(String head, int position, Context context) {
        ImageView childView = new ImageView(context);
        // RecyclerView.LayoutParams is used here only as a params type that carries margins;
        // headListLayout is a LinearLayout.
        RecyclerView.LayoutParams childParam = new RecyclerView.LayoutParams(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        // Every avatar except position 0 gets a negative left margin of entry 5, so it overlaps
        // the one before. For example, if entry 16 is 48 px and entry 5 is 15 px, three avatars
        // span 48 + 33 + 33 = 114 px instead of 144.
        if (position != 0) {
            childParam.setMargins(-TrackingCodes.dpInPixels.get(5), 0, 0, 0);
        }
        childView.setLayoutParams(childParam);
        GlideImageUtils.getInstance().loadImageWithPlaceholder(context, head, childView, R.mipmap.people);
        headListLayout.addView(childView);
    }
}
