/*
 * Fills a growth-footprint row (type 99) with a vertical RecyclerView driven by one adapter held
 * in a field shared across binds. A bind with an empty more-list creates a new adapter, attaches
 * it and gives it footList. A bind with a non-empty more-list appends those rows to the existing
 * adapter instead, so a bind with an empty more-list must come first. addFootprints appends
 * straight to that same adapter. Clicks inside the adapter are forwarded to the listener set by
 * setCommentListener, read when each click happens.
 */
package com.pridavan.dyzx.adapter.student.provider.xyexclcus;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.study.ExclusCusFootPrSubListAdapter;
import com.pridavan.dyzx.bean.student.ExclCustMadePlanBean;
import com.pridavan.dyzx.bean.student.FootprintListDataBean;
import com.pridavan.dyzx.view.student.xuexclcus.ExclusCusMadeTrackListView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExclusCusMadeTrackListProvider extends BaseItemProvider<ExclCustMadePlanBean> {

    /**
     * Shared by every bind and by addFootprints; it stays null until a bind with an empty
     * more-list creates it.
     */
    private ExclusCusFootPrSubListAdapter footprintAdapter = null;
    private ITrackCommentListClickListener commentListener;

    @Override
    public int getItemViewType() {
        // Row type 99 picks this provider for beans that carry the footprint list.
        return 99;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        ExclusCusMadeTrackListView exclusCusMadeTrackListView = new ExclusCusMadeTrackListView(getContext());
        return new BaseViewHolder(exclusCusMadeTrackListView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ExclCustMadePlanBean item) {
        if (item == null) {
            return;
        }
        ExclusCusMadeTrackListView holderView = (ExclusCusMadeTrackListView) baseViewHolder.itemView;
        bindFootprints(holderView, item.getGrowthFootList(),item.getMoreGrowthFootList(), baseViewHolder.getLayoutPosition());
    }

    private void bindFootprints(ExclusCusMadeTrackListView holderView, List<FootprintListDataBean.DataBean.RowsBean> footList,
                                List<FootprintListDataBean.DataBean.RowsBean> moreFootList, int position) {
        // A new adapter, layout manager and over-scroll setting are created only here; binds with
        // a non-empty more-list reuse the adapter from an earlier bind.
        if (moreFootList == null || moreFootList.size() == 0) {
            footprintAdapter = new ExclusCusFootPrSubListAdapter();
            holderView.footprintRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            holderView.footprintRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            holderView.footprintRv.setAdapter(footprintAdapter);
        }
        // Visibility follows footList alone, even when more rows are being appended.
        if (footList != null && footList.size() != 0) {
            showFootprintList(holderView);
        } else {
            hideFootprintList(holderView);
        }
        if (moreFootList != null && moreFootList.size() != 0) {
            // containsAll uses equals, so re-binding the same page adds nothing. A page that
            // overlaps only partly is appended whole. For example, 10 rows plus a new page of 10
            // gives 20, and binding that page again still gives 20.
            if (!footprintAdapter.getData().containsAll(moreFootList)) {
                footprintAdapter.addData(moreFootList);
            }
        } else {
            // Replaces the adapter's data with footList, which may be null or empty when the list
            // is hidden.
            footprintAdapter.setNewInstance(footList);
        }
        // Runs on every bind, so the forwarding listener is always attached to the adapter in use.
        registerCommentListener(footprintAdapter);
    }

    /**
     * 增加成长档案数据
     *
     * @param footList
     */
    public void addFootprints(List<FootprintListDataBean.DataBean.RowsBean> footList) {
        // Does nothing until a bind has created the adapter.
        if (footprintAdapter != null) {
            footprintAdapter.addData(footList);
        }
    }

    /**
     * Also hides noDataLay; hideFootprintList leaves noDataLay as it is.
     */
    public void showFootprintList(ExclusCusMadeTrackListView holderView) {
        holderView.noDataLay.setVisibility(View.GONE);
        holderView.footprintRv.setVisibility(View.VISIBLE);
        holderView.taskTitleLay.setVisibility(View.VISIBLE);
    }

    public void hideFootprintList(ExclusCusMadeTrackListView holderView) {
        holderView.footprintRv.setVisibility(View.GONE);
        holderView.taskTitleLay.setVisibility(View.GONE);
    }

    private void registerCommentListener(ExclusCusFootPrSubListAdapter adapter) {
        if (null == adapter) {
            return;
        }
        // Image clicks go to onCommentItemClick and child clicks go to onCommentActionClick. Both
        // calls are skipped while commentListener is null.
        adapter.setTrackListener(new ExclusCusFootPrSubListAdapter.ITrackCommentListClickListener() {
            @Override
            public void onImageItemClick(@NonNull RecyclerView parentView, @NonNull BaseQuickAdapter adapter, @NonNull View view, @NonNull FootprintListDataBean.DataBean.RowsBean growthFootDoc, int commentPos, int imagePos) {
                if (commentListener !=null) {
                    commentListener.onCommentItemClick(parentView, adapter, view, growthFootDoc, commentPos, imagePos);
                }
            }

            @Override
            public void onChildClick(@NonNull View view, @NonNull FootprintListDataBean.DataBean.RowsBean footPrint, int itemPos) {
                if (commentListener !=null) {
                    commentListener.onCommentActionClick(view, footPrint, itemPos);
                }
            }
        });
    }

    public void setCommentListener(ITrackCommentListClickListener l) {
        this.commentListener = l;
    }

    public interface ITrackCommentListClickListener {
        void onCommentActionClick(@NonNull View actionItemView, @NonNull FootprintListDataBean.DataBean.RowsBean footPrint, int itemPos);
        void onCommentItemClick(@NonNull RecyclerView parentView, @NonNull BaseQuickAdapter adapter, @NonNull View view, @NonNull FootprintListDataBean.DataBean.RowsBean growthFootDoc, int commentPos, int imagePos);
    }
}
