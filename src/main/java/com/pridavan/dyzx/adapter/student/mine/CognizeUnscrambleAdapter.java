/*
 * Binds course rows into CognizeUnscrambleItemView views built in code. Each bind removes and
 * forgets every tracked Broccoli placeholder, then sets one fixed title without reading the item.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.MineCourseListBean;
import com.pridavan.dyzx.view.student.mine.CognizeUnscrambleItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class CognizeUnscrambleAdapter extends BaseQuickAdapter<MineCourseListBean.DataListBean.RowsBean, BaseViewHolder> {

    /**
     * Shared across rows, so a bind on any row clears the placeholders of all of them.
     */
    private List<Broccoli> placeholders = new ArrayList<>();

    public CognizeUnscrambleAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCourseListBean.DataListBean.RowsBean item) {
        CognizeUnscrambleItemView itemView = (CognizeUnscrambleItemView) helper.itemView;

        if(placeholders != null){
            for(Broccoli broccoli : placeholders){
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }

        // The title is a fixed string, identical for every position.
        helper.setText(R.id.tv_mine_study_cu_item_title, "当众批评孩子");
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The row view is constructed here rather than inflated, which is why the constructor
        // passes layout id 0.
        CognizeUnscrambleItemView itemView = new CognizeUnscrambleItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }
}
