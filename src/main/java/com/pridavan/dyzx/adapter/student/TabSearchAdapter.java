/*
 * Shows home-page search results as groups, each row holding its own nested RecyclerView of
 * matches. On every bind, a new SearchResultAdapter is made from the current keyword, the click
 * listener and this row's layout position, and is filled with the group's list. Keyword and
 * listener are read at bind time, so setKeyword and setClickListener must be called before rows
 * bind for them to reach the nested lists.
 */
package com.pridavan.dyzx.adapter.student;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.home.SearchResultAdapter;
import com.pridavan.dyzx.bean.student.home.TabSearchAllDataBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.home.FrontSearchAllView;

import www.yishanxiang.R;

/***************************************************************
 * 功能描述： 首页搜索查询的结果集adapter
 ****************************************************************/
public class TabSearchAdapter extends BaseQuickAdapter<TabSearchAllDataBean.ListBean, BaseViewHolder> {

    //点击回调，传给子列表的adapter
    private AdapterClickListener clickListener;
    //关键字
    private String mKeyword;

    public TabSearchAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Builds FrontSearchAllView in code, so the layout id 0 given to the constructor is never
        // inflated.
        return super.createBaseViewHolder(new FrontSearchAllView(getContext()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabSearchAllDataBean.ListBean item) {
        //1 准备好recyclerView
        RecyclerView rvSearch = (RecyclerView) holder.getView(R.id.rv_search_result);
        //2 把adapter进行嵌套操作
        SearchResultAdapter resultAdapter = new SearchResultAdapter(mKeyword,clickListener, holder.getLayoutPosition());
        //3 设置数据
        resultAdapter.setNewInstance(item.getList());
        //4 把当前对应item传到下一个级别的adapter中
        //设置下一级的数据 - 把监听行为传递下去，从而继续进行回调
        resultAdapter.updateClickInfo(clickListener,holder.getLayoutPosition());
        // Replaces any adapter the recycled row held, so the nested list always reflects the
        // current item.
        rvSearch.setAdapter(resultAdapter);
        //5 添加分割线
        if (rvSearch.getItemDecorationCount() == 0) {
            // Rows are recycled, so the count check keeps a rebound row from stacking another
            // divider each time.
            ItemDecoration itemDecoration = new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_ededed_bg);
            // Turns off the border after the last nested item, so dividers appear only between
            // matches.
            itemDecoration.setDrawBorderBottom(false);
            rvSearch.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Only rows bound after this call pass the new listener to their nested adapter.
     */
    public void setClickListener(AdapterClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * The keyword is given to each nested adapter when its row binds, so already-bound rows keep
     * the old one until rebound.
     */
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }
}
