/*
 * Binds one learning-task row of a student's personal homework list to a
 * HomeWorkPersonallyItemView that is built in code. For each item, convert first resets the row's
 * visibility, then derives tag text, button labels and colours, and which one of four sub-layouts
 * to show from string codes such as the task type, execute way, finish and punch flags. Chapters
 * are shown in a five-column grid that starts with a preview of at most five entries. An unfold
 * button switches between that preview and the full list. The button's own text ("展开" or "收起") is
 * the only record of whether a row is expanded.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.annotation.SuppressLint;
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
import com.pridavan.dyzx.adapter.student.study.LearnTaskIssuesCourseChapterNewAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.HomeWorkPersonallyItemView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class HomeWorkPersonallyAdapter extends BaseQuickAdapter<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean, BaseViewHolder> {

    /**
     * 获取预览章节列表
     * @param itemListBean 当前列表项数据
     * @return 章节列表（至多5个），无章节时为 null
     */
    private List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> getPreviewChapters(LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemListBean) {
        // Returning null rather than an empty list lets setupChapterRecycler treat "no chapters"
        // as a no-op.
        if (itemListBean == null || itemListBean.getChapterList() == null || itemListBean.getChapterList().size() <= 0) {
            return null;
        }

        List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> previewChapters = new ArrayList<>();
        // 至多取前5个章节
        int maxCount = (itemListBean.getChapterList().size() <= 5 ? itemListBean.getChapterList().size() : 5);
        
        // Null chapters are skipped, so the preview can hold fewer than maxCount entries. For
        // example, 8 chapters with the second one null give 4 previews, and 3 chapters give all 3.
        for (int i = 0; i < maxCount; i++) {
            LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean chapterListBean = itemListBean.getChapterList().get(i);
            if (chapterListBean != null) {
                previewChapters.add(chapterListBean);
            }
        }

        return previewChapters;
    }

    /**
     * 设置展开按钮的点击监听
     * @param unfoldOrPuBtn 展开/收起按钮
     * @param chapterRv 章节 RecyclerView
     * @param itemListBean 当前列表项数据
     */
    private void setUnfoldOrPuBtnListener(TextView unfoldOrPuBtn,
                                          RecyclerView chapterRv,
                                          LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemListBean) {
        // Each bind replaces the previous listener on the recycled button, so the lambda always
        // acts on the item and RecyclerView of the current bind.
        unfoldOrPuBtn.setOnClickListener(v -> {
            // Reports the click to the GrowingIO autotrack SDK before the unfold handling runs.
            ViewClickInjector.viewOnClick(null, v);
            onUnfoldClick(unfoldOrPuBtn, itemListBean, chapterRv, v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$setUnfoldOrPuBtnListener$0$GIO0");
        });
    }

    /**
     * 处理展开按钮点击事件
     * @param unfoldBtn 展开按钮
     * @param itemBean 当前列表项数据
     * @param chapterRecyclerView 章节 RecyclerView
     * @param view 点击视图
     */
    private void onUnfoldClick(TextView unfoldBtn,
                               LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemBean,
                               RecyclerView chapterRecyclerView,
                               View view) {
        // The text is read before toggleUnfoldButton runs. Toggling first would invert the branch,
        // so that "展开" would re-show the preview instead of the full list.
        String buttonText = unfoldBtn.getText().toString();
        // 设置章节列表
        if (TextUtils.equals(buttonText, "展开")) {
            // 展开，显示全部
            setupChapterRecycler(chapterRecyclerView, itemBean.getChapterList(), itemBean);
        } else {
            // 收起，显示预览
            setupChapterRecycler(chapterRecyclerView, getPreviewChapters(itemBean), itemBean);
        }
        
        // 切换按钮样式和文字
        toggleUnfoldButton(unfoldBtn);
    }

    /**
     * 配置章节列表
     * @param chapterRecyclerView 章节 RecyclerView
     * @param list 数据列表
     * @param itemBean 当前列表项数据
     */
    private void setupChapterRecycler(RecyclerView chapterRecyclerView,
                                    List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> list,
                                    LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean itemBean) {
        // An empty or null list leaves the RecyclerView with whatever adapter it already had.
        // convert hides the view in that case, so nothing stale is visible.
        if (chapterRecyclerView == null || list == null || list.size() <= 0) {
            return;
        }

        // 设置布局管理器和优化项
        chapterRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Nested scrolling is disabled, so the grid sizes to its content inside the outer list
        // rather than scrolling on its own.
        chapterRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        chapterRecyclerView.setHasFixedSize(true);
        chapterRecyclerView.setNestedScrollingEnabled(false);

        // 创建并设置适配器
        BaseQuickAdapter<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean, BaseViewHolder> 
            adapter = new LearnTaskIssuesCourseChapterNewAdapter(getContext(), list, itemBean);
        // A new chapter adapter is created on every call, so expanding, collapsing or rebinding
        // never reuses chapter state from another item.
        chapterRecyclerView.setAdapter(adapter);
        
        // 设置数据
        adapter.setList(list);
    }

    /**
     * 切换展开按钮的文字和样式
     * @param unfoldBtn 展开按钮
     */
    private void toggleUnfoldButton(TextView unfoldBtn) {
        // Flips between the two states using the current text as the state. Both branches use the
        // same padding (TrackingCodes.dpInPixels entry 4) and change only the label and trailing
        // icon.
        if (TextUtils.equals(unfoldBtn.getText().toString(), "展开")) {
            unfoldBtn.setText("收起");
            unfoldBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4).intValue());
            unfoldBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_pack_up_icon, 0);
        } else {
            unfoldBtn.setText("展开");
            unfoldBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4).intValue());
            unfoldBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
        }
    }

    /**
     * Makes the title appear to start after the tag overlaid on it by prefixing the title with
     * spaces whose total width matches the tag's width.
     */
    public void indentTitleAfterTag(final TextView tag, final TextView title, final String titleStr) {
        // The work is posted so that it runs after layout. Before layout tag.getWidth() would be 0
        // and no indent would be added.
        tag.post(new Runnable() {
            @Override
            public void run() {
                int maxWidth = tag.getWidth();

                // 准备测量空格的宽度
                Paint paint = new Paint();
                // The tag's text size is used, so the measured space width depends on the tag's
                // size setting.
                paint.setTextSize(tag.getTextSize());  // 确保使用相同的字体大小
                float spaceWidth = paint.measureText(" ");  // 测量一个空格的宽度

                // The cast truncates, so the spaces never exceed the tag's width. For example, a
                // 120px tag with 7.5px spaces gives 16 spaces, and 125px gives 16 as well.
                int spaceCount = (int)(maxWidth / spaceWidth);  // 计算需要多少个空格

                // 创建带空格的字符串
                StringBuilder spaces = new StringBuilder();
                for (int i = 0; i < spaceCount; i++) {
                    spaces.append(" ");
                }

                // 设置 title 的内容为占位空格 + 两个空格 + 标题
                title.setText(spaces.toString() + "  " + titleStr);
            }
        });
    }

    public HomeWorkPersonallyAdapter() {
        // Layout id 0 is passed because the createBaseViewHolder override below builds the row
        // view in code rather than inflating a layout.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new HomeWorkPersonallyItemView(getContext()));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean listBeans) {
        // A null item leaves the recycled view exactly as its previous item left it.
        if (listBeans==null) return;

        HomeWorkPersonallyItemView adapter = (HomeWorkPersonallyItemView) helper.itemView;
        // The live layout is hidden and the study text shown before any branching, because rows
        // are recycled and an earlier bind may have changed either.
        adapter.linearlive.setVisibility(View.GONE);
        adapter.studyTv.setVisibility(View.VISIBLE);

        String taskType = listBeans.getTaskType();
        // Only task types 6, 7 and 8 set the course tag text. Any other type keeps whatever text
        // the recycled view already holds.
        if ("6".equals(taskType)) {
            adapter.courseTagsTv.setText("线下课");
            adapter.linearlive.setVisibility(View.GONE);
            adapter.studyTv.setVisibility(View.VISIBLE);
        } else if ("7".equals(taskType)) {
            adapter.courseTagsTv.setText("研修课");
        } else if ("8".equals(taskType)) {
            adapter.courseTagsTv.setText("专业课");
        }

        String executeWay = listBeans.getExecuteWay();
        adapter.tagTv.setVisibility(View.VISIBLE);
        // Any execute way other than "1" or "2", null included, hides the tag with INVISIBLE,
        // which keeps its space in the layout.
        if ("1".equals(executeWay)) {
            adapter.tagTv.setText("每日任务");
        } else if ("2".equals(String.valueOf(executeWay))) {
            adapter.tagTv.setText("每周任务");
        } else {
            adapter.tagTv.setVisibility(View.INVISIBLE);
        }

        // Type "31" rows read the finish flag and offer practice. All other types read the punch
        // flag, where "1" means punched, "2" means completed, and anything else shows the red
        // "去打卡" button.
        if (listBeans.getTaskType().equals("31")) {
            if (TextUtils.equals("1", listBeans.getIsFinish())) {
                adapter.btnTv.setText("继续练习");
                adapter.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                adapter.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                //未完成
                adapter.btnTv.setText("去练习");
                adapter.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                adapter.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        } else {
            if (TextUtils.equals("1", listBeans.getIsPunch())) {
                adapter.btnTv.setText("已打卡");
                adapter.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                adapter.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
            } else if (TextUtils.equals("2", listBeans.getIsPunch())) {
                adapter.btnTv.setText("已完成");
                adapter.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                adapter.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
            } else {
                //没有打卡
                adapter.btnTv.setText("去打卡");
                adapter.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                adapter.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }

        // The " | " separator is added only when both parts are non-empty. For example, "A" and
        // "12" give "A | 12", but "A" and "" give just "A".
        if (TextUtils.isEmpty(listBeans.getTeacherName()) || TextUtils.isEmpty(listBeans.getScheduleNum())) {
            adapter.learnedTv.setText(listBeans.getTeacherName() + listBeans.getScheduleNum());
        } else {
            adapter.learnedTv.setText(listBeans.getTeacherName() + " | " + listBeans.getScheduleNum());
        }

        // This runs asynchronously after layout and sets the title text once the tag width is
        // known.
        indentTitleAfterTag(adapter.courseTagsTv, adapter.courseTitleTv, listBeans.getTaskName());

        // Exactly one of the four sub-layouts is made visible: course for 6/7/8, task for
        // 2/3/30/31, foundation for 19, and the H5 jump layout for every other type.
        if (listBeans.getTaskType().equals("6")||listBeans.getTaskType().equals("7")||listBeans.getTaskType().equals("8")){
            adapter.jumpH5Layout.setVisibility(View.GONE);
            adapter.taskLayout.setVisibility(View.GONE);
            adapter.courseLayout.setVisibility(View.VISIBLE);
            adapter.FoundationLayout.setVisibility(View.GONE);
        }else if (listBeans.getTaskType().equals("2")||listBeans.getTaskType().equals("3")||listBeans.getTaskType().equals("30")||listBeans.getTaskType().equals("31")){
            adapter.jumpH5Layout.setVisibility(View.GONE);
            adapter.taskLayout.setVisibility(View.VISIBLE);
            adapter.courseLayout.setVisibility(View.GONE);
            adapter.FoundationLayout.setVisibility(View.GONE);
        }else if (listBeans.getTaskType().equals("19")){
            adapter.jumpH5Layout.setVisibility(View.GONE);
            adapter.taskLayout.setVisibility(View.GONE);
            adapter.courseLayout.setVisibility(View.GONE);
            adapter.FoundationLayout.setVisibility(View.VISIBLE);
        }else {
            adapter.jumpH5Layout.setVisibility(View.VISIBLE);
            adapter.taskLayout.setVisibility(View.GONE);
            adapter.courseLayout.setVisibility(View.GONE);
            adapter.FoundationLayout.setVisibility(View.GONE);
        }

        // All three expectation views are shown first and then hidden together when the
        // expected-effect text is the empty string, so a recycled row never keeps a stale hidden
        // state.
        adapter.expectlaylay.setVisibility(View.VISIBLE);
        adapter.expectLlay.setVisibility(View.VISIBLE);
        adapter.expectfdLlay.setVisibility(View.VISIBLE);
        if (listBeans.getExpectEffect().equals("")) {
            adapter.expectlaylay.setVisibility(View.GONE);
            adapter.expectLlay.setVisibility(View.GONE);
            adapter.expectfdLlay.setVisibility(View.GONE);
        }
        adapter.expectTitleTv.setText(listBeans.getExpectEffect());
        adapter.expectfdTitleTv.setText(listBeans.getExpectEffect());

        // The format string from R.string.have_to_learn_speak is filled with the item's
        // study-finish count.
        helper.setText(R.id.tv_study_list_teacher, String.format(getContext().getString(R.string.have_to_learn_speak), listBeans.getStudyFinishNum()));

        adapter.itemTitleTv.setText(listBeans.getTaskName());

        // The string is built as "completed/total". For example, "3/10" styles the span [0,1) with
        // TextViewTextStyle62 and "/10" with TextViewTextStyle61 through buildStyledText.
        String str2 = listBeans.getCompletedNum() + "/" + listBeans.getTaskDays();
        adapter.nmbTv.setText(buildStyledText(getContext(), str2, 0, listBeans.getCompletedNum().length(), R.style.TextViewTextStyle61));
        // The counter becomes INVISIBLE, keeping its space, when either the completed count or the
        // day total is "0".
        if (listBeans.getCompletedNum().equals("0")||listBeans.getTaskDays().equals("0")){
            adapter.nmbTv.setVisibility(View.INVISIBLE);
        } else {
            adapter.nmbTv.setVisibility(View.VISIBLE);
        }
        adapter.timeTv.setText("");
        adapter.taskexpectTitleTv.setText(listBeans.getExpectEffect());
        adapter.jumpTitleTv.setText(listBeans.getTaskName());
        // Loads the cover fitted to center, using color_f5f5f5 as the placeholder while it loads.
        GlideImageUtils.getInstance().loadFitCenter(getContext(), listBeans.getVideoCoverImg(), adapter.image, R.color.color_f5f5f5);
        adapter.textView.setText(listBeans.getCategoryName());
        adapter.titleTxt.setText(listBeans.getTaskName());

        // The completion time text is always set but is made visible only when the finish flag is
        // "1".
        adapter.foundationtimeTv.setText("任务完成时间："+listBeans.getFinishTime());
        if (TextUtils.equals("1", listBeans.getIsFinish())) {
            adapter.foundationtimeTv.setVisibility(View.VISIBLE);
            adapter.liveStatus.setText("已完成");
            adapter.liveStatus.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            adapter.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
        } else {
            //未完成
            adapter.liveStatus.setText("去完成");
            adapter.liveStatus.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            adapter.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            adapter.foundationtimeTv.setVisibility(View.GONE);
        }

        // The jump button has three families: types 20/21 check the evaluation flag, type 11
        // offers practice, and all others show a finished state with the finish time. Every branch
        // sets jumptimeTv's visibility, so recycled rows stay consistent.
        if (listBeans.getTaskType().equals("20")|| listBeans.getTaskType().equals("21")) {
            if (TextUtils.equals("0", listBeans.getIsCompleteEva())) {
                //未测评
                adapter.jumpbtnTv.setText("去测评");
                adapter.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                adapter.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                adapter.jumptimeTv.setVisibility(View.GONE);
            } else {
                //已测评
                adapter.jumpbtnTv.setText("已测评");
                adapter.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                adapter.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
                adapter.jumptimeTv.setVisibility(View.GONE);
            }
        } else if (listBeans.getTaskType().equals("11")) {
            if (TextUtils.equals("1", listBeans.getIsFinish())) {
                adapter.jumpbtnTv.setText("继续练习");
                adapter.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                adapter.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                adapter.jumptimeTv.setVisibility(View.GONE);
            } else {
                //未完成
                adapter.jumpbtnTv.setText("去练习");
                adapter.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                adapter.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                adapter.jumptimeTv.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.equals("1", listBeans.getIsFinish())) {
                adapter.jumptimeTv.setText(listBeans.getFinishTime());
                adapter.jumptimeTv.setVisibility(View.VISIBLE);
                adapter.jumpbtnTv.setText("已完成");
                adapter.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                adapter.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_707070));
            } else {
                //未完成
                adapter.jumpbtnTv.setText("去完成");
                adapter.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                adapter.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                adapter.jumptimeTv.setVisibility(View.GONE);
            }
        }

        // This runs after the jump button's text and style are set. Types 4, 5 and 9 hide the
        // button with INVISIBLE while keeping its layout space.
        if (taskType.equals("4")||taskType.equals("5")||taskType.equals("9")){
            adapter. jumpbtnTv.setVisibility(View.INVISIBLE);
        }else {
            adapter.jumpbtnTv.setVisibility(View.VISIBLE);
        }

        // All three list tags are hidden on every bind, whatever the item holds.
        helper.setVisible(R.id.tv_study_list_tag_one, false);
        helper.setVisible(R.id.tv_study_list_tag_two, false);
        helper.setVisible(R.id.tv_study_list_tag_three, false);

        // 章节列表逻辑处理
        { // 隐藏所有章节相关视图
            // Chapter views are hidden before the check, so a recycled row that previously showed
            // chapters is cleared when this item has none.
            adapter.chapterRv.setVisibility(View.GONE);
            adapter.unfoldOrPuBtn.setVisibility(View.GONE);
            adapter.chapterTv.setVisibility(View.GONE);
            
            if(listBeans.getChapterList() != null && listBeans.getChapterList().size() > 0) {
                // When chapters exist they replace the study text in the row.
                adapter.studyTv.setVisibility(View.GONE);
                adapter.chapterTv.setVisibility(View.VISIBLE);
                adapter.chapterRv.setVisibility(View.VISIBLE);
                
                // 如果章节超过预览数量，显示"展开"按钮
                if (listBeans.getChapterList().size() > 5) {
                    adapter.unfoldOrPuBtn.setVisibility(View.VISIBLE);
                    // The text is reset to "展开" on every bind, so a recycled row always starts
                    // collapsed, matching the preview set just below.
                    adapter.unfoldOrPuBtn.setText("展开");
                    adapter.unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4).intValue());
                    adapter.unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,  R.mipmap.xy_unfold_icon, 0);
                }
                
                // 获取预览章节列表（最多5个）
                List<LearnTaskIssuesCourseBean.DataBean.GroupListBean.ItemListBean.ChapterListBean> previewChapters = 
                        getPreviewChapters(listBeans);
                
                // 使用内置方法设置RecyclerView
                setupChapterRecycler(adapter.chapterRv, previewChapters, listBeans);
                
                // 设置展开/收起按钮的点击事件
                setUnfoldOrPuBtnListener(adapter.unfoldOrPuBtn, adapter.chapterRv, listBeans);
            } else {
                // 统一处理无章节数据或空数据的情况
                setupChapterRecycler(adapter.chapterRv, null, listBeans);
                // The listener is attached here too, even though the button stays hidden in this
                // branch. A click handler from an earlier item is therefore replaced rather than
                // kept.
                setUnfoldOrPuBtnListener(adapter.unfoldOrPuBtn, adapter.chapterRv, listBeans);
            }
        }
    }

    /**
     * Styles text in two adjacent spans: [startWeight, endWeight) gets TextViewTextStyle62 and
     * [endWeight, end) gets the given style. For example, "3/10" with 0 and 1 styles "3" and then
     * "/10".
     */
    public SpannableString buildStyledText(Context context, String text, int startWeight, int endWeight, int style) {
        try {
            SpannableString ss = new SpannableString(text);

            // 设置 [startWeight-endWeight] 的样式为 TextViewTextStyle62
            ss.setSpan(new TextAppearanceSpan(context, R.style.TextViewTextStyle62),
                    startWeight,
                    endWeight,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置 [endWeight-结尾] 的样式为 style
            ss.setSpan(new TextAppearanceSpan(context, style),
                    endWeight,
                    text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return ss;
        } catch (Exception e) {
            // Any exception, such as offsets past the text length, is printed and answered with
            // null instead of a partly styled string.
            e.printStackTrace();
            return null;
        }
    }

}
