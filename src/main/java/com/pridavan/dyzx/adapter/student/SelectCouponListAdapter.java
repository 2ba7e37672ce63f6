/*
 * Binds selectable coupon rows into item views built in code, with the same loading-placeholder
 * scheme as the other list adapters. While loading is true, each bind covers eleven item views
 * with a Broccoli placeholder and stores it. Once loading is false, a bind clears every stored
 * placeholder and then fills in the amount, name, validity range, recipient and a fixed notice. It
 * also picks the check icon from the matching data item's checked state.
 */
package com.pridavan.dyzx.adapter.student;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.view.student.famcoupon.SelectCouponListItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/***************************************************************
 * 功能描述： 选择优惠券列表Adapter
 ****************************************************************/
public class SelectCouponListAdapter extends BaseQuickAdapter<SelectCouponListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Read at each bind, so a change shows only after the rows are rebound.
     */
    private boolean loading = false;
    /**
     * Grows by one entry for every row bound in loading mode, and is emptied by the first
     * non-loading bind.
     */
    private List<Broccoli> placeholders = new ArrayList<>();

    /**
     * Layout id 0 is not inflated; createBaseViewHolder builds SelectCouponListItemView directly.
     */
    public SelectCouponListAdapter() {
        super(0);
    }

    public void setLoading(boolean loading){
        this.loading = loading;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new SelectCouponListItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectCouponListBean.DataBean.RowsBean item) {
        if(item == null){
            return;
        }
        SelectCouponListItemView itemView = (SelectCouponListItemView) holder.itemView;
        if(loading){
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView
                    ,R.id.select_coupon_item_amount_unit_tv
                    ,R.id.select_coupon_item_amount_tv
                    ,R.id.select_coupon_item_amount_pr_tv
                    ,R.id.select_coupon_item_title_tv
                    ,R.id.select_coupon_item_time_tv
                    ,R.id.select_coupon_item_regulations_tv
                    ,R.id.select_coupon_item_checkbox_iv
                    ,R.id.select_coupon_item_source_tv
                    ,R.id.select_coupon_item_source_text_tv
                    ,R.id.select_coupon_item_get_person_tv
                    ,R.id.select_coupon_item_get_person_text_tv);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            // Removes every row's placeholder, not only this one's, before real data is bound.
            if(this.placeholders != null){
                for (Broccoli placeholder : placeholders) {
                    placeholder.removeAllPlaceholders();
                }
                this.placeholders.clear();
            }
            bindCheckbox(holder,item);
            //规则文本右侧箭头图标
            TextView rulesTv = (TextView) holder.getView(R.id.select_coupon_item_regulations_tv);
            // The arrow is set again on every bind, so recycled rows always show it.
            rulesTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.small_right_arrows_icon,0);
            //赋值操作
            //优惠券金额
            holder.setText(R.id.select_coupon_item_amount_tv, CommonUtils.formatCount(item.getCouponAmount()));
            //优惠券名称
            holder.setText(R.id.select_coupon_item_title_tv,item.getCouponName());
            //优惠券时间
            holder.setText(R.id.select_coupon_item_time_tv,item.getStartTime() + " - " + item.getEndTime());
            //来源内容
            holder.setText(R.id.select_coupon_item_source_text_tv, item.getOrderContent());
            //领取人
            holder.setText(R.id.select_coupon_item_get_person_text_tv,item.getStudentName());
            //隐藏来源标题
            holder.getView(R.id.select_coupon_item_source_tv).setVisibility(View.GONE);
            // This is the same view that was just given the order content; the text and colour set
            // next replace it, so it ends up showing the fixed notice in color_8c312a.
            TextView infoTv = (TextView) holder.getView(R.id.select_coupon_item_source_text_tv);
            int colorId = R.color.color_8c312a;
            //显示优惠券注意事项 - 均不可退不可换
            infoTv.setTextColor(ContextCompat.getColor(getContext(),colorId));
            infoTv.setText("优惠券一经报名使用，不退不换");
            //勾选状态
            updateCheckIcon(holder.getLayoutPosition() - 1,(ImageView) holder.getView(R.id.select_coupon_item_checkbox_iv));
        }
    }

    /**
     * 根据当前位置来设置icon的
     */
    private void updateCheckIcon(int position, ImageView view) {
        // The icon reflects the item's own isChecked flag, so toggling a coupon needs that flag
        // changed and the row rebound.
        if (getData().get(position).isChecked()) {
            view.setImageResource(R.mipmap.select_coupon_checked_icon);
        } else {
            view.setImageResource(R.mipmap.select_coupon_default_icon);
        }
    }

    private void bindCheckbox(BaseViewHolder helper, SelectCouponListBean.DataBean.RowsBean data) {
        ImageView view = (ImageView) helper.getView(R.id.select_coupon_item_checkbox_iv);
    }
}
