/*
 * Shows the scholarship-usage list as a pull-to-refresh, load-more page in the tab pager, with the
 * same request and answer path as the earned page. initData and onRefresh ask the presenter for
 * page 1, onLoadMore asks for the next one, and answers come back through setData, setLoadMoreData
 * or onError. currpager and loadingMore hold the paging state between request and answer.
 * firstGetData silences the amount report for the first non-null page-1 result, so the listener
 * only hears from later ones such as refreshes.
 */
package www.yishanxiang.ui.activity.family.scholarship.right;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ShipUse;
import www.yishanxiang.ui.activity.family.scholarship.left.ScholarShipHave;
import www.yishanxiang.ui.adapters.AwardUseAdapter;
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
public class ScholarShipUse extends BaseSmartTabLayout implements ScholarShipUseView,OnLoadMoreListener,OnRefreshListener {

    private final UsePresenter presenter =new UsePresenter(this,null);

    private int currpager=1;
    private boolean loadingMore=false;
    /**
     * True until the first non-null page-1 result, which clears it without calling the listener; a
     * null result leaves it set.
     */
    private boolean firstGetData=true;

    private Context mContext;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final AwardUseAdapter adapter;
    private final DefaultView defaultPageView;

    public ScholarShipUse(Context context) {
        super(context);
        mContext =context;
        // A null parent means addView below supplies the layout params instead of the XML root.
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
        adapter = new AwardUseAdapter(mContext);
        view.setAdapter(adapter);
        defaultPageView=new DefaultView(mContext);
        defaultPageView.setNoDataDesc("暂无可使用奖学金");
        // Added last, so it covers the list while showing loading or no data.
        layout.addView(defaultPageView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
    }
    /**
     * Typed as ScholarShipHave's listener, so the activity can pass the same kind of listener to
     * both pages.
     */
    private ScholarShipHave.OninitDataListener oninitDataListener;
    public void setOninitDataListener(ScholarShipHave.OninitDataListener oninitDataListener) {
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
        // Raised before the request so a null answer or an error can lower it again.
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

        defaultPageView.dismiss();
        swipeToLoadLayout.setRefreshing(false);

        if (object==null){
            defaultPageView.show(DefaultType.NONETDATA);
            ToastUtils.show(mContext,"暂无数据");
            return;
        }
        defaultPageView.dismiss();

        ShipUse shipUse = (ShipUse) object ;
        // At start-up the first result only clears the flag; the next one, e.g. after a pull to
        // refresh, reports its amount.
        if (firstGetData){
            firstGetData=false;
        } else {
            if (oninitDataListener!=null) {
                oninitDataListener.onLoad(shipUse.getAwardMoney());
            }
        }
        List<ShipUse.ShipUseOrder> shipHaveList = shipUse.getAwardList();
        // An empty first page turns load-more off, and a non-empty one turns it back on.
        if (shipHaveList == null || shipHaveList.isEmpty()){
            defaultPageView.show(DefaultType.NONETDATA);
            swipeToLoadLayout.setLoadMoreEnabled     (false);

        } else {
            defaultPageView.dismiss();
            swipeToLoadLayout.setLoadMoreEnabled     (true);
        }

        // Replaces the rows, dropping pages appended by earlier load-more calls.
        adapter.setList(shipHaveList);
    }

    @Override
    public void setLoadMoreData(Object object) {
        defaultPageView.dismiss();
        swipeToLoadLayout.setLoadingMore(false);
        if (object==null){
            // Rolled back only when a load-more is pending, e.g. page 3 back to 2; the flag is
            // cleared either way.
            if (loadingMore){
                currpager--;
            }
            loadingMore=false;
            return;
        }
        loadingMore=false;
        List<ShipUse.ShipUseOrder> shipHaveList = ((ShipUse) object).getAwardList() ;
        // An empty page adds nothing and leaves currpager raised.
        if (shipHaveList != null && !shipHaveList.isEmpty() ){
            adapter.addList(shipHaveList);
        }
    }

    @Override
    public void onError(int code) {
        defaultPageView.dismiss();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // A failed first load or refresh leaves currpager at 1; only a pending load-more is
        // undone.
        if (loadingMore){
            loadingMore=false;
            currpager--;
        }
    }

    @Override
    public String getTitle() {
        return "奖学金使用";
    }
    /**
     * Same shape as ScholarShipHave.OninitDataListener but a distinct type; setOninitDataListener
     * above accepts only the other one.
     */
    public interface OninitDataListener{
        void onLoad(double moneycount);
    }
}
