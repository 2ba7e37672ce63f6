/*
 * Builds a reply screen in code: a rounded container holding a title bar, a pull-to-refresh area
 * with the answer list, a reply header and the reply list, and a bottom input bar, with a
 * full-size video player added over it. Vertical placement inside the container depends on view
 * ids: the refresh area sits below the title bar's id and above the bottom bar's id, so those ids
 * and rules must change together. The input row, its edit box, the submit text and the player all
 * start GONE. The holder toggles them and fills the lists through the public fields.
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
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

/**
 * 问题-回复界面
 */
public class QuestionCommentReplyView extends RelativeLayout {

    public SmartRefreshLayout refreshLayout;
    public ImageView backImage;
    public TextView titleText;
    /**
     * Fixed-height column inside the scroll view; that fixed height is what lets replyRv take the
     * leftover space by weight.
     */
    public LinearLayout answerLay;
    public RecyclerView recyclerView;
    public TextView replyTitleText;
    public RecyclerView replyRv;
    /**
     * Bar pinned to the container bottom; its id is the anchor the refresh area is placed above.
     */
    public RelativeLayout bottomRv;
    public TextView commentText;
    /**
     * Reply input, kept to one line and capped at MAX_INPUT_NMB characters; it starts hidden.
     */
    public EditText textView;
    public TextView submitTv;
    public RelativeLayout titleLay;
    public View lineView;
    /**
     * Player added last to the outer layout at full size, so when made visible it draws over the
     * whole reply container.
     */
    public SuperPlayerView videoView1;
    /**
     * Cap fed to textView's LengthFilter; text beyond 800 characters is cut off, whether typed or
     * pasted.
     */
    private int MAX_INPUT_NMB = 800;

    public QuestionCommentReplyView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Top padding leaves a strip above the rounded container where this view draws nothing of
        // its own.
        setPadding(0, TrackingCodes.dpInPixels.get(20), 0, 0);

        RelativeLayout rootLay = new RelativeLayout(context);
        rootLay.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rootLay.setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        addView(rootLay);

        // top
        titleLay = new RelativeLayout(context);
        // The refresh area's BELOW rule refers to this id; without it the rule is ignored and the
        // refresh area starts at the top, overlapping the bar.
        titleLay.setId(R.id.question_ditail_reply_title_ray);
        titleLay.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(50)));
        rootLay.addView(titleLay);

        backImage = new ImageView(context);
        backImage.setId(R.id.question_ditail_reply_goback_iv);
        LayoutParams backLay = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The back icon is centred vertically at the left; its padding enlarges the touch area
        // around it.
        backLay.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        backImage.setLayoutParams(backLay);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        backImage.setImageResource(R.mipmap.base_back);
        titleLay.addView(backImage);


        titleText = new TextView(context);
        titleText.setId(R.id.question_ditail_reply_title_tv);
        LayoutParams titleParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Centring in both directions ignores the back icon's position, so the title is centred on
        // the full bar width.
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleText.setLayoutParams(titleParams);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(15);
        titleText.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleLay.addView(titleText);

        // smartlay
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setId(R.id.question_ditail_reply_smart_lly);
        LayoutParams refreshLay = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // BELOW and ABOVE together stretch the refresh area from the title bar down to the bottom
        // bar; bottomRv is added later, which RelativeLayout allows because it resolves rules by
        // id when laying out.
        refreshLay.addRule(RelativeLayout.BELOW, R.id.question_ditail_reply_title_ray);
        refreshLay.addRule(RelativeLayout.ABOVE, R.id.question_ditail_reply_comment_lay);
        refreshLayout.setLayoutParams(refreshLay);
        rootLay.addView(refreshLayout);
        // Custom header and footer are the indicators for pull-down refresh and pull-up load.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        // Screen height is read once at construction and used below as a fixed pixel size.
        int height = ScreenUtils2.getScreenHeight(context);
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setId(R.id.question_ditail_reply_content_nsv);
        LayoutParams scrollView = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        scrollView.addRule(RelativeLayout.BELOW, R.id.question_ditail_reply_top_lay);
        scrollView.addRule(RelativeLayout.ABOVE, R.id.question_ditail_reply_comment_lay);
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(scrollView);
        refreshLayout.addView(nestedScrollView);

        answerLay = new LinearLayout(context);
        answerLay.setOrientation(LinearLayout.VERTICAL);
        // Example: on a 2000px-tall screen where dpInPixels.get(50) is 150, the column is 1850px;
        // the top padding and the bottom bar are not subtracted.
        ViewGroup.LayoutParams checkLayoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height - TrackingCodes.dpInPixels.get(50));
        answerLay.setLayoutParams(checkLayoutParam);
        nestedScrollView.addView(answerLay);

        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.question_ditail_reply_answer_rv);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams rvLayoutParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(rvLayoutParam);
        recyclerView.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        answerLay.addView(recyclerView);

        replyTitleText = new TextView(context);
        replyTitleText.setId(R.id.question_ditail_reply_title_tv);
        // Starts with an Integer tag of 0, which the holder can read or replace.
        replyTitleText.setTag(0);
        LinearLayout.LayoutParams titleLayoutParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(42));
        titleLayoutParam.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, 0);
        replyTitleText.setLayoutParams(titleLayoutParam);
        replyTitleText.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
        replyTitleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        replyTitleText.setTextSize(14);
        replyTitleText.setGravity(Gravity.CENTER_VERTICAL);
        replyTitleText.setText("回复");
        replyTitleText.setPadding(TrackingCodes.dpInPixels.get(15), 0, 0, 0);
        answerLay.addView(replyTitleText);

        replyRv = new RecyclerView(context);
        replyRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams replyRvParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // MATCH_PARENT with weight 1 in the fixed-height column gives replyRv exactly the height
        // left after the answer list and the 42-high header with its 16 top margin.
        replyRvParam.weight = 1;
        replyRv.setLayoutParams(replyRvParam);
        replyRv.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        answerLay.addView(replyRv);


        // 最底部
        bottomRv = new RelativeLayout(context);
        bottomRv.setId(R.id.question_ditail_reply_comment_lay);
        LayoutParams rl = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomRv.setLayoutParams(rl);
        rootLay.addView(bottomRv);

        LinearLayout layout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(13));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layout.setLayoutParams(layoutParams);
        // The whole input row starts GONE, so the wrap-content bottom bar has no height, and the
        // refresh area reaches the container bottom until the holder shows it.
        layout.setVisibility(GONE);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        bottomRv.addView(layout);

        commentText = new TextView(context);
        commentText.setId(R.id.tv_study_famous_comment);
        // Zero width with weight 1 makes this prompt take the row width left over by the other
        // visible children.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        commentText.setLayoutParams(params);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        commentText.setText(context.getString(R.string.question_detail_let_me_answer));
        commentText.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        commentText.setBackgroundResource(R.drawable.shape_round_bg_50);
        commentText.setGravity(Gravity.CENTER_VERTICAL);
        commentText.setTextSize(14);
        // A start-side icon follows layout direction, so it moves to the right in right-to-left
        // locales.
        commentText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_answer_input, 0, 0, 0);
        commentText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        layout.addView(commentText);

        textView = new EditText(context);
        // Hidden together with submitTv; it shares commentText's weight of 1, so when both are
        // visible they split the free width equally.
        textView.setVisibility(GONE);
        textView.setId(R.id.question_ditail_reply_reply_edit);
        LinearLayout.LayoutParams replyParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        replyParams.weight = 1;
        textView.setLayoutParams(replyParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setHint("回复：张老师");
        textView.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView.setLineSpacing(1, 1.1f);
        textView.setSingleLine(true);
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        textView.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(6));
        textView.setTextSize(14);
        textView.setBackground(null);
        layout.addView(textView);

        submitTv = new TextView(context);
        submitTv.setVisibility(GONE);
        submitTv.setId(R.id.question_ditail_reply_submit_tv);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        submitTv.setLayoutParams(layoutParams1);
        submitTv.setGravity(Gravity.CENTER_VERTICAL);
        submitTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(6));
        submitTv.setText("发布");
        submitTv.setTextSize(14);
        submitTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        layout.addView(submitTv);

        // Called after the reply UI is built so the player becomes the last child and draws above
        // it.
        initVideo(context);
    }

    /**
     * Creates the player hidden with a black background, as a direct child of this view rather
     * than of the rounded container, so showing it covers the container.
     */
    private void initVideo(Context context) {
        videoView1 = new SuperPlayerView(context);
        videoView1.setBackgroundColor(getResources().getColor(R.color.black));
        videoView1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView1.setVisibility(View.GONE);
        addView(videoView1);
    }

}
