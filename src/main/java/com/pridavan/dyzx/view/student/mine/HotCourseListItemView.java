/*
 * Builds one list row in code: a course image on the left and, beside it inside middleRela, a
 * two-line bold title, a horizontal tag strip, a teacher line, a bottom bar, and a struck-through
 * price at the end edge. Each placement rule points at sibling ids inside middleRela, so the row's
 * shape comes from those RelativeLayout rules rather than from deep nesting. The views that carry
 * data are kept in public fields. appCourseNmbTv, hotApplyingIv, teacherTv and the learn_state
 * button all start GONE. Both constructors store the context before calling init, which creates
 * every child view.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

/**
 * description ：最热课程
 */
public class HotCourseListItemView extends RelativeLayout {

    /**
     * Context that init uses to create each child view, so it must be assigned before init runs,
     * as both constructors do. In the three-argument constructor it can differ from the context
     * this view itself was built with.
     */
    private Context context;
    public TextView titleTv ;
    public TextView teacherTv ;
    public BaseLabelView leabView ;
    public TextView realPriceTxt ;
    public TextView noPriceTv ;
    public TextView appCourseNmbTv;
    public ImageClassVipView imgView ;
    public ImageView hotApplyingIv;//热报中的icon
    public TextView learnedTv;

    /**
     * Single-argument constructor: the same context serves this view and all its children.
     */
    public HotCourseListItemView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    private void init(){
        // init adds only this one full-width child to the row itself; everything else hangs inside
        // it.
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(layout);

        // middleRela holds every content view, so all the RIGHT_OF, BELOW and ALIGN_BOTTOM rules
        // below resolve against its children. A rule naming an id that is not a sibling in
        // middleRela is ignored by RelativeLayout.
        RelativeLayout middleRela = new RelativeLayout(context);
        LayoutParams middleRelaP = new LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT);
        // Every size and margin in this class is read by index from
        // TrackingCodes.dpInPixels; the highest index read here is 87.
        middleRelaP.topMargin = TrackingCodes.dpInPixels.get(5);
        middleRela.setLayoutParams(middleRelaP);
        layout.addView(middleRela);

        // This id is the anchor for most of the row: titleTv, tagLay, teacherTv and bottomLay sit
        // RIGHT_OF it, and noPriceTv aligns to its bottom. Changing the id means changing all five
        // rules.
        imgView = new ImageClassVipView(context);
        imgView.setId(R.id.iv_collect_item_img);
        LinearLayout.LayoutParams imgViewP = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(60),TrackingCodes.dpInPixels.get(87));
        imgViewP.topMargin = TrackingCodes.dpInPixels.get(16);
        imgViewP.bottomMargin = TrackingCodes.dpInPixels.get(16);
        imgView.setLayoutParams(imgViewP);
        middleRela.addView(imgView);

        titleTv  = new TextView(context);
        titleTv.setId(R.id.tv_collect_item_title);
        LayoutParams titleTvP = new LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        titleTvP.setMargins(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(11),0,0);
        titleTvP.addRule(RelativeLayout.RIGHT_OF,R.id.iv_collect_item_img);
        titleTv.setLayoutParams(titleTvP);
        // At most two lines, and any longer title is cut off. Because tagLay sits BELOW the title,
        // a one-line title moves the tag row up.
        titleTv.setMaxLines(2);
        titleTv.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setText("-------------");
        middleRela.addView(titleTv);

        // Lines its children up in one horizontal row below the title; its id is what teacherTv's
        // BELOW rule points at.
        LinearLayout tagLay = new LinearLayout(context);
        tagLay.setId(R.id.ll_study_list_tag);
        tagLay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams iconPngLayP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        iconPngLayP.addRule(RelativeLayout.BELOW, R.id.tv_collect_item_title);
        iconPngLayP.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        iconPngLayP.setMargins(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(6), 0, 0);
        tagLay.setLayoutParams(iconPngLayP);
        tagLay.setGravity(Gravity.CENTER_VERTICAL);
        middleRela.addView(tagLay);

        // First item in the tag strip, visible from the start; the two views added after it begin
        // hidden.
        leabView = new BaseLabelView(context);
        leabView.setId(R.id.llay_collect_item_tag);
        LayoutParams layPngPhotoP = new LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leabView.setLayoutParams(layPngPhotoP);
        tagLay.addView(leabView);

        appCourseNmbTv = new TextView(context);
        LinearLayout.LayoutParams appCourseNmbTvP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        appCourseNmbTvP.leftMargin = TrackingCodes.dpInPixels.get(5);
        appCourseNmbTv.setLayoutParams(appCourseNmbTvP);
        appCourseNmbTv.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        appCourseNmbTv.setTextSize(10);
        appCourseNmbTv.setText("共计--期");
        appCourseNmbTv.setBackgroundResource(R.drawable.shape_round_tl_bl_fcf3ec_50);
        // The right padding (index 12) is wider than the left (index 4). hotApplyingIv follows
        // with a negative left margin, so when both are visible the icon is drawn over this view's
        // end.
        appCourseNmbTv.setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(2));
        appCourseNmbTv.setVisibility(GONE);
        tagLay.addView(appCourseNmbTv);

        hotApplyingIv = new ImageView(context);
        LinearLayout.LayoutParams hotApplyingIvP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        // The negative margin shifts the icon left so it overlaps whichever visible view comes
        // before it in tagLay. That is appCourseNmbTv when it is shown; otherwise it is leabView,
        // because GONE views take no space in a LinearLayout.
        hotApplyingIvP.leftMargin = -TrackingCodes.dpInPixels.get(9);
        hotApplyingIv.setLayoutParams(hotApplyingIvP);
        hotApplyingIv.setImageResource(R.mipmap.hot_applying_icon);
        hotApplyingIv.setVisibility(GONE);
        tagLay.addView(hotApplyingIv);

        teacherTv = new TextView(context);
        // Starts GONE, so by default nothing sits between the tag strip and the bottom bar.
        teacherTv.setVisibility(GONE);
        teacherTv.setId(R.id.tv_collect_item_introduce);
        teacherTv.setGravity(Gravity.CENTER);
        LayoutParams teacherTvP = new LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        teacherTvP.addRule(RelativeLayout.BELOW, R.id.ll_study_list_tag);
        teacherTvP.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        teacherTvP.setMargins(TrackingCodes.dpInPixels.get(8),0,0,0);
        teacherTv.setLayoutParams(teacherTvP);
        teacherTv.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        teacherTv.setTextSize(13);
        middleRela.addView(teacherTv);

        // bottomLay is not placed BELOW teacherTv; its vertical position comes from the bottom
        // edge of middleRela, so the bar stays there whichever views above it are visible.
        LinearLayout bottomLay = new LinearLayout(context);
        bottomLay.setId(R.id.mine_card_bag_vip_llay);
        bottomLay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams bottomLayP = new LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT);
        bottomLayP.leftMargin = TrackingCodes.dpInPixels.get(8);
        // This rule pins the bottom bar to the bottom of middleRela.
        bottomLayP.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomLayP.addRule(RIGHT_OF, R.id.iv_collect_item_img);
        bottomLay.setLayoutParams(bottomLayP);
        bottomLay.setPadding(0,TrackingCodes.dpInPixels.get(1),0,TrackingCodes.dpInPixels.get(12));
        bottomLay.setGravity(Gravity.CENTER);
        middleRela.addView(bottomLay);

        learnedTv = new TextView(context);
        learnedTv.setId(R.id.tv_collect_item_learned);
        // Width 0 with weight 1 gives learnedTv all the bar's spare width, which pushes
        // realPriceTxt and the learn_state button to the bar's end.
        LinearLayout.LayoutParams learnedTvP = new LinearLayout.LayoutParams(0,  LayoutParams.WRAP_CONTENT);
        learnedTvP.weight = 1 ;
        learnedTv.setLayoutParams(learnedTvP);
        learnedTv.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        learnedTv.setTextSize(12);
        bottomLay.addView(learnedTv);

        realPriceTxt = new TextView(context);
        realPriceTxt.setId(R.id.tv_study_list_price);
        LinearLayout.LayoutParams realPriceTxtP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        realPriceTxt.setLayoutParams(realPriceTxtP);
        // The minimum width keeps the price slot from collapsing when its text is short or empty.
        realPriceTxt.setMinWidth(TrackingCodes.dpInPixels.get(18));
        realPriceTxt.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        realPriceTxt.setTextSize(14);
        realPriceTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bottomLay.addView(realPriceTxt);

        // This button is held only in a local variable, so after init the way to reach it is
        // findViewById(R.id.learn_state) on this row.
        TextView mCurrentPl = new TextView(context);
        mCurrentPl.setVisibility(GONE);
        mCurrentPl.setId(R.id.learn_state);
        LinearLayout.LayoutParams mCurrentPlP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mCurrentPl.setLayoutParams(mCurrentPlP);
        mCurrentPl.setTextSize(12);
        mCurrentPl.setTypeface(Typeface.DEFAULT_BOLD);
        mCurrentPl.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(4));
        mCurrentPl.setText("立即学习");
        // The colour is read through getContext(), the context given to super, while the other
        // views read colours from the context field. The two differ only when the three-argument
        // constructor receives two different contexts.
        mCurrentPl.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mCurrentPl.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        mCurrentPl.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        bottomLay.addView(mCurrentPl);

        // Added straight to middleRela, not to bottomLay, so its position comes from its own
        // end-edge and image-bottom rules.
        noPriceTv = new TextView(context);
        noPriceTv.setId(R.id.order_item_goods_price_tv);
        LayoutParams moneyP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The original price sits at the end edge, with its bottom lined up
        // with the image's bottom and raised by the margin.
        moneyP.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        moneyP.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.iv_collect_item_img);
        moneyP.bottomMargin=TrackingCodes.dpInPixels.get(20);
        noPriceTv.setLayoutParams(moneyP);
        noPriceTv.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        noPriceTv.setTextSize(12);
        // Sets the paint to draw the text with a line through it.
        noPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        middleRela.addView(noPriceTv);
    }

    /**
     * super receives context and attrs, but init builds all children from context1, so every
     * colour read with ContextCompat in init comes from context1.
     */
    public HotCourseListItemView(Context context, AttributeSet attrs, Context context1) {
        super(context, attrs);
        this.context=context1;
        init();
    }
}
