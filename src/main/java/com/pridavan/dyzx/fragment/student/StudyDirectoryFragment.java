/*
 * Shows a course's chapter directory in two lists: a horizontal strip holding the selected chapter
 * and its neighbours, and a vertical list of all chapters. lazyLoad requests up to 200 chapters
 * through ProfessionalCoursePresenter, and the callback either passes an old-format bean straight
 * to applyDirectory or flattens the new format into one first. applyDirectory marks the chapter
 * matching chapterId, or else row 0, as selected, fills both adapters, shares the rows with a
 * CourseDetailActivity host and posts AssignChapterPlayEvent when that row is playable. Taps open
 * a live room or post CatalogueEvent, and SwitchDirEvent re-runs applyDirectory on the stored
 * bean.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.adapter.student.study.StudyDirectoryCrossAdapter;
import com.pridavan.dyzx.adapter.student.study.StudyDirectoryVerticalAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryNewBean;
import com.pridavan.dyzx.event.student.AssignChapterPlayEvent;
import com.pridavan.dyzx.event.student.CatalogueEvent;
import com.pridavan.dyzx.event.student.JumpLiveEvent;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.interfaces.professionalcourse.IChaptersNewView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyDirectoryView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * The host lifecycle must call getLayoutView before initData, because initData writes into
 * directoryView's child lists. initData must run before initListeners, which binds click handlers
 * onto the adapters that initData creates.
 */
public class StudyDirectoryFragment extends BaseLazyFragment {
    /**
     * Sent with every chapter request. A SwitchDirEvent replaces it even when no bean has arrived
     * yet, so a later load uses the new value.
     */
    private String scheduleId;
    /**
     * Chapter id that applyDirectory looks for when choosing the selected row; it is also copied
     * into the live-room bundle when not empty.
     */
    private String chapterId;
    /**
     * 课程类型
     */
    private String courseType;
    /**
     * Chooses which live-room branch runs in the open methods, and decides whether a row with
     * isFree "0" shows the class_live_tip toast instead of its own lock message.
     */
    private boolean classMode;
    /**
     * These three keep "" when the no-argument constructor is used, and initData hands them as
     * they stand to the adapter setters.
     */
    private String courseId = "";
    private String classId = "";
    private String teacherId = "";
    /**
     * semesterId and gradeId are only forwarded to the chapter request.
     */
    private String semesterId;
    private String gradeId;

    /**
     * Set through setModes; only openVerticalItem reads it, so the horizontal strip ignores it.
     */
    private boolean lockClicks;

    private ProfessionalCoursePresenter presenter;

    /**
     * Leaves scheduleId, chapterId, courseType, semesterId and gradeId null, so a load from this
     * instance sends null for them.
     */
    public StudyDirectoryFragment() {
    }

    private StudyDirectoryView directoryView;
    private StudyDirectoryCrossAdapter crossAdapter;
    private StudyDirectoryVerticalAdapter verticalAdapter;
    /**
     * Both lists start with four null placeholders from initData; the click handlers treat a null
     * entry as no data, and a successful load clears them.
     */
    private List<StudyDirectoryBean.StudyDirectoryListBean> crossData = new ArrayList<>();
    private List<StudyDirectoryBean.StudyDirectoryListBean> verticalData = new ArrayList<>();

    public StudyDirectoryFragment(String scheduleId, String chapterId, String courseType, boolean classMode, String courseId, String classId, String teacherId, String semesterId, String gradeId) {
        this.scheduleId = scheduleId;
        this.chapterId = chapterId;
        this.classMode = classMode;
        this.courseType = courseType;
        this.courseId = courseId;
        this.classId = classId;
        this.teacherId = teacherId;
        this.semesterId = semesterId;
        this.gradeId = gradeId;
    }

    /**
     * Never changed from 1, and the request asks for 200 rows, so only the first page of up to 200
     * chapters is shown.
     */
    private int pageNum = 1;

    /**
     * classMode changes here affect only later taps; rows that are already shown are not rebuilt.
     */
    public void setModes(boolean classMode, boolean lockClicks) {
        this.classMode = classMode;
        this.lockClicks = lockClicks;
    }

    @Override
    public View getLayoutView() {
        // The view is rebuilt on every call and kept in directoryView, which all other methods
        // read.
        directoryView = new StudyDirectoryView(mInstance);
        return directoryView;
    }

    /**
     * One subscriber for every event type; only SwitchDirEvent is handled and anything else is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        if (object instanceof SwitchDirEvent) {
            SwitchDirEvent event = (SwitchDirEvent) object;
            scheduleId = event.getScheduleId();
            chapterId = event.getChapterId();
            int lastChapterPos = event.getLastChapterPos();
            boolean isThisChapterFinish = event.isThisChapterFinish();
            // Before the first successful load there is nothing to redraw, so only the ids change.
            if (directoryBean == null) {
                return;
            }
            // The work is queued on the UI thread, and directoryBean is read again when the task
            // runs, not when the event arrives.
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    // Every select flag is cleared first, so the check in applyDirectory on
                    // lastSelectedPos fails and the full re-selection from the new chapterId runs.
                    if (directoryBean.getData().getDataList().getRows() != null && directoryBean.getData().getDataList().getRows().size() > 0) {
                        for (int i = 0; i < directoryBean.getData().getDataList().getRows().size(); i++) {
                            directoryBean.getData().getDataList().getRows().get(i).setSelect(false);
                        }

                        // Position 0 is excluded by the > 0 test, so finishing the first chapter
                        // never sets its status to "2". Example: lastChapterPos 3 with
                        // isThisChapterFinish true and status "1" turns row 3 into "2"; an empty
                        // status is left as it is.
                        if (lastChapterPos > 0) {
                            if (isThisChapterFinish) {
                                if (!TextUtils.isEmpty(directoryBean.getData().getDataList().getRows().get(lastChapterPos).getStudyChapterStatus()) && !TextUtils.equals("2", directoryBean.getData().getDataList().getRows().get(lastChapterPos).getStudyChapterStatus())) {
                                    directoryBean.getData().getDataList().getRows().get(lastChapterPos).setStudyChapterStatus("2");
                                }
                            }
                        }
                    }

                    applyDirectory(directoryBean);
                }
            });
        }
    }

    @Override
    public void initData() {
        removeTopView();
        // Four nulls per list let the adapters draw placeholder items before data arrives.
        crossData.add(null);
        crossData.add(null);
        crossData.add(null);
        crossData.add(null);
        verticalData.add(null);
        verticalData.add(null);
        verticalData.add(null);
        verticalData.add(null);
        // The id fields are passed to these setters as they stand; what the adapters do with them
        // is decided inside the adapters.
        crossAdapter = new StudyDirectoryCrossAdapter();
        crossAdapter.setBuyStatus(courseId);
        crossAdapter.setMemberStatus(classId);
        crossAdapter.setLimitStatus(teacherId);
        crossAdapter.setDiscountStatus(courseType);
        directoryView.crossView.setAdapter(crossAdapter);
        crossAdapter.addData(crossData);
        verticalAdapter = new StudyDirectoryVerticalAdapter();
        verticalAdapter.setDisplayMode(courseType);
        verticalAdapter.setSortOrder(courseId);
        verticalAdapter.setLayoutHint(classId);
        verticalAdapter.setFilterKey(teacherId);
        directoryView.verticalView.setAdapter(verticalAdapter);
        verticalAdapter.addData(verticalData);
        // Created once and reused on later initData calls.
        if (presenter == null) {
            presenter = new ProfessionalCoursePresenter(mInstance);
        }
        /**
         *   直播课压缩垂直间距和去掉选集显示
         */
        if (TextUtils.equals("4", courseType)) {
            directoryView.selectionText.setVisibility(View.GONE);
            // The cast requires verticalView to sit inside a LinearLayout. The margins are changed
            // on the existing params object, 10dp on top and 15dp below, converted to pixels.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) directoryView.verticalView.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils2.dp2px(getContext(), 15.0F);
            layoutParams.topMargin = ScreenUtils2.dp2px(getContext(), 10.0F);
        }

        // Cached for initScrollPosition. On a 1080 px screen at density 3, itemHeight is 600 px,
        // which gives that method an offset of 540 - 300 = 240.
        screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        itemHeight = ScreenUtils2.dp2px(mInstance, 200.0F);
        // With any other layout manager this stays null, and initScrollPosition then does nothing.
        if (directoryView.crossView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) directoryView.crossView.getLayoutManager();
        } else {
            layoutManager = null;
        }
    }

    /**
     * Index of the row selected by the last full pass of applyDirectory; -1 until that pass has
     * run once.
     */
    private int lastSelectedPos = -1;

    @Override
    public void initListeners() {
        // Both binders dereference the adapters, so this needs initData to have run.
        bindVerticalClick();
        bindCrossClick();
    }

    @Override
    protected void lazyLoad() {
        // The fragment loads its chapters only here, when the lazy base class first shows it.
        loadChapters();
    }

    @Override
    public void refresh() {

    }

    /**
     * Last bean accepted by applyDirectory, or null before any successful load; SwitchDirEvent
     * redraws from it.
     */
    public StudyDirectoryBean directoryBean = null;
    private int screenWidth = 0;
    private int itemHeight = 0;

    //将绑定点击逻辑单独写一个方法
    private void bindVerticalClick() {
        // Only taps on this child view react; a tap elsewhere on the row does nothing.
        verticalAdapter.addChildClickViewIds(R.id.tv_study_class_directory_vertical_sublay);
        verticalAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Rapid repeat taps, and taps without a login, stop before any row data is read.
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                //暂无数据
                if (verticalAdapter == null || verticalAdapter.getData() == null || verticalAdapter.getData().size() == 0 || verticalAdapter.getData().get(position) == null) {
                    return;
                }
                // A showStatus of "0" stops the tap and only shows a toast. The row's alertMsg is
                // used when it is not empty, otherwise the default lock tip. If isFree is "0" and
                // classMode is false, class_live_tip replaces either one.
                if (TextUtils.equals("0", verticalAdapter.getData().get(position).getShowStatus())) {
                    String defaultTips = getResources().getString(R.string.study_class_lock_tips);
                    String tips = !TextUtils.isEmpty(verticalAdapter.getData().get(position).getAlertMsg()) ? verticalAdapter.getData().get(position).getAlertMsg() : defaultTips;
                    tips = TextUtils.equals("0", verticalAdapter.getData().get(position).getIsFree()) && !classMode ? getResources().getString(R.string.class_live_tip) : tips;
                    ToastHelper.show(tips);
                    return;
                }

                // Reached only for a non-null row whose showStatus is not "0".
                openVerticalItem(position);
            }
        });
    }

    /**
     * A row with a non-empty streamStatus is handled as a live item; any other row posts
     * CatalogueEvent unless it is already selected.
     */
    private void openVerticalItem(int position) {
//        再判断 streamStatus//这里判断直播的时候可能有录播回放
        if (!TextUtils.isEmpty(verticalAdapter.getData().get(position).getStreamStatus())) {
            // The check comes before the switch, so with lockClicks set, a row with any non-empty
            // streamStatus does nothing, including values the switch would not handle.
            if (lockClicks) {
                return;
            }
            // Only "0", "1" and "2" open live handling; any other value falls through to the
            // catalogue branch below.
            switch (verticalAdapter.getData().get(position).getStreamStatus()) {
                case "1":
                case "0":
                case "2":
                    AccountController.getInstance().setLiveEvent("5");
                    Bundle bundle = new Bundle();
                    if (classMode) {
                        if (!TextUtils.isEmpty(chapterId)) {
                            bundle.putString("chapterId", chapterId);
                            bundle.putBoolean("classDetail", true);
                        }
                        // The streamStatus is known not to be empty here, so liveType is "1" only
                        // for "2". Example: "2" gives "1", and "0" or "1" gives "0".
                        bundle.putString("liveType", TextUtils.isEmpty(verticalAdapter.getData().get(position).getStreamStatus()) || !"2".equals(verticalAdapter.getData().get(position).getStreamStatus()) ? "0" : "1");
                        bundle.putString("id", verticalAdapter.getData().get(position).getRelCourseData());
//                    streamWay 为 3 时进入网页直播页
                        if (TextUtils.equals("3", verticalAdapter.getData().get(position).getStreamWay())) {
                            //判断用户是否登录
                            if (!CommonUtils.checkLogin(mInstance)) {
                                return;
                            }
                            // The web live route returns straight away, so JumpLiveEvent is not
                            // posted for it. Every other live path posts it.
                            bundle.putString("title", "直播");
                            RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", bundle, "0");
                            return;
                        } else {
                            LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                        }
                    } else if (TextUtils.equals("1", verticalAdapter.getData().get(position).getIsFree())) {
                        if (!TextUtils.isEmpty(chapterId)) {
                            bundle.putString("chapterId", chapterId);
                            bundle.putBoolean("classDetail", true);
                        }
                        bundle.putString("liveType", TextUtils.isEmpty(verticalAdapter.getData().get(position).getStreamStatus()) || !"2".equals(verticalAdapter.getData().get(position).getStreamStatus()) ? "0" : "1");
                        bundle.putString("id", verticalAdapter.getData().get(position).getRelCourseData());
//                    streamWay 为 3 时进入网页直播页
                        if (TextUtils.equals("3", verticalAdapter.getData().get(position).getStreamWay())) {
                            //判断用户是否登录
                            if (!CommonUtils.checkLogin(mInstance)) {
                                return;
                            }
                            bundle.putString("title", "直播");
                            RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", bundle, "0");
                            return;
                        } else {
                            LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                        }
                    } else {
                        // JumpLiveEvent is still posted after this toast, even though no live room
                        // opened.
                        ToastHelper.show(getResources().getString(R.string.class_live_tip));
                    }
                    EventBus.getDefault().post(new JumpLiveEvent(true));
                    return;
            }
        }
        // Tapping the row that is already selected posts nothing and saves nothing.
        if (verticalAdapter.getData().get(position).isSelect()) {
            return;
        }
        // The host receives the chapter id and handles it. The tapped adapter position is also
        // stored under "vertical" in the "setting" preferences.
        EventBus.getDefault().post(new CatalogueEvent(verticalAdapter.getData().get(position).getId()));
        SharedPreferences.Editor editor = getContext().getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
        editor.putInt("vertical", position);
        // commit writes to disk on the calling thread before it returns.
        editor.commit();
    }

    /**
     * Changes studyChapterStatus from "0" to "1" and marks the row selected; any other status is
     * kept.
     */
    private void markChapterSelected(int index) {
        if (TextUtils.equals("0", directoryBean.getData().getDataList().getRows().get(index).getStudyChapterStatus())) {
            directoryBean.getData().getDataList().getRows().get(index).setStudyChapterStatus("1");
        }
        directoryBean.getData().getDataList().getRows().get(index).setSelect(true);
    }

    /**
     * Rejects a null or empty bean with the error view. Otherwise it stores the bean, then either
     * only scrolls the strip back or redoes the selection, grouping and adapter fill, and finally
     * may post AssignChapterPlayEvent.
     */
    private void applyDirectory(StudyDirectoryBean directoryBean) {
        if (directoryBean == null || directoryBean.getData() == null || directoryBean.getData().getDataList() == null || directoryBean.getData().getDataList().getRows() == null || directoryBean.getData().getDataList().getRows().size() <= 0) {
            setLoadShow(directoryBean.getMsg(), 1);
            return;
        }
        this.directoryBean = directoryBean;
        // After the guard above this is always true, so the else branch that only scrolls is not
        // reached from here.
        boolean reset = directoryBean != null && directoryBean.getData() != null && this.directoryBean.getData().getDataList().getRows() != null && this.directoryBean.getData().getDataList().getRows().size() > 0;
        int selectPos = 0;
        boolean refresh = false;
        if (reset) {
            // lastSelectedPos is never set below -1, so this branch runs when an earlier pass
            // exists and that index is still selected in the new rows. It only scrolls the strip
            // to the start, and selectPos stays 0.
            if (lastSelectedPos != -1 && (lastSelectedPos < 0 || this.directoryBean.getData().getDataList().getRows().get(lastSelectedPos).isSelect())) {
                directoryView.crossView.scrollToPosition(0);
            } else {
                String dirFlag = null;
                int rechooseIndex = 0;
                // A row shows its directory title only when its chapterDirId differs from the row
                // before it. Example: dir ids A, A, B, A give true, false, true, true.
                for (int i = 0; i < this.directoryBean.getData().getDataList().getRows().size(); i++) {
                    this.directoryBean.getData().getDataList().getRows().get(i).setShowFirstTitle(true);
                    if (!TextUtils.isEmpty(dirFlag) && dirFlag.equals(this.directoryBean.getData().getDataList().getRows().get(i).getChapterDirId())) {
                        this.directoryBean.getData().getDataList().getRows().get(i).setShowFirstTitle(false);
                    }
                    dirFlag = this.directoryBean.getData().getDataList().getRows().get(i).getChapterDirId();
                    // When several rows match chapterId, the last match becomes rechooseIndex, but
                    // each match is marked selected.
                    if (!TextUtils.isEmpty(chapterId) && TextUtils.equals(chapterId, this.directoryBean.getData().getDataList().getRows().get(i).getId())) {
                        markChapterSelected(i);
                        rechooseIndex = i;
                    }
                }
                // Row 0 is the fallback when nothing matched, and also when the match is row 0
                // itself. refresh is true only when this fallback had to select row 0 now.
                if (rechooseIndex <= 0) {
                    if (!this.directoryBean.getData().getDataList().getRows().get(0).isSelect()) {
                        markChapterSelected(0);
                        refresh = true;
                    } else {
                        refresh = false;
                    }
                } else {
                    refresh = false;
                }
                selectPos = rechooseIndex;
                // The host activity gets the full row list and the selected index, which it uses
                // for playback.
                List<StudyDirectoryBean.StudyDirectoryListBean> videoLives = directoryBean.getData().getDataList().getRows();
                this.chapterRows = videoLives;
                if (mInstance != null && (mInstance instanceof CourseDetailActivity) && videoLives != null) {
                    ((CourseDetailActivity) mInstance).setDirectoryList(videoLives);
                }
                if (mInstance != null && (mInstance instanceof CourseDetailActivity)) {
                    ((CourseDetailActivity) mInstance).videoPlayIndex = selectPos;
                }
                if (selectPos == -1) {
                    setLoadShow(this.directoryBean.getMsg(), 1);
                    return;
                }
                // The strip holds at most three rows around the selection. Example: with 5 rows,
                // selectPos 2 shows rows 1, 2 and 3, selectPos 0 shows rows 0 and 1, and selectPos
                // 4 shows rows 3 and 4.
                List<StudyDirectoryBean.StudyDirectoryListBean> displayRows = new ArrayList<>();
                if (selectPos > 0) {
                    displayRows.add(this.directoryBean.getData().getDataList().getRows().get(selectPos - 1));
                }
                displayRows.add(this.directoryBean.getData().getDataList().getRows().get(selectPos));
                if (selectPos < this.directoryBean.getData().getDataList().getRows().size() - 1) {
                    displayRows.add(this.directoryBean.getData().getDataList().getRows().get(selectPos + 1));
                }
                crossAdapter.setNewInstance(displayRows);
                // The vertical list always gets every row, while the strip gets only the window.
                verticalAdapter.setList(this.directoryBean.getData().getDataList().getRows());
                // Centring targets strip position 1, which is the selected row only when all three
                // rows are present.
                if (displayRows.size() == 3) {
                    initScrollPosition();
                }
                lastSelectedPos = selectPos;
            }
        } else {
            directoryView.crossView.scrollToPosition(0);
        }
        // Uses chapterRows at selectPos. After the scroll-only branch, selectPos is 0 and
        // chapterRows still holds the rows from the earlier pass.
        if (chapterRows != null && chapterRows.size() > 0) {
            if (selectPos >= 0 && TextUtils.equals("1", getPlayableStatus(chapterRows.get(selectPos)))) {
                EventBus.getDefault().post(new AssignChapterPlayEvent(chapterRows.get(selectPos).getCourseWay(), chapterRows.get(selectPos).getStreamStatus(), chapterRows.get(selectPos).getVideoUrl(), refresh));
            }
        }

    }

    /**
     * Public row list set by the full pass of applyDirectory; it is the same list object the
     * vertical adapter receives.
     */
    public List<StudyDirectoryBean.StudyDirectoryListBean> chapterRows = new ArrayList<>();

    /**
     * 加载章节目录列表
     */
    private void loadChapters() {
        // Asks for page pageNum with 200 rows. Which of the three callbacks runs is decided by the
        // presenter.
        presenter.getChaptersNew(scheduleId, pageNum, 200, courseType, semesterId, gradeId, new IChaptersNewView() {
            @Override
            public void getChaptersData(StudyDirectoryBean mCourseBean) {
                // Each success path removes the placeholders before rendering; the error path
                // keeps them on screen.
                crossData.clear();
                crossAdapter.clearPlaceholders();
                verticalData.clear();
                verticalAdapter.clearPlaceholders();
                // Only code 0 is treated as success; any other code shows the server message as a
                // load state of type 1.
                if (mCourseBean.getCode() == 0) {
                    if (mCourseBean.getData().getDataList() == null) {
                        //空数据
                        setLoadShow(mCourseBean.getMsg(), 1);
                    } else {
                        // The loading view is hidden before applyDirectory, which can show it
                        // again if the rows are empty.
                        setLoadGone();
                        applyDirectory(mCourseBean);
                    }
                } else {
                    setLoadShow(mCourseBean.getMsg(), 1);
                }

            }

            @Override
            public void getChaptersNewData(StudyDirectoryNewBean studyDirectoryNewBean) {
                crossData.clear();
                crossAdapter.clearPlaceholders();
                verticalData.clear();
                verticalAdapter.clearPlaceholders();
                if (studyDirectoryNewBean.getCode() == 0) {
                    // A null row list shows the message, while an empty but non-null list goes on
                    // to convertNewData and reaches the guard in applyDirectory.
                    if (studyDirectoryNewBean.getData().getRows() == null) {
                        //空数据
                        setLoadShow(studyDirectoryNewBean.getMsg(), 1);
                    } else {
                        setLoadGone();
//                        结果转换
                        convertNewData(studyDirectoryNewBean.getData());
                    }
                } else {
                    setLoadShow(studyDirectoryNewBean.getMsg(), 1);
                }
            }

            // Errors use load state type 0, while the empty-data and bad-code paths use type 1.
            @Override
            public void getChaptersNewError(int errorCode, String message) {
                //无网络或网络异常
                if (errorCode == -1) {
                    // Code -1 replaces the server message with the local network-failure string.
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                } else {
                    setLoadShow(message, 0);
                }
            }
        });
    }

    /**
     * 处理数据
     */
    private void convertNewData(StudyDirectoryNewBean.DataBean data) {
        // The try block covers only posting the task; the conversion itself runs later inside the
        // Runnable.
        try {
            // The Handler binds to the calling thread's Looper, so the conversion runs after the
            // current message finishes.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.dismiss();
                    StudyDirectoryBean bean = new StudyDirectoryBean();
                    StudyDirectoryBean.DataBean dataBean = new StudyDirectoryBean.DataBean();
                    StudyDirectoryBean.RowBeans rowBeans = new StudyDirectoryBean.RowBeans();
                    rowBeans.setPlacehData(false);
                    // parseInt requires total to be a decimal integer string.
                    rowBeans.setTotal(Integer.parseInt(data.getTotal()));
                    List<StudyDirectoryBean.StudyDirectoryListBean> studyDirectoryListBeans = new ArrayList<>();
                    if (data.getRows() != null && data.getRows().size() > 0) {
                        // Flattens directories into one row per chapter, and each row carries a
                        // copy of its directory fields. Example: directories of 3 and 2 chapters
                        // give 5 rows; a directory with no chapters adds none.
                        for (StudyDirectoryNewBean.DataBean.RowsBean rows : data.getRows()) {
                            if (rows.getCourseChapterList() != null && rows.getCourseChapterList().size() > 0) {
                                for (StudyDirectoryNewBean.DataBean.RowsBean.CourseChapterListBean chapList : rows.getCourseChapterList()) {
                                    StudyDirectoryBean.StudyDirectoryListBean row = new StudyDirectoryBean.StudyDirectoryListBean();
                                    row.setOrderRule("");
                                    row.setChapterDirId(rows.getChapterDirId());
                                    row.setDirName(rows.getDirName());
                                    row.setDirTitle(rows.getDirTitle());
                                    row.setDirsIndexNo(rows.getDirsIndexNo());
                                    row.setDirChapterCount(rows.getDirChapterCount());
                                    row.setCourseWay(chapList.getCourseWay());
                                    row.setStreamWay(chapList.getStreamWay());
                                    row.setId(chapList.getId());
                                    row.setTimeLength(chapList.getTimeLength());
                                    row.setVideoUrl(chapList.getVideoUrl());
                                    row.setIsFree(chapList.getIsFree());
                                    row.setCoverImg(chapList.getCoverImg());
                                    row.setChapterName(chapList.getChapterName());
                                    row.setChapterIndex(chapList.getChapterIndex());
                                    row.setPlayNum(chapList.getPlayNum());
                                    row.setIsCurrentLearnChapter(chapList.getIsCurrentLearnChapter());
                                    row.setAlertMsg(chapList.getAlertMsg());
                                    row.setLockStatus(chapList.getLockStatus());
                                    row.setStreamStatus(chapList.getStreamStatus());
                                    row.setRelCourseData(chapList.getRelCourseData());
                                    row.setStudyChapterStatus(chapList.getStudyChapterStatus());
                                    row.setAuditUrl("");
                                    studyDirectoryListBeans.add(row);
                                }
                            }
                        }
                    }
                    rowBeans.setRows(studyDirectoryListBeans);
                    dataBean.setDataList(rowBeans);
                    bean.setData(dataBean);

                    // The built bean never sets a message or code, so an empty result reaches
                    // setLoadShow with whatever getMsg returns on a fresh bean.
                    applyDirectory(bean);
                    // The host's playingChapterId is set to the first row even when applyDirectory
                    // selected a different one.
                    if (mInstance instanceof CourseDetailActivity && studyDirectoryListBeans.size() > 0) {
                        ((CourseDetailActivity) mInstance).playingChapterId = studyDirectoryListBeans.get(0).getId();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindCrossClick() {
        // The whole strip item is clickable, not a child view as in the vertical list.
        crossAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                //暂无数据
                if (crossAdapter == null || crossAdapter.getData() == null || crossAdapter.getData().size() == 0 || crossAdapter.getData().get(position) == null) {
                    return;
                }
                if (TextUtils.equals("0", crossAdapter.getData().get(position).getShowStatus())) {
                    // The strip uses study_class_lock_tips1 as its default text, and the vertical
                    // list uses study_class_lock_tips; the override rules are the same.
                    String defaultTips = getResources().getString(R.string.study_class_lock_tips1);
                    String tips = !TextUtils.isEmpty(crossAdapter.getData().get(position).getAlertMsg()) ? crossAdapter.getData().get(position).getAlertMsg() : defaultTips;
                    tips = TextUtils.equals("0", crossAdapter.getData().get(position).getIsFree()) && !classMode ? getResources().getString(R.string.class_live_tip) : tips;
                    ToastHelper.show(tips);
                    return;
                }

                // fromWhere 0 makes openCrossItem check the strip's own data for the selected
                // flag.
                openCrossItem(position, 0);
            }
        });

    }

    /**
     * Captured in initData and used by initScrollPosition; centerSelectedItem reads the manager
     * again itself.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Schedules one centring of strip position 1 after the next layout, and adds a listener that
     * re-centres whenever scrolling stops.
     */
    private void initScrollPosition() {
        if (layoutManager == null) {
            return;
        }
        directoryView.crossView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the delayed scroll runs once
                // for each call to this method.
                directoryView.crossView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Offset puts the item's leading edge so that an item itemHeight wide sits
                        // centred. Example: 1080 px screen and 600 px item give 540 - 300 = 240
                        // px.
                        int offset = screenWidth / 2 - itemHeight / 2;
                        layoutManager.scrollToPositionWithOffset(1, offset);
                    }
                }, 100);
            }
        });
        // A new listener is added on each call to this method.
        directoryView.crossView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 仅在滚动完成后重新居中（防止滚动过程中抖动）
                    centerSelectedItem();
                }
            }
        });
    }

    /**
     * 将第一个可见的 Item 滚动到屏幕正中央
     */
    private void centerSelectedItem() {
        // Reads the layout manager, screen width and 200dp item size fresh on each call rather
        // than using the cached fields.
        LinearLayoutManager layoutManager = null;
        if (directoryView.crossView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) directoryView.crossView.getLayoutManager();
        }
        if (layoutManager == null) return;

        // 获取屏幕宽度和单个 Item 的宽度
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        int itemWidth = ScreenUtils2.dp2px(mInstance, 200.0F);
        // The same centring offset as initScrollPosition. Example: a 720 px screen with a 400 px
        // item gives 360 - 200 = 160 px.
        int offset = (screenWidth / 2) - (itemWidth / 2);

        // 获取第一个完整显示的 Item 的位置
        int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();

        // 只要找到第一个，我们强制将它滚动到“屏幕中心偏移量”位置
        if (firstPos != RecyclerView.NO_POSITION) {
            // The first fully visible item, not the selected one, is moved to the centre offset.
            layoutManager.scrollToPositionWithOffset(firstPos, offset);
        } else {
            // 如果使用 findFirstCompletelyVisibleItemPosition 返回 -1（Item 太大没完全显示），
            // 尝试使用更宽泛的位置
            int fallbackPos = layoutManager.findFirstVisibleItemPosition();
            // If no item is fully visible, the first partly visible one is used; with no visible
            // items nothing moves.
            if (fallbackPos != RecyclerView.NO_POSITION) {
                layoutManager.scrollToPositionWithOffset(fallbackPos, offset);
            }
        }
    }

    /**
     * Same live handling as openVerticalItem, but it does not check lockClicks. After it, a row
     * whose courseWay is "3" saves its position without posting CatalogueEvent.
     */
    private void openCrossItem(int position, int fromWhere) {
//            再判断 streamStatus//这里判断直播的时候可能有录播回放
        if (!TextUtils.isEmpty(crossAdapter.getData().get(position).getStreamStatus())) {
            switch (crossAdapter.getData().get(position).getStreamStatus()) {
                case "1":
                case "0":
                case "2":
                    AccountController.getInstance().setLiveEvent("5");
                    Bundle bundle = new Bundle();
                    // In class mode this branch sets chapterId but not the classDetail flag; the
                    // free branch below sets both.
                    if (classMode) {
                        if (!TextUtils.isEmpty(chapterId)) {
                            bundle.putString("chapterId", chapterId);
                        }
                        bundle.putString("liveType", TextUtils.isEmpty(crossAdapter.getData().get(position).getStreamStatus()) || !"2".equals(crossAdapter.getData().get(position).getStreamStatus()) ? "0" : "1");
                        bundle.putString("id", crossAdapter.getData().get(position).getRelCourseData());
//                    streamWay 为 3 时进入网页直播页
                        if (TextUtils.equals("3", crossAdapter.getData().get(position).getStreamWay())) {
                            //判断用户是否登录
                            if (!CommonUtils.checkLogin(mInstance)) {
                                return;
                            }
                            bundle.putString("title", "直播");
                            RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", bundle, "0");
                            return;
                        } else {
                            LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                        }
                    } else if (TextUtils.equals("1", crossAdapter.getData().get(position).getIsFree())) {
                        if (!TextUtils.isEmpty(chapterId)) {
                            bundle.putString("chapterId", chapterId);
                            bundle.putBoolean("classDetail", true);
                        }
                        bundle.putString("liveType", TextUtils.isEmpty(crossAdapter.getData().get(position).getStreamStatus()) || !"2".equals(crossAdapter.getData().get(position).getStreamStatus()) ? "0" : "1");
                        bundle.putString("id", crossAdapter.getData().get(position).getRelCourseData());
//                    streamWay 为 3 时进入网页直播页
                        if (TextUtils.equals("3", crossAdapter.getData().get(position).getStreamWay())) {
                            //判断用户是否登录
                            if (!CommonUtils.checkLogin(mInstance)) {
                                return;
                            }
                            bundle.putString("title", "直播");
                            RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", bundle, "0");
                            return;
                        } else {
                            LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                        }
                    } else {
                        ToastHelper.show(getResources().getString(R.string.class_live_tip));
                    }
                    // As in the vertical path, this is posted for the live-room and toast outcomes
                    // but not for the web route.
                    EventBus.getDefault().post(new JumpLiveEvent(true));
                    return;
            }
        }
        // fromWhere 0 checks the strip row. Any other value checks verticalData at the same index,
        // and the click handler here always passes 0.
        if (fromWhere == 0) {
            if (crossAdapter.getData().get(position).isSelect()) {
                return;
            }

        } else {
            if (verticalData.get(position).isSelect()) {
                return;
            }
        }
//                   因为只是点击item 过来的不播放其他直播
        if (!TextUtils.equals(crossAdapter.getData().get(position).getCourseWay(), "3")) {
            // Only rows whose courseWay is not "3" notify the host of a chapter change.
            EventBus.getDefault().post(new CatalogueEvent(crossAdapter.getData().get(position).getId()));
        }
        // The saved value is the index inside the strip window of up to three rows, under the same
        // "vertical" key the vertical list uses.
        SharedPreferences.Editor editor = getContext().getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
        editor.putInt("vertical", position);
        editor.commit();
    }


    /**
     * Returns null until initData has created the strip adapter; after that it returns the
     * adapter's current window rows.
     */
    public List<StudyDirectoryBean.StudyDirectoryListBean> getCrossData() {
        if (crossAdapter != null) {
            return crossAdapter.getData();
        }
        return null;
    }

    /**
     * 直播课按锁定状态判断是否可播放，其他课程返回 showStatus
     */
    private String getPlayableStatus(StudyDirectoryBean.StudyDirectoryListBean item) {
        // For course type "4" the result depends only on lockStatus: "1" gives "0" and anything
        // else gives "1". Other course types return showStatus, and applyDirectory plays a row
        // only when the result is "1".
        String showStatus = item.getShowStatus();
        if (TextUtils.equals("4", courseType)) {
            return TextUtils.equals("1", item.getLockStatus()) ? "0" : "1";
        }
        return showStatus;
    }
}
