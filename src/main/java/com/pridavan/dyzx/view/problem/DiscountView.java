/*
 * Builds a discount-benefit screen entirely in code and exposes its views through public fields
 * for a caller to fill. createView stacks a 128dp background band, a title bar 35dp from the top,
 * and a header block (disc_top_view) holding an arc progress bar, a large number row and a tip
 * line. Below the header, a vertical LinearLayout holds two rows of two cards, each made by
 * addTextView, and then a rounded panel with the rule title and text. initView must compute dp
 * before createView runs, because createView and addTextView size almost everything as multiples
 * of it.
 */
package com.pridavan.dyzx.view.problem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTopView;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class DiscountView extends RelativeLayout{
    public TextView addupTv,tvTopTips,discount,discon;
    public TextView titleText;
    public View topLineV;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseTopView mTitle;
    private Context mContext;
    public ArcSeekBar progressBar;
    public CardView discount_qjlj,discount_zszk,discount_flfd,discount_zsfw;
    public TextView nameTv;
    public CircleImageView headCiv;
    public TextView medalgradeTv;
    /**
     * Value dp2px returns for 1. It stays 0 until initView sets it, so any layout built before
     * that would get zero sizes.
     */
    private int dp;

    public DiscountView(Context context) {
        super(context);
        initView(context);
    }

    public DiscountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiscountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DiscountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        dp = ScreenUtils2.dp2px(mContext,1);
        createView();
    }


    /**
     * Builds one benefit card. A CardView with 2dp elevation and 12dp corner radius wraps a
     * RelativeLayout holding an icon on the left, the bold name beside its top edge and the grey
     * content line beside its bottom edge. The caller supplies the icon resource and both strings.
     * It returns the card without layout params, so the caller must set those before adding it to
     * a row.
     */
    private CardView addTextView(int resId,String name,String content) {
        CardView cardView = new CardView(mContext);
        cardView.setCardElevation(dp*2);
        cardView.setRadius(dp*12);
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cardView.addView(relativeLayout);
        TextView text1 = new TextView(mContext);
        RelativeLayout.LayoutParams lp1 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Both texts are placed relative to R.id.disc_img. Every card reuses that id, but
        // RelativeLayout rules only look at siblings in the same parent, so each card's texts line
        // up with that card's own icon.
        lp1.addRule(RelativeLayout.ALIGN_TOP,R.id.disc_img);
        lp1.addRule(RelativeLayout.RIGHT_OF,R.id.disc_img);
        lp1.setMarginStart(dp*8);
        text1.setLayoutParams(lp1);
        text1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        text1.setTextColor(mContext.getResources().getColor(R.color.black_text));
        text1.setTypeface(Typeface.DEFAULT_BOLD);
        text1.setText(name);
        text1.setGravity(Gravity.CENTER);
        TextView text2 = new TextView(mContext);
        RelativeLayout.LayoutParams lp2 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.disc_img);
        lp2.addRule(RelativeLayout.RIGHT_OF,R.id.disc_img);
        lp2.setMarginStart(dp*8);
        text2.setLayoutParams(lp2);
        text2.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        text2.setTextColor(getResources().getColor(R.color.color_999999));
        text2.setText(content);
        // Keeping the content to one line with an end ellipsis stops a long description from
        // growing past the card's fixed 72dp height.
        text2.setSingleLine();
        text2.setEllipsize(TextUtils.TruncateAt.END);
        text2.setGravity(Gravity.CENTER);
        ImageView button = new ImageView(mContext);
        // The icon's width and height both come from index 40 of TrackingCodes.dpInPixels and are
        // read once. The 20dp minimums set below only matter if that entry is smaller.
        RelativeLayout.LayoutParams lp = new LayoutParams(
                TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        lp.setMarginStart(dp*8);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        button.setLayoutParams(lp);
        button.setImageResource(resId);
        // The id is set after the rules that refer to it are written. RelativeLayout resolves
        // these ids when it lays out, not when the rules are added.
        button.setId(R.id.disc_img);
        button.setMinimumHeight(ScreenUtils2.dp2px(mContext, 20));
        button.setMinimumWidth(ScreenUtils2.dp2px(mContext, 20));
        relativeLayout.addView(button);
        relativeLayout.addView(text1);
        relativeLayout.addView(text2);
        return cardView;
    }
    @SuppressLint("WrongConstant")
    private void createView() {
        setBackgroundColor(getResources().getColor(R.color.white));
        setFocusableInTouchMode(true);
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This 128dp band has no rules, so it sits at the top-left. Because it is added first,
        // RelativeLayout draws it underneath the title and header added after it.
        View view = new View(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 128*dp));
        view.setBackgroundResource(R.mipmap.discount_top_bg);
        addView(view);
        // The title bar's background is made transparent and its divider hidden so the band shows
        // through. Its id ac_title anchors the header block below it.
        mTitle = new BaseTopView(mContext);
        RelativeLayout.LayoutParams relativeParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        relativeParams.topMargin = ScreenUtils2.dp2px(mContext, 35);
        mTitle.setLayoutParams(relativeParams);
        mTitle.bgLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.translate));
        mTitle.setId(R.id.ac_title);
        mTitle.lineView.setVisibility(GONE);
        addView(mTitle);
        RelativeLayout rl = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams relativeParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The header block sits directly under the title, and its id disc_top_view in turn anchors
        // the card area below it.
        relativeParams2.addRule(RelativeLayout.BELOW,R.id.ac_title);
        rl.setLayoutParams(relativeParams2);
        rl.setId(R.id.disc_top_view);
        addView(rl);
        progressBar = new ArcSeekBar(mContext);
        // rl wraps its content, so its height is
        // the tallest child extent: the 230dp arc, or the number row plus the tip line, whichever
        // ends lower.
        LayoutParams lp = new LayoutParams(240*dp,230*dp);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        progressBar.setLayoutParams(lp);
        progressBar.setId(R.id.arc_progress_bar);
        progressBar.setProgressColor(0xffff7b49, 0xfffe7847, 0xfffb4b2e, 0xfffb462b);
        rl.addView(progressBar);
        LinearLayout num = new LinearLayout(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Pushing the number row 95dp down from the top of the header, and centering it
        // horizontally, places it inside the arc, which is centered in the same block.
        layoutParams.topMargin = 95*dp;
        num.setLayoutParams(layoutParams);
        num.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity lines up the bottom edges of the 36sp total and the smaller 20sp "/10万"
        // text beside it.
        num.setGravity(Gravity.BOTTOM);
        num.setId(R.id.disc_ll_num);
        rl.addView(num);
        addupTv = new TextView(mContext);
        addupTv.setTextColor(getResources().getColor(R.color.color_333333));
        addupTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        addupTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        addupTv.setText("64500");
        addupTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,36);
        // The top padding uses index 2 and the other sides use index 8 of dpInPixels, all
        // read once.
        addupTv.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8));
        num.addView(addupTv);
        TextView level = new TextView(mContext);
        level.setTextColor(getResources().getColor(R.color.color_666666));
        level.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        level.setText("/10万");
        level.setTypeface(FontUtils.getBebasTypeface(mContext));
        num.addView(level);
        tvTopTips = new TextView(mContext);
        RelativeLayout.LayoutParams parase = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The tip line is placed 8dp under the number row. No text is set here, so it stays empty
        // until a caller fills tvTopTips.
        parase.addRule(RelativeLayout.BELOW,R.id.disc_ll_num);
        parase.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        parase.topMargin = 8*dp;
        tvTopTips.setLayoutParams(parase);
        tvTopTips.setTextColor(getResources().getColor(R.color.color_999999));
        rl.addView(tvTopTips);

        LinearLayout linearLayout=new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // This column fills the rest of the screen under disc_top_view. It holds the two card rows
        // and then the rules panel, in that order.
        RelativeLayout.LayoutParams lps =  LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,0,0,0,0);
        lps.addRule(RelativeLayout.BELOW,R.id.disc_top_view);
        addView(linearLayout,lps);
        LinearLayout ll1 = new LinearLayout(mContext);
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(ll1, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout ll2 = new LinearLayout(mContext);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(ll2, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The fields are created in this order, but the placement below differs: ll1 holds qjlj
        // and flfd, and ll2 holds zszk and zsfw.
        discount_qjlj = addTextView(R.mipmap.discount_qjlj_bg,"全家累加","家庭成员均可累加");
        discount_zszk = addTextView(R.mipmap.discount_zszk_bg,"专属折扣","特定课程享受折扣价");
        discount_flfd = addTextView(R.mipmap.discount_flfd_bg,"福点返利","享受更多福点返利");
        discount_zsfw = addTextView(R.mipmap.discount_zsfw_bg,"专属服务","享受私人专属服务");
        // Each card has width 0 and weight 1, so the two cards in a row split the space that
        // remains after margins. For example, a 360dp-wide row loses 14+3+3+14 = 34dp to margins,
        // which leaves 163dp per card. The inner 3dp margins give a 6dp gap between cards. Row
        // one's 4dp bottom margin plus row two's 4dp top margin give an 8dp gap between rows.
        LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(0, 72*dp,1);
        layoutParam1.rightMargin = 3*dp;
        layoutParam1.leftMargin = 14*dp;
        layoutParam1.bottomMargin = 4*dp;
        LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(0, 72*dp,1);
        layoutParam2.rightMargin = 3*dp;
        layoutParam2.leftMargin = 14*dp;
        layoutParam2.topMargin = 4*dp;
        layoutParam2.bottomMargin = 8*dp;
        LinearLayout.LayoutParams layoutParam3 = new LinearLayout.LayoutParams(0, 72*dp,1);
        layoutParam3.rightMargin = 14*dp;
        layoutParam3.leftMargin = 3*dp;
        layoutParam3.bottomMargin = 4*dp;
        LinearLayout.LayoutParams layoutParam4 = new LinearLayout.LayoutParams(0, 72*dp,1);
        layoutParam4.rightMargin = 14*dp;
        layoutParam4.leftMargin = 3*dp;
        layoutParam4.topMargin = 4*dp;
        layoutParam4.bottomMargin = 8*dp;
        discount_qjlj.setLayoutParams(layoutParam1);
        discount_zszk.setLayoutParams(layoutParam2);
        discount_flfd.setLayoutParams(layoutParam3);
        discount_zsfw.setLayoutParams(layoutParam4);
        ll1.addView(discount_qjlj);
        ll1.addView(discount_flfd);
        ll2.addView(discount_zszk);
        ll2.addView(discount_zsfw);
        LinearLayout llContent = new LinearLayout(mContext);
        llContent.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_8);
        llContent.setOrientation(LinearLayout.VERTICAL);
        llContent.setPadding(ScreenUtils2.dp2px(mContext,15),ScreenUtils2.dp2px(mContext,20),ScreenUtils2.dp2px(mContext,15),ScreenUtils2.dp2px(mContext,20));
        // The rules panel uses 15dp horizontal and 20dp vertical padding inside a rounded f6f8fa
        // background. Its outer margins are the values 15, 20, 15 and 10 passed to
        // LayoutParamsUtils.
        linearLayout.addView(llContent,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,15,20,15,10));
        discount = new TextView(mContext);
        discount.setTextColor(getResources().getColor(R.color.color_333333));
        discount.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        discount.setTypeface(Typeface.DEFAULT_BOLD);
        discount.setText("七五折规则说明");
        llContent.addView(discount, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        discon = new TextView(mContext);
        discon.setTextColor(getResources().getColor(R.color.color_666666));
        discon.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        discon.setText("1、累计消费满10万元。购买符合七五折优惠的课程，即可享受七五折优惠。");
        // The rule text starts 15 below the heading. Both TextViews are public, so a caller can
        // replace the texts set here.
        llContent.addView(discon,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, 0,15,0, 0));
    }

}
