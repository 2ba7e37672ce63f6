/*
 * Loads a course's chapter summary and chapter list, shows the summary in a list header and the
 * chapters as rows, and highlights the chapter that matches playback time. lazyLoad calls
 * requestData, which asks CourseAiPresenter for the data. The presenter answers through
 * rspCourseAiLookData or rspDataError, and a good answer leads to setData and then
 * updateCurrentTime. Clicking a chapter marks it as playing and posts a SynChProgressEvent with
 * that chapter's start time. The host reports playback through updateCurrentTime, and
 * findChapterIndex maps that time to a chapter. dataBean, playingIndex, currentTime and
 * selectedStartTime are shared across these paths.
 */
package com.pridavan.dyzx.fragment.student;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.adapter.student.study.StudyAiLookAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.CourseAiLookDataBean;
import com.pridavan.dyzx.event.student.SynChProgressEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseAiView;
import com.pridavan.dyzx.presenter.CourseAiPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.study.AiLookAdapterHeaderView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;
import com.pridavan.dyzx.view.student.study.StudyAiLookView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程章节摘要与章节列表
 */
public class StudyAiLookFragment extends BaseLazyFragment implements ICourseAiView {
    private StudyAiLookView lookView;
    private AiLookAdapterHeaderView headerView;
    private StudyAiLookAdapter aiLookAdapter;
    private LinearLayoutManager layoutManager;
    private boolean isBuy;
    private CourseAiPresenter courseAiPresenter;
    public String courseId;
    private CourseAiLookDataBean.DataBean dataBean = null;
    /**
     * Index of the highlighted chapter; -1 means none, and setData resets it to -1 so the next
     * time update is not skipped.
     */
    private int playingIndex = -1;
    /**
     * Start time of the highlighted chapter, sent to the player by postProgress.
     */
    private long progressTime = 0;
    /**
     * Last known playback time; -1 means unknown, which keeps hasStarted false.
     */
    private long currentTime = -1;

    /**
     * Keeps only courseId and progress, the latter as the initial playback time.
     */
    public StudyAiLookFragment(String scheduleId, String courseId, long progress, String courseType) {
        this.courseId = courseId;
        this.currentTime = progress;
    }

    @Override
    public View getLayoutView() {
        lookView = new StudyAiLookView(mInstance);
        headerView = new AiLookAdapterHeaderView(mInstance);

        // The presenter reports back to this fragment, so the rsp methods below receive its
        // results.
        courseAiPresenter = new CourseAiPresenter(mInstance);
        courseAiPresenter.setView(this);
        return lookView;
    }

    @Override
    public void initData() {
        removeTopView();
        initAdapter();
    }

    @Override
    public void initListeners() {
        // Rapid repeat clicks are ignored. selectedStartTime records the clicked start time so
        // that a following time update at exactly that time does not move the highlight. The flags
        // are marked and the list refreshed before the progress event is posted.
        aiLookAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            CourseAiLookDataBean.DataBean.BizCourseScheduleChapterRefineListBean bizCourseScheduleChapterRefineListBean =
                    dataBean.getBizCourseScheduleChapterRefineList().get(position);
            playingIndex = position;
            progressTime = bizCourseScheduleChapterRefineListBean.getChapterStartTime();
            currentTime = progressTime;
            // 记录用户点击的章节起始时间
            selectedStartTime = progressTime;
            // 更新列表数据源中的播放状态
            markPlaying(position);
            refreshList();
            postProgress();
        });
    }

    private boolean firstChapterPlayed = false;
    /**
     * Copies the same bean objects into a new list with exactly one flag set to "1". Example:
     * index 2 of 4 chapters gives 0, 0, 1, 0; an index outside the list leaves every flag at 0.
     */
    private void markPlaying(int index) {
        // 空值检查
        if (dataBean == null || dataBean.getBizCourseScheduleChapterRefineList() == null
                || dataBean.getBizCourseScheduleChapterRefineList().size() <= 0) {
            return;
        }

        List<CourseAiLookDataBean.DataBean.BizCourseScheduleChapterRefineListBean> list = new ArrayList<>();

        for (int i = 0; i < dataBean.getBizCourseScheduleChapterRefineList().size(); i++) {
            CourseAiLookDataBean.DataBean.BizCourseScheduleChapterRefineListBean bean =
                    dataBean.getBizCourseScheduleChapterRefineList().get(i);

            if (i == index) {
                bean.setIsPlaying("1"); // 当前播放项
            } else {
                bean.setIsPlaying("0"); // 非播放项
            }
            list.add(bean);
        }

        dataBean.setBizCourseScheduleChapterRefineList(list); // 替换列表数据源
    }

    /**
     * 刷新列表，并根据是否已开始播放设置高亮状态
     */
    private void refreshList() {
        // Rows are highlighted only once playback has reached the first chapter's start.
        if(aiLookAdapter!=null ){
            aiLookAdapter.setList(dataBean.getBizCourseScheduleChapterRefineList());
            boolean shouldHighlight = this.hasStarted();
            aiLookAdapter.setHighlightPlaying(shouldHighlight);
            aiLookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void lazyLoad() {
        // With no courseId given, the id is taken from the host CourseDetailActivity when that is
        // the host.
        if(TextUtils.isEmpty(courseId)){
            if(mInstance instanceof CourseDetailActivity){
                CourseDetailActivity courseDetailActivity = (CourseDetailActivity) mInstance;
                this.courseId = courseDetailActivity.courseIdValue;
            }
        }
        requestData();
    }

    /**
     * Example: with the first chapter starting at 30, a time of 10 gives false and 40 gives true;
     * a time of -1 always gives false.
     */
    private boolean hasStarted() {
        if (dataBean != null && dataBean.getBizCourseScheduleChapterRefineList().size() > 0 && currentTime !=-1) {
            return currentTime >= dataBean.getBizCourseScheduleChapterRefineList().get(0).getChapterStartTime();
        }
        return false;
    }

    private void requestData() {
        // Both response callbacks dismiss this loading indicator.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", courseId);
        courseAiPresenter.getCourseAiLookData(map);
    }

    /**
     * Called only with a non-empty chapter list. The header is added once, and the list then syncs
     * to the stored playback time.
     */
    private void setData() {
        showContent(true);
        headerView.aiLookTitle.setText("本章摘要");
        if (dataBean != null) {
            String chapterFocus = dataBean.getChapterFocus();
            ExpandTextUtils expandTextUtils = new ExpandTextUtils(getContext());
            expandTextUtils.setMaxLine(5)
                    .setFoldStr("收起")
                    .setExpandStr("展开")
                    .setMargin(32)
                    .setColorStr("#eb4035")
                    .show(headerView.aiLookTitleHint, chapterFocus);
        }
        headerView.aiLookItemTitle.setText("课程章节介绍");
        if(aiLookAdapter !=null ){
            // 安全地添加Header
            if (aiLookAdapter.getHeaderLayoutCount() == 0) {
                aiLookAdapter.addHeaderView(headerView);
            }
            aiLookAdapter.setList(dataBean.getBizCourseScheduleChapterRefineList());
        }
        playingIndex = -1;

        updateCurrentTime(currentTime);
    }

    /**
     * Scrolls the list to the row, then after that layout pass smoothly scrolls the outer view to
     * the row's top. The bounds check uses the adapter count, which includes the header.
     */
    private void scrollToItem(int position) {
        if (position >= 0 && position < lookView.recyclerView.getAdapter().getItemCount()) {
            lookView.recyclerView.scrollToPosition(position);
            lookView.recyclerView.post(() -> {
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    int top = view.getTop();
                    int height = lookView.getHeight();
                    lookView.smoothScrollTo(0, top);
                }
            });
        }
    }

    /**
     * Three null rows act as placeholders until setList replaces them with the real chapters.
     */
    private void initAdapter() {
        aiLookAdapter = new StudyAiLookAdapter();
        layoutManager = new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false);
        lookView.recyclerView.setLayoutManager(layoutManager);
        lookView.recyclerView.setAdapter(aiLookAdapter);
        List<CourseAiLookDataBean.DataBean.BizCourseScheduleChapterRefineListBean> aiData = new ArrayList<>();
        // 添加三个空实体作为占位
        aiData.add(null);
        aiData.add(null);
        aiData.add(null);
        aiLookAdapter.setNewInstance(aiData);
    }

    /**
     * Without a purchase, the prompt text is shown whether or not there is content; with a
     * purchase and no content, the no-data text is shown instead.
     */
    private void showContent(boolean isHas) {
        lookView.notBuyLayout.setVisibility(isHas ? View.GONE : View.VISIBLE);
        lookView.recyclerView.setVisibility(isHas ? View.VISIBLE : View.GONE);
        String tip = "我们可以为您提供课程疑问解答、学习成长路径指引、作业点评。陪练。购买课程后进行咨询哦~";
        if (isBuy) {
            if (!isHas) {
                tip = "暂无数据";
            }
        }
        lookView.tipText.setText(tip);
    }

    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * Start time of the last clicked chapter; 0 means no pending click.
     */
    private long selectedStartTime = 0;

    /**
     * The stored time is updated at once, while the highlight work runs 20 ms later. Example: with
     * chapters starting at 0, 60 and 120, a time of 90 maps to index 1 at 60. If index 1 is
     * already highlighted, the work stops because 90 differs from 60.
     */
    public void updateCurrentTime(long currentTime2) {
        if (this.dataBean == null) return;
        currentTime = currentTime2;
        AndroidUtilities.postDelayed(() -> {
            Object[] resultData = findChapterIndex(dataBean.getBizCourseScheduleChapterRefineList(), currentTime2);
            if (resultData == null) return;
            long bestChapterStartTime = (long) resultData[0];
            int newPlayingIndex = (int) resultData[1];

            // 如果播放索引未改变，则跳过
            if (playingIndex != 0 && playingIndex == newPlayingIndex && currentTime != bestChapterStartTime) {
                return;
            }

            // 第一章节的特殊处理：根据时间在章节起始时间前后切换标志位
            if (playingIndex == 0 && playingIndex == newPlayingIndex && currentTime < bestChapterStartTime) {
                if(firstChapterPlayed) return;
                firstChapterPlayed = true;
            }
            if (playingIndex == 0 && playingIndex == newPlayingIndex && currentTime > bestChapterStartTime) {
                if(!firstChapterPlayed) return;
                firstChapterPlayed = false;
            }
            // 当前时间即为用户点击的章节时间时跳过
            if (selectedStartTime==currentTime) {
                return;
            }
            selectedStartTime = 0;

            this.progressTime = bestChapterStartTime;
            this.playingIndex = newPlayingIndex;
            if(aiLookAdapter != null){
                markPlaying(newPlayingIndex);
                this.refreshList();
                this.scrollToItem(this.playingIndex);
            }
        }, 20);
    }

    @Override
    public void rspCourseAiLookData(CourseAiLookDataBean bean) {
        LoadingUtils.dismissLoading();
        //请求状态，0或200成功
        if (bean == null || (bean.getCode() != 0 && bean.getCode() != 200)) {
            showContent(false);
            return;
        }
        // An empty or missing chapter list is replaced with an empty list, so refreshList and
        // later calls can read it without a null check.
        dataBean = bean.getData();
        if (dataBean.getBizCourseScheduleChapterRefineList() == null || dataBean.getBizCourseScheduleChapterRefineList().size() == 0) {
            List<CourseAiLookDataBean.DataBean.BizCourseScheduleChapterRefineListBean> nList = new ArrayList<>();
            dataBean.setBizCourseScheduleChapterRefineList(nList);
            refreshList();
            showContent(false);
        } else {
            setData();
        }
    }

    /**
     * Returns {start time as Long, index as Integer}, or null for an empty list, and assumes start
     * times ascend. An exact match wins first. Otherwise the chapter before the first later start
     * is chosen; times before every start map to index 0, and times after every start map to the
     * last index. Example: with starts at 30, 60 and 120, a time of 10 gives 0, 60 gives 1, and
     * 130 gives 2.
     */
    public static Object[] findChapterIndex(List<CourseAiLookDataBean.DataBean.BizCourseScheduleChapterRefineListBean> chapters, long currentTime) {
        if (chapters == null || chapters.size() <= 0) {
            return null;
        }
        // 先查找起始时间等于当前时间的章节
        for (int i = 0; i < chapters.size(); i++) {
            CourseAiLookDataBean.DataBean.BizCourseScheduleChapterRefineListBean bizCourseScheduleChapterRefineListBean = chapters.get(i);
            if (bizCourseScheduleChapterRefineListBean.getChapterStartTime() == currentTime) {
                return new Object[]{bizCourseScheduleChapterRefineListBean.getChapterStartTime(), i};
            }
        }
        // 遍历找到第一个大于currentTime的章节，取前一个
        for (int i = 0; i < chapters.size(); i++) {
            CourseAiLookDataBean.DataBean.BizCourseScheduleChapterRefineListBean bizCourseScheduleChapterRefineListBean = chapters.get(i);
            if (bizCourseScheduleChapterRefineListBean.getChapterStartTime() > currentTime) {
                if (i == 0) {
                    return new Object[]{chapters.get(0).getChapterStartTime(), 0};
                } else {
                    return new Object[]{chapters.get(i - 1).getChapterStartTime(), i - 1};
                }
            }
        }

        // 没有起始时间更大的章节时，返回最后一项
        return new Object[]{chapters.get(chapters.size() - 1).getChapterStartTime(), chapters.size() - 1};
    }

    /**
     * Reads the start time from the adapter's data at playingIndex and sends it to the player as
     * an int.
     */
    private void postProgress() {
        progressTime = aiLookAdapter.getData().get(playingIndex).getChapterStartTime();
        EventBus.getDefault().post(new SynChProgressEvent((int) progressTime));
    }

    /**
     * If the view is not built yet, the values are only stored and lazyLoad requests the data
     * later.
     */
    public void updateArgs(boolean isBuy, String courseId, long progress) {
        this.currentTime = progress;
        this.isBuy = isBuy;
        this.courseId = courseId;
        if (lookView == null) {
            return;
        }
        requestData();
    }

    /**
     * Falls back to a network-check message when the error text is empty, then shows the empty
     * state.
     */
    @Override
    public void rspDataError(int type, String msg) {
        String message = "请检查您的网络是否正常";
        if (!TextUtils.isEmpty(msg)) {
            message = msg;
        }
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(message);
        showContent(false);
    }

    @Override
    public void refresh() {

    }
}
