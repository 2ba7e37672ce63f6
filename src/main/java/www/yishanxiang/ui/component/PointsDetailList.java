/*
 * Shows a user's point detail records in a vertical RecyclerView stacked in a frame above an
 * empty-state page. The constructor builds both children and an empty adapter. setlist decides
 * which child is visible and passes data to the adapter. isScrollBottom and getCount read back
 * from the layout manager and adapter.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PointDetailData;
import www.yishanxiang.ui.adapters.PointDetailAdapter;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;

public class PointsDetailList extends FrameLayout {

    private final MRecyclerView mRecycler;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private LinearLayoutManager manager;
    private PointDetailAdapter pointAdapter;
    private DefaultView defaultPageView;
    /**
     * Becomes true the first time setlist takes the non-empty branch and is never reset. After
     * that the empty-state page cannot reappear.
     */
    private boolean isSetData;

    public PointsDetailList(Context context) {
        super(context);

        setBackgroundColor(Color.WHITE);

        defaultPageView = new DefaultView(context);
        defaultPageView.setNoDataDesc("还没有积分哦!");
        defaultPageView.showBtn(false);
        // Prepared as a no-data page without a button but kept hidden until setlist receives an
        // empty list before any data.
        defaultPageView.show(DefaultType.NONETDATA);
        defaultPageView.setVisibility(GONE);
        addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER, 0.0F, 0.0F, 0.0F, 0.0F));

        mRecycler = new MRecyclerView(context);
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setBackgroundColor(Color.WHITE);
        mRecycler.setLayoutManager(manager);
        // Added after defaultPageView, so it sits above it in the FrameLayout; visibility flags
        // decide which one shows.
        addView(mRecycler, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        pointAdapter = new PointDetailAdapter<>(context);
        mRecycler.setAdapter(pointAdapter);

    }

    /**
     * True when the last visible position equals the last adapter index. For example, with 20
     * items and position 19 visible it returns true. With an empty adapter both sides are -1
     * (RecyclerView.NO_POSITION), so it is also true.
     */
    public boolean isScrollBottom() {
        return manager.findLastVisibleItemPosition() == pointAdapter.getItemCount() - 1;
    }

    public int getCount() {
        return pointAdapter.getItemCount();
    }

    /**
     * The list must not be null, because size() is called on it.
     */
    public void setlist(List<PointDetailData> list) {

        // An empty list arriving after data has been shown takes the else branch: the list stays
        // visible and the adapter is given the empty list.
        if (list.size() == 0 && !isSetData) {
            defaultPageView.setVisibility(VISIBLE);
            mRecycler.setVisibility(GONE);
        } else {
            isSetData = true;
            defaultPageView.setVisibility(GONE);
            mRecycler.setVisibility(VISIBLE);
            pointAdapter.setList(list);
        }
    }

}
