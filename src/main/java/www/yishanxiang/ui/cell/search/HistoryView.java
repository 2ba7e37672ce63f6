/*
 * Vertical panel with a header row (a search-history label on the left, a delete icon on the
 * right) above a non-scrolling vertical list backed by HistoryAdapter. It holds no data itself:
 * setData, clearHistory and the item listener go straight to the adapter, and the delete listener
 * goes to the icon. Callers such as SearchDefaultView decide what deleting does and when the panel
 * is visible.
 */
package www.yishanxiang.ui.cell.search;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.HistoryAdapter;
import www.yishanxiang.ui.component.MRecyclerView;

public class HistoryView extends LinearLayout {

    /**
     * Created once in the constructor and attached to the list; every data and item-click call
     * goes through it.
     */
    private final HistoryAdapter adapter;
    /**
     * Delete icon. Tapping it does nothing until setOnDeleteHistoryListener is called, and this
     * view never clears the list on its own.
     */
    private final ImageView deleteView;


    public HistoryView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);


        RelativeLayout titleLayout = new RelativeLayout(context);
        addView(titleLayout, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15, 12, 15, 0));

        TextView textView = new TextView(context);
        textView.setTextSize(12);
        textView.setTextColor(0xff6b6b6b);
        textView.setText("历史搜索");
        RelativeLayout.LayoutParams titleParams = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLayout.addView(textView,titleParams);

        deleteView = new ImageView(context);
        RelativeLayout.LayoutParams deleteParams = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLayout.addView(deleteView,deleteParams);
        deleteView.setBackgroundDrawable(AppFonts.createSelectorNoLimitDrawable());
        deleteView.setScaleType(ImageView.ScaleType.CENTER);
        deleteView.setImageResource(R.mipmap.search_history_delete);

        MRecyclerView recyclerView = new MRecyclerView(context);
        // With nested scrolling off, the list does not scroll by itself and moves with the
        // enclosing scroll container instead.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        addView(recyclerView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0f,12f,0f,0f));

        adapter = new HistoryAdapter(context);
        recyclerView.setAdapter(adapter);

    }

    /**
     * The raw list is handed to the adapter as is, with no element type check here.
     */
    public void setData(List mdata){
        adapter.setList(mdata);
    }

    public void setOnDeleteHistoryListener(OnClickListener listener){
        deleteView.setOnClickListener(listener);
    }

    public void setOnHistorListener(BaseRecycleAdapter.OnItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Only empties the adapter; hiding the panel is left to the caller.
     */
    public void clearHistory(){
        adapter.clear();
    }
}
