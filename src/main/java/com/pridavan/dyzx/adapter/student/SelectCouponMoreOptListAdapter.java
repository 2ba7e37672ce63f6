/*
 * Binds coupon rows for the multi-option selection screen: skeleton placeholders while loading,
 * and real coupon text and a check icon afterwards. It adds a selection mode that dims every row
 * except the chosen one. setSelection stores whether selection is active and which data index is
 * chosen, and setLoading stores the loading flag. Both are read only when convert runs, so rows
 * must be rebound for a change to show. After the text is bound, applyItemBackground picks a grey
 * or highlight background for the card container. It then walks the container's nested
 * LinearLayout and RelativeLayout children to recolour every TextView it reaches.
 */
package com.pridavan.dyzx.adapter.student;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * 说明：选择优惠券列表adapter
 */
public class SelectCouponMoreOptListAdapter extends BaseQuickAdapter<SelectCouponListBean.DataBean.RowsBean, BaseViewHolder> {

    private boolean loading = false;
    private List<Broccoli> placeholders = new ArrayList<>();
    /**
     * When true, every row whose data index differs from selectedPosition is drawn greyed out.
     */
    private boolean selectionActive = false;
    /**
     * This is a data index (layout position minus the header), and -1 means no row is chosen.
     */
    private int selectedPosition = -1;

    public SelectCouponMoreOptListAdapter() {
        super(0);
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
            // Clears all stored placeholders, including other rows', once any row binds with real
            // data.
            if(this.placeholders != null){
                for (Broccoli placeholder : placeholders) {
                    placeholder.removeAllPlaceholders();
                }
                this.placeholders.clear();
            }
            bindCheckbox(holder,item);
            //规则文本右侧箭头图标
            TextView rulesTv = (TextView) holder.getView(R.id.select_coupon_item_regulations_tv);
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
            // The text and colour set here are later overridden by applyItemBackground for any
            // text view inside parentLlay.
            TextView infoTv = (TextView) holder.getView(R.id.select_coupon_item_source_text_tv);
            int colorId = R.color.color_8c312a;
            //显示优惠券注意事项 - 均不可退不可换
            infoTv.setTextColor(ContextCompat.getColor(getContext(),colorId));
            infoTv.setText("优惠券一经报名使用，不退不换");
            //勾选状态
            updateCheckIcon(holder.getLayoutPosition() - 1,(ImageView) holder.getView(R.id.select_coupon_item_checkbox_iv));
            // Runs last, so its colours replace those set above for every text view it reaches.
            applyItemBackground(holder, item);
        }
    }

    /**
     * Compares the given position to selectedPosition as-is, with no header offset, unlike
     * applyItemBackground.
     */
    public boolean isDimmed(int adapterPosition) {
        return selectionActive && adapterPosition != selectedPosition;
    }

    private void applyItemBackground(BaseViewHolder holder, SelectCouponListBean.DataBean.RowsBean item) {
        View root = holder.itemView;
        if (!(root instanceof SelectCouponListItemView)) {
            return;
        }
        SelectCouponListItemView itemView = (SelectCouponListItemView) root;
        if (itemView.parentLlay == null) {
            return;
        }
        int index = holder.getLayoutPosition();
        // Only positions 1 to size count as data rows; for 3 items, layout positions 1 to 3 pass
        // and 0 or 4 return without changes.
        if (index <= 0 || index >= getData().size() + 1) {
            return;
        }
        // layoutPosition 包含 header "+1"，转成 data 下标
        int dataIndex = index - 1;
        // With selection active and selectedPosition 0, layout position 1 (data 0) stays
        // highlighted and layout position 2 (data 1) is dimmed. With selection inactive, every row
        // is highlighted.
        boolean shouldDim = selectionActive && dataIndex != selectedPosition;
        LinearLayout parentLl = (LinearLayout) itemView.parentLlay;
        if (shouldDim) {
            parentLl.setBackgroundResource(R.drawable.shape_round_gradual_grey);
            greyOutLinear(parentLl);
        } else {
            parentLl.setBackgroundResource(R.drawable.shape_round_gradual_ffdcab_6);
            highlightLinear(parentLl);
        }
    }

    private void greyOutLinear(LinearLayout layout) {
        // Recurses only into LinearLayout and RelativeLayout children, so text inside other
        // container types keeps its colour.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof android.widget.TextView) {
                ((android.widget.TextView) child).setTextColor(android.graphics.Color.parseColor("#999999"));
            } else if (child instanceof LinearLayout) {
                greyOutLinear((LinearLayout) child);
            } else if (child instanceof android.widget.RelativeLayout) {
                greyOutRelative((android.widget.RelativeLayout) child);
            }
        }
    }

    private void greyOutRelative(android.widget.RelativeLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof android.widget.TextView) {
                ((android.widget.TextView) child).setTextColor(android.graphics.Color.parseColor("#999999"));
            } else if (child instanceof LinearLayout) {
                greyOutLinear((LinearLayout) child);
            } else if (child instanceof android.widget.RelativeLayout) {
                greyOutRelative((android.widget.RelativeLayout) child);
            }
        }
    }

    private void highlightLinear(LinearLayout layout) {
        // Restores colours by view id: amounts red, title dark red, and labels and values grey.
        // Text views with other ids keep their current colour, including grey left from an earlier
        // dim.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof android.widget.TextView) {
                int id = ((android.widget.TextView) child).getId();

                if (id == R.id.select_coupon_item_amount_unit_tv || id == R.id.select_coupon_item_amount_tv) {
                    ((android.widget.TextView) child).setTextColor(android.graphics.Color.parseColor("#EB4035"));
                } else if (id == R.id.select_coupon_item_title_tv) {
                    ((android.widget.TextView) child).setTextColor(android.graphics.Color.parseColor("#8C312A"));
                } else if (id == R.id.select_coupon_item_time_tv || id == R.id.select_coupon_item_regulations_tv
                        || id == R.id.select_coupon_item_source_tv || id == R.id.select_coupon_item_get_person_tv) {
                    ((android.widget.TextView) child).setTextColor(android.graphics.Color.parseColor("#666666"));
                } else if (id == R.id.select_coupon_item_source_text_tv || id == R.id.select_coupon_item_get_person_text_tv) {
                    ((android.widget.TextView) child).setTextColor(android.graphics.Color.parseColor("#666666"));
                }
            } else if (child instanceof LinearLayout) {
                highlightLinear((LinearLayout) child);
            } else if (child instanceof android.widget.RelativeLayout) {
                highlightRelative((android.widget.RelativeLayout) child);
            }
        }
    }

    private void highlightRelative(android.widget.RelativeLayout layout) {
        // Same id-to-colour mapping as highlightLinear, applied to RelativeLayout children so that
        // the two walks can call each other at any depth.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof android.widget.TextView) {
                int id = ((android.widget.TextView) child).getId();

                if (id == R.id.select_coupon_item_amount_unit_tv || id == R.id.select_coupon_item_amount_tv) {
                    ((android.widget.TextView) child).setTextColor(android.graphics.Color.parseColor("#EB4035"));
                } else if (id == R.id.select_coupon_item_title_tv) {
                    ((android.widget.TextView) child).setTextColor(android.graphics.Color.parseColor("#8C312A"));
                } else if (id == R.id.select_coupon_item_time_tv || id == R.id.select_coupon_item_regulations_tv
                        || id == R.id.select_coupon_item_source_tv || id == R.id.select_coupon_item_get_person_tv) {
                    ((android.widget.TextView) child).setTextColor(android.graphics.Color.parseColor("#666666"));
                } else if (id == R.id.select_coupon_item_source_text_tv || id == R.id.select_coupon_item_get_person_text_tv) {
                    ((android.widget.TextView) child).setTextColor(android.graphics.Color.parseColor("#666666"));
                }
            } else if (child instanceof LinearLayout) {
                highlightLinear((LinearLayout) child);
            } else if (child instanceof android.widget.RelativeLayout) {
                highlightRelative((android.widget.RelativeLayout) child);
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new SelectCouponListItemView(getContext()));
    }

    public void setLoading(boolean loading){
        this.loading = loading;
    }

    private void bindCheckbox(BaseViewHolder helper, SelectCouponListBean.DataBean.RowsBean data) {
        ImageView view = (ImageView) helper.getView(R.id.select_coupon_item_checkbox_iv);
    }

    /**
     * 根据当前位置来设置icon的
     */
    public void updateCheckIcon(int position, ImageView view) {
        // Uses the checked_icon1 resource, unlike the single-choice list, and throws if position
        // is outside the data list.
        if (getData().get(position).isChecked()) {
            view.setImageResource(R.mipmap.select_coupon_checked_icon1);
        } else {
            view.setImageResource(R.mipmap.select_coupon_default_icon);
        }
    }

    /**
     * Stores the state without refreshing, so the caller must rebind rows for the dimming to
     * appear.
     */
    public void setSelection(boolean selected, int position) {
        this.selectionActive = selected;
        this.selectedPosition = position;
    }
}
