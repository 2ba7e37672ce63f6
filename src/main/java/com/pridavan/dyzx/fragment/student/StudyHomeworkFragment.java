/*
 * Shows the homework tab of a course detail screen: a horizontal row of chapter tabs above a paged
 * list of homework submissions for the selected chapter, with a header describing the assignment.
 * The chapter list is requested by loadHomeworks, flattened by buildDirectory into directoryList
 * and drawn by refreshChapterTabs, while loadHomeworkList fetches the submissions for chapterId in
 * pages of 15. Purchase and free flags arrive through SwitchDirEvent, CourseTaskEvent, a tab tap
 * or applyPurchaseState, and decide whether the list loads or a not-bought tip is shown. Nothing
 * touches the views before lazyLoad sets isLazyLoaded, and the host activity must be a
 * CourseDetailActivity, because many steps cast to it.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.adapter.student.study.StudyHomeworkAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.CourseTaskBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.StudyHomeworkBean;
import com.pridavan.dyzx.dialog.CourseTaskDialog;
import com.pridavan.dyzx.event.student.CourseTaskEvent;
import com.pridavan.dyzx.event.student.HomeworkSubmitEvent;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.learn.IHomeWorksView;
import com.pridavan.dyzx.interfaces.learn.IJobAgreeOperateView;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseJobDetailsView;
import com.pridavan.dyzx.presenter.LearnPresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.HomeworkHeadView;
import com.pridavan.dyzx.view.student.study.StudyHomeworkView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

//作业
public class StudyHomeworkFragment extends BaseLazyFragment implements AdapterClickListener {
    /**
     * Root view built in getLayoutView; it holds the refresh layout, the recycler, the chapter tab
     * row and the tip views that every other method reaches into.
     */
    private StudyHomeworkView studyView;
    private StudyHomeworkAdapter adapter;
    /**
     * Assignment header; it is attached to the adapter only when a first page brings job info, and
     * the header count check keeps it from being added twice.
     */
    private HomeworkHeadView headView;
    /**
     * Created in initData only if still null, so a repeated initData keeps the same presenter.
     */
    private LearnPresenter presenter;
    /**
     * Id of the selected chapter and the key sent by loadHomeworkList; an empty value means no
     * chapter is selected, and switchChapter, SwitchDirEvent and CourseTaskEvent all overwrite it.
     */
    private String chapterId = "";//课程章id
    /**
     * Stays false until lazyLoad runs; applyPurchaseState checks it so that an early event only
     * stores the flags and leaves the views alone.
     */
    private boolean isLazyLoaded = false;// 是否懒加载
    private CourseTaskDialog courseTaskDialog;//课程任务列表
    /**
     * Job info from the latest first page; setData reads it to fill the header.
     */
    private StudyHomeworkBean.JobInfoBean jobInfo;//作业详情
    /**
     * Flattened chapters, one entry per chapter across all directories; entry i matches child i of
     * chapterLayout because refreshChapterTabs adds one tab per entry in order.
     */
    private List<StudyDirectoryBean.StudyDirectoryListBean> directoryList;//目录列表
    /**
     * The same flattened list wrapped with the server total; showCourseTaskDialog hands it to the
     * dialog.
     */
    private StudyDirectoryBean.RowBeans rowBeans;
    /**
     * True when the selected chapter is free; it lets the list load without purchase, and setData
     * drops the "/total" part of the count.
     */
    private boolean isFree;
    /**
     * Whether the course is bought; together with isFree it decides between loading the list and
     * showing the not-bought tip.
     */
    private boolean isBuy;
    /**
     * One-based page of the homework list; a full reload resets it to 1 and load-more increments
     * it, so page 1 replaces the adapter data and later pages append.
     */
    private int pageNum = 1;
    /**
     * Lets pull-to-refresh reload the list; it is set true only on the bought-or-free paths,
     * otherwise the refresh simply finishes.
     */
    private boolean canLoad = false;
    /**
     * Key for the chapter-list request in loadHomeworks.
     */
    private String courseScheduleId;

    /**
     * Index into directoryList of the selected tab; -1 means none is selected, so switchChapter's
     * same-position check passes for every tab.
     */
    private int selectedIndex = 0;//当前选中的章节索引

    /**
     * Both keys are supplied here; purchase flags come later through events or applyPurchaseState.
     */
    public StudyHomeworkFragment(String chapterId, String courseScheduleId) {
        this.chapterId = chapterId;
        this.courseScheduleId = courseScheduleId;
    }


    /**
     * True once a page returned fewer than 15 rows; the scroll listener reads it to give the last
     * row extra bottom padding.
     */
    private boolean noMoreData = false;

    @Override
    public void refresh() {

    }

    /**
     * Leaves chapterId empty and courseScheduleId null, so lazyLoad takes the "not published" path
     * until a chapter is chosen.
     */
    public StudyHomeworkFragment() {
    }

    /**
     * Rebuilds the whole tab row from directoryList on each call; the highlight comes from
     * chapterId, so callers update chapterId before calling.
     */
    private void refreshChapterTabs() {
        // Clearing first keeps each child index equal to its list index, which the
        // scroll-to-selected step relies on.
        studyView.chapterLayout.removeAllViews();
        // An empty or absent list hides the tab row instead of showing an empty strip.
        if (directoryList == null || directoryList.size() == 0) {
            studyView.chapterScrollView.setVisibility(View.GONE);
            return;
        }
        studyView.chapterScrollView.setVisibility(View.VISIBLE);
        for (int i = 0; i < directoryList.size(); i++) {
            StudyDirectoryBean.StudyDirectoryListBean bean = directoryList.get(i);
            final int chapterPosition = i;
            TextView tv = new TextView(mInstance);
            // The label is the chapter index formatted through a string resource, not the chapter
            // name.
            tv.setText(String.format(getContext().getString(R.string.study_class_directory_num),
                    bean.getChapterIndex()));
            tv.setTextSize(15);
            tv.setGravity(Gravity.CENTER);
            // Pixel sizes come from the TrackingCodes.dpInPixels table: 15dp horizontal and 8dp
            // vertical padding with a 30dp minimum height.
            tv.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8));
            tv.setMinHeight(TrackingCodes.dpInPixels.get(30));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only tabs after the first get a 12dp left margin, so the row starts flush with its
            // container.
            if (i > 0) {
                lp.leftMargin = TrackingCodes.dpInPixels.get(12);
            }
            tv.setLayoutParams(lp);
            // Selection is matched by id rather than selectedIndex, so the highlight follows
            // chapterId even where selectedIndex was left unchanged.
            boolean selected = TextUtils.equals(bean.getId(), chapterId);
            if (selected) {
                tv.setBackgroundResource(R.drawable.shape_chapter_selected);
            } else {
                tv.setBackgroundResource(R.drawable.shape_chapter_unselected);
            }
            tv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A rapid second tap is dropped by the shared fast-click guard before any
                    // chapter switch.
                    if (ActivityStack.isFastClick()) {
                        return;
                    }
                    // chapterPosition is a final copy of the loop index, as the anonymous listener
                    // requires.
                    switchChapter(chapterPosition);
                }
            });
            studyView.chapterLayout.addView(tv);
            // 自动滚动选中项到可见区域
            if (selected) {
                final int finalIndex = i;
                // Posting waits until the tab has been laid out, so getLeft has a real value; the
                // row then scrolls so the selected tab's left edge sits 16dp in, e.g. a tab at
                // 400px with 16dp = 48px scrolls to 352px.
                tv.post(new Runnable() {
                    @Override
                    public void run() {
                        // The child is looked up again by index, and the null check skips the
                        // scroll if the row was rebuilt before the post ran.
                        View selectedChild = studyView.chapterLayout.getChildAt(finalIndex);
                        if (selectedChild != null) {
                            studyView.chapterScrollView.smoothScrollTo(
                                    selectedChild.getLeft() - TrackingCodes.dpInPixels.get(16), 0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Turns the nested chapter response (directories, each holding chapters) into one flat list
     * and redraws the tabs; the work is posted to a Handler on the calling thread's looper, so it
     * runs in a later message.
     */
    private void buildDirectory(final CourseTaskBean.DataBean data) {
        try {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Dismisses the shared loading indicator once the response is being applied.
                    LoadingUtils.dismissLoading();
                    StudyDirectoryBean.RowBeans rowsBean = new StudyDirectoryBean.RowBeans();
                    rowsBean.setTotal(data.getTotal());
                    List<StudyDirectoryBean.StudyDirectoryListBean> list = new ArrayList<>();
                    // With no rows the list stays empty, which later hides the tab row.
                    if (data.getRows() != null && data.getRows().size() > 0) {
                        for (CourseTaskBean.DataBean.RowsBean rowBean : data.getRows()) {
                            if (rowBean.getCourseChapterList() != null && rowBean.getCourseChapterList().size() > 0) {
                                // Each chapter becomes one entry that also carries its parent
                                // directory's fields; two directories with 3 and 2 chapters give
                                // entries 0 to 4.
                                for (CourseTaskBean.DataBean.RowsBean.CourseChapterListBean chapterBean : rowBean.getCourseChapterList()) {
                                    StudyDirectoryBean.StudyDirectoryListBean bean = new StudyDirectoryBean.StudyDirectoryListBean();
                                    // Fields the response does not provide are filled with empty
                                    // strings instead of being left null.
                                    bean.setOrderRule("");
                                    bean.setChapterDirId(rowBean.getChapterDirId());
                                    bean.setDirName(rowBean.getDirName());
                                    bean.setDirTitle(rowBean.getDirTitle());
                                    bean.setDirsIndexNo(rowBean.getDirsIndexNo());
                                    bean.setDirChapterCount(rowBean.getDirChapterCount());
                                    bean.setId(chapterBean.getId());
                                    bean.setTimeLength("");
                                    bean.setVideoUrl("");
                                    bean.setIsFree(chapterBean.getIsFree());
                                    bean.setCoverImg("");
                                    bean.setChapterName(chapterBean.getChapterName());
                                    bean.setChapterIndex(chapterBean.getChapterIndex());
                                    bean.setPlayNum("");
                                    bean.setIsCurrentLearnChapter("");
                                    bean.setAlertMsg("");
                                    bean.setLockStatus(chapterBean.getLockStatus());
                                    bean.setStreamStatus("");
                                    bean.setRelCourseData("");
                                    bean.setAuditUrl("");
                                    bean.setCourseWay("");
                                    bean.setOnShowTime("");
                                    bean.setHomeworkAnswer(chapterBean.getHomeworkAnswer());
                                    bean.setHomeworkContent(chapterBean.getHomeworkContent());
                                    bean.setHomeworkContentText(chapterBean.getHomeworkContentText());
                                    list.add(bean);
                                }
                            }
                        }
                    }
                    setLoadGone();
                    rowsBean.setRows(list);
                    // rowBeans and directoryList share the same list object, so the dialog and the
                    // tabs see the same entries.
                    rowBeans = rowsBean;
                    directoryList = list;
                    studyView.directoryText.setVisibility(View.GONE);
                    if (directoryList != null && directoryList.size() > 0) {
                        // An empty chapterId selects no tab, so a tap on the first one opens it;
                        // the directory text names the first chapter. A non-empty id with no
                        // match leaves selectedIndex as it was.
                        if (TextUtils.isEmpty(chapterId)) {
                            selectedIndex = -1;
                            studyView.directoryText.setText(TextHelper.padNumberString(directoryList.get(0).getChapterIndex()) + " | " + directoryList.get(0).getChapterName());

                        } else {
                            for (int i = 0; i < directoryList.size(); i++) {
                                if (TextUtils.equals(directoryList.get(i).getId(),
                                        chapterId)) {
                                    selectedIndex = i;
                                    studyView.directoryText.setText(TextHelper.padNumberString(directoryList.get(i).getChapterIndex()) + " | " + directoryList.get(i).getChapterName());
                                    break;
                                }
                            }
                        }
                    }
                    // Tabs are rebuilt in every case, which hides the row when the list came out
                    // empty.
                    refreshChapterTabs();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the largest value, e.g. [7, 9, 8] gives 9; it reads positions[0] first, so the array
     * must not be empty, and a span count is at least 1.
     */
    private int findMaxPosition(int[] positions) {
        int max = positions[0];
        for (int pos : positions) {
            if (pos > max) {
                max = pos;
            }
        }
        return max;
    }

    /**
     * 获取章节列表
     */
    private void loadHomeworks() {
        // Asks for up to 200 chapter rows for the schedule in a single request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseScheduleId", courseScheduleId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 200);
        presenter.getHomeWorks(params, new IHomeWorksView() {
            @Override
            public void getHomeWorks(CourseTaskBean courseTaskBean) {
                // Only code 0 with at least one row rebuilds the directory; other responses and
                // errors leave directoryList as it was.
                if (courseTaskBean.getCode() == 0) {
                    if (courseTaskBean.getData().getRows() != null && courseTaskBean.getData().getRows().size() > 0) {
                        buildDirectory(courseTaskBean.getData());
                    }
                }
            }

            @Override
            public void getHomeWorksError(int code, String msg) {

            }
        });
    }

    /**
     * 获取作业详情
     */
    private void loadHomeworkList() {
        // Requests one page of 15 submissions for chapterId, with paging parameters built by
        // HttpUtils.
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);
        params.put("params", HttpUtils.buildPageParams(pageNum, 15));
        presenter.getStudyCourseJobDetails(params, new IStudyCourseJobDetailsView() {
            @Override
            public void getStudyCourseJobDetails(StudyHomeworkBean bean) {
                // Page 1 clears the list and placeholders before the code is checked, so a failed
                // first page still leaves the list empty.
                if (pageNum == 1) {
                    adapter.setNewInstance(new ArrayList<>());
                    adapter.clearPlaceholders();
                }
                if (bean.getCode() == 0) {
                    if (pageNum == 1) {
                        // A missing job is shown as "not published", and the activity receives the
                        // same no-homework flags that setData uses for empty content.
                        if (bean.getData() == null || bean.getData().getJobInfo() == null) {
                            studyView.notBuyLayout.setVisibility(View.VISIBLE);
                            studyView.tipText.setText("暂未发布作业");
                            ((CourseDetailActivity) getActivity()).updateHomeworkSubmitState(false, "", "");
                            ((CourseDetailActivity) getActivity()).updateHandButtonStyle(true);
                            ((CourseDetailActivity) getActivity()).updateHandTextContent(false);
                        } else {
                            jobInfo = bean.getData().getJobInfo();
                            // The header count check makes a reload of page 1 reuse the header
                            // already attached.
                            if (adapter.getHeaderLayoutCount() == 0) {
                                adapter.addHeaderView(headView);
                            }
                            setData();
                        }
                    }

                    if (bean.getData() != null && bean.getData().getDataList().getRows() != null
                            && bean.getData().getDataList().getRows().size() != 0) {
                        // A full page of 15 means more may follow; a shorter one marks the end,
                        // e.g. a second page of 9 rows sets noMoreData and turns load-more off.
                        if (bean.getData().getDataList().getRows().size() >= 15) {
                            noMoreData = false;
                        } else {
                            noMoreData = true;
                        }
                        if (pageNum == 1) {
                            // The first page replaces the adapter data, and every later page is
                            // appended after the rows already shown.
                            adapter.setNewInstance(bean.getData().getDataList().getRows());
                        } else {
                            adapter.addData(bean.getData().getDataList().getRows());
                        }
                        studyView.refreshLayout.setEnableLoadMore(bean.getData().getDataList().getRows().size() >= 15 ? true : false);
                    } else {
                        // An empty or absent row list also turns load-more off.
                        studyView.refreshLayout.setEnableLoadMore(false);
                    }

                } else {
                    // A non-zero code only shows the server message; on page 1 the list stays
                    // cleared.
                    ToastHelper.show(bean.getMsg());
                }
            }

            @Override
            public void getStudyCourseJobDetailsError(int code, String errorMsg) {
                ToastHelper.show(errorMsg);
                // Both finishes are called because either a pull-to-refresh or a load-more may
                // have started this request.
                studyView.refreshLayout.finishRefresh();
                studyView.refreshLayout.finishLoadMore();
            }

            @Override
            public void getFinish() {
                studyView.refreshLayout.finishRefresh();
                studyView.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 点赞或取消点赞
     *
     * @param position 作业位置
     */
    private void toggleAgree(int position) {
        // Sends the row's current isAgree as the operation type, then on success flips the row
        // locally instead of refetching, e.g. isAgree "0" with agreeNum "12" becomes "1" and "13".
        HashMap<String, Object> params = new HashMap<>();
        params.put("homeworkId", adapter.getData().get(position).getId());
        params.put("type", adapter.getData().get(position).getIsAgree());
        // The loading indicator is shown before the request is sent.
        LoadingUtils.showLoading(mInstance);
        presenter.getJobAgreeOperate(params, new IJobAgreeOperateView() {
            @Override
            public void getJobAgreeOperate(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    if (TextUtils.equals("0", adapter.getData().get(position).getIsAgree())) {
                        adapter.getData().get(position).setIsAgree("1");
                        // The count is parsed through CommonUtils.parseIntFloor with 0 as the
                        // fallback argument, then changed by one and stored back as a string.
                        adapter.getData().get(position).setAgreeNum(CommonUtils.parseIntFloor(adapter.getData().get(position).getAgreeNum(), 0) + 1 + "");
                    } else {
                        adapter.getData().get(position).setIsAgree("0");
                        adapter.getData().get(position).setAgreeNum(CommonUtils.parseIntFloor(adapter.getData().get(position).getAgreeNum(), 0) - 1 + "");
                    }
                    // The whole list is redrawn, including the header row.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastHelper.show(baseBean.getMsg());
                }
            }

            @Override
            public void getJobAgreeOperateError(int code, String errorMsg) {

            }
        });
    }

    /**
     * 切换章节
     */
    private void switchChapter(int position) {
        // Taps are ignored when there is no list, when the position is past its end, or when the
        // tab is already selected.
        if (directoryList == null || position >= directoryList.size()) {
            return;
        }
        if (selectedIndex == position) {
            return;
        }
        StudyDirectoryBean.StudyDirectoryListBean bean = directoryList.get(position);
        // 未购买且章节不免费时给出提示
        if (!isBuy && !TextUtils.equals("1", bean.getIsFree())) {
            // A locked chapter only shows the purchase tip, and selectedIndex and chapterId stay
            // unchanged.
            ToastHelper.show(getString(R.string.class_live_tip));
            return;
        }
        // The selection is committed before the tabs are rebuilt, so the new tab is highlighted;
        // applyPurchaseState then reloads page 1 for the new chapterId.
        selectedIndex = position;
        chapterId = bean.getId();
        isFree = TextUtils.equals("1", bean.getIsFree());
        ((CourseDetailActivity) mInstance).setCourseTitle(chapterId);
        refreshChapterTabs();
        applyPurchaseState(isBuy, isFree, bean.getShowStatus());
    }

    /**
     * 刷新目录状态（更新标题文本 + 重建 Tab 栏选中态）
     */
    private void refreshDirectoryState() {
        // With no directory yet, the chapter list is requested, and buildDirectory redraws the
        // tabs itself when the response arrives.
        if (directoryList == null || directoryList.size() == 0) {
            studyView.directoryText.setVisibility(View.GONE);
            loadHomeworks();
        } else {
            studyView.directoryText.setVisibility(View.GONE);
            // An empty chapterId selects no tab, so a tap on the first one opens it.
            if (TextUtils.isEmpty(chapterId)) {
                selectedIndex = -1;
                studyView.directoryText.setText(TextHelper.padNumberString(directoryList.get(0).getChapterIndex()) + " | " + directoryList.get(0).getChapterName());
            } else {
                // The loop has no break, so if ids repeat, the last match sets selectedIndex and
                // the text.
                for (int i = 0; i < directoryList.size(); i++) {
                    if (TextUtils.equals(directoryList.get(i).getId(), chapterId)) {
                        selectedIndex = i;
                        studyView.directoryText.setText(TextHelper.padNumberString(directoryList.get(i).getChapterIndex()) + " | " + directoryList.get(i).getChapterName());
                    }
                }
            }
        }
        // Tabs are redrawn right away, so an empty list hides the row until buildDirectory fills
        // it.
        refreshChapterTabs();
    }

    /**
     * Fills the header from jobInfo and passes the submit and expiry state to the host activity.
     */
    private void setData() {
        StudyHomeworkBean.JobInfoBean bean = jobInfo;
        // Job info with empty content is treated the same as no job at all.
        if (bean == null || TextUtils.isEmpty(bean.getJobContent())) {
            studyView.notBuyLayout.setVisibility(View.VISIBLE);
            studyView.tipText.setText("暂未发布作业");
            studyView.headTipView.setVisibility(View.GONE);
            ((CourseDetailActivity) getActivity()).updateHomeworkSubmitState(false, "", "");
            ((CourseDetailActivity) getActivity()).updateHandButtonStyle(true);
            ((CourseDetailActivity) getActivity()).updateHandTextContent(false);
        } else {
            headView.titleText.setText(bean.getJobTitle());
            // isSubmitJob "1" hides the head tip and reports submitted; any other value shows the
            // tip, and both branches pass the title and content on.
            if (TextUtils.equals("1", bean.getIsSubmitJob())) {
                studyView.headTipView.setVisibility(View.GONE);
                ((CourseDetailActivity) getActivity()).updateHomeworkSubmitState(true, bean.getJobTitle(), bean.getJobContent());
            } else {
                studyView.headTipView.setVisibility(View.VISIBLE);
                ((CourseDetailActivity) getActivity()).updateHomeworkSubmitState(false, bean.getJobTitle(), bean.getJobContent());
            }
            // Html.fromHtml followed by toString keeps only the plain text, so markup and styling
            // in the content are dropped.
            String html = Html.fromHtml(bean.getJobContent()).toString();
            headView.contentText.setText(html);
            String countText;
            // Free chapters show only the submitted count; paid ones show submitted/total, e.g. 12
            // and 30 give "12/30" after the homework label.
            if (isFree) {
                countText = getString(R.string.homework) + bean.getJobCount().getJobSubmitNum();
            } else {
                countText = getString(R.string.homework) + bean.getJobCount().getJobSubmitNum() + "/" + bean.getJobCount().getJobNum();
            }
            headView.countText.setText(countText);
            headView.dateText.setText(getString(R.string.deadline) + bean.getJobEndDate());
            // Only isExpire "1" gives the expired button style and text; any other value gives the
            // open state.
            if (TextUtils.equals(bean.getIsExpire(), "1")) {
                ((CourseDetailActivity) getActivity()).updateHandButtonStyle(true);
                ((CourseDetailActivity) getActivity()).updateHandTextContent(true);
            } else {
                ((CourseDetailActivity) getActivity()).updateHandTextContent(false);
                ((CourseDetailActivity) getActivity()).updateHandButtonStyle(false);
            }
        }
        // Asks the activity to refresh its current tab once the header state has been passed on.
        if (getActivity() instanceof CourseDetailActivity) {
            ((CourseDetailActivity) mInstance).refreshCurrentTab();
        }
    }

    /**
     * 切换章节事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object event) {
        // SwitchDirEvent stores the new flags and chapter, then reuses applyPurchaseState; MAIN
        // delivery lets that path touch views directly.
        if (event instanceof SwitchDirEvent) {
            SwitchDirEvent wordsEvent = (SwitchDirEvent) event;
            isBuy = wordsEvent.getIsbuy();
            chapterId = wordsEvent.getChapterId();
            isFree = wordsEvent.isFree();
            applyPurchaseState(wordsEvent.getIsbuy(), wordsEvent.isFree(), wordsEvent.getShowStatus());
        }
    }

    /**
     * 应用购买状态和章节目录（公共逻辑）
     */
    public void applyPurchaseState(boolean isBuy, boolean isFree, String showStatus) {
        // The flags are stored before the lazy-load check, so an event that arrives early still
        // reaches lazyLoad's branch.
        this.isBuy = isBuy;
        this.isFree = isFree;
        // Before lazyLoad has run, no view is touched and nothing loads.
        if (!isLazyLoaded) return;
        refreshDirectoryState();
        if (isBuy || isFree) {
            canLoad = true;
            studyView.notBuyLayout.setVisibility(View.GONE);
            studyView.headTipView.setVisibility(View.GONE);
            // Starts again from page 1 so the previous chapter's rows are replaced.
            pageNum = 1;
            loadHomeworkList();
        } else {
            // Not bought and not free: the tip is shown and canLoad is cleared, so pull-to-refresh
            // just finishes.
            studyView.notBuyLayout.setVisibility(View.VISIBLE);
            studyView.headTipView.setVisibility(View.GONE);
            studyView.tipText.setText(getString(R.string.course_not_buy_tip));
            canLoad = false;
            ((CourseDetailActivity) getActivity()).updateHandButtonStyle(true);
        }
    }

    /**
     * 显示课程任务列表
     */
    public void showCourseTaskDialog() {
        // The dialog needs the built directory; until loadHomeworks has succeeded, this shows a
        // toast instead.
        if (rowBeans == null || rowBeans.getRows() == null) {
            ToastHelper.showLong("获得数据失败，请重新进入当前页面");
            return;
        }
        // A new dialog is built each time with the current chapterId; the reference is kept so
        // that onDestroy and CourseTaskEvent can dismiss it.
        courseTaskDialog = new CourseTaskDialog(rowBeans, chapterId);
        courseTaskDialog.show(getChildFragmentManager(), "courseTask");
    }

    @Override
    public View getLayoutView() {
        // Both views are created here, but headView is attached only when job info arrives.
        studyView = new StudyHomeworkView(mInstance);
        headView = new HomeworkHeadView(mInstance);
        return studyView;
    }

    @Override
    public void initData() {
        if (presenter == null) {
            presenter = new LearnPresenter(mInstance);
        }
        removeTopView();
        studyView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
        adapter = new StudyHomeworkAdapter();
        // A vertical LinearLayoutManager is set, so the scroll listener takes its
        // LinearLayoutManager branch.
        studyView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        studyView.recyclerView.setAdapter(adapter);
        // Starts with an empty list so the adapter has data before the first page.
        adapter.setNewInstance(new ArrayList<>());
    }

    @Override
    public void initListeners() {
        // The directory text opens the chapter dialog, with the fast-click guard dropping repeated
        // taps.
        studyView.directoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                showCourseTaskDialog();
            }
        });
        studyView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 only when canLoad is set; otherwise it just
                // closes the refresh indicator.
                if (canLoad) {
                    pageNum = 1;
                    loadHomeworkList();
                } else {
                    studyView.refreshLayout.finishRefresh();
                }

            }
        });
        studyView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Nothing happens while isLoadding is set; otherwise pageNum advances and the next
                // page is appended.
                if (isLoadding) {
                    return;
                }
                pageNum++;
                loadHomeworkList();
            }
        });
        // Taps on the avatar view of a row open that student's homepage, using the row's studentId
        // as the "id" extra.
        adapter.addChildClickViewIds(R.id.iv_study_class_homework_list_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mInstance, PersonalHomepageActivity.class);
                intent.putExtra("id", StudyHomeworkFragment.this.adapter.getData().get(position).getStudentId());
                startActivity(intent);
            }
        });
        // Other row clicks reach onAdapterClick through this listener.
        adapter.setClickListener(StudyHomeworkFragment.this, 0);
        studyView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops, the last visible adapter position is found for whichever
                // layout manager is set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//监听滑动停止
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastPosition = -1;
                    //判断是否是GridLayoutManager or LinearLayoutManager or ...
                    if (layoutManager instanceof GridLayoutManager) {
                        lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        // A staggered grid reports one last position per span, and the largest of
                        // them is used.
                        lastPosition = findMaxPosition(lastPositions);

                    }
                    // The header's top margin is reset to zero on every idle scroll.
                    try {
                        if (headView != null) {
                            ((LinearLayout.LayoutParams) headView.topLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
                        }
                        View childAt = recyclerView.getLayoutManager().findViewByPosition(lastPosition);
                        // With noMoreData set, the final row gets 34dp bottom padding instead of
                        // 14dp, adding extra space under the end of the list; other rows keep 16dp
                        // on the remaining sides.
                        if (noMoreData && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            Logger2.debug("homework_dev", "-------滑动到底了--------");
                            childAt.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(34));
                        } else {
                            childAt.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(14));
                        }
                    } catch (Exception e) {
                        // Any exception from this padding step is printed, and the scroll
                        // continues.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The flag is set before anything else, so events from now on update the views.
        isLazyLoaded = true;
        refreshDirectoryState();
        // An empty chapterId takes the "not published" path whatever the purchase flags are, and
        // canLoad stays false.
        if (TextUtils.isEmpty(chapterId)) {
            studyView.notBuyLayout.setVisibility(View.VISIBLE);
            studyView.headTipView.setVisibility(View.GONE);
            studyView.tipText.setText("暂未发布作业");
            canLoad = false;
            ((CourseDetailActivity) getActivity()).updateHandButtonStyle(true);
            ((CourseDetailActivity) getActivity()).updateHandTextContent(false);
        } else if (isBuy || isFree) {
            studyView.notBuyLayout.setVisibility(View.GONE);
            studyView.headTipView.setVisibility(View.GONE);
            canLoad = true;
            loadHomeworkList();
        } else {
            studyView.notBuyLayout.setVisibility(View.VISIBLE);
            studyView.headTipView.setVisibility(View.GONE);
            studyView.tipText.setText(getString(R.string.course_not_buy_tip));
            canLoad = false;
            ((CourseDetailActivity) getActivity()).updateHandButtonStyle(true);
            ((CourseDetailActivity) getActivity()).updateHandTextContent(false);
        }
    }

    @Override
    public void onAdapterClick(int eventType, View v, int position) {
        // Repeated taps within the fast-click window are dropped.
        if (ActivityStack.isFastClick()) {
            return;
        }
        if (eventType == 1) { // 去个人中心
            Intent intent = new Intent(mInstance, PersonalHomepageActivity.class);
            // Adapter positions count the header, so the header count is subtracted, e.g. with one
            // header, position 3 is data index 2.
            intent.putExtra("id", adapter.getData().get(position - adapter.getHeaderLayoutCount()).getStudentId());
            startActivity(intent);
        } else { // 点赞或取消点赞
            // Every event type other than 1 toggles the like on the tapped row.
            toggleAgree(position - adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dismissAllowingStateLoss lets the dialog close even after the fragment's state may
        // already have been saved.
        if (courseTaskDialog != null && courseTaskDialog.isAdded()) {
            courseTaskDialog.dismissAllowingStateLoss();
            courseTaskDialog = null;
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // A submitted homework reloads page 1 so that the new entry is shown.
        if (event instanceof HomeworkSubmitEvent) {
            pageNum = 1;
            loadHomeworkList();
        }
        if (event instanceof CourseTaskEvent) {
            if (directoryList != null && directoryList.size() > 0) {
                // The index comes from the event; for a locked chapter only selectedIndex changes,
                // while chapterId and the list stay as they were.
                selectedIndex = ((CourseTaskEvent) event).getCurrPosition(); //作业章节
                if (!isBuy && !TextUtils.equals("1",
                        directoryList.get(selectedIndex).getIsFree())) {
                    ToastHelper.show(getString(R.string.class_live_tip));
                } else {
                    studyView.directoryText.setText(TextHelper.padNumberString(directoryList.get(selectedIndex).getChapterIndex()) + " | " + directoryList.get(selectedIndex).getChapterName());
                    chapterId = directoryList.get(selectedIndex).getId(); //获得章节id
                    ((CourseDetailActivity) mInstance).setCourseTitle(chapterId);
                    //判断是否免费
                    isFree = TextUtils.equals("1", directoryList.get(selectedIndex).getIsFree());
                    // applyPurchaseState reloads the list for the new chapter, and the tabs are
                    // then redrawn with the new highlight.
                    applyPurchaseState(isBuy, isFree, directoryList.get(selectedIndex).getShowStatus());
                    refreshChapterTabs();
                }
                // The dialog is dismissed in both branches once a choice has been handled.
                if (courseTaskDialog != null) {
                    courseTaskDialog.dismiss();
                }
            }
        }
    }
}
