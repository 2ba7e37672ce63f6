/*
 * Builds one study list entry in code: a one-line title, a fixed-height detail row, and a thin
 * divider. The row has course details on the left and an ImageClassVipView on the right. The
 * details block has teacher text with a count at its top, a learned line pinned to its bottom, and
 * a progress label with a two-layer bar placed just above that line. Children that carry data get
 * ids from R.id, so the owner can find them with findViewById and fill them, since no text or
 * progress is set here. Both constructors run init, which adds every child, so calling it again
 * would add a second copy.
 */
package com.pridavan.dyzx.recycle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

public class LtMineStudyListItemView extends LinearLayout {


    public LtMineStudyListItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The three addView calls on the root set the on-screen order: title, detail row, divider.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setId(R.id.ll_study_class_item);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        textView.setLayoutParams(layoutParams);
        textView.setId(R.id.tv_study_list_title);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        textView.setTextSize(14);
        // One line with an ellipsis at the end, so a long title never changes the entry's height.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);

        // The row's fixed key-60 height matches the key-60 height of the image on its right, so
        // the image fills the row exactly.
        LinearLayout linearLayout = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(60)
        );
        linearLayout.setLayoutParams(layoutParams2);
        linearLayout.setOrientation(HORIZONTAL);
        addView(linearLayout);

        // Width 0 with weight 1 gives the details block all the row width the image does not use.
        RelativeLayout relativeLayout1 = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayout1LayoutParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        relativeLayout1LayoutParams.weight = 1;
        relativeLayout1.setLayoutParams(relativeLayout1LayoutParams);
        linearLayout.addView(relativeLayout1);

        // With no RelativeLayout rules, this block sits at the top-left of the details block.
        LinearLayout linearLayout1 = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayout1LayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        linearLayout1.setLayoutParams(linearLayout1LayoutParams);
        linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        relativeLayout1.addView(linearLayout1);

        TextView textView1 = new TextView(context);
        textView1.setId(R.id.tv_study_list_teacher);
        RelativeLayout.LayoutParams textView1LayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textView1.setLayoutParams(textView1LayoutParams);
        textView1.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView1.setTextSize(13);
        linearLayout1.addView(textView1);

        TextView textView3 = new TextView(context);
        textView3.setId(R.id.tv_study_list_count);
        RelativeLayout.LayoutParams textView3LayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textView3LayoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.tv_study_list_teacher);
        textView3LayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_study_list_teacher);
        // The left margin keeps the count apart from the teacher text that precedes it in the same
        // horizontal row.
        textView3LayoutParams.setMargins(TrackingCodes.dpInPixels.get(5), 0,0,0);
        textView3.setLayoutParams(textView3LayoutParams);
        textView3.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView3.setTextSize(11);
        linearLayout1.addView(textView3);

        // textView2 is pinned to the bottom of the details block, and the progress row is placed
        // above it. The two therefore stack upward from the bottom whatever the block's height.
        TextView textView2 = new TextView(context);
        textView2.setId(R.id.tv_study_list_learned);
        RelativeLayout.LayoutParams deleteIconLayoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        deleteIconLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // RelativeLayout's ABOVE rule counts the anchor's top margin, so this key-5 margin is also
        // the gap between the progress row and this line.
        deleteIconLayoutParams1.setMargins(0,TrackingCodes.dpInPixels.get(5),0,0);
        textView2.setLayoutParams(deleteIconLayoutParams1);
        textView2.setTextSize(10);
        textView2.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        // Icon on the start side, with a key-5 gap between it and the text.
        textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_list_people_learn_a,
                0,
                0,
                0);
        textView2.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        relativeLayout1.addView(textView2);


        // Progress row holding a label followed by the bar. Its ABOVE rule refers to textView2 by
        // id, which works because that id is set earlier and both views are children of the same
        // RelativeLayout.
        LinearLayout learnPlanLi = new LinearLayout(context);
        RelativeLayout.LayoutParams learnPlanLiParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        learnPlanLiParams.addRule(RelativeLayout.ABOVE,R.id.tv_study_list_learned);
        learnPlanLi.setLayoutParams(learnPlanLiParams);
        learnPlanLi.setGravity(Gravity.CENTER_VERTICAL);
        learnPlanLi.setOrientation(LinearLayout.HORIZONTAL);
        relativeLayout1.addView(learnPlanLi);


        TextView textView9 = new TextView(context);
        textView9.setId(R.id.tv_study_list_learn_count);
        LinearLayout.LayoutParams textView9LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textView9.setLayoutParams(textView9LayoutParams);
        textView9.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView9.setTextSize(10);
        learnPlanLi.addView(textView9);

        // The bar is a fixed key-72 by key-3 box. Its two children carry no rules, so
        // RelativeLayout puts both at its top-left and they overlap in add order.
        RelativeLayout relativeLayout2 = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeLayout2LayoutParams = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(72),
                TrackingCodes.dpInPixels.get(3)
        );
        relativeLayout2LayoutParams.setMargins(TrackingCodes.dpInPixels.get(5),0,0,0);
        relativeLayout2.setLayoutParams(relativeLayout2LayoutParams);
        learnPlanLi.addView(relativeLayout2);

        // Track: fills the whole bar and is added first, so it draws under the fill.
        View view1 = new View(context);
        ViewGroup.LayoutParams view1LayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        view1.setLayoutParams(view1LayoutParams);
        view1.setBackgroundResource(R.drawable.shape_round_color_d8_5);
        relativeLayout2.addView(view1);

        // Fill: added after the track so it draws on top, starting at the bar's left edge. It
        // begins at the key-20 width, and its id lets the owner find it and change its width to
        // show progress.
        View va = new View(context);
        va.setId(R.id.pb_study_list_learn_count);
        ViewGroup.LayoutParams vaLayoutParams = new ViewGroup.LayoutParams(
                TrackingCodes.dpInPixels.get(20),
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        va.setLayoutParams(vaLayoutParams);
        va.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
        relativeLayout2.addView(va);

        // Fixed key-100 by key-60 image at the right end of the row.
        ImageClassVipView imageClassVipView = new ImageClassVipView(context);
        LinearLayout.LayoutParams imageClassVipViewLayoutParams = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(100),
                TrackingCodes.dpInPixels.get(60)
        );
        imageClassVipView.setLayoutParams(imageClassVipViewLayoutParams);
        linearLayout.addView(imageClassVipView);

        // Divider whose height comes from ScreenUtils2.dp2px with 0.5f, a fractional value passed
        // as a float where the lookups elsewhere take integer keys. Its top margin of key 10
        // separates it from the row.
        View lineView = new View(context);
        lineView.setId(R.id.view_study_list_line);
        LinearLayout.LayoutParams lineViewLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, 0.5f));
        lineViewLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        lineView.setLayoutParams(lineViewLayoutParams);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(lineView);
    }

    /**
     * Runs the same init as the one-argument constructor, so an instance built with attributes
     * gets the same children. The attributes are passed only to the superclass.
     */
    public LtMineStudyListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
}
