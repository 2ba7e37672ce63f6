/*
 * Builds a scrolling feedback detail page in code. The root column holds a NestedScrollView whose
 * only child, parentLay, stacks two white rounded cards: init creates that frame, then calls
 * serviceReply and userFeedback, so the reply card sits above the feedback card. The reply card
 * holds two alternative blocks, noReply (shown) and replied (hidden), which outside code switches
 * between through the public fields. The feedback card holds the feedback title and content texts
 * and a three-column image grid. Apart from fixed labels, the text views start empty until a
 * caller fills them.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FullyGridLayoutManager;
import com.pridavan.dyzx.view.RatingBar;

import www.yishanxiang.R;

public class YDoctorAiFbHiDetailView extends LinearLayout {
    /**
     * Both constructors set this before init, since every builder method creates its children from
     * it.
     */
    private Context context;

    /**
     * noReply and replied are siblings in the same card and start as VISIBLE and GONE
     * respectively.
     */
    public LinearLayout parentLay,noReply,replied;
    public RatingBar evaluateRB;
    public TextView noReplyHideTv,evaluStateTv,repliedTv,evaluateBtn,feedbackAiTitleTv,feedbackContentTv;
    public RecyclerView recyclerView;

    public YDoctorAiFbHiDetailView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public YDoctorAiFbHiDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * parentLay must exist before serviceReply and userFeedback run, because each adds its card to
     * it; their call order fixes the cards' top-to-bottom order.
     */
    private void init(){
        setOrientation(VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        this.setLayoutParams(lp);
        this.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f8f8f8));

         // A NestedScrollView hosts a single direct child, so all content goes into parentLay
         // rather than straight into the scroll view.
         NestedScrollView scrollView = new NestedScrollView(context);
         scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
         scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
         this.addView(scrollView);

        parentLay = new LinearLayout(context);
        parentLay.setOrientation(VERTICAL);
        // parentLay wraps its height, so the scroll view can scroll once the two cards are taller
        // than the screen.
        lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        parentLay.setLayoutParams(lp);
        scrollView.addView(parentLay);

        //客服回复
        serviceReply();
        //用户反馈
        userFeedback();
    }

    /**
     * Builds the reply card. Its bottom margin is 0, so the gap below it comes from the feedback
     * card's top margin.
     */
    private void serviceReply(){
        LinearLayout lay = new LinearLayout(context);
        lay.setOrientation(VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lp.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        lay.setLayoutParams(lp);
        lay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        lay.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
        parentLay.addView(lay);

        TextView titleTv = new TextView(context);
        LinearLayout.LayoutParams tviparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleTv.setLayoutParams(tviparams);
        titleTv.setTextSize(20.0F);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleTv.setText("客服回复");
        // The line drawable sits at the start side of the title text, with a dpInPixels.get(8)
        // gap. The relative variant swaps it to the right side in right-to-left layouts.
        titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.shape_line_f92d1c, 0, 0, 0);
        titleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        lay.addView(titleTv);

        // Both blocks are added up front. Showing a reply means setting noReply to GONE and
        // replied to VISIBLE; GONE views take no space, so the card then shrinks to the visible
        // block.
        noReply = noReplyLay();
        noReply.setVisibility(VISIBLE);
        lay.addView(noReply);
        replied = repliedLay();
        replied.setVisibility(GONE);
        lay.addView(replied);
    }

    /**
     * Returns a centred column holding an illustration and the fixed waiting notice. It also
     * assigns noReplyHideTv, so a second call would replace that field.
     */
    private LinearLayout noReplyLay(){
        LinearLayout lay = new LinearLayout(context);
        lay.setOrientation(VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(20);
        lay.setLayoutParams(lp);
        lay.setGravity(Gravity.CENTER);
        ImageView noRpImg = new ImageView(context);
        RelativeLayout.LayoutParams ip = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        noRpImg.setLayoutParams(ip);
        noRpImg.setImageResource(R.mipmap.yibo_doctor_ai_img);
        lay.addView(noRpImg);
        noReplyHideTv = new TextView(context);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(10);
        noReplyHideTv.setLayoutParams(lp);
        noReplyHideTv.setTextSize(14.0F);
        noReplyHideTv.setTextColor(ContextCompat.getColor(context,R.color.color_68696f));
        // The notice says the feedback was submitted and that support will reply within 24 hours.
        // The newline splits it into two centred lines.
        noReplyHideTv.setText("您的反馈已提交\n" + "客服会在24小时给您回复，请耐心等待~");
        noReplyHideTv.setGravity(Gravity.CENTER);
        lay.addView(noReplyHideTv);
        return lay;
    }

    /**
     * Stacks the reply text on a grey rounded box, a bold prompt asking whether the user is
     * satisfied, the rating row built by ratView, and a full-width submit button that is
     * dpInPixels.get(32) tall. It assigns repliedTv, evaluateRB, evaluStateTv (via ratView) and
     * evaluateBtn.
     */
    private LinearLayout repliedLay(){
        LinearLayout lay = new LinearLayout(context);
        lay.setOrientation(VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(12);
        lay.setLayoutParams(lp);
        lay.setGravity(Gravity.CENTER);
        repliedTv = new TextView(context);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        repliedTv.setLayoutParams(lp);
        repliedTv.setTextSize(14.0F);
        repliedTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        // Starts empty; the reply text is set from outside through the public field.
        repliedTv.setText("");
        repliedTv.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_8);
        repliedTv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        lay.addView(repliedTv);

        TextView hideTv = new TextView(context);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(16);
        lp.leftMargin = TrackingCodes.dpInPixels.get(7);
        hideTv.setLayoutParams(lp);
        hideTv.setTextSize(14.0F);
        hideTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        hideTv.setText("您对反馈是否满意，请做出评价：");
        hideTv.setTypeface(Typeface.DEFAULT_BOLD);
        lay.addView(hideTv);

        // Only created here. ratView configures it and adds it to the layout.
        evaluateRB = new RatingBar(context);
        ratView(lay,evaluateRB);


        evaluateBtn = new TextView(context);
        // The id lets code find the button by id, in addition to the public field.
        evaluateBtn.setId(R.id.yd_fb_hi_item_evalu_btn);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(32));
        lp.topMargin = TrackingCodes.dpInPixels.get(8);
        evaluateBtn.setLayoutParams(lp);
        evaluateBtn.setTextSize(14.0F);
        evaluateBtn.setTextColor(ContextCompat.getColor(context,R.color.white));
        evaluateBtn.setGravity(Gravity.CENTER);
        evaluateBtn.setText("提交评价");
        evaluateBtn.setBackgroundResource(R.drawable.shape_round_f95b67_f12556_50);
        lay.addView(evaluateBtn);

        return lay;
    }

    /**
     * Appends a column under lay's current last child: the star bar, then a small grey status text
     * centred below it. setView is called only after star padding, star size and both drawables
     * are set.
     */
    private void ratView(LinearLayout lay,RatingBar ratingBar){
        LinearLayout ratingLay = new LinearLayout(context);
        ratingLay.setOrientation(VERTICAL);
        ratingLay.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0.0F,15.0F,0.0F,0.0F);
        lay.addView(ratingLay,lp);
        ratingBar.setClickable(true);
        ratingBar.setGravity(Gravity.CENTER);
        ratingBar.setStarPadding(TrackingCodes.dpInPixels.get(16));
        ratingBar.setStarImageSize(TrackingCodes.dpInPixels.get(24));
        ratingBar.setStarFillDrawable(R.mipmap.little_rating_on_red);
        ratingBar.setStarEmptyDrawable(R.mipmap.little_rating_off_gray);
        ratingBar.setView();
        lp = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.leftMargin = TrackingCodes.dpInPixels.get(15);
        ratingLay.addView(ratingBar,lp);

        evaluStateTv = new TextView(context);
        evaluStateTv.setId(R.id.yd_fb_hi_item_evalu_state_tv);
        lp = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(8);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        evaluStateTv.setLayoutParams(lp);
        // The unit is spelled out as sp here. The float-only setTextSize calls elsewhere in the
        // class also use sp, so all sizes share one unit.
        evaluStateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12.0F);
        evaluStateTv.setTextColor(this.getResources().getColor(R.color.color_9a9a9a));
        ratingLay.addView(evaluStateTv);


    }

    /**
     * Builds the feedback card with margins on all four sides, so it ends a margin above the
     * bottom of the scrolled content. Its bottom padding is 0, leaving the image grid's bottom
     * margin to supply the space under the last row.
     */
    private void userFeedback(){
        LinearLayout lay = new LinearLayout(context);
        lay.setOrientation(VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lp.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        lay.setLayoutParams(lp);
        lay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), 0);
        lay.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
        parentLay.addView(lay);
        TextView titleTv = new TextView(context);
        LinearLayout.LayoutParams tviparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleTv.setLayoutParams(tviparams);
        titleTv.setTextSize(20.0F);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleTv.setText("您的反馈");
        titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.shape_line_f92d1c, 0, 0, 0);
        titleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        lay.addView(titleTv);

        // lay2 is the grey inner box holding only the title and content texts; the image grid goes
        // outside it.
        LinearLayout lay2 = new LinearLayout(context);
        lay2.setOrientation(VERTICAL);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(13);
        lay2.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_8);
        lay2.setLayoutParams(lp);
        lay2.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        lay.addView(lay2);

        feedbackAiTitleTv = new TextView(context);
        feedbackAiTitleTv.setId(R.id.yd_fb_hi_feedback_aititle_tv);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        feedbackAiTitleTv.setLayoutParams(lp);
        feedbackAiTitleTv.setTextSize(14.0F);
        feedbackAiTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        feedbackAiTitleTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        lay2.addView(feedbackAiTitleTv);


        feedbackContentTv = new TextView(context);
        feedbackContentTv.setId(R.id.yd_fb_hi_feedback_content_tv);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(4);
        feedbackContentTv.setLayoutParams(lp);
        feedbackContentTv.setTextSize(14.0F);
        feedbackContentTv.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        lay2.addView(feedbackContentTv);

        // Receives the white card, not lay2, so the image grid sits below the grey box inside the
        // card.
        initImageUI(lay);
    }




    /**
     * The column count 3 is passed separately to the layout manager and to the spacing decoration,
     * so changing the column count means changing both.
     */
    private void initImageUI(LinearLayout grayImgLay){
        // No adapter is attached here; callers supply one through the public recyclerView field
        // before images can show.
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setId(R.id.yd_sf_img_reclyview);
        LinearLayout.LayoutParams imgRecyParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        imgRecyParams.topMargin = TrackingCodes.dpInPixels.get(8);
        imgRecyParams.bottomMargin = TrackingCodes.dpInPixels.get(8);
        recyclerView.setLayoutParams(imgRecyParams);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, TrackingCodes.dpInPixels.get(8), true));
        grayImgLay.addView(recyclerView);
    }
}
