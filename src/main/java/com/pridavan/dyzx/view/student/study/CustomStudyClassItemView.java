/*
 * Builds one course-list row entirely in code, choosing one of four layouts from the style number
 * fixed at construction. Each layout method sets up this view itself and then attaches a nested
 * tree of linear, relative and frame layouts. The tree holds a cover image, title, tag chips,
 * teacher and count text, learning info, prices and a divider, and many of these views are kept in
 * public fields. Fields a layout does not create stay null. Inner views without a field carry
 * resource ids, so findViewById is the only way to reach them. The tree is built once, from the
 * constructors, and never rebuilt.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

/**
 * 选课
 */
public class CustomStudyClassItemView extends LinearLayout {
    /**
     * Stored by every constructor before init runs and used by each layout method to create child
     * views and resolve colors; it is the same Context passed to the superclass.
     */
    private Context context;
    // 显示风格
    private int showStylte = 0;
    //课程左边图片
    public ImageClassVipView leftView;
    /**
     * titleText, teacherText and lineView are created by all four layout methods. The other public
     * view fields are set only by some of them, so code reading a field must check for null unless
     * it knows which layout was built.
     */
    public TextView titleText; //课程标题
    /**
     * createViewStyle, createViewStyle1 and createViewStyle2 build tagOneText, tagTwoText and
     * tagThreeText as three chips in one horizontal row; createViewStyle3 leaves all three tag
     * fields null.
     */
    public TextView  tagOneText;//标签一
    public TextView tagTwoText;//标签二
    public TextView tagThreeText;//标签三
    /**
     * Created by every layout. In createViewStyle and createViewStyle2 it sits first in the
     * teacher row, with a minimum width so an empty value still keeps its place.
     */
    public TextView teacherText; //剧集老师
    /**
     * Left null by createViewStyle3. In createViewStyle1 it starts with the sc_section string
     * resource and has a right margin that separates it from the study-people text.
     */
    public TextView countText;  //课程数量
    /**
     * Set by createViewStyle, createViewStyle2 and createViewStyle3; createViewStyle1 leaves it
     * null. In the first two it has weight 1 in the bottom row, so it takes the width the price
     * views leave over.
     */
    public TextView learnedText;  //已经学习的信息
    /**
     * Built only by createViewStyle, drawn with a strike-through paint flag and pinned at the end
     * of the text block, directly over that layout's price row.
     */
    public TextView noPriceTv;  //划线价格
    /**
     * Built only by createViewStyle, with no image set here, inside a full-width holder at the
     * right end of the teacher row; every other layout leaves it null.
     */
    public ImageView selectedIv;
    /**
     * Every layout creates it as a direct child of this view. It starts GONE, and so takes no
     * height, in all layouts except createViewStyle3, where it is visible from the start.
     */
    public View lineView; //底部线条
    /**
     * Only createViewStyle3 creates this label view, at the top-left of the block under the title;
     * the same layout is also the only one that stores its cover in leftView. Both fields stay
     * null for the other layouts.
     */
    public BaseLabelView leabView;//课程标签


    /**
     * showStylte keeps its initial value 0, so init builds the createViewStyle layout.
     */
    public CustomStudyClassItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The style is assigned before init is called, because init reads it exactly once to pick the
     * layout. For example, 2 gives createViewStyle2 and 3 gives createViewStyle3, while 1, -1 or
     * any other unmatched value falls through to createViewStyle1.
     */
    public CustomStudyClassItemView(Context context, int showStylte) {
        super(context);
        this.context = context;
        this.showStylte = showStylte;
        init();
    }

    /**
     * Used when the view comes from XML. The attributes go only to the superclass, so no style can
     * be chosen this way and the default createViewStyle layout is built.
     */
    public CustomStudyClassItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Dispatches on showStylte. Every branch adds children through this.addView and also
     * overwrites this view's orientation, id, background and layout params, so exactly one layout
     * method must run per instance.
     */
    private void init() {
        if (showStylte == 0) {
            createViewStyle();
        } else if (showStylte == 2) {
            createViewStyle2();
        } else if (showStylte == 3) {
            createViewStyle3();
        }else {
            createViewStyle1();
        }
    }


    /**
     * 课程列表
     */
    private void createViewStyle() {
        // The root stacks the padded content block and then the divider. Both are added with
        // this.addView in that order, so the divider appears under the block.
        setOrientation(VERTICAL);
        // All four layouts give the root this same id, so code looking it up does not need to know
        // which style was built.
        setId(R.id.ll_study_class_item);
        // A parent that adds this view with its own params may replace these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        // Content block: its side padding of get(15) matches the divider's side margins below, so
        // the divider and the content span the same width.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        // setPadding takes pixels, so the values from TrackingCodes.dpInPixels are used
        // as pixel sizes. The top padding is 0; the title's own top margin of get(16) supplies
        // that gap.
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.addView(linearLayout);
        // Title row: horizontal, holding the title frame and the live icon, with a bottom margin
        // of get(6) that separates it from the cover row.
        LinearLayout linearLayout2 = new LinearLayout(context);
        LayoutParams linearLayout2Params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout2Params.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(6));
        linearLayout2.setLayoutParams(linearLayout2Params);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout2);

        // The weight of 1 lets this full-width frame shrink by whatever the live icon needs. While
        // the icon is GONE the frame spans the whole row, and once the icon is shown it stays at
        // its own size at the row's end.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, (float) 1));
        // The title and the hot badge share this FrameLayout. The badge is pinned to the frame's
        // right edge over the same area, so a long title can run underneath it rather than
        // wrapping before it.
        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleText.setTextSize(16);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(16);
        titleText.setLayoutParams(lp);

        // Hot badge with fixed text and no field; its id is the only handle for hiding or
        // restyling it. Its top margin of get(9) and the title's get(16) are both measured from
        // the top of the shared frame.
        TextView textView2 = new TextView(context);
        textView2.setId(R.id.tv_study_list_hot);
        textView2.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        textView2.setTextSize(9);
        textView2.setText("热");
        textView2.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2));
        textView2.setBackgroundResource(R.drawable.shape_class_list_hot_bg);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.RIGHT;
        lp2.topMargin = TrackingCodes.dpInPixels.get(9);

        textView2.setLayoutParams(lp2);
        frameLayout.addView(titleText);

        frameLayout.addView(textView2);
        linearLayout2.addView(frameLayout);

        // Live icon with no field; it starts GONE, so it takes no row width until it is shown
        // through its id.
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.iv_study_list_live);
        imageView.setImageResource(R.mipmap.study_class_live);
        imageView.setVisibility(GONE);
        linearLayout2.addView(imageView);
        // Cover row: its fixed height of get(104) equals the cover's height. The text block beside
        // it is MATCH_PARENT tall, so the block's bottom-aligned price row lines up with the
        // cover's bottom edge.
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setLayoutParams(
                new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, (int)TrackingCodes.dpInPixels.get(104)));
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout3);
        // The cover is kept only in this local variable and has no id, so leftView stays null here
        // and the cover can only be reached as the first child of the cover row.
        ImageClassVipView shapeImageView = new ImageClassVipView(context);
        LayoutParams shapeparams = new LayoutParams((int)TrackingCodes.dpInPixels.get(72), (int)TrackingCodes.dpInPixels.get(104));
        shapeImageView.setLayoutParams(shapeparams);
        linearLayout3.addView(shapeImageView);

        // Text block beside the cover: a RelativeLayout lets the tag row, teacher row,
        // struck-through price and bottom price row be pinned by rules instead of stacked. Its
        // padding is get(8) on the left and get(3) on the right.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        relativeLayout.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(3), 0);
        linearLayout3.addView(relativeLayout);
        // Tag row at the block's top; its id ll_study_list_tag is the anchor for the teacher row's
        // BELOW rule, so it must stay on this view for the teacher row to sit under the tags.
        LinearLayout linearLayout6 = new LinearLayout(context);
        linearLayout6.setId(R.id.ll_study_list_tag);
        RelativeLayout.LayoutParams relativeLayout6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout6.topMargin = TrackingCodes.dpInPixels.get(2);
        linearLayout6.setLayoutParams(relativeLayout6);
        // The three chips share one text color, size, background and padding; only the second and
        // third get a left margin of get(4), which spaces each one from the chip before it.
        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagOneText.setTextSize(12);
        tagOneText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        linearLayout6.addView(tagOneText);
        tagTwoText = new TextView(context);
        LayoutParams teacherLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        teacherLp.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagTwoText.setLayoutParams(teacherLp);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagTwoText.setTextSize(12);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        linearLayout6.addView(tagTwoText);
        tagThreeText = new TextView(context);
        LayoutParams teacherLp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        teacherLp2.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagThreeText.setLayoutParams(teacherLp2);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagThreeText.setTextSize(12);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        linearLayout6.addView(tagThreeText);
        relativeLayout.addView(linearLayout6);
        // Teacher row: placed BELOW the tag row with a top margin of get(8). Its vertical
        // centering aligns the teacher text, the count text and the padded selection icon on one
        // line.
        LinearLayout linearLayout7 = new LinearLayout(context);
        linearLayout7.setId(R.id.ll_study_list_teacher);
        linearLayout7.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout7.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp7.addRule(RelativeLayout.BELOW,R.id.ll_study_list_tag);
        lp7.topMargin = TrackingCodes.dpInPixels.get(8);
        linearLayout7.setLayoutParams(lp7);
        relativeLayout.addView(linearLayout7);

        // The minimum width of get(20) keeps the teacher text from collapsing to nothing when it
        // is empty, so the count text after it keeps its position.
        teacherText = new TextView(context);
        teacherText.setId(R.id.tv_study_list_teacher);
        teacherText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        teacherText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        teacherText.setTextSize(13);
        teacherText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        linearLayout7.addView(teacherText);
        // Sits right after the teacher text with no margin between them, and has the same minimum
        // width of get(20).
        countText = new TextView(context);
        countText.setId(R.id.tv_study_list_count);
        LayoutParams teacherLp3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countText.setLayoutParams(teacherLp3);
        countText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        countText.setTextSize(13);
        linearLayout7.addView(countText);

        // A MATCH_PARENT holder takes the rest of the teacher row, so its right-aligned child ends
        // up at the row's far end instead of next to the count text.
        RelativeLayout relativeLayout8 = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout8.setLayoutParams(lp8);
        linearLayout7.addView(relativeLayout8);

        // The padding of get(10) on every side makes the view's bounds larger than the image it
        // will show. ALIGN_PARENT_RIGHT in the holder moves it to the row's right edge.
        selectedIv = new ImageView(context);
        selectedIv.setId(R.id.excm_plan_selected_iv);
        RelativeLayout.LayoutParams selectedIvlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        selectedIvlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        selectedIv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        selectedIv.setLayoutParams(selectedIvlp);
        relativeLayout8.addView(selectedIv);

        View view3 = new View(context);
        view3.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        relativeLayout.addView(view3);

        // Bottom row: ALIGN_PARENT_BOTTOM pins it to the block's bottom, which by the cover row's
        // fixed height is the cover's bottom. Its id ly_study_list_item is the anchor for the
        // struck-through price's ABOVE rule.
        LinearLayout ly_study_list_item = new LinearLayout(context);
        ly_study_list_item.setId(R.id.ly_study_list_item);
        RelativeLayout.LayoutParams lp9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ly_study_list_item.setLayoutParams(lp9);
        ly_study_list_item.setOrientation(LinearLayout.HORIZONTAL);
        relativeLayout.addView(ly_study_list_item);

        // Buy text with no field: it starts GONE. Once shown it comes first in the bottom row,
        // with a right margin of get(5) before the learning info.
        TextView textView4 = new TextView(context);
        textView4.setId(R.id.tv_study_list_buy);
        LayoutParams lp4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp4.setMargins(0,0, TrackingCodes.dpInPixels.get(5), 0);
        textView4.setLayoutParams(lp4);
        textView4.setTextSize(10);
        textView4.setVisibility(GONE);
        textView4.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        ly_study_list_item.addView(textView4);

        // Width 0 with weight 1 gives this text all the width left over by the buy text and both
        // price texts. That pushes the price texts after it to the row's right end, while the
        // minimum width of get(40) keeps some room for it.
        learnedText = new TextView(context);
        learnedText.setId(R.id.tv_study_list_learned);
        learnedText.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        learnedText.setTextSize(12);
        learnedText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        learnedText.setMinWidth(TrackingCodes.dpInPixels.get(40));
        ly_study_list_item.addView(learnedText);

        // Original price: no layout params are set, so the horizontal LinearLayout gives it
        // wrap-content defaults when it is added. It is visible, while the current price after it
        // starts GONE.
        TextView textViewOriginal = new TextView(context);
        textViewOriginal.setTextSize(12);
        textViewOriginal.setId(R.id.tv_original_price);
        textViewOriginal.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        textViewOriginal.setTypeface(Typeface.DEFAULT_BOLD);
        textViewOriginal.setTypeface(FontUtils.getBebasTypeface(getContext()));
        ly_study_list_item.addView(textViewOriginal);

        // Current price: it stays GONE until a caller shows it by id. It is limited to one line,
        // has a minimum width of get(18) and a bottom padding of get(2).
        TextView textView3 = new TextView(context);
        textView3.setId(R.id.tv_study_list_price);
        textView3.setVisibility(GONE);
        textView3.setMaxLines(1);
        textView3.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView3.setMinWidth(TrackingCodes.dpInPixels.get(18));
        textView3.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        textView3.setTextSize(14);
        textView3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView3.setPadding(TrackingCodes.dpInPixels.get(2), 0, 0, TrackingCodes.dpInPixels.get(2));
        ly_study_list_item.addView(textView3);
        noPriceTv = new TextView(context);
        noPriceTv.setId(R.id.order_item_goods_price_tv);
        RelativeLayout.LayoutParams orderItemGoodsPriceTvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        orderItemGoodsPriceTvLayoutParams.setMargins(0, 0, 0, 0);
        // Together with ABOVE, this puts the struck-through price at
        // the right end, directly over the price row.
        orderItemGoodsPriceTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        orderItemGoodsPriceTvLayoutParams.addRule(RelativeLayout.ABOVE,R.id.ly_study_list_item);
        noPriceTv.setLayoutParams(orderItemGoodsPriceTvLayoutParams);
        noPriceTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        noPriceTv.setTextSize(12);
        noPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        relativeLayout.addView(noPriceTv);

        // Divider: it starts GONE. Its height comes from ScreenUtils2.dp2px with the fractional
        // 0.8 rather than from a dpInPixels lookup, and its side margins of get(15) equal the
        // content block's side padding.
        lineView = new View(context);
        lineView.setId(R.id.view_study_list_line);
        lineView.setVisibility(GONE);
        LayoutParams lineParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context,0.8f));
        lineParams.leftMargin =TrackingCodes.dpInPixels.get(15);
        lineParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        lineView.setLayoutParams(lineParams);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e9e9e9));
        this.addView(lineView);

    }



    /**
     * 课程列表
     */
    private void createViewStyle1() {

        // In this layout the divider is added before the card, so when shown it sits above the
        // card rather than below it. The root itself has no padding; the card gets its inset from
        // its own margins.
        setOrientation(VERTICAL);
        setId(R.id.ll_study_class_item);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));

        // Card: a RelativeLayout with a rounded background holding the badge at its top end and
        // the course body below it. Its top margin is get(10) and its left margin is get(33), with
        // no right margin.
        RelativeLayout lineLay = new RelativeLayout(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(33);
        lineLay.setLayoutParams(layoutParams1);
        lineLay.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);

        // Fixed-text badge with id tv. The body's BELOW rule refers to this id, so the body always
        // starts under the badge's height, even though the badge covers only the end of the card's
        // top edge.
        TextView textView = new TextView(context);
        textView.setId(R.id.tv);
        RelativeLayout.LayoutParams textVieParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The badge hugs the card's end edge.
        textVieParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        textView.setLayoutParams(textVieParams);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(textVieParams);
        textView.setBackgroundResource(R.drawable.shape_eb4035_top_right_5);
        textView.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(3));
        textView.setTextColor(ContextCompat.getColor(context,R.color.white));
        textView.setText("建议学习的内容");
        textView.setTextSize(10);
        lineLay.addView(textView);

        // Divider for this layout: it starts GONE, with no side margins, so when shown it spans
        // the root's full width above the card.
        lineView = new View(context);
        lineView.setId(R.id.view_study_list_line);
        lineView.setVisibility(GONE);
        lineView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context,0.8f)));
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e9e9e9));
        this.addView(lineView);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Course body: BELOW the badge, padded by get(10) on every side, holding the cover on the
        // left and the text column to its right.
        RelativeLayout layout = new RelativeLayout(context);
        layout.setId(R.id.circle_curriculum);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.tv);
        layout.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        layout.setLayoutParams(params);
        lineLay.addView(layout);
        // The card is added after the divider, which makes it the root's second child; its
        // children are still being attached below, which is allowed after it joins the tree.
        this.addView(lineLay);



        // Cover sized get(49) by get(71), pinned to the body's bottom. Its id lay_sc_live_img is
        // the anchor for the text column's RIGHT_OF rule, and the cover is not stored in leftView,
        // which stays null here.
        ImageClassVipView shapeImageView = new ImageClassVipView(context);
        shapeImageView.setId(R.id.lay_sc_live_img);
        RelativeLayout.LayoutParams shapeparams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(49), TrackingCodes.dpInPixels.get(71));
        shapeparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        shapeImageView.setLayoutParams(shapeparams);
        layout.addView(shapeImageView);

        // Vertical text column: title, tag row and info row, centered vertically against the cover
        // within the body.
        LinearLayout linearLayout6 = new LinearLayout(context);
        linearLayout6.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Combined with RIGHT_OF and width MATCH_PARENT, the text column fills
        // the width to the right of the cover, past a left margin of get(10).
        lp7.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        lp7.leftMargin = TrackingCodes.dpInPixels.get(10);
        lp7.addRule(RelativeLayout.RIGHT_OF,R.id.lay_sc_live_img);
        linearLayout6.setLayoutParams(lp7);
        linearLayout6.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(linearLayout6);

        // Full-width title limited to one line and ellipsized at its end; the literal text is only
        // a placeholder until a caller sets the real title through titleText.
        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_list_title);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(params1);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(14);
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setText("您是合格的家长吗(家长自测40问)");
        linearLayout6.addView(titleText);

        // The tag row carries the id ll_study_list_tag as in createViewStyle. Here, though, it
        // lives in a LinearLayout column, where it is stacked by order and no rule refers to it.
        // Its top margin of get(10) separates it from the title.
        LinearLayout teacherLine = new LinearLayout(context);
        teacherLine.setId(R.id.ll_study_list_tag);
        teacherLine.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams qlp = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        qlp.topMargin = TrackingCodes.dpInPixels.get(10);
        teacherLine.setLayoutParams(qlp);
        // Chips here use padding of get(5) horizontally and get(1) vertically, flatter than the
        // get(4) and get(2) used by createViewStyle and createViewStyle2; the second and third
        // again get a left margin of get(4).
        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextSize(12);
        tagOneText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1));
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        teacherLine.addView(tagOneText);
        tagTwoText = new TextView(context);
        LayoutParams teacherLp = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        teacherLp.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagTwoText.setLayoutParams(teacherLp);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextSize(12);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1));
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        teacherLine.addView(tagTwoText);
        tagThreeText = new TextView(context);
        LayoutParams teacherLp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        teacherLp2.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagThreeText.setLayoutParams(teacherLp2);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextSize(12);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1));
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        teacherLine.addView(tagThreeText);
        linearLayout6.addView(teacherLine);

        // Info row: the teacher, the count, the study-people text and the price on one vertically
        // centered line, get(10) below the tags.
        LinearLayout bodyLay = new LinearLayout(context);
        bodyLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams bodyLayParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyLayParm.topMargin = TrackingCodes.dpInPixels.get(10);
        bodyLay.setLayoutParams(bodyLayParm);
        bodyLay.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout6.addView(bodyLay);

        // Placeholder text until a caller sets the teacher; the color is resolved through
        // getResources().getColor rather than ContextCompat as elsewhere in this method.
        teacherText = new TextView(context);
        teacherText.setId(R.id.tv_study_list_teacher);
        LayoutParams teacherParms = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        teacherText.setLayoutParams(teacherParms);
        teacherText.setTextSize(12);
        teacherText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        teacherText.setText("张三");
        bodyLay.addView(teacherText);
        // The right margin of get(12) separates the count from the study-people text. Its starting
        // text comes from the sc_section string resource.
        countText = new TextView(context);
        countText.setId(R.id.tv_study_list_count);
        LayoutParams countTextParam = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countTextParam.rightMargin = TrackingCodes.dpInPixels.get(12);
        countText.setLayoutParams(countTextParam);
        countText.setTextSize(12);
        countText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        countText.setText(R.string.sc_section);
        bodyLay.addView(countText);
        // Width 0 with weight 1 gives this text the row's leftover width, which pushes the price
        // to the row's right end. It has no field, so callers reach it only by its id
        // tv_sc_people.
        TextView peopleTv = new TextView(context);
        peopleTv.setId(R.id.tv_sc_people);
        LayoutParams PeopleParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT,1);
        peopleTv.setLayoutParams(PeopleParam);
        peopleTv.setTextSize(12);
        peopleTv.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        peopleTv.setText(R.string.sc_people_study);
        bodyLay.addView(peopleTv);

        // Unlike createViewStyle and createViewStyle2, this price is visible from the start. It
        // uses a sans-serif typeface at size 12, is limited to one line and has a bottom padding
        // of get(2).
        TextView textView3 = new TextView(context);
        textView3.setId(R.id.tv_study_list_price);
        textView3.setTypeface(Typeface.SANS_SERIF);
        textView3.setMaxLines(1);
        textView3.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView3.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        textView3.setTextSize(12);
        textView3.setPadding(TrackingCodes.dpInPixels.get(2), 0, 0, TrackingCodes.dpInPixels.get(2));
        bodyLay.addView(textView3);

    }


    /**
     * A grey root with side and bottom padding of get(16) frames a white rounded card. The card's
     * padding of get(12) horizontally and get(24) vertically surrounds the cover row.
     */
    private void createViewStyle2() {
        setOrientation(VERTICAL);
        setId(R.id.ll_study_class_item);
        setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.shape_round_ffffff_5);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(24));
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.addView(linearLayout);


        // Cover row: a fixed height of get(104) and a cover of get(72) by get(104), the same sizes
        // as createViewStyle, so the bottom-aligned price row again lines up with the cover's
        // bottom.
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setLayoutParams(
                new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, (int)TrackingCodes.dpInPixels.get(104)));
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout3);
        ImageClassVipView shapeImageView = new ImageClassVipView(context);
        LayoutParams shapeparams = new LayoutParams((int)TrackingCodes.dpInPixels.get(72), (int)TrackingCodes.dpInPixels.get(104));
        shapeImageView.setLayoutParams(shapeparams);
        linearLayout3.addView(shapeImageView);



        // Text block: only a left padding of get(8), so its rules can place content flush against
        // the card's right padding.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        relativeLayout.setPadding(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        linearLayout3.addView(relativeLayout);

        // Title row with id ll_study_course_title, the anchor for the teacher row's BELOW rule.
        // The order here is title, teacher, tags, whereas createViewStyle puts the tags above the
        // teacher row.
        LinearLayout linearLayoutList = new LinearLayout(context);
        linearLayoutList.setId(R.id.ll_study_course_title);
        LayoutParams linearLayoutListLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayoutListLayoutParams.setMargins(0, 0, 0, 0);
        linearLayoutList.setLayoutParams(linearLayoutListLayoutParams);
        linearLayoutList.setOrientation(LinearLayout.HORIZONTAL);
        relativeLayout.addView(linearLayoutList);


        // The same title and badge frame as createViewStyle, but the title is limited to one line
        // and has no top margin, since the card's top padding already gives the gap.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, (float) 1));
        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleText.setTextSize(16);
        titleText.setMaxLines(1);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(lp);

        TextView textView2 = new TextView(context);
        textView2.setId(R.id.tv_study_list_hot);
        textView2.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        textView2.setTextSize(9);
        textView2.setText("热");
        textView2.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2));
        textView2.setBackgroundResource(R.drawable.shape_class_list_hot_bg);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.RIGHT;
        lp2.topMargin = TrackingCodes.dpInPixels.get(9);

        textView2.setLayoutParams(lp2);
        frameLayout.addView(titleText);

        frameLayout.addView(textView2);
        linearLayoutList.addView(frameLayout);

        // Teacher row: BELOW the title row, with a top margin of get(2); its id is in turn the
        // anchor for the tag row's BELOW rule.
        LinearLayout linearLayoutListTeacher = new LinearLayout(context);
        linearLayoutListTeacher.setId(R.id.ll_study_list_teacher);
        linearLayoutListTeacher.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutListTeacher.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams listTeacherlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        listTeacherlp.addRule(RelativeLayout.BELOW, R.id.ll_study_course_title);
        listTeacherlp.topMargin = TrackingCodes.dpInPixels.get(2);
        linearLayoutListTeacher.setLayoutParams(listTeacherlp);
        relativeLayout.addView(linearLayoutListTeacher);

        teacherText = new TextView(context);
        teacherText.setId(R.id.tv_study_list_teacher);
        teacherText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        teacherText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        teacherText.setTextSize(13);
        teacherText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        linearLayoutListTeacher.addView(teacherText);
        countText = new TextView(context);
        countText.setId(R.id.tv_study_list_count);
        LayoutParams teacherLp3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countText.setLayoutParams(teacherLp3);
        countText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        countText.setTextSize(13);
        linearLayoutListTeacher.addView(countText);



        // Tag row: BELOW the teacher row, with a top margin of get(4), the last value assigned
        // before the params are applied.
        LinearLayout linearLayoutListTag = new LinearLayout(context);
        linearLayoutListTag.setId(R.id.ll_study_list_tag);
        RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp7.topMargin = TrackingCodes.dpInPixels.get(2);
        lp7.addRule(RelativeLayout.BELOW,R.id.ll_study_list_teacher);
        lp7.topMargin = TrackingCodes.dpInPixels.get(4);
        linearLayoutListTag.setLayoutParams(lp7);
        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagOneText.setTextSize(12);
        tagOneText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        linearLayoutListTag.addView(tagOneText);
        tagTwoText = new TextView(context);
        LayoutParams teacherLp = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        teacherLp.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagTwoText.setLayoutParams(teacherLp);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagTwoText.setTextSize(12);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        linearLayoutListTag.addView(tagTwoText);
        tagThreeText = new TextView(context);
        LayoutParams teacherLp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        teacherLp2.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagThreeText.setLayoutParams(teacherLp2);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagThreeText.setTextSize(12);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        linearLayoutListTag.addView(tagThreeText);
        relativeLayout.addView(linearLayoutListTag);


        View view3 = new View(context);
        view3.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        relativeLayout.addView(view3);

        // Bottom row: unlike createViewStyle it has no id, so no sibling anchors to it.
        // ALIGN_PARENT_BOTTOM still pins it to the block's bottom edge.
        LinearLayout ly_study_list_item = new LinearLayout(context);
        RelativeLayout.LayoutParams lp9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ly_study_list_item.setLayoutParams(lp9);
        ly_study_list_item.setOrientation(LinearLayout.HORIZONTAL);
        relativeLayout.addView(ly_study_list_item);

        // Buy text with no field: it starts GONE, and once shown it precedes the learning info
        // with a right margin of get(5).
        TextView textView4 = new TextView(context);
        textView4.setId(R.id.tv_study_list_buy);
        LayoutParams lp4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp4.setMargins(0,0, TrackingCodes.dpInPixels.get(5), 0);
        textView4.setLayoutParams(lp4);
        textView4.setTextSize(10);
        textView4.setVisibility(GONE);
        textView4.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        ly_study_list_item.addView(textView4);

        // Weight 1 with width 0 gives the learning info the leftover row width; here it is bold at
        // size 13, against size 12 in createViewStyle.
        learnedText = new TextView(context);
        learnedText.setId(R.id.tv_study_list_learned);
        learnedText.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        learnedText.setTextSize(13);
        learnedText.setTypeface(Typeface.DEFAULT_BOLD);
        learnedText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        learnedText.setMinWidth(TrackingCodes.dpInPixels.get(40));
        ly_study_list_item.addView(learnedText);

        // Original price with default wrap-content params from the row; it is bold, and unlike
        // createViewStyle no custom typeface is applied.
        TextView textViewOriginal = new TextView(context);
        textViewOriginal.setTextSize(12);
        textViewOriginal.setId(R.id.tv_original_price);
        textViewOriginal.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        textViewOriginal.setTypeface(Typeface.DEFAULT_BOLD);
        ly_study_list_item.addView(textViewOriginal);

        // Current price: it stays GONE until shown by id. At size 16 it is larger than in the
        // other layouts, with a minimum width of get(20) and a left padding of get(4).
        TextView textView3 = new TextView(context);
        textView3.setId(R.id.tv_study_list_price);
        textView3.setVisibility(GONE);
        textView3.setMaxLines(1);
        textView3.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView3.setMinWidth(TrackingCodes.dpInPixels.get(20));
        textView3.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        textView3.setTextSize(16);
        textView3.setPadding(TrackingCodes.dpInPixels.get(4),0,0, TrackingCodes.dpInPixels.get(2));
        ly_study_list_item.addView(textView3);


        // Divider: it starts GONE, with side margins of get(15), and is added to the root after
        // the card.
        lineView = new View(context);
        lineView.setId(R.id.view_study_list_line);
        lineView.setVisibility(GONE);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context,0.8f));
        lineParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        lineParams.rightMargin =TrackingCodes.dpInPixels.get(15);
        lineView.setLayoutParams(lineParams);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e9e9e9));
        this.addView(lineView);
    }

    /**
     * 课程列表
     */
    private void createViewStyle3() {
        // A white root with no padding: the content block's padding of get(16) on the sides and
        // bottom insets the cover row, while the divider is added straight to the root afterwards.
        setOrientation(VERTICAL);
        setId(R.id.ll_study_class_item);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.addView(linearLayout);

        // Cover row: a fixed height of get(92), equal to leftView's height, so the text column
        // beside it is exactly the cover's height.
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(92)));
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout3);
//左侧封面
        leftView = new ImageClassVipView(context);
        LayoutParams shapeparams = new LayoutParams(TrackingCodes.dpInPixels.get(60), TrackingCodes.dpInPixels.get(92));
        leftView.setLayoutParams(shapeparams);
        linearLayout3.addView(leftView);

        // Text column: it fills the rest of the row after a left margin of get(12) and stacks the
        // title frame above the info block.
        LinearLayout rightKey = new LinearLayout(context);
        rightKey.setOrientation(LinearLayout.VERTICAL);
        LayoutParams rightKeyParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        rightKeyParams.leftMargin = TrackingCodes.dpInPixels.get(12);
        rightKey.setLayoutParams(rightKeyParams);
        linearLayout3.addView(rightKey);
        //顶部课程名称和热度标签
        LinearLayout titleKey = new LinearLayout(context);
        titleKey.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleKey.setOrientation(LinearLayout.HORIZONTAL);
        rightKey.addView(titleKey);

        // The frame's weight and MATCH_PARENT width make it span the title row; no other child is
        // added to titleKey.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, (float) 1));
        titleKey.addView(frameLayout);

        // The title may wrap to two lines before it is ellipsized; the dashes are placeholder text
        // until a caller sets the real title.
        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleText.setTextSize(16);
        titleText.setMaxLines(2);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setText("--------------------");
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(lp);
        frameLayout.addView(titleText);

        // Same badge as the other layouts, but it starts GONE here, so the title has the frame's
        // full width until the badge is shown.
        TextView textView2 = new TextView(context);
        textView2.setId(R.id.tv_study_list_hot);
        textView2.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        textView2.setTextSize(9);
        textView2.setText("热");
        textView2.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2));
        textView2.setBackgroundResource(R.drawable.shape_class_list_hot_bg);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.RIGHT;
        lp2.topMargin = TrackingCodes.dpInPixels.get(9);
        textView2.setLayoutParams(lp2);
        textView2.setVisibility(GONE);
        frameLayout.addView(textView2);


        //老师等信息
        RelativeLayout ly = new RelativeLayout(context);
        LayoutParams theacherlya = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        theacherlya.topMargin = TrackingCodes.dpInPixels.get(4);
        theacherlya.bottomMargin = TrackingCodes.dpInPixels.get(2);
        ly.setLayoutParams(theacherlya);
        ly.setGravity(Gravity.BOTTOM);
        rightKey.addView(ly);

        // No rules are added, so the label view sits at the info block's top-left. Its id
        // ll_study_list_base_leab is its only handle apart from leabView.
        leabView = new BaseLabelView(context);
        leabView.setId(R.id.ll_study_list_base_leab);
        RelativeLayout.LayoutParams leabViewlayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        leabView.setLayoutParams(leabViewlayout);
        ly.addView(leabView);




        //底层老师
        RelativeLayout  theacherLay = new RelativeLayout (context);
        theacherLay.setId(R.id.tv_study_list_teacher_lay);
        RelativeLayout.LayoutParams textLaylana = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The teacher and learned text sit at the bottom of the
        // block, below the label view at its top-left.
        textLaylana.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        theacherLay.setLayoutParams(textLaylana);
        theacherLay.setGravity(Gravity.BOTTOM);
        ly.addView(theacherLay);

        // The placeholder "--" stays until a caller sets the teacher; the text is small (size 11)
        // and grey.
        teacherText = new TextView(context);
        teacherText.setId(R.id.tv_study_list_teacher);
        RelativeLayout.LayoutParams count = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        count.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_study_list_price);
        teacherText.setLayoutParams(count);
        teacherText.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
        teacherText.setTextSize(11);
        teacherText.setText("--");
        theacherLay.addView(teacherText);

        // RIGHT_OF the teacher text with a left margin of get(8), so the learning info follows the
        // teacher name on the same line; its placeholder is "--" as well.
        learnedText = new TextView(context);
        learnedText.setId(R.id.tv_study_list_learned);
        RelativeLayout.LayoutParams learnedTextlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        learnedTextlp.addRule(RelativeLayout.RIGHT_OF,R.id.tv_study_list_teacher);
        learnedTextlp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_study_list_price);
        learnedTextlp.leftMargin = TrackingCodes.dpInPixels.get(8);
        learnedText.setLayoutParams(learnedTextlp);
        learnedText.setGravity(Gravity.LEFT);
        learnedText.setTextSize(11);
        learnedText.setText("--");
        learnedText.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
        theacherLay.addView(learnedText);



        // Price column: pinned to the info block's bottom end, with a left margin of get(6). It
        // stacks the original price, the current price and the study button, right-aligned by its
        // gravity.
        LinearLayout lyPrice = new LinearLayout(context);
        lyPrice.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams learnedTextLypPrice =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        learnedTextLypPrice.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 12);
        learnedTextLypPrice.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        learnedTextLypPrice.leftMargin = TrackingCodes.dpInPixels.get(6);
        lyPrice.setLayoutParams(learnedTextLypPrice);
        lyPrice.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        ly.addView(lyPrice);

        // Original price: smaller and lighter than the current price. Unlike createViewStyle's
        // noPriceTv, no strike-through flag is set on it here.
        TextView priceText3 = new TextView(context);
        priceText3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        priceText3.setTextSize(11);
        priceText3.setId(R.id.tv_original_price);
        priceText3.setTextColor(ContextCompat.getColor(context, R.color.color_c3c3c3));
        lyPrice.addView(priceText3);

        // Current price: one line with the placeholder "--", drawn in the typeface from
        // FontUtils.getBebasTypeface.
        TextView textView3 = new TextView(context);
        textView3.setId(R.id.tv_study_list_price);
        textView3.setMaxLines(1);
        textView3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        textView3.setTextColor(ContextCompat.getColor(context, R.color.color_e73833));
        textView3.setTextSize(14);
        textView3.setText("--");
        textView3.setTypeface(FontUtils.getBebasTypeface(context));
        lyPrice.addView(textView3);


        // Fixed-label study button with rounded background and white bold text. It starts GONE, so
        // the column shows only the prices until a caller reveals it by its id learn_state.
        TextView studyState = new TextView(context);
        studyState.setVisibility(GONE);
        studyState.setId(R.id.learn_state);
        studyState.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        studyState.setTextSize(12);
        studyState.setTypeface(Typeface.DEFAULT_BOLD);
        studyState.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6));
        studyState.setText("立即学习");
        studyState.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        studyState.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        studyState.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        lyPrice.addView(studyState);

        // Divider: visible from the start and 0.5 high via ScreenUtils2.dp2px. Its left margin
        // argument of 88 is the sum of 16, 60 and 12, the arguments used above for the content
        // padding, the cover width and the text column's margin. The right margin of get(16)
        // matches the content block's right padding.
        lineView = new View(context);
        lineView.setId(R.id.view_study_list_line);
        LayoutParams lineViewp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        lineViewp.leftMargin =TrackingCodes.dpInPixels.get(88);
        lineViewp.rightMargin = TrackingCodes.dpInPixels.get(16);
        lineViewp.bottomMargin = TrackingCodes.dpInPixels.get(16);
        lineView.setLayoutParams(lineViewp);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f8fa));
        this.addView(lineView);
    }

}
