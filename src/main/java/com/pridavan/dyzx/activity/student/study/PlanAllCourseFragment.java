/*
 * Shows one study plan as a pull-to-refresh list of collapsible level groups, each holding task
 * rows, with a search box that jumps to a task and highlights it. When setPlanArguments supplied a
 * plan, initData requests the plan's progress and its level-task list, flattens the levels, groups
 * adjacent tasks that share a section index, and rebuilds both the adapter data and the search
 * index together. Without a plan it shows hard-coded sections and allows one extra section through
 * load-more. Bus events and click-guard callbacks reload the list through refreshIfVisible. A
 * chosen search result is mapped to a group by section index and to a row by task index, then
 * posted runnables center that row and highlight it, while task taps go through
 * TaskItemClickHandler.
 */
package com.pridavan.dyzx.activity.student.study;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.study.model.PlanTaskProgressBean;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.net.IStudyPlanView;
import com.pridavan.dyzx.activity.student.study.net.StudyPlanRepository;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.event.student.AddChildSuccessEvent;
import com.pridavan.dyzx.event.student.ChildXyEvaluEvent;
import com.pridavan.dyzx.event.student.CreateFamilySuccessEvent;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.event.student.LearningProgressEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.PlanTaskClickGuardHelper;
import com.pridavan.dyzx.utils.PlanTaskFlattenUtil;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.StudyLevelNavigator;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.study.PlanAllCourseView;
import com.pridavan.dyzx.view.student.study.TaskRowHighlightHelper;
import com.pridavan.dyzx.view.student.study.adapter.PlanCourseItemBean;
import com.pridavan.dyzx.view.student.study.adapter.PlanCourseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import www.yishanxiang.R;

public class PlanAllCourseFragment extends BaseFragment {


    private PlanAllCourseView planView;
    private PlanCourseListAdapter adapter;
    /**
     * Counts load-more pulls in no-plan mode and is reset to 0 on refresh. The first pull makes it
     * 1 and appends a section; the second makes it 2 and ends with no more data, so at most one
     * section is ever appended.
     */
    private int loadMoreCount = 0;
    /**
     * Number of the last section shown in no-plan mode. It starts at 2 for the two built-in
     * sections, and appendMockSection increments it before building a title, so the first appended
     * section is 第三关卡.
     */
    private int pageLimit = 2;
    private SmartRefreshLayout refreshLayout;
    StudyPlanBean.DataBean.PlanListBean plan;
    private StudyPlanRepository studyPlanPresenter;
    String planId;
    /**
     * Set only when initData found a plan, so refreshIfVisible never issues a request in no-plan
     * mode.
     */
    private boolean dataLoaded = false;

    /**
     * 接收计划 id 与计划数据，需在 initData 之前调用。
     */
    public void setPlanArguments(String planId, StudyPlanBean.DataBean.PlanListBean plan) {
        // When planId is non-empty it takes precedence over plan.getId() in loadProgress and in
        // the task-tracking event.
        this.planId = planId;
        this.plan = plan;
    }

    @Override
    public View getLayoutView() {
        // The root view is built in code: a SmartRefreshLayout with custom header and footer that
        // wraps the plan view and fills its parent.
        refreshLayout = new SmartRefreshLayout(mInstance);
        refreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mInstance));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
        refreshLayout.setEnableLoadMore(true);
        // With auto load-more off, load-more fires only when the user pulls up past the footer,
        // not when scrolling reaches the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);

        planView = new PlanAllCourseView(mInstance);
        refreshLayout.addView(planView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return refreshLayout;
    }

    @Override
    public void initListeners() {

    }


    @Override
    public void initData() {
        // The adapter must exist before any data is loaded, because bindLevelList returns early
        // and loadMockPlan skips binding while adapter is null.
        removeTopView();
        initAdapter();
        setupSearch();
        if (plan != null) {
            // 有 plan 参数时加载真实数据
            loadPlanData();
            // Set as soon as the request starts, not when its response arrives.
            dataLoaded = true;
        } else {
            // 无 plan 参数时展示示例数据
            loadMockPlan();
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (plan != null) {
                    // 重新请求接口刷新
                    loadPlanData();
                } else {
                    // Restores the paging counters and clears the no-more-data flag left by an
                    // earlier pull, so load-more works again on the rebuilt fixed sections.
                    loadMoreCount = 0;
                    pageLimit = 2;
                    refreshLayout.setNoMoreData(false);
                    loadMockPlan();
                }
                // Called right away rather than in a response callback, so the header closes
                // before any reloaded data arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (plan != null) {
                    // 真实数据一次性加载，没有更多数据
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                loadMoreCount++;
                if (loadMoreCount >= 2) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    appendMockSection();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }



    /** 搜索定位后任务行的高亮 */
    private final TaskRowHighlightHelper rowHighlighter = new TaskRowHighlightHelper();

    /**
     * Cached together with the activity it was made for, so one guard is reused for repeated taps
     * from the same activity.
     */
    private PlanTaskClickGuardHelper clickGuardHelper;
    private android.app.Activity guardActivity;

    /**
     * Clears any running row highlight and drops the guard and its activity reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        rowHighlighter.clear();
        if (clickGuardHelper != null) {
            clickGuardHelper.reset();
            clickGuardHelper = null;
        }
        guardActivity = null;
    }

    /**
     * Builds a new guard when none exists or the caller passes a different activity than the
     * cached one. The current plan is pushed on every call, so a guard made earlier still sees a
     * plan replaced since then. Both guard callbacks reload the list.
     */
    final PlanTaskClickGuardHelper getClickGuardHelper(android.app.Activity activity) {
        if (clickGuardHelper == null || guardActivity != activity) {
            clickGuardHelper = new PlanTaskClickGuardHelper(activity, this.getChildFragmentManager(), new PlanTaskClickGuardHelper.Callback() {
                @Override
                public void onPlanIssued(String msg, String jumpToPageId) {
                    refreshIfVisible();
                }

                @Override
                public void onFinished() {
                    refreshIfVisible();
                }
            });
            guardActivity = activity;
        }
        clickGuardHelper.setPlan(plan);
        return clickGuardHelper;
    }


    @Override
    public void onMessageEvent(Object message) {
        super.onMessageEvent(message);
        if (message instanceof ExclCustomPlanFormEvent) {
            refreshIfVisible();
        } else if (message instanceof LearningProgressEvent) {
            refreshIfVisible();
        } else if (message instanceof ChildXyEvaluEvent) {
            refreshIfVisible();
        } else if (message instanceof AddChildSuccessEvent) {
            if (((AddChildSuccessEvent) message).getType() == 1) {
                AndroidUtilities.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshIfVisible();
                    }
                }, 200);
            }
        } else if (message instanceof CreateFamilySuccessEvent) {
            AndroidUtilities.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshUserInfo();
                }
            }, 200);
        } else if (message instanceof FamilyAddMemberEvent) {
            AndroidUtilities.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshUserInfo();
                }
            }, 200);
        }
    }

    /**
     * Left empty; reloads in this class go through refreshIfVisible.
     */
    @Override
    public void refresh() {
    }

    /**
     * 重新拉取用户信息，保存后刷新计划
     */
    private void refreshUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest instance = ApiRequest.newInstance(mInstance);
        instance.setUrl(ApiUrls.getUserInfoUrl);
        instance.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int code = jsonObject.getInt("code");
                            UserInfoBean info = null;
                            if (code == 0) {
                                String data = jsonObject.getString("data");
                                info = new Gson().fromJson(data, UserInfoBean.class);
                                CacheStore.saveUserInfo(info);
                            }
                            userInfo = info;
                            refreshIfVisible();
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
            }
        });
    }

    /**
     * One entry per task row, built in bindLevelList. sectionIndex locates the group, taskIndex is
     * the 0-based row inside that group, and indexLabel is its 1-based two-digit label.
     */
    private static class SearchItem {
        String title;
        String sectionTitle;
        String rightLabel;
        String indexLabel;
        int sectionIndex;
        int taskIndex;
    }

    /**
     * Filled only by bindLevelList; loadMockPlan adds no entries, so searching shows no results
     * while the fixed sections are displayed.
     */
    private List<SearchItem> searchItems = new ArrayList<>();
    private String searchKeyword = "";
    /**
     * True while onSearchItemClick writes the chosen title into the box, so the text watcher does
     * not reopen the dropdown for that write.
     */
    private boolean suppressSearchEvents = false;
    /**
     * Read once in setupSearch and used to size the result list at 60% of the screen.
     */
    private int screenHeight = 0;

    /**
     * Reloads only after real data was requested, while a plan, the view and the adapter all
     * exist. It returns without a request while the refresh layout's state reports isOpening.
     */
    private void refreshIfVisible() {
        if (!dataLoaded) return;
        if (plan == null) return;
        if (planView == null || adapter == null) return;

        SmartRefreshLayout srl = this.refreshLayout;
        if (srl != null) {
            RefreshState st = srl.getState();
            if (st != null && st.isOpening) {
                return;
            }
        }

        loadPlanData();
    }

    /**
     * Creates the repository on first use, then starts the progress request and the task-list
     * request independently, with no ordering between their responses. A response without a level
     * list still sets the title and empties the list, and an error shows the server message or a
     * generic network text.
     */
    private void loadPlanData() {
        if (studyPlanPresenter == null) {
            studyPlanPresenter = new StudyPlanRepository(getActivity());
        }
        loadProgress();
        studyPlanPresenter.getStudyLevelTaskList(plan, new IStudyPlanView<StudyLevelTaskListBean>() {
            @Override
            public void getInfo(StudyLevelTaskListBean data) {
                if (data != null && data.getData() != null && data.getData().getLevelList() != null) {
                    bindLevelList(data.getData().getLevelList());
                } else {
                    if (planView != null) {
                        planView.setPlanTitle(resolvePlanTitle());
                    }
                    if (adapter != null) {
                        adapter.setNewInstance(new java.util.ArrayList<PlanCourseItemBean>());
                    }
                }
            }

            @Override
            public void getFinish() {
            }

            @Override
            public void getInfoError(int code, String info) {
                if (getActivity() != null) {
                    ToastHelper.showActivityToast(getActivity(), TextUtils.isEmpty(info) ? "网络异常，请稍后重试" : info);
                }
            }
        });
    }

    /**
     * Rebuilds the list and the search index from the flattened levels. Only adjacent runs merge:
     * section indexes [0, 0, 1, 0] give three groups, holding 2, 1 and 1 tasks.
     */
    private void bindLevelList(java.util.List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList) {
        // 视图可能尚未创建，直接退出避免空指针
        if (planView == null || adapter == null) return;

        searchItems.clear();
        // Clearing the box here runs the text watcher with an empty keyword, which only hides the
        // dropdown.
        resetSearch();

        java.util.List<PlanCourseItemBean> flatList = new java.util.ArrayList<>();

        planView.setPlanTitle(resolvePlanTitle());


        java.util.List<StudyLevelTaskListBean.DataBean.LevelListBean> showList = PlanTaskFlattenUtil.convertToFlatList(levelList);
        // j is kept outside the loops because the inner loop leaves it at the first task of the
        // next section, which becomes the next i. The first task of each run always matches its
        // own section, so j passes i on every pass and the outer loop always advances.
        int j;
        // 相邻且 sectionIndex 相同的任务归入同一分组
        for (int i = 0; i < showList.size(); i = j) {
            StudyLevelTaskListBean.DataBean.LevelListBean level = showList.get(i);
            int sectionIndex = level.getSectionIndex();
            // Without a name, the title is built from the 0-based index: sectionIndex 0 gives
            // 第1关卡.
            String sectionTitle = TextUtils.isEmpty(level.getIndexNoName()) ? ("第" + (sectionIndex + 1) + "关卡") : level.getIndexNoName();
            String rightLabel = TextUtils.isEmpty(level.getLevelName()) ? "" : level.getLevelName();
            // The icon and the node used by a section-icon tap both come from the first task of
            // the run.
            boolean showIcon = StudyLevelNavigator.hasPlayableVideo(level);


            PlanCourseItemBean groupItem = new PlanCourseItemBean();
            // 3：分组条目
            groupItem.itemType = 3;
            groupItem.groupSectionTitle = sectionTitle;
            groupItem.groupSectionRightLabel = rightLabel;
            groupItem.groupShowIcon = showIcon;
            groupItem.groupSectionIndex = sectionIndex;
            groupItem.groupLevelNode = level;
            groupItem.groupTaskItems = new java.util.ArrayList<>();
            flatList.add(groupItem);

            int taskIndex = 0;
            for (j = i; j < showList.size(); j++) {
                StudyLevelTaskListBean.DataBean.LevelListBean task = showList.get(j);
                if (task.getSectionIndex() != sectionIndex) {
                    break;
                }
                String taskName = TextUtils.isEmpty(task.getTaskName()) ? "" : task.getTaskName();
                String tagName = TextUtils.isEmpty(task.getTaskLabel()) ? "" : task.getTaskLabel();

                // type：1 已完成，2 进行中，其他为未开始
                int type = task.getType();
                String status = type == 1 ? "completed" : (type == 2 ? "in_progress" : "not_started");
                // The numeric task type is passed as a string and ends up in the bean's taskType
                // field, not in statusText.
                String statusText = String.valueOf(task.getTaskType());

                groupItem.groupTaskItems.add(createLevelTaskItem(taskName, tagName, status, statusText, task));

                SearchItem searchItem = new SearchItem();
                searchItem.title = taskName;
                searchItem.sectionTitle = sectionTitle;
                searchItem.rightLabel = rightLabel;
                // Two-digit 1-based label: taskIndex 0 gives "01", and taskIndex 11 gives "12".
                searchItem.indexLabel = String.format("%02d", taskIndex + 1);
                searchItem.sectionIndex = sectionIndex;
                searchItem.taskIndex = taskIndex;
                searchItems.add(searchItem);

                taskIndex++;
            }
        }

        adapter.setNewInstance(flatList);
        // Real data arrives in one response, so the footer is closed for further loading.
        refreshLayout.setNoMoreData(true);
    }

    /**
     * Needs the view and a plan. The plan id comes from the planId field when non-empty, otherwise
     * from the plan, and the method returns when both are empty. Only a successful response with
     * data updates the header, and errors are ignored.
     */
    private void loadProgress() {
        if (planView == null || plan == null) return;
        if (studyPlanPresenter == null) {
            studyPlanPresenter = new StudyPlanRepository(getActivity());
        }
        String planId = TextUtils.isEmpty(this.planId) ? plan.getId() : this.planId;
        if (TextUtils.isEmpty(planId)) {
            return;
        }
        studyPlanPresenter.getPlanTaskProgress(planId, new IStudyPlanView<PlanTaskProgressBean>() {
            @Override
            public void getInfo(PlanTaskProgressBean data) {
                if (data == null || data.getData() == null) return;
                PlanTaskProgressBean.DataBean progressData = data.getData();
                planView.setTotalProgress(progressData.getTotalTaskCount(), progressData.getCompletedTaskCount(), progressData.getProgress());
            }


            @Override
            public void getInfoError(int code, String info) {
            }

            @Override
            public void getFinish() {
            }
        });
    }


    /**
     * Falls back to a generic title when there is no plan or its name is empty.
     */
    private String resolvePlanTitle() {
        if (plan != null && !TextUtils.isEmpty(plan.getPlanName())) {
            return plan.getPlanName();
        }
        return "学习计划";
    }

    /**
     * Type 1 rows for real data carry the task node, which TaskItemClickHandler needs before it
     * reacts to a tap.
     */
    private PlanCourseItemBean createLevelTaskItem(String title, String tag, String status, String statusText, StudyLevelTaskListBean.DataBean.LevelListBean taskNode) {
        PlanCourseItemBean bean = new PlanCourseItemBean();
        // 1：任务条目
        bean.itemType = 1;
        bean.courseTitle = title;
        bean.tagName = tag;
        bean.status = status;
        bean.taskType = statusText;
        bean.taskNode = taskNode;
        return bean;
    }

    /**
     * Shows a fixed plan: a 12/3 progress header through the two-argument overload and two groups
     * of four rows. It clears any highlight first, because the rows it points at are replaced.
     */
    private void loadMockPlan() {
        if (planView == null) return;
        rowHighlighter.clear();
        planView.setTotalProgress(12, 3);

        java.util.List<PlanCourseItemBean> mockData = new java.util.ArrayList<>();
        planView.setPlanTitle("计划01 卓越父母成长营（体验）");
        mockData.add(createGroupItem("第一关卡", "青春期学习", true, new String[][]{
                {"破解孩子成长难题", "陪学营", "not_started", "去学习"},
                {"探寻孩子情绪奥秘", "AI练习", "in_progress", "去完成"},
                {"探寻孩子情绪奥秘", "陪学营", "completed", "已完成"},
                {"探寻孩子情绪奥秘", "陪学营", "not_started", "去打卡"}
        }));
        mockData.add(createGroupItem("第二关卡", "青春期学习", false, new String[][]{
                {"破解孩子成长难题", "陪学营", "completed", "已打卡"},
                {"探寻孩子情绪奥秘", "AI练习", "in_progress", "去完成"},
                {"探寻孩子情绪奥秘", "陪学营", "not_started", "去打卡"},
                {"探寻孩子情绪奥秘", "陪学营", "not_started", "去学习"}
        }));

        if (adapter != null) {
            adapter.setNewInstance(mockData);
        }
    }

    /**
     * Appends one all-not-started group after the existing rows. pageLimit goes from 2 to 3, so
     * the section is titled 第三关卡.
     */
    private void appendMockSection() {
        if (adapter == null) return;

        pageLimit += 1;
        String sectionTitle = chineseLevelTitle(pageLimit);
        String[][] tasks = new String[][]{
                {"建立有效沟通技巧", "探究学", "not_started", "去学习"},
                {"亲子关系深度链接", "陪学营", "not_started", "去学习"},
                {"培养孩子自主能力", "AI练习", "not_started", "去学习"},
                {"情绪管理实战训练", "探究学", "not_started", "去学习"}
        };

        PlanCourseItemBean group = createGroupItem(sectionTitle, "青春期学习", false, tasks);


        adapter.addData(group);
    }

    /**
     * Rows built for the fixed sections set statusText, the shown button text, and set no task
     * node or task type.
     */
    private PlanCourseItemBean createTaskItem(String title, String tag, String status, String statusText) {
        PlanCourseItemBean bean = new PlanCourseItemBean();
        bean.itemType = 1;
        bean.courseTitle = title;
        bean.tagName = tag;
        bean.status = status;
        bean.statusText = statusText;
        return bean;
    }

    /**
     * Each inner array is read as title, tag, status and button text. No section index or level
     * node is set on the group.
     */
    private PlanCourseItemBean createGroupItem(String sectionTitle, String rightLabel, boolean showIcon, String[][] children) {
        PlanCourseItemBean group = new PlanCourseItemBean();
        group.itemType = 3;
        group.groupSectionTitle = sectionTitle;
        group.groupSectionRightLabel = rightLabel;
        group.groupShowIcon = showIcon;

        List<PlanCourseItemBean> tasks = new ArrayList<>();
        for (String[] t : children) {
            tasks.add(createTaskItem(t[0], t[1], t[2], t[3]));
        }
        group.groupTaskItems = tasks;
        return group;
    }

    /**
     * Numbers 1 to 10 map to Chinese numerals; 0, negatives and values above 10 use digits, so 3
     * gives 第三关卡 and 11 gives 第11关卡.
     */
    private String chineseLevelTitle(int number) {
        String[] map = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        if (number > 0 && number < map.length) {
            return "第" + map[number] + "关卡";
        }
        return "第" + number + "关卡";
    }

    /**
     * Without the view's RecyclerView the adapter stays null, and every load path then skips
     * binding.
     */
    private void initAdapter() {
        if (planView == null || planView.recyclerView == null) return;
        adapter = new PlanCourseListAdapter();
        planView.recyclerView.setAdapter(adapter);
        adapter.setTaskItemClickListener(new TaskItemClickHandler(this));
        adapter.setSectionIconClickListener(new PlanCourseListAdapter.OnSectionIconClickListener() {
            @Override
            public void onSectionIconClick(PlanCourseItemBean groupItem) {
                if (groupItem == null || groupItem.groupLevelNode == null) return;
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                StudyLevelNavigator.openLevelContent(activity, groupItem.groupLevelNode, plan);
            }
        });
        adapter.setGroupToggleListener(new PlanCourseListAdapter.OnGroupToggleListener() {
            @Override
            public void onGroupToggle(PlanCourseItemBean groupItem, int adapterPosition) {
                if (groupItem == null || adapterPosition < 0) return;
                // Flips the collapsed flag and rebinds only that position, leaving the other rows
                // as they are.
                groupItem.groupCollapsed = !groupItem.groupCollapsed;
                adapter.notifyItemChanged(adapterPosition);
            }
        });
    }

    private void setupSearch() {
        if (planView == null || planView.searchEt == null) return;
        // The screen height is captured once, when search is set up.
        screenHeight = mInstance.getResources().getDisplayMetrics().heightPixels;

        planView.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressSearchEvents) {
                    return;
                }
                // The keyword is trimmed and stored, so a box holding only spaces hides the
                // dropdown and the clear button.
                String keyword = s == null ? "" : s.toString().trim();
                searchKeyword = keyword;
                updateClearButton(keyword);
                if (TextUtils.isEmpty(keyword)) {
                    hideSearchDropdown();
                } else {
                    showSearchResults(keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        planView.searchClearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                planView.searchEt.setText("");
                hideSearchDropdown();
            }
        });

        planView.searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Refocusing the box with a remembered keyword reopens its results.
                if (hasFocus && !TextUtils.isEmpty(searchKeyword)) {
                    showSearchResults(searchKeyword);
                }
            }
        });
    }

    /**
     * Matches titles by case-insensitive substring and rebuilds all dropdown views on each call: a
     * count line, then either an empty message or a scrolling list of rows.
     */
    private void showSearchResults(String keyword) {
        if (planView == null || planView.searchDropdownLl == null) return;

        LinearLayout container = planView.searchDropdownLl;
        container.removeAllViews();

        List<SearchItem> results = new ArrayList<>();
        String lowerKeyword = keyword.toLowerCase();
        for (SearchItem item : searchItems) {
            String title = item.title;
            if (!TextUtils.isEmpty(title) && title.toLowerCase().contains(lowerKeyword)) {
                results.add(item);
            }
        }

        TextView tipTv = new TextView(mInstance);
        tipTv.setText("共检索到" + results.size() + "个任务");
        tipTv.setTextColor(0xFF999999);
        tipTv.setTextSize(12);
        tipTv.setPadding(ScreenUtils2.dp2px(mInstance, 16), ScreenUtils2.dp2px(mInstance, 14), ScreenUtils2.dp2px(mInstance, 16), ScreenUtils2.dp2px(mInstance, 8));
        container.addView(tipTv);

        if (results.isEmpty()) {
            TextView emptyTv = new TextView(mInstance);
            emptyTv.setText("暂未检索到相关任务，换个关键词试试吧~");
            emptyTv.setTextColor(0xFF666666);
            emptyTv.setTextSize(13);
            emptyTv.setGravity(Gravity.CENTER);
            emptyTv.setPadding(ScreenUtils2.dp2px(mInstance, 16), ScreenUtils2.dp2px(mInstance, 24), ScreenUtils2.dp2px(mInstance, 16), ScreenUtils2.dp2px(mInstance, 32));
            container.addView(emptyTv);
        } else {
            ScrollView scrollView = new ScrollView(mInstance);
            // The scroll view gets this height outright, even for a single result. A 2000 px
            // screen gives 1200 px, and 360 dp is used when the height is unknown.
            int maxHeight = screenHeight > 0 ? (int) (screenHeight * 0.6f) : ScreenUtils2.dp2px(mInstance, 360);
            LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    maxHeight
            );
            scrollView.setLayoutParams(scrollParams);
            scrollView.setFillViewport(true);

            LinearLayout listContainer = new LinearLayout(mInstance);
            listContainer.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(listContainer, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            for (int i = 0; i < results.size(); i++) {
                SearchItem item = results.get(i);
                View row = createSearchResultRow(item, lowerKeyword);
                listContainer.addView(row);
            }

            container.addView(scrollView);
        }

        container.setVisibility(View.VISIBLE);
    }

    /**
     * Each row shows the title with its matches colored, a location line and a 1 px divider.
     * Section 第1关卡 with an empty right label and taskIndex 0 gives the location 第1关卡··任务01.
     */
    private View createSearchResultRow(final SearchItem item, String keyword) {
        final LinearLayout row = new LinearLayout(mInstance);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundColor(Color.TRANSPARENT);
        row.setClickable(true);
        row.setPadding(ScreenUtils2.dp2px(mInstance, 16), ScreenUtils2.dp2px(mInstance, 12), ScreenUtils2.dp2px(mInstance, 16), ScreenUtils2.dp2px(mInstance, 12));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchItemClick(item);
            }
        });

        TextView titleTv = new TextView(mInstance);
        titleTv.setText(highlightKeyword(item.title, keyword));
        titleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        titleTv.setTextSize(14);
        titleTv.setMaxLines(1);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        row.addView(titleTv);

        TextView locationTv = new TextView(mInstance);
        String taskLabel = "任务" + item.indexLabel;
        String location = item.sectionTitle + "·" + item.rightLabel + "·" + taskLabel;
        locationTv.setText(location);
        locationTv.setTextColor(0xFF999999);
        locationTv.setTextSize(11);
        locationTv.setPadding(0, ScreenUtils2.dp2px(mInstance, 4), 0, 0);
        row.addView(locationTv);

        View divider = new View(mInstance);
        divider.setBackgroundColor(0xFFEEEEEE);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
        );
        row.addView(divider, dividerParams);

        return row;
    }

    /**
     * Hides the dropdown and drops the previous highlight, writes the chosen title into the box
     * with the watcher muted, expands the target group if it is collapsed, and then scrolls to the
     * row.
     */
    private void onSearchItemClick(SearchItem item) {
        hideSearchDropdown();
        rowHighlighter.clear();
        if (item == null) return;

        String keyword = TextUtils.isEmpty(item.title) ? "" : item.title.trim();
        searchKeyword = keyword;
        if (planView != null && planView.searchEt != null) {
            suppressSearchEvents = true;
            // The finally block resets the flag even if setText throws, so later typing is never
            // left muted.
            try {
                planView.searchEt.setText(keyword);
                planView.searchEt.setSelection(keyword.length());
            } finally {
                suppressSearchEvents = false;
            }
        }
        updateClearButton(keyword);

        // Takes the first group with this section index in adapter order.
        int groupPosition = findGroupPosition(item.sectionIndex);
        if (groupPosition < 0) return;

        PlanCourseItemBean groupItem = adapter.getData().get(groupPosition);
        if (groupItem.groupCollapsed) {
            groupItem.groupCollapsed = false;
            adapter.notifyItemChanged(groupPosition);
        }

        scrollToGroupAndTask(groupPosition, item.taskIndex);
    }

    /**
     * Scans the adapter data linearly, looking only at group rows of type 3; -1 means no such
     * group.
     */
    private int findGroupPosition(int sectionIndex) {
        List<PlanCourseItemBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            PlanCourseItemBean bean = data.get(i);
            if (bean.itemType == 3 && bean.groupSectionIndex == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Works in two steps: it first jumps the group to the top so its view holder gets laid out,
     * then a posted runnable measures the task row and centers it.
     */
    private void scrollToGroupAndTask(final int groupPosition, final int taskIndex) {
        final RecyclerView rv = planView.recyclerView;
        if (rv == null) return;
        final LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        if (lm == null) return;
        lm.scrollToPositionWithOffset(groupPosition, 0);
        rv.post(new PlanRowScrollRunnable(this, rv, groupPosition, lm, taskIndex));
    }

    /** 把目标任务行滚动到列表纵向中心，滚动停止后高亮。 */
    final void scrollToTaskRow(RecyclerView recyclerView, LinearLayoutManager layoutManager, int groupPosition, int taskIndex) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(groupPosition);
        if (holder == null) return;
        PlanCourseListAdapter.PlanCourseLevelGroupView groupView = (PlanCourseListAdapter.PlanCourseLevelGroupView) holder.itemView;
        View taskRow = groupView.getTaskRowAt(taskIndex);
        if (taskRow == null) return;
        int groupTop = layoutManager.getDecoratedTop(groupView);
        int innerTop = groupView.taskPanelTop();
        int rowTop = taskRow.getTop();
        // The row's center in list coordinates is the group's decorated top, plus the task panel's
        // offset inside the group, plus the row's top, plus half its height. With 0 + 120 + 300 +
        // 40 = 460 and a 1000 px list whose center is 500, the list scrolls by -40.
        int rowCenterY = groupTop + innerTop + rowTop + taskRow.getHeight() / 2;
        int rvCenterY = recyclerView.getHeight() / 2;
        int delta = rowCenterY - rvCenterY;
        recyclerView.smoothScrollBy(0, delta);
        rowHighlighter.startWhenScrollSettled(recyclerView, groupPosition, taskIndex);
    }

    private void updateClearButton(String keyword) {
        if (planView == null || planView.searchClearIv == null) return;
        // The clear button is visible only while the keyword is non-empty.
        planView.searchClearIv.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }

    private void hideSearchDropdown() {
        if (planView == null || planView.searchDropdownLl == null) return;
        // The result views are removed as well as hidden, so showSearchResults always starts from
        // an empty container.
        planView.searchDropdownLl.setVisibility(View.GONE);
        planView.searchDropdownLl.removeAllViews();
    }

    private void resetSearch() {
        rowHighlighter.clear();
        searchKeyword = "";
        if (planView != null && planView.searchEt != null) {
            planView.searchEt.setText("");
        }
        hideSearchDropdown();
    }

    /**
     * Colors every non-overlapping match, restarting the search at the end of the previous one.
     * "abcabc" with keyword "bc" gets spans at [1,3) and [4,6). An empty title returns a plain
     * empty string.
     */
    private CharSequence highlightKeyword(String title, String keyword) {
        if (TextUtils.isEmpty(title)) return "";
        SpannableString spannable = new SpannableString(title);
        if (TextUtils.isEmpty(keyword)) return spannable;
        int highlightColor = ContextCompat.getColor(mInstance, R.color.red);
        String lowerTitle = title.toLowerCase();
        String lowerKeyword = keyword.toLowerCase();
        int start = lowerTitle.indexOf(lowerKeyword);
        while (start >= 0) {
            int end = start + lowerKeyword.length();
            spannable.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerTitle.indexOf(lowerKeyword, end);
        }
        return spannable;
    }

}
