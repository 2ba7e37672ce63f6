/*
 * Builds a comment-reply panel in code on a rounded background: a title bar with a back icon and
 * centred title, a pull-to-refresh area, and an input bar fixed to the bottom. The refresh area
 * wraps a NestedScrollView. Its single column stacks the list above, a thick divider, a bold reply
 * heading and the reply list. The input bar first shows only a prompt text; the edit box and
 * publish button are created GONE and appear only once their visibility is changed. The views
 * other code reads or changes are kept in public fields.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class PassLoveCommentReplyView extends RelativeLayout {

    /**
     * Public handles to the views built in the constructor; nothing here fills them with data or
     * attaches listeners.
     */
    public TextView replyTitleText;
    public RelativeLayout bottomRv;
    public ImageView backImage;//返回
    public TextView titleText;//title
    public SmartRefreshLayout refreshLayout;//刷新布局
    public RecyclerView recyclerView;//上面列表
    public LinearLayout answerLay;//回复
    public RecyclerView replyRv;//底部列表
    public TextView commentText;//点击输入
    public EditText textView;// 回复填写编辑框
    public TextView submitTv;// 发布
    public  RelativeLayout titleLay;//头部
    public View lineView;//横线

    /**
     * Feeds an InputFilter.LengthFilter on the reply edit box, so typed or pasted text beyond 800
     * characters is cut off.
     */
    private int MAX_INPUT_NMB = 800;//最大输入字数

    public PassLoveCommentReplyView(Context context) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Top padding leaves an empty strip above the rounded background, so the panel does not
        // start flush with the top of this view.
        setPadding(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        //最外层
        RelativeLayout topLay = new RelativeLayout(context);
        topLay.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        topLay.setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        addView(topLay);

        //头部
        titleLay = new RelativeLayout(context);
        // This id lets refreshLayout be placed BELOW the 50-unit-high title bar through a
        // RelativeLayout rule.
        titleLay.setId(R.id.question_ditail_reply_title_ray);
        titleLay.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(50)));
        topLay.addView(titleLay);
        //返回图片
        backImage=new ImageView(context);
        backImage.setId(R.id.question_ditail_reply_goback_iv);
        LayoutParams layoutImageParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Only vertical centring is set, so the back icon sits at the start edge; its padding
        // widens the touch area beyond the icon itself.
        layoutImageParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        backImage.setLayoutParams(layoutImageParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(10));
        backImage.setImageResource(R.mipmap.base_back);
        titleLay.addView(backImage);
        //标题
        titleText = new TextView(context);
        titleText.setId(R.id.question_ditail_reply_title_tv);
        LayoutParams layoutParams =
                new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
        // Centred both ways, so the title stays in the middle of the bar whatever the width of the
        // back icon.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleText.setLayoutParams(layoutParams);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleText.setTextSize(15);
        titleText.setPadding(
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                0,
                TrackingCodes.dpInPixels.get(15));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleLay.addView(titleText);
        //刷新布局
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setId(R.id.question_ditail_reply_smart_lly);
        LayoutParams layoutParams1 =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        // BELOW the title and ABOVE the bottom bar: RelativeLayout resolves these ids among
        // topLay's children, so bottomRv, though added later, still bounds the refresh area from
        // below.
        layoutParams1.addRule(RelativeLayout.BELOW,R.id.question_ditail_reply_title_ray);
        layoutParams1.addRule(RelativeLayout.ABOVE,R.id.question_ditail_reply_comment_lay);
        refreshLayout.setLayoutParams(layoutParams1);
        topLay.addView(refreshLayout);
        // The header and footer give the layout its pull-down refresh and pull-up load indicators.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        // Screen height in pixels, used below to give answerLay a fixed height.
        int screenHeight = ScreenUtils2.getScreenHeight(context);

        NestedScrollView nsvLay = new NestedScrollView(context);
        nsvLay.setId(R.id.question_ditail_reply_content_nsv);
        LayoutParams layoutParams2 =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.BELOW,R.id.question_ditail_reply_top_lay);
        layoutParams2.addRule(RelativeLayout.ABOVE,R.id.question_ditail_reply_comment_lay);
        //禁止过度滚动
        nsvLay.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nsvLay.setLayoutParams(layoutParams2);
        // The scroll view is the refresh layout's only child, so it is the scrolling content the
        // pull gestures act on.
        refreshLayout.addView(nsvLay);

        // 回复内容
        answerLay = new LinearLayout(context);
        answerLay.setOrientation(LinearLayout.VERTICAL);
        // A NestedScrollView measures its child without a height limit, so this fixed height
        // (screen height minus the entry for 50) gives the column a bounded size that replyRv's
        // weight can fill. For example, with a 2340 px screen and the entry at 150 px, the column
        // is 2190 px tall.
        answerLay.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                screenHeight - TrackingCodes.dpInPixels.get(50)));
        nsvLay.addView(answerLay);

        //回复列表
        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.question_ditail_reply_answer_rv);
        //禁止过度滚动
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Wrap-content height lets this list grow with its items, pushing the divider and reply
        // section further down.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams3);
        // Horizontal padding from the entry for 15 insets the items from both edges; replyRv uses
        // the same inset.
        recyclerView.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        answerLay.addView(recyclerView);

        //横线
        lineView = new View(context);
        lineView.setId(R.id.question_ditail_reply_answer_rv);
        // A 10 dp band (converted through dp2px) with a top margin from the entry for 10, filled
        // with the background color to split the list from the reply section.
        LinearLayout.LayoutParams lineViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, 10));
        lineViewLayoutParams.topMargin=TrackingCodes.dpInPixels.get(10);
        lineView.setLayoutParams(lineViewLayoutParams);
        lineView.setBackgroundColor(ContextCompat.getColor(context,R.color.background));
        answerLay.addView(lineView);
        // 回复
        replyTitleText = new TextView(context);
        replyTitleText.setId(R.id.question_ditail_reply_title_tv);
        LinearLayout.LayoutParams replyTitleLayoutParams =
                new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        replyTitleText.setLayoutParams(replyTitleLayoutParams);
        replyTitleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        replyTitleText.setTextSize(14);
        // The heading text is fixed here, while the panel title is left for other code to set.
        replyTitleText.setText("回复");
        replyTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        replyTitleText.setPadding(
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                0,
                TrackingCodes.dpInPixels.get(5));
        replyTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        answerLay.addView(replyTitleText);


        replyRv = new RecyclerView(context);
        //禁止过度滚动
        replyRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams replyRvLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Weight 1 makes the reply list take whatever height answerLay has left after the list
        // above, the divider and the heading.
        replyRvLayoutParams.weight = 1;
        replyRv.setLayoutParams(replyRvLayoutParams);
        replyRv.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        answerLay.addView(replyRv);

        //评论容器
        bottomRv = new RelativeLayout(context);
        // refreshLayout's ABOVE rule refers to this id, so the list area ends where this bar
        // begins.
        bottomRv.setId(R.id.question_ditail_reply_comment_lay);
        LayoutParams bottomLayoutParams =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom of topLay, so the input bar stays at the foot of the panel while
        // the content above scrolls.
        bottomLayoutParams.addRule(
                RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomRv.setLayoutParams(bottomLayoutParams);
        topLay.addView(bottomRv);


        // A one-unit line across the top of the bar, in the background color, marks it off from
        // the content.
        View spaceView = new View(context);
        spaceView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
        spaceView.setBackgroundColor(ContextCompat.getColor(context,R.color.background));
        bottomRv.addView(spaceView);

        LinearLayout answerBottomClsLay = new LinearLayout(context);
        // Row that holds the prompt, edit box and publish button, inset from the bar's edges by
        // the margins set next.
        LayoutParams answerBottomClsLayoutParams = new LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        answerBottomClsLayoutParams.setMargins(
                TrackingCodes.dpInPixels.get(13),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(13));
        answerBottomClsLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        answerBottomClsLay.setLayoutParams(answerBottomClsLayoutParams);
        answerBottomClsLay.setOrientation(LinearLayout.HORIZONTAL);
        bottomRv.addView(answerBottomClsLay);

        commentText = new TextView(context);
        commentText.setId(R.id.tv_study_famous_comment);
        // Width 0 with weight 1 makes the prompt fill the row; the edit box has the same weight,
        // so the two share the width equally when both are visible.
        LinearLayout.LayoutParams commentTextLayoutParams =
                new LinearLayout.LayoutParams(
                        0,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        commentTextLayoutParams.weight = 1;
        commentText.setLayoutParams(commentTextLayoutParams);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        commentText.setText(context.getString(R.string.question_detail_let_me_answer));

        commentText.setPadding(
                TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(10),
                0,
                TrackingCodes.dpInPixels.get(10));
        commentText.setBackgroundResource(R.drawable.shape_round_bg_50);
        commentText.setGravity(Gravity.CENTER_VERTICAL);
        commentText.setTextSize(14);
        // The relative variant puts the input icon at the start edge: the left in left-to-right
        // layouts and the right in right-to-left ones.
        commentText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.study_class_answer_input,
                0, 0, 0);

        commentText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        answerBottomClsLay.addView(commentText);

        textView = new EditText(context);
        // Starts GONE, so it takes no space and the prompt alone fills the row until this
        // visibility changes.
        textView.setVisibility(View.GONE);
        textView.setId(R.id.question_ditail_reply_reply_edit);
        LinearLayout.LayoutParams editParams =
                new LinearLayout.LayoutParams(
                        0,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        editParams.weight = 1;
        textView.setLayoutParams(editParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setHint("回复：张老师");
        textView.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView.setLineSpacing(1, 1.1f);
        // Single-line mode keeps the bar one row high; longer text, up to the 800-character cap,
        // scrolls sideways inside it.
        textView.setSingleLine(true);
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        textView.setPadding(TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(6));
        textView.setTextSize(14);
        // A null background removes the default EditText underline, so the field blends into the
        // rounded bar.
        textView.setBackground(null);

        answerBottomClsLay.addView(textView);

        submitTv=new TextView(context);
        // Hidden together with the edit box; its wrap-content width keeps it at the end of the
        // row, after the weighted field.
        submitTv.setVisibility(View.GONE);
        submitTv.setId(R.id.question_ditail_reply_submit_tv);
        LinearLayout.LayoutParams submitTvLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        submitTv.setLayoutParams(submitTvLayoutParams);
        submitTv.setGravity(Gravity.CENTER_VERTICAL);
        submitTv.setPadding(
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(6));
        submitTv.setText("发布");
        submitTv.setTextSize(14);
        submitTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        answerBottomClsLay.addView(submitTv);

    }

}
