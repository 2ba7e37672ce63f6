/*
 * Shows a paged list of users fetched by MyFansPresenter for inviterUserNo, in a swipe layout with
 * pull-down refresh and pull-up loading. initData sends the first request only when isMine is
 * false; when it is true, a fixed message is shown instead. Replies reach setData, which uses the
 * swipe layout's refreshing or loading-more state to decide whether to replace or append to
 * tempList and the adapter, while onError rolls currentPage back after a failed load-more. Each
 * row's follow button calls the application-wide API client and edits the matching rows in
 * tempList in place, and scroll directions seen near the list's end are forwarded once to
 * onScollerListener.
 */
package www.yishanxiang.ui.fragments.NavPages.myfans;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AskList;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.adapters.FansAdapter;
import www.yishanxiang.ui.cell.FansItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 我的关注
 */
public class MyAttentionPage extends BaseSmartTabLayout implements MyFansView {

    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecycler;
    private Context mContext;
    private FansAdapter fansAdapter;
    private DefaultView defaultPageView;//默认页面
    private MyFansPresenter presenter;
    /**
     * Latest reply list; onError checks it for null to tell a page that never got data from one
     * that already shows rows.
     */
    private List<AskList> askList;
    /**
     * Every row shown so far, mirrored in the adapter; updateBtnStatus edits these rows in place.
     */
    private List<AskList> tempList;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    /**
     * Page of the latest request, starting at 1; onRefresh resets it, onLoadMore advances it and
     * onError steps it back when a load-more fails.
     */
    private int currentPage = 1;
    private boolean isMine = false;
    private String inviterUserNo;
    private boolean inited = false;

    public MyAttentionPage(Context context,String inviterUserNo,boolean isMine) {
        super(context);
        this.isMine = isMine;
        this.inviterUserNo = inviterUserNo;
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xffffffff);
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        addView(view,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        mRecycler = (MRecyclerView) view.findViewById(R.id.swipe_target);

        LinearLayoutManager gl = new LinearLayoutManager(context);
        gl.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(gl);

        mRecycler.setOnScrollChangeListener(onScrollChangeListener);

        mRecycler.addItemDecoration(new TopSpaceDecoration());
        fansAdapter = new FansAdapter(context);

        fansAdapter.setOnAttentionClickListener(attentionClickListener);
        fansAdapter.setOnItemClickListener(onItemClickListener);
        mRecycler.setAdapter(fansAdapter);

        defaultPageView = new DefaultView(context);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.showBtn(false);
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                mRecycler.setVisibility(View.GONE);
            }
        });
        view.addView(defaultPageView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,Gravity.CENTER));

        defaultPageView.show(DefaultType.LOADING);

        presenter=new MyFansPresenter(this,null);
    }

    private BaseRecycleAdapter.OnItemClickListener onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<AskList, FansItem>() {
        @Override
        public void onClick(AskList data, int position, FansItem view) {
            Bundle bundle = new Bundle();
            // Opens the profile of the row's followed user, passing getFollowUserNo() under the
            // key userNo.
            bundle.putInt("userNo",data.getFollowUserNo());
            baseActivity.startPage(new PersonalHomepageActivity(),bundle);
        }
    };

    private FansAdapter.AttentionListener attentionClickListener = new FansAdapter.AttentionListener() {
        @Override
        public void attention(AskList data, int position, FansItem view) {
            // A null row is ignored before the loading dialog appears, so no dialog is left open
            // for it.
            if(data==null) {
                return;
            }
            showLoading("请稍等...");
            // Sends the follow request for this row's user; local rows change only after the reply
            // reports ok.
            ApplicationLoader.apiClient.follow(data.getFollowUserNo(), new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccApiResult) {
                    if (ccApiResult.isOk()) {
                        // Flips the follow flag and moves the fan count by one: e.g. isFolow 1
                        // with 8 fans becomes 0 with 7, while isFolow 0 with 8 fans becomes 1 with
                        // 9.
                        updateBtnStatus(data.getFollowUserNo(), data.getIsFolow() == 1 ? 0 : 1,data.getIsFolow()==1?data.getFansNum()-1:data.getFansNum()+1);
                    } else {
                        ((BaseActivity)mContext).showToast("异常请重试");
                    }
                    // Closes the loading dialog after success and failure alike.
                    dissLoading();
                }
            });
        }
    };

    private MRecyclerView.OnScrollChangeListener onScrollChangeListener=new MRecyclerView.OnScrollChangeListener() {
        @Override
        public void onChange(int dy, boolean visibleOfLastItem) {
            // A direction is recorded only while the last item is visible; dy above 0 gives DOWN,
            // and any other dy, 0 included, gives UP.
            if(visibleOfLastItem) {
                if(dy>0) {
                    scrollStatus = BaseFragment.ScrollStatus.DOWN;
                } else{
                    scrollStatus = BaseFragment.ScrollStatus.UP;
                }
            }
        }

        @Override
        public void onComputeScroll() {
            // Delivers a recorded direction at most once and then resets it to NONE, so later
            // compute passes stay silent until onChange records again.
            if(scrollStatus!=BaseFragment.ScrollStatus.NONE) {
                if(onScollerListener!=null) {
                    onScollerListener.onChange(scrollStatus);
                }
                scrollStatus = BaseFragment.ScrollStatus.NONE;
            }
        }
    };

    public class TopSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Puts a 10dp gap above every item, the first one included.
            outRect.set(0, AndroidUtilities.dp(10.0F),0,0);
        }
    }

    /**
     * 更新按钮状态
     */
    private void updateBtnStatus(int userNo,int isAttent,int fansNum) {
        // There is nothing to update until a non-empty reply has filled tempList.
        if(tempList==null) {
            return;
        }
        // Updates every row with this user number, so duplicate rows from different pages stay in
        // step; the adapter is then redrawn in full.
        for(AskList user:tempList) {
            if(userNo==user.getFollowUserNo()) {
                user.setIsFolow(isAttent);
                user.setFansNum(fansNum);
            }
        }
        fansAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // When isMine is true, no request is sent and the no-data view shows a fixed message in
        // place of the list.
        if(isMine) {
            mRecycler.setVisibility(View.GONE);
            defaultPageView.setNoDataDesc("无法查看别人的关注");
            defaultPageView.show(DefaultType.NONETDATA);
        } else {
            // The recycler stays hidden until setData receives a non-empty reply.
            presenter.getFansList(inviterUserNo,1,currentPage);
            mRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(Object data) {
        // The loading view is dismissed first, so each branch below decides what is shown.
        defaultPageView.dismiss();
        if(data!=null) {
            askList = (List<AskList>) data;
            if (askList != null && askList.size() > 0) {
                //有数据
                mRecycler.setVisibility(View.VISIBLE);
                swipeToLoadLayout.setRefreshEnabled(presenter.getRows() != 0);
                // The branch is chosen from the swipe layout's own state, so that state has to be
                // read before any spinner is stopped.
                if (swipeToLoadLayout.isRefreshing()) {
                    //下拉刷新的数据
                    swipeToLoadLayout.setRefreshing(false);
                    fansAdapter.setList(askList);
                    tempList = askList;
                    // Pull-up stays on only while the total from getRows() exceeds what is shown;
                    // e.g. 30 total with 20 shown keeps it on.
                    swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > fansAdapter.getItemCount());
                } else if (swipeToLoadLayout.isLoadingMore()) {
                    //加载更多的数据
                    swipeToLoadLayout.setLoadingMore(false);
                    fansAdapter.addList(askList);
                    // tempList grows with the adapter, so follow toggles can reach rows from every
                    // loaded page.
                    tempList.addAll(askList);
                    swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > fansAdapter.getItemCount());
                } else {
                    //第一次加载数据
                    tempList = askList;
                    fansAdapter.setList(tempList);
                    swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > fansAdapter.getItemCount());
                }
            } else {
                //无数据
                if(swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // An empty load-more page only stops the spinner and keeps the rows already shown;
                // the no-data view is not brought back.
                if(swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                    return;
                }
                defaultPageView.show(DefaultType.NONETDATA);
            }
        } else {
            defaultPageView.show(DefaultType.NONETDATA);
        }

    }

    @Override
    public String getTitle() {
        return "我的关注";
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, and onError moves it back if the request fails.
        currentPage++;
        presenter.getFansList(inviterUserNo,1,currentPage);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1; setData sees the refreshing state and replaces the whole list.
        currentPage = 1;
        presenter.getFansList(inviterUserNo,1,currentPage);
    }

    @Override
    public void onError(int errorCode) {
        defaultPageView.dismiss();
        if(swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // Only a failed load-more rolls the page back; e.g. a failed request for page 4 leaves
        // currentPage at 3.
        if(swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            currentPage--;
        }
        // Only error code 1 or codes of 500 and above are reported, and other codes just stop the
        // spinners. A page that never received data at page 1 shows the network-error view, and
        // otherwise a toast appears.
        if (errorCode == 1 || errorCode>=500) {
            if(askList==null && currentPage==1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ((BaseActivity)mContext).showToast("网络异常,请检查网络");
            }
        }
    }
}
