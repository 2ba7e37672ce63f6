/*
 * Binds each task row of a list into a LearnMoreTaskItemView built in code, showing its task block
 * and hiding its course block. It fills labels for course type, execution way, study state and
 * punch state, and a highlighted progress fraction. Unlike the course adapter, it has no chapter
 * grid and always joins teacher and schedule with a separator. It hides the expected-effect and
 * today's-content blocks when their text is empty. Row and action-button taps are debounced and
 * passed to the AdapterClickListener with type codes 1 and 0.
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
import com.pridavan.dyzx.bean.student.study.LearnMoreTaskInforBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.mine.LearnMoreTaskItemView;

import www.yishanxiang.R;

/**
 * describe: 了解更多ADAPTER
 */
public class LearnMoreTaskAdapter extends BaseQuickAdapter<LearnMoreTaskInforBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Receives row and button taps; while it is null, taps are ignored.
     */
    private AdapterClickListener clickListener;

    public LearnMoreTaskAdapter() {
        // The layout id 0 is not inflated, because createBaseViewHolder is overridden below to
        // build the item view in code.
        super(0);
    }

    /**
     * Posted so that the first view's width is read after layout. That width, divided by the width
     * of one space at the first view's text size, gives the padding: 48 px over 4 px is 12 spaces,
     * followed by two more and the text.
     */
    public void setIndentedText(TextView firstTv,TextView secondTv,String text) {
        firstTv.post(new Runnable() {
            @Override
            public void run() {
                int viewWidth = firstTv.getWidth(); // 获取第一个TextView的宽度
                Paint paint = new Paint();
                paint.setTextSize(firstTv.getTextSize());
                int indent = (int) (viewWidth / paint.measureText(" ")); // 计算需要缩进的空格数
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < indent; i++) {
                    stringBuilder.append(" ");
                }
                String secondString = stringBuilder.toString() + "  " + text;
                secondTv.setText(secondString);
            }
        });
    }

    /**
     * Visibilities are set again on every bind because item views are recycled between rows.
     */
    @Override
    protected void convert(BaseViewHolder holder, LearnMoreTaskInforBean.DataBean.RowsBean rowsBean) {
        if (rowsBean==null) return;
        // The cast holds because createBaseViewHolder wraps every holder around a
        // LearnMoreTaskItemView.
        LearnMoreTaskItemView view = (LearnMoreTaskItemView) holder.itemView;
        // 课程类型：1 线下课 4 研修课 5 专业课
        String courseType = rowsBean.getCourseType();
        if ("1".equals(courseType)) {
            view.courseTagsTv.setText("线下课");
        } else if ("4".equals(courseType)){
            view.courseTagsTv.setText("研修课");
        }
        else if ("5".equals(courseType)){
            view.courseTagsTv.setText("专业课");
        }
        // 执行方式：1：每日任务；2：每周任务
        String executeWay = rowsBean.getExecuteWay();
        // The tag is shown first so that a recycled view reappears; an unknown way hides it with
        // INVISIBLE, keeping its space.
        view.tagTv.setVisibility(View.VISIBLE);
        if ("1".equals(executeWay)) {
            view.tagTv.setText("每日任务");
        } else if ("2".equals(executeWay)){
            view.tagTv.setText("每周任务");
        } else {
            view.tagTv.setVisibility(View.INVISIBLE);
        }
        //学习状态 0：未报名；1：已报名；2：已学完
        String studyState = rowsBean.getStudyState();
        // A study state outside 0 to 2 leaves the icon INVISIBLE.
        view.studyStateIv.setVisibility(View.VISIBLE);
        if ("0".equals(studyState)) {
            view.studyStateIv.setImageResource(R.mipmap.ic_not_registered);
        } else if ("1".equals(studyState)){
            view.studyStateIv.setImageResource(R.mipmap.ic_is_registered);
        } else if ("2".equals(studyState)) {
            view.studyStateIv.setImageResource(R.mipmap.ic_learned_icons);
        } else {
            view.studyStateIv.setVisibility(View.INVISIBLE);
        }
        //是否打卡 1：已打卡；2：已完成；其他：去打卡
        if (TextUtils.equals("1",rowsBean.getIsPunch())) {
            // A null or unknown punch value falls to the red 去打卡 style; states 1 and 2 share the
            // grey outlined look.
            view.btnTv.setText("已打卡");
            view.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            view.btnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_707070));
        } else if (TextUtils.equals("2",rowsBean.getIsPunch())){
            view.btnTv.setText("已完成");
            view.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            view.btnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_707070));
        } else {
            view.btnTv.setText("去打卡");
            view.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            view.btnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }
        // The separator is always added, even when one side is empty.
        view.learnedTv.setText(rowsBean.getTeacherNameStr()+" | "+rowsBean.getScheduleNum());
        // Every course type gets the schedule number after the name; the title is set after layout
        // by setIndentedText.
        setIndentedText(view.courseTagsTv,view.courseTitleTv,rowsBean.getCourseName()+ " "+rowsBean.getScheduleNum());
        // This adapter shows the task block of the item view and hides the course block.
        view.taskLayout.setVisibility(View.VISIBLE);
        view.courseLayout.setVisibility(View.GONE);
        holder.setText(R.id.tv_study_list_teacher, String.format(getContext().getString(R.string.have_to_learn_speak),rowsBean.getLearnedNum()));
        view.itemTitleTv.setText(rowsBean.getTaskName());
        String str = rowsBean.getCompletedNum()+"/"+rowsBean.getTaskDays();
        // For 12 of 30 the string is 12/30, so characters 0 to 2 get TextViewTextStyle62 and
        // characters 2 to 5 get TextViewTextStyle61.
        view.nmbTv.setText(createHighlightedText(getContext(),str,0,rowsBean.getCompletedNum().length(),R.style.TextViewTextStyle61));
        view.timeTv.setText("截止时间："+rowsBean.getEndValidDate());
        view.todayTitleTv.setText(rowsBean.getTaskContent());
        view.taskexpectTitleTv.setText(rowsBean.getExpectEffect());
        // Both blocks are shown first, and each is hidden only when its own text is the empty
        // string.
        view.expectlaylay.setVisibility(View.VISIBLE);
        view.todaylay.setVisibility(View.VISIBLE);
        if (rowsBean.getExpectEffect().equals("")){
            view.expectlaylay.setVisibility(View.GONE);
        }
        if (rowsBean.getTaskContent().equals("")){
            view.todaylay.setVisibility(View.GONE);
        }
        holder.setVisible(R.id.tv_study_list_tag_one, false);
        holder.setVisible(R.id.tv_study_list_tag_two, false);
        holder.setVisible(R.id.tv_study_list_tag_three, false);
        // 整个item点击
        view.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // Repeat taps that ActivityStack.isRapidClick judges too quick are dropped.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (clickListener!=null) {
                    // Type 1 marks a tap on the whole row; the position is read at click time.
                    clickListener.onAdapterClick(holder.getLayoutPosition(),null,1);
                }
            }
        });
        view.btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (clickListener != null) {
                    // Type 0 marks a tap on the action button.
                    clickListener.onAdapterClick(holder.getLayoutPosition(),null,0);
                }
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Builds the item view in code; parent and viewType are not used.
        return super.createBaseViewHolder(new LearnMoreTaskItemView(getContext()));
    }


    /**
     * 文本字体设置
     * @param context 上下文
     * @param text 文本
     * @param start 开始位置
     * @param end 结束位置
     * @param textSize 字体样式
     * @return SpannableString
     */
    public SpannableString createHighlightedText(Context context, String text, int start, int end, int textSize) {
        // Applies TextViewTextStyle62 from start to end, and the style resource passed as textSize
        // from end to the end of the text.
        try {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(context,
                            R.style.TextViewTextStyle62),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context,
                            textSize),
                    end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }catch (Exception e) {
            // On any exception the stack trace is printed and null is returned to the caller.
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 设置点击事件监听
     *
     * @param clickListener 设置监听
     */
    public void setAdapterClickListener(AdapterClickListener clickListener) {
        // Only one listener is held; a later call replaces it.
        this.clickListener = clickListener;
    }
}
