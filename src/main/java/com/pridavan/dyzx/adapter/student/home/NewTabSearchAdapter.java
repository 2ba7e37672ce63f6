/*
 * Renders the all-results search tab. Each ListBean is one group shown in a FrontSearchAllView,
 * whose nested RecyclerView gets a fresh NewSearchResultAdapter holding that group's items. Call
 * setKeyword and setClickListener before groups bind: their values are copied into each inner
 * adapter at bind time and do not reach inner adapters that already exist.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.HotSearchBean;
import com.pridavan.dyzx.bean.student.home.TabSearchAllDataBeanV2;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.home.FrontSearchAllView;

import www.yishanxiang.R;

public class NewTabSearchAdapter extends BaseQuickAdapter<TabSearchAllDataBeanV2.ListBean, BaseViewHolder> {

    private String keyword;
    private AdapterClickListener clickListener;

    public NewTabSearchAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TabSearchAllDataBeanV2.ListBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_search_result);
        int adapterPosition = helper.getAdapterPosition();
        // -1 means the holder currently has no adapter position, so binding is skipped.
        if (adapterPosition == -1) {
            return;
        }
        int headerLayoutCount = getHeaderLayoutCount();
        // Header rows shift holder positions, so the group index handed to the inner adapter
        // counts from the first data row; with one header, holder position 3 becomes group 2.
        adapterPosition = adapterPosition - headerLayoutCount;
        if (adapterPosition < 0) {
            return;
        }
        // A new inner adapter is built on every bind and replaces whatever a recycled view held
        // before.
        BaseQuickAdapter<HotSearchBean.HotSearch, BaseViewHolder> adapter = new NewSearchResultAdapter(keyword, clickListener, adapterPosition, item.getContentType());
        adapter.setNewInstance(item.getList());
        recyclerView.setAdapter(adapter);
        // The divider is added only when the RecyclerView has no decoration yet; otherwise each
        // rebind of a recycled view would stack another one.
        if (recyclerView.getItemDecorationCount() <= 0) {
            ItemDecoration divider = new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_ededed_bg);
            divider.setDrawBorderTopAndBottom(false);
            divider.setDrawBorderBottom(false);
            recyclerView.addItemDecoration(divider);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FrontSearchAllView(getContext()));
    }

    public void setClickListener(AdapterClickListener listener) {
        clickListener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
