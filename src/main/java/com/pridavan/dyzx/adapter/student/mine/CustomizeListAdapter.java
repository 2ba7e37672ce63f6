/*
 * Binds customized study-plan rows to a programmatically built CustomizeListPlantItemView, so each
 * row shows a course-type tag, a task-frequency tag, a study-state icon, a button whose state is
 * finish-based or check-in-based, and either a task block or a course block. On every rebind,
 * convert re-applies or resets visibility on a recycled view and installs fresh click listeners.
 * Both click listeners report the holder's current layout position to the single
 * AdapterClickListener, with action 1 for the whole row and 0 for the button. setIndentedTitle and
 * buildStyledText are the text helpers convert relies on.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.study.CustomizeListInforBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.mine.CustomizeListPlantItemView;

import www.yishanxiang.R;

public class CustomizeListAdapter extends BaseQuickAdapter<CustomizeListInforBean.DataBean.CombinedListBean, BaseViewHolder> {

    /**
     * Receives row and button clicks; while it is null, clicks still pass the rapid-click check
     * but nothing is reported.
     */
    private AdapterClickListener clickListener;

    public CustomizeListAdapter() {
        // The layout id is 0 because createBaseViewHolder below supplies the item view in code
        // instead of inflating a layout.
        super(0);
    }

    /**
     * 在标题前填充与标签等宽的空格，使标题文字让出标签位置
     */
    public void setIndentedTitle(TextView anchor, TextView target, String str) {
        // Deferred with post so the anchor has been laid out and getWidth returns its real width;
        // at bind time it may still be 0, which would produce no padding.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                int len = anchor.getWidth();
                Paint paint = new Paint();
                paint.setTextSize(anchor.getTextSize());
                // The truncated number of spaces that fit in the anchor's width, e.g. a 130px
                // anchor with 12px spaces gives 10 spaces; a zero width gives 0, leaving only the
                // two extra spaces.
                int count = (int) (len / paint.measureText(" "));
                StringBuilder sb = new StringBuilder();
                for (int c = 0; c < count; c++) {
                    sb.append(" ");
                }
                // The two extra spaces add a small gap after the padded region before the title
                // text starts.
                target.setText(sb.toString() + "  " + str);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomizeListInforBean.DataBean.CombinedListBean bean) {
        // A null item returns before touching the recycled view, so it keeps whatever the previous
        // binding left.
        if (bean == null) {
            return;
        }
        // This cast holds because createBaseViewHolder always wraps a CustomizeListPlantItemView.
        CustomizeListPlantItemView customizeViewItemView = (CustomizeListPlantItemView) holder.itemView;
        customizeViewItemView.linearlive.setVisibility(View.GONE);
        String courseTypeStr = bean.getCourseType();
        // courseType "1", "4" and "5" each set their own tag label; any other code leaves
        // courseTagsTv with the text from an earlier binding.
        if ("1".equals(courseTypeStr)) {
            customizeViewItemView.courseTagsTv.setText("线下课");
            customizeViewItemView.linearlive.setVisibility(View.GONE);
        } else if ("4".equals(courseTypeStr)) {
            customizeViewItemView.courseTagsTv.setText("研修课");
        } else if ("5".equals(courseTypeStr)) {
            customizeViewItemView.courseTagsTv.setText("专业课");
        }
        //根据类型设置
        String executeWay = bean.getExecuteWay();
        // Visibility is reset to VISIBLE first because holders are reused, so a row hidden by an
        // earlier binding would otherwise stay hidden.
        customizeViewItemView.tagTv.setVisibility(View.VISIBLE);
        if ("1".equals(executeWay)) {
            customizeViewItemView.tagTv.setText("每日任务");
        } else if ("2".equals(executeWay)) {
            customizeViewItemView.tagTv.setText("每周任务");
        } else {
            customizeViewItemView.tagTv.setVisibility(View.INVISIBLE);
        }
        //根据状态设置
        String studyState = bean.getStudyState();
        customizeViewItemView.studyStateIv.setVisibility(View.VISIBLE);
        if ("0".equals(studyState)) {
            customizeViewItemView.studyStateIv.setImageResource(R.mipmap.ic_not_registered);
        } else if ("1".equals(studyState)) {
            customizeViewItemView.studyStateIv.setImageResource(R.mipmap.ic_is_registered);
        } else if ("2".equals(studyState)) {
            customizeViewItemView.studyStateIv.setImageResource(R.mipmap.ic_learned_icons);
        } else {
            customizeViewItemView.studyStateIv.setVisibility(View.INVISIBLE);
        }
        //百科定制任务按完成状态设置按钮
        if (!TextUtils.equals("", bean.getBaikeManageId())) {
            //是否完成
            if (TextUtils.equals("1", bean.getIsFinish())) {
                // This branch runs whenever baikeManageId is anything but the empty string, null
                // included, because TextUtils.equals treats null and "" as different. An isFinish
                // of "1" gives the grey done style; any other value gives the red to-do style.
                customizeViewItemView.btnTv.setText("已完成");
                customizeViewItemView.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                customizeViewItemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
            } else {
                customizeViewItemView.btnTv.setText("去完成");
                customizeViewItemView.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                customizeViewItemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        } else {
            //是否打卡
            if (TextUtils.equals("1", bean.getIsPunch())) {
                // isPunch "1" and "2" both get the grey style and differ only in the label; any
                // other value, including null, gets the red check-in style.
                customizeViewItemView.btnTv.setText("已打卡");
                customizeViewItemView.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                customizeViewItemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
            } else if (TextUtils.equals("2", bean.getIsPunch())) {
                customizeViewItemView.btnTv.setText("已完成");
                customizeViewItemView.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                customizeViewItemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
            } else {
                customizeViewItemView.btnTv.setText("去打卡");
                customizeViewItemView.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                customizeViewItemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }

        // The " | " separator is used only when both parts are non-empty; otherwise the two are
        // simply concatenated, and a null part becomes the literal text "null".
        if (!TextUtils.isEmpty(bean.getTeacherNameStr()) && !TextUtils.isEmpty(bean.getScheduleNum())) {
            customizeViewItemView.learnedTv.setText(bean.getTeacherNameStr() + " | " + bean.getScheduleNum());
        } else {
            customizeViewItemView.learnedTv.setText(bean.getTeacherNameStr() + bean.getScheduleNum());
        }
        // Course type "5" overrides the line just set and shows only the teacher names.
        if ("5".equals(courseTypeStr)) {
            customizeViewItemView.learnedTv.setText(bean.getTeacherNameStr());
        }
        // For type "5" the title is the course name alone; otherwise the schedule number is
        // appended after a space. The text is applied later, once setIndentedTitle has measured
        // the tag.
        setIndentedTitle(customizeViewItemView.courseTagsTv, customizeViewItemView.courseTitleTv, "5".equals(courseTypeStr) ? bean.getCourseName() : bean.getCourseName() + " " + bean.getScheduleNum());
        // planOrCourse "1" shows the task block; every other value shows the course block. Exactly
        // one of the two is visible.
        if (bean.getPlanOrCourse().equals("1")) {
            customizeViewItemView.taskLayout.setVisibility(View.VISIBLE);
            customizeViewItemView.courseLayout.setVisibility(View.GONE);
        } else {
            customizeViewItemView.taskLayout.setVisibility(View.GONE);
            customizeViewItemView.courseLayout.setVisibility(View.VISIBLE);
        }
        // Fills the have_to_learn_speak string resource with learnedNum through String.format.
        holder.setText(R.id.tv_study_list_teacher,
                String.format(getContext().getString(R.string.have_to_learn_speak),
                        bean.getLearnedNum()));
        customizeViewItemView.itemTitleTv.setText(bean.getTaskName());
        // For example, completedNum "3" and taskDays "10" give "3/10". The completed part [0,1)
        // gets style 62, and "/10" [1,4) gets style 61.
        String allDay = bean.getCompletedNum() + "/" + bean.getTaskDays();
        customizeViewItemView.nmbTv.setText(buildStyledText(getContext(), allDay, 0,
                bean.getCompletedNum().length(), R.style.TextViewTextStyle61));
        // INVISIBLE rather than GONE keeps the time row's space when there is no end date.
        if (bean.getEndValidDate().equals("")) {
            customizeViewItemView.timeTv.setVisibility(View.INVISIBLE);
        } else {
            customizeViewItemView.timeTv.setText("截止时间：" + bean.getEndValidDate());
            customizeViewItemView.timeTv.setVisibility(View.VISIBLE);
        }
        customizeViewItemView.todayTitleTv.setText(bean.getTaskContent());
        customizeViewItemView.taskexpectTitleTv.setText(bean.getExpectEffect());
        // Both blocks are made visible again before the empty-text checks below, so reused rows do
        // not keep an earlier GONE.
        customizeViewItemView.expectlaylay.setVisibility(View.VISIBLE);
        customizeViewItemView.todaylay.setVisibility(View.VISIBLE);
        if (bean.getExpectEffect().equals(""))
            customizeViewItemView.expectlaylay.setVisibility(View.GONE);
        if (bean.getTaskContent().equals(""))
            customizeViewItemView.todaylay.setVisibility(View.GONE);

        // The three study-list tags are hidden on every row this adapter binds.
        holder.setVisible(R.id.tv_study_list_tag_one, false);
        holder.setVisible(R.id.tv_study_list_tag_two, false);
        holder.setVisible(R.id.tv_study_list_tag_three, false);
        // A new listener is set on each bind, replacing the one from the holder's previous item.
        customizeViewItemView.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Clicks that ActivityStack.isRapidClick() flags are dropped before the listener
                // is notified.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (clickListener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows later moves of the item.
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, 1);
                }
            }
        });
        customizeViewItemView.btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (clickListener != null) {
                    // The button reports action code 0, while the row body reports 1, so one
                    // listener can tell the two apart.
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, 0);
                }
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Builds the item view in code; convert's cast relies on this type.
        return super.createBaseViewHolder(new CustomizeListPlantItemView(getContext()));
    }

    /**
     * 针对textview部分文字特殊处理
     */
    public SpannableString buildStyledText(Context context, String txt, int start, int end, int style) {
        // Applies TextViewTextStyle62 to [start, end) and the given style to [end, txt.length()).
        // Indices outside the text throw, and the catch then returns null.
        try {
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(
                    new TextAppearanceSpan(context, R.style.TextViewTextStyle62), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new TextAppearanceSpan(context, style), end, txt.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置item点击事件
     */
    public void setClickListener(AdapterClickListener clickListener) {
        // Replaces any earlier listener; passing null turns click reporting off.
        this.clickListener = clickListener;
    }

}
