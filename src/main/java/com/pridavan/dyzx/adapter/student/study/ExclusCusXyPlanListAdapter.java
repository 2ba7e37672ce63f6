/*
 * Pages through a fixed list of prebuilt plan card views in a ViewPager. Each page is attached
 * when the pager instantiates it and detached when it is destroyed, and the view object itself
 * serves as the page key. Clicks on five controls of a card all go to one listener with the page
 * position and the clicked view, so the receiver tells them apart by view.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pridavan.dyzx.view.student.xuexclcus.ExclCusXyPlanCardVPView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学有计划列表
 */
public class ExclusCusXyPlanListAdapter extends PagerAdapter {

    /**
     * The constructor swaps in the caller's list, so getCount and instantiateItem read whatever
     * that list holds.
     */
    public List<ExclCusXyPlanCardVPView> cardViews = new ArrayList<>();

    private IXyOnItemClickListener itemClickListener;

    public ExclusCusXyPlanListAdapter(List<ExclCusXyPlanCardVPView> cardViews) {
        this.cardViews = cardViews;
    }

    @Override
    public int getCount() {
        return cardViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are reused, not created. The listeners are set again on every instantiation, each
        // capturing this page's position.
        ExclCusXyPlanCardVPView itemView = cardViews.get(position);
        // 设置点击事件监听器
        itemView.defCheckedTv.setOnClickListener(view -> {
            // 处理点击事件
            onDefCheckedClick(position, view);
        });

        itemView.addEvaluationLay.setOnClickListener(view -> {
            onAddEvaluationClick(position, view);
        });

        itemView.lookDetailsBtn.setOnClickListener(view -> {
            onLookDetailsClick(position, view);
        });

        itemView.lookReportBtn.setOnClickListener(view -> {
            onLookReportClick(position, view);
        });

        itemView.compEvalLay.setOnClickListener(view -> {
            onCompEvalClick(position, view);
        });

        container.addView(itemView);
        // Returning the view itself is what makes the identity check in isViewFromObject match a
        // page to its view.
        return itemView;
    }

    private void onDefCheckedClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, view);
        }
    }

    private void onAddEvaluationClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, view);
        }
    }

    private void onLookDetailsClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, view);
        }
    }

    private void onLookReportClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, view);
        }
    }

    private void onCompEvalClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, view);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in cardViews for the next instantiation.
        container.removeView((View) object);
    }

    /**
     * Until a listener is set, clicks on all five controls do nothing.
     */
    public void setOnItemClickListener(IXyOnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // 点击事件接口
    public interface IXyOnItemClickListener {
        void onItemClick(int position, View view);
    }
}
