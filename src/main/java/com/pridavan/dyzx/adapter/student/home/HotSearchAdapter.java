/*
 * Binds hot-search entries into NewHotSearchItemView rows: title, heat text, a rank number and,
 * for the top ranks, a rank image. Rank styling depends only on the holder's layout position, so
 * it follows list order rather than any field of the entry.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.HotSearchBean;
import com.pridavan.dyzx.view.student.home.NewHotSearchItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class HotSearchAdapter extends BaseQuickAdapter<HotSearchBean.HotSearch, BaseViewHolder> {

    public HotSearchAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HotSearchBean.HotSearch hotSearch) {
        // Null entries are skipped, leaving a recycled row showing whatever it last displayed.
        if (hotSearch == null) {
            return;
        }
        NewHotSearchItemView hotSearchItemView = (NewHotSearchItemView) holder.itemView;
        hotSearchItemView.contentText.setText(hotSearch.getTitle());
        hotSearchItemView.peopleText.setText(hotSearch.getHeat());
        int index = holder.getLayoutPosition();
        // The rank shown is the raw layout position, so the first row displays 0 and the second
        // displays 1.
        hotSearchItemView.numText.setText(index + "");
        // The icon is hidden first, and positions 1 to 3 show it again below. Positions above 3
        // turn grey, and positions 0 to 3 turn red.
        hotSearchItemView.imageView.setVisibility(View.GONE);
        if (index > 3) {
            hotSearchItemView.numText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        } else {
            hotSearchItemView.numText.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
        }
        // For example, the row at position 2 gets search_two shown and a red number, while
        // position 5 keeps the icon hidden and turns grey.
        if (index == 1) {
            hotSearchItemView.imageView.setImageResource(R.mipmap.search_one);
            hotSearchItemView.imageView.setVisibility(View.VISIBLE);
        }
        if (index == 2) {
            hotSearchItemView.imageView.setImageResource(R.mipmap.search_two);
            hotSearchItemView.imageView.setVisibility(View.VISIBLE);
        }
        if (index == 3) {
            hotSearchItemView.imageView.setImageResource(R.mipmap.search_three);
            hotSearchItemView.imageView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        NewHotSearchItemView hotSearchItemView = new NewHotSearchItemView(getContext());
        return super.createBaseViewHolder(hotSearchItemView);
    }
}
