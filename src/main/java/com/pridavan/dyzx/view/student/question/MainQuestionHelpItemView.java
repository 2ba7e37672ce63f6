/*
 * Builds one white list row for a question entirely in code, as a vertical outer column holding a
 * hidden header, a content block with a hidden top-right badge, and a hidden video card. The
 * content block stacks a bold title row, a horizontal RecyclerView strip, up to five lines of body
 * text, a bottom row of time, share, reply, like and delete items, and a divider. init builds
 * these in a fixed order and calls initBottom for the bottom row and initVideo for the card. Both
 * read the stored context, and initVideo also appends to the outer column. Pixel sizes are looked
 * up by index in TrackingCodes.dpInPixels, and the parts are exposed as public fields, but the
 * class binds no data itself.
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
import com.pridavan.dyzx.view.OneHeadView;
import com.pridavan.dyzx.view.student.mine.QuestionHeaderView;

import www.yishanxiang.R;

/**
 * Description: 主答疑
 */
public class MainQuestionHelpItemView extends RelativeLayout {
    /**
     * Set by the one-argument constructor before init runs; every view this row builds is created
     * with it.
     */
    private Context context;

    /**
     * The two-argument constructor assigns this only after this(context) has finished init, so
     * nothing during construction sees it; the video card is built and hidden whether it is true
     * or false.
     */
    public boolean isVideo;
    /**
     * Outer vertical column added straight to this row; it receives the hidden header, the content
     * block and, from initVideo, the video card, so it must exist before initVideo runs.
     */
    private LinearLayout linearLayout;

    /**
     * topLayout is the title row and bottomLin the row built by initBottom, from time on the left
     * to delete on the right.
     */
    public LinearLayout topLayout, bottomLayout, bottomLin;
    /**
     * hotListView is the badge over the content block's top-right corner; starImg is the like
     * icon, which starts with the give_a_like_off image.
     */
    public ImageView hotListView, starImg;

    public OneHeadView oneHeadView;
    /**
     * titleView heads the content block; time, commitText, starText and delView belong to the
     * bottom row.
     */
    public TextView titleView, likecommontView,commitText, starText, time, delView;
    /**
     * Horizontal strip under the title; it gets a layout manager here but no adapter.
     */
    public RecyclerView recyclerView;
    public NoScrollTextView contentView;
    /**
     * cardView frames videoView; both are created in initVideo, and the card starts hidden.
     */
    public CardView cardView;
    public SuperPlayerView videoView;

    /**
     * Builds the whole row through the one-argument constructor first, then records isVideo, so
     * the flag changes nothing init built.
     */
    public MainQuestionHelpItemView(Context context, boolean isVideo) {
        this(context);
        this.isVideo = isVideo;
    }

    /**
     * Context is stored before init because init and both builders it calls create every view from
     * this.context.
     */
    public MainQuestionHelpItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    /**
     * Order matters: initBottom must run before bottomLin is added to contentLayout, and initVideo
     * after this.linearLayout is set, or those steps hit a null field.
     */
    private void init() {
        // The row spans its
        // parent and grows with its content.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
        this.linearLayout = new LinearLayout(this.context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.linearLayout.setLayoutParams(containerParams);
        this.linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Spacing is read from TrackingCodes.dpInPixels by index: 15 for left and right,
        // 10 for top and bottom. Indexes up to 44 are read while this row is built, so the table
        // must reach that far or construction fails.
        this.linearLayout.setPadding(TrackingCodes.dpInPixels.get(15).intValue(), TrackingCodes.dpInPixels.get(10).intValue(), TrackingCodes.dpInPixels.get(15).intValue(), TrackingCodes.dpInPixels.get(10).intValue());
        addView(this.linearLayout);

        // Kept in the column but GONE, so it takes no space.
        LinearLayout linearLayout2 = new QuestionHeaderView(this.context);
        linearLayout2.setVisibility(GONE);
        this.linearLayout.addView(linearLayout2);

        // A RelativeLayout wraps the content block so the badge added after it can be layered over
        // its top-right corner.
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        this.linearLayout.addView(relativeLayout);

        LinearLayout contentLayout = new LinearLayout(this.context);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // 0x1 equals LinearLayout.VERTICAL, so children stack top to bottom: title row, strip,
        // body text, bottom row, divider.
        contentLayout.setOrientation(0x1);
        relativeLayout.addView(contentLayout);

        this.hotListView = new ImageView(this.context);
        this.hotListView.setId(R.id.image_question_help_hot_list);

        // Badge size is entry 44 wide by entry 43 tall, with entry 3 as its top margin.
        RelativeLayout.LayoutParams hotListParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(44).intValue(), TrackingCodes.dpInPixels.get(43).intValue());
        hotListParams.topMargin = TrackingCodes.dpInPixels.get(3).intValue();
        // Because it is added after contentLayout, the badge draws
        // over the top-right of the content. It starts hidden.
        hotListParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.hotListView.setLayoutParams(hotListParams);
        this.hotListView.setVisibility(View.GONE);
        this.hotListView.setImageResource(R.mipmap.question_hot_lists);
        relativeLayout.addView(hotListView);

        this.topLayout = new LinearLayout(this.context);
        this.topLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.topLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.topLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        this.titleView = new TextView(this.context);
        this.titleView.setId(R.id.tv_question_help_title);
        // Zero width with weight 1 hands the title all the width left in topLayout; as its only
        // child here, that is the full row.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.weight = 1.0F;
        this.titleView.setLayoutParams(titleParams);
        this.titleView.setTextSize(16.0F);
        this.titleView.setTextColor(this.context.getResources().getColor(R.color.black));
        this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        this.titleView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8).intValue());
        this.topLayout.addView(this.titleView);
        contentLayout.addView(this.topLayout);

        // Wraps the strip with entry 8 of padding above and below, spacing it from the title and
        // the body text.
        RelativeLayout relativeLayout2 = new RelativeLayout(this.context);
        relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        relativeLayout2.setPadding(0, TrackingCodes.dpInPixels.get(8).intValue(), 0, TrackingCodes.dpInPixels.get(8).intValue());

        relativeLayout2.setGravity(Gravity.CENTER_VERTICAL);

        this.recyclerView = new RecyclerView(this.context);
        // false keeps items in start-to-end order, scrolling sideways.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));

        RelativeLayout.LayoutParams recyclerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        recyclerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        recyclerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.recyclerView.setLayoutParams(recyclerParams);
        // Entry 20 as minimum height keeps the strip's band from collapsing when it has no items.
        this.recyclerView.setMinimumHeight(TrackingCodes.dpInPixels.get(20).intValue());
        // There is no edge glow at either end of the strip.
        this.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        relativeLayout2.addView(this.recyclerView);

        this.contentView = new NoScrollTextView(this.context);
        this.contentView.setId(R.id.tv_question_help_content);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.contentView.setLayoutParams(contentParams);
        this.contentView.setTextSize(13.0F);
        this.contentView.setTextColor(this.context.getResources().getColor(R.color.color_666666));
        // Body text stops at five lines, and the fifth ends in an ellipsis when more text follows.
        this.contentView.setMaxLines(5);
        // Adds 6 px between lines; the multiplier of 1 keeps the font's own line height.
        this.contentView.setLineSpacing(6.0F, 1.0F);
        this.contentView.setEllipsize(TextUtils.TruncateAt.END);
        this.contentView.setTypeface(RippleUtils.secondaryTypeface);
        this.contentView.setPadding(0, 0, 0, 0);

        // Must come before contentLayout.addView(bottomLin) below, since bottomLin is null until
        // this runs.
        initBottom();
        // The order of these addView calls sets the vertical order: strip first, then body text.
        contentLayout.addView(relativeLayout2);
        contentLayout.addView(this.contentView);
        //初始化视频样式
        initVideo();
        // bottomLin joins contentLayout, but initVideo placed the card in the outer column after
        // the content block, so a visible card shows below the bottom row and the divider.
        contentLayout.addView(bottomLin);
        //分割线
        contentLayout.addView(new LineView(this.context));
    }

    /**
     * Builds the bottom row left to right: time, share, reply, like, delete. bottomLin keeps
     * LinearLayout's default HORIZONTAL orientation. It reads this.context, so a constructor
     * must have stored it first.
     */
    @SuppressLint({"SetTextI18n"})
    public void initBottom() {
        this.bottomLin = new LinearLayout(this.context);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Entry 16 of space above and below separates this row from the body text and the divider.
        bottomParams.setMargins(0, TrackingCodes.dpInPixels.get(16).intValue(), 0, TrackingCodes.dpInPixels.get(16).intValue());
        this.bottomLin.setLayoutParams(bottomParams);

        this.time = new TextView(this.context);
        this.time.setId(R.id.tv_sc_time);
        // MATCH_PARENT with weight 1 makes the time take whatever the other items leave: in a 1000
        // px row with 200 px of visible items, LinearLayout measures a 200 px shortfall and takes
        // it all from the time, which ends 800 px wide and pushes the rest to the right edge.
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        this.time.setGravity(Gravity.CENTER_VERTICAL);
        this.time.setLayoutParams(timeParams);
        this.time.setTextSize(12.0F);
        this.time.setTextColor(getResources().getColor(R.color.color_999999));
        this.time.setText("1小时前");
        this.bottomLin.addView(this.time);

        // The share group starts hidden, and its count text is hidden separately as well, so both
        // must be made visible to show a count.
        LinearLayout shareLayout = new LinearLayout(this.context);
        shareLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams shareParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        shareParams.rightMargin = TrackingCodes.dpInPixels.get(24).intValue();
        shareLayout.setLayoutParams(shareParams);

        shareLayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imageView = new ImageView(this.context);
        imageView.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        imageView.setImageResource(R.mipmap.home_detail_share);
        shareLayout.setVisibility(GONE);
        shareLayout.addView(imageView);

        TextView textView = new TextView(this.context);
        textView.setId(R.id.tv_sc_share);
        textView.setTextSize(14.0F);
        textView.setTextColor(getResources().getColor(R.color.color_999999));
        textView.setText("189");
        textView.setVisibility(GONE);
        textView.setPadding(TrackingCodes.dpInPixels.get(4).intValue(), 0, 0, 0);
        shareLayout.addView(textView);

        this.bottomLin.addView(shareLayout);

        // The reply group starts hidden, and commitText is hidden on its own too, so showing a
        // reply count needs both made visible.
        LinearLayout commitLayout = new LinearLayout(this.context);
        commitLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams commitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        commitParams.rightMargin = TrackingCodes.dpInPixels.get(24).intValue();
        commitLayout.setLayoutParams(commitParams);
        commitLayout.setOrientation(LinearLayout.HORIZONTAL);
        commitLayout.setVisibility(GONE);

        ImageView commitImage = new ImageView(this.context);
        commitImage.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        commitImage.setImageResource(R.mipmap.circle_detail_reply_icon);
        commitLayout.addView(commitImage);

        this.commitText = new TextView(this.context);
        this.commitText.setId(R.id.tv_sc_commit);
        this.commitText.setTextSize(12.0F);
        this.commitText.setTextColor(getResources().getColor(R.color.color_999999));
        this.commitText.setText("11");
        this.commitText.setPadding(TrackingCodes.dpInPixels.get(4).intValue(), 0, 0, 0);
        commitLayout.addView(this.commitText);
        this.commitText.setVisibility(GONE);

        this.bottomLin.addView(commitLayout);

        // Apart from the time, the like group is the only item in this row left visible at start.
        LinearLayout starLayout = new LinearLayout(this.context);
        starLayout.setGravity(Gravity.CENTER_VERTICAL);
        starLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        starLayout.setOrientation(LinearLayout.HORIZONTAL);

        this.starImg = new ImageView(this.context);
        this.starImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        this.starImg.setImageResource(R.mipmap.give_a_like_off);
        starLayout.addView(this.starImg);

        this.starText = new TextView(this.context);
        this.starText.setId(R.id.tv_sc_star);
        this.starText.setTextSize(12.0F);
        this.starText.setTextColor(getResources().getColor(R.color.color_999999));
        this.starText.setText("11");
        this.starText.setPadding(TrackingCodes.dpInPixels.get(4).intValue(), 0, 0, 0);
        starLayout.addView(this.starText);

        this.bottomLin.addView(starLayout);

        // Delete action at the end of the row, hidden at start; entry 24 of left margin spaces it
        // from the like group.
        this.delView = new TextView(this.context);
        this.delView.setId(R.id.image_question_help_del);
        // This is replaced by the setGravity(Gravity.CENTER_VERTICAL) call below, so only CENTER_VERTICAL ends up
        // applied.
        this.delView.setGravity(15);
        // Height MATCH_PARENT stretches the label to the row's height, where its text is
        // vertically centered.
        RelativeLayout.LayoutParams delParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        delParams.leftMargin = TrackingCodes.dpInPixels.get(24).intValue();
        this.delView.setLayoutParams(delParams);
        this.delView.setVisibility(GONE);

        this.delView.setText(this.context.getString(R.string.delete));
        this.delView.setTextSize(12.0F);
        this.delView.setTextColor(ContextCompat.getColor(this.context, R.color.study_class_homework_full));
        // A relative start drawable puts the icon on the left in left-to-right layouts and on the
        // right in right-to-left ones.
        this.delView
                .setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.question_del), null, null, null);
        this.delView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5).intValue());
        this.delView.setPadding(TrackingCodes.dpInPixels.get(5).intValue(), TrackingCodes.dpInPixels.get(5).intValue(), TrackingCodes.dpInPixels.get(5).intValue(), TrackingCodes.dpInPixels.get(5).intValue());
        this.delView.setGravity(Gravity.CENTER_VERTICAL);
        this.bottomLin.addView(this.delView);
    }

    public void initVideo() {
        // Card height scales the screen width less entry 34 by 192/341, close to a 16:9 frame.
        // With a 1080 px screen and entry 34 at 90 px, (1080 - 90) * 192 = 190080 in int
        // arithmetic, / 341.0 = 557.4, truncated to 557.
        int i = (int)((ScreenUtils2.getScreenWidth (this.context) - TrackingCodes.dpInPixels.get(34).intValue()) * 192 / 341.0F);
        this.cardView = new CardView(this.context);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, i);
        cardParams.setMargins(0, TrackingCodes.dpInPixels.get(8).intValue(), 0, TrackingCodes.dpInPixels.get(8).intValue());
        this.cardView.setLayoutParams(cardParams);
        this.cardView.setBackgroundResource(R.drawable.shape_round_transparent_12);
        // Fills the card in both directions; the black background shows wherever no picture is
        // drawn.
        this.videoView = new SuperPlayerView(this.context);
        RelativeLayout.LayoutParams  videoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.videoView.setLayoutParams(videoParams);
        this.videoView.setBackgroundColor(getResources().getColor(R.color.black));
        // Calls show on mWindowPlayer, then shows its mIvFullScreen button with the sc_fullscreen
        // image and its mTvLeftDuration label, all before the player is placed in the card.
        this.videoView.mWindowPlayer.show();
        this.videoView.mWindowPlayer.mIvFullScreen.setVisibility(VISIBLE);
        this.videoView.mWindowPlayer.mIvFullScreen
                .setImageResource(R.mipmap.sc_fullscreen);
        this.videoView.mWindowPlayer.mTvLeftDuration.setVisibility(VISIBLE);
        this.cardView.addView(this.videoView);
        // Hidden at start regardless of isVideo.
        this.cardView.setVisibility(GONE);

        // Goes into the outer column, not contentLayout, after the content block, so it sits
        // beneath that whole block.
        this.linearLayout.addView(this.cardView);
        // setVideo runs last, once the player is in the card and the card is in the column.
        this.videoView.setVideo();
    }
}
