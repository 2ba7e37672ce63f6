/*
 * Shows a paged list of rows of the memory type (1) or the footprint type (2), chosen by
 * showMemory, and handles share, like and detail clicks on them. The fragment creates a
 * FootprinFrgPresenter and asks it for a page through requestData. Results come back through
 * reqFootprintData or rspDataError, which read the shared pageIndex to decide whether to replace
 * or append rows. Like counts are not changed on click: a successful like request posts a
 * PassLoveLikeEvent, and onMessageEvent applies it to the matching rows.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.home.PassLoveDetailActivity;
import com.pridavan.dyzx.adapter.student.home.PassLoveListAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.PassLoveListBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.PassLoveLikeEvent;
import com.pridavan.dyzx.interfaces.FootprintFrgView;
import com.pridavan.dyzx.presenter.FootprinFrgPresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.BaseErrorView;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class FootprintFragment extends BaseFragment implements FootprintFrgView {
    private BaseRefreshRecycler recycler;
    private PassLoveListAdapter adapter;
    /**
     * 1-based page number. It is reset to 1 on refresh, raised on load-more, and lowered again by
     * rspDataError when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * initData requests data straight away only when currentTab equals selectedTab; otherwise the
     * first request comes from switchTabUpData or refresh.
     */
    private int currentTab = 0;
    private int selectedTab = 0;
    private FootprinFrgPresenter presenter;
    /**
     * Last response received; switchTabUpData checks it to skip reloading when rows are already
     * held.
     */
    private PassLoveListBean listBean;
    public boolean showMemory;//true 显示大事记

    /**
     * This constructor leaves showMemory false, so the list asks for type 2.
     */
    public FootprintFragment(int currentTab, int selectedTab){
        this.currentTab = currentTab;
        this.selectedTab = selectedTab;
    }
    public FootprintFragment(boolean showMemory, int currentTab, int selectedTab){
        this.showMemory = showMemory;
        this.currentTab = currentTab;
        this.selectedTab = selectedTab;
    }
    @Override
    public View getLayoutView() {
        recycler = new BaseRefreshRecycler(mInstance);
        if (presenter == null){
            presenter = new FootprinFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return recycler;
    }

    @Override
    public void initData() {
        initView();
        adapter = new PassLoveListAdapter(showMemory);
        adapter.setEmptyView(new BaseErrorView(mInstance));
        recycler.recyclerView.setAdapter(adapter);

        // Seven null rows are shown until the first response arrives. The page-1 branch of
        // reqFootprintData clears them, and onMessageEvent skips null rows.
        List<PassLoveListBean.DataDTO.RowsDTO> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        adapter.setNewInstance(list);

        showLoaddingDialog();
        if (currentTab == selectedTab){
            requestData();
        }
    }

    @Override
    public void initListeners() {
        adapter.addChildClickViewIds(R.id.tv_pass_love_list_share, R.id.tv_pass_love_list_like);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance)){
                    return;
                }
                // The row and its like status are read once, before the branch, and the success
                // callback below compares against this same row object.
                PassLoveListBean.DataDTO.RowsDTO bean = FootprintFragment.this.adapter.getData().get(position);
                String thumbUpStatus = FootprintFragment.this.adapter.getData().get(position).getThumbUpStatus();
                switch (view.getId()){
                    case R.id.tv_pass_love_list_share:
                        //分享
                        UserInfoBean userInfoBean = CacheStore.getUserInfo();
                        // Without user info or an invite code, the link ends in an empty
                        // inviteCode parameter; for example, an id of 5 gives the share URL
                        // followed by ?id=5&inviteCode=.
                        String vitecode = "";
                        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getInviteCode())) {
                            vitecode = userInfoBean.getInviteCode();
                        }
                        ShareDialog shareDialog = new ShareDialog(3);
                        shareDialog.setShareContent(bean.getTitle(), null, bean.getDesc(), FootprintFragment.this.adapter.getData().get(position).getShareUrl() + "?id=" + FootprintFragment.this.adapter.getData().get(position).getId() + "&inviteCode=" + vitecode);
                        shareDialog.show(getChildFragmentManager(), "passLove");
                        break;
                    case R.id.tv_pass_love_list_like:
                        //点赞
                        String status = "0";
                        if (TextUtils.equals("0", thumbUpStatus)){
                            status = "1";
                        }
                        HttpUtils.toggleBizLike(mInstance, status, bean.getId(), "1", new HttpUtils.OnSuccess() {
                            @Override
                            public void onSucceed() {
                                // The row's status has not been changed yet, so "0" here means the
                                // request was a like. Event type 0 then adds one to the count, and
                                // type 1 removes one.
                                if (TextUtils.equals(bean.getThumbUpStatus(), "0")){
                                    ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                                    EventBus.getDefault().post(new PassLoveLikeEvent(0, bean.getId(), ""));
                                }else {
                                    EventBus.getDefault().post(new PassLoveLikeEvent(1, bean.getId(), ""));
                                }
                            }
                        });
                        break;
                }
            }
        });
        //item点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                Intent intent = new Intent(mInstance, PassLoveDetailActivity.class);
                // The detail screen gets the row id and a title that depends on showMemory.
                intent.putExtra("id", FootprintFragment.this.adapter.getData().get(position).getId());
                if (showMemory){
                    intent.putExtra("title", "大事记详情");
                }else {
                    intent.putExtra("title", "足迹详情");
                }
                startActivity(intent);
            }
        });
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestData();
            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more while isLoadding is set is ignored without advancing pageIndex.
                if (isLoadding) return;
                pageIndex++;
                requestData();
            }
        });
    }
    public void initView(){
        removeTopView();
        recycler.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        recycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
    }
    private void requestData(){
        if (presenter != null){
            LoadingUtils.showLoading(mInstance);
            // Type 1 asks for memory rows and type 2 for footprint rows; the page sent is whatever
            // pageIndex holds at call time.
            int type = showMemory ? 1 : 2;//1-大事记 2-足迹
            presenter.reqFootprintData(pageIndex, type);
        }
    }

    @Override
    public void onMessageEvent(Object msEvent) {
        super.onMessageEvent(msEvent);
        //更新点赞和评论
        if (msEvent instanceof PassLoveLikeEvent){
            PassLoveLikeEvent event = (PassLoveLikeEvent) msEvent;
            // Every row whose id matches the event is updated. Types 0 and 1 set the like status
            // to "1" or "0" and move the like count by one, while types 2 and 6 move the comment
            // count by one. Counts are parsed by parseIntFloor with 0 passed as its fallback
            // before the change.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i) != null && TextUtils.equals(event.getId(), adapter.getData().get(i).getId())){
                    switch (event.getType()){
                        case 0:
                            adapter.getData().get(i).setThumbUpStatus("1");
                            adapter.getData().get(i).setThumbUpNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getThumbUpNum(), 0) + 1));
                            break;
                        case 1:
                            adapter.getData().get(i).setThumbUpStatus("0");
                            adapter.getData().get(i).setThumbUpNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getThumbUpNum(), 0) - 1));
                            break;
                        case 2:
                            adapter.getData().get(i).setCommentNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getCommentNum(), 0) + 1));
                            break;
                        case 6:
                            adapter.getData().get(i).setCommentNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getCommentNum(), 0) - 1));
                            break;
                    }
                }
            }
            // The whole list is redrawn after any PassLoveLikeEvent, whether or not a row matched.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        showLoaddingDialog();
        requestData();
    }

    @Override
    public void reqFootprintData(PassLoveListBean bean){
        listBean = bean;
        recycler.finishRefresh();
        recycler.finishLoadMore();
        try {
            // A first page starts from an empty list and restores the normal footer and load-more
            // state left over from an earlier end of list.
            if (pageIndex == 1){
                adapter.setNewInstance(new ArrayList<>());
                adapter.clearPlaceholders();
                recycler.setNoMoreData(false);
                recycler.setRefreshFooter(new MClassicsFooter(mInstance));
            }
            if (bean.getCode() == 0){
                // A successful response with no rows marks the end of the list and swaps in
                // HomeFooterView.
                if (bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0){
                    recycler.setNoMoreData(true);
                    recycler.finishLoadMoreWithNoMoreData();
                    recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                }else {
                    setLoadGone();
                    if (pageIndex == 1){
                        adapter.setNewInstance(bean.getData().getRows());
                    }else {
                        adapter.addData(bean.getData().getRows());
                    }
                    // Fewer than 15 rows is taken as the last page. For example, 9 rows on page 3
                    // stops further load-more, while exactly 15 keeps it open.
                    if (bean.getData().getRows().size() < 15){
                        recycler.setNoMoreData(true);
                        recycler.finishLoadMoreWithNoMoreData();
                        recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }
                }
            }else {
                // A failing code on the first page shows the end-of-list footer; on later pages
                // only the message is toasted and the rows already shown stay.
                if (pageIndex == 1){
                    recycler.setNoMoreData(true);
                    recycler.finishLoadMoreWithNoMoreData();
                    recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                }else {
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }
        }catch (Exception e){

        }
    }
    @Override
    public void rspDataError(int code, String msg) {
        if (TextUtils.isEmpty(msg)){
            msg = "请检查您的网络是否正常";
        }
        LoadingUtils.hideLoading();
        // Step back past the failed page so the next load-more asks for it again; for example, a
        // failed page 3 leaves pageIndex at 2.
        if (pageIndex > 1){
            pageIndex--;
        }
        recycler.finishRefresh();
        recycler.finishLoadMore();
        ToastHelper.showTipToast(msg);
    }

    public void switchTabUpData(int currentTab) {
        this.currentTab = currentTab;
        // Requests only when no response has arrived yet or the last one held no rows; otherwise
        // the tab keeps its current list.
        if (listBean != null && listBean.getData() != null && listBean.getData().getRows() != null && listBean.getData().getRows().size() > 0){

        }else {
            requestData();
        }
    }
}
