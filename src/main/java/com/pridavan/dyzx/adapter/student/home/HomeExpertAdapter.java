/*
 * Home-page expert adapter whose row views are HomeExpertItemView instances built in code rather
 * than inflated from a layout. createBaseViewHolder wraps each new view, and convert receives
 * every ExpertBean with its holder.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.HomeBean;
import com.pridavan.dyzx.view.student.home.HomeExpertItemView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class HomeExpertAdapter extends BaseQuickAdapter<HomeBean.HomeDataBean.ExpertBean, BaseViewHolder> {

    /**
     * The layout id is 0 because createBaseViewHolder supplies the view directly.
     */
    public HomeExpertAdapter() {
        super(0);
        new ArrayList<>();
    }


    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new HomeExpertItemView(getContext()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HomeBean.HomeDataBean.ExpertBean listBean) {
        HomeExpertItemView view = (HomeExpertItemView) holder.itemView;
    }
}
