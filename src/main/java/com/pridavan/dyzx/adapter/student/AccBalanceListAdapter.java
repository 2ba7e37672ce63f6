/*
 * Renders account balance transaction rows and has a skeleton mode that is driven by the loading
 * flag. While the flag is set, each bind covers the four text views with a Broccoli placeholder
 * and stores it in a list. The first bind after the flag clears removes every stored placeholder
 * and then fills in real text. The title depends on the trade type: status text for types "1" and
 * "2", the goods type name plus the order content for "3", and the order content alone for "7".
 * The amount gets its sign and color from the income/expense type.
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
import com.pridavan.dyzx.view.student.accbalance.AccBalanceListItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/*
 * 描述：账户余额列表适配器
 */
public class AccBalanceListAdapter extends BaseQuickAdapter<AccountBalanceBean.DataBean.DataListBean.RowsBean, BaseViewHolder> {

    /**
     * This flag is read only inside convert, so a change affects rows bound afterwards; rows
     * already on screen keep their look until they are rebound.
     */
    private boolean loading = false;
    /**
     * Holds every placeholder created in skeleton mode. All of them are removed together on the
     * first real bind, so no row keeps a skeleton overlay.
     */
    private List<Broccoli> placeholders = new ArrayList<>();

    public AccBalanceListAdapter(IAccBalanceAdapterClickListener iLoginAdapterClickListener) {
        // The layout id is 0 because rows come from createBaseViewHolder and are not inflated from
        // a resource.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, AccountBalanceBean.DataBean.DataListBean.RowsBean item) {
        if (item == null) {
            return;
        }
        // This cast holds because createBaseViewHolder always produces an AccBalanceListItemView.
        AccBalanceListItemView view = (AccBalanceListItemView) holder.itemView;
        TextView titleTv = holder.getView(R.id.acc_balance_title_tv);
        TextView tagTv = holder.getView(R.id.acc_balance_tag_tv);
        TextView timeTv = holder.getView(R.id.acc_balance_time_tv);
        TextView priceTv = holder.getView(R.id.acc_balance_price_tv);

        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view,
                    R.id.acc_balance_title_tv,
                    R.id.acc_balance_tag_tv,
                    R.id.acc_balance_time_tv,
                    R.id.acc_balance_price_tv);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            // Every stored placeholder is cleared here, not only this row's, and the list is
            // emptied so the next loading phase starts fresh.
            if (placeholders != null) {
                for (Broccoli placeholder : placeholders) {
                    placeholder.removeAllPlaceholders();
                }
                placeholders.clear();
            }

            //交易状态(1:充值成功;2:充值失败;3:已作废;4:提交中;5:已到账;6:交易成功)
            if (TRADE_COIN.equals(item.getTradeType())) {
                // Trade types other than "1", "2", "3" and "7" match no branch and set no title.
                titleTv.setText(getStatusDesc(item.getTradeStatus(), null));
            } else if (TRADE_GOODS.equals(item.getTradeType())) {
                // For example, goods type "2" with order content X gives the course card name
                // followed by 《X》. An unknown goods type gives just 《X》.
                titleTv.setText(getStatusDesc(null, getGoodsTypeName(item.getGoodsType()) + "《" + item.getOrderContent() + "》"));
            } else if (TRADE_LIMITCARD.equals(item.getTradeType())) {
                titleTv.setText(getStatusDesc(null, item.getOrderContent()));
            } else if (TRADE_SHOOTMONEY.equals(item.getTradeType())) {
                titleTv.setText(getStatusDesc(item.getTradeStatus(), null));
            }
            // An empty or null create time is shown as "0".
            timeTv.setText(!TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : "0");
            setAmountText(priceTv, item.getTradeAmount(), item.getIncomeExpenseType());

        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        AccBalanceListItemView accBalanceListItemView = new AccBalanceListItemView(getContext());
        return super.createBaseViewHolder(accBalanceListItemView);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    // 交易类型常量
    private static final String TRADE_COIN = "1";
    private static final String TRADE_GOODS = "3";
    private static final String TRADE_LIMITCARD = "7";
    private static final String TRADE_SHOOTMONEY = "2";

    // 商品类型常量
    private static final String GOODS_COURSE = "1";         // 课程
    private static final String GOODS_COURSE_CARD = "2";    // 课程卡
    private static final String GOODS_LIMIT_CARD = "3";     // 权益卡
    private static final String GOODS_TYPE_BAOKAOFEI = "4"; // 报考费

    // 交易状态常量
    private static final String STATUS_SUCCESS = "1";       // 充值成功
    private static final String STATUS_FAILED = "2";        // 充值失败
    private static final String STATUS_CANCELLED = "3";     // 已作废
    private static final String STATUS_SUBMITTING = "4";    // 提交中
    private static final String STATUS_TO_ACCOUNT = "5";    // 已到账
    private static final String STATUS_TRANS_SUCCESS = "6"; // 交易成功

    /**
     * 获取交易状态描述
     * @param status 交易状态值
     * @param defaultMsg 默认消息（非空时优先返回）
     * @return 状态描述
     */
    private String getStatusDesc(String status, String defaultMsg) {
        // A non-empty defaultMsg always wins, so status is looked up only when callers pass null
        // as the message, as the coin and shooting-money branches do.
        String desc = "";
        if (!TextUtils.isEmpty(status)) {
            if (STATUS_SUCCESS.equals(status)) desc = "充值成功";
            else if (STATUS_FAILED.equals(status)) desc = "充值失败";
            else if (STATUS_CANCELLED.equals(status)) desc = "已作废";
            else if (STATUS_SUBMITTING.equals(status)) desc = "提交中";
            else if (STATUS_TO_ACCOUNT.equals(status)) desc = "已到账";
            else if (STATUS_TRANS_SUCCESS.equals(status)) desc = "交易成功";
        }
        // For example, ("4", null) returns the submitting text and (null, "abc") returns "abc". An
        // unknown status with a null message returns "".
        return TextUtils.isEmpty(defaultMsg) ? desc : defaultMsg;
    }

    /**
     * 获取商品类型名称
     * @param type 商品类型值
     * @return 商品类型名称
     */
    private String getGoodsTypeName(String type) {
        // An unknown or empty type yields "", so the goods title then starts directly with 《.
        String name = "";
        if (!TextUtils.isEmpty(type)) {
            if (GOODS_COURSE.equals(type)) name = "课程";
            else if (GOODS_COURSE_CARD.equals(type)) name = "课程卡";
            else if (GOODS_LIMIT_CARD.equals(type)) name = "权益卡";
            else if (GOODS_TYPE_BAOKAOFEI.equals(type)) name = "报考费";
        }
        return name;
    }

    /**
     * 设置金额文本
     * @param tv TextView
     * @param amount 金额
     * @param type 收支类型
     */
    private void setAmountText(TextView tv, String amount, String type) {
        String amountStr = "";
        // Any type other than "1" or "2" keeps the neutral color and an empty amount. For example,
        // amount "12.50" with type "1" shows "+12.50" in the income color, and with type "2" shows
        // "-12.50" in the neutral color.
        int colorRes = R.color.color_333333;
        if ("1".equals(type)) { // 收入
            colorRes = R.color.color_f92c1b;
            amountStr = "+" + amount;
        } else if ("2".equals(type)) { // 支出
            amountStr = "-" + amount;
        }
        // The color is set on every bind so a recycled row does not keep the income color from an
        // earlier item.
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), colorRes));
        tv.setText(amountStr);
    }
}
