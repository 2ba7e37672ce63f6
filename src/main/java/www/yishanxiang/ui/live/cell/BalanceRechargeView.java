/*
 * Lays out the recharge options in a three-column grid backed by GiftMoneyAdapter and keeps a
 * single option selected. setData hands the list to the adapter, and setOnChoicePayListener
 * forwards item clicks. The caller is expected to answer a click by passing the chosen item to
 * notifSelect, which rewrites every item's select flag and redraws the grid.
 */
package www.yishanxiang.ui.live.cell;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.GiftMoneyAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.live.entity.GiftMoney;
import www.yishanxiang.utils.AndroidUtilities;

public class BalanceRechargeView extends FrameLayout {


    private final GiftMoneyAdapter adapter;

    public BalanceRechargeView(Context context) {
        super(context);

        MRecyclerView recyclerView = new MRecyclerView(context);
        recyclerView.setHasFixedSize(true);
        // The spacing decoration hard-codes 3 columns, which must agree with the GridLayoutManager
        // below.
        recyclerView.addItemDecoration(new MyDiv());
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new GiftMoneyAdapter(context);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
    }

    public void setData(List list){
        adapter.setList(list);
    }

    public void notifSelect(GiftMoney money){
        if(money != null){
            // Matching is by reference, so money must be the very object held in the adapter's
            // list. An equal copy would leave every item unselected. A null argument changes
            // nothing.
            for (GiftMoney item : adapter.objectList) {
                if(item == money) item.setSelect(true);
                else item.setSelect(false);
            }
            // Rebinds every row so each tile picks up its new flag.
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnChoicePayListener(BaseRecycleAdapter.OnItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    private class MyDiv extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every tile gets 10dp above it. Tiles outside the first column also get 10dp on the
            // left as the gap between columns. For position 4, 4 % 3 = 1, so it gets the left gap;
            // position 3 gives 0 and starts a row flush left.
            int position = parent.getChildAdapterPosition(view);
            int spanCount = 3;
            if ((position % spanCount) != 0) {
                outRect.set(AndroidUtilities.dp(10), AndroidUtilities.dp(10), 0, 0);
            }else{
                outRect.set(0, AndroidUtilities.dp(10), 0, 0);
            }
        }
    }
}
