/*
 * Shows the earned-scholarship list as a pull-to-refresh, load-more page inside the tab pager.
 * initData and onRefresh ask the presenter for page 1, and onLoadMore asks for the next page. The
 * presenter answers through setData for page 1, setLoadMoreData for later pages and onError on
 * failure. currpager and loadingMore carry the paging state between a request and its answer, and
 * a null or failed load-more rolls the page number back. Each non-null page-1 result also reports
 * its amount to the optional listener.
 */
package www.yishanxiang.ui.activity.family.scholarship.left;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ShipHave;
import www.yishanxiang.ui.adapters.AwardHaveAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

@SuppressWarnings("unchecked")
public class ScholarShipHave extends BaseSmartTabLayout implements ScholarShipHaveView,OnLoadMoreListener,OnRefreshListener {

    private final HavePresenter presenter =new HavePresenter(this,null);

    /**
     * Last page requested, starting at 1; raised before a load-more request and lowered again if
     * that request fails or returns null.
     */
    private int currpager=1;
    /**
     * True only between onLoadMore and its answer; tells onError whether the page number has to be
     * rolled back.
     */
    private boolean loadingMore;

    private Context mContext;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final AwardHaveAdapter adapter;
    private final DefaultView defaultPageView;
    public ScholarShipHave(Context context){
        super(context);
        mContext =context;
        // Inflated with a null parent, so the XML root's layout params are ignored and the addView
        // below supplies match-parent params.
        FrameLayout layout= (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.swipttoloadlayout,null);
        addView(layout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = layout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener (this);
        swipeToLoadLayout.setOnRefreshListener   (this);
        swipeToLoadLayout.setLoadMoreEnabled     (true);
        swipeToLoadLayout.setRefreshEnabled  (true);

        final MRecyclerView view = layout.findViewById(R.id.swipe_target);
        view.setBackgroundColor(Color.WHITE);


//setItemDecoration分隔线
        view.addItemDecoration (new DividerItemDecoration(mContext,
                0, AndroidUtilities.dp(1),
                0xfff0f0f0));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        view.setLayoutManager(linearLayoutManager);
        adapter = new AwardHaveAdapter(mContext);

        view.setAdapter(adapter);

        defaultPageView=new DefaultView(mContext);
        defaultPageView.setNoDataDesc("暂无奖学金");
        // Added after the list, so in the FrameLayout it draws over the rows while showing loading
        // or no data.
        layout.addView(defaultPageView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
    }

    private OninitDataListener oninitDataListener;
    public void setOninitDataListener(OninitDataListener oninitDataListener) {
        this.oninitDataListener = oninitDataListener;
    }

    @Override
    public void initData() {
        currpager=1;
        defaultPageView.show(DefaultType.LOADING);
        presenter.initData(currpager);
    }
    @Override
    public void onLoadMore() {
        // Raised before the request, e.g. from 1 to 2, so setLoadMoreData or onError can undo it
        // if page 2 does not arrive.
        currpager++;
        loadingMore=true;
        defaultPageView.show(DefaultType.LOADING);
        presenter.loadMoreData(currpager);
    }

    @Override
    public void onRefresh() {
        currpager=1;
        loadingMore=false;
        defaultPageView.show(DefaultType.LOADING);
        presenter.initData(currpager);
    }

    @Override
    public void setData(Object object) {

        // Hides the loading overlay and refresh spinner on every path, including the null case
        // below, which then shows the no-data view.
        defaultPageView.dismiss();
        swipeToLoadLayout.setRefreshing(false);

        if (object==null){
            defaultPageView.show(DefaultType.NONETDATA);
            ToastUtils.show(mContext,"暂无数据");
            return;
        }
        ShipHave shipHave = (ShipHave) object ;
        if (oninitDataListener!=null) {
            // Reported before the list is checked, so the header amount updates even when the list
            // is empty.
            oninitDataListener.onLoad(shipHave.getAwardMoney());
        }
        List<ShipHave.HaveAwardItem> shipHaveList = shipHave.getAwardList();
        // An empty first page turns load-more off, and a non-empty one turns it back on after an
        // earlier empty result.
        if (shipHaveList ==null || shipHaveList.isEmpty()){
            defaultPageView.show(DefaultType.NONETDATA);
            swipeToLoadLayout.setLoadMoreEnabled     (false);
        } else {
            defaultPageView.dismiss();
            swipeToLoadLayout.setLoadMoreEnabled     (true);
        }

        // Replaces the rows, so a refresh drops any pages appended by load-more.
        adapter.setList(shipHaveList);
    }

    @Override
    public void setLoadMoreData(Object object) {
        defaultPageView.dismiss();
        swipeToLoadLayout.setLoadingMore(false);
        loadingMore=false;
        if (object==null){
            // Undoes the increment from onLoadMore, e.g. 2 back to 1, so the next pull asks for
            // page 2 again; an empty list keeps the raised page number.
            currpager--;
            return;
        }
        List<ShipHave.HaveAwardItem> shipHaveList = ((ShipHave) object).getAwardList() ;
        if (shipHaveList !=null && !shipHaveList .isEmpty() ){
            adapter.addList(shipHaveList);
        }
    }

    @Override
    public void onError(int code) {
        // The overlay and spinners are hidden. The existing rows stay.
        defaultPageView.dismiss();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // Only a pending load-more rolls the page back; a failed first load or refresh keeps
        // currpager at 1.
        if (loadingMore){
            loadingMore=false;
            currpager--;
        }
    }

    @Override
    public String getTitle() {
        return "获得奖学金";
    }

    /**
     * Receives the amount from each non-null page-1 result; ScholarShipUse uses this same type for
     * its listener.
     */
    public interface OninitDataListener{
        void onLoad(double moneycount);
    }

}
