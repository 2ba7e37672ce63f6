/*
 * Builds one course list row entirely in code, picking one of four arrangements from a style
 * number fixed when the view is constructed. Each constructor stores the context and calls init(),
 * which dispatches once to a single builder. That builder sets this LinearLayout's own
 * orientation, id, layout params and background, then nests containers and text views inside it.
 * Some children are kept in the public fields for callers to fill in; others, such as the prices
 * and the hot badge, are kept only under resource ids. Which public fields get assigned depends on
 * the style, so fields a builder does not create stay null for that style.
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
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

public class StudyClassItemView extends LinearLayout {
    /**
     * Kept from the constructor because every builder creates its child views with it; each
     * constructor assigns it before calling init(), so the builders never read it unset.
     */
    private Context context;

    /**
     * Assigned by the builders for styles 0, 2 and 3; the fallback builder, used for every other
     * value, never sets it, so it stays null in that style and callers must check before writing
     * text.
     */
    public TextView learnedText;
    /**
     * Set by styles 0 and 2 and by the fallback builder; the style 3 builder creates no count
     * view, so it stays null there.
     */
    public TextView countText;

    /**
     * The three tag views are created by styles 0 and 2 and by the fallback builder, always as
     * children of one horizontal row; style 3 has no tags, so all three stay null in that style.
     */
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;

    /**
     * teacherText, titleText and lineView are the only fields that all four builders assign, so
     * they are non-null whatever style was chosen.
     */
    public TextView teacherText;
    public TextView titleText;
    public View lineView;
    /**
     * Only the style 0 builder creates this view; in the other three styles it remains null.
     */
    public TextView noPriceTv;
    /**
     * Only style 3 keeps its cover view here; styles 0, 1 and 2 also build a cover but hold no
     * reference to it, so callers reach theirs only by walking the view tree or by id.
     */
    public ImageClassVipView leftView;

    /**
     * No style is passed, so showStylte keeps its initializer value 0 and init() builds the
     * default arrangement through createViewStyle.
     */
    public StudyClassItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * @param context
     * @param showStylte 0、2、3 为对应样式，其余值使用样式1
     */
    public StudyClassItemView(Context context,int showStylte) {
        // Java runs the showStylte field initializer right after super(context) and before the
        // lines below, so the value passed in replaces 0 before init() reads it; init() has to
        // stay last, or the default style would be built instead.
        super(context);
        this.context = context;
        this.showStylte = showStylte;
        init();
    }

    /**
     * The constructor used for XML inflation: attrs go only to the superclass and no attribute
     * chooses the style, so an inflated row always gets style 0.
     */
    public StudyClassItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 布局样式
     */
    private int showStylte = 0;

    /**
     * Dispatches exactly once on showStylte: for example 3 goes to createViewStyle3, while 1, 4 or
     * -1 all fall through to createViewStyle1. Each builder appends children to this view, so
     * calling init() a second time would add a second full set of children.
     */
    private void init() {
        if(showStylte == 0) {
            createViewStyle();
        }else if(showStylte == 2){
            createViewStyle2();
        }else if(showStylte == 3){
            createViewStyle3();
        }else{
            createViewStyle1();
        }
    }

    /**
     * Created only by the style 3 builder, where it sits in the bottom area beside the teacher
     * block; it stays null in every other style.
     */
    public BaseLabelView leabView;

    /**
     * Builds the compact style. A row of fixed height 92 holds a 60-wide cover and a text column.
     * The column has the title at the top and the teacher, learner text, label and price column
     * toward the bottom. A divider is added under the whole row.
     */
    private void createViewStyle3() {
        setOrientation(VERTICAL);
        // All four builders give the row the same id, so code that looks up
        // R.id.ll_study_class_item finds the row whatever style was built.
        setId(R.id.ll_study_class_item);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The row sets its own layout params here; a parent that receives it with addView uses
        // these unless it converts them to its own params type.
        setLayoutParams(layoutParams);
        setBackgroundColor(getResources().getColor(R.color.white));

        //整体放这里
        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(VERTICAL);
        // Padding is 16 on the left, right and bottom but none on top, so the title starts at the
        // top edge of the row; the divider further down relies on this 16 when working out its own
        // inset.
        rootView.setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16));
        rootView.setLayoutParams(new ViewGroup.LayoutParams( LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT));
        addView(rootView);
        //课程主体
        LinearLayout containUX = new LinearLayout(context);
        // The fixed height of 92 equals the cover height set just below, so the cover and the text
        // column end on the same line.
        ViewGroup.LayoutParams params = new LayoutParams( LayoutParams.MATCH_PARENT,  TrackingCodes.dpInPixels.get(92));
        containUX.setLayoutParams(params);
        containUX.setOrientation(HORIZONTAL);
        rootView.addView(containUX);

        leftView = new ImageClassVipView(context);
        // The cover is 60 wide and 92 high and is the first child of the horizontal body, so it
        // always sits at the left edge after the 16 padding.
        params = new LayoutParams( TrackingCodes.dpInPixels.get(60),  TrackingCodes.dpInPixels.get(92));
        leftView.setLayoutParams(params);
        containUX.addView(leftView);

        LinearLayout riRightLL = new LinearLayout(context);
        riRightLL.setOrientation(VERTICAL);
        // Added after the cover, the column takes the width left in containUX
        // after the image and this left margin, and fills its fixed height.
        LayoutParams params1 =
                new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params1.leftMargin = TrackingCodes.dpInPixels.get(12);
        riRightLL.setLayoutParams(params1);

        containUX.addView(riRightLL);

        // Horizontal title row across the full width of the text column; its single child is the
        // frame that holds the title and the badge.
        LinearLayout titleUX = new LinearLayout(context);
        titleUX.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        titleUX.setOrientation(HORIZONTAL);
        riRightLL.addView(titleUX);

       // The FrameLayout stacks the title and the hot badge in one cell, so the badge is drawn
       // over the title's right side instead of taking a column of its own.
       FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,LinearLayoutCompat.LayoutParams.WRAP_CONTENT,1.0f));
        titleUX.addView(frameLayout);

        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        titleText.setTextSize(16);
        // The title wraps to at most two lines and is cut with an ellipsis at the end; the dash
        // text is what shows until a caller sets a real title.
        titleText.setMaxLines(2);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setText("--------------------");
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(params2);
        frameLayout.addView(titleText);

        // Hot badge: it is not kept in a field, so a caller shows it by finding
        // R.id.tv_study_list_hot. Because it is added after the title, the frame draws it on top.
        TextView textView = new TextView(context);
        textView.setId(R.id.tv_study_list_hot);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        textView.setTextSize(9);
        textView.setText("热");
        textView.setPadding( TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2));
        textView.setBackgroundResource(R.drawable.shape_class_list_hot_bg);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        // RIGHT gravity with a 9 top margin places the badge at the frame's right edge, a little
        // below its top; it starts GONE, so by default only the title is visible.
        params3.gravity = Gravity.RIGHT;
        params3.topMargin = TrackingCodes.dpInPixels.get(9);
        textView.setLayoutParams(params3);
        textView.setVisibility(View.GONE);

        frameLayout.addView(textView);

        // Fills the rest of the text column's height under the title row, minus 4 above and 2
        // below. Its bottom gravity moves the children down as a group, which is how the teacher
        // and price end up near the bottom edge of the cover.
        RelativeLayout downCourseRL = new RelativeLayout(context);
        LayoutParams  layoutParamsds =  new LayoutParams( LayoutParams.MATCH_PARENT,  LayoutParams.MATCH_PARENT);
        layoutParamsds.topMargin = TrackingCodes.dpInPixels.get(4);
        layoutParamsds.bottomMargin = TrackingCodes.dpInPixels.get(2);
        downCourseRL.setLayoutParams(layoutParamsds);
        downCourseRL.setGravity(Gravity.BOTTOM);
        riRightLL.addView(downCourseRL);

        // No position rules are set on the label view, so the relative layout places it at its
        // top-left corner.
        leabView = new BaseLabelView(context);
        leabView.setId(R.id.ll_study_list_base_leab);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        leabView.setLayoutParams(layoutParams2);
        downCourseRL.addView(leabView);


        // Groups the teacher name and the learner text so they move together. ALIGN_PARENT_BOTTOM
        // keeps the pair on the bottom edge of downCourseRL.
        RelativeLayout teacherRL = new RelativeLayout(context);
        teacherRL.setId(R.id.tv_study_list_teacher_lay);
        RelativeLayout.LayoutParams layoutParamsTeacher = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        // The teacher block is pinned to the bottom of downCourseRL.
        layoutParamsTeacher.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        teacherRL.setLayoutParams(layoutParamsTeacher);
        teacherRL.setGravity(Gravity.BOTTOM);
        downCourseRL.addView(teacherRL);

        teacherText = new TextView(context);
        teacherText.setId(R.id.tv_study_list_teacher);
        RelativeLayout.LayoutParams teacherParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        teacherParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.tv_study_list_price);
        teacherText.setLayoutParams(teacherParams);
        teacherText.setTextColor(ContextCompat.getColor(context,R.color.color_969696));
        teacherText.setTextSize(11);
        teacherText.setText("--");
        teacherRL.addView(teacherText);
        learnedText = new TextView(context);
        learnedText.setId(R.id.tv_study_list_learned);
        RelativeLayout.LayoutParams learnedParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The learner text sits to the right of the teacher name with an 8 gap, so a longer
        // teacher name pushes it further right.
        learnedParams.addRule(RelativeLayout.RIGHT_OF,R.id.tv_study_list_teacher);
        learnedParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.tv_study_list_price);
        learnedParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        learnedText.setLayoutParams(learnedParams);
        learnedText.setGravity(Gravity.LEFT);
        learnedText.setTextSize(11);
        learnedText.setText("--");
        learnedText.setTextColor(ContextCompat.getColor(context,R.color.color_969696));
        teacherRL.addView(learnedText);

        // Price column pinned to the end of downCourseRL with a 6 left margin. Inside, its
        // children stack top to bottom as the original price, the current price and the learn
        // button, all aligned to the right and bottom.
        LinearLayout priceContian = new LinearLayout(context);
        priceContian.setOrientation(VERTICAL);
        RelativeLayout.LayoutParams price = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        price.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,12);
        price.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        price.leftMargin = TrackingCodes.dpInPixels.get(6);
        priceContian.setLayoutParams(price);
        priceContian.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
        downCourseRL.addView(priceContian);

        // The original price is kept only under R.id.tv_original_price and starts with no text; it
        // is lighter and smaller than the current price below it.
        TextView toldPrice = new TextView(context);
        toldPrice.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toldPrice.setTextSize(11);
        toldPrice.setId(R.id.tv_original_price);
        toldPrice.setTextColor(ContextCompat.getColor(context, R.color.color_c3c3c3));
        priceContian.addView(toldPrice);

        // The current price is kept only under R.id.tv_study_list_price. It is limited to one line
        // and uses the typeface returned by FontUtils.getBebasTypeface.
        TextView newPrice = new TextView(context);
        newPrice.setId(R.id.tv_study_list_price);
        newPrice.setMaxLines(1);
        newPrice.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        newPrice.setTextColor(ContextCompat.getColor(context, R.color.color_e73833));
        newPrice.setTextSize(14);
        newPrice.setText("--");
        newPrice.setTypeface(FontUtils.getBebasTypeface(context));
        priceContian.addView(newPrice);
        // The learn button starts GONE, so the column shows only prices until a caller finds
        // R.id.learn_state and reveals it; when shown it is a padded pill with a fixed label under
        // the prices.
        TextView learnState = new TextView(context);
        learnState.setVisibility(GONE);
        learnState.setId(R.id.learn_state);
        learnState.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        learnState.setTextSize(12);
        learnState.setTypeface(Typeface.DEFAULT_BOLD);
        learnState.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6));
        learnState.setText("立即学习");
        learnState.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        learnState.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        learnState.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
        priceContian.addView(learnState);

        // The divider is added to this row rather than to rootView, so its 88 left inset is
        // measured from the row edge: 16 padding plus 60 cover plus 12 column margin makes 88,
        // which lines it up with the start of the text column. The 16 right inset matches the
        // right padding.
        lineView = new View(context);
        lineView.setId(R.id.view_study_list_line);
        // Its thickness is whatever ScreenUtils2.dp2px returns for 0.5, so the line is much
        // thinner than the other sizes used here.
        LinearLayout.LayoutParams linePrams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,  ScreenUtils2.dp2px(context, 0.5f));
        linePrams.leftMargin = TrackingCodes.dpInPixels.get(88);
        linePrams.rightMargin = TrackingCodes.dpInPixels.get(16);
        // The 16 bottom margin is the gap between this row's divider and whatever the list shows
        // next.
        linePrams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        lineView.setLayoutParams(linePrams);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f8fa));
        addView(lineView);
    }
    /**
     * Builds the default style. A full-width title row comes first. Below it is a body of fixed
     * height 104 with a 72-wide cover and a relative column. The column has the tags and teacher
     * row near the top and the learner and price row along the bottom. A hidden divider comes
     * last.
     */
    private void createViewStyle() {
        setOrientation(VERTICAL);
        setId(R.id.ll_study_class_item);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(VERTICAL);
        // Padding here is 15, not the 16 of the other styles; the hidden divider uses the same 15
        // for its side margins.
        rootView.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        rootView.setLayoutParams(new ViewGroup.LayoutParams( LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT));
        addView(rootView);

        LinearLayout rootView1 = new LinearLayout(context);
        LayoutParams layoutParams1 =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                );
        // The 6 bottom margin separates the title row from the cover body below it.
        layoutParams1.setMargins(0,0,0,TrackingCodes.dpInPixels.get(6));
        rootView1.setLayoutParams(layoutParams1);
        rootView1.setOrientation(HORIZONTAL);
        rootView.addView(rootView1);

        FrameLayout titleLayout = new FrameLayout(context);
        // The frame holds the title and the hot badge together; a later live icon shares the same
        // horizontal row.
        titleLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,LinearLayoutCompat.LayoutParams.WRAP_CONTENT,1.0f));
        //标题
        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        titleText.setTextSize(16);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        // rootView has no top padding, so this 16 top margin is the only space above the title in
        // this style.
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(16);
        titleText.setLayoutParams(layoutParams2);
        rootView1.addView(titleLayout);
        //热门小组件
        TextView hotText = new TextView(context);
        hotText.setId(R.id.tv_study_list_hot);
        hotText.setTextColor(ContextCompat.getColor(context,R.color.color_ffffff));
        hotText.setTextSize(9);
        hotText.setText("热");
        hotText.setPadding(TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(2));
        hotText.setBackgroundResource(R.drawable.shape_class_list_hot_bg);
        FrameLayout.LayoutParams hotTextParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        // As in the other styles, the badge sits at the frame's right edge with a 9 top margin. It
        // is added after the title so it draws on top, and it is reached only by its id.
        hotTextParams.gravity = Gravity.RIGHT;
        hotTextParams.topMargin = TrackingCodes.dpInPixels.get(9);
        hotText.setLayoutParams(hotTextParams);

        titleLayout.addView(titleText);
        titleLayout.addView(hotText);

        //直播
        ImageView liveImg = new ImageView(context);
        liveImg.setId(R.id.iv_study_list_live);
        liveImg.setImageResource(R.mipmap.study_class_live);
        liveImg.setVisibility(View.GONE);
        rootView1.addView(liveImg);

        //教师的附属父布局
        LinearLayout teacherLL = new LinearLayout(context);
        // The body height of 104 matches the cover height, so ALIGN_PARENT_BOTTOM children of the
        // column line up with the bottom of the cover.
        teacherLL.setLayoutParams(
                new ViewGroup.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        TrackingCodes.dpInPixels.get(104)
                )
        );
        teacherLL.setOrientation(HORIZONTAL);
        rootView.addView(teacherLL);

        ImageClassVipView imageClassVipView = new ImageClassVipView(context);
        // The cover is 72 by 104; no field keeps it, unlike style 3's leftView.
        LinearLayout.LayoutParams layoutParamsImage = new LinearLayout.LayoutParams( TrackingCodes.dpInPixels.get(72),  TrackingCodes.dpInPixels.get(104));
        imageClassVipView.setLayoutParams(layoutParamsImage);
        teacherLL.addView(imageClassVipView);

        RelativeLayout twoLL = new RelativeLayout(context);
        // The column has WRAP_CONTENT width and MATCH_PARENT height so it spans the full 104. The
        // 8 left padding separates the text from the cover.
        LayoutParams twoLLLayoutParams =
                new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT
                );
        twoLL.setLayoutParams(twoLLLayoutParams);
        twoLL.setPadding(TrackingCodes.dpInPixels.get(8),0, TrackingCodes.dpInPixels.get(3),0);
        teacherLL.addView(twoLL);
        //tag标签 一 二 三
        LinearLayout linearLayout = new LinearLayout(context);
        // This id is the anchor for the BELOW rule on the teacher row, so it must be set on this
        // row and both views must stay in the same RelativeLayout.
        linearLayout.setId(R.id.ll_study_list_tag);

        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        tagParams.topMargin = TrackingCodes.dpInPixels.get(2);
        linearLayout.setLayoutParams(tagParams);

        // All three tags share one rounded background, colour and 4/2 padding. Only the second and
        // third get a 4 left margin, so the first tag starts flush with the column edge.
        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        tagOneText.setTextSize(12);
        tagOneText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagOneText.setPadding( TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        linearLayout.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins( TrackingCodes.dpInPixels.get(4),0,0,0);
        tagTwoText.setLayoutParams(layoutParams4);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        tagTwoText.setTextSize(12);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagTwoText.setPadding( TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        linearLayout.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins( TrackingCodes.dpInPixels.get(4),0,0,0);
        tagThreeText.setLayoutParams(layoutParams5);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        tagThreeText.setTextSize(12);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagThreeText.setPadding( TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        linearLayout.addView(tagThreeText);

        twoLL.addView(linearLayout);

        //老师 和次数
        LinearLayout layoutParams33 = new LinearLayout(context);
        layoutParams33.setId(R.id.ll_study_list_teacher);
        layoutParams33.setOrientation(HORIZONTAL);
        layoutParams33.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams teacherParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        teacherParams.addRule(RelativeLayout.BELOW,R.id.ll_study_list_tag);
        teacherParams.topMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams33.setLayoutParams(teacherParams);
        twoLL.addView(layoutParams33);

        teacherText = new TextView(context);
        teacherText.setId(R.id.tv_study_list_teacher);
        teacherText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        teacherText.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        teacherText.setTextSize(13);
        // The minimum width of 20 keeps the teacher and count slots from collapsing when a caller
        // sets empty text.
        teacherText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        layoutParams33.addView(teacherText);

        countText = new TextView(context);
        countText.setId(R.id.tv_study_list_count);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countText.setLayoutParams(param);
        countText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        countText.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        countText.setTextSize(13);
        layoutParams33.addView(countText);

        View settingView = new View(context);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,0,1);
        settingView.setLayoutParams(layoutParams6);
        twoLL.addView(settingView);


        // Bottom row pinned with ALIGN_PARENT_BOTTOM and full width. Its id
        // R.id.ly_study_list_item is the anchor for noPriceTv's ABOVE rule, so renaming it moves
        // that view.
        LinearLayout layoutParams3 = new LinearLayout(context);
        layoutParams3.setId(R.id.ly_study_list_item);
        RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        itemParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams3.setLayoutParams(itemParams);
        layoutParams3.setOrientation(HORIZONTAL);
        twoLL.addView(layoutParams3);

        //购买情况
        TextView buyText = new TextView(context);
        buyText.setId(R.id.tv_study_list_buy);
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        param1.setMargins(0,0,TrackingCodes.dpInPixels.get(5),0);
        buyText.setLayoutParams(param1);
        buyText.setTextSize(10);
        buyText.setVisibility(View.GONE);
        buyText.setTextColor(ContextCompat.getColor(context,R.color.color_9da4b3));
        layoutParams3.addView(buyText);
        //学习人数
        learnedText = new TextView(context);
        learnedText.setId(R.id.tv_study_list_learned);
        // Width 0 with weight 1 gives the learner text all space left over by the other children,
        // which pushes the original and current prices to the right end; the minimum width of 40
        // keeps it visible when the prices are long.
        param1 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1);
        learnedText.setLayoutParams(param1);
        learnedText.setTextSize(12);
        learnedText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        learnedText.setMinWidth(TrackingCodes.dpInPixels.get(40));
        layoutParams3.addView(learnedText);


        TextView old_price = new TextView(context);
        old_price.setTextSize(12);
        old_price.setId(R.id.tv_original_price);
        old_price.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        old_price.setTypeface(Typeface.DEFAULT_BOLD);
        // This second setTypeface replaces the bold default set just above, so the original price
        // is drawn in the FontUtils typeface.
        old_price.setTypeface(FontUtils.getBebasTypeface(getContext()));
        layoutParams3.addView(old_price);

        //价格
        TextView priceText = new TextView(context);
        // The current price starts GONE; a caller reveals it through R.id.tv_study_list_price. It
        // is bold, one line, at least 18 wide, with 2 padding on the left and bottom.
        priceText.setId(R.id.tv_study_list_price);
        priceText.setVisibility(View.GONE);
        priceText.setMaxLines(1);
        priceText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        priceText.setMinWidth( TrackingCodes.dpInPixels.get(18));
        priceText.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        priceText.setTextSize(14);
        priceText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
         priceText.setPadding( TrackingCodes.dpInPixels.get(2),0, 0, TrackingCodes.dpInPixels.get(2));
        layoutParams3.addView(priceText);

        // The only view kept in noPriceTv. It sits at the column's end, directly above the bottom
        // row, and draws its text with a line through it because of the paint flag set below.
        noPriceTv = new TextView(context);
        noPriceTv.setId(R.id.order_item_goods_price_tv);
        RelativeLayout.LayoutParams noPriceParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        noPriceParams.setMargins(0,0,0,0);
        noPriceParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        noPriceParams.addRule(RelativeLayout.ABOVE,R.id.ly_study_list_item);
        noPriceTv.setLayoutParams(noPriceParams);
        noPriceTv.setTextColor( ContextCompat.getColor(context,R.color.color_999999));
        noPriceTv.setTextSize(12);
        noPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        twoLL.addView(noPriceTv);

        // The divider starts GONE. Its 15 margins on each side equal rootView's 15 padding, so
        // when shown it spans the same width as the content above.
        lineView = new View(context);
        lineView.setId(R.id.view_study_list_line);
        lineView.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParamss1 =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        ScreenUtils2.dp2px(context,0.8f)
                );
        ((LayoutParams) layoutParamss1).leftMargin = TrackingCodes.dpInPixels.get(15);
        ((LayoutParams) layoutParamss1).rightMargin = TrackingCodes.dpInPixels.get(15);
        lineView.setLayoutParams(layoutParamss1);
        lineView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e9e9e9));
        addView(lineView);
    }

    /**
     * Builds the fallback style used for 1 and every unmatched value. It makes an inset rounded
     * card with a tip label in its top-end corner. Below the label, a small cover sits beside a
     * column of title, tags and a meta row. Several texts are filled with fixed initial values
     * that a caller is expected to overwrite.
     */
    private void createViewStyle1() {
        setOrientation(VERTICAL);
        setId(R.id.ll_study_class_item);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setBackgroundColor(getResources().getColor(R.color.white));

        RelativeLayout rootView1 = new RelativeLayout(context);
        LayoutParams layoutParams1 =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                );
        // The card gets a 10 top margin and a 33 left margin but no right margin, so it is
        // indented from the start edge only.
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(33);
        rootView1.setLayoutParams(layoutParams1);
        rootView1.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        TextView tipText = new TextView(context);
        // The tip label's id R.id.tv is the anchor for the content block's BELOW rule, so the
        // content always starts under the label.
        tipText.setId(R.id.tv);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_END with no vertical rule places the tip label at the card's top-end
        // corner.
        params.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        tipText.setLayoutParams(params);
        tipText.setGravity(Gravity.CENTER);
        tipText.setLayoutParams(params);
        tipText.setBackgroundResource(R.drawable.shape_eb4035_top_right_5);
        tipText.setPadding(  TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(3),   TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(3));
        tipText.setTextColor(ContextCompat.getColor(context,R.color.white));
        tipText.setText("建议学习的内容");
        tipText.setTextSize(10);
        rootView1.addView(tipText);

        // This divider is added to the row before the card, so if shown it appears above the card,
        // not below it; it starts GONE.
        lineView = new View(context);
        lineView.setId(R.id.view_study_list_line);
        lineView.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParamss1 = new LayoutParams( LayoutParams.MATCH_PARENT,  ScreenUtils2.dp2px(context,0.8f));
        lineView.setLayoutParams(layoutParamss1);
        lineView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e9e9e9));
        addView(lineView);
        // 此布局创建后未加入任何父布局
        LinearLayout contentLL = new LinearLayout(context);
        contentLL.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        contentLL.setGravity(Gravity.CENTER_VERTICAL);
        contentLL.setOrientation(HORIZONTAL);

        // Content block under the tip label with 10 padding on all sides; its id is
        // R.id.circle_curriculum.
        RelativeLayout viewLLL = new RelativeLayout(context);
        viewLLL.setId(R.id.circle_curriculum);
        RelativeLayout.LayoutParams layoutParamsss = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParamsss.addRule(RelativeLayout.BELOW,R.id.tv);
        viewLLL.setPadding( TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        viewLLL.setLayoutParams(layoutParamsss);
        rootView1.addView(viewLLL);
        addView(rootView1);

        ImageClassVipView lltwT = new ImageClassVipView(context);
        lltwT.setId(R.id.lay_sc_live_img);
        // The cover is 49 by 71 and aligned to the bottom of the content block. Its id
        // R.id.lay_sc_live_img is the anchor for the text column's RIGHT_OF rule.
        RelativeLayout.LayoutParams toLayoutParas = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(49),TrackingCodes.dpInPixels.get(71));
        toLayoutParas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lltwT.setLayoutParams(toLayoutParas);
        viewLLL.addView(lltwT);

        LinearLayout layoutParams2 = new LinearLayout(context);
        layoutParams2.setOrientation(VERTICAL);
        RelativeLayout.LayoutParams laytwoss = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The text column sits right of the cover with a 10 gap and is vertically centred in the
        // block, so a short column is centred against the 71-high cover.
        laytwoss.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        laytwoss.leftMargin = TrackingCodes.dpInPixels.get(10);
        laytwoss.addRule(RelativeLayout.RIGHT_OF,R.id.lay_sc_live_img);
        layoutParams2.setLayoutParams(laytwoss);
        layoutParams2.setGravity(Gravity.CENTER_VERTICAL);
        viewLLL.addView(layoutParams2);

        //标题
        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_list_title);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(lp);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleText.setTextSize(14);
        // The title is limited to a single line and ellipsized at the end, unlike style 3, which
        // allows two lines.
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setText("您是合格的家长吗(家长自测40问)");
        layoutParams2.addView(titleText);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.ll_study_list_tag);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The tag row sits 10 below the title. Its tags use 5/1 padding, tighter vertically than
        // the 4/2 used in styles 0, 2 and 3.
        lp.topMargin = TrackingCodes.dpInPixels.get(10);
        linearLayout.setLayoutParams(lp);

        tagOneText = new TextView(context);
        lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagOneText.setLayoutParams(lp);
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextSize(12);
        tagOneText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagOneText.setPadding( TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(1),  TrackingCodes.dpInPixels.get(5),  TrackingCodes.dpInPixels.get(1));
        tagOneText.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        linearLayout.addView(tagOneText);


        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams parms1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parms1.setMargins( TrackingCodes.dpInPixels.get(4),0,0,0);
        tagTwoText.setLayoutParams(parms1);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextSize(12);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagTwoText.setPadding( TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(1),  TrackingCodes.dpInPixels.get(5),  TrackingCodes.dpInPixels.get(1));
        tagTwoText.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        linearLayout.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams pam2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pam2.setMargins( TrackingCodes.dpInPixels.get(4),0,0,0);
        tagThreeText.setLayoutParams(pam2);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextSize(12);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagThreeText.setPadding( TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(1),  TrackingCodes.dpInPixels.get(5),  TrackingCodes.dpInPixels.get(1));
        tagThreeText.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        linearLayout.addView(tagThreeText);


        layoutParams2.addView(linearLayout);


        // The meta row, 10 below the tags, holds the teacher, count, learner-count text and price
        // left to right, centred vertically.
        LinearLayout lll3W = new LinearLayout(context);
        lll3W.setOrientation(LinearLayout.HORIZONTAL);
        lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(10);
        lll3W.setLayoutParams(lp);
        lll3W.setGravity(Gravity.CENTER_VERTICAL);
        layoutParams2.addView(lll3W);

        //教师
        teacherText = new TextView(context);
        teacherText.setId(R.id.tv_study_list_teacher);
        LinearLayout.LayoutParams teapm = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        teacherText.setLayoutParams(teapm);
        teacherText.setTextSize(12);
        teacherText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        teacherText.setText("王明");
        lll3W.addView(teacherText);

        countText = new TextView(context);
        countText.setId(R.id.tv_study_list_count);
        LinearLayout.LayoutParams lll3Wpm = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 12 right margin separates the count text from the learner-count text that follows.
        lll3Wpm.rightMargin = TrackingCodes.dpInPixels.get(12);
        countText.setLayoutParams(lll3Wpm);
        countText.setTextSize(12);
        countText.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        countText.setText(R.string.sc_section);
        lll3W.addView(countText);

        TextView peoplesStd = new TextView(context);
        peoplesStd.setId(R.id.tv_sc_people);
        // Width 0 with weight 1 lets the learner-count text take all leftover width, pushing the
        // price to the row's end. It is kept only under R.id.tv_sc_people and starts with the
        // sc_people_study string.
        LinearLayout.LayoutParams lp12 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1);
        peoplesStd.setLayoutParams(lp12);
        peoplesStd.setTextSize(12);
        peoplesStd.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        peoplesStd.setText(R.string.sc_people_study);
        lll3W.addView(peoplesStd);

        //价格
        TextView priceText1 = new TextView(context);
        // In this style the price starts visible, whereas styles 0 and 2 hide it until a caller
        // shows it.
        priceText1.setId(R.id.tv_study_list_price);
        priceText1.setTypeface(Typeface.SANS_SERIF);
        priceText1.setMaxLines(1);
        lp12 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        priceText1.setLayoutParams(lp12);
        priceText1.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        priceText1.setTextSize(12);
        priceText1.setPadding( TrackingCodes.dpInPixels.get(2),0, 0, TrackingCodes.dpInPixels.get(2));
        lll3W.addView(priceText1);

    }

    /**
     * Builds the card style. The row itself is the grey backdrop, with 16 padding on the sides and
     * bottom. A white rounded card inside holds the content that createContent builds, and the
     * divider createContent adds goes onto this row after the card.
     */
    private void createViewStyle2() {
        setOrientation(VERTICAL);
        setId(R.id.ll_study_class_item);
        setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        // Unlike the other styles, the padding is set on the row itself, so both the card and the
        // later divider sit inside this 16 inset.
        setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16));

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(VERTICAL);
        rootView.setBackgroundResource(R.drawable.shape_round_ffffff_5);
        // The card's inner padding is 12 on the sides and 24 above and below, giving the content
        // more vertical room than in the other styles.
        rootView.setPadding(TrackingCodes.dpInPixels.get(12 ),TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(24));
        rootView.setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT));
        addView(rootView);
        // createContent must run after rootView is attached, because it adds the body into the
        // card and also appends the divider to this row after it.
        createContent(rootView);


    }

    /**
     * Fills the given card with a body of fixed height 104. A 72-wide cover sits beside a relative
     * column in which the title row, teacher row and tag row are stacked by BELOW rules, and the
     * learner and price row is pinned to the bottom. It assigns titleText, teacherText, countText,
     * the three tag fields, learnedText and lineView.
     */
    private void createContent(LinearLayout rootView) {

        LinearLayout contentLl = new LinearLayout(context);
        contentLl.setLayoutParams(
                new ViewGroup.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        TrackingCodes.dpInPixels.get(104)
                )
        );
        contentLl.setOrientation(HORIZONTAL);
        rootView.addView(contentLl);

        ImageClassVipView imageClassVipView = new ImageClassVipView(context);
        LinearLayout.LayoutParams layoutParamsImage = new LinearLayout.LayoutParams( TrackingCodes.dpInPixels.get(72),  TrackingCodes.dpInPixels.get(104));
        imageClassVipView.setLayoutParams(layoutParamsImage);
        contentLl.addView(imageClassVipView);

        RelativeLayout leftRlive = new RelativeLayout(context);
        LayoutParams leftRlLayoutParams =
                new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT
                );
        leftRlive.setLayoutParams(leftRlLayoutParams);
        // The 8 left padding separates the column's text from the cover; there is no right
        // padding, since the card's own 12 padding already covers that side.
        leftRlive.setPadding(TrackingCodes.dpInPixels.get(8),0,0,0);
        contentLl.addView(leftRlive);

        LinearLayout courseLl = new LinearLayout(context);
        // This id is the anchor for the teacher row's BELOW rule, so the title row must keep it
        // for the stacking to hold.
        courseLl.setId(R.id.ll_study_course_title);
        LayoutParams  layoutParamss =  new LayoutParams( LayoutParams.MATCH_PARENT,  LayoutParams.WRAP_CONTENT);
        layoutParamss.setMargins(0,0,0,0);
        courseLl.setLayoutParams(layoutParamss);
        courseLl.setOrientation(HORIZONTAL);
        leftRlive.addView(courseLl);

        FrameLayout titleLayout = new FrameLayout(context);
        titleLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,LinearLayoutCompat.LayoutParams.WRAP_CONTENT,1.0f));
        //标题
        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        titleText.setTextSize(16);
        // The title is held to one line here, so a long title ends in an ellipsis instead of
        // pushing the teacher row down.
        titleText.setMaxLines(1);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(layoutParams2);
        courseLl.addView(titleLayout);
        //热门小组件
        TextView hotText = new TextView(context);
        hotText.setId(R.id.tv_study_list_hot);
        hotText.setTextColor(ContextCompat.getColor(context,R.color.color_ffffff));
        hotText.setTextSize(9);
        hotText.setText("热");
        hotText.setPadding( TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2));
        hotText.setBackgroundResource(R.drawable.shape_class_list_hot_bg);
        FrameLayout.LayoutParams hotTextParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        hotTextParams.gravity = Gravity.RIGHT;
        hotTextParams.topMargin = TrackingCodes.dpInPixels.get(9);
        hotText.setLayoutParams(hotTextParams);
        // The badge is added after the title, so the frame draws it over the title's right end; it
        // starts visible here because no GONE is set.
        titleLayout.addView(titleText);
        titleLayout.addView(hotText);

        //教师的附属父布局
        LinearLayout  layoutParams33 =  new LinearLayout(context);
        layoutParams33.setId(R.id.ll_study_list_teacher);
        layoutParams33.setOrientation(HORIZONTAL);
        layoutParams33.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams layoutParamss1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The teacher row is placed below the title row with a 2 gap and is itself the anchor for
        // the tag row below.
        layoutParamss1.addRule(RelativeLayout.BELOW,R.id.ll_study_course_title);
        layoutParamss1.topMargin = TrackingCodes.dpInPixels.get(2);
        layoutParams33.setLayoutParams(layoutParamss1);
        leftRlive.addView(layoutParams33);

        teacherText = new TextView(context);
        teacherText.setId(R.id.tv_study_list_teacher);
        teacherText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        teacherText.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        teacherText.setTextSize(13);
        teacherText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        layoutParams33.addView(teacherText);

        countText = new TextView(context);
        countText.setId(R.id.tv_study_list_count);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countText.setLayoutParams(param);
        countText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        countText.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        countText.setTextSize(13);
        layoutParams33.addView(countText);

        //tag标签 一 二 三
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.ll_study_list_tag);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(2);
        layoutParams.addRule(RelativeLayout.BELOW,R.id.ll_study_list_teacher);
        // topMargin is assigned twice and the later value wins, so the tag row ends up 4 below the
        // teacher row, not 2.
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(4);
        linearLayout.setLayoutParams(layoutParams);

        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        tagOneText.setTextSize(12);
        tagOneText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagOneText.setPadding( TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        linearLayout.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins( TrackingCodes.dpInPixels.get(4),0,0,0);
        tagTwoText.setLayoutParams(layoutParams4);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        tagTwoText.setTextSize(12);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagTwoText.setPadding( TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        linearLayout.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams( LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins( TrackingCodes.dpInPixels.get(4),0,0,0);
        tagThreeText.setLayoutParams(layoutParams5);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context,R.color.color_79889f));
        tagThreeText.setTextSize(12);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagThreeText.setPadding( TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        linearLayout.addView(tagThreeText);



        leftRlive.addView(linearLayout);

        View settingView = new View(context);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,0,1);
        settingView.setLayoutParams(layoutParams6);
        leftRlive.addView(settingView);

        LinearLayout  layoutParams3 = new LinearLayout(context);
        layoutParamss1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The bottom row is pinned to the column bottom, so it stays level with the cover's lower
        // edge even when the rows above are short.
        layoutParamss1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams3.setLayoutParams(layoutParamss1);
        layoutParams3.setOrientation(HORIZONTAL);
        leftRlive.addView(layoutParams3);

        TextView buyText = new TextView(context);
        buyText.setId(R.id.tv_study_list_buy);
        LinearLayout.LayoutParams param1 =  new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        param1.setMargins(0,0,TrackingCodes.dpInPixels.get(5),0);
        buyText.setLayoutParams(param1);
        buyText.setTextSize(10);
        buyText.setVisibility(View.GONE);
        buyText.setTextColor(ContextCompat.getColor(context,R.color.color_9da4b3));
        layoutParams3.addView(buyText);

        learnedText = new TextView(context);
        learnedText.setId(R.id.tv_study_list_learned);
        // Width 0 with weight 1 gives the learner text the leftover width and pushes the prices to
        // the end; in this style it is bold and 13 in size.
        param1 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1);
        learnedText.setLayoutParams(param1);
        learnedText.setTextSize(13);
        learnedText.setTypeface(Typeface.DEFAULT_BOLD);
        learnedText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        learnedText.setMinWidth(TrackingCodes.dpInPixels.get(40));
        layoutParams3.addView(learnedText);

        // The original price here keeps the bold default typeface, unlike style 0, where the
        // FontUtils typeface replaces it.
        TextView old_price = new TextView(context);
        old_price.setTextSize(12);
        old_price.setId(R.id.tv_original_price);
        old_price.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        old_price.setTypeface(Typeface.DEFAULT_BOLD);
        layoutParams3.addView(old_price);

        //价格
        TextView priceText = new TextView(context);
        // The current price starts GONE and is reached by R.id.tv_study_list_price. At size 16
        // with a 4 left padding, it is the largest text in the bottom row.
        priceText.setId(R.id.tv_study_list_price);
        priceText.setVisibility(View.GONE);
        priceText.setMaxLines(1);
        priceText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        priceText.setMinWidth( TrackingCodes.dpInPixels.get(20));
        priceText.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        priceText.setTextSize(16);
        priceText.setPadding( TrackingCodes.dpInPixels.get(4),0, 0, TrackingCodes.dpInPixels.get(2));
        layoutParams3.addView(priceText);

        // addView here adds to this row, not to the card, so the hidden divider sits after the
        // card. Its 15 side margins come on top of the row's 16 padding.
        lineView = new View(context);
        lineView.setId(R.id.view_study_list_line);
        lineView.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParamss2 =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        ScreenUtils2.dp2px(context, 0.8f)
                );
        ((LayoutParams) layoutParamss2).leftMargin = TrackingCodes.dpInPixels.get(15);
        ((LayoutParams) layoutParamss2).rightMargin = TrackingCodes.dpInPixels.get(15);
        lineView.setLayoutParams(layoutParamss2);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e9e9e9));
        addView(lineView);

    }
}
