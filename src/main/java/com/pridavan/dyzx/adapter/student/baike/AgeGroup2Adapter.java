/*
 * Lists age-group categories as a mix of section titles and clickable buttons, chosen by category
 * level. getItemViewType maps levels 2 and 5 to type 11111 and every other level to 1110.
 * onCreateViewHolder builds AgeGroupTitleView for 1110 and AgeGroupItemButtonView for anything
 * else. convert applies the same level test to decide which text id to fill, so the two tests must
 * stay in step. Button clicks go first to the GrowingIO click injector and then to the listener,
 * if one has been set.
 */
package com.pridavan.dyzx.adapter.student.baike;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.baike.AgeGroupBean;
import com.pridavan.dyzx.interfaces.OnItemViewListener;
import com.pridavan.dyzx.view.student.baike.AgeGroupItemButtonView;
import com.pridavan.dyzx.view.student.baike.AgeGroupTitleView;

import java.util.List;

import www.yishanxiang.R;

public class AgeGroup2Adapter extends BaseQuickAdapter<AgeGroupBean.AgeGroup, BaseViewHolder> {

    /**
     * Stays null until setItemViewListener is called; button clicks made while it is null are
     * ignored.
     */
    private OnItemViewListener<AgeGroupBean.AgeGroup> itemViewListener;

    public AgeGroup2Adapter(@Nullable List<AgeGroupBean.AgeGroup> data) {
        // Layout id 0 is passed because onCreateViewHolder creates each row view in code.
        super(0, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder,AgeGroupBean.AgeGroup group) {
        // The two branches fill different view ids, and each id belongs to the view built for that
        // level's type. For example, a level-2 item is bound as a button, while level 3 is bound
        // as a title.
        if(group.getCategoryLevel()==2||group.getCategoryLevel()==5){
            baseViewHolder.setText(R.id.tv_baike_age_group_item, group.getCategoryName());
            // A new click listener is set on every bind, replacing the one a recycled view held.
            // The captured group is therefore always the item currently shown.
            baseViewHolder.getView(R.id.tv_baike_age_group_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (itemViewListener != null) {
                        itemViewListener.onItemViewClick(v,group);
                    }
                }
            });
        }else {
            baseViewHolder.setText(R.id.tv_baike_age_group_item_title, group.getCategoryName());
        }

    }

    public void setItemViewListener(OnItemViewListener<AgeGroupBean.AgeGroup> itemViewListener) {
        // The field is read when a click happens, not when a row is bound, so setting it after
        // rows are on screen still takes effect.
        this.itemViewListener = itemViewListener;
    }

    // Levels 2 and 5 are clickable items, all other levels are titles
    @Override
    public int getItemViewType(int position) {
        if(getData().get(position).getCategoryLevel()==2||getData().get(position).getCategoryLevel()==5){
            return 11111;
        }
        return 1110;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 1110 yields a title view; any other viewType, not just 11111, yields a button view.
        if(viewType==1110){
            return super.createBaseViewHolder(new AgeGroupTitleView(getContext()));
        }
        return super.createBaseViewHolder(new AgeGroupItemButtonView(getContext()));
    }
}
