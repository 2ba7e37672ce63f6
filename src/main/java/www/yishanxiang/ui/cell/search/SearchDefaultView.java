/*
 * Scrollable default search screen that stacks a hot-keyword tag panel above a search-history
 * panel, both white on a light grey background. Each panel starts GONE and becomes visible only
 * when its data setter receives a non-empty list. The listener setters pass straight through to
 * the child panels.
 */
package www.yishanxiang.ui.cell.search;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.CusScrollView;

public class SearchDefaultView extends CusScrollView {

    private final StaticWordView staticWordView;
    private final HistoryView historyView;

    public SearchDefaultView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xfff6f6f6);
        addView(content, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        staticWordView = new StaticWordView(context);
        content.addView(staticWordView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        staticWordView.setVisibility(GONE);
        staticWordView.setBackgroundColor(0xffffffff);

        historyView = new HistoryView(context);
        // The 6 top margin leaves a strip of the grey background between the two panels.
        content.addView(historyView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0f,6f,0f,0f));
        historyView.setVisibility(GONE);
        historyView.setBackgroundColor(0xffffffff);
    }

    //热门关键字监听
    public void setOnStaticWordListener(CloudTagView.OnTagClickListener listener) {
        staticWordView.setOnStaticWordListener(listener);
    }

    //清除历史数据
    public void setOnDeleteHistoryListener(OnClickListener listener) {
        historyView.setOnDeleteHistoryListener(listener);
    }

    //设置历史点击监听
    public void setOnHistorListener(BaseRecycleAdapter.OnItemClickListener listener) {
        historyView.setOnHistorListener(listener);
    }

    //历史数据
    public void setHistoryData(List mdata) {
        // Visibility is decided before the data is forwarded, and a null list is still passed on
        // to HistoryView.setData.
        historyView.setVisibility(mdata == null || mdata.isEmpty() ? GONE
                : VISIBLE);
        historyView.setData(mdata);
    }

    public void clearHistory() {
        historyView.clearHistory();
        // The panel is hidden right after clearing, so it matches the empty list without waiting
        // for a new setHistoryData call.
        historyView.setVisibility(GONE);
    }

    public void setWordData(List mData) {
        // StaticWordView.setData returns early on null or empty input, so hiding the panel here is
        // what takes old tags out of sight; the previous chips stay as children.
        staticWordView.setVisibility(mData == null || mData.isEmpty() ? GONE : VISIBLE);
        staticWordView.setData(mData);
    }
}
