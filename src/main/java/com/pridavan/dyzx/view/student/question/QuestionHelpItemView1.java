/*
 * Builds a question row in code: a white-backed padded column with a hidden header, a block
 * holding a title, up to five lines of content, a bottom row and a divider, a hot badge overlaid
 * on that block's right edge, and a hidden video card below it. init drives the build. It calls
 * initBottom, which creates but does not attach bottomLin, and initVideo, which attaches the card
 * to the outer column itself. In the bottom row, the share, comment, star and delete parts all
 * start GONE, so only the time text and the horizontal list show there. Every child is built from
 * the stored context.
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
import com.pridavan.dyzx.view.student.mine.QuestionHeaderView;

import www.yishanxiang.R;

public class QuestionHelpItemView1 extends RelativeLayout {
    public TextView titleView;
    public TextView delView;
    public NoScrollTextView contentView;//内容
    /**
     * Set in the constructor before init, which, along with initBottom and initVideo, creates each
     * view from it.
     */
    private Context context;
    public TextView time;//时间
    public ImageView shareImg;//分享
    public ImageView commitImg;//评论
    public LinearLayout bottomLin;//底部
    public TextView commitText;//评论数量
    public LinearLayout topLayout;//上部分，题目里面的
    public LinearLayout bottomLayout;//下面的布局
    private LinearLayout linearLayout;
    public ImageView starImg;//点赞
    public TextView starText;//点赞数量
    public TextView likecommontView;//赞和评论的总数量
    //视频播放模块
    public SuperPlayerView videoView;
    public CardView cardView;
    //热门标志
    public ImageView hotListView;

    /**
     * Assigned only by the two-argument constructor after init has finished, so the layout never
     * reads it.
     */
    public boolean isVideo;//是否是视频


    /**
     * Created in initBottom and placed last in the bottom row; no adapter is set in this class.
     */
    public RecyclerView recyclerView;

    //常规布局
    public QuestionHelpItemView1(Context context) {
        super(context);
        this.context = context;
        init();

    }


    private void init() {
        LayoutParams relativeLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(relativeLayoutParams);
        // Gives the row an opaque white background behind the padded column.
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        linearLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The 15 value pads left and right and the 10 value pads top and bottom, around every
        // child including the video card.
        linearLayout.setPadding(dpInPixels.get(15), dpInPixels.get(10),
                dpInPixels.get(15), dpInPixels.get(10));
        this.addView(linearLayout);

        //用来显示标题的布局
        LinearLayout questiontitle = new QuestionHeaderView(context);
        // GONE, so the header takes no space, and no field references it.
        questiontitle.setVisibility(GONE);
        linearLayout.addView(questiontitle);

        // A RelativeLayout lets the hot badge overlap the main block rather than take its own row.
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
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        hotListView.setLayoutParams(layoutParams);
        hotListView.setVisibility(GONE);
        hotListView.setImageResource(R.mipmap.question_hot_lists);
        // Added after linearLayoutMain, so it is drawn above it; it remains GONE until a caller
        // changes hotListView.
        updateLayout.addView(hotListView);


//        第一行的标题
        topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        topLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);//标题
        titleView.setId(R.id.tv_question_help_title);
        // Zero width with weight 1 gives the title the full width of topLayout, so long titles
        // wrap.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params2.weight = 1;
        titleView.setLayoutParams(params2);
        titleView.setTextSize(16);
        titleView.setTextColor(context.getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setCompoundDrawablePadding(dpInPixels.get(8));

        topLayout.addView(titleView);
        linearLayoutMain.addView(topLayout);

        contentView = new NoScrollTextView(context);//内容
        contentView.setId(R.id.tv_question_help_content);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params3.gravity = Gravity.CENTER_VERTICAL;
        // With no row between the title and the content, this top margin from the 8 value is the
        // only gap between them.
        params3.topMargin = dpInPixels.get(8);
        contentView.setLayoutParams(params3);
        contentView.setTextSize(13);
        contentView.setTextColor(context.getResources().getColor(R.color.color_666666));
        // At most five lines; combined with END ellipsizing, anything longer is cut and ends in an
        // ellipsis.
        contentView.setMaxLines(5);
        //行间距
        contentView.setLineSpacing(6,1);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setTypeface(RippleUtils.secondaryTypeface);
        contentView.setPadding(0, 0, 0, 0);

        //最下面一行(赞，回复，时间)
        initBottom();

        // initBottom has already created bottomLin, which must exist before the addView below; the
        // content sits directly under the title.
        linearLayoutMain.addView(contentView);
        //添加视频
        initVideo();
        // initVideo put the card in the outer column, so it appears after this block and its
        // divider, not before the bottom row.
        linearLayoutMain.addView(bottomLin);
        linearLayoutMain.addView(new LineView(context));
    }

    /**
     * Builds bottomLin from left to right as time, share group, comment group, star group, delete
     * and the horizontal list, but leaves attaching it to init. A second call would replace these
     * fields with views that are not on screen.
     */
    public void initBottom() {
        bottomLin = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Equal margins from the 16 value above and below the row.
        lp.setMargins(0, dpInPixels.get(16), 0, dpInPixels.get(16));
        bottomLin.setLayoutParams(lp);

        time = new TextView(context);
        time.setId(R.id.tv_sc_time);
        // MATCH_PARENT width with weight 1 makes LinearLayout give the time view whatever width
        // the other children leave. This pushes the list to the right end of the row.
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
        lp2.rightMargin = dpInPixels.get(24);
        linearLayout2.setLayoutParams(lp2);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        // The share group starts GONE, so it takes no width in the row.
        linearLayout2.setVisibility(GONE);
        shareImg = new ImageView(context);
        shareImg.setId(R.id.iv_sc_share);
        shareImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        shareImg.setImageResource(R.mipmap.home_detail_share);
        linearLayout2.addView(shareImg);

        // No field holds this share-count view; it can be reached only through its tv_sc_share id.
        TextView textView = new TextView(context);
        textView.setId(R.id.tv_sc_share);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.color_999999));
        textView.setPadding(dpInPixels.get(4), 0, 0, 0);
        linearLayout2.addView(textView);
        bottomLin.addView(linearLayout2);

        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp3.rightMargin = dpInPixels.get(24);
        linearLayout3.setLayoutParams(lp3);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        // The comment group starts GONE as well.
        linearLayout3.setVisibility(GONE);
        commitImg = new ImageView(context);
        commitImg.setId(R.id.iv_sc_commit);
        commitImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        commitImg.setImageResource(R.mipmap.circle_detail_reply_icon);
        linearLayout3.addView(commitImg);
        commitText = new TextView(context);
        commitText.setId(R.id.tv_sc_commit);
        commitText.setTextSize(12);
        commitText.setTextColor(getResources().getColor(R.color.color_999999));
        commitText.setPadding(dpInPixels.get(4), 0, 0, 0);
        linearLayout3.addView(commitText);

        bottomLin.addView(linearLayout3);

        // This star container has no id and starts GONE; starImg and starText still point into it.
        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(lp1);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setVisibility(GONE);
        starImg = new ImageView(context);
        starImg.setId(R.id.iv_sc_star);
        starImg.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        starImg.setImageResource(R.mipmap.give_a_like_off);
        linearLayout1.addView(starImg);
        starText = new TextView(context);
        starText.setId(R.id.tv_sc_star);
        starText.setTextSize(12);
        starText.setTextColor(getResources().getColor(R.color.color_999999));
        starText.setPadding(dpInPixels.get(4), 0, 0, 0);
        linearLayout1.addView(starText);
        bottomLin.addView(linearLayout1);

        delView = new TextView(context);
        delView.setId(R.id.image_question_help_del);
        // This gravity is replaced by the Gravity.CENTER_VERTICAL call further down.
        delView.setGravity(RelativeLayout.CENTER_VERTICAL);
        // MATCH_PARENT height stretches delete to the row height, and the left margin from the 24
        // value separates it.
        LinearLayout.LayoutParams del = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        del.leftMargin = dpInPixels.get(24);
        delView.setLayoutParams(del);
        delView.setVisibility(GONE);
        delView.setText(context.getString(R.string.delete));
        delView.setTextSize(12);
        delView.setTextColor(ContextCompat.getColor(context, R.color.study_class_homework_full));
        // The start-side icon sits before the text, with the 5 value as the gap.
        delView.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.question_del), null, null, null);
        delView.setCompoundDrawablePadding(dpInPixels.get(5));
        delView.setPadding(dpInPixels.get(5), dpInPixels.get(5), dpInPixels.get(5), dpInPixels.get(5));
        delView.setGravity(Gravity.CENTER_VERTICAL);
        // GONE again, so delete stays hidden until a caller shows delView.
        delView.setVisibility(GONE);
        bottomLin.addView(delView);

        recyclerView = new RecyclerView(context);
        // Lays out items horizontally in normal order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        LayoutParams params5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params5.addRule(ALIGN_PARENT_RIGHT);
        params5.addRule(RelativeLayout.CENTER_VERTICAL);
        recyclerView.setLayoutParams(params5);
        // The minimum height from the 20 value keeps the list from collapsing while it has no
        // items.
        recyclerView.setMinimumHeight(dpInPixels.get(20));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Added last, after delete, so the list ends the row.
        bottomLin.addView(recyclerView);
    }

    //视频模块
    public void initVideo() {
        // The int width minus the 34 value is multiplied by 192 in int arithmetic, divided by 341f
        // and truncated. For example, a width of 720 minus 68 is 652, and 652 × 192 = 125184;
        // 125184 / 341 ≈ 367.11, so the height is 367.
        int videoHeight = (int) ((ScreenUtils2.getScreenWidth(context) - dpInPixels.get(34)) * 192 / 341f);
        cardView = new CardView(context);
        ViewGroup.LayoutParams viewGroup = new LayoutParams(LayoutParams.MATCH_PARENT, videoHeight);
        ((LayoutParams) viewGroup).setMargins(0, dpInPixels.get(8), 0, dpInPixels.get(8));
        cardView.setLayoutParams(viewGroup);
        cardView.setBackgroundResource(R.drawable.shape_round_transparent_12);
        videoView = new SuperPlayerView(context);
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions fills the card with the player.
        videoView.setLayoutParams(relativeLayoutParams);
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        // Shows the window controller and makes its full-screen button, with the sc_fullscreen
        // image, and its duration text visible.
        videoView.mWindowPlayer.show();
        videoView.mWindowPlayer.mIvFullScreen.setVisibility(VISIBLE);
        videoView.mWindowPlayer.mIvFullScreen.setImageResource(R.mipmap.sc_fullscreen);
        videoView.mWindowPlayer.mTvLeftDuration.setVisibility(VISIBLE);
        cardView.addView(videoView);
        // The card starts GONE and nothing in this class shows it.
        cardView.setVisibility(GONE);
        // Attached to the outer column after updateLayout, so the card follows the divider.
        linearLayout.addView(cardView);

        // Runs for every row, because isVideo is still false at this point.
        videoView.setVideo();
    }

    /**
     * Stores isVideo and builds the same layout as the one-argument constructor.
     */
    public QuestionHelpItemView1(Context context, boolean isVideo) {
        this(context);
        // this(context) has already run init, so the views were built before isVideo was set.
        this.isVideo = isVideo;
    }
}
