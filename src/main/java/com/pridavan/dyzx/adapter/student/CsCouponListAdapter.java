/*
 * Shows selectable coupon rows and greys out every row except one while a selection is in
 * progress. setSelectionState stores a loading flag and the chosen position. Each bind then sets
 * the amount, the expiry text and the check icon, and updateItemState either disables the row with
 * a grey background, grey text and a hidden check icon, or re-enables it with the normal
 * background and restored colors. The grey and restore passes walk nested LinearLayout and
 * RelativeLayout children recursively. isItemDisabled exposes the same rule by position.
 */
package com.pridavan.dyzx.adapter.student;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.view.student.famcoupon.CsCouponListItemView;

import www.yishanxiang.R;

/*
 * 描述：优惠券列表适配器
 */
public class CsCouponListAdapter extends BaseQuickAdapter<SelectCouponListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * When this is false, no row is disabled, whatever selectedPosition holds.
     */
    private boolean loading = false;
    /**
     * The value -1 matches no row, so while loading with -1 every row is greyed out.
     */
    private int selectedPosition = -1; // 当前选中的 position

    public CsCouponListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectCouponListBean.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }
        String endTime = item.getEndTime();
        // An expiry text that contains either of the two listed words is shown as it is; any other
        // text gets the expiry suffix appended.
        if (endTime.contains("永久") || endTime.contains("终身")){
            endTime = item.getEndTime() ;
        }else {
            endTime = item.getEndTime() + "到期";
        }
        holder.setText(R.id.select_coupon_item_amount_tv, CommonUtils.formatCount(item.getCouponAmount()));
        holder.setText(R.id.select_coupon_item_time_tv, endTime);
        ImageView checkIcon = holder.getView(R.id.select_coupon_item_checkbox_iv);
        bindCheckIcon(item, checkIcon);
        // 根据全局状态更新当前 item 的 enable 和背景
        updateItemState(holder, item);
    }

    // 根据当前选中状态更新单个 item
    private void updateItemState(BaseViewHolder holder, SelectCouponListBean.DataBean.RowsBean item) {
        View view = holder.itemView;
        // The method returns early and leaves the row as it was if the item view is not a
        // CsCouponListItemView or has no parent layout.
        if (!(view instanceof CsCouponListItemView)) return;

        CsCouponListItemView itemView = (CsCouponListItemView) view;
        RelativeLayout llay = itemView.parentLlay;
        if (llay == null) return;

        // The holder can report NO_POSITION while it is detached or pending layout, and in that
        // case no state is applied.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;

        ImageView checkIconIv = holder.getView(R.id.select_coupon_item_checkbox_iv);
        // For example, with loading true and selectedPosition 2, rows 0, 1 and 3 are greyed and
        // row 2 stays normal; with loading false every row is normal.
        if (loading && position != selectedPosition) {
            // 置灰
            llay.setEnabled(false);
            llay.setBackgroundResource(R.mipmap.coupon_cs_grey_bg);
            // 递归设置所有文字颜色为 #999999
            setGrayTextRelative(llay);
            checkIconIv.setVisibility(View.GONE);
        } else {
            // 恢复
            llay.setEnabled(true);
            llay.setBackgroundResource(R.mipmap.coupon_cs_bg);
            // 递归恢复金额与时间的文字颜色
            highlightAmountRelative(llay);
            checkIconIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is mutually recursive with setGrayTextRelative. Only LinearLayout and RelativeLayout
     * containers are walked into, so TextViews inside other ViewGroup types are not reached.
     */
    private void setGrayTextLinear(LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(Color.parseColor("#999999"));
            } else if (child instanceof LinearLayout) {
                setGrayTextLinear((LinearLayout) child);
            } else if (child instanceof RelativeLayout) {
                setGrayTextRelative((RelativeLayout) child);
            }
        }
    }

    private void setGrayTextRelative(RelativeLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(Color.parseColor("#999999"));
            } else if (child instanceof LinearLayout) {
                setGrayTextLinear((LinearLayout) child);
            } else if (child instanceof RelativeLayout) {
                setGrayTextRelative((RelativeLayout) child);
            }
        }
    }

    // 递归恢复 LinearLayout 下金额与时间的文字颜色
    private void highlightAmountLinear(LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                int id = tv.getId();
                // The amount and its unit share one highlight color, and the expiry time gets its
                // own color.
                if (id == R.id.select_coupon_item_amount_tv || id == R.id.select_coupon_item_amount_unit_tv) {
                    tv.setTextColor(Color.parseColor("#F92C1B"));
                } else if (id == R.id.select_coupon_item_time_tv) {
                    tv.setTextColor(Color.parseColor("#93889F"));
                }
            } else if (child instanceof LinearLayout) {
                highlightAmountLinear((LinearLayout) child);
            } else if (child instanceof RelativeLayout) {
                highlightAmountRelative((RelativeLayout) child);
            }
        }
    }

    // 递归恢复 RelativeLayout 下金额与时间的文字颜色
    private void highlightAmountRelative(RelativeLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                int id = tv.getId();
                if (id == R.id.select_coupon_item_amount_tv || id == R.id.select_coupon_item_amount_unit_tv) {
                    tv.setTextColor(Color.parseColor("#F92C1B"));
                } else if (id == R.id.select_coupon_item_time_tv) {
                    tv.setTextColor(Color.parseColor("#93889F"));
                }
            } else if (child instanceof LinearLayout) {
                highlightAmountLinear((LinearLayout) child);
            } else if (child instanceof RelativeLayout) {
                highlightAmountRelative((RelativeLayout) child);
            }
        }
    }

    // 统一处理选中图标显示
    public void bindCheckIcon(SelectCouponListBean.DataBean.RowsBean item, ImageView checkIcon) {
        // The checked icon follows the item's own flag, independently of selectedPosition and the
        // loading greying.
        if (item.isChecked()) {
            checkIcon.setImageResource(R.mipmap.coupon_checked_icon);
        } else {
            checkIcon.setImageResource(R.mipmap.coupon_no_check_icon);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        CsCouponListItemView learnDayListItemView = new CsCouponListItemView(getContext());
        return super.createBaseViewHolder(learnDayListItemView);
    }

    public boolean isItemDisabled(int position) {
        // This follows the same rule as updateItemState: a row is disabled only while loading and
        // only if it is not the selected position.
        if (!loading) return false;
        return position != selectedPosition;
    }

    /**
     * 设置选中状态
     */
    public void setSelectionState(boolean isLoading, int selectedPosition) {
        // This only stores state; rows show it after they are rebound.
        this.loading = isLoading;
        this.selectedPosition = selectedPosition;
    }
}
