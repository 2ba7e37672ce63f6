/*
 * Binds account-balance transaction rows into item views built in code, and shows skeleton
 * placeholders while the adapter is in loading mode. The loading flag is read at each bind, so
 * rows bound while it is true get a Broccoli placeholder over four text views that is also kept in
 * a shared list. The first row bound after loading ends removes every stored placeholder and then
 * fills in the title, time and amount. The title depends on the trade type and is built from the
 * status and goods-type helpers; the amount's sign and colour come from bindAmount.
 */
package com.pridavan.dyzx.adapter.student;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.AccountBalanceBean;
import com.pridavan.dyzx.interfaces.IAccBalanceAdapterClickListener;
import com.pridavan.dyzx.view.student.accbalance.rightsNewListItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 权益账户新的账户列表适配器
 */
public class RightsNewListAdapter extends BaseQuickAdapter<AccountBalanceBean.DataBean.DataListBean.RowsBean, BaseViewHolder> {

    /**
     * The layout id 0 is never inflated, because createBaseViewHolder below builds each item view
     * in code.
     */
    public RightsNewListAdapter(IAccBalanceAdapterClickListener listener) {
        super(0);
    }

    private boolean loading = false;
    /**
     * Collects one Broccoli per row bound while loading; the first non-loading bind removes them
     * all and empties the list.
     */
    private List<Broccoli> placeholders = new ArrayList<>();

    /**
     * A non-empty defaultValue always wins; otherwise status codes "1" to "6" map to labels and
     * anything else gives "". For example, ("2", null) gives "充值失败" and (null, "abc") gives "abc".
     */
    private String getStatusName(String status, String defaultValue) {
        String statusText = "";
        if (!TextUtils.isEmpty(status)) {
            if ("1".equals(status)) {
                statusText = "充值成功";
            } else if ("2".equals(status)) {
                statusText = "充值失败";
            } else if ("3".equals(status)) {
                statusText = "已作废";
            } else if ("4".equals(status)) {
                statusText = "提交中";
            } else if ("5".equals(status)) {
                statusText = "已到账";
            } else if ("6".equals(status)) {
                statusText = "交易成功";
            }
        }
        if (TextUtils.isEmpty(defaultValue)) {
            return statusText;
        } else {
            return defaultValue;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AccountBalanceBean.DataBean.DataListBean.RowsBean item) {
        if (item == null) {
            return;
        }
        rightsNewListItemView itemView = (rightsNewListItemView) holder.itemView;
        //订单或者账户标题
        TextView titleTv = (TextView) holder.getView(R.id.acc_balance_title_tv);
        //标签
        TextView tagTv = (TextView) holder.getView(R.id.acc_balance_tag_tv);
        //时间
        TextView timeTv = (TextView) holder.getView(R.id.acc_balance_time_tv);
        //价格
        TextView priceTv = (TextView) holder.getView(R.id.acc_balance_price_tv);
        // Each bind in loading mode adds a new placeholder, so rebinding the same row several
        // times stores several entries.
        if(loading){
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView,R.id.acc_balance_title_tv,R.id.acc_balance_tag_tv,R.id.acc_balance_time_tv,R.id.acc_balance_price_tv);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            // Clears every stored placeholder, not only this row's, so all skeletons go away once
            // real data binds.
            if(this.placeholders != null){
                for (Broccoli placeholder : placeholders) {
                    placeholder.removeAllPlaceholders();
                }
                this.placeholders.clear();
            }
            // Types "1" and "2" show the status label, "3" shows goods-type name plus order
            // content in 《》, and "7" shows the raw order content; other types leave the title text
            // unchanged.
            if ("1".equals(item.getTradeType())) {
                titleTv.setText(getStatusName(item.getTradeStatus(), null));
            } else if ("3".equals(item.getTradeType())) {
                titleTv.setText(getStatusName(null, getGoodsTypeName(item.getGoodsType()) + "《" + item.getOrderContent() + "》"));
            } else if ("7".equals(item.getTradeType())) {
                titleTv.setText(getStatusName(null, item.getOrderContent()));
            } else if ("2".equals(item.getTradeType())) {
                titleTv.setText(getStatusName(item.getTradeStatus(), null));
            }

            //交易时间
            timeTv.setText(!TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : "0");
            //根据交易收入还是支出计算价格
            bindAmount(priceTv, item.getTradeAmount(), item.getIncomeExpenseType());
        }
    }

    /**
     * 设置价格的色号与赋值
     */
    private void bindAmount(TextView priceTv, String amount, String incomeExpenseType) {
        int colorId = R.color.color_333333;
        String result = "";
        // Income "1" turns "12.50" into "+12.50" in color_f92c1b, and expense "2" gives "-12.50"
        // in color_333333. Any other type gives empty text.
        if ("1".equals(incomeExpenseType)) {
            result = "+" + amount;
            colorId = R.color.color_f92c1b;
        } else if ("2".equals(incomeExpenseType)) {
            result = "-" + amount;
        }
        // The colour is set on every bind so that a recycled view does not keep the income colour
        // from an earlier row.
        priceTv.setTextColor(ContextCompat.getColor(priceTv.getContext(), colorId));
        priceTv.setText(result);
    }

    /**
     * 根据课程类型获取课程类型对应的名称
     */
    private String getGoodsTypeName(String goodsType) {
        // Codes "1" to "4" map to names and anything else gives "", so a type "3" row with an
        // unknown goods type shows only "《content》".
        String goodsTypeName = "";
        if ("1".equals(goodsType)) {
            goodsTypeName = "课程";
        } else if ("2".equals(goodsType)) {
            //课程卡
            goodsTypeName = "课程卡";
        } else if ("3".equals(goodsType)) {
            //权益卡
            goodsTypeName = "权益卡";
        } else if ("4".equals(goodsType)) {
            //报考费
            goodsTypeName = "报考费";
        }
        return goodsTypeName;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new rightsNewListItemView(getContext()));
    }

    /**
     * Takes effect only when rows are next bound, since convert reads the flag at bind time.
     */
    public void setLoading(boolean loading){
        this.loading = loading;
    }

}
