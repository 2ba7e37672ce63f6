/*
 * Builds a question-detail screen entirely in code: a bottom answer bar pinned to the bottom, a
 * pull-to-refresh area above it that holds the answer list, and a full-size video player laid over
 * both that starts hidden. A separate vertical header is assembled in linearLayout: title, three
 * tags, expandable content, a praise/answer/share row, a counter badge, an "all answers" heading
 * and an error view. The constructor does not attach that header to this view. Widgets are kept in
 * public fields, and the only listener set here is the expand/collapse toggle on the content text.
 * Construction order matters: context is stored before initBottomView reads it, the bottom bar
 * gets its id before the refresh area refers to it, and the player is added last.
 */
package com.pridavan.dyzx.view.student.question;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;
import static com.pridavan.dyzx.utils.RippleUtils.secondaryTypeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseErrorView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.NoScrollTextView;

import www.yishanxiang.R;

public class QuestionDetailView extends RelativeLayout {
    /**
     * Read by initBottomView, which takes no parameter. It is assigned as the constructor's first
     * step after super, so that call never sees null.
     */
    private Context context;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView titleText;
    public NoScrollTextView contentText;
    public TextView praiseText;
    public TextView praiseCount;
    public TextView answerText;
    public TextView answerCount;
    public TextView shareText;
    public TextView countText;
    public TextView commentText;
    public ImageView praiseImage;
    public LinearLayout praiseLayout;
    public LinearLayout bottomLayout;
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    public BaseErrorView errorView;
    /**
     * Root of the header column. Its children run in this order: the padded text block, a divider,
     * the praise/answer/share row, a second divider, countText, the heading row, then errorView.
     */
    public LinearLayout linearLayout;
    public TextView openAllText;
    public SuperPlayerView videoView1;
    /**
     * Padded block inside linearLayout that holds the title, tag row, content text and the
     * expand/collapse label.
     */
    public LinearLayout layout;

    public QuestionDetailView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Lets the root view itself take focus in touch mode.
        setFocusableInTouchMode(true);

        /*底部布局*/
        bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        // The id is required. The refresh area's ABOVE rule refers to it, so this must be set
        // before that rule is resolved at layout time.
        bottomLayout.setId(R.id.ll_question_detail_bottom);
        // The 54.5 height matches the nominal sizes stacked inside by initBottomView: a 0.5 line,
        // a 9 top margin, a 35-high row and a 10 bottom margin, and 0.5 + 9 + 35 + 10 = 54.5.
        LayoutParams bottomLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 54.5f));
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(bottomLayoutParams);
        // The bar starts hidden, and nothing in this class makes it visible.
        bottomLayout.setVisibility(View.GONE);
        addView(bottomLayout);
        // This must follow both the bottomLayout creation and the context assignment, because
        // initBottomView adds children to bottomLayout using the context field.
        initBottomView();

        refreshLayout = new SmartRefreshLayout(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Keeps the list region from running underneath the bottom bar. It fills the rest of the
        // height above that bar.
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_question_detail_bottom);
        refreshLayout.setLayoutParams(layoutParams);
        addView(refreshLayout);

        //下拉刷新初始化
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));



        // Built here but not added to this view or to refreshLayout. It is only held in the public
        // field.
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(linearLayoutParams);

        layout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lp);
        layout.setOrientation(LinearLayout.VERTICAL);
        // RIGHT gravity affects only children narrower than the block. The title, tag row and
        // content are MATCH_PARENT, and openAllText overrides it with its own CENTER layout
        // gravity.
        layout.setGravity(Gravity.RIGHT);
        layout.setPadding(dpInPixels.get(15), dpInPixels.get(15), dpInPixels.get(15), dpInPixels.get(15));
        linearLayout.addView(layout);

         /*标题*/
        titleText = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleParams);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextSize(19f);
        // Makes the title selectable for copying. A selectable TextView also becomes focusable.
        titleText.setTextIsSelectable(true);
        layout.addView(titleText);
        /*Tag布局*/
        LinearLayout tagLayout = new LinearLayout(context);
        LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLayout.setLayoutParams(tagLayoutParams);
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        tagLayout.setPadding(0, dpInPixels.get(7), 0, dpInPixels.get(5));
        layout.addView(tagLayout);
        /*Tag*/
        tagOneText = new TextView(context);
        LinearLayout.LayoutParams tagOneLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every tag, including the last one, carries a 15 right margin.
        tagOneLayoutParams.setMargins(0, 0, dpInPixels.get(15), 0);
        tagOneText.setLayoutParams(tagOneLayoutParams);
        tagOneText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagOneText.setPadding(dpInPixels.get(10), dpInPixels.get(3), dpInPixels.get(10), dpInPixels.get(3));
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        tagOneText.setTextSize(12f);
        tagLayout.addView(tagOneText);
        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagTwoLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagTwoLayoutParams.setMargins(0, 0, dpInPixels.get(15), 0);
        tagTwoText.setLayoutParams(tagTwoLayoutParams);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagTwoText.setPadding(dpInPixels.get(10), dpInPixels.get(3), dpInPixels.get(10), dpInPixels.get(3));
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        tagTwoText.setTextSize(12f);
        tagLayout.addView(tagTwoText);
        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagThreeLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagThreeLayoutParams.setMargins(0, 0, dpInPixels.get(15), 0);
        tagThreeText.setLayoutParams(tagThreeLayoutParams);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagThreeText.setPadding(dpInPixels.get(10), dpInPixels.get(3), dpInPixels.get(10), dpInPixels.get(3));
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        tagThreeText.setTextSize(12f);
        tagLayout.addView(tagThreeText);

        /*内容*/
        contentText = new NoScrollTextView(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(0, 0, 0, dpInPixels.get(5));
        contentText.setLayoutParams(contentParams);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText.setTextSize(16f);
        contentText.setTypeface(secondaryTypeface);
        // Adds 6 px between lines, and the multiplier of 1.0 leaves the font's own spacing
        // unchanged.
        contentText.setLineSpacing(6f, 1.0f);
        contentText.setTextIsSelectable(true);
        layout.addView(contentText);

        /**查看全文**/
        openAllText = new TextView(context);
        LinearLayout.LayoutParams openAllParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        openAllParams.topMargin = dpInPixels.get(10);
        // This child layout gravity centers the label horizontally and overrides the parent
        // block's RIGHT gravity.
        openAllParams.gravity = Gravity.CENTER;
        openAllText.setVisibility(View.GONE);
        openAllText.setLayoutParams(openAllParams);
        openAllText.setGravity(Gravity.CENTER);
        openAllText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.open_all_icon), null);
        openAllText.setCompoundDrawablePadding(dpInPixels.get(4));
        openAllText.setTextSize(13f);
        openAllText.setTextColor(getResources().getColor(R.color.color_2d5ea6));
        openAllText.setText(R.string.on_all);
        layout.addView(openAllText);
        // Toggles the content between full length and a 5-line ellipsized preview. The current
        // state is not stored in a field; it is read back from the label's own text.
        openAllText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to the auto-track injector before the rapid-click check,
                // so taps that are then ignored are still reported.
                ViewClickInjector.viewOnClick(this, v);
                // Repeated taps in quick succession return early. This stops a double tap from
                // expanding and then collapsing in one gesture.
                if (ActivityStack.isRapidClick()) {

                    return;
                }
                // The label text serves as the state flag. Any text other than the on_all string,
                // including text set by other code, makes the next tap collapse the content.
                String text = openAllText.getText().toString();
                if (TextUtils.equals(getResources().getString(R.string.on_all), text)) {
                    // This is the expand branch. For example, tapping while the label reads on_all
                    // lifts the line limit to Integer.MAX_VALUE, removes the ellipsis, and swaps
                    // in the pack_up_all text and close icon. The next tap then takes the else
                    // branch.
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    contentText.setEllipsize(null);
                    openAllText.setText(R.string.pack_up_all);
                    openAllText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.close_all_icon), null);
                } else {
                    // This is the collapse branch. It restores the 5-line limit with a trailing
                    // ellipsis, then resets the icon and the on_all text so the next tap expands
                    // again.
                    contentText.setMaxLines(5);
                    contentText.setEllipsize(TextUtils.TruncateAt.END);
                    openAllText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.open_all_icon), null);
                    openAllText.setText(R.string.on_all);
                }
            }
        });

        /*线*/
        View view = new View(context);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpInPixels.get(1));
        view.setLayoutParams(viewParams);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f3f3));
        linearLayout.addView(view);

        /**点赞布局**/
        LinearLayout praiseRegionLayout = new LinearLayout(context);
        praiseRegionLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams praiseRegionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        praiseRegionLayout.setLayoutParams(praiseRegionParams);
        praiseRegionLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(praiseRegionLayout);

        // One LayoutParams instance is shared by all three cells. The zero width with weight 1
        // splits the row width left over after the two dividers into equal thirds, and changing
        // this object later changes all three cells.
        LinearLayout.LayoutParams regionParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        regionParams.weight = 1;

        //点赞布局部分
        RelativeLayout praisePartLayout = new RelativeLayout(context);
        praisePartLayout.setLayoutParams(regionParams);
        praiseRegionLayout.addView(praisePartLayout);
        // The unqualified LayoutParams here is RelativeLayout.LayoutParams, inherited by this
        // class. That matches praisePartLayout, which is a RelativeLayout.
        praiseLayout = new LinearLayout(context);
        praiseLayout.setOrientation(LinearLayout.HORIZONTAL);
        praiseLayout.setGravity(Gravity.CENTER);
        LayoutParams praiseLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        praiseLayout.setLayoutParams(praiseLayoutParams);
        praisePartLayout.addView(praiseLayout);
        /*点赞图片*/
        praiseImage = new ImageView(context);
        // The icon has a fixed 20x18 size. praiseLayout's CENTER gravity centers the icon and
        // label together within the cell.
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(dpInPixels.get(20), dpInPixels.get(18));
        praiseImage.setLayoutParams(imageLayoutParams);
        praiseImage.setId(R.id.iv_question_detail_praise);
        praiseImage.setImageResource(R.mipmap.study_famous_class_like);
        praiseLayout.addView(praiseImage);
        /*点赞文字*/
        praiseText = new TextView(context);
        LinearLayout.LayoutParams praiseParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        praiseText.setLayoutParams(praiseParams);
        praiseText.setPadding(dpInPixels.get(3), dpInPixels.get(12), 0, dpInPixels.get(12));
        praiseText.setTextColor(ContextCompat.getColor(context, R.color.color_8b8c91));
        praiseText.setTextSize(13f);
        praiseText.setText(context.getString(R.string.praise));
        praiseLayout.addView(praiseText);

        /**点赞数量**/
        praiseCount = new TextView(context);
        // Added to praisePartLayout after praiseLayout, so it draws on top as a badge. It is
        // centered horizontally with a 3 top margin and overlaps the icon and label.
        RelativeLayout.LayoutParams praiseCountParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        praiseCountParams.addRule(CENTER_HORIZONTAL);
        praiseCountParams.setMargins(0, dpInPixels.get(3), dpInPixels.get(3), 0);
        praiseCount.setLayoutParams(praiseCountParams);
        praiseCount.setText("10");
        praiseCount.setTextSize(10);
        praiseCount.setTextColor(ContextCompat.getColor(context, R.color.color_ff6622));
        praiseCount.setBackgroundResource(R.mipmap.question_expert_count);
        praiseCount.setGravity(Gravity.CENTER);
        praisePartLayout.addView(praiseCount);

        /*点赞线*/
        View praiseLine = new View(context);
        // The divider's LinearLayout params have no weight, so it keeps its fixed 1x20 size while
        // the three cells share what remains.
        LinearLayout.LayoutParams praiseLineParams = new LinearLayout.LayoutParams(dpInPixels.get(1), dpInPixels.get(20));
        praiseLine.setLayoutParams(praiseLineParams);
        praiseLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f3f3));
        praiseRegionLayout.addView(praiseLine);

        /**回答布局部分**/
        RelativeLayout answerPartLayout = new RelativeLayout(context);
        // This cell reuses the shared regionParams, so it is sized the same as the praise cell.
        answerPartLayout.setLayoutParams(regionParams);
        praiseRegionLayout.addView(answerPartLayout);

        //回答
        answerText = new TextView(context);
        RelativeLayout.LayoutParams answerTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        answerTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        answerText.setLayoutParams(answerTextParams);
        answerText.setId(R.id.tv_question_answer);
        answerText.setPadding(0, dpInPixels.get(12), 0, dpInPixels.get(12));
        answerText.setTextColor(ContextCompat.getColor(context, R.color.color_8b8c91));
        answerText.setTextSize(13f);
        answerText.setGravity(Gravity.CENTER);
        answerText.setText(context.getString(R.string.answer));
        answerText.setCompoundDrawablePadding(dpInPixels.get(5));
        // Relative compound drawables put the icon on the start side, which is the left in
        // left-to-right layouts, 5 away from the text.
        answerText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_detail_answer, 0, 0, 0);
        answerPartLayout.addView(answerText);

        /**回答数量**/
        answerCount = new TextView(context);
        // Badge drawn over the answer label the same way as praiseCount, but without the 3 right
        // margin.
        RelativeLayout.LayoutParams answerCountParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        answerCountParams.addRule(CENTER_HORIZONTAL);
        answerCountParams.setMargins(0, dpInPixels.get(3), 0, 0);
        answerCount.setLayoutParams(answerCountParams);
        answerCount.setText("0");
        answerCount.setTextSize(10);
        answerCount.setTextColor(ContextCompat.getColor(context, R.color.color_ff6622));
        answerCount.setBackgroundResource(R.mipmap.question_expert_count);
        answerCount.setGravity(Gravity.CENTER);
        answerPartLayout.addView(answerCount);

        /*回答线*/
        View answerLine = new View(context);
        LinearLayout.LayoutParams answerLineParams = new LinearLayout.LayoutParams(dpInPixels.get(1), dpInPixels.get(20));
        answerLine.setLayoutParams(answerLineParams);
        answerLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f3f3));
        praiseRegionLayout.addView(answerLine);

        /**分享布局部分**/
        RelativeLayout sharePartLayout = new RelativeLayout(context);
        // This cell also reuses the shared regionParams, making it the third equal cell. Unlike
        // the other two, it has no count badge.
        sharePartLayout.setLayoutParams(regionParams);
        praiseRegionLayout.addView(sharePartLayout);

        //分享
        shareText = new TextView(context);
        RelativeLayout.LayoutParams shareTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        shareText.setLayoutParams(shareTextParams);
        shareText.setTextColor(ContextCompat.getColor(context, R.color.color_8b8c91));
        shareText.setTextSize(13f);
        shareText.setGravity(Gravity.CENTER);
        shareText.setText(context.getString(R.string.share));
        shareText.setPadding(0, dpInPixels.get(12), 0, dpInPixels.get(12));
        shareText.setCompoundDrawablePadding(dpInPixels.get(5));
        shareText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_share, 0, 0, 0);
        sharePartLayout.addView(shareText);

        /*分成线*/
        View line = new View(context);
        // Second full-width divider, placed below the action row.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpInPixels.get(1)));
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f3f3));
        linearLayout.addView(line);

        countText = new TextView(context);
        LinearLayout.LayoutParams countTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 80 left margin sets this badge in from the header's left edge, and the 10 top margin
        // separates it from the divider.
        countTextParams.setMargins(dpInPixels.get(80), dpInPixels.get(10), 0, 0);
        countText.setLayoutParams(countTextParams);
        countText.setBackgroundResource(R.mipmap.question_expert_answer);
        countText.setGravity(Gravity.CENTER_HORIZONTAL);
        countText.setTextColor(ContextCompat.getColor(context, R.color.white));
        countText.setTextSize(11f);
        countText.setPadding(dpInPixels.get(5), dpInPixels.get(2), dpInPixels.get(5), dpInPixels.get(2));
        linearLayout.addView(countText);

        LinearLayout questionLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams questionLinearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the heading row up by 5, so it tucks into the space under
        // countText. The 15 left and bottom margins indent it and space it from what follows.
        questionLinearLayoutParams.setMargins(dpInPixels.get(15), -dpInPixels.get(5), 0, dpInPixels.get(15));
        questionLinearLayout.setLayoutParams(questionLinearLayoutParams);
        questionLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        questionLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(questionLinearLayout);
        // Added to linearLayout right after the heading row, so when made visible it appears below
        // the heading inside the header. It starts GONE.
        errorView = new BaseErrorView(context);
        errorView.setVisibility(View.GONE);
        linearLayout.addView(errorView);
        View questionLine = new View(context);
        // A narrow 4x15 rounded bar sits before the heading text. The text's 5 left padding keeps
        // them apart.
        LinearLayout.LayoutParams questionLineParams = new LinearLayout.LayoutParams(dpInPixels.get(4), dpInPixels.get(15));
        questionLine.setLayoutParams(questionLineParams);
        questionLine.setBackgroundResource(R.drawable.shape_round_question_detail);
        questionLinearLayout.addView(questionLine);
        TextView questionTextView = new TextView(context);
        LinearLayout.LayoutParams questionTextViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        questionTextView.setLayoutParams(questionTextViewParams);
        questionTextView.setPadding(dpInPixels.get(5), 0, 0, 0);
        questionTextView.setTextSize(16f);
        questionTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        questionTextView.setText(context.getString(R.string.question_all_answer));
        questionLinearLayout.addView(questionTextView);
        //回答列表
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Turns off the list's own over-scroll edge effect, so pulling at either end shows only
        // the refresh header or footer.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.addView(recyclerView);

        // This is called last on purpose. The player must be the last child of this RelativeLayout
        // so it draws above the refresh area and the bottom bar.
        initVideo(context);
    }

    // 初始化底部栏的view
    private void initBottomView(){
        View line = new View(context);
        line.setId(R.id.view_study_class_line);
        // The 0.5-high line uses the same conversion helper as the bar height, so the bar's
        // nominal 54.5 total still adds up.
        LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        line.setLayoutParams(lineLayoutParams);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        bottomLayout.addView(line);

        LinearLayout answerLayout = new LinearLayout(context);
        // The row is 35 high with a 9 top margin and a 10 bottom margin. The 15 side padding keeps
        // the box off the screen edges.
        LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpInPixels.get(35));
        answerParams.setMargins(0,dpInPixels.get(9),0,dpInPixels.get(10));
        answerLayout.setLayoutParams(answerParams);
        answerLayout.setOrientation(LinearLayout.HORIZONTAL);
        answerLayout.setPadding(dpInPixels.get(15), 0, dpInPixels.get(15), 0);
        bottomLayout.addView(answerLayout);
        /*评论*/
        commentText = new TextView(context);
        commentText.setId(R.id.tv_study_famous_comment);
        // Zero width with weight 1 lets the box take the full row width inside the padding. The
        // MATCH_PARENT height gives it the row's 35.
        LinearLayout.LayoutParams commentParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        commentParams.weight = 1;
        commentText.setLayoutParams(commentParams);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        commentText.setText(context.getString(R.string.question_detail_let_me_answer));
        // The 20 start padding insets the input icon and hint text from the box's rounded edge,
        // and the icon sits 2 before the text.
        commentText.setPadding(dpInPixels.get(20), 0, 0, 0);
        commentText.setBackgroundResource(R.drawable.shape_round_bg_50);
        commentText.setGravity(Gravity.CENTER_VERTICAL);
        commentText.setTextSize(14F);
        commentText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_answer_input, 0, 0, 0);
        commentText.setCompoundDrawablePadding(dpInPixels.get(2));
        answerLayout.addView(commentText);
    }

    /**
     * 初始化视频
     */
    private void initVideo(Context context) {
        // The player gets a black background so that the letterboxed areas around the video show
        // black rather than the white screen.
        videoView1 = new SuperPlayerView(context);
        videoView1.setBackgroundColor(getResources().getColor(R.color.black));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        videoView1.setLayoutParams(layoutParams);
        videoView1.setVisibility(View.GONE);
        // Added last and sized MATCH_PARENT, so once made visible it covers the whole view,
        // including the bottom bar. It starts GONE.
        addView(videoView1);
    }
}
