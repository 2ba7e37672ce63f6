/*
 * Binds each course row of the plan-adding list into a code-built
 * ExclusCusMadePlanAddListItemView. Each row gets a course-type tag, task cadence, study-state
 * icon, punch button, teacher line, and either a task or a course section chosen by planOrCourse.
 * Chapters go into a five-column grid that shows at most five until the unfold button swaps in the
 * full list; the button's own text holds the expanded or collapsed state. setIndentedText indents
 * the title after layout so it flows past the tag laid over it. Tapping the row routes to a detail
 * page by course type, and the punch button posts an xyClockinEvent on the default EventBus.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.pridavan.dyzx.activity.learnoptplan.LearnOptPlanAddActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.study.ExclusiveInforBean;
import com.pridavan.dyzx.event.student.xyClockinEvent;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.mine.ExclusCusMadePlanAddListItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class ExclusCusMadePlanListAddSchemeAdapter extends BaseQuickAdapter<ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean, BaseViewHolder> {
    private LearnOptPlanAddActivity activity;
    public ExclusCusMadePlanListAddSchemeAdapter(LearnOptPlanAddActivity activity) {
        // Layout id 0 is passed because createBaseViewHolder below builds the item view in code
        // instead of inflating a layout.
        super(0);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean item) {
        // A null item returns at once, so the recycled view keeps whatever the previous item bound
        // into it.
        if (item == null) return;

        ExclusCusMadePlanAddListItemView v = (ExclusCusMadePlanAddListItemView) holder.itemView;
        v.linearlive.setVisibility(View.GONE);
        // Codes other than 1, 4 and 5 set no text, so courseTagsTv keeps the text the recycled
        // view last held.
        String courseType = item.getCourseType();   // 课程类型（1线下课4研修课5专业课）
        if ("1".equals(courseType)) {
            v.courseTagsTv.setText("线下课");
            v.linearlive.setVisibility(View.GONE);
        } else if ("4".equals(courseType)) {
            v.courseTagsTv.setText("研修课");
        } else if ("5".equals(courseType)) {
            v.courseTagsTv.setText("专业课");
        }

        // 根据 executeWay 设置 tagTv 文本
        String executeWay = item.getExecuteWay();
        // Visibility is reset to VISIBLE first because a previous item may have set INVISIBLE on
        // this recycled view. INVISIBLE rather than GONE keeps the tag's space in the layout.
        v.tagTv.setVisibility(View.VISIBLE);
        if ("1".equals(executeWay)) {
            v.tagTv.setText("每日任务");
        } else if ("2".equals(executeWay)) {
            v.tagTv.setText("每周任务");
        } else {
            v.tagTv.setVisibility(View.INVISIBLE);
        }

        // 根据 studyState 设置图标
        String studyState = item.getStudyState();
        v.studyStateIv.setVisibility(View.VISIBLE); // 显示状态图标

        if ("0".equals(studyState)) {
            v.studyStateIv.setImageResource(R.mipmap.ic_not_registered); // 未报名
        } else if ("1".equals(studyState)) {
            v.studyStateIv.setImageResource(R.mipmap.ic_is_registered);
        } else if ("2".equals(studyState)) {
            v.studyStateIv.setImageResource(R.mipmap.ic_learned_icons);
        } else {
            v.studyStateIv.setVisibility(View.INVISIBLE); // 如果是其他值，则隐藏ImageView
        }

        // 打卡状态：1已打卡，2已完成，其他为去打卡
        if (TextUtils.equals("1",item.getIsPunch())) {
            v.btnTv.setText("已打卡");
            v.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            v.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
        } else if (TextUtils.equals("2",item.getIsPunch())){
            v.btnTv.setText("已完成");
            v.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            v.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
        } else {
            v.btnTv.setText("去打卡");
            v.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            v.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }

        // 主讲
        if (!TextUtils.isEmpty(item.getTeacherNameStr()) && !TextUtils.isEmpty(item.getScheduleNum())) {
            v.learnedTv.setText(item.getTeacherNameStr()+" | "+ item.getScheduleNum());
        } else {
            v.learnedTv.setText(item.getTeacherNameStr() + item.getScheduleNum());
        }

        // Professional courses (type 5) show only the course name. Other types append the schedule
        // number after a space, so name "A" with schedule "3" gives "A 3".
        setIndentedText(v.courseTagsTv, v.courseTitleTv, "5".equals(courseType) ? item.getCourseName() : item.getCourseName() + " " + item.getScheduleNum());

        // planOrCourse "1" shows the task layout and hides the course layout; any other value does
        // the reverse.
        if (item.getPlanOrCourse().equals("1")) {
            v.taskLayout.setVisibility(View.VISIBLE); // 显示任务布局
            v.courseLayout.setVisibility(View.GONE);   // 隐藏课程布局
        } else {
            v.taskLayout.setVisibility(View.GONE); // 隐藏任务布局
            v.courseLayout.setVisibility(View.VISIBLE);  // 显示课程布局
        }
        v.expectTitleTv.setText(item.getExpect());  // 预期目标


        // 主讲
        holder.setText(
                R.id.tv_study_list_teacher,
                String.format(getContext().getString(R.string.have_to_learn_speak), item.getLearnedNum()));

        v.itemTitleTv.setText(item.getTaskName());  // 总任务
        // Completed count over total days, e.g. "3/10". The span range from 0 to the completed
        // count's length styles "3" with TextViewTextStyle62 and "/10" with TextViewTextStyle61.
        String nmb = item.getCompletedNum() + "/" + item.getTaskDays();
        v.nmbTv.setText(buildHighlightedText(getContext(),
                nmb,
                0,
                item.getCompletedNum().length(),
                R.style.TextViewTextStyle61
        ));
        v.timeTv.setText("截止时间：" + item.getEndValidDate());  // 结束时间
        v.todayTitleTv.setText(item.getTaskContent());    // 今日任务
        v.taskexpectTitleTv.setText(item.getExpectEffect());  // 预期效果

        // All three sections are first made visible, then each one whose text is empty is hidden.
        // This way a recycled view never keeps a previous item's hidden state.
        v.expectlaylay.setVisibility(View.VISIBLE);
        v.todaylay.setVisibility(View.VISIBLE);
        v.expectLlay.setVisibility(View.VISIBLE);
        if (item.getExpectEffect().equals("")) v.expectlaylay.setVisibility(View.GONE);
        if (item.getTaskContent().equals("")) v.todaylay.setVisibility(View.GONE);
        if (item.getExpect().equals("")) v.expectLlay.setVisibility(View.GONE);

        // Tags and chapter views are hidden on every bind. The block below shows the chapter views
        // again only when the item has at least one chapter.
        holder.setVisible(R.id.tv_study_list_tag_one, false);   // 默认置否
        holder.setVisible(R.id.tv_study_list_tag_two, false);   // 默认置否
        holder.setVisible(R.id.tv_study_list_tag_three, false); // 默认置否
        v.chapterRv.setVisibility(View.GONE);    // 默认置否
        v.unfoldOrPuBtn.setVisibility(View.GONE);    // 默认置否
        v.chapterTv.setVisibility(View.GONE);    // 默认置否

        // Stays null when there are no chapters. In that case bindChapterList changes nothing, and
        // the hidden grid keeps the adapter it already had.
        List<ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean.ChapterListBean> chapterList = null;
        if (item.getChapterList() != null && item.getChapterList().size() > 0) {
            v.chapterTv.setVisibility(View.VISIBLE);
            v.chapterRv.setVisibility(View.VISIBLE);
            // More than five chapters brings up the unfold button. Its text starts as 展开, which
            // onUnfoldClick reads as the collapsed state, so it must be set here before any click.
            if (item.getChapterList().size() > 5) {
                v.unfoldOrPuBtn.setVisibility(View.VISIBLE);
                v.unfoldOrPuBtn.setText("展开");
                v.unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
                v.unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.mipmap.xy_unfold_icon, 0);
            }

            // 章节数据
            chapterList = getFirstChapters(item);
        }

        bindChapterList(v.chapterRv, chapterList, item);
        // The listener is attached on every bind, even when the button is hidden. It captures this
        // item and grid, so a recycled view acts on the current item.
        setUnfoldOrPuBtnListener(v.unfoldOrPuBtn, v.chapterRv, item);

        // 详情页
        v.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick()) {
                    // 快速点击时不跳转
                    return;
                }

                // 可传参数
                Bundle bundle = new Bundle();
                // Course types other than 1, 4 and 5 leave path empty and the bundle empty, and
                // both are still passed to RouteNavigator.
                String path = "";

                // Offline courses pass only the schedule id under "id". Types 4 and 5 pass the
                // schedule number as title, plus the course type and the schedule id.
                if (TextUtils.equals("1",item.getCourseType())){ //线下课
                    bundle.putString("id", item.getScheduleId());
                    path = "/activity/stuofflinedetails";
                } else if(TextUtils.equals("4",item.getCourseType())||TextUtils.equals("5",item.getCourseType())){
                    bundle.putString("title", item.getScheduleNum());
                    bundle.putString("courseType",item.getCourseType());
                    bundle.putString("scheduleId",item.getScheduleId());
                    path = "/activity/coursedetail";
                }

                RouteNavigator.navigate(getContext(), "0", path, bundle,"0");

            }
        });

        // 打卡
        v.btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // The event carries the whole bound item; what follows is up to the EventBus
                // subscribers.
                EventBus.getDefault().post(new xyClockinEvent(true,item));

            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The item view is built in code, which is why convert can cast each holder's itemView to
        // ExclusCusMadePlanAddListItemView.
        ExclusCusMadePlanAddListItemView v = new ExclusCusMadePlanAddListItemView(getContext());
        return super.createBaseViewHolder(v);
    }
    
    /**
     * Returns up to the first five chapters and skips null entries without pulling in later ones,
     * so 7 chapters with a null at index 2 give 4 entries. Returns null when the item or its
     * chapter list is null or empty.
     */
    private List<ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean.ChapterListBean> getFirstChapters(ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean item) {
        if (item != null && item.getChapterList() != null && item.getChapterList().size() > 0) {
            List<ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean.ChapterListBean> returnList = new ArrayList<>();
            int count = item.getChapterList().size() > 5 ? 5 : item.getChapterList().size();
            for (int i = 0; i < count; i++) {
                ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean.ChapterListBean v = item.getChapterList().get(i);
                if (v == null) {
                    continue;
                }
                returnList.add(v);
            }
            return returnList;
        }
        return null;
    }

    /**
     * The button's current text picks the list: 展开 means collapsed, so the full chapter list is
     * bound, otherwise the first five. The text is toggled only after this check; swapping the two
     * steps would bind the wrong list.
     */
    private void onUnfoldClick(TextView unfoldOrPuBtn, ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean item, RecyclerView chapterRv, View v) {
        // 确定数据显示
        if (TextUtils.equals(unfoldOrPuBtn.getText().toString(), "展开")) {
            bindChapterList(chapterRv, item.getChapterList(), item);
        } else {
            bindChapterList(chapterRv, getFirstChapters(item), item);
        }
        // 切换按钮状态
        toggleUnfoldButton(unfoldOrPuBtn);
    }

    /**
     * Does nothing for a null grid or a null or empty list. Otherwise it sets a five-column grid,
     * so the collapsed five chapters fill one row. It builds a fresh
     * LearnDetailsCourseChapterAdapter on every call, so unfolding replaces the adapter rather
     * than updating it.
     */
    private void bindChapterList(RecyclerView chapterRv, List<ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean.ChapterListBean> chapterList, ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean item) {
        if (chapterRv != null && chapterList != null && chapterList.size() > 0) {
            chapterRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
            chapterRv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            // 设置固定大小，提高性能
            chapterRv.setHasFixedSize(true);
            // 禁用嵌套滚动，让RecyclerView完全展开
            chapterRv.setNestedScrollingEnabled(false);

            BaseQuickAdapter adapter = new LearnDetailsCourseChapterAdapter(getContext(), chapterList, item);
            chapterRv.setAdapter(adapter);
            ((LearnDetailsCourseChapterAdapter) adapter).setList(chapterList);
        }
    }

    private void setUnfoldOrPuBtnListener(TextView unfoldOrPuBtn, RecyclerView chapterRv, ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean item) {
        unfoldOrPuBtn.setOnClickListener(v -> {
            // The ViewClickInjector and UtilsInjector calls hand the click and a log tag to the
            // GrowingIO SDK; the button's behaviour lies in onUnfoldClick.
            ViewClickInjector.viewOnClick(null, v);
            onUnfoldClick(unfoldOrPuBtn, item, chapterRv, v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$setUnfoldOrPuBtnListener$0$GIO0");
        });
    }

    /**
     * Flips between 展开 with the unfold icon and 收起 with the pack-up icon. onUnfoldClick relies on
     * the text being exactly one of these two.
     */
    private void toggleUnfoldButton(TextView unfoldOrPuBtn) {
        if (TextUtils.equals(unfoldOrPuBtn.getText().toString(), "展开")) {
            unfoldOrPuBtn.setText("收起");
            unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
            unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.mipmap.xy_pack_up_icon, 0);
        } else {
            unfoldOrPuBtn.setText("展开");
            unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
            unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.mipmap.xy_unfold_icon, 0);
        }
    }

//课表二级标签悬挂式布局
    public void setIndentedText(TextView textView,TextView textView1, String originalText) {
        // Posted so it runs after layout, when getWidth returns the tag's measured width. Run
        // before layout, the width would be 0 and no indent would be added.
        textView.post(new Runnable() {
            @Override
            public void run() {
                // 获取TextView的宽度（像素）
                int textViewWidth = textView.getWidth();

                // 计算标签的宽度（像素）
                Paint paint = new Paint();
                paint.setTextSize(textView.getTextSize());
                float tagWidth = paint.measureText(" "); // 空格的宽度

                // 计算缩进所需的空格数量
                int indentSpaces = (int) (textViewWidth / tagWidth);

                // 创建缩进文本
                StringBuilder indentBuilder = new StringBuilder();
                for (int i = 0; i < indentSpaces; i++) {
                    indentBuilder.append(" ");
                }

                // 将缩进文本和原始文本拼接
                String indentedText = indentBuilder.toString() + "  " + originalText;

                textView1.setText(indentedText);
            }
        });
    }

    /**
     * Applies TextViewTextStyle62 to [prefixStart, prefixEnd) and suffixStyle to the rest of
     * input. Returns null if the spans cannot be set, for example when prefixEnd exceeds the input
     * length.
     */
    public SpannableString buildHighlightedText(Context mContext, String input, int prefixStart, int prefixEnd, int suffixStyle) {
        try {
            // 创建富文本内容
            SpannableString spannableString = new SpannableString(input);

            // 设置前缀样式
            spannableString.setSpan(
                    new TextAppearanceSpan(mContext, R.style.TextViewTextStyle62),
                    prefixStart,
                    prefixEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // 设置后缀样式
            spannableString.setSpan(
                    new TextAppearanceSpan(mContext, suffixStyle),
                    prefixEnd,
                    input.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            return spannableString;

        } catch (Exception e) {
            e.printStackTrace();
            return null; // 返回null表示构建失败
        }
    }
}
