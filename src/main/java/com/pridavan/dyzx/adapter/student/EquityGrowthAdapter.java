/*
 * Binds account-balance transaction rows into item views built in code by createBaseViewHolder,
 * not inflated from a layout id. While the loading flag is set, convert covers the title, tag,
 * time and amount views with Broccoli placeholders. Otherwise it first removes every placeholder
 * collected so far, then fills the row: the title comes from the trade type through getStatusText
 * and getGoodsTypeName, and the signed, colored amount comes from bindAmount. The loading flag and
 * the placeholder list are shared by all rows, so one real bind strips placeholders from every row
 * that still has them.
 */
package com.pridavan.dyzx.adapter.student;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.AccountBalanceBean;
import com.pridavan.dyzx.view.student.accbalance.EquityGrowthItemView;

import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 权益成长列表adapter
 */
public class EquityGrowthAdapter extends BaseQuickAdapter<AccountBalanceBean.DataBean.DataListBean.RowsBean, BaseViewHolder> {
    /**
     * When true, convert draws placeholders for every row it binds instead of the row's data.
     */
    private boolean loading;
    /**
     * Broccoli instances created during loading binds, kept so the first non-loading bind can
     * remove them all at once.
     */
    private List<Broccoli> placeholders;

    /**
     * Layout id 0 is passed because rows come from createBaseViewHolder as custom views, not from
     * an inflated layout.
     */
    protected EquityGrowthAdapter() {
        super(0);
    }

    // 根据状态获取文本
    private String getStatusText(String status, String t) {
        // Starts empty, so a null, empty or unmapped status such as "9" yields "" unless t is
        // given.
        String text = "";
        if (!TextUtils.isEmpty(status)) {
            if ("1".equals(status)) {
                text = "充值成功";
            } else if ("2".equals(status)) {
                text = "充值失败";
            } else if ("3".equals(status)) {
                text = "已作废";
            } else if ("4".equals(status)) {
                text = "提交中";
            } else if ("5".equals(status)) {
                text = "已到账";
            } else if ("6".equals(status)) {
                text = "交易成功";
            }
        }

        // An explicit text overrides the status mapping, so callers pass either a status with null
        // text or null status with text; getStatusText("1", null) gives 充值成功, getStatusText(null,
        // "abc") gives "abc".
        if (!TextUtils.isEmpty(t)) {
            text = t;
        }
        return text;
    }

    // 设置金额
    private void bindAmount(TextView view, String amount, String type) {
        // Any type other than "1" or "2" leaves the amount text empty and keeps the default gray
        // color.
        String amountStr = "";
        int color = R.color.color_333333;
        // Income gets a plus sign and red, so amount "12.50" with type "1" shows "+12.50"; type
        // "2" shows "-12.50" in the default color.
        if ("1".equals(type)) { // 收入的情况
            amountStr = "+" + amount;
            color = R.color.color_f92c1b;
        } else if ("2".equals(type)) { // 支出的情况
            amountStr = "-" + amount;
        }

        // Color is set on every bind because rows are recycled, and a reused income row would
        // otherwise keep its red.
        view.setTextColor(ContextCompat.getColor(view.getContext(), color));
        view.setText(amountStr);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Wraps a freshly built EquityGrowthItemView, which is why convert can cast
        // helper.itemView to that type.
        return super.createBaseViewHolder(new EquityGrowthItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBalanceBean.DataBean.DataListBean.RowsBean item) {
        // A null item returns early and leaves whatever the recycled view last showed.
        if (item == null) {
            return;
        }

        EquityGrowthItemView itemView = (EquityGrowthItemView) helper.itemView;
        TextView titleTv = helper.getView(R.id.acc_balance_title_tv);
        TextView tagTv = helper.getView(R.id.acc_balance_tag_tv);
        TextView timeTv = helper.getView(R.id.acc_balance_time_tv);
        TextView priceTv = helper.getView(R.id.acc_balance_price_tv);

        // Each loading bind adds one placeholder set for this row's four text views and keeps it
        // for later removal.
        if (this.loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.acc_balance_title_tv, R.id.acc_balance_tag_tv, R.id.acc_balance_time_tv, R.id.acc_balance_price_tv);
            broccoli.show();
            this.placeholders.add(broccoli);
        } else {
            // Removes placeholders from all rows, not just this one, then empties the list so they
            // are not removed twice.
            if (this.placeholders != null) {
                for (Broccoli broccoli : this.placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                this.placeholders.clear();
            }

            // 标题的情况
            if ("1".equals(item.getTradeType())) {
                titleTv.setText(getStatusText(item.getTradeStatus(), null));
            } else if ("3".equals(item.getTradeType())) {
                titleTv.setText(getStatusText(null, getGoodsTypeName(item.getGoodsType()) + "《" + item.getOrderContent() + "》"));
            } else if ("7".equals(item.getTradeType())) {
                titleTv.setText(getStatusText(null, item.getOrderContent()));
            } else if ("2".equals(item.getTradeType())) {
                titleTv.setText(getStatusText(item.getTradeStatus(), null));
            }

            // 时间
            timeTv.setText(TextUtils.isEmpty(item.getCreateTime()) ? "0" : item.getCreateTime());

            // The income/expense type, not the trade type, decides the sign and color.
            bindAmount(priceTv, item.getTradeAmount(), item.getIncomeExpenseType());
        }

    }

    /**
     * An unmapped type yields "", so a type 3 title then starts directly with 《.
     */
    private String getGoodsTypeName(String type) {
        String name = "";
        if ("1".equals(type)) {
            name = "课程";
        } else if ("2".equals(type)) {
            name = "课程卡";
        } else if ("3".equals(type)) {
            name = "权益卡";
        } else if ("4".equals(type)) {
            name = "报考费";
        }
        return name;
    }
}
