/*
 * Lists member rights of one type in a paged list with pull-to-refresh and load-more, opening a
 * detail page for the tapped item. The rightsType intent extra picks the page title and is sent
 * with each request, together with pageIndex. getData is the single request path used by the first
 * load, refresh and load-more. Its callback replaces the list on page 1 and appends on later
 * pages. A page with fewer than 15 rows closes load-more, and a failed later page steps pageIndex
 * back so the same page is asked for again.
 */
package com.pridavan.dyzx.activity.student.camp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.camp.GoodParentsListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.camp.GoodParentsListBean;
import com.pridavan.dyzx.interfaces.learn.IBaseMemberRightsView;
import com.pridavan.dyzx.presenter.LearnPresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.camp.GoodParentsView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/goodparents")
public class GoodParentsActivity extends BaseActivity {

    private GoodParentsView goodParentsView;
    private LearnPresenter learnPresenter;
    /**
     * Page numbers are 1-based. Load-more raises the value before the request, and a failure
     * lowers it again.
     */
    private int pageIndex = 1;
    private String rightsType;//权益类型

    private GoodParentsListAdapter listAdapter;


    @Override
    public View getLayoutView() {
        goodParentsView = new GoodParentsView(mInstance);
        return goodParentsView;
    }

    @Override
    public void initData() {
        // The adapter receives rightsType as it stands when initData runs.
        listAdapter = new GoodParentsListAdapter(rightsType);
        goodParentsView.recyclerView.setAdapter(listAdapter);

        // Seven null rows act as placeholders until the first page arrives. The item click handler
        // ignores null rows.
        List<GoodParentsListBean.ListBean> listBeans = new ArrayList<>();
        listBeans.add(null);
        listBeans.add(null);
        listBeans.add(null);
        listBeans.add(null);
        listBeans.add(null);
        listBeans.add(null);
        listBeans.add(null);
        listAdapter.setNewInstance(listBeans);

        showLoaddingDialog();

        if (learnPresenter == null) {
            learnPresenter = new LearnPresenter(mInstance);
        }

        getData();
    }

    @Override
    public void initListeners() {


        goodParentsView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });

        goodParentsView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a request is in progress, load-more returns without raising pageIndex, so
                // no page is skipped.
                if (isLoadding) {
                    return;
                }
                pageIndex++;
                getData();
            }
        });
        bindItemClickListener();
    }

    @Override
    public void initView() {
        rightsType = getIntent().getStringExtra("rightsType");
        // A switch on a String throws NullPointerException on null, so the rightsType extra must
        // be present. An unlisted value leaves both titles unchanged.
        switch (rightsType) {
            case "parentExcellently"://优秀父母
                setPageTitle(R.string.good_parents);
                goodParentsView.titleText.setText(getString(R.string.good_parents));
                break;
            case "parentWisdom"://明智父母
                setPageTitle(R.string.wise_parents);
                goodParentsView.titleText.setText(getString(R.string.wise_parents));
                break;
            case "parentOutstanding"://优异父母
                setPageTitle(R.string.excellence_parents);
                goodParentsView.titleText.setText(getString(R.string.excellence_parents));
                break;
            case "vipMiddleGate":
                setPageTitle(R.string.vip_overspending);
                goodParentsView.titleText.setText(getString(R.string.vip_overspending));
                break;
            case "instructors"://讲师证书
                setPageTitle(R.string.instructor_certificate);
                // Instructor certificates keep the page title but hide the header text.
                goodParentsView.titleText.setVisibility(View.GONE);
                break;
        }

        goodParentsView.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_f7f7f7));
        goodParentsView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        // Divider drawable between rows, also drawn above the first row and below the last.
        ItemDecoration itemDecoration = new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_tr_10);
        itemDecoration.setDrawBorderTopAndBottom(true);
        goodParentsView.recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void refresh() {
        // Starts again from page 1 so the response replaces the list rather than appending.
        pageIndex = 1;
        showLoaddingDialog();
        getData();
    }

    /**
     * 请求
     */
    private void getData() {

        learnPresenter.getBaseMemberRights(rightsType, pageIndex, new IBaseMemberRightsView() {
            @Override
            public void getFinish() {
                // Called when a request finishes: it closes the dialog and both refresh and
                // load-more indicators.
                cancelLoadingDialog();
                goodParentsView.finishRefresh();
                goodParentsView.finishLoadMore();
            }

            @Override
            public void getBaseMemberRights(GoodParentsListBean bean) {

                // For page 1, the list, footer and no-more-data flag are reset before the result
                // is checked, so a failed first page leaves an empty list behind the load state.
                if (pageIndex == 1) {
                    listAdapter.setNewInstance(new ArrayList<>());
                    listAdapter.clearPlaceholders();
                    goodParentsView.setRefreshFooter(new MClassicsFooter(mInstance));
                    goodParentsView.setNoMoreData(false);
                }
                if (bean.getCode() == 0) {
                    if (bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
                        //空页面显示
                        if (pageIndex == 1) {
                            // Both branches show the server message, but parentWisdom uses a
                            // different display code for its empty first page.
                            if (rightsType.equals("parentWisdom")) {
                                setLoadShow(bean.getMsg(), 3);
                            } else {
                                setLoadShow(bean.getMsg(), 1);
                            }
                        } else {
                            // An empty later page means the previous page was the last, so the
                            // end-of-list footer is shown.
                            goodParentsView.setNoMoreData(true);
                            goodParentsView.finishLoadMoreWithNoMoreData();
                            goodParentsView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        //列表显示
                        setLoadGone();
                        if (pageIndex == 1) {
                            listAdapter.setNewInstance(bean.getData().getRows());
                        } else {
                            listAdapter.addData(bean.getData().getRows());
                        }

                        // A short page is the last page. For example, 15 rows keep load-more open
                        // and the next request may return none, while 7 rows end the list at once.
                        if (bean.getData().getRows().size() < 15) {
                            goodParentsView.setNoMoreData(true);
                            goodParentsView.finishLoadMoreWithNoMoreData();
                            goodParentsView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    if (pageIndex == 1) {
                        setLoadShow(bean.getMsg(), 1);
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                        // Undoes the load-more increment. If page 3 fails, pageIndex returns to 2
                        // and the next load-more asks for page 3 again.
                        pageIndex--;
                    }
                }
            }

            @Override
            public void getBaseMemberRightsError(int code, String msg) {
                cancelLoadingDialog();
                // Only the first page uses the full-page load state. Later pages toast the
                // message, keep the rows already loaded and roll back the page.
                if (pageIndex == 1) {
                    setLoadShow(msg, 0);
                } else {
                    ToastHelper.showTipToast(msg);
                    pageIndex--;
                }
                goodParentsView.finishRefresh();
                goodParentsView.finishLoadMore();
            }
        });
    }

    /**
     * ITEM 点击
     */
    private void bindItemClickListener() {
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Placeholder rows are skipped before the rapid-click check, so taps on them do
                // not count as clicks.
                if (listAdapter.getData().get(position) == null)
                    return;

                if (ActivityStack.isRapidClick())
                    return;

                Bundle bundle = new Bundle();
                // The detail page receives the item's id and the same rightsType as this list.
                bundle.putString("id", listAdapter.getData().get(position).getId());
                bundle.putString("rightsType", rightsType);
                RouteNavigator.navigate(mInstance, "0",
                        "/activity/goodpardetail", bundle, "0");
            }
        });
    }

}
