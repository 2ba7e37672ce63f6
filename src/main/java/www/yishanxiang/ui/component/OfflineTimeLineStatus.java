/*
 * Displays a vertical list of OfflineApplyState entries by hosting an MRecyclerView with a
 * vertical LinearLayoutManager and an OfflineApplyAdapter, all created once in the constructor.
 * setdata hands each new list straight to that adapter, which decides how rows are drawn.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OfflineApplyState;
import www.yishanxiang.ui.adapters.OfflineApplyAdapter;

public class OfflineTimeLineStatus extends FrameLayout {

    private OfflineApplyAdapter adapter;


    public OfflineTimeLineStatus(Context context) {
        super(context);
        MRecyclerView recyclerView = new MRecyclerView(context);
        recyclerView.setMaxHeight(true);
        addView(recyclerView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OfflineApplyAdapter(context);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Replaces the adapter's list; it can be called any number of times, since the adapter exists
     * from construction.
     */
    public void setdata(List<OfflineApplyState> datas) {
        adapter.setList(datas);
    }
}
