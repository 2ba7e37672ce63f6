/*
 * Binds task items into level cards, with the look picked by a status string and title and time
 * texts that are fixed when the adapter is built and shared by every row. convert styles each row:
 * status "0" greys the card, "2" shows the shared title and time, and any other status styles the
 * button by the item's task type and finish flags. Course-type rows also show a five-column
 * chapter grid that starts with a preview of up to five chapters. The expand button's own text is
 * the only record of whether the grid is expanded. Each click of that button rebuilds the grid
 * through setupChapterList with a new chapter adapter.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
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
import com.pridavan.dyzx.adapter.student.study.LearnLevelIssuesCourseChapterAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.view.student.mine.HomeWorkPersonallyLevelItemView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Every row shares the three constructor values, so one adapter instance stands for a single
 * status and a single title and time; showing another status needs another adapter.
 */
public class HomeWorkPersonallyLevelAdapter extends BaseQuickAdapter<LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean, BaseViewHolder> {
    /**
     * Compared against "0" and "2" in convert with equals called on it, so it must be non-null;
     * any other value selects the per-item branch.
     */
    private String status;
    private String titleText;
    private String timeText;

    /**
     * The layout id 0 passed up is never inflated, because createBaseViewHolder builds each row
     * view in code.
     */
    public HomeWorkPersonallyLevelAdapter(String status, String titleText, String timeText) {
        super(0);
        this.status = status;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    /**
     * Returns null when the item or its chapter list is null or empty, and otherwise a new list of
     * the non-null entries among the first five. For example, with 8 chapters where index 2 is
     * null, indices 0 to 4 are scanned and 4 chapters come back.
     */
    private List<LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean.ChapterListBean> getPreviewChapters(LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean itemBean) {
        if (itemBean != null && itemBean.getChapterList() != null && itemBean.getChapterList().size() > 0) {
            // 创建一个新列表，用于存放预览的最多5个章节
            List<LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean.ChapterListBean> previewList = new ArrayList<>();
            // 遍历原始列表最大5次
            for (int i = 0; (i < (itemBean.getChapterList().size() > 5 ? 5 : itemBean.getChapterList().size())); i++) {
                LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean.ChapterListBean chapterBean = itemBean.getChapterList().get(i);
                if (chapterBean != null) {
                    previewList.add(chapterBean); // 将非空章节添加到新列表中
                }
            }
            return previewList;
        } else {
            // A null here makes setupChapterList do nothing, so the grid keeps whatever adapter it
            // already had.
            return null;
        }
    }

    /**
     * Uses the button text as the state. When it still reads "展开全部课程", the grid is rebuilt with
     * the full chapter list; any other text rebuilds the five-item preview. The list is chosen
     * before the text is flipped, because both steps read the same text.
     */
    private void toggleUnfold(TextView unfoldOrPuBtn, LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean jumpBean,
                              RecyclerView chapterRv, View lineView) {
        if (TextUtils.equals(unfoldOrPuBtn.getText().toString(), "展开全部课程")) {
            setupChapterList(chapterRv, jumpBean.getChapterList(), jumpBean);
        } else {
            setupChapterList(chapterRv, getPreviewChapters(jumpBean), jumpBean);
        }
        // Flipping last makes the label describe the next click, e.g. after expanding it reads
        // "收起".
        switchUnfoldText(unfoldOrPuBtn);
    }
    /**
     * Does nothing for a null grid or a null or empty list, leaving the previous contents in
     * place. Five columns let a full preview fill exactly one row, and a full list of 12 chapters
     * takes three rows (5, 5, 2). A fresh LearnLevelIssuesCourseChapterAdapter is made on every
     * call and gets the list both in its constructor and through setList.
     */
    private void setupChapterList(RecyclerView chapterRv,
                                  List<LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean.ChapterListBean> chapterList,
                                  LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean jumpBean) {
        if (chapterRv != null && chapterList != null && chapterList.size() > 0) {
            // 设置五列的网格布局
            chapterRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
            // Overscroll glow is turned off and nested scrolling is disabled on the grid, and the
            // size is marked fixed.
            chapterRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            chapterRv.setHasFixedSize(true);
            chapterRv.setNestedScrollingEnabled(false);
            BaseQuickAdapter<LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean.ChapterListBean, BaseViewHolder> learnLevelIssuesCourseChapterAdapter = new LearnLevelIssuesCourseChapterAdapter(getContext(), chapterList, jumpBean);
            chapterRv.setAdapter(learnLevelIssuesCourseChapterAdapter);
            learnLevelIssuesCourseChapterAdapter.setList(chapterList);
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so a recycled view always toggles the item
     * it was last bound to, not an older one.
     */
    private void setUnfoldButtonListener(TextView unfoldOrPuBtn, RecyclerView chapterRv, View lineView, LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean jumpBean) {
        unfoldOrPuBtn.setOnClickListener(v -> {
            // The click is passed to GrowingIO's autotrack injector before the toggle runs.
            ViewClickInjector.viewOnClick(null, v);
            toggleUnfold(unfoldOrPuBtn, jumpBean, chapterRv, v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$setUnfoldOrPuBtnListener$0$GIO0");
        });
    }

    /**
     * Any text other than the expand label counts as expanded and turns back into the expand label
     * with the unfold icon. The expand label becomes "收起" with the pack-up icon, and both cases
     * use the same drawable padding.
     */
    private void switchUnfoldText(TextView unfoldOrPuBtn){
        // 收起
        if (TextUtils.equals(unfoldOrPuBtn.getText().toString(), "展开全部课程")){
            unfoldOrPuBtn.setText("收起");
            unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4).intValue());
            unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_level_pack_up_icon, 0);
        } else { // 展开
            unfoldOrPuBtn.setText("展开全部课程");
            unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4).intValue());
            unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.xy_level_unfold_icon,0);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean itemBean) {
        // A null item returns before anything is touched, so the row keeps whatever a recycled
        // view showed before.
        if (itemBean == null) {
            return;
        }
        HomeWorkPersonallyLevelItemView itemView = ((HomeWorkPersonallyLevelItemView) baseViewHolder.itemView);
        itemView.setTag(itemBean);
        itemView.jumpTitleTv.setText(itemBean.getTaskName());
        // Hidden on every bind so that a view recycled from a course row does not carry its
        // chapter grid into rows of other types; only the course branch shows it again.
        itemView.chapterLayout.setVisibility(View.GONE);

        // Greyed state: the shared title and time replace the item's own data, and the button
        // reads "暂未满足条件" with no per-item logic.
        if (status.equals("0")) {
            itemView.registerIconIv.setImageResource(R.mipmap.level_no_register_icon);
            itemView.jumpTitleTv.setText(titleText);
            itemView.mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_eeeeee_8);
            itemView.levelBtnlay.setBackground(null);
            itemView.jumptimeTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_999999));
            itemView.jumptimeTv.setBackground(null);
            itemView.jumptimeTv.setText(timeText);
            itemView.jumpbtnTv.setText("暂未满足条件");
            itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_ffffff_50);
            itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_999999));
            itemView.jumpTitleTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_999999));
        } else {
            // Highlighted state: it still uses the shared title and time, and the button reads
            // "马上解锁".
            if (status.equals("2")) {
                itemView.registerIconIv.setImageResource(R.mipmap.level_in_register_icon);
                itemView.jumpTitleTv.setText(titleText);
                itemView.mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_f96b1b_8);
                itemView.levelBtnlay.setBackgroundResource(R.drawable.shape_round_color_fbe2e6_50);
                itemView.jumptimeTv.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                itemView.jumptimeTv.setBackground(null);
                itemView.jumptimeTv.setText(timeText);
                itemView.jumpbtnTv.setText("马上解锁");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                itemView.jumpTitleTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
            } else {

                // The remaining status values show the item's own name and type label, and the
                // button starts as "去学习" before a task-type branch below overwrites it.
                itemView.registerIconIv.setImageResource(R.mipmap.level_into_register_icon);
                itemView.jumpTitleTv.setText(itemBean.getTaskName());
                itemView.mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_f96b1b_8);
                itemView.levelBtnlay.setBackground(null);
                itemView.jumptimeTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
                itemView.jumptimeTv.setBackgroundResource(R.drawable.shape_round_ffe9dd_4);
                itemView.jumptimeTv.setText(itemBean.getTaskTypeLabel());
                itemView.jumpbtnTv.setText("去学习");
                itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                itemView.jumpTitleTv.setTextColor(ContextCompat.getColor(getContext(),R.color.black));

                //练习  做题
                if (itemBean.getTaskType().equals("11") || itemBean.getTaskType().equals("31")) {
                    itemView.jumpbtnTv.setText("去练习");
                    itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    if (TextUtils.equals("1", itemBean.getIsFinish())) {
                        itemView.jumpbtnTv.setText("继续练习");
                        itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                        itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    }
                } else if (itemBean.getTaskType().equals("6") || itemBean.getTaskType().equals("7") || itemBean.getTaskType().equals("8")) { // 课程

                    itemView.jumpbtnTv.setText("去学习");
                    itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    if (TextUtils.equals("1", itemBean.getCourseIsFinish())) {
                        itemView.jumpbtnTv.setText("已学完");
                        itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_fdebe6_50);
                        itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
                    }

                    // 学习计划课程层级
                    itemView.chapterLayout.setVisibility(View.VISIBLE);
                    itemView.chapterRv.setVisibility(View.GONE);
                    itemView.unfoldOrPuBtn.setVisibility(View.GONE);
                    itemView.lineView.setVisibility(View.GONE);
                    if (itemBean.getChapterList() != null && itemBean.getChapterList().size() > 0) {
                        itemView.lineView.setVisibility(View.VISIBLE);
                        itemView.chapterRv.setVisibility(View.VISIBLE);
                        if (itemBean.getChapterList().size() > 5) {
                            itemView.unfoldOrPuBtn.setVisibility(View.VISIBLE);
                            // The text must be reset here because toggleUnfold reads it as state;
                            // a recycled view may still read "收起" from an earlier expanded item.
                            itemView.unfoldOrPuBtn.setText("展开全部课程");
                            itemView.unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4).intValue());
                            itemView.unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_level_unfold_icon, 0);
                        }
                    }
                    // Binding always starts from the preview, which matches the expand label just
                    // set. For an empty list this call does nothing, but the grid is already
                    // hidden.
                    setupChapterList(itemView.chapterRv, getPreviewChapters(itemBean), itemBean);
                    // The listener is set even when the button is hidden, which is harmless
                    // because a hidden button cannot be clicked.
                    setUnfoldButtonListener(itemView.unfoldOrPuBtn, itemView.chapterRv, itemView.lineView, itemBean);

                } else if (itemBean.getTaskType().equals("34") || itemBean.getTaskType().equals("36")) {
                    itemView.jumpbtnTv.setText("去查看");
                    itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    if (TextUtils.equals("1", itemBean.getIsFinish())) {
                        itemView.jumpbtnTv.setText("已查看");
                        itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_fdebe6_50);
                        itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
                    }
                } else if (itemBean.getTaskType().equals("35") || itemBean.getTaskType().equals("37")) {
                    itemView.jumpbtnTv.setText("去查看");
                    itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                } else if (itemBean.getTaskType().equals("20") || itemBean.getTaskType().equals("21")) {
                    itemView.jumpbtnTv.setText("去测评");
                    itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    if (TextUtils.equals("1", itemBean.getIsCompleteEva())) {
                        itemView.jumpbtnTv.setText("已测评");
                        itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_fdebe6_50);
                        itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
                    }
                } else if (itemBean.getTaskType().equals("41")){
                    itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    if (TextUtils.equals("1", itemBean.getEvaluationStatus())) {
                        itemView.jumpbtnTv.setText("继续测评");
                    } else if(TextUtils.equals("2", itemBean.getEvaluationStatus())) {
                        itemView.jumpbtnTv.setText("计划生成中");
                    } else if(TextUtils.equals("3", itemBean.getEvaluationStatus())) {
                        itemView.jumpbtnTv.setText("查看报告");
                    } else if (TextUtils.equals("4", itemBean.getEvaluationStatus())){
                        itemView.jumpbtnTv.setText("查看报告");
                    }else {
                        itemView.jumpbtnTv.setText("去测评");
                    }
                } else if (itemBean.getTaskType().equals("38") || itemBean.getTaskType().equals("16") || itemBean.getTaskType().equals("17")) {
                    itemView.jumpbtnTv.setText("去测评");
                    itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    // The report check runs before the completion flag, so an item with send type
                    // "3" that is finished shows "查看报告" even when getIsCompleteEvaluation() is
                    // also "1".
                    if (TextUtils.equals("3", itemBean.getSendType()) && TextUtils.equals("1", itemBean.getIsFinish())) {
                        itemView.jumpbtnTv.setText("查看报告");
                        itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_fdebe6_50);
                        itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
                    } else if (TextUtils.equals("1", itemBean.getIsCompleteEvaluation())) {
                        itemView.jumpbtnTv.setText("已测评");
                        itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_fdebe6_50);
                        itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
                    }
                } else if (itemBean.getTaskType().equals("2") || itemBean.getTaskType().equals("3") || itemBean.getTaskType().equals("30")) {
                    itemView.jumpbtnTv.setText("去打卡");
                    itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    // A punch value of "1" gives "已打卡" and "2" gives "已完成", both in the muted
                    // style; any other value keeps "去打卡".
                    if (TextUtils.equals("1", itemBean.getIsPunch())) {
                        itemView.jumpbtnTv.setText("已打卡");
                        itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_fdebe6_50);
                        itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));

                    } else if (TextUtils.equals("2", itemBean.getIsPunch())) { // 任务类型为打卡的任务
                        itemView.jumpbtnTv.setText("已完成");
                        itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_fdebe6_50);
                        itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
                    }
                } else { // 任务
                    // Any task type not matched above ends up here, driven only by getIsFinish().
                    itemView.jumpbtnTv.setText("去完成");
                    itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                    if (TextUtils.equals("1", itemBean.getIsFinish())) {
                        itemView.jumpbtnTv.setText("已完成");
                        itemView.jumpbtnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_fdebe6_50);
                        itemView.jumpbtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
                    }
                }
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Each row view is built in code as a HomeWorkPersonallyLevelItemView, which is what lets
        // convert cast baseViewHolder.itemView and reach its child views directly.
        return super.createBaseViewHolder(new HomeWorkPersonallyLevelItemView(getContext()));
    }
}
