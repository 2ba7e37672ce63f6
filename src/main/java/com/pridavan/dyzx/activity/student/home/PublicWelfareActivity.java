/*
 * Shows a paged list of charity items in a pull-to-refresh recycler. initData and refresh show a
 * loading indicator and fetch page one through getData. Pull-down resets pageNum to 1, and
 * load-more increments it before calling getData. getData posts an encrypted request to one of two
 * URLs, chosen by whether an access token is cached. Its callback then replaces or appends the
 * adapter's rows, rolls pageNum back when a later page fails, and marks the end of data when a
 * short page arrives. An EventBus subscriber updates a matching item's sign-up state and count in
 * place, and tapping an item opens the detail screen.
 */
package com.pridavan.dyzx.activity.student.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.home.PublicWelfareAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.home.PublicWelfareBean;
import com.pridavan.dyzx.event.student.PublicvWelfareEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class PublicWelfareActivity extends BaseActivity {

    private PublicWelfareAdapter adapter;
    private BaseRefreshRecycler refreshRecycler;
    /**
     * Page to request next, starting at 1. The callbacks compare it with 1 to choose between
     * replacing and appending rows. It is decremented when a later page fails, so the next
     * load-more asks for the same page again.
     */
    private int pageNum = 1;

    @Override
    public View getLayoutView() {
        refreshRecycler = new BaseRefreshRecycler(this);
        return refreshRecycler;
    }

    private void getData() {
        // The page size of 15 sent here must match the "< 15" check in onSuccess that detects the
        // last page.
        HashMap<String,Object> params=new HashMap<>();
        params.put("pageNum",pageNum);
        params.put("pageSize",15);
        String addressUrl=ApiUrls.getBizCharitysV5Url;
        // The V5 URL is used only when an access token is cached; otherwise the request goes to
        // the other endpoint.
        if(TextUtils.isEmpty(CacheStore.getAccessToken())){
            addressUrl=ApiUrls.getBizCharitysApiUrl;
        }
        ApiRequest studentRequest = ApiRequest.newInstance(mInstance);
        studentRequest.setUrl(addressUrl);
        studentRequest.postEncrypted(params,new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                if (pageNum == 1) {
                    // On the first page a failure replaces the screen with a load-state view. Code
                    // -1 gets the no-network text, and any other code shows the server message. On
                    // later pages only a toast appears and pageNum is stepped back, so a failed
                    // page 3 leaves pageNum at 2.
                    if(code==-1){
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0,R.color.white);
                    }else{
                        setLoadShow(msg, 0,R.color.white);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                    pageNum--;
                }
                // Both finish calls run whatever started the request, so neither the refresh
                // header nor the load-more footer keeps spinning.
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismissLoading();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                try {
                    PublicWelfareBean resultBean = new Gson().fromJson(result, PublicWelfareBean.class);
                    // A first-page response first undoes a no-more-data state that an earlier
                    // short page may have set. It restores the normal footer and empties the list
                    // before the rows are examined.
                    if (pageNum == 1) {
                        refreshRecycler.setNoMoreData(false);
                        refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                        adapter.setNewInstance(new ArrayList<PublicWelfareBean.PublicWelfare>());
                    }
                    if(resultBean.getCode()==0){
                        // An empty or null row list on page one shows the server message as a
                        // load-state view. On a later page it means the data has run out.
                        if(resultBean.getData().getRows()==null||resultBean.getData().getRows().size()==0){
                            if (pageNum == 1) {
                                setLoadShow(resultBean.getMsg(), 1,R.color.white);
                            }else {
                                refreshRecycler.setNoMoreData(true);
                                refreshRecycler.finishLoadMoreWithNoMoreData();
                                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance,""));
                            }
                        }else {
                            setLoadGone();
                            if (pageNum == 1) {
                                adapter.setNewInstance(resultBean.getData().getRows());
                            } else {
                                adapter.addData(resultBean.getData().getRows());
                            }
                            // A page with fewer than 15 rows is taken as the last one. For
                            // example, 9 rows on page 2 stop further load-more. A full page of
                            // exactly 15 leaves load-more on, and the following empty response is
                            // handled by the branch above.
                            if (resultBean.getData().getRows().size() < 15) {
                                refreshRecycler.setNoMoreData(true);
                                refreshRecycler.finishLoadMoreWithNoMoreData();
                                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance,""));
                            }
                        }
                    }else {
                        // A non-zero code is handled like a failure: a load-state view on page
                        // one, or a toast and a pageNum rollback on later pages.
                        if (pageNum == 1) {
                            setLoadShow(resultBean.getMsg(), 1,R.color.white);
                        } else {
                            ToastHelper.showTipToast(resultBean.getMsg());
                            pageNum--;
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Receives every posted object on the main thread but acts only on PublicvWelfareEvent. For
     * each item whose id matches and whose sign-up type differs, it stores the new type. A type of
     * "0" lowers the sign-up count by one and any other type raises it, so "12" becomes "11" for
     * "0". Checking that the type differs keeps a repeated event from shifting the count twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object){
        if(object instanceof PublicvWelfareEvent){
            PublicvWelfareEvent event= (PublicvWelfareEvent) object;
            for(int i=0;i<adapter.getData().size();i++){
                PublicWelfareBean.PublicWelfare publicWelfare=adapter.getData().get(i);
                if(TextUtils.equals(event.getId(),publicWelfare.getId())){
                    if(!TextUtils.equals(publicWelfare.getSignUserType(),event.getSignUserType())){
                        adapter.getData().get(i).setSignUserType(event.getSignUserType());
                        if(TextUtils.equals("0",event.getSignUserType())){
                            int count=CommonUtils.parseIntFloor(adapter.getData().get(i).getSignUserNum(),0);
                            adapter.getData().get(i).setSignUserNum((count-1)+"");
                        }else{
                            int count=CommonUtils.parseIntFloor(adapter.getData().get(i).getSignUserNum(),0);
                            adapter.getData().get(i).setSignUserNum((count+1)+"");
                        }
                    }
                }
            }
            // The whole list is redrawn even when no item matched the event.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText(R.string.public_welfare_course);
        refreshRecycler.setBackgroundColor(getResources().getColor(R.color.white));
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // initListeners attaches its click listener to this adapter, so it must run after initView
        // has created it.
        adapter = new PublicWelfareAdapter();
        refreshRecycler.recyclerView.setAdapter(adapter);
        ItemDecoration itemDecoration=new ItemDecoration(mInstance,R.drawable.shape_recycler_divider_tr_10);
        itemDecoration.setDrawBorderTopAndBottom(true);
        refreshRecycler.recyclerView.addItemDecoration(itemDecoration);
        adapter.addChildClickViewIds(R.id.tv_public_welfare_signup);//获取item子view的点击事件
    }

    @Override
    public void initData() {
        // Both callbacks in getData dismiss this indicator.
        LoadingUtils.showLoading(mInstance);
        getData();
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down reloads from page one without the loading dialog, because the refresh
                // header already shows progress.
                pageNum = 1;
                getData();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is advanced before the request, and the failure paths in getData undo
                // the step.
                pageNum++;
                getData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapters, @NonNull View view, int position) {
                if(adapter.getData().get(position)==null){
                    return;
                }
                // Rapid repeated taps are ignored, so only one detail screen opens.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Intent intent = new Intent(mInstance, PublicWelfareDetailActivity.class);
                // The detail screen receives the item's id as "charityId" and its current sign-up
                // state as "signUserType".
                intent.putExtra("charityId", adapter.getData().get(position).getId());
                intent.putExtra("signUserType", adapter.getData().get(position).getSignUserType());
                startActivity(intent);
            }
        });
    }

    @Override
    public void refresh() {
        // Unlike pull-down, this reload resets to page one and also shows the loading dialog.
        pageNum = 1;
        LoadingUtils.showLoading(mInstance);
        getData();
    }
}
