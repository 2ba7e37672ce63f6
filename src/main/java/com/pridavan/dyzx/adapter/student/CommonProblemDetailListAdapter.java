/*
 * Lists common-question titles with the same skeleton pattern as the balance list. While loading,
 * the title and right-hand text are covered by placeholders collected in a list, and the first
 * real bind removes all of them. Real binds set the title, blank the right-hand text, and forward
 * clicks on either the title or the row root to the listener given at construction, passing the
 * current position and the item.
 */
package com.pridavan.dyzx.adapter.student;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.CommonProblemDetailBean;
import com.pridavan.dyzx.interfaces.ICommProblemDetailAdapterClickListener;
import com.pridavan.dyzx.view.problem.CommonProblemDetailItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/*
 * 描述：常见问题详情列表适配器
 */
public class CommonProblemDetailListAdapter extends BaseQuickAdapter<CommonProblemDetailBean.DataBean.RowsBean, BaseViewHolder> {

    private boolean loading = false;
    /**
     * This listener may be null; both click handlers check it before calling.
     */
    private ICommProblemDetailAdapterClickListener clickListener;
    private List<Broccoli> placeholders = new ArrayList<>();

    public CommonProblemDetailListAdapter(ICommProblemDetailAdapterClickListener iLoginAdapterClickListener) {
        super(0);
        this.clickListener = iLoginAdapterClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonProblemDetailBean.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }
        CommonProblemDetailItemView view = (CommonProblemDetailItemView) holder.itemView;
        // The root is looked up before the branch but is only used once real data is bound.
        RelativeLayout root = holder.getView(R.id.common_probiem_detail_item_rlay);
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(
                    view,
                    R.id.common_probiem_detail_item_title_tv,
                    R.id.common_probiem_detail_item_right_tv
            );
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            if (placeholders != null) {
                for (Broccoli placeholder : placeholders) {
                    placeholder.removeAllPlaceholders();
                }
                placeholders.clear();
            }
            TextView titleTv = holder.getView(R.id.common_probiem_detail_item_title_tv);
            TextView rightTv = holder.getView(R.id.common_probiem_detail_item_right_tv);
            titleTv.setText(item.getQuestionTitle());
            // The right-hand text is blanked on every real bind, so recycled rows never show
            // leftover text there.
            rightTv.setText("");

            // The position is read when the click happens, not when the row is bound, so it
            // follows the row after inserts or removals. Once the title has its own listener it
            // receives its own touches, which is why both the title and the root forward to the
            // same callback.
            titleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onAdapterClick(holder.getLayoutPosition(), v, item);
                    }
                }
            });
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onAdapterClick(holder.getLayoutPosition(), v, item);
                    }
                }
            });

        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // This view must contain the rlay, title and right text ids used in convert.
        CommonProblemDetailItemView commonProblemListItemView = new CommonProblemDetailItemView(getContext());
        return super.createBaseViewHolder(commonProblemListItemView);
    }
}
