/*
 * Builds, entirely in code, a vertical block with two parts. The first is a header row (parentLay)
 * holding a tag label, a bold title and a one-line summary beside a trailing arrow image. The
 * second is parentLayout, which starts with an empty RecyclerView and grows as callers append
 * content. Both constructors store the context and then build the tree, so each public field is
 * set once construction returns. Callers fill the header through tvPart, tvMLTitle and
 * tvMLContent, then call createHorizontalRecycler or createItem as often as needed; each call
 * appends new children to parentLayout in call order, and nothing here removes them.
 */
package com.pridavan.dyzx.view.student.member;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

/**
 * 课程列表列表
 **/
public class MemberRightCourseListItemView extends LinearLayout {
    /**
     * Header views exposed so a caller can replace their placeholder text and the tag label after
     * construction.
     */
    public TextView tvPart;
    public TextView tvMLTitle;
    public TextView tvMLContent;
    /**
     * parentLay is the header row; parentLayout is the growing area below it that
     * createHorizontalRecycler and createItem append to.
     */
    public RelativeLayout parentLay;
    public LinearLayout parentLayout;
    /**
     * The constructor's context, used to create every child view and, in createItem, to resolve
     * colors and strings.
     */
    private Context context;

    public MemberRightCourseListItemView(Context context) {
        super(context);
        // Assigned before init() because createViewStyle passes this field to every child
        // constructor; in the other order they would receive null.
        this.context = context;
        init();
    }

    public MemberRightCourseListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    /**
     * Builds the fixed part of the tree once per instance: the outer block is itself a vertical
     * LinearLayout whose first child is the header RelativeLayout and whose second is
     * parentLayout.
     */
    private void createViewStyle() {
        setOrientation(LinearLayout.VERTICAL);
        setId(R.id.ll_study_class_item);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        setLayoutParams(layoutParams);
        // All sizes come from TrackingCodes.dpInPixels by index. The same index 16 also
        // gives parentLay its start padding.
        setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(16));

        //根布局
        parentLay = new RelativeLayout(context);
        parentLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(20));
        ViewGroup.LayoutParams parentParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLay.setLayoutParams(parentParam);
        parentLay.setId(R.id.member_detial_item_parentLay1);
        addView(parentLay);
        //内容布局
        LinearLayout llParent = new LinearLayout(context);
        // The text column sits LEFT_OF the arrow and shares its bottom edge, so long titles stop
        // short of the arrow instead of running under it. RelativeLayout resolves these rules by
        // id at layout time, so it does not matter that the arrow is added after this column, but
        // changing the arrow's id without updating these rules would detach them.
        RelativeLayout.LayoutParams rlParent = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rlParent.addRule(RelativeLayout.LEFT_OF, R.id.member_pastdue_part_rigthimg_iv);
        rlParent.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_pastdue_part_rigthimg_iv);
        rlParent.rightMargin = TrackingCodes.dpInPixels.get(10);
        rlParent.bottomMargin = TrackingCodes.dpInPixels.get(3);
        llParent.setLayoutParams(rlParent);
        llParent.setOrientation(LinearLayout.VERTICAL);
        parentLay.addView(llParent);
        //标题布局
        LinearLayout llTitle = new LinearLayout(context);
        llTitle.setId(R.id.member_pastdue_part_title_lay);
        LinearLayout.LayoutParams lParentTitle = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        llTitle.setLayoutParams(lParentTitle);
        llTitle.setOrientation(LinearLayout.HORIZONTAL);
        llTitle.setGravity(Gravity.CENTER_VERTICAL);
        llParent.addView(llTitle);
        //part textview tag
        tvPart = new TextView(context);
        // setTextSize with one argument uses sp, the same unit as the explicit COMPLEX_UNIT_SP
        // calls below.
        tvPart.setTextColor(getResources().getColor(R.color.white));
        tvPart.setTextSize(14);
        tvPart.setGravity(Gravity.CENTER);
        tvPart.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(3));
        tvPart.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_fe4e50_12);
        tvPart.setId(R.id.member_detial_item_part);
        llTitle.addView(tvPart);
        tvMLTitle = new TextView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams2.setMarginStart(TrackingCodes.dpInPixels.get(8));
        tvMLTitle.setLayoutParams(layoutParams2);
        tvMLTitle.setTextColor(getResources().getColor(R.color.color_343434));
        tvMLTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvMLTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvMLTitle.setId(R.id.member_detial_item_part_title);
        // Placeholder text shown until a caller sets tvMLTitle; tvMLContent gets the same
        // treatment below.
        tvMLTitle.setText("---------------");
        llTitle.addView(tvMLTitle);
        //Content Textview
        tvMLContent = new TextView(context);
        // This id is replaced by the setId call a few lines down, so lookups find this view only
        // as member_detial_item_part_content.
        tvMLContent.setId(R.id.member_pastdue_part_content_tv);
        LinearLayout.LayoutParams lMemPart = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lMemPart.topMargin = TrackingCodes.dpInPixels.get(5);
        tvMLContent.setLayoutParams(lMemPart);
        // One line with an end ellipsis keeps the header height fixed whatever the summary length.
        tvMLContent.setMaxLines(1);
        tvMLContent.setEllipsize(TextUtils.TruncateAt.END);
        tvMLContent.setTextColor(getResources().getColor(R.color.color_969696));
        tvMLContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvMLContent.setId(R.id.member_detial_item_part_content);
        tvMLContent.setText("--------------------------");
        llParent.addView(tvMLContent);
        //右侧箭头
        ImageView imgRight = new ImageView(context);
        imgRight.setId(R.id.member_pastdue_part_rigthimg_iv);
        RelativeLayout.LayoutParams rELp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Pinned to the end edge; the text column's rules above are anchored to this view's id.
        rELp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        imgRight.setLayoutParams(rELp);
        imgRight.setImageResource(R.mipmap.member_part_rigth_img);
        parentLay.addView(imgRight);


        //右侧课程列表
        parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams parentLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentLayout.setLayoutParams(parentLayoutParam);
        addView(parentLayout);

        // No layout manager or adapter is attached here, so this list shows nothing until a caller
        // finds it by rv_instructor_detail_list and supplies both.
        RecyclerView courseRecycler = new RecyclerView(context);
        courseRecycler.setId(R.id.rv_instructor_detail_list);
        courseRecycler.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        courseRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        parentLayout.addView(courseRecycler);

    }

    private void init() {
        createViewStyle();
    }

    /**
     * Appends a horizontal RecyclerView, again with no adapter, after whatever parentLayout
     * already holds. Every call adds a new one with the same id rc_class_item, so after several
     * calls findViewById by that id returns only the first match in traversal order.
     */
    public void createHorizontalRecycler() {
        RecyclerView recycleView = new RecyclerView(context);
        LinearLayout.LayoutParams recycleLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recycleLP.leftMargin = TrackingCodes.dpInPixels.get(12);
        recycleLP.bottomMargin = TrackingCodes.dpInPixels.get(24);
        recycleView.setLayoutParams(recycleLP);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setId(R.id.rc_class_item);
        parentLayout.addView(recycleView);
    }

    /**
     * 方式内嵌一个区域
     *
     * @param showLine 是否显示底部分割线
     */
    public void createItem(boolean showLine, String imgUrl, String name, String teacherName, int tag, String tagOne,
                           String tagTwo, String tagThree, String learned) {
        // Appends one course row to parentLayout: a cover on the left labelled with name and
        // loaded center-cropped from imgUrl, then a column with teacherName as a two-line title,
        // up to three tag chips and a learned count; showLine adds a divider after the row.
        int tagTextColor;
        int tagBackgound;
        // tag sets the chip style for all three tags of this row: exactly 0 selects color_eb4035
        // text on shape_round_fce5e3_2, and any other value (1, -1, and so on) selects
        // color_999999 on shape_f1f3f5_bg_2.
        if (tag == 0) {
            tagTextColor = R.color.color_eb4035;
            tagBackgound = R.drawable.shape_round_fce5e3_2;
        } else {
            tagTextColor = R.color.color_999999;
            tagBackgound = R.drawable.shape_f1f3f5_bg_2;
        }
        LinearLayout ll_list = new LinearLayout(context);
        ll_list.setOrientation(LinearLayout.HORIZONTAL);
        ll_list.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(24));
        ll_list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parentLayout.addView(ll_list);

        ImageClassVipView classVipView = new ImageClassVipView(context);
        // The cover has a fixed width and height taken from the table, so every row's image column
        // is the same size whatever the image.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(68), TrackingCodes.dpInPixels.get(98));
        classVipView.setLayoutParams(layoutParams1);
        ll_list.addView(classVipView);
        // name labels the cover; teacherName, not name, goes into the title text below.
        classVipView.textView.setText(name);
        GlideImageUtils.getInstance().loadCenterCrop(getContext(), imgUrl, classVipView.imageView);


        LinearLayout ll_teacher = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_teacher.setLayoutParams(layoutParams2);
        ll_teacher.setPadding(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        ll_teacher.setOrientation(LinearLayout.VERTICAL);
        ll_list.addView(ll_teacher);

        LinearLayout ll_name = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams10.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        ll_name.setLayoutParams(layoutParams10);
        ll_name.setOrientation(LinearLayout.HORIZONTAL);
        ll_teacher.addView(ll_name);
        TextView tv_name = new TextView(context);
        LinearLayout.LayoutParams layoutParams21 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_name.setLayoutParams(layoutParams21);
        tv_name.setId(R.id.tv_study_list_title);
        tv_name.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        tv_name.setTextSize(15);
        tv_name.setMaxLines(2);
        // setLines(2) reserves two lines even for a one-word title, keeping row heights equal;
        // setMaxLines(2) with an END ellipsis cuts longer text.
        tv_name.setLines(2);
        tv_name.setEllipsize(TextUtils.TruncateAt.END);

        ll_name.addView(tv_name);
        tv_name.setText(teacherName);
        ImageView iv_live = new ImageView(context);
        iv_live.setId(R.id.iv_study_list_live);
        iv_live.setImageResource(R.mipmap.study_class_live);
        // Starts GONE and nothing in this method shows it; a caller can reveal it through the id
        // iv_study_list_live.
        iv_live.setVisibility(View.GONE);
        ll_name.addView(iv_live);

        LinearLayout ll_tags = new LinearLayout(context);
        ll_tags.setId(R.id.ll_study_list_tag);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.BELOW, R.id.ll_study_list_teacher);
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(2);
        ll_tags.setLayoutParams(layoutParams3);

        TextView tv_tag_one = new TextView(context);
        tv_tag_one.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_tag_one.setId(R.id.tv_study_list_tag_one);
        tv_tag_one.setTextColor(ContextCompat.getColor(context, tagTextColor));
        tv_tag_one.setTextSize(12);
        tv_tag_one.setBackgroundResource(tagBackgound);
        tv_tag_one.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tv_tag_one.setVisibility(GONE);
        ll_tags.addView(tv_tag_one);
        // A null or empty tag leaves the view GONE, taking no room. Otherwise its text is set and
        // it turns VISIBLE.
        if (!TextUtils.isEmpty(tagOne)) {
            tv_tag_one.setText(tagOne);
            tv_tag_one.setVisibility(View.VISIBLE);
        }

        TextView tv_tag_two = new TextView(context);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tags two and three get a start margin to space visible chips; tag one has none, so when
        // tag one is hidden, tag two still shows this leading gap.
        layoutParams5.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tv_tag_two.setLayoutParams(layoutParams5);
        tv_tag_two.setId(R.id.tv_study_list_tag_two);
        tv_tag_two.setTextColor(ContextCompat.getColor(context, tagTextColor));
        tv_tag_two.setTextSize(12);
        tv_tag_two.setBackgroundResource(tagBackgound);
        tv_tag_two.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tv_tag_two.setVisibility(GONE);
        ll_tags.addView(tv_tag_two);
        // Same empty check as tagOne: null or "" keeps tag two hidden.
        if (!TextUtils.isEmpty(tagTwo)) {
            tv_tag_two.setText(tagTwo);
            tv_tag_two.setVisibility(View.VISIBLE);
        }

        TextView tv_tag_three = new TextView(context);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams6.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tv_tag_three.setLayoutParams(layoutParams6);
        tv_tag_three.setId(R.id.tv_study_list_tag_three);
        tv_tag_three.setTextColor(ContextCompat.getColor(context, tagTextColor));
        tv_tag_three.setTextSize(12);
        tv_tag_three.setBackgroundResource(tagBackgound);
        tv_tag_three.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tv_tag_three.setVisibility(GONE);
        ll_tags.addView(tv_tag_three);
        // ll_tags is added only after all three chips exist, which places it under the title row
        // in ll_teacher.
        ll_teacher.addView(ll_tags);
        if (!TextUtils.isEmpty(tagThree)) {
            tv_tag_three.setText(tagThree);
            tv_tag_three.setVisibility(View.VISIBLE);
        }

        //底部
        LinearLayout ll_learn = new LinearLayout(context);

        // Bottom line, left to right: the count in tv_count, a fixed label from
        // study_list_people_learn_a, then tv_learned.
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams11.topMargin = TrackingCodes.dpInPixels.get(8);
        ll_learn.setLayoutParams(layoutParams11);

        ll_learn.setOrientation(LinearLayout.HORIZONTAL);
        ll_teacher.addView(ll_learn);
        TextView tv_count = new TextView(context);
        tv_count.setId(R.id.tv_study_list_learned);
        tv_count.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_count.setTextSize(16);
        tv_count.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tv_count.setTypeface(Typeface.DEFAULT_BOLD);
        // This call replaces the bold typeface set just above, so the count is drawn in the face
        // from FontUtils.getBebasTypeface.
        tv_count.setTypeface(FontUtils.getBebasTypeface(context));
        ll_learn.addView(tv_count);
        TextView tv_name_learned = new TextView(context);
        tv_name_learned.setText(context.getString(R.string.study_list_people_learn_a));
        tv_name_learned.setTextSize(13);
        tv_name_learned.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        ll_learn.addView(tv_name_learned);
        // learned is a String and is shown exactly as passed; no number formatting happens here.
        tv_count.setText(learned);
        TextView tv_learned = new TextView(context);
        // tv_learned carries the id tv_study_list_count but gets no text in this method, while the
        // count itself sits in tv_study_list_learned.
        tv_learned.setId(R.id.tv_study_list_count);
        tv_learned.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_learned.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_learned.setTextSize(13);
        ll_learn.addView(tv_learned);

        // The divider is appended after the row, so passing true for every row but the last puts
        // separators only between rows.
        if (showLine) {
            View lay_line = new View(context);
            lay_line.setBackgroundColor(getResources().getColor(R.color.color_f6f8fa));
            parentLayout.addView(lay_line, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1.0F, 12.0F, 0.0F, 12.0F, 0.0F));
        }
    }

}
