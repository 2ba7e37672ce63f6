/*
 * Binds each course row of a list into a LearnMoreCourseItemView built in code. It fills labels
 * for course type, execution way, study state and punch state, a progress fraction and a chapter
 * grid. The grid shows at most five chapters until the unfold button is tapped. The button's own
 * text is the only record of whether the grid is expanded: toggleChapterList reads it and
 * updateUnfoldButton flips it. Taps on the row or its action button are debounced and passed, with
 * the row position and a type code, to the single AdapterClickListener set through
 * setAdapterClickListener.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.study.LearnMoreCourseChapterAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.study.LearnMoreTaskInforBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.mine.LearnMoreCourseItemView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * describe: 了解更多ADAPTER
 */
public class LearnMoreCourseAdapter extends BaseQuickAdapter<LearnMoreTaskInforBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Receives row and button taps; it stays null until setAdapterClickListener is called, and
     * until then taps are ignored.
     */
    private AdapterClickListener clickListener;

    public LearnMoreCourseAdapter() {
        // The layout id 0 is not inflated, because createBaseViewHolder(ViewGroup, int) is
        // overridden below to build the item view in code.
        super(0);
    }

    /**
     * Item views are recycled between rows, so visibilities are set again on every bind; a branch
     * that only showed a view would leave it hidden from an earlier row.
     */
    @Override
    protected void convert(BaseViewHolder holder, LearnMoreTaskInforBean.DataBean.RowsBean rowsBean) {
        if (rowsBean == null)  {
            return;
        }
        // The cast holds because createBaseViewHolder wraps every holder around a
        // LearnMoreCourseItemView.
        LearnMoreCourseItemView itemView = (LearnMoreCourseItemView) holder.itemView;
        itemView.linearlive.setVisibility(View.GONE);
        // 课程类型：1 线下课 4 研修课 5 专业课
        String courseType = rowsBean.getCourseType();
        if ("1".equals(courseType)) {
            itemView.courseTagsTv.setText("线下课");
            itemView.linearlive.setVisibility(View.GONE);
        } else if ("4".equals(courseType)){
            itemView.courseTagsTv.setText("研修课");
        }
        else if ("5".equals(courseType)){
            itemView.courseTagsTv.setText("专业课");
        }

        // 执行方式：1：每日任务；2：每周任务
        String executeWay = rowsBean.getExecuteWay();
        // The tag is made visible first so that a recycled view hidden for an earlier row
        // reappears; an unknown way hides it with INVISIBLE, which keeps its space in the layout.
        itemView.tagTv.setVisibility(View.VISIBLE);
        if ("1".equals(executeWay)) {
            itemView.tagTv.setText("每日任务");
        } else if ("2".equals(executeWay)){
            itemView.tagTv.setText("每周任务");
        } else {
            itemView.tagTv.setVisibility(View.INVISIBLE);
        }

        //学习状态 0：未报名；1：已报名；2：已学完
        String studyState = rowsBean.getStudyState();
        // Same reset-then-hide pattern as the tag: a study state outside 0 to 2 leaves the icon
        // INVISIBLE.
        itemView.studyStateIv.setVisibility(View.VISIBLE);
        if ("0".equals(studyState)) {
            itemView.studyStateIv.setImageResource(R.mipmap.ic_not_registered);
        } else if ("1".equals(studyState)){
            itemView.studyStateIv.setImageResource(R.mipmap.ic_is_registered);
        } else if ("2".equals(studyState)) {
            itemView.studyStateIv.setImageResource(R.mipmap.ic_learned_icons);
        } else {
            itemView.studyStateIv.setVisibility(View.INVISIBLE);
        }

        //是否打卡 1：已打卡；2：已完成；其他：去打卡
        if (TextUtils.equals("1",rowsBean.getIsPunch())) {
            // TextUtils.equals accepts a null punch value, which falls to the red call-to-action
            // style in the last branch; states 1 and 2 share the grey outlined look.
            itemView.btnTv.setText("已打卡");
            itemView.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_707070));
        } else if (TextUtils.equals("2",rowsBean.getIsPunch())){
            itemView.btnTv.setText("已完成");
            itemView.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_707070));
        } else {
            itemView.btnTv.setText("去打卡");
            itemView.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }

        // Teacher and schedule are joined with a separator only when both are non-empty; otherwise
        // they are simply concatenated, so no dangling separator appears.
        if (!TextUtils.isEmpty(rowsBean.getTeacherNameStr()) && !TextUtils.isEmpty(rowsBean.getScheduleNum())) {
            itemView.learnedTv.setText(rowsBean.getTeacherNameStr()+" | "+rowsBean.getScheduleNum());
        } else {
            itemView.learnedTv.setText(rowsBean.getTeacherNameStr()+rowsBean.getScheduleNum());
        }

        // Type 5 courses show the course name alone, and other types append the schedule number;
        // the text reaches the title view only after layout, through setIndentedText.
        setIndentedText(itemView.courseTagsTv,itemView.courseTitleTv,(
                "5".equals(courseType)? rowsBean.getCourseName(): rowsBean.getCourseName() + " "+rowsBean.getScheduleNum()));


        // This adapter always shows the course block of the shared item view and hides its task
        // block.
        itemView.taskLayout.setVisibility(View.GONE);
        itemView.courseLayout.setVisibility(View.VISIBLE);
        itemView.expectTitleTv.setText(rowsBean.getExpect());
        holder.setText(R.id.tv_study_list_teacher, String.format(getContext().getString(R.string.have_to_learn_speak),rowsBean.getLearnedNum()));
        itemView.itemTitleTv.setText(rowsBean.getTaskName());
        String str = rowsBean.getCompletedNum()+"/"+rowsBean.getTaskDays();
        // Styles the completed count apart from the rest. For 3 completed of 21 days the string is
        // 3/21, so characters 0 to 1 get TextViewTextStyle62 and characters 1 to 4 get
        // TextViewTextStyle61.
        itemView.nmbTv.setText(createHighlightedText(getContext(),str,0,rowsBean.getCompletedNum().length(),R.style.TextViewTextStyle61));
        itemView.timeTv.setText("截止时间："+rowsBean.getEndValidDate());
        itemView.todayTitleTv.setText(rowsBean.getTaskContent());
        itemView.taskexpectTitleTv.setText(rowsBean.getExpectEffect());
        itemView.expectLlay.setVisibility(View.VISIBLE);
        if (rowsBean.getExpect().equals("")){
            itemView.expectLlay.setVisibility(View.GONE);
        }
        holder.setVisible(R.id.tv_study_list_tag_one, false);
        holder.setVisible(R.id.tv_study_list_tag_two, false);
        holder.setVisible(R.id.tv_study_list_tag_three, false);

        // 章节Tag显示
        List<LearnMoreTaskInforBean.DataBean.RowsBean.ChapterListBean> chapterList = null;
        // Chapter views start hidden on each bind and are shown only when the row has chapters, so
        // a recycled row without chapters does not show the previous row's grid.
        itemView.chapterRv.setVisibility(View.GONE);
        itemView.unfoldOrPuBtn.setVisibility(View.GONE);
        itemView.chapterTv.setVisibility(View.GONE);
        if (rowsBean.getChapterList() != null && rowsBean.getChapterList().size() > 0) {
            itemView.chapterTv.setVisibility(View.VISIBLE);
            itemView.chapterRv.setVisibility(View.VISIBLE);
            // 超过五条显示展开按钮
            if (rowsBean.getChapterList().size() > 5) {
                // With more than five chapters the button starts in its collapsed 展开 state,
                // matching the five-item preview bound below; for example, 8 chapters show 5 until
                // the button is tapped.
                itemView.unfoldOrPuBtn.setVisibility(View.VISIBLE);
                itemView.unfoldOrPuBtn.setText("展开");
                itemView.unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
                itemView.unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.xy_unfold_icon,0);
            }
            // chapterList stays null when the row has no chapters, and bindChapterList then leaves
            // the grid untouched; the grid was hidden above, so a previous row's chapters stay out
            // of sight.
            chapterList = getPreviewChapters(rowsBean);
        }
        // 绑定章节列表
        bindChapterList(itemView.chapterRv, chapterList, rowsBean);
        // 设置展开与收起点击
        setUnfoldButtonListener(itemView.unfoldOrPuBtn, itemView.chapterRv, rowsBean);
        // 整个item点击
        itemView.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // Repeat taps that ActivityStack.isRapidClick judges too quick are dropped.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (clickListener!=null) {
                    // Type 1 marks a tap on the whole row; the position is read at click time, so
                    // it follows any moves made since binding.
                    clickListener.onAdapterClick(holder.getLayoutPosition(),null,1);
                }
            }
        });
        itemView.btnTv.setOnClickListener(new View.OnClickListener() {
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
        // Builds the item view in code instead of inflating a layout; parent and viewType are not
        // used.
        return super.createBaseViewHolder(new LearnMoreCourseItemView(getContext()));
    }


    /**
     * 章节数据过滤，最多取前五条
     * @param rowsBean 任务数据
     * @return List
     */
    private List<LearnMoreTaskInforBean.DataBean.RowsBean.ChapterListBean> getPreviewChapters(LearnMoreTaskInforBean.DataBean.RowsBean rowsBean) {
        // Returns null, not an empty list, when there are no chapters; bindChapterList treats null
        // like an empty list.
        if (rowsBean==null||rowsBean.getChapterList()==null||rowsBean.getChapterList().size()<=0) {
            return null;
        }
        List<LearnMoreTaskInforBean.DataBean.RowsBean.ChapterListBean> array = new ArrayList<>();
        // Takes the first min(size, 5) entries and skips nulls, so the result can hold fewer than
        // five: with 8 chapters and a null at index 2, indices 0 to 4 are read and four are kept.
        int cut = 5;
        if (rowsBean.getChapterList().size() <= cut) {
            cut = rowsBean.getChapterList().size();
        }
        for (int i = 0; i < cut; i++) {
            LearnMoreTaskInforBean.DataBean.RowsBean.ChapterListBean obj = rowsBean.getChapterList().get(i);
            if (obj!=null) {
                array.add(obj);
            }
        }
        return array;
    }

    /**
     * Pads the text with spaces that span the first view, so the second view's text starts past
     * it. The work is posted because getWidth returns 0 before layout. For example, a 60 px wide
     * tag and a space measuring 6 px at the tag's text size give 10 spaces, then two more, then
     * the text.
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
     * 过滤数据重新设置展开或收起点击事件
     *
     * @param btnTv 【展开】或【收起】
     * @param recyclerView
     * @param rowsBean 任务数据
     */
    private void setUnfoldButtonListener(TextView btnTv, RecyclerView recyclerView, LearnMoreTaskInforBean.DataBean.RowsBean rowsBean) {
        // Replaces any listener from an earlier bind, so a tap always toggles the chapters of the
        // row now bound to this view.
        btnTv.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            toggleChapterList(btnTv, rowsBean, recyclerView, v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$setUnfoldOrPuBtnListener$0$GIO0");
        });
    }

    /**
     * 点击【展开】【收起】触发函数，设置按钮文本内容
     *
     * @param btnTv 【展开】或【收起】
     * @param rowsBean 任务数据
     * @param recyclerView rv
     * @param v view
     */
    private void toggleChapterList(TextView btnTv, LearnMoreTaskInforBean.DataBean.RowsBean rowsBean, RecyclerView recyclerView, View v) {
        // The button text holds the expanded state: 展开 means collapsed, so the full list is bound;
        // any other text rebuilds the five-item preview.
        if (TextUtils.equals(btnTv.getText().toString(),"展开")) { // 如果是展开
            // 设置全部章节
            bindChapterList(recyclerView, rowsBean.getChapterList(),rowsBean);
        } else {// 如果是收起
            // 重新进行数据过滤
            bindChapterList(recyclerView, getPreviewChapters(rowsBean),rowsBean);
        }
        // This must run after the bind, because both steps read the button text and this step
        // flips it.
        updateUnfoldButton(btnTv);
    }

    /**
     * 根据展开或收起设置Item
     *
     * @param recyclerView rv
     * @param dataList 章节数据
     * @param rowsBean 任务数据
     */
    private void bindChapterList(RecyclerView recyclerView, List<LearnMoreTaskInforBean.DataBean.RowsBean.ChapterListBean> dataList, LearnMoreTaskInforBean.DataBean.RowsBean rowsBean) {
        // Does nothing for a null view or a null or empty list, which leaves any earlier adapter
        // in place. Otherwise each call builds a fresh five-column grid and a new chapter adapter,
        // so toggling replaces the whole list instead of updating it.
        if (recyclerView != null && dataList!=null && dataList.size()>0) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            BaseQuickAdapter<LearnMoreTaskInforBean.DataBean.RowsBean.ChapterListBean, BaseViewHolder> adapter =
                    new LearnMoreCourseChapterAdapter(getContext(),dataList,rowsBean);
            recyclerView.setAdapter(adapter);
            adapter.setList(dataList);
        }
    }

    /**
     * 根据展开或收起设置按钮文本内容
     *
     * @param btnTv 【展开】或【收起】
     */
    private void updateUnfoldButton(TextView btnTv) {
        // Flips between 展开 and 收起 and swaps the trailing icon to match; any text other than 展开 is
        // treated like 收起 and becomes 展开.
        if(TextUtils.equals(btnTv.getText().toString(),"展开")) {
            btnTv.setText("收起");
            btnTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
            btnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xy_pack_up_icon,0);
        }else {
            btnTv.setText("展开");
            btnTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
            btnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.xy_unfold_icon,0);
        }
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
        // from end to the end of the string.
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
        // Only one listener is held; a later call replaces the earlier one.
        this.clickListener = clickListener;
    }
}
