/*
 * Shows followed content in two panes: a category list on the left and a pull-to-refresh,
 * load-more list of asks on the right, with a DefaultView overlay for loading, empty and error
 * states. startInitData asks the presenter for categories; the kinds callback selects the first
 * one and requests page 1 of its contents, and category clicks repeat that for the chosen bigVNo.
 * setData replaces or appends rows depending on whether a refresh, a load-more or a plain load is
 * under way, keeping tempList in step. Follow taps call the API directly and then patch every row
 * of the same user.
 */
package www.yishanxiang.ui.activity.attetioincenter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AskList;
import www.yishanxiang.model.AttentionsContentsList;
import www.yishanxiang.model.AttentionsContentsRoot;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.adapters.ConentsListAdapter;
import www.yishanxiang.ui.adapters.AttentionKindsAdapter;
import www.yishanxiang.ui.cell.AttentionContentsItem;
import www.yishanxiang.ui.cell.ContentsListItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;

public class AttentionCenterActivity extends BaseActivity implements AttentionCenterView {

     private AttentionCenterPresenter presenter;
     private SwipeToLoadLayout swipeToLoadLayout;
     protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
     private Context activity;
     private MRecyclerView recyclerView;
     /**
      * 1-based page of the selected category; reset to 1 on refresh, category load or category
      * change, and rolled back when a load-more fails.
      */
     private int currentPage = 1;
     private List<AttentionsContentsRoot> kindsList;
     private List<AskList> askList;
     /**
      * Rows currently listed; updateBtnStatus edits these objects to show follow changes.
      */
     private List<AskList> tempList;
     private AttentionKindsAdapter kindsAdapter;
     /**
      * bigVNo of the selected category; stays at its old value when the category list is empty.
      */
     private int bigVNo;
     private AttentionsContentsList contents;
     private ConentsListAdapter listAdapter;
     private DefaultView defaultView;

     @Override
     public String getActionBarTitle() {
         return "关注中心";
     }

     @Override
     public View createView() {
         activity = this;
         LinearLayout layout = new LinearLayout(activity);
         layout.setOrientation(LinearLayout.HORIZONTAL);
         layout.setBackgroundColor(0xfff0f0f0);
         MRecyclerView menu = new MRecyclerView(activity);
         // Weights 2 and 8 give the category list a fifth of the width and the contents the other
         // four fifths.
         layout.addView(menu, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 2));
         LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
         layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
         menu.setLayoutManager(layoutManager);
         kindsAdapter = new AttentionKindsAdapter(activity);
         kindsAdapter.setOnItemClickListener(kindClickListener);
         menu.setAdapter(kindsAdapter);
         FrameLayout frameLayout = new FrameLayout(activity);
         layout.addView(frameLayout, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 8));
         frameLayout.setBackgroundColor(0xffffffff);
         View view = LayoutInflater.from(activity).inflate(R.layout.swipttoloadlayout, null);
         frameLayout.addView((FrameLayout) view, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
         swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
         swipeToLoadLayout.setOnLoadMoreListener(this);
         swipeToLoadLayout.setOnRefreshListener(this);
         swipeToLoadLayout.setLoadMoreEnabled(true);
         swipeToLoadLayout.setRefreshEnabled(true);
         recyclerView = (MRecyclerView) view.findViewById(R.id.swipe_target);
         LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
         linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
         recyclerView.setLayoutManager(linearLayoutManager1);
         listAdapter = new ConentsListAdapter(activity);
         listAdapter.setOnItemClickListener(askItemClickListener);
         listAdapter.setOnAttentionClickListener(attentionListener);
         recyclerView.setAdapter(listAdapter);
         defaultView = new DefaultView(activity);
         defaultView.setNoDataDesc("暂无数据");
         defaultView.setBtnText("点击刷新");
         // Retry reloads the current page of the selected category and hides the list until
         // setData shows it again.
         defaultView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
             @Override
             public void onClick() {
                 defaultView.show(DefaultType.LOADING);
                 presenter.contentsList(bigVNo, currentPage);
                 recyclerView.setVisibility(View.GONE);
             }
         });
         frameLayout.addView(defaultView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
         // This activity-wide loading pager stays until kinds or onError dismisses it.
         showDefaultPager(DefaultType.LOADING);
         presenter = new AttentionCenterPresenter(this,  null);
         return layout;
     }
    private ConentsListAdapter.AttentionListener attentionListener = new ConentsListAdapter.AttentionListener() {
        @Override
        public void attention(AskList list, int position, ContentsListItem listItem) {
            if(list == null) return;
            showLoading("请稍等...");
            ApplicationLoader.apiClient.follow(list.getUserNo(), new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    if(result.isOk()){
                        // isFolow 1 means already followed, so the same call unfollows; e.g.
                        // isFolow 1 with 10 fans becomes 0 with 9, and isFolow 0 with 10 fans
                        // becomes 1 with 11.
                        if(list.getIsFolow() == 1) {
                            showToast("已取消关注");
                        }else {
                            showToast("关注成功");
                        }
                        updateBtnStatus(list.getUserNo(),list.getIsFolow() == 1 ? 0 : 1,list.getIsFolow() == 1 ? list.getFansNum() - 1 : list.getFansNum() + 1);
                        // Lets other screens listening for followStatusChanged refresh their
                        // follow state.
                        NotificationController.getInstance().postNotification(NotificationController.followStatusChanged);
                    }else {
                        showToast("异常请重试");
                    }
                    dissLoading();
                }
            });
        }

        @Override
        public void onAvatar(AskList list) {
            Bundle bundle = new Bundle();
            bundle.putInt("userNo",list.getUserNo());
            startPage(new PersonalHomepageActivity(),bundle);
        }
    };

     private void updateBtnStatus(int userNo,int isFollow,int fansNum){
        // Patches every row with the same userNo, as one user can own several asks, then redraws
        // the list.
        if(tempList != null){
            for (AskList answersList:tempList) {
                if(userNo == answersList.getUserNo()) {
                    answersList.setIsFolow(isFollow);
                    answersList.setFansNum(fansNum);
                }
            }
            listAdapter.notifyDataSetChanged();
        }
     }

     @Override
     public void startInitData() {
         presenter.kinds();
     }

     @Override
     public void setData(Object data) {
         contents = (AttentionsContentsList) data;
         defaultView.dismiss();
         askList = contents.getAskList();
         // An empty page ends any refresh or load-more and shows the no-data view over the content
         // area.
         if (askList == null || !(askList.size() > 0)) {
             swipeToLoadLayout.setRefreshing(false);
             swipeToLoadLayout.setLoadingMore(false);
             defaultView.show(DefaultType.NONETDATA);
         } else {
             recyclerView.setVisibility(View.VISIBLE);
             // Pull-to-refresh is turned off when the presenter reports zero rows.
             swipeToLoadLayout.setRefreshEnabled(presenter.getRows() == 0 ? false : true);
             if (swipeToLoadLayout.isRefreshing()) {
                 swipeToLoadLayout.setRefreshing(false);
                 listAdapter.setList(askList);
                 tempList = askList;
                 // Load-more stays on while the presenter's row count exceeds the shown items,
                 // e.g. 25 rows with 20 shown enables it, and after 5 more are added it turns off.
                 swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > listAdapter.getItemCount() ? true : false);
             } else if (swipeToLoadLayout.isLoadingMore()) {
                 swipeToLoadLayout.setLoadingMore(false);
                 listAdapter.addList(askList);
                 // Appends to tempList so follow updates also reach rows from later pages.
                 tempList.addAll(askList);
                 swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > listAdapter.getItemCount() ? true : false);
             } else {
                 // Plain loads, such as the first load, a retry or a category switch, replace the
                 // whole list.
                 listAdapter.setList(tempList = askList);
                 swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > listAdapter.getItemCount() ? true : false);
             }
         }
     }

     @Override
     public void onError(int code) {
         defaultPagerView.dismiss();
         if (swipeToLoadLayout.isRefreshing()) {
             swipeToLoadLayout.setRefreshing(false);
         }
         if (swipeToLoadLayout.isLoadingMore()) {
             swipeToLoadLayout.setLoadingMore(false);
             // Rolls back the page number so the next load-more asks for the same page again.
             currentPage -= 1;
         }
         // With categories loaded but the list hidden, the error is shown in the content area,
         // where its button retries.
         if (kindsList != null && recyclerView.getVisibility() != View.VISIBLE) {
             defaultView.show(DefaultType.NETERROR);
         }
         // Codes 1 and 500 or above count as network failures: before categories arrive the whole
         // screen shows the error, afterwards a toast appears instead.
         if (code == 1 || code >= 500) {
            if (kindsList == null) {
                defaultPagerView.show(DefaultType.NETERROR);
            } else {
                showToast("网络异常,请检查网络");
            }
        }
     }

     @Override
     public void onLoadMore() {
         currentPage += 1;
         presenter.contentsList(bigVNo, currentPage);
     }

     @Override
     public void onRefresh() {
         currentPage = 1;
         presenter.contentsList(bigVNo, currentPage = 1);
     }

     @Override
     public void kinds(List<AttentionsContentsRoot> kindsList) {
         defaultPagerView.dismiss();
         this.kindsList = kindsList;
         // The first category starts selected; with no categories the contents are still requested
         // with the previous bigVNo.
         if (kindsList != null && kindsList.size() > 0) {
             kindsList.get(0).setSelect(true);
             kindsAdapter.setList(kindsList);
             bigVNo = kindsList.get(0).getBigVNo();
         }
         currentPage = 1;
         presenter.contentsList(bigVNo, currentPage);
         defaultView.show(DefaultType.LOADING);
         recyclerView.setVisibility(View.GONE);
     }

     private BaseRecycleAdapter.OnItemClickListener askItemClickListener = new BaseRecycleAdapter.OnItemClickListener<AskList, ContentsListItem>() {
         @Override
         public void onClick(AskList data, int position, ContentsListItem itemView) {
         }
     };
     
     private BaseRecycleAdapter.OnItemClickListener kindClickListener = new BaseRecycleAdapter.OnItemClickListener<AttentionsContentsRoot, AttentionContentsItem>() {
         @Override
         public void onClick(AttentionsContentsRoot data, int position, AttentionContentsItem itemView) {
             // Clicking the selected category does nothing; otherwise selection moves to the
             // clicked row and page 1 of its contents loads, replacing the list through setData's
             // plain-load branch.
             if (!data.isSelect()) {
                 for (int i = 0; i < kindsList.size(); i++) {
                     kindsList.get(i).setSelect(false);
                 }
                 bigVNo = kindsList.get(position).getBigVNo();
                 kindsList.get(position).setSelect(true);
                 kindsAdapter.notifyDataSetChanged();
                 currentPage = 1;
                 presenter.contentsList(bigVNo, currentPage);
             }
         }
     };
}
