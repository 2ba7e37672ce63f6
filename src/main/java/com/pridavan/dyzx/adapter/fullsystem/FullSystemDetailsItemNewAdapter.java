/*
 * Binds each category row into a FullSystemDetailsItemView with a title, a grid of second-level
 * sort entries and a recommend list for the chosen entry. On every bind the first entry is
 * selected, the grid gets a click listener, and bindRecommendList fills the recommend list from
 * that entry's introduction info. A tap on a different entry moves the single selection, redraws
 * the grid and rebinds that same row's recommend list. selectedSortInfo is one field for the whole
 * adapter, so each bind and each tap overwrites it. The keyword from setKeyword reaches only the
 * recommend adapters built after it is set.
 */
package com.pridavan.dyzx.adapter.fullsystem;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.FullSystemDetailsBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.fullsystem.FullSystemDetailsItemView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class FullSystemDetailsItemNewAdapter extends BaseQuickAdapter<FullSystemDetailsBean.DataDTO.RowsDTO, BaseViewHolder> {

    /**
     * Adapter-wide, not per row: it holds the entry from the latest bind or tap in any row, and
     * convert reads it only right after setting it.
     */
    private FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO selectedSortInfo;
    /**
     * Starts empty, so recommend lists built before setKeyword get an empty share link.
     */
    private String keyword = "";

    public FullSystemDetailsItemNewAdapter(@Nullable List<FullSystemDetailsBean.DataDTO.RowsDTO> data) {
        // Layout id 0 because createBaseViewHolder builds the item view in code instead of
        // inflating a layout.
        super(0, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FullSystemDetailsBean.DataDTO.RowsDTO config) {
        // The cast holds because createBaseViewHolder always creates a FullSystemDetailsItemView.
        FullSystemDetailsItemView itemView = (FullSystemDetailsItemView) baseViewHolder.itemView;
        int adapterPosition = baseViewHolder.getAdapterPosition();
        //标题
        itemView.titleTxt.setText(config.getCategoryName());

        // A new list, but it holds the same entry objects as config, so the select flags set below
        // are written into the bean, and rebinding a row resets its choice to the first entry.
        List<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO> sortInfos = new ArrayList<>();
        if (null != config.getSecondSortInfo()) {
            sortInfos.addAll(config.getSecondSortInfo());
        }
        if (!sortInfos.isEmpty()) {
            for (int i = 0; i < sortInfos.size(); i++) {
                sortInfos.get(i).setSelect(false);
            }
            // The first entry is the default selection, e.g. a row with entries A, B, C binds with
            // A highlighted and A's recommend list.
            sortInfos.get(0).setSelect(true);
            selectedSortInfo = sortInfos.get(0);
        } else {
            // With no entries, the recommend list is bound with null and gets the smaller bottom
            // padding.
            selectedSortInfo = null;
        }
        //分类
        if ("科学启蒙".equalsIgnoreCase(config.getCategoryName())) {
            FullSystemDetailsItemCategoryAdapter categoryAdapter = new FullSystemDetailsItemCategoryAdapter(sortInfos);
            itemView.categoryView.setAdapter(categoryAdapter);
            itemView.categoryView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            // The listener captures this row's sortInfos, categoryAdapter and itemView, so a tap
            // changes only this row.
            categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Taps that ActivityStack.isRapidClick reports as too quick are dropped.
                    if(ActivityStack.isRapidClick()){
                        return;
                    }
                    boolean isSelect = sortInfos.get(position).isSelect();
                    // Tapping the entry that is already selected does nothing; otherwise every
                    // flag is cleared and only the tapped one is set.
                    if (!isSelect) {
                        for (int i = 0; i < sortInfos.size(); i++) {
                            sortInfos.get(i).setSelect(false);
                        }
                        sortInfos.get(position).setSelect(true);
                        // Full refresh so the old highlight disappears along with the new one
                        // appearing.
                        categoryAdapter.notifyDataSetChanged();
                        selectedSortInfo = sortInfos.get(position);
                        //替换对应的推荐列表
                        bindRecommendList(itemView.recommendView, sortInfos.get(position).getIntroductionInfo());
                    }
                }
            });
        } else {
            itemView.categoryView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            FullSystemDetailsItemCategory2Adapter categoryAdapter = new FullSystemDetailsItemCategory2Adapter(sortInfos);
            itemView.categoryView.setAdapter(categoryAdapter);
            ItemDecoration itemDecoration = new ItemDecoration(getContext(), ContextCompat.getColor(getContext(), R.color.color_ffffff), ScreenUtils2.getScreenWidth(getContext()), ScreenUtils2.dp2px(getContext(), 6.0F));
            // Same single-select handling as the 5-column branch, applied to this row's
            // Category2Adapter.
            categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if(ActivityStack.isRapidClick()){
                        return;
                    }
                    boolean isSelect = sortInfos.get(position).isSelect();
                    if (!isSelect) {
                        for (int i = 0; i < sortInfos.size(); i++) {
                            sortInfos.get(i).setSelect(false);
                        }
                        sortInfos.get(position).setSelect(true);
                        categoryAdapter.notifyDataSetChanged();
                        selectedSortInfo = sortInfos.get(position);
                        //替换对应的推荐列表
                        bindRecommendList(itemView.recommendView, sortInfos.get(position).getIntroductionInfo());
                    }
                }
            });
        }

        //右侧区域
        if (config.getHasStatus() == 1) {
            itemView.layoutRight.setVisibility(View.VISIBLE);
        } else {
            itemView.layoutRight.setVisibility(View.GONE);
        }
        //推荐列表
        bindRecommendList(itemView.recommendView, selectedSortInfo == null ? null : selectedSortInfo.getIntroductionInfo());

    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is not used; the item view is created from the context alone.
        return super.createBaseViewHolder(new FullSystemDetailsItemView(getContext()));
    }

    /**
     * Each call builds a new ContentAndRecommendAdapter and replaces the old one, and the list may
     * be null; more than one item gives the bottom padding from TrackingCodes.dpInPixels for 30,
     * while zero, one or null gives the value for 16.
     */
    private void bindRecommendList(RecyclerView recommendView, List<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO.IntroductionInfoDTO> recommendList) {
        ContentAndRecommendAdapter recommendAdapter = new ContentAndRecommendAdapter(recommendList);
        recommendView.setAdapter(recommendAdapter);
        if (recommendList != null && recommendList.size() > 1) {
            recommendView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(30));
        } else {
            recommendView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(16));
        }
        // The current keyword is passed as the share link after the adapter is attached.
        recommendAdapter.setShareLink(keyword);
    }

    /**
     * 设置传给推荐列表的分享参数
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        // Lists that are already bound keep the old value until their row is bound again or
        // tapped.
        this.keyword = keyword;
    }


}
