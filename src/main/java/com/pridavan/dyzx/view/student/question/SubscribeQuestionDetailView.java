/*
 * Builds, entirely in code, a white question-detail screen. A bottom bar holds one button-style
 * text. Above it, a scroll area stacks a padded card (title, three tag chips, poster row, content,
 * publish time) over a divider, a centered hint image, hint text and a hidden join-live button.
 * initView runs from each constructor and assembles the tree, calling issuePersonInfo partway
 * through to insert the poster row into the card between the tags and the content. The widgets
 * callers fill are public fields, so their text, images and visibility are set from outside after
 * construction. setAttentionBtnFont switches a given TextView between two follow-button looks, and
 * attentionBtnTv has no text or background until it is called.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

/**
 * @Description:问题详情
 */
public class SubscribeQuestionDetailView extends RelativeLayout {

    /**
     * Bottom bar pinned to the parent's bottom; its id is what the scroll view's ABOVE rule points
     * at, so it must get that id before the scroll view is laid out.
     */
    public LinearLayout bottomLayout;
    public TextView bottomText;
    /**
     * Padded inner card holding the question itself; issuePersonInfo appends to this field, so it
     * must be assigned before that method runs.
     */
    private LinearLayout layout;
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    public TextView titleText;
    public TextView contentText;
    /**
     * Starts GONE; nothing in this class makes it visible.
     */
    public TextView liveText;
    public ImageView hintIv;
    public TextView hintText;
    /**
     * Starts GONE and sits inside the card after contentText, because it is appended to the card
     * after the content.
     */
    public TextView issueTimeTv;
    /**
     * Kept from the constructor because initView and setAttentionBtnFont resolve colors, strings
     * and drawables through it.
     */
    private Context context;
    /**
     * Vertical container for the avatar row and the like-count line beneath it.
     */
    public LinearLayout issuePersonLlay;
    /**
     * 头像
     */
    public CircleImageView headView;
    /**
     * 姓名
     */
    public TextView nameTv;
    /**
     * 关注
     */
    public TextView attentionBtnTv;
    /**
     * 点赞数量
     */
    public TextView likePerNumTv;


    /**
     * Stores the context before initView, which reads it immediately; the other three constructors
     * follow the same order.
     */
    public SubscribeQuestionDetailView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Builds the tree in a fixed order: the bottom bar first, so its id exists for the scroll
     * view's ABOVE rule, then the scroll content. Inside each LinearLayout the order of addView
     * calls decides the vertical position. That is why issueTimeTv, though created last, still
     * lands below contentText inside the card.
     */
    private void initView() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.setId(R.id.ll_question_detail_bottom);
        LayoutParams bottomLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom; the 30 bottom margin lifts the bar off the parent's lower edge.
        bottomLp.addRule(ALIGN_PARENT_BOTTOM);
        // Every size in this class comes from TrackingCodes.dpInPixels.get(n). Margin and
        // padding setters take pixels.
        bottomLp.bottomMargin = TrackingCodes.dpInPixels.get(30);
        bottomLayout.setLayoutParams(bottomLp);
        addView(bottomLayout);
        
        bottomText = new TextView(context);
        // Spans the bar's width minus the 20 side margins; since the bar wraps its content, the 12
        // top and bottom padding plus the text decide the button's height.
        LinearLayout.LayoutParams bottomTagLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bottomTagLp.leftMargin = TrackingCodes.dpInPixels.get(20);
        bottomTagLp.rightMargin = TrackingCodes.dpInPixels.get(20);
        bottomText.setLayoutParams(bottomTagLp);
        bottomText.setText(context.getString(R.string.mine_watch));
        bottomText.setTextSize(15);
        bottomText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
        bottomText.setTextColor(ContextCompat.getColor(context, R.color.white));
        bottomText.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        bottomText.setGravity(Gravity.CENTER);
        bottomLayout.addView(bottomText);

        NestedScrollView nestScrollView = new NestedScrollView(context);
        nestScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        LayoutParams nestScrollViewLlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Fills the height left above the bottom bar, so scrolled content ends where the bar
        // begins.
        nestScrollViewLlp.addRule(ABOVE, R.id.ll_question_detail_bottom);
        nestScrollView.setLayoutParams(nestScrollViewLlp);
        addView(nestScrollView);

        // A NestedScrollView accepts only one direct child, so everything that scrolls goes into
        // this column, whose children are centered horizontally.
        LinearLayout linearLaout = new LinearLayout(context);
        linearLaout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLaout.setOrientation(LinearLayout.VERTICAL);
        linearLaout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLaout.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(20));
        nestScrollView.addView(linearLaout);

        // Card with 15 padding on every side; the divider, hint and live button sit outside it in
        // the outer column.
        layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        linearLaout.addView(layout);
        //标题
        titleText = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(lp);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(18);
        layout.addView(titleText);
        //标签
        LinearLayout tagLayout = new LinearLayout(context);
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagLayout.setLayoutParams(tagParams);
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        tagLayout.setPadding(0, TrackingCodes.dpInPixels.get(7), 0, TrackingCodes.dpInPixels.get(5));
        layout.addView(tagLayout);

        tagOneText = new TextView(context);
        LinearLayout.LayoutParams tagOnePar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagOnePar.setMargins(0, 0, TrackingCodes.dpInPixels.get(15), 0);
        tagOneText.setLayoutParams(tagOnePar);
        tagOneText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3));
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        tagOneText.setTextSize(12);
        tagLayout.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagTwoPar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagTwoPar.setMargins(0, 0, TrackingCodes.dpInPixels.get(15), 0);
        tagTwoText.setLayoutParams(tagTwoPar);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3));
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        tagTwoText.setTextSize(12);
        tagLayout.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagThreePar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagThreePar.setMargins(0, 0, TrackingCodes.dpInPixels.get(15), 0);
        tagThreeText.setLayoutParams(tagThreePar);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3));
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        tagThreeText.setTextSize(12);
        tagLayout.addView(tagThreeText);
        //发行人
       issuePersonInfo();
        //内容
        contentText = new TextView(context);
        LinearLayout.LayoutParams TextPar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextPar.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(5));
        contentText.setLayoutParams(TextPar);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText.setTextSize(16);
        layout.addView(contentText);
        //分割线
        View view = new View(context);
        // Divider 10 tall, added to the outer column rather than the card so it spans the full
        // width instead of sitting inside the card's 15 padding.
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(10)));
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f3f3f3));
        linearLaout.addView(view);
        //提示图标
        hintIv = new ImageView(context);
        // Fixed 126 width with wrap-content height, centered in the column and pushed 70 below the
        // divider.
        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(126), LayoutParams.WRAP_CONTENT);
        par.gravity = Gravity.CENTER_HORIZONTAL;
        par.topMargin = TrackingCodes.dpInPixels.get(70);
        hintIv.setImageResource(R.mipmap.expert_issue_detail_hint_icon);
        hintIv.setLayoutParams(par);
        linearLaout.addView(hintIv);
        //提示语
        hintText = new TextView(context);
        hintText.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        LinearLayout.LayoutParams hintPar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hintPar.topMargin = TrackingCodes.dpInPixels.get(20);
        hintPar.bottomMargin = TrackingCodes.dpInPixels.get(15);
        hintText.setLayoutParams(hintPar);
        hintText.setTextColor(ContextCompat.getColor(context, R.color.color_b9b9b9));
        hintText.setTextSize(14);
        hintText.setGravity(Gravity.CENTER);
        linearLaout.addView(hintText);
        //加入直播间
        liveText = new TextView(context);
        liveText.setText(context.getString(R.string.live_list_join));
        liveText.setTextSize(14);
        liveText.setBackgroundResource(R.drawable.shape_round_f92c1b_30);
        // Wrap-content width, so the column's CENTER_HORIZONTAL gravity centers the button under
        // the hint text.
        LinearLayout.LayoutParams liveTextPar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        liveTextPar.topMargin = TrackingCodes.dpInPixels.get(5);
        liveText.setLayoutParams(liveTextPar);
        liveText.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(10));
        liveText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        liveText.setVisibility(GONE);
        linearLaout.addView(liveText);
        //发布时间
        issueTimeTv = new TextView(context);
        LinearLayout.LayoutParams timepar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        timepar.topMargin = TrackingCodes.dpInPixels.get(10);
        timepar.bottomMargin = TrackingCodes.dpInPixels.get(5);
        issueTimeTv.setLayoutParams(timepar);
        issueTimeTv.setTextColor(ContextCompat.getColor(context, R.color.color_9b9b9b));
        issueTimeTv.setTextSize(12);
        layout.addView(issueTimeTv);
        // While GONE it takes no space, so contentText and its 5 bottom margin end the card.
        issueTimeTv.setVisibility(GONE);
    }

    /**
     * 问题或者回答发布人
     */
    private void issuePersonInfo() {
        // Builds the poster block inside the card: one row with the avatar at the start, the
        // follow button at the end and the name between them, then the like count on its own line
        // below that row. A local variable named layout, declared partway through, shadows the
        // field. The addView call before it targets the card; those after it target the name
        // column.
        issuePersonLlay = new LinearLayout(context);
        LinearLayout.LayoutParams Llayoutparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        Llayoutparams.setMargins(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        issuePersonLlay.setLayoutParams(Llayoutparams);
        issuePersonLlay.setOrientation(LinearLayout.VERTICAL);
        issuePersonLlay.setVisibility(VISIBLE);
        layout.addView(issuePersonLlay);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        issuePersonLlay.addView(relativeLayout);
        //头像
        headView = new CircleImageView(context);
        headView.setId(R.id.person_head_iv);
        headView.setBackgroundResource(R.mipmap.people);
        headView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Fixed 32 square, vertically centered in the row; FIT_XY stretches any image set later to
        // fill that square.
        LayoutParams sublp = new LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32));
        sublp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        headView.setLayoutParams(sublp);
        relativeLayout.addView(headView);
        //姓名
        LinearLayout layout = new LinearLayout(context);
        // From here on, layout means this local name column, not the card field.
        LayoutParams relayoutparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        relayoutparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relayoutparams.addRule(END_OF, R.id.person_head_iv);
        // START_OF names attention_btn_tv, which is added later; RelativeLayout resolves sibling
        // ids at layout time, so the name column still ends before the button, with 10 margins on
        // both sides.
        relayoutparams.addRule(RelativeLayout.START_OF, R.id.attention_btn_tv);
        relayoutparams.leftMargin = TrackingCodes.dpInPixels.get(10);
        relayoutparams.rightMargin = TrackingCodes.dpInPixels.get(10);
        layout.setLayoutParams(relayoutparams);
        layout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(layout);
        nameTv = new TextView(context);
        LinearLayout.LayoutParams namePar = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameTv.setLayoutParams(namePar);
        nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));
        nameTv.setTextSize(16);
        layout.addView(nameTv);
        //关注
        attentionBtnTv = new TextView(context);
        // This id is what the name column's START_OF rule points at. No text or background is set
        // here, so the button shows blank until setAttentionBtnFont runs.
        attentionBtnTv.setId(R.id.attention_btn_tv);
        LayoutParams attentionPar = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        attentionPar.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        // Aligned to the parent's end, which is the right edge in left-to-right layouts and the
        // left edge in right-to-left ones.
        attentionPar.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        attentionBtnTv.setLayoutParams(attentionPar);
        attentionBtnTv.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5));
        attentionBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        attentionBtnTv.setTextSize(14);
        relativeLayout.addView(attentionBtnTv);
        //点赞人数
        likePerNumTv = new TextView(context);
        LinearLayout.LayoutParams likePar = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        likePar.setMargins(0, TrackingCodes.dpInPixels.get(10), 0, 0);
        likePerNumTv.setLayoutParams(likePar);
        likePerNumTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        likePerNumTv.setTextSize(14);
        issuePersonLlay.addView(likePerNumTv);
    }

    /**
     * 关注按钮字体
     */
    public void setAttentionBtnFont(TextView tv, boolean isOpen) {
        // Sets background, text color and label together, so calling it again with the other flag
        // fully replaces the previous look. true gives the f5f6f6 background with aaaaaa text and
        // R.string.alr_attention_btn_text; false gives the f92c1b background with white text and
        // R.string.attention_btn_text.
        if (isOpen) {
            tv.setBackgroundResource(R.drawable.shape_round_color_f5f6f6_30);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
            tv.setText(R.string.alr_attention_btn_text);
        } else {
            tv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
            tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv.setText(R.string.attention_btn_text);
        }
    }


    /**
     * Used for XML inflation; attrs go only to the superclass, and the children are still built in
     * code by initView.
     */
    public SubscribeQuestionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Same sequence as the other constructors: store the context, then build the tree.
     */
    public SubscribeQuestionDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public SubscribeQuestionDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

}
