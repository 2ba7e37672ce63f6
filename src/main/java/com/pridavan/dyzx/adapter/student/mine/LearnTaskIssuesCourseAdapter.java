/*
 * Binds learning-task rows into a RecyclerView, one LearnTaskIssuesCourseItemView per
 * ItemListBean, with each row built in code rather than inflated. convert picks one of four
 * content layouts from the task type string. It then fills the punch, completion and study
 * buttons, the teacher/schedule line, the completed-over-total counter and the expected-effect
 * blocks. Chapters go into a nested five-column grid that starts with at most the first five
 * entries. The unfold button keeps its expanded state in its own text: toggleChapterList reads
 * that text to choose the full or preview list, then updateUnfoldButton flips it.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.content.Context;
import android.graphics.Paint;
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
import com.pridavan.dyzx.adapter.student.study.LearnTaskIssuesCourseChapterNewAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.LearnTaskIssuesCourseItemView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class LearnTaskIssuesCourseAdapter extends BaseQuickAdapter<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean, BaseViewHolder> {
    public LearnTaskIssuesCourseAdapter() {
        // createBaseViewHolder below ignores the layout id and builds each row view in code, so 0
        // is passed here.
        super(0);
    }

    private List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean>
    getPreviewChapters(LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean item) {
        // Returns null rather than an empty list when there are no chapters; setupChapterList
        // treats null and empty the same way and does nothing.
        if (item == null || item.getChapterList() == null || item.getChapterList().size() <= 0) {
            return null;
        }
        List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> data = new ArrayList<>();
        // Caps the preview at five, the grid's column count: 3 chapters give 3 and 12 give 5. Null
        // entries within those first five are skipped, so 8 chapters with a null at index 2 yield
        // 4 items, not 5.
        int num = item.getChapterList().size() > 5 ? 5 : item.getChapterList().size();
        for (int i = 0; i < num; i++) {
            LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean chapterListBean = item.getChapterList().get(i);
            if (chapterListBean != null) {
                data.add(chapterListBean);
            }
        }
        return data;
    }

    /**
     * The button text is the only record of the expanded state. "展开" means the grid is collapsed,
     * so the full chapter list is shown; any other text collapses it back to the preview. The list
     * is rebuilt before updateUnfoldButton runs because that method reads and flips the same text.
     */
    private void toggleChapterList(TextView unfoldOrPuBtn, LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean item, RecyclerView chapterRv, View v) {
        //展开
        if (TextUtils.equals(unfoldOrPuBtn.getText().toString(), "展开")) {
            //展开全部章节
            setupChapterList(chapterRv, item.getChapterList(), item);
        } else {
            List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> previewChapters = getPreviewChapters(item);
            setupChapterList(chapterRv, previewChapters, item);
        }
        //按钮文字修改
        updateUnfoldButton(unfoldOrPuBtn);
    }

    /**
     * Creates a new GridLayoutManager and chapter adapter on each call instead of updating the
     * existing ones, so toggling and rebinding both replace the grid's contents wholesale. With a
     * null or empty list it returns without touching the RecyclerView.
     */
    private void setupChapterList(RecyclerView chapterRv, List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> previewChapters, LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean item) {
        if (chapterRv == null || previewChapters == null || previewChapters.size() <= 0) {
            return;
        }
        chapterRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        chapterRv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        chapterRv.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid does not scroll separately from the outer
        // list.
        chapterRv.setNestedScrollingEnabled(false);
        BaseQuickAdapter<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean, BaseViewHolder> chapterAdapter = new LearnTaskIssuesCourseChapterNewAdapter(getContext(), previewChapters, item);
        chapterRv.setAdapter(chapterAdapter);
        chapterAdapter.setList(previewChapters);
    }

    private void setUnfoldOrPuBtnListener(TextView unfoldOrPuBtn, RecyclerView chapterRv, LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean item) {
        // Each bind sets a new listener, so on a recycled view a click acts on the item and grid
        // most recently bound to it.
        unfoldOrPuBtn.setOnClickListener(v -> {
            toggleChapterList(unfoldOrPuBtn, item, chapterRv, v);
        });
    }

    // 更新展开/收起按钮状态
    private void updateUnfoldButton(TextView unfoldOrPuBtn) {
        // Runs after the list has been swapped. "展开" becomes "收起" with the pack-up icon, and any
        // other text becomes "展开" with the unfold icon.
        if (TextUtils.equals(unfoldOrPuBtn.getText().toString(), "展开")) {
            unfoldOrPuBtn.setText("收起");
            // Padding comes from index 4 of TrackingCodes.dpInPixels, so that list must
            // hold at least five entries.
            unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4).intValue());
            unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_pack_up_icon, 0);
        } else {
            unfoldOrPuBtn.setText("展开");
            unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4).intValue());
            unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
        }
    }

    public void setIndentedTitle(TextView tagView, TextView title, String rawTitle) {
        // Posting defers the measurement until after layout, when tagView has a real width; before
        // layout getWidth() returns 0 and no indent would be added.
        tagView.post(new Runnable() {
            @Override
            public void run() {

                // 获取tagView宽度 转换成空格,文本加上空格 进行计算
                int tagWidth = tagView.getWidth();
                // 创建画笔
                Paint paint = new Paint();
                // Spaces are measured at the tag's text size, not the title's.
                paint.setTextSize(tagView.getTextSize());
                // 测量空格宽度
                float width = paint.measureText(" ");
                //计算需要添加的空格数
                int size = (int) (tagWidth / width);
                //添加缩进
                StringBuilder indent = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    indent.append(" ");
                }
                title.setText(indent.toString() + "  " + rawTitle);

            }

        });
    }

    @Override
    protected void convert(BaseViewHolder holder, LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean item) {
        if (item == null) {
            return;
        }
        // The cast holds because createBaseViewHolder wraps a LearnTaskIssuesCourseItemView for
        // every row.
        LearnTaskIssuesCourseItemView itemView = (LearnTaskIssuesCourseItemView) holder.itemView;


        //控制该view下的line显示与隐藏
        boolean isLast = holder.getAdapterPosition() == getItemCount() - 1;
        // Only the last row hides its divider; a recycled row that was last before has to be set
        // back to visible.
        if (isLast) {
            itemView.taskItemLineView.setVisibility(View.GONE);
        } else {
            itemView.taskItemLineView.setVisibility(View.VISIBLE);
        }
        //直播
        itemView.linearlive.setVisibility(View.GONE);
        itemView.studyTv.setVisibility(View.VISIBLE);

        //课程名字前标题
        String taskType = item.getTaskType();

        // Types 6, 7 and 8 are the course types; they get a tag label here and the course layout
        // further down.
        if ("6".equals(taskType)) {
            itemView.courseTagsTv.setText("线下课");
            //直播
            itemView.linearlive.setVisibility(View.GONE);
            itemView.studyTv.setVisibility(View.VISIBLE);


        } else if ("7".equals(taskType)) {
            itemView.courseTagsTv.setText("研修课");
        } else if ("8".equals(taskType)) {
            itemView.courseTagsTv.setText("专业课");
        }
        //打卡任务标题头
        String executeWay = item.getExecuteWay();
        itemView.tagTv.setVisibility(View.VISIBLE);
        // executeWay "1" or "2" labels the task as daily or weekly. Any other value, null
        // included, hides the tag with INVISIBLE, so it still takes up its space.
        if ("1".equals(executeWay)) {
            itemView.tagTv.setText("每日任务");
        } else if ("2".equals(executeWay)) {
            itemView.tagTv.setText("每周任务");
        } else {
            itemView.tagTv.setVisibility(View.INVISIBLE);
        }
        // isPunch "1" and "2" share the grey outlined style. Any other value, null included, shows
        // "去打卡" with the eb4035 background and white text.
        if (TextUtils.equals("1", item.getIsPunch())) {
            itemView.btnTv.setText("已打卡");
            itemView.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
        } else if (TextUtils.equals("2", item.getIsPunch())){
            itemView.btnTv.setText("已完成");
            itemView.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
        }else {
            itemView.btnTv.setText("去打卡");
            itemView.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        // With both parts present the text is "teacher | schedule"; if either is empty, the two
        // are joined with no separator.
        if (!TextUtils.isEmpty(item.getTeacherName()) && !TextUtils.isEmpty(item.getScheduleNum())) {
            String text = item.getTeacherName() + " | " + item.getScheduleNum();
            itemView.learnedTv.setText(text);
        } else {
            itemView.learnedTv.setText(item.getTeacherName()+item.getScheduleNum());
        }
        // Type 5 shows the course name alone. Every other type appends the schedule number after a
        // space, so name "Math" and schedule "3" give "Math 3".
        String itemTitle = "5".equals(taskType) ? item.getCourseName() : item.getCourseName() + " " + item.getScheduleNum();
        // The title is indented by the width of courseTagsTv, measured after layout.
        setIndentedTitle(itemView.courseTagsTv, itemView.courseTitleTv, itemTitle);
        // From here on taskType is dereferenced directly, so it must be non-null. Exactly one of
        // the four content layouts ends up visible: 6/7/8 course, 2/3/30/31 task, 19 foundation,
        // and any other value the H5 jump layout.
        if (!item.getTaskType().equals("6") &&
                !item.getTaskType().equals("7") &&
                !item.getTaskType().equals("8")) {
            if (!item.getTaskType().equals("2") &&
                    !item.getTaskType().equals("3")&&
                    !item.getTaskType().equals("30") &&
                    !item.getTaskType().equals("31")) {
                if(item.getTaskType().equals("19")){
                    itemView.jumpH5Layout.setVisibility(View.GONE);
                    itemView.taskLayout.setVisibility(View.GONE);
                    itemView.courseLayout.setVisibility(View.GONE);
                    itemView.FoundationLayout.setVisibility(View.VISIBLE);
                }else{
                    itemView.jumpH5Layout.setVisibility(View.VISIBLE);
                    itemView.taskLayout.setVisibility(View.GONE);
                    itemView.courseLayout.setVisibility(View.GONE);
                    itemView.FoundationLayout.setVisibility(View.GONE);
                }

            } else {
                itemView.jumpH5Layout.setVisibility(View.GONE);
                itemView.taskLayout.setVisibility(View.VISIBLE);
                itemView.courseLayout.setVisibility(View.GONE);
                itemView.FoundationLayout.setVisibility(View.GONE);
            }
        } else {
            itemView.jumpH5Layout.setVisibility(View.GONE);
            itemView.taskLayout.setVisibility(View.GONE);
            itemView.courseLayout.setVisibility(View.VISIBLE);
            itemView.FoundationLayout.setVisibility(View.GONE);
        }
        // All three expected-effect containers are shown first and hidden only when the text is
        // empty. getExpectEffect() must be non-null for the equals call.
        itemView.expectlaylay.setVisibility(View.VISIBLE);
        itemView.expectLlay.setVisibility(View.VISIBLE);
        itemView.expectfdLlay.setVisibility(View.VISIBLE);
        if (item.getExpectEffect().equals("")) {
            itemView.expectlaylay.setVisibility(View.GONE);
            itemView.expectLlay.setVisibility(View.GONE);
            itemView.expectfdLlay.setVisibility(View.GONE);
        }
        itemView.expectTitleTv.setText(item.getExpectEffect());
        itemView.expectfdTitleTv.setText(item.getExpectEffect());

        // have_to_learn_speak is a format string filled with the study-finish count.
        holder.setText(R.id.tv_study_list_teacher, String.format(getContext().getString(R.string.have_to_learn_speak), item.getStudyFinishNum()));


        itemView.itemTitleTv.setText(item.getTaskName());
        // For "3/7", createStyledText splits at the length of the completed count. "3" gets
        // TextViewTextStyle62 and "/7" gets TextViewTextStyle61. getCompletedNum() must be
        // non-null for length().
        String content = item.getCompletedNum() + "/" + item.getTaskDays();
        itemView.nmbTv.setText(createStyledText(getContext(), content, 0, item.getCompletedNum().length(), R.style.TextViewTextStyle61));
        itemView.nmbTv.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the counter's space when either count is "0".
        if (item.getCompletedNum().equals("0") || item.getTaskDays().equals("0")) {
            itemView.nmbTv.setVisibility(View.INVISIBLE);
        }
        itemView.timeTv.setText("");
        itemView.taskexpectTitleTv.setText(item.getExpectEffect());
        itemView.jumpTitleTv.setText(item.getTaskName());

        //课程控件赋值
        GlideImageUtils.getInstance().loadFitCenter(getContext(), item.getVideoCoverImg(), itemView.image, R.color.color_f5f5f5);
        itemView.textView.setText(item.getCategoryName());
        itemView.titleTxt.setText(item.getTaskName());

        // The finish-time text is always written, but it is shown only for finished tasks.
        itemView.foundationtimeTv.setText("任务完成时间："+item.getFinishTime());
        if (TextUtils.equals("1", item.getIsFinish())) {
            itemView.foundationtimeTv.setVisibility(View.VISIBLE);
            itemView.liveStatus.setText("已完成");
            itemView.liveStatus.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            itemView.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
        } else {
            itemView.liveStatus.setText("去完成");
            itemView.liveStatus.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            itemView.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            itemView.foundationtimeTv.setVisibility(View.GONE);
        }
        // Finished type-11 tasks stay actionable with "继续练习", and other finished tasks get the
        // grey "已完成". Unfinished ones show "去完成" and hide the time.
        if (TextUtils.equals("1", item.getIsFinish())) {
            itemView.jumptimeTv.setText(item.getFinishTime());
            itemView.jumptimeTv.setVisibility(View.VISIBLE);
            if(taskType.equals("11")){
                itemView.jumpbtnTv.setText("继续练习");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }else {
                itemView.jumpbtnTv.setText("已完成");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
            }

        } else {
            itemView.jumpbtnTv.setText("去完成");
            itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            itemView.jumptimeTv.setVisibility(View.GONE);
        }
        // Types 4, 5 and 9 never show the jump button; INVISIBLE keeps its slot in the layout.
        if (taskType.equals("4") || taskType.equals("5") || taskType.equals("9")) {
            itemView.jumpbtnTv.setVisibility(View.INVISIBLE);
        } else {
            itemView.jumpbtnTv.setVisibility(View.VISIBLE);
        }
        if (item.getTaskType().equals("6") ||
                item.getTaskType().equals("7") ||
                item.getTaskType().equals("8")) {
            // Only an explicit "0" counts as unfinished; any other value, null included, shows
            // "已学完".
            if (TextUtils.equals("0", item.getCourseIsFinish())) {
                itemView.studyTv.setText("去学习");
                itemView.studyTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                itemView.studyTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                itemView.studyTv.setText("已学完");
                itemView.studyTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                itemView.studyTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
            }
        }
        holder.setVisible(R.id.tv_study_list_tag_one, false);
        holder.setVisible(R.id.tv_study_list_tag_two, false);
        holder.setVisible(R.id.tv_study_list_tag_three, false);

        // The chapter section starts hidden on every bind so a recycled row does not keep a
        // previous item's grid.
        itemView.chapterRv.setVisibility(View.GONE);
        itemView.unfoldOrPuBtn.setVisibility(View.GONE);
        itemView.chapterTv.setVisibility(View.GONE);
        if (item.getChapterList() != null && item.getChapterList().size() > 0) {
            itemView.studyTv.setVisibility(View.VISIBLE);
            itemView.chapterTv.setVisibility(View.VISIBLE);
            itemView.chapterRv.setVisibility(View.VISIBLE);
            // The unfold button appears only when there are more chapters than the five-item
            // preview. It is reset to the collapsed "展开" state so a recycled row never starts out
            // expanded.
            if (item.getChapterList().size() > 5) {
                itemView.unfoldOrPuBtn.setVisibility(View.VISIBLE);
                itemView.unfoldOrPuBtn.setText("展开");
                itemView.unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4).intValue());
                itemView.unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
            }
        }
        // The grid always starts with the preview, and the listener attached below expands it on
        // demand.
        List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> previewChapters = getPreviewChapters(item);
        setupChapterList(itemView.chapterRv, previewChapters, item);
        setUnfoldOrPuBtnListener(itemView.unfoldOrPuBtn, itemView.chapterRv, item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Ignores parent and layoutResId; the row view is built in code from the adapter's
        // context.
        return super.createBaseViewHolder(new LearnTaskIssuesCourseItemView(getContext()));
    }

    /**
     * The flags parameter is used as a style resource for the second span, not as span flags.
     * Characters [start, end) get TextViewTextStyle62 and [end, length) get the passed style.
     */
    public SpannableString createStyledText(Context context, String content, int start, int end, int flags) {
        SpannableString spannableString = null;
        try {
            spannableString = new SpannableString(content);

            // 前半部分样式
            TextAppearanceSpan firstPartStyle = new TextAppearanceSpan(context, R.style.TextViewTextStyle62);
            spannableString.setSpan(firstPartStyle, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // 后半部分样式
            TextAppearanceSpan secondPartStyle = new TextAppearanceSpan(context, flags);
            spannableString.setSpan(secondPartStyle, end, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            // If construction or setSpan throws, for example when end exceeds content.length(),
            // the trace is printed and null is returned. TextView.setText(null) then shows empty
            // text.
            e.printStackTrace();
            spannableString = null;
        }

        return spannableString;
    }
}
