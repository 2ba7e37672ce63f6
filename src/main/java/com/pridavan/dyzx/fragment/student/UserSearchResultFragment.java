/*
 * Shows one tab of user search results as a paged, pull-to-refresh list of people the user can
 * follow or open. The keyword comes from the constructor or a SearchEvent; getData asks
 * StudentHomePresenter for the page held in pageIndex, and its callbacks either replace the list
 * on page 1 or append later pages. Follow taps go out through HttpUtils, while a row's follow flag
 * and fan count change only when an ExpertFocusEvent reaches onMessageEvent. pageIndex is shared
 * by refresh, load-more and the search event, and it must be set before getData runs.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.student.mine.NewUserAttentionAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.UserAttentionBean;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.SearchEvent;
import com.pridavan.dyzx.interfaces.studyhome.ITabUserSearchView;
import com.pridavan.dyzx.presenter.StudentHomePresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.RecommendRefreshRecycler;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class UserSearchResultFragment extends BaseLazyFragment {

    private RecommendRefreshRecycler refreshRecycler;
    /**
     * Index of this tab; a SearchEvent starts a fetch only when its position equals this value.
     */
    private int tabPosition;
    /**
     * Starts at 1; page 1 replaces the list and higher pages append to it. A failed later page
     * steps it back by one.
     */
    private int pageIndex = 1;//当前页码值
    private NewUserAttentionAdapter adapter;
    /**
     * Keyword sent with every request; each SearchEvent replaces it.
     */
    private String words="";
    /**
     * Created in initData, so getData relies on initData having run first.
     */
    private StudentHomePresenter presenter;
    public UserSearchResultFragment(int tabPosition, int type,String words) {
        this.tabPosition = tabPosition;
        this.words=words;
    }

    @Override
    public View getLayoutView() {
        // The whole fragment view is this one widget, which holds the recycler, the no-data view
        // and the refresh layout used below.
        refreshRecycler = new RecommendRefreshRecycler(mInstance);

        return refreshRecycler;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SearchEvent event) {
        // Keyword and page are reset even when the event is for another tab, so a non-matching tab
        // searches the new word from page 1 on its next refresh or tab switch.
        words=event.getWords();
        pageIndex=1;
        if (tabPosition == event.getPosition()) {
            getData();
        }
    }


    @Override
    public void initData() {
        removeTopView();
        adapter = new NewUserAttentionAdapter();
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance,LinearLayoutManager.VERTICAL, false));
        refreshRecycler.recyclerView.setAdapter(adapter);
        // initData may run again on the same view, and this check stops a second divider from
        // stacking on the first.
        if (refreshRecycler.recyclerView.getItemDecorationCount()<=0){
            ItemDecoration divider = new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_ededed_bg);
            divider.setDrawBorderTopAndBottom(false);
            divider.setDrawBorderBottom(false);
            refreshRecycler.recyclerView.addItemDecoration(divider);
        }
        refreshRecycler.setEnableAutoLoadMore(true);//是否开启自动加载

        // A presenter from an earlier initData is kept rather than replaced.
        if (presenter == null) {
            presenter = new StudentHomePresenter(mInstance);
        }
        refreshRecycler.baseNoDataView.setBgColor(R.color.white);
    }
    
    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1, which makes getData replace the list.
                pageIndex = 1;
                getData();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request; the failure paths in getData step
                // it back.
                pageIndex++;
                getData();
            }
        });

        // Only the follow button and the avatar report clicks to the listener below.
        adapter.addChildClickViewIds(R.id.tv_mine_attention_focus,R.id.iv_mine_attention_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Taps that come too soon after the previous one are dropped.
                if (ActivityStack.isRapidClick())
                    return;
                // The row's current isConcern is sent with the person id; the row itself is only
                // updated later, when onMessageEvent receives an ExpertFocusEvent.
                if(view.getId()==R.id.tv_mine_attention_focus)
                {
                    //关注，取消
                    HttpUtils.followExpertSimple(mInstance, (UserSearchResultFragment.this.adapter.getData().get(position).getFollowPersonId()),UserSearchResultFragment.this.adapter.getData().get(position).getIsConcern());

                }else if(view.getId()==R.id.iv_mine_attention_head){
                    //专家、用户跳转
                    Intent intent=new Intent();
                    // personType "1" opens the expert page keyed by teacherId; any other value
                    // opens the personal page keyed by followPersonId, both under the extra "id".
                    if(TextUtils.equals("1",UserSearchResultFragment.this.adapter.getData().get(position).getPersonType()))
                    {
                        intent.setClass(mInstance, ExpertsHomeActivity.class);
                        intent.putExtra("id",UserSearchResultFragment.this.adapter.getData().get(position).getTeacherId());
                    }else{
                        intent.setClass(mInstance, PersonalHomepageActivity.class);
                        intent.putExtra("id",UserSearchResultFragment.this.adapter.getData().get(position).getFollowPersonId());
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Empty; loading goes through refresh, switchTabUpData, the refresh listeners or a matching
     * SearchEvent.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onMessageEvent(Object object) {
        // The super call runs first, so the base class still handles every event.
        super.onMessageEvent(object);
        if(object instanceof ExpertFocusEvent)
        {
            ExpertFocusEvent event=(ExpertFocusEvent) object;
            if(adapter!=null&&adapter.getData().size()>0){
                for(int i=0;i<adapter.getData().size();i++){
                    // Only the first row whose followPersonId equals the event id is updated, and
                    // then the loop stops.
                    if(TextUtils.equals(event.getId(),adapter.getData().get(i).getFollowPersonId())){
                        // Type "0" marks the person followed and adds one fan; any other type
                        // unfollows and removes one, e.g. a count of "12" becomes "13" or "11".
                        if(TextUtils.equals("0",event.getType())){
                            //关注
                            adapter.getData().get(i).setIsConcern("1");
                            // The count string goes through CommonUtils.parseIntFloor with 0 as
                            // the second argument, and the sum is stored back as a string.
                            adapter.getData().get(i).setFansCount((CommonUtils.parseIntFloor(adapter.getData().get(i).getFansCount(),0)+1)+"");
                        }else{
                            //取消
                            adapter.getData().get(i).setIsConcern("0");
                            adapter.getData().get(i).setFansCount((CommonUtils.parseIntFloor(adapter.getData().get(i).getFansCount(),0)-1)+"");

                        }
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void refresh() {
        // Restarts at page 1 behind the LoadingUtils overlay, whereas switchTabUpData uses the
        // base class loading dialog.
        pageIndex=1;
        LoadingUtils.showLoading(mInstance);
        getData();
    }

    public void switchTabUpData(int pos) {
        pageIndex=1;
        showLoaddingDialog();
        getData();
    }
    /**
     * 获取数据
     */
    private void getData() {
        presenter.getTabUserSearch(words, pageIndex, new ITabUserSearchView() {
            @Override
            public void getTabUserSearch(UserAttentionBean data) {
                // A first page empties the list and puts back the normal footer before the code is
                // checked, so even a failed first page leaves the list empty.
                if (pageIndex == 1) {
                    adapter.setNewInstance(new ArrayList<UserAttentionBean.FollowListBean>());
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (data.getCode() == 0) {
                    if (data.getData().getRows() == null || data.getData().getRows().size() == 0) {
                        // An empty first page shows the try-other-keywords view; an empty later
                        // page marks the end of the list instead.
                        if (pageIndex == 1) {
                            showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, getString(R.string.try_other_keywords), 7);
                        } else {
                            refreshRecycler.setNoMoreData(true);//是否加载无更多数据
                            refreshRecycler.finishLoadMoreWithNoMoreData();//无更多数据
                            // The end footer stays until a later first page swaps MClassicsFooter
                            // back in.
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        showListLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView);
                        if (pageIndex == 1) {
                            // Page 1 rows fill the list that was emptied above; later pages are
                            // appended.
                            adapter.setNewInstance(data.getData().getRows());

                        }else{
                            adapter.addData(data.getData().getRows());
                        }
                        // Fewer than 15 rows marks the last page. For example, 9 rows stop
                        // load-more at once, while exactly 15 keep it on until a later empty page
                        // ends it.
                        if (data.getData().getRows().size() < 15) {
                            refreshRecycler.setNoMoreData(true);//是否加载无更多数据
                            refreshRecycler.finishLoadMoreWithNoMoreData();//无更多数据
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }

                } else {
                    // A non-zero code fills the empty view with the server message on page 1.
                    // Later pages show a toast, keep the rows already loaded and step the page
                    // back, so the next load-more asks for it again.
                    if (pageIndex == 1) {
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, data.getMsg(), 1);
                    } else {
                        ToastHelper.showTipToast(data.getMsg());
                        pageIndex--;
                    }
                }
            }
            @Override
            public void getTabUserSearchError(int code, String msg) {
                if (pageIndex == 1) {
                    // Code -1 shows the network message in place of the server text; any other
                    // code shows msg as received.
                    if (code == -1) {
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, msg, 0);
                    }
                } else {
                    // A failed later page is asked for again by the next load-more.
                    ToastHelper.showTipToast(msg);
                    pageIndex--;
                }
                refreshRecycler.finishRefresh();//刷新结束
                refreshRecycler.finishLoadMore();//加载数据结束
            }

            @Override
            public void getFinish() {
                refreshRecycler.finishRefresh();//刷新结束
                refreshRecycler.finishLoadMore();//加载数据结束
            }
        });
    }

}
