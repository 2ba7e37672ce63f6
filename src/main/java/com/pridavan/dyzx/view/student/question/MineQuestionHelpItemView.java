/*
 * Builds one white list row for a question in code: a vertical outer column with a hidden header,
 * a content block with a hidden top-right badge, and a hidden video card. The content block stacks
 * a title row, in which a single-line bold title sits beside a label, then a horizontal strip, up
 * to five lines of body text, a bottom row of time, share, reply, like and delete items, and a
 * divider. init builds these in order and calls initBottom for the bottom row and initVideo for
 * the card, with pixel sizes looked up by index in TrackingCodes.dpInPixels. Apart from the time,
 * the counters get no starting text, and the class binds no data itself.
 */
package com.pridavan.dyzx.view.student.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.LineView;
import com.pridavan.dyzx.view.NoScrollTextView;
import com.pridavan.dyzx.view.student.mine.QuestionHeaderView;

import www.yishanxiang.R;

/**
 * Description: 个人答疑
 */
public class MineQuestionHelpItemView extends RelativeLayout {
    /**
     * Stored by the one-argument constructor before init, so every view here can be created from
     * it.
     */
    private Context context;

    /**
     * Assigned only after init has run through this(context), so construction never reads it; the
     * card is hidden either way.
     */
    public boolean isVideo;
    /**
     * Outer column holding the header, the content block and the video card; initVideo appends to
     * it and needs it set first.
     */
    private LinearLayout linearLayout;

    public LinearLayout topLayout, bottomLayout, bottomLin;

    /**
     * shareImg, commitImg and starImg are the bottom-row icons, each given its own id in
     * initBottom; starImg starts with the give_a_like_off image.
     */
    public ImageView hotListView, shareImg, commitImg, starImg;


    /**
     * delViewtext is the label beside the title; starText, commitText, time and delView sit in the
     * bottom row.
     */
    public TextView titleView, likecommontView,starText, time, delView,commitText, delViewtext;
    public RecyclerView recyclerView;
    public NoScrollTextView contentView;
    public CardView cardView;
    public SuperPlayerView videoView;

    /**
     * Runs the full build through the one-argument constructor, then stores isVideo, which cannot
     * change what was built.
     */
    public MineQuestionHelpItemView(Context context, boolean isVideo) {
        this(context);
        this.isVideo = isVideo;
    }

    /**
     * context must be stored before init, which with initBottom and initVideo creates every view
     * from it.
     */
    public MineQuestionHelpItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    /**
     * initBottom has to run before bottomLin is added and initVideo after this.linearLayout
     * exists; moving either call would hit a null field.
     */
    private void init() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
        this.linearLayout = new LinearLayout(this.context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.linearLayout.setLayoutParams(containerParams);
        this.linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Spacing comes from TrackingCodes.dpInPixels by index: 15 for left and right, 10
        // for top and bottom. Indexes up to 44 are read while the row is built, so the table must
        // reach that far.
        this.linearLayout.setPadding(TrackingCodes.dpInPixels.get(15).intValue(), TrackingCodes.dpInPixels.get(10).intValue(), TrackingCodes.dpInPixels.get(15).intValue(), TrackingCodes.dpInPixels.get(10).intValue());
        addView(this.linearLayout);

        // Left in the column but GONE, so it occupies no space.
        LinearLayout linearLayout2 = new QuestionHeaderView(this.context);
        linearLayout2.setVisibility(GONE);
        this.linearLayout.addView(linearLayout2);

        // Wrapping the content block in a RelativeLayout lets the badge added after it overlap the
        // block's top-right corner.
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.linearLayout.addView(relativeLayout);

        LinearLayout contentLayout = new LinearLayout(this.context);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Children stack top to bottom: title row, strip, body text, bottom row, divider.
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(contentLayout);

        this.hotListView = new ImageView(this.context);
        this.hotListView.setId(R.id.image_question_help_hot_list);

        // The badge measures entry 44 by entry 43 and sits entry 3 below the top.
        RelativeLayout.LayoutParams hotListParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(44).intValue(), TrackingCodes.dpInPixels.get(43).intValue());
        hotListParams.topMargin = TrackingCodes.dpInPixels.get(3).intValue();
        // Added after contentLayout, the badge is drawn above it.
        hotListParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.hotListView.setLayoutParams(hotListParams);
        this.hotListView.setVisibility(View.GONE);
        this.hotListView.setImageResource(R.mipmap.question_hot_lists);
        relativeLayout.addView(hotListView);

        // No gravity is set, so the title and the label align to the top of this row.
        this.topLayout = new LinearLayout(this.context);
        this.topLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.topLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        this.titleView = new TextView(this.context);
        this.titleView.setId(R.id.tv_question_help_title);
        // Zero width with weight 1 gives the title the width left after the label and its two
        // margins.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.weight = 1.0F;
        this.titleView.setLayoutParams(titleParams);
        // One line at most, so a long title stays on a single line and cannot push the row taller.
        this.titleView.setMaxLines(1);
        this.titleView.setTextSize(16.0F);
        this.titleView.setTextColor(this.context.getResources().getColor(R.color.black));
        this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        this.titleView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8).intValue());
        this.topLayout.addView(this.titleView);

        // Label after the title, with entry 8 of margin on both sides. No text is set here, so it
        // measures to at least its background image, since a view's minimum size includes its
        // background's minimum size.
        delViewtext = new TextView(this.context);
        LinearLayout.LayoutParams delTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        delTextParams.leftMargin = TrackingCodes.dpInPixels.get(8).intValue();
        delTextParams.rightMargin = TrackingCodes.dpInPixels.get(8).intValue();
        delViewtext.setBackgroundResource(R.mipmap.persona_administration);
        delViewtext.setLayoutParams(delTextParams);
        delViewtext.setTextSize(12);
        delViewtext.setGravity(Gravity.CENTER);
        this.topLayout.addView(delViewtext);
        contentLayout.addView(this.topLayout);


        // Placed straight into the vertical content column under the title row, with entry 8 as
        // its top margin.
        this.recyclerView = new RecyclerView(this.context);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));

        RelativeLayout.LayoutParams recyclerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        recyclerParams.topMargin = TrackingCodes.dpInPixels.get(8).intValue();
        recyclerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        recyclerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.recyclerView.setLayoutParams(recyclerParams);
        // Entry 20 as minimum height keeps the strip visible as a band even with no items.
        this.recyclerView.setMinimumHeight(TrackingCodes.dpInPixels.get(20).intValue());
        // There is no edge glow.
        this.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        contentLayout.addView(this.recyclerView);

        this.contentView = new NoScrollTextView(this.context);
        this.contentView.setId(R.id.tv_question_help_content);

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.CENTER_VERTICAL;
        // Entry 8 of top margin separates the body text from the strip.
        contentParams.topMargin = TrackingCodes.dpInPixels.get(8).intValue();
        this.contentView.setLayoutParams(contentParams);

        this.contentView.setTextSize(13.0F);
        this.contentView.setTextColor(this.context.getResources().getColor(R.color.color_666666));
        // At most five lines, the last ending in an ellipsis if more text follows.
        this.contentView.setMaxLines(5);
        // 6 px is added to each line's height; the multiplier 1 leaves the font spacing as is.
        this.contentView.setLineSpacing(6.0F, 1.0F);
        this.contentView.setEllipsize(TextUtils.TruncateAt.END);
        this.contentView.setTypeface(RippleUtils.secondaryTypeface);
        this.contentView.setPadding(0, 0, 0, 0);

        // Builds bottomLin, which is still null until this call and is added to contentLayout
        // further down.
        initBottom();
        // The body text follows the strip because of this addView order.
        contentLayout.addView(this.contentView);
        //初始化视频样式
        initVideo();
        // The bottom row and divider close contentLayout; the card from initVideo lives in the
        // outer column after it, so a shown card appears below them.
        contentLayout.addView(bottomLin);
        //分割线
        contentLayout.addView(new LineView(this.context));
    }

    @SuppressLint({"SetTextI18n"})
    public void initBottom() {
        this.bottomLin = new LinearLayout(this.context);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Entry 16 above and below sets this row apart from the text and the divider.
        bottomParams.setMargins(0, TrackingCodes.dpInPixels.get(16).intValue(), 0, TrackingCodes.dpInPixels.get(16).intValue());
        this.bottomLin.setLayoutParams(bottomParams);

        this.time = new TextView(this.context);
        this.time.setId(R.id.tv_sc_time);
        // MATCH_PARENT plus weight 1 lets the time absorb all free width: in a 720 px row with 150
        // px of visible items, the 150 px shortfall is taken from the time, leaving it 570 px and
        // pushing the other items to the right.
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        this.time.setGravity(Gravity.CENTER_VERTICAL);
        this.time.setLayoutParams(timeParams);
        this.time.setTextSize(12.0F);
        this.time.setTextColor(getResources().getColor(R.color.color_999999));
        this.time.setText("1小时前");
        this.bottomLin.addView(this.time);

        LinearLayout shareLayout = new LinearLayout(this.context);
        shareLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams shareParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        shareParams.rightMargin = TrackingCodes.dpInPixels.get(24).intValue();
        shareLayout.setLayoutParams(shareParams);
        shareLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The share group starts hidden; its count text has no visibility of its own set, so
        // showing the group also shows the text.
        shareLayout.setVisibility(GONE);
        this.shareImg = new ImageView(this.context);
        this.shareImg.setId(R.id.iv_sc_share);
        this.shareImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        this.shareImg.setImageResource(R.mipmap.home_detail_share);
        shareLayout.addView(this.shareImg);

        TextView textView = new TextView(this.context);
        textView.setId(R.id.tv_sc_share);
        textView.setTextSize(14.0F);
        textView.setTextColor(getResources().getColor(R.color.color_999999));
        textView.setPadding(TrackingCodes.dpInPixels.get(4).intValue(), 0, 0, 0);
        shareLayout.addView(textView);

        this.bottomLin.addView(shareLayout);

        LinearLayout commitLayout = new LinearLayout(this.context);
        commitLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams commitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        commitParams.rightMargin = TrackingCodes.dpInPixels.get(24).intValue();
        commitLayout.setLayoutParams(commitParams);
        commitLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The reply group starts hidden, while commitText inside it stays visible, so making the
        // group visible is enough to show a count.
        commitLayout.setVisibility(GONE);

        commitImg = new ImageView(this.context);
        commitImg.setId(R.id.iv_sc_commit);
        commitImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        commitImg.setImageResource(R.mipmap.circle_detail_reply_icon);
        commitLayout.addView(commitImg);

        this.commitText = new TextView(this.context);
        this.commitText.setId(R.id.tv_sc_commit);
        this.commitText.setTextSize(12.0F);
        this.commitText.setTextColor(getResources().getColor(R.color.color_999999));
        this.commitText.setPadding(TrackingCodes.dpInPixels.get(4).intValue(), 0, 0, 0);
        commitLayout.addView(this.commitText);

        this.bottomLin.addView(commitLayout);

        // Apart from the time, the like group is the only bottom item visible at start.
        LinearLayout starLayout = new LinearLayout(this.context);
        starLayout.setGravity(Gravity.CENTER_VERTICAL);
        starLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        starLayout.setOrientation(LinearLayout.HORIZONTAL);

        this.starImg = new ImageView(this.context);
        this.starImg.setId(R.id.iv_sc_star);
        this.starImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        this.starImg.setImageResource(R.mipmap.give_a_like_off);
        starLayout.addView(this.starImg);

        this.starText = new TextView(this.context);
        this.starText.setId(R.id.tv_sc_star);
        this.starText.setTextSize(12.0F);
        this.starText.setTextColor(getResources().getColor(R.color.color_999999));
        this.starText.setPadding(TrackingCodes.dpInPixels.get(4).intValue(), 0, 0, 0);
        starLayout.addView(this.starText);

        this.bottomLin.addView(starLayout);

        // Delete action closing the row, hidden at start and spaced by entry 24 from the like
        // group.
        this.delView = new TextView(this.context);
        this.delView.setId(R.id.image_question_help_del);
        // Overridden by setGravity(Gravity.CENTER_VERTICAL) below, so only CENTER_VERTICAL applies.
        this.delView.setGravity(15);
        // MATCH_PARENT height makes the label as tall as the row, with its text vertically
        // centered inside it.
        LinearLayout.LayoutParams delParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        delParams.leftMargin = TrackingCodes.dpInPixels.get(24).intValue();
        this.delView.setLayoutParams(delParams);
        this.delView.setVisibility(GONE);

        this.delView.setText(this.context.getString(R.string.delete));
        this.delView.setTextSize(12.0F);
        this.delView.setTextColor(ContextCompat.getColor(this.context, R.color.study_class_homework_full));
        // The start-side drawable lands on the left in left-to-right layouts and on the right in
        // right-to-left ones, with entry 5 between icon and text.
        this.delView
                .setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.question_del), null, null, null);
        this.delView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5).intValue());
        this.delView.setPadding(TrackingCodes.dpInPixels.get(5).intValue(), TrackingCodes.dpInPixels.get(5).intValue(), TrackingCodes.dpInPixels.get(5).intValue(), TrackingCodes.dpInPixels.get(5).intValue());
        this.delView.setGravity(Gravity.CENTER_VERTICAL);
        this.delView.setVisibility(GONE);
        this.bottomLin.addView(this.delView);
    }

    public void initVideo() {
        // Card height is the screen width less entry 34, scaled by 192/341, near a 16:9 frame.
        // With a 720 px screen and entry 34 at 60 px, 660 * 192 = 126720 in int arithmetic, /
        // 341.0 = 371.6, truncated to 371.
        int i = (int)((ScreenUtils2.getScreenWidth (this.context) - TrackingCodes.dpInPixels.get(34).intValue()) * 192 / 341.0F);
        this.cardView = new CardView(this.context);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, i);
        cardParams.setMargins(0, TrackingCodes.dpInPixels.get(8).intValue(), 0, TrackingCodes.dpInPixels.get(8).intValue());
        this.cardView.setLayoutParams(cardParams);
        this.cardView.setBackgroundResource(R.drawable.shape_round_transparent_12);
        this.videoView = new SuperPlayerView(this.context);
        // The player fills the card in both directions, with black behind the picture.
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.videoView.setLayoutParams(videoParams);
        this.videoView.setBackgroundColor(getResources().getColor(R.color.black));
        // Calls show on mWindowPlayer and makes its mIvFullScreen button, which uses the
        // sc_fullscreen image, and its mTvLeftDuration label visible before the player goes into
        // the card.
        this.videoView.mWindowPlayer.show();
        this.videoView.mWindowPlayer.mIvFullScreen.setVisibility(VISIBLE);
        this.videoView.mWindowPlayer.mIvFullScreen
                .setImageResource(R.mipmap.sc_fullscreen);
        this.videoView.mWindowPlayer.mTvLeftDuration.setVisibility(VISIBLE);
        this.cardView.addView(this.videoView);

        // Starts hidden, whatever isVideo holds.
        this.cardView.setVisibility(GONE);
        // Added to the outer column rather than contentLayout, so it sits after the whole content
        // block.
        this.linearLayout.addView(this.cardView);

        // setVideo is called last, after the player is inside the card and the card is attached to
        // the column.
        this.videoView.setVideo();
    }
}
