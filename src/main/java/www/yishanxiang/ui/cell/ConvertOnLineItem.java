/*
 * Builds, in code, a white card for one online class. It has a top row with the start time and a
 * plan-number badge, then the teacher line, the lesson count, and a hidden selection mark in the
 * bottom-right corner. The constructor creates the views once. setData writes text from a
 * FamilyOnLineConvert.ClassesListBean and then calls changeSelect, which alone toggles the mark.
 * Unlike the offline card, it keeps no reference to the bound bean.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyOnLineConvert;
import www.yishanxiang.utils.AndroidUtilities;

public class ConvertOnLineItem extends RelativeLayout {
    private final TextView time;
    private final TextView count;
    private final TextView teacher;
    private final TextView subsection;
    private final ImageView imSelect;

    public ConvertOnLineItem(Context context) {
        super(context);
        // Gives the card match-parent width and wrap-content height before any parent adds it. A
        // container that adds it without passing params of its own then uses these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AndroidUtilities.setCornerBackground(this, 4, 4, 4, 4, Color.WHITE);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));


        LinearLayout linearLayout_infoContent = new LinearLayout(context);
        linearLayout_infoContent.setOrientation(LinearLayout.VERTICAL);
        linearLayout_infoContent.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout_infoContent.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));

        relativeLayout.addView(linearLayout_infoContent, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout ll_top = new LinearLayout(context);
        ll_top.setOrientation(LinearLayout.HORIZONTAL);
        ll_top.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout_infoContent.addView(ll_top, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        time = new TextView(context);
        time.setText("开始时间：");
        time.setGravity(Gravity.CENTER_VERTICAL);
        time.setTextColor(Color.BLACK);
        time.setTextSize(14);
        time.setMaxLines(1);
        time.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 lets the time text take only the space the badge leaves. A long
        // time string is then cut with an ellipsis instead of pushing the badge off the row.
        ll_top.addView(time, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));

        count = new TextView(context);
        // Placeholder; setData replaces it with 第N期, built from the plan number.
        count.setText("第一期");
        count.setGravity(Gravity.CENTER);
        count.setTextColor(Color.RED);
        count.setTextSize(12);
        count.setMaxLines(1);
        count.setEllipsize(TextUtils.TruncateAt.END);
        count.setPadding(AndroidUtilities.dp(10), 4, AndroidUtilities.dp(10), 4);
        AndroidUtilities.setCornerBackground(count, 2, 0, 0, 2, 0xffffe9e9);
        ll_top.addView(count, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));


        teacher = new TextView(context);
        teacher.setText("讲师：");
        teacher.setGravity(Gravity.CENTER_VERTICAL);
        teacher.setTextColor(Color.BLACK);
        teacher.setTextSize(14);
        teacher.setMaxLines(1);
        teacher.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout_infoContent.addView(teacher, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 4, 16, 0));

        // No label text here: setData writes only the number followed by 节, so 12 lessons gives
        // 12节.
        subsection = new TextView(context);
        subsection.setGravity(Gravity.CENTER_VERTICAL);
        subsection.setTextColor(Color.BLACK);
        subsection.setTextSize(14);
        subsection.setMaxLines(1);
        subsection.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout_infoContent.addView(subsection, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 4, 16, 0));



        // Same selection mark as the offline card: hidden at first, anchored bottom-right, and
        // drawn over the text column because it is added after it.
        imSelect = new ImageView(context);
        imSelect.setBackgroundResource(R.mipmap.family_convert_select);
        imSelect.setVisibility(GONE);
        RelativeLayout.LayoutParams layoutParams = LayoutHelper.createRelative(32, 32);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(imSelect,layoutParams);
    }

    /**
     * The bean must not be null. Every text view is overwritten on each call, so a rebound view
     * keeps nothing of the earlier class. An object getter returning null would show up as the
     * word null in the concatenated text.
     */
    public void setData(FamilyOnLineConvert.ClassesListBean classesBean,boolean isSelect){
        count.setText("第"+classesBean.getPlanNum()+"期");
        time.setText("开始时间："+classesBean.getBeginTime());
        teacher.setText("讲师："+classesBean.getTeacherName());
        subsection.setText(classesBean.getTotalLesson()+"节");
        changeSelect(isSelect);
    }

    /**
     * Only toggles the mark's visibility, so selection can change without rebinding.
     */
    public void changeSelect(boolean isSelect){
        imSelect.setVisibility(isSelect?VISIBLE:GONE);
    }
}
