/*
 * Builds one course result card in code. A padded RelativeLayout holds a title, teacher name,
 * lesson count, a row of tag pills, a learner count and a VIP image, and is wrapped in a vertical
 * LinearLayout. Positions come from RelativeLayout rules that refer to sibling views by the ids
 * set on them, so each anchor needs its id before layout. Callers reach the texts through the
 * public fields, and tagText produces extra pills to add to linearLayout.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

public class SearchCurriculumItemView extends LinearLayout {
    private Context context;

    public RelativeLayout relativeLayout;
    public TextView titleText, nameText, peopleText, sectionText;
    public ImageClassVipView vipView;
    public LinearLayout linearLayout;

    public SearchCurriculumItemView(Context context) {
        super(context);
        // Set before init() because initCurriculum builds every child from this field.
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        initCurriculum();

    }

    /**
     * The vertical chain is: title; then name and lesson count side by side; then tags; then
     * learners. The VIP image sits at the right, under the title.
     */
    private void initCurriculum() {
        relativeLayout = new RelativeLayout(context);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params1.topMargin = TrackingCodes.dpInPixels.get(12);
        // Padding from keys 16 and 12 insets every child from the card edges, and the top margin
        // adds space above the card.
        relativeLayout.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12));
        relativeLayout.setLayoutParams(params1);
        //标题
        titleText = new TextView(context);
        // This id anchors the BELOW rules of the name, section and VIP views; without it those
        // rules could not locate the title.
        titleText.setId(R.id.tv_sc_title);
        LayoutParams newParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(newParams);
        titleText.setTextSize(16);
        titleText.setTextColor(getResources().getColor(R.color.black));
        // Titles longer than two lines are cut off with an ellipsis at the end.
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setText("您是合格的家长吗(家长自测40问)");
        relativeLayout.addView(titleText);
        //老师
        nameText = new TextView(context);
        nameText.setId(R.id.tv_sc_teacher_name);
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Sits under the title at the left edge, since no horizontal rule is given.
        parms.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        parms.topMargin = TrackingCodes.dpInPixels.get(12);
        nameText.setLayoutParams(parms);
        nameText.setTextSize(13);
        nameText.setTextColor(getResources().getColor(R.color.black));
        nameText.setText("李华");
        relativeLayout.addView(nameText);
        //课时
        sectionText = new TextView(context);
        sectionText.setId(R.id.tv_sc_section);
        RelativeLayout.LayoutParams serctionPar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These two rules put the lesson count on the name's line, offset by a key-10 margin, so a
        // longer name pushes it further right.
        serctionPar.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        serctionPar.addRule(RelativeLayout.RIGHT_OF, R.id.tv_sc_teacher_name);
        serctionPar.topMargin = TrackingCodes.dpInPixels.get(12);
        serctionPar.leftMargin = TrackingCodes.dpInPixels.get(10);
        sectionText.setLayoutParams(serctionPar);
        sectionText.setTextSize(13);
        sectionText.setTextColor(getResources().getColor(R.color.black));
        sectionText.setText(R.string.sc_section);
        relativeLayout.addView(sectionText);
        //标签
        linearLayout = new LinearLayout(context);
        // The id lets peopleText anchor below the whole tag row.
        linearLayout.setId(R.id.lin_sc_tag);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams tagParm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The tag row hangs below the section text rather than the name, so a taller section text
        // moves the tags down.
        tagParm.addRule(RelativeLayout.BELOW, R.id.tv_sc_section);
        tagParm.topMargin = TrackingCodes.dpInPixels.get(5);
        linearLayout.setLayoutParams(tagParm);
        relativeLayout.addView(linearLayout);
        // Each tagText call returns a new pill, and pills are added left to right.
        linearLayout.addView(tagText("哈哈"));
        linearLayout.addView(tagText("亲子教育"));
        //学习人数
        peopleText = new TextView(context);
        peopleText.setId(R.id.tv_sc_people);
        RelativeLayout.LayoutParams peopleParm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        peopleParm.addRule(RelativeLayout.BELOW, R.id.lin_sc_tag);
        peopleParm.topMargin = TrackingCodes.dpInPixels.get(8);
        peopleText.setLayoutParams(peopleParm);
        peopleText.setTextSize(13);
        peopleText.setTextColor(getResources().getColor(R.color.color_adadad));
        // Icon drawn left of the count, with a key-5 gap from TrackingCodes.dpInPixels.
        peopleText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.question_follow_play), null, null, null);
        peopleText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        peopleText.setText(R.string.sc_people_study);
        relativeLayout.addView(peopleText);
        //会员图标
        vipView = new ImageClassVipView(context);
        // Fixed box sized from keys 100 and 58, pinned to the right edge just below the title.
        RelativeLayout.LayoutParams vipParm = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(58));
        vipParm.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vipParm.addRule(RelativeLayout.BELOW, R.id.tv_sc_title);
        vipParm.topMargin = TrackingCodes.dpInPixels.get(12);
        vipView.setLayoutParams(vipParm);
        relativeLayout.addView(vipView);
        // The finished card is the only child of this vertical layout.
        addView(relativeLayout);
    }

    /*添加标签*/
    public TextView tagText(String tags) {
        // Returns a detached pill label that the caller must add to a parent. The key-5 right
        // margin spaces pills apart, and padding is 5 left and right, 3 on top and 2 at the
        // bottom. A null tags string leaves the pill empty.
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textviewParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textviewParm.setMargins(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        textView.setLayoutParams(textviewParm);
        textView.setBackgroundResource(R.drawable.shape_round_bg_50);
        textView.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_acadaf));
        // 8sp, because setTextSize without a unit uses scaled pixels.
        textView.setTextSize(8);
        textView.setText(tags);
        return textView;
    }
}
