/*
 * Builds the whole row inside the constructor, with no layout file. init creates the outer padded
 * column and the main block, calls initBottom to build the action row, and calls initVideo to
 * build and attach the video card. It then attaches the action row and a divider. Every child is
 * built from the stored context, so that field must be set before init runs. The visible parts are
 * exposed through public fields, and this class fills in only a fixed time text and the delete
 * label.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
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
import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.LineView;
import com.pridavan.dyzx.view.NoScrollTextView;
import com.pridavan.dyzx.view.OneHeadView;
import com.pridavan.dyzx.view.student.mine.QuestionHeaderView;

import www.yishanxiang.R;

/**
 * Row view built entirely in code. From top to bottom it holds a hidden header, a title line, an
 * avatar with a horizontal list, up to two lines of content, a bottom row of time, share, comment,
 * star and delete, a divider, and a video card. Values from dpInPixels go into
 * pixel-based setters.
 */
public class QuestionHelpItemView extends RelativeLayout {
    public TextView titleView;
    public TextView delView;
    public NoScrollTextView contentView;//内容
    /**
     * Kept from the constructor because init, initBottom and initVideo create every child view
     * from it.
     */
    private Context context;
    public TextView time;//时间
    public ImageView shareImg;//分享
    public TextView shareText;//分享数量
    public LinearLayout commitLin;
    public ImageView commitImg;//评论
    public LinearLayout bottomLin;//底部
    public TextView commitText;//评论数量
    public LinearLayout topLayout;//上部分，题目里面的
    public LinearLayout bottomLayout;//下面的布局
    private LinearLayout linearLayout;
    public ImageView starImg;//点赞
    public TextView starText;//点赞数量
    public TextView likecommontView;//赞和评论的总数量
    public OneHeadView oneHeadView;//头像
    //视频播放模块
    public SuperPlayerView videoView;
    public CardView cardView;
    //热门标志
    public ImageView hotListView;


    /**
     * Assigned only by the two-argument constructor after init has finished, so none of the layout
     * built here depends on it.
     */
    public boolean isVideo;//是否是视频

    /**
     * Horizontal list created by init and placed to the right of oneHeadView; no adapter is set
     * anywhere in this class.
     */
    public RecyclerView recyclerView;

    //常规布局
    public QuestionHelpItemView(Context context) {
        super(context);
        // Must be stored before init is called, since init and the methods it calls read this
        // field for every view they create.
        this.context = context;
        init();

    }


    private void init() {
        // The row fills its parent's width and wraps its height.
        LayoutParams relativeLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(relativeLayoutParams);
        linearLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The 15 value pads left and right, and the 10 value pads top and bottom; this padding
        // frames every child of the column, including the video card added later.
        linearLayout.setPadding(dpInPixels.get(15), dpInPixels.get(10),
                dpInPixels.get(15), dpInPixels.get(10));
        this.addView(linearLayout);

        //用来显示标题的布局
        LinearLayout questiontitle = new QuestionHeaderView(context);
        // GONE, so the header takes no space; no field keeps a reference to it, so nothing in this
        // class can show it again.
        questiontitle.setVisibility(GONE);
        linearLayout.addView(questiontitle);

        // Using a RelativeLayout lets the hot badge overlap the main block's right edge instead of
        // taking a row of its own.
        RelativeLayout updateLayout = new RelativeLayout(context);
        updateLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.addView(updateLayout);

        LinearLayout linearLayoutMain = new LinearLayout(context);
        linearLayoutMain.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayoutMain.setOrientation(LinearLayout.VERTICAL);
        updateLayout.addView(linearLayoutMain);
        hotListView = new ImageView(context);
        hotListView.setId(R.id.image_question_help_hot_list);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dpInPixels.get(44), dpInPixels.get(43));
        layoutParams.topMargin = dpInPixels.get(3);
        // Pins the badge to the right edge of updateLayout, with a small top margin from the 3
        // value.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        hotListView.setLayoutParams(layoutParams);
        hotListView.setVisibility(GONE);
        hotListView.setImageResource(R.mipmap.question_hot_lists);
        // Added after linearLayoutMain, so it is drawn on top of it; it stays GONE until a caller
        // changes hotListView.
        updateLayout.addView(hotListView);


//        第一行的标题
        topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        topLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);//标题
        titleView.setId(R.id.tv_question_help_title);
        // Zero width with weight 1 gives the title all the width that topLayout has, so long
        // titles wrap inside the row.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params2.weight = 1;
        titleView.setLayoutParams(params2);
        titleView.setTextSize(16);
        titleView.setTextColor(context.getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // This padding takes effect only once a caller attaches a compound drawable; init sets
        // none.
        titleView.setCompoundDrawablePadding(dpInPixels.get(8));

        topLayout.addView(titleView);
        linearLayoutMain.addView(topLayout);

        //第二行：头像和横向列表
        RelativeLayout topTwoLayout = new RelativeLayout(context);
        topTwoLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topTwoLayout.setPadding(0, dpInPixels.get(8), 0, dpInPixels.get(8));
        topTwoLayout.setGravity(Gravity.CENTER_VERTICAL);

        oneHeadView = new OneHeadView(context);
        // A fixed id is needed because the RIGHT_OF rule on recyclerView below anchors to
        // oneHeadView.getId().
        oneHeadView.setId(R.id.lay_head_and_title);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Inside a RelativeLayout subclass, LayoutParams means RelativeLayout.LayoutParams, which
        // matches topTwoLayout and makes the RIGHT_OF and CENTER_VERTICAL rules apply.
        LayoutParams params5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params5.leftMargin = dpInPixels.get(6);
        params5.addRule(RelativeLayout.RIGHT_OF,oneHeadView.getId());
        params5.addRule(RelativeLayout.CENTER_VERTICAL);
        recyclerView.setLayoutParams(params5);
        // The minimum height from the 20 value keeps the list from collapsing to zero while it has
        // no items.
        recyclerView.setMinimumHeight(dpInPixels.get(20));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        topTwoLayout.addView(oneHeadView);

        topTwoLayout.addView(recyclerView);




        contentView = new NoScrollTextView(context);//内容
        contentView.setId(R.id.tv_question_help_content);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params3.gravity = Gravity.CENTER_VERTICAL;
        contentView.setLayoutParams(params3);
        contentView.setTextSize(15);
        contentView.setTextColor(context.getResources().getColor(R.color.color_666666));
        // With at most two lines and END ellipsizing, longer content is cut after the second line
        // and ends in an ellipsis.
        contentView.setMaxLines(2);
        //行间距
        contentView.setLineSpacing(6,1);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setTypeface(RippleUtils.secondaryTypeface);
        contentView.setPadding(0, 0, 0, 0);

        //最下面一行(赞，回复，时间)
        initBottom();

        // initBottom has already run, because bottomLin must exist before it is added below; the
        // children go in display order: avatar row, content, action row, divider.
        linearLayoutMain.addView(topTwoLayout);
        linearLayoutMain.addView(contentView);
        //添加视频
        initVideo();
        // initVideo attached the card to the outer column, not to linearLayoutMain, so the card
        // ends up below this whole block and its divider.
        linearLayoutMain.addView(bottomLin);
        linearLayoutMain.addView(new LineView(context));
    }

    /**
     * Creates bottomLin and all its children but does not attach bottomLin; init does that.
     * Calling it again replaces every bottom-row field with new views that are not on screen. From
     * left to right the row holds time, share group, comment group, star group and delete.
     */
    public void initBottom() {
        bottomLin = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 16 above the row and 24 below it, measured from the dpInPixels values.
        lp.setMargins(0, dpInPixels.get(16), 0, dpInPixels.get(24));
        bottomLin.setGravity(Gravity.CENTER_VERTICAL);
        bottomLin.setLayoutParams(lp);

        time = new TextView(context);
        time.setId(R.id.tv_sc_time);
        // MATCH_PARENT width with weight 1 makes LinearLayout give the time view whatever width
        // the fixed-size groups leave over. This pushes share, comment, star and delete to the
        // right end of the row.
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        time.setGravity(Gravity.CENTER_VERTICAL);
        time.setLayoutParams(params4);
        time.setTextSize(12);
        time.setTextColor(getResources().getColor(R.color.color_999999));
        time.setText("1小时前");
        bottomLin.addView(time);
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right margin from the 24 value separates this group from the next one.
        lp2.rightMargin = dpInPixels.get(24);
        linearLayout2.setLayoutParams(lp2);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        shareImg = new ImageView(context);
        shareImg.setId(R.id.iv_sc_share);
        // Each icon is sized through LayoutParamsUtils with 16 by 16.
        shareImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        shareImg.setImageResource(R.mipmap.share_list_icon);
        linearLayout2.addView(shareImg);
        shareText = new TextView(context);
        shareText.setId(R.id.tv_sc_share);
        shareText.setTextSize(12);
        shareText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        shareText.setPadding(dpInPixels.get(4), 0, 0, 0);
        linearLayout2.addView(shareText);

        bottomLin.addView(linearLayout2);

        // Unlike the share and star containers, this comment container is kept in a field.
        commitLin = new LinearLayout(context);
        commitLin.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp3.rightMargin = dpInPixels.get(24);
        commitLin.setLayoutParams(lp3);
        commitLin.setOrientation(LinearLayout.HORIZONTAL);
        commitImg = new ImageView(context);
        commitImg.setId(R.id.iv_sc_commit);
        commitImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        commitImg.setImageResource(R.mipmap.anwser_icon);
        commitLin.addView(commitImg);
        commitText = new TextView(context);
        commitText.setId(R.id.tv_sc_commit);
        commitText.setTextSize(12);
        commitText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        commitText.setPadding(dpInPixels.get(4), 0, 0, 0);
        commitLin.addView(commitText);

        bottomLin.addView(commitLin);

        LinearLayout linearLayout1 = new LinearLayout(context);
        // Only the star container gets an id of its own, so it can be found through findViewById
        // with ll_sc_star.
        linearLayout1.setId(R.id.ll_sc_star);
        linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(lp1);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        starImg = new ImageView(context);
        starImg.setId(R.id.iv_sc_star);
        starImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        starImg.setImageResource(R.mipmap.like_icon_off);
        linearLayout1.addView(starImg);
        starText = new TextView(context);
        starText.setId(R.id.tv_sc_star);
        starText.setTextSize(12);
        starText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        starText.setPadding(dpInPixels.get(4), 0, 0, 0);
        linearLayout1.addView(starText);
        bottomLin.addView(linearLayout1);

        delView = new TextView(context);
        delView.setId(R.id.image_question_help_del);
        // This gravity does not last; the Gravity.CENTER_VERTICAL call further down replaces it.
        delView.setGravity(RelativeLayout.CENTER_VERTICAL);
        // MATCH_PARENT height stretches the delete view to the row's full height, and the left
        // margin from the 24 value sets it apart from the star group.
        LinearLayout.LayoutParams del = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        del.leftMargin = dpInPixels.get(24);
        delView.setLayoutParams(del);
        // Hidden until a caller shows delView.
        delView.setVisibility(GONE);
        delView.setText(context.getString(R.string.delete));
        delView.setTextSize(12);
        delView.setTextColor(ContextCompat.getColor(context, R.color.color_2d5ea6));
        // A relative start drawable puts the icon before the text on the start side, with the 4
        // value as the gap.
        delView.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.comment_delete_icon), null, null, null);
        delView.setCompoundDrawablePadding(dpInPixels.get(4));
        delView.setPadding(dpInPixels.get(5), dpInPixels.get(5), dpInPixels.get(5), dpInPixels.get(5));
        delView.setGravity(Gravity.CENTER_VERTICAL);
        bottomLin.addView(delView);
    }

    //视频模块
    public void initVideo() {
        // The int width minus the 34 value is multiplied by 192 as an int, then divided by 341f
        // and truncated, which gives a 341:192 box. For example, a width of 1080 minus 102 is 978,
        // and 978 × 192 = 187776; 187776 / 341 ≈ 550.66, so the height is 550.
        int videoHeight = (int) ((ScreenUtils2.getScreenWidth(context) - dpInPixels.get(34)) * 192 / 341f);
        cardView = new CardView(context);
        ViewGroup.LayoutParams viewGroup = new LayoutParams(LayoutParams.MATCH_PARENT, videoHeight);
        ((LayoutParams) viewGroup).setMargins(0, dpInPixels.get(8), 0, dpInPixels.get(8));
        cardView.setLayoutParams(viewGroup);
        cardView.setBackgroundResource(R.drawable.shape_round_transparent_12);
        videoView = new SuperPlayerView(context);
        // MATCH_PARENT in both directions lets the player fill the card.
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(relativeLayoutParams);
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        // Shows the window-mode controller and makes its full-screen button (with the
        // sc_fullscreen image) and its duration text visible.
        videoView.mWindowPlayer.show();
        videoView.mWindowPlayer.mIvFullScreen.setVisibility(VISIBLE);
        videoView.mWindowPlayer.mIvFullScreen.setImageResource(R.mipmap.sc_fullscreen);
        videoView.mWindowPlayer.mTvLeftDuration.setVisibility(VISIBLE);
        cardView.addView(videoView);
        // The card starts GONE, and this class never makes it visible; a caller has to show
        // cardView.
        cardView.setVisibility(GONE);
        // Goes into the outer column after updateLayout, so it follows the divider.
        linearLayout.addView(cardView);

        // Runs for every row built, because isVideo is assigned only after init returns.
        videoView.setVideo();
    }

    /**
     * Stores isVideo and builds the same views as the single-argument constructor.
     */
    public QuestionHelpItemView(Context context, boolean isVideo) {
        this(context);
        // this(context) has already built every view, so isVideo was still false for the whole
        // build.
        this.isVideo = isVideo;
    }
}
