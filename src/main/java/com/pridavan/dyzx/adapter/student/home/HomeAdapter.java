/*
 * Drives the home page through BaseProviderMultiAdapter, where each row is drawn by a provider
 * chosen by item type. bindClick registers the home page's child views for clicks on every holder.
 */
package com.pridavan.dyzx.adapter.student.home;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.HomeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class HomeAdapter extends BaseProviderMultiAdapter<HomeBean.HomeDataBean> {


    @Override
    protected void bindClick(@NotNull BaseViewHolder baseViewHolder) {
        super.bindClick(baseViewHolder);
        // Registering these ids sends taps on these child views to the adapter's child-click
        // listener instead of handling them in each provider.
        addChildClickViewIds(new int[]{R.id.img_home_expert, R.id.img_home_study,
                R.id.llay_home_teacher, R.id.img_home_read, R.id.img_home_offline,
                R.id.tv_home_remind, R.id.tv_home_live_wholes, R.id.tv_home_expert_whole,
                R.id.tv_home_ask_whole});

    }

    @Override
    protected int getItemType(@NotNull List<? extends HomeBean.HomeDataBean> list, int i) {
        // The item type is the position itself, so row i is drawn by the provider registered for
        // type i. The row order therefore has to match the registered providers.
        return i;
    }
}
