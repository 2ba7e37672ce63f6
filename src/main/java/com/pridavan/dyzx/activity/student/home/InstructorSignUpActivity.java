/*
 * Shows a paged, pull-to-refresh list of entries whose rightsType is "instructors", loaded by an
 * encrypted POST, and opens a detail route when a row is tapped. initData fills the list with
 * seven null placeholder rows and then loads page 1. Refresh and pull-down reset pageNum to 1, and
 * load-more increments it. getData's callbacks read that same pageNum to choose between replacing
 * the list, appending to it, or showing a full-page message. A page with fewer than 15 rows ends
 * paging.
 */
package com.pridavan.dyzx.activity.student.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.camp.GoodParentsListAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.camp.GoodParentsListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/instsignup")
public class InstructorSignUpActivity extends BaseActivity {
  /**
   * The view is created in getLayoutView, and initData, initView and initListeners all dereference
   * it.
   */
  private BaseRefreshRecycler refreshRecycler;
  private GoodParentsListAdapter adapter;
  /**
   * This is a 1-based page index shared by the listeners and by both getData callbacks, so it must
   * hold the page being requested until its callback runs.
   */
  private int pageNum = 1;
  /**
   * Sent as a request parameter, handed to the adapter and forwarded to the detail route, so all
   * three see the same type.
   */
  private String rightsType = "instructors";

  @Override public View getLayoutView() {
    refreshRecycler = new BaseRefreshRecycler(this);
    return refreshRecycler;
  }

  @Override public void initData() {
    adapter = new GoodParentsListAdapter(rightsType);
    refreshRecycler.recyclerView.setAdapter(adapter);
    //初始化7条数据，用于占位
    List<GoodParentsListBean.ListBean> datas = new ArrayList<>();
    // These seven null rows are placeholders; item clicks on null rows are ignored, and a page-1
    // response clears them.
    datas.add(null);
    datas.add(null);
    datas.add(null);
    datas.add(null);
    datas.add(null);
    datas.add(null);
    datas.add(null);
    adapter.setNewInstance(datas);
    showLoaddingDialog();
    getData();
  }

  @Override public void initListeners() {
    refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        getData();
      }
    });
    refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // While isLoadding is set, the load-more is skipped, so pageNum is not advanced a second
        // time for one request.
        if (isLoadding) {
          return;
        }
        pageNum += 1;
        getData();
      }
    });
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
          @NonNull View view, int position) {
        // Placeholder rows are null, so this guard keeps getId from being called on them.
        if (InstructorSignUpActivity.this.adapter.getData().get(position) == null) {
          return;
        }
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("id", InstructorSignUpActivity.this.adapter.getData().get(position).getId());
        bundle.putString("rightsType", rightsType);
        // The detail screen receives the row id and rightsType in the bundle.
        RouteNavigator.navigate(mInstance, "0", "/activity/goodpardetail",
                bundle, "0");
      }
    });
  }

  @Override public void initView() {
    setPageTitle(R.string.instructor_sign_up);
    refreshRecycler.setPadding(
        TrackingCodes.dpInPixels.get(15),
        0,
        TrackingCodes.dpInPixels.get(15),
        0
    );
    refreshRecycler.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_f7f7f7));
    refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
    ItemDecoration itemDecoration = new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_tr_10);
    itemDecoration.setDrawBorderTopAndBottom(true);
    refreshRecycler.recyclerView.addItemDecoration(itemDecoration);
  }

  /**
   * Reloads from the first page with the loading dialog, the same reset the pull-down performs.
   */
  @Override public void refresh() {
    pageNum = 1;
    showLoaddingDialog();
    getData();
  }

  private void getData() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("rightsType", rightsType);
    params.put("pageNum", pageNum);
    // The page size of 15 has to match the size < 15 check that detects the last page.
    params.put("pageSize", 15);
    ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
    apiRequest.setUrl(ApiUrls.getBaseMemberRightsSignUpUrl);
    apiRequest.postEncrypted(params, new HttpStringCallBack() {
      @Override public void onFailure(int code, String message) {
        cancelLoadingDialog();
        // A failed first page replaces the list with a message view; code -1 gets the fixed
        // network message instead of the server text.
        if (pageNum == 1) {
          if (code == -1) {
            setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
          } else {
            setLoadShow(message, 0);
          }
        } else {
          ToastHelper.showTipToast(message);
          // This undoes the load-more increment. For example, if page 3 fails, pageNum drops to 2,
          // so the next load-more asks for page 3 again.
          pageNum -= 1;
        }
        // Both indicators are finished because the request may have come from either a refresh or
        // a load-more.
        refreshRecycler.finishRefresh();
        refreshRecycler.finishLoadMore();
      }

      @Override public void onSuccess(String response) {
        cancelLoadingDialog();
        refreshRecycler.finishRefresh();
        refreshRecycler.finishLoadMore();
        try {
          Gson gson = new Gson();
          GoodParentsListBean goodParentsListBean = gson.fromJson(response, GoodParentsListBean.class);
          // Page 1 clears the placeholders and resets the no-more flag and footer before the
          // response code is checked, so even an error response removes the placeholder rows.
          if (pageNum == 1) {
            //如果是第一页，重置并删除占位图
            adapter.setNewInstance(new ArrayList<>());
            adapter.clearPlaceholders();
            refreshRecycler.setNoMoreData(false);
            refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
          }
          if(goodParentsListBean.getCode() == 0) {
            if (goodParentsListBean.getData() != null && goodParentsListBean.getData().getRows() != null
                    && goodParentsListBean.getData().getRows().size() != 0) {
              setLoadGone();
              if (pageNum == 1) {
                adapter.setNewInstance(goodParentsListBean.getData().getRows());
              } else {
                adapter.addData(goodParentsListBean.getData().getRows());
              }
              // A short page is the last one. With 15 rows, paging continues; with 9 rows, the
              // no-more-data state is set and the footer is swapped.
              if (goodParentsListBean.getData().getRows().size() < 15) {
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
              }
            } else {
              // An empty first page shows the server message with type 1. An empty later page only
              // ends paging, and pageNum is kept.
              if (pageNum == 1) {
                setLoadShow(goodParentsListBean.getMsg(), 1);
              } else {
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
              }
            }
          } else {
            // A non-zero code is treated like a failure: on a later page the toast shows the
            // message and the page increment is undone.
            if (pageNum == 1) {
              setLoadShow(goodParentsListBean.getMsg(), 1);
            } else {
              ToastHelper.showTipToast(goodParentsListBean.getMsg());
              pageNum -= 1;
            }
          }
        } catch (Exception e) {
        }
      }
    });
  }
}
