/*
 * Shows a paged, pull-to-refresh list of evaluation identities and opens the student identity
 * screen for the tapped entry. createView builds the title and a SwipeToLoadLayout around a
 * recycler bound to IdentityAdapter. startInitData shows the loading pager and requests page 1.
 * Refresh and load-more both go through getData, which replaces the list on page 1, appends on
 * later pages, stops whichever spinner is running and keeps load-more on only after a full page.
 * currPager is the shared page cursor: load-more advances it before the request, and a failed
 * later page moves it back.
 */
package www.yishanxiang.ui.activity.evaluationHome.identity;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.EvaluationRecommend;
import www.yishanxiang.ui.activity.evaluationHome.identityChild.IdentityStuActivity;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 身份选择
 */
public class IdentityActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
  private SwipeToLoadLayout swipeToLoadLayout;
  /**
   * 1-based page cursor. onRefresh resets it, onLoadMore pre-increments it and failed later loads
   * roll it back.
   */
  private int currPager = 1;
  private IdentityAdapter identityAdapter;

  @Override
  public View createView() {
    actionBarView.setTitleViewText("身份选择");
    actionBarView.showDivLine(false);
    defaultPagerView.setNoDataDesc("暂无数据");
    defaultPagerView.showBtn(false);
    LinearLayout mainLayout = new LinearLayout(mContext);
    mainLayout.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
    mainLayout.setOrientation(LinearLayout.VERTICAL);

    TextView title=new TextView(mContext);
    title.setTextColor(Color.BLACK);
    title.setTextSize(18);
    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    title.setText("您的身份是?");
    mainLayout.addView(title,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,23,0,0));

    // The inflated layout must contain the SwipeToLoadLayout and the swipe_target recycler, which
    // are both looked up by id below.
    FrameLayout rv = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.swipttoloadlayout, null);
    rv.setBackgroundColor(Color.WHITE);
    mainLayout.addView(rv,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,0,39,0,0));
    swipeToLoadLayout=rv.findViewById(R.id.swipeToLoadLayout);
    swipeToLoadLayout.setOnLoadMoreListener(this);
    swipeToLoadLayout.setOnRefreshListener(this);
    // Starts enabled; getData turns it off once a short page shows there is nothing more to load.
    swipeToLoadLayout.setLoadMoreEnabled(true);
    swipeToLoadLayout.setRefreshEnabled(true);

    MRecyclerView rvInfo=rv.findViewById(R.id.swipe_target);
    rvInfo.setHasFixedSize(true);
    rvInfo.addItemDecoration(new IdentitySpaceDecoration());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    rvInfo.setLayoutManager(linearLayoutManager);
    identityAdapter=new IdentityAdapter(this);
    identityAdapter.setOnItemClickListener(onItemClickListener);
    rvInfo.setAdapter(identityAdapter);

    return mainLayout;
  }

  @Override
  public void startInitData() {
    // The loading pager stays until the first response. That response clears it through
    // dissDefaultPager and then shows the list, the no-data state or the error state.
    showDefaultPager(DefaultType.LOADING);
    getData(currPager);
  }

  /**
   * The final pager lets the callback compare against the page it requested, because currPager may
   * have moved before the reply arrives.
   */
  private void getData(final int pager) {
    ApplicationLoader.apiClient.paperList(pager, new CcApiClient.OnCcListener() {
      @Override
      public void onResponse(CcApiResult result) {
        dissDefaultPager();
        if (result.isOk()) {
          List<EvaluationRecommend> list = (List<EvaluationRecommend>) result.getData();
          if (pager == 1) {
            identityAdapter.setList(list);
            // The empty state is shown after setList, so an empty first page also clears rows from
            // an earlier load.
            if (list == null || list.isEmpty()) {
              showDefaultPager(DefaultType.NONETDATA);
            }
          } else {
            identityAdapter.addList(list);
          }
          // Either spinner may be running, depending on which gesture started the load, so each
          // one is checked and stopped.
          if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
          }
          // After the spinners stop, load-more stays on only for a full page. If the page size
          // were 10, a reply with 7 items would turn it off, 10 items would keep it on, and a null
          // list turns it off.
          if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
          }
          // 不足一页时关闭加载更多
          swipeToLoadLayout.setLoadMoreEnabled(list != null && list.size() >= ApplicationLoader.apiClient.pageSize);
        } else {
          if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
          }
          if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
          }
          // A failed first page shows the network error pager. A failed later page keeps the rows
          // already shown.
          if (pager == 1) {
            showDefaultPager(DefaultType.NETERROR);
          } else if (currPager == pager) {
            currPager = pager - 1;
          }
        }
      }
    });
  }

  @Override
  public void onLoadMore() {
    // Advances the cursor before the request, so getData receives the next page number.
    getData(++currPager);
  }

  @Override
  public void onRefresh() {
    // Resetting to 1 makes getData replace the list instead of appending to it.
    currPager = 1;
    getData(currPager);
  }

  /**
   * 每个item样式设置
   */
  private class IdentitySpaceDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Adds 29dp below every item and nothing on the other sides.
      outRect.set(0, 0, 0, AndroidUtilities.dp(29));
    }
  }

  /**
   * Taps with null data are ignored. Otherwise the item is passed to IdentityStuActivity as a
   * Serializable under the key evaluationRecommend.
   */
  private BaseRecycleAdapter.OnItemClickListener<EvaluationRecommend,IdentityItem> onItemClickListener=new BaseRecycleAdapter.OnItemClickListener<EvaluationRecommend, IdentityItem>() {
    @Override
    public void onClick(EvaluationRecommend data, int position, IdentityItem view) {
      if (data!=null){
        Bundle bundle=new Bundle();
        bundle.putSerializable("evaluationRecommend",data);
        startPage(new IdentityStuActivity(),bundle);
      }
    }
  };
}
