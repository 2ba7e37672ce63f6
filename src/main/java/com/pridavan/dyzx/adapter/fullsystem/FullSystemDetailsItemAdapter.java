/*
 * Binds one top-level category row: a title, a grid of second-level sorts and, below it, the
 * introduction list of the selected sort. Each bind marks the first sort selected and shows its
 * introductions through a new ContentAndRecommendAdapter built in bindRecommend. The category name
 * compared below gets a five-column grid with FullSystemDetailsItemCategoryAdapter; every other
 * name gets three columns with FullSystemDetailsItemCategory2Adapter. Tapping an unselected sort
 * moves the select flag in the bean list, redraws the grid and rebuilds the introduction list.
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
import com.pridavan.dyzx.utils.ScreenUtils;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.fullsystem.FullSystemDetailsItemView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class FullSystemDetailsItemAdapter extends BaseQuickAdapter<FullSystemDetailsBean.DataDTO.RowsDTO, BaseViewHolder> {

    /**
     * Shared by all rows: each bind and each sort tap overwrites it, so it holds the sort of
     * whichever row was touched last, not a per-row value.
     */
    private FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO selectedSecondSort;
    private String shareLink = "";

    public FullSystemDetailsItemAdapter(@Nullable List<FullSystemDetailsBean.DataDTO.RowsDTO> data) {
        super(0, data);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        FullSystemDetailsItemView view = new FullSystemDetailsItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, FullSystemDetailsBean.DataDTO.RowsDTO item) {
        FullSystemDetailsItemView view = (FullSystemDetailsItemView) viewHolder.itemView;
        // The first row has no title background; every later row uses the same background image.
        if (viewHolder.getAdapterPosition() == 0) {
            view.layoutTitle.setBackground(null);
        } else {
            view.layoutTitle.setBackgroundResource(R.mipmap.bg_full_system_title_1);
        }
        view.titleTxt.setText(item.getCategoryName());
        // A null sort list becomes an empty one here; the sort objects are still those of the
        // bean, so select flags set on them persist in the data.
        List<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO> secondItemList = new ArrayList<>();
        if (item.getSecondSortInfo() != null) {
            secondItemList.addAll(item.getSecondSortInfo());
        }

        // Selection resets to the first sort on every bind, so a sort picked earlier is lost when
        // the row is rebound after scrolling.
        if (!secondItemList.isEmpty()) {
            for (int i = 0; i < secondItemList.size(); i++) {
                secondItemList.get(i).setSelect(false);
            }
            secondItemList.get(0).setSelect(true);
            selectedSecondSort = secondItemList.get(0);
        }

        int spanCount = 3;
        // This exact category name switches to a five-column grid with the other cell adapter;
        // every other name keeps three columns.
        if ("科学启蒙".equalsIgnoreCase(item.getCategoryName())) {
            spanCount = 5;
            FullSystemDetailsItemCategoryAdapter categoryAdapter = new FullSystemDetailsItemCategoryAdapter(secondItemList);
            view.categoryView.setAdapter(categoryAdapter);
            view.categoryView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view1, int position) {
                    if (ActivityStack.isRapidClick())
                        return;
                    // Taps on the already selected sort do nothing; otherwise all flags are
                    // cleared, the tapped one is set, the grid is redrawn and the introduction
                    // list is rebuilt from that sort.
                    if (!secondItemList.get(position).isSelect()) {
                        for (int i = 0; i < secondItemList.size(); i++) {
                            secondItemList.get(i).setSelect(false);
                        }
                        secondItemList.get(position).setSelect(true);
                        categoryAdapter.notifyDataSetChanged();
                        selectedSecondSort = secondItemList.get(position);
                        bindRecommend(view.recommendView, secondItemList.get(position).getIntroductionInfo());
                    }
                }
            });
        } else {
            spanCount = 3;
            view.categoryView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            FullSystemDetailsItemCategory2Adapter categoryAdapter = new FullSystemDetailsItemCategory2Adapter(secondItemList);
            view.categoryView.setAdapter(categoryAdapter);

            ItemDecoration itemDecoration = new ItemDecoration(getContext(),
                ContextCompat.getColor(getContext(), R.color.color_ffffff),
                ScreenUtils.getScreenWidth(getContext()), ScreenUtils.dp2px(getContext(), 6.0F));

            categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view1, int position) {
                    if (ActivityStack.isRapidClick())
                        return;
                    // Same selection steps as the five-column branch, applied to the three-column
                    // cell adapter.
                    if (!secondItemList.get(position).isSelect()) {
                        for (int i = 0; i < secondItemList.size(); i++) {
                            secondItemList.get(i).setSelect(false);
                        }
                        secondItemList.get(position).setSelect(true);
                        categoryAdapter.notifyDataSetChanged();
                        selectedSecondSort = secondItemList.get(position);
                        bindRecommend(view.recommendView, secondItemList.get(position).getIntroductionInfo());
                    }
                }
            });
        }

        // A status of 1 shows the right-hand block; any other value hides it.
        if (item.getHasStatus() == 1) {
            view.layoutRight.setVisibility(View.VISIBLE);
        } else {
            view.layoutRight.setVisibility(View.GONE);
        }

        // With no sorts, null is passed and bindRecommend falls back to the smaller padding.
        bindRecommend(view.recommendView, secondItemList.isEmpty() ? null : selectedSecondSort.getIntroductionInfo());
    }

    /**
     * Sets bottom padding from TrackingCodes.dpInPixels: the entry for 30 when there is more than
     * one introduction, otherwise the entry for 16, which covers null and empty lists too.
     */
    private void bindRecommend(RecyclerView recommendView, List<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO.IntroductionInfoDTO> introductionInfoDTOList) {
        ContentAndRecommendAdapter recommendAdapter = new ContentAndRecommendAdapter(introductionInfoDTOList);
        recommendView.setAdapter(recommendAdapter);
        if (introductionInfoDTOList != null && introductionInfoDTOList.size() > 1) {
            recommendView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(30));
        } else {
            recommendView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(16));
        }
        // The link is copied into the new adapter, so a later setShareLink here reaches only
        // adapters created after that call.
        recommendAdapter.setShareLink(shareLink);
    }

    /**
     * Call before rows are bound; rows bound earlier keep the link they were given.
     */
    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }
}
