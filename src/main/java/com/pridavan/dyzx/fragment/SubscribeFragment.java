/*
 * Shows a paged, pull-to-refresh list of appointment questions, optionally limited to the user's
 * own questions through isMineQuestion. initView fills the adapter with seven null placeholder
 * rows, and initData creates the presenter and requests page 1. The refresh and load-more
 * listeners set pageNum, and loadSubscribeList reads it twice: once to build the request, and
 * again in the callback to decide whether to replace or append rows. Item taps open the question
 * detail screen. The two child buttons either register "want to watch" or open the live audience
 * screen, and the adapter's click callback leads to a delete confirmation. Successful deletes and
 * watch registrations are posted on EventBus, and a LoginEvent reloads page 1.
 */
package com.pridavan.dyzx.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.wisdowcity.SubscribeQuestionDetailActivity;
import com.pridavan.dyzx.adapter.student.question.ExpertSubscribeAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.QuestionAskEvent;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.PassAdapterClickListener;
import com.pridavan.dyzx.interfaces.wisdomcity.IDeleteQuestionAnswerZView;
import com.pridavan.dyzx.interfaces.wisdomcity.ISubscribeListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWantToWatchView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class SubscribeFragment extends BaseFragment {

    /**
     * Created lazily in initData and reused afterwards; every request in this class goes through
     * it, so loadSubscribeList must not run before initData.
     */
    private WisdomCityPresenter presenter;
    /**
     * 预约列表
     */
    private BaseRefreshRecycler refreshRecycler;
    private ExpertSubscribeAdapter adapter;
    /**
     * Holds only the seven nulls added in initView, which occupy the adapter until the first
     * page-1 response replaces them.
     */
    private ArrayList<ExpertsSubscribeBean.ListBean> subscribeList = new ArrayList<>();
    /**
     * One-based page index shared by the request and its callback; the callback treats 1 as a full
     * reload and any larger value as an append.
     */
    private int pageNum = 1;
    /**
     * Sent as a request parameter and also copied onto every returned row as the question flag "1"
     * or "0"; it stays 0 when the no-argument constructor is used.
     */
    private int isMineQuestion;

    public SubscribeFragment(int isMineQuestion) {
        this.isMineQuestion = isMineQuestion;
    }

    /**
     * Used when the system re-creates the fragment; isMineQuestion is then restored from the saved
     * state in onCreate.
     */
    public SubscribeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the fallback, so a missing key leaves the constructor's
            // value unchanged.
            isMineQuestion = savedInstanceState.getInt("isMineQuestion", isMineQuestion);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a fragment rebuilt through the no-argument constructor keeps the same
        // filter.
        outState.putInt("isMineQuestion", isMineQuestion);
    }

    /**
     * 展示删除问题弹窗
     */
    private void showDeleteDialog(final String id) {
        DialogUtils.showTipDialog(mInstance, "", getString(R.string.delete_tip), "", getString(R.string.sure_to_delete), new DialogClickListener() {
            @Override
            public void click(int position, Dialog dialog) {
                // isFastClick drops rapid repeat taps, so a double tap on confirm cannot send two
                // delete requests.
                if (ActivityStack.isFastClick()) return;
                // Only dialog button position 1 triggers the delete; any other position just
                // returns.
                if (position == 1) {
                    deleteQuestion(id);
                }
            }
        });
    }

    private void deleteQuestion(String id) {
        // A loading indicator is shown before the request; the success path then reloads the list
        // through loadSubscribeList.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.deleteQuestionAnswer(map, new IDeleteQuestionAnswerZView() {
            @Override
            public void getDeleteQuestionAnswer(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    // Tells other screens that the question set changed before this list refreshes
                    // itself.
                    EventBus.getDefault().post(new QuestionAskEvent());
                    loadSubscribeList();
                } else {
                    ToastHelper.showToast(baseBean.getMsg());
                }
            }

            @Override
            public void getDeleteQuestionAnswerError(int code, String msg) {

            }
        });
    }

    @Override
    public View getLayoutView() {
        // The refresh recycler itself is the root view, so initView and the listeners reach the
        // list through its recyclerView field.
        this.refreshRecycler = new BaseRefreshRecycler(mInstance);
        return this.refreshRecycler;
    }

    @Override
    public void initData() {
        // initView builds the adapter that initListeners dereferences.
        initView();
        LoadingUtils.showLoading(mInstance);
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        loadSubscribeList();
    }

    @Override
    public void initListeners() {
        adapter.setClickListener(new PassAdapterClickListener() {
            @Override
            public void onAdapterClick(View view, String state, String id, String content) {
                // Delete is offered only to logged-in users; checkLogin returning false ends the
                // click.
                if (!CommonUtils.checkLogin(mInstance)) return;
                showDeleteDialog(id);
            }
        });
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the list instead of appending.
                pageNum = 1;
                loadSubscribeList();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the callback sees pageNum greater
                // than 1 and appends.
                pageNum++;
                loadSubscribeList();
            }
        });
        // Child clicks fire only for these registered ids.
        adapter.addChildClickViewIds(R.id.sc_expert_sub_watch, R.id.sc_expert_sub_join);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isFastClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                if (view.getId() == R.id.sc_expert_sub_watch) {
                    // Registration is sent only when isJoin is "0"; a row already marked "1"
                    // ignores the tap.
                    if (TextUtils.equals(SubscribeFragment.this.adapter.getData().get(position).getIsJoin(), "0")) {
                        wantToWatch(position);
                    }
                }
                if (view.getId() == R.id.sc_expert_sub_join) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", SubscribeFragment.this.adapter.getData().get(position).getLiveStreamPlan().getRelStreamId());
                    // liveType is "1" when the plan's streamStatus is exactly "2" and "0"
                    // otherwise, so status "1" or a null status both give "0".
                    String liveType = "0";
                    if (!TextUtils.isEmpty(SubscribeFragment.this.adapter.getData().get(position).getLiveStreamPlan().getStreamStatus()) && "2".equals(SubscribeFragment.this.adapter.getData().get(position).getLiveStreamPlan().getStreamStatus())) {
                        liveType = "1";
                    }
                    bundle.putString("liveType", liveType);
                    LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Guards the null placeholder rows from initView, which stay in the list until a
                // page-1 response replaces them.
                if (SubscribeFragment.this.adapter.getData().get(position) == null)
                    return;
                if (ActivityStack.isFastClick())
                    return;
                Intent intent = new Intent(mInstance, SubscribeQuestionDetailActivity.class);
                intent.putExtra("questionId", SubscribeFragment.this.adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void loadSubscribeList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Page size 15 is also the threshold used below to detect the last page.
        map.put("pageSize", 15);
        map.put("isMineQuestion", isMineQuestion);// 1 查询自己的, 0 不查自己
        map.put("questionType", "2");//问题类型：预约
        presenter.getSubscribeLists(map, new ISubscribeListView() {
            @Override
            public void getSubscribeList(ExpertsSubscribeBean expertsSubscribeBean) {
                // On page 1 the list and the no-more-data state are reset before the result code
                // is checked, so placeholders are cleared even when the request fails.
                if (pageNum == 1) {
                    adapter.setNewInstance(new ArrayList<>());
                    adapter.clearPlaceholders();
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (expertsSubscribeBean.getCode() == 0) {
                    if (expertsSubscribeBean.getData().getRows() != null && expertsSubscribeBean.getData().getRows().size() != 0) {
                        // Hides the empty or error state that setLoadShow may have shown earlier.
                        setLoadGone();
                        for (ExpertsSubscribeBean.ListBean bean : expertsSubscribeBean.getData().getRows()) {
                            if (isMineQuestion == 1) {
                                bean.setQuestion("1");
                            } else {
                                bean.setQuestion("0");
                            }
                        }
                        // The first page replaces the adapter data and later pages are appended.
                        if (pageNum == 1) {

                            adapter.setNewInstance(expertsSubscribeBean.getData().getRows());
                        } else {
                            adapter.addData(expertsSubscribeBean.getData().getRows());
                        }
                        // A short page ends paging. For example, 40 rows arrive as 15, 15 and 10,
                        // and the third page switches the footer. With exactly 30 rows, page 3
                        // comes back empty and the else branch below ends paging instead.
                        if (expertsSubscribeBean.getData().getRows().size() < 15) {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        if (pageNum == 1) {
                            // An empty first page shows the load state with the server message
                            // instead of the list.
                            setLoadShow(expertsSubscribeBean.getMsg(), 1);
                        } else {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    if (pageNum == 1) {
                        // A non-zero result code replaces the list with the message on page 1, but
                        // only shows a toast on later pages so that rows already loaded stay
                        // visible.
                        setLoadShow(expertsSubscribeBean.getMsg(), 1);
                    } else {
                        ToastHelper.showToast(expertsSubscribeBean.getMsg());
                    }
                }
            }

            @Override
            public void getSubscribeListError(int i, String error) {
                if (pageNum == 1) {
                    // Code -1 shows the fixed no-connection string instead of the server text; the
                    // error path passes 0 to setLoadShow, unlike the 1 used for server-reported
                    // results.
                    if (i == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(error, 0);
                    }
                } else {
                    ToastHelper.showToast(error);
                }
                // The refresh and load-more animations are ended here as well as in getFinish, so
                // the error path also stops them.
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }

            @Override
            public void getFinish() {
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }
        });
    }

    private void wantToWatch(int position) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // position is captured by the callback, so the success branch updates whichever row sits
        // at that index when the response arrives.
        map.put("questionId", adapter.getData().get(position).getId());
        presenter.getWantToWatch(map, new IWantToWatchView() {
            @Override
            public void getWantToWatch(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    // Other screens are notified with the question id and change type 4.
                    EventBus.getDefault().post(new QuestionChangeEvent(adapter.getData().get(position).getId(), 4));
                    adapter.getData().get(position).setIsJoin("1");
                    // The watcher count is raised locally instead of reloading: a count of "12"
                    // becomes "13".
                    adapter.getData().get(position).setCircuseeNum(CommonUtils.parseIntFloor(adapter.getData().get(position).getCircuseeNum(), 0) + 1 + "");
                    // The whole list is redrawn so the updated count and join state appear.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastHelper.showToast(baseBean.getMsg());
                }
            }

            @Override
            public void getWantToWatchError(int i, String error) {

            }
        });
    }

    public void initView() {
        removeTopView();
        // The list scrolls vertically and is drawn on a white background.
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        refreshRecycler.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        // Seven null rows fill the list before any data arrives.
        subscribeList.add(null);
        subscribeList.add(null);
        subscribeList.add(null);
        subscribeList.add(null);
        subscribeList.add(null);
        subscribeList.add(null);
        subscribeList.add(null);
        adapter = new ExpertSubscribeAdapter();
        adapter.setFullWidth(true);
        adapter.setNewInstance(subscribeList);
        refreshRecycler.recyclerView.setAdapter(adapter);
        refreshRecycler.recyclerView.addItemDecoration(new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_f3));
    }

    @Override
    public void refresh() {
        // Reloads with the current pageNum and shows the loading indicator; the page is not reset
        // here.
        LoadingUtils.showLoading(mInstance);
        loadSubscribeList();
    }

    public void switchTabUpData(int questionTab) {
        // Reloads with the current page and filter, without showing the loading indicator.
        loadSubscribeList();
    }

    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        // A login changes whose questions are returned, so the list restarts from page 1.
        if (o instanceof LoginEvent) {
            pageNum = 1;
            loadSubscribeList();
        }
    }
}
