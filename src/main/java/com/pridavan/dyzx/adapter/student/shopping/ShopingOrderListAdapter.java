/*
 * A BaseQuickAdapter for order rows, where each row is a ShopOrderListItemView built in code
 * rather than inflated. The status string given at construction ("paid", "receive" or "completed")
 * picks the status label and action buttons that convert shows. Within that tab, the choice also
 * depends on each order's numeric order status and its refund status. While loading is true,
 * convert covers the row and one goods line with Broccoli placeholders and stores them; the next
 * bind with loading off removes and clears them all. Button taps go to the click listener with the
 * layout position, the tapped view and the order bean.
 */
package com.pridavan.dyzx.adapter.student.shopping;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.ShopingederListBean;
import com.pridavan.dyzx.interfaces.ShopingIOrderAdapterClickListener;
import com.pridavan.dyzx.view.student.order.ShopOrderListItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class ShopingOrderListAdapter extends BaseQuickAdapter<ShopingederListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * May be null, in which case button taps are ignored.
     */
    private ShopingIOrderAdapterClickListener clickListener;
    private boolean loading = false;
    /**
     * Gets two entries for every row bound while loading is on: one for the row and one for its
     * goods line.
     */
    private List<Broccoli> placeholders = new ArrayList<>();
    /**
     * Must not be null, because convert calls status.equals on every bind.
     */
    private String status;
    public ShopingOrderListAdapter(ShopingIOrderAdapterClickListener listener,String status) {
        // The layout id is 0 because createBaseViewHolder builds the row view in code instead of
        // inflating a layout.
        super(0);
        this.clickListener = listener;
        this.status =status;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {

        // Every view type gets the same kind of row view.
        BaseViewHolder holder = super.createBaseViewHolder(new ShopOrderListItemView(getContext()));

        return holder;
    }

    /**
     * The position is captured when the row is bound and passed unchanged to the listener on each
     * tap.
     */
    private void bindClickListener(final int position, View view, final ShopingederListBean.DataBean.RowsBean bean) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (clickListener != null){
                    clickListener.onAdapterClick(position, view, bean);
                }
            }
        });
    }

    /**
     * Relies on the goods line's child structure. Child 0 is the ImageView. Child 1 is a
     * LinearLayout whose child 0 is the name and whose child 1 is a RelativeLayout holding price
     * and count at indexes 1 and 2. Changing that layout in ShopOrderListItemView breaks these
     * casts.
     */
    private void fillGoods(BaseViewHolder helper, LinearLayout goodsListLayout, ShopingederListBean.DataBean.RowsBean bean, List<ShopingederListBean.DataBean.RowsBean.DetailListBean> detailListBeans) {
        if (null != goodsListLayout) {
            // Recycled rows still hold the goods lines of their previous order, so they are
            // cleared before refilling.
            goodsListLayout.removeAllViews();
        }

        // The detail list must not be null. An empty list leaves the goods area empty, and each
        // entry adds one line through goodsListItemView.
        for (ShopingederListBean.DataBean.RowsBean.DetailListBean goods : detailListBeans) {
            LinearLayout goodsView = ((ShopOrderListItemView)helper.itemView).goodsListItemView(goodsListLayout);
            ImageView goodsImg = (ImageView) goodsView.getChildAt(0);
            goodsImg.setImageResource(R.mipmap.shopping_book_icon);
            LinearLayout goodsLayout = (LinearLayout) goodsView.getChildAt(1);
            TextView goodsName = (TextView) goodsLayout.getChildAt(0);
            goodsName.setText(goods.getGoodsName());
            RelativeLayout priceNum = (RelativeLayout) goodsLayout.getChildAt(1);
            TextView priceText = (TextView) priceNum.getChildAt(1);
            priceText.setText(((ShopOrderListItemView)helper.itemView).unitPriceText(goods.getGoodsPrice()));
            TextView goodsNum = (TextView) priceNum.getChildAt(2);
            // Example: a goods count of 2 is shown as "×2".
            goodsNum.setText("×" + goods.getGoodsNum());
            goodsNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the same bean it receives, and null for null.
     */
    private ShopingederListBean.DataBean.RowsBean checkBean(ShopingederListBean.DataBean.RowsBean bean) {
        if (null == bean) {
            return null;
        }
        List<ShopingederListBean.DataBean.RowsBean.DetailListBean> detailListBeans = new ArrayList<>();
        return bean;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopingederListBean.DataBean.RowsBean item) {
        //加载占位
        if (item == null) {
            // A null item returns before any view is touched, so the row keeps what it showed
            // before.
            return;
        }

        final ShopOrderListItemView itemView = (ShopOrderListItemView)helper.itemView;
        // Returns after adding placeholders, so no order data is bound while loading.
        if (loading) {

            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.order_item_order_time_tv,
                    R.id.order_item_give_ta_tv, R.id.order_item_sign_in_time_tv, R.id.order_item_address_tv,
                    R.id.order_item_btn_rights_tv,R.id.order_item_btn_left_tv,R.id.order_item_more_info_tv,
                    R.id.order_item_order_total_tv,R.id.order_item_order_total_amount_tv,R.id.order_item_btn_more_tv
            );
            broccoli.show();
            placeholders.add(broccoli);

            LinearLayout goodsListLayout = helper.getView(R.id.order_item_goods_list_llay);
            LinearLayout goodsView = ((ShopOrderListItemView)helper.itemView).goodsListItemView(goodsListLayout);
            Broccoli goodsBroccoli = new Broccoli();
            goodsBroccoli.addPlaceholders(goodsView, R.id.order_item_name_tv,
                    R.id.order_item_goods_img_iv, R.id.order_item_goods_name_tv
            );
            goodsBroccoli.show();
            placeholders.add(goodsBroccoli);


            return;
        } else {
            // Removes the placeholders of every row bound while loading, not only this row's, and
            // then empties the list so they are not removed twice.
            if (placeholders != null) {
                for (Broccoli item_ph : placeholders) {
                    item_ph.removeAllPlaceholders();
                }
                placeholders.clear();
            }
        }

        TextView give_tv = helper.getView(R.id.order_item_give_ta_tv);
        // The label colour is reset to red on every bind, because the received case below turns it
        // grey and recycled rows would otherwise stay grey.
        give_tv.setTextColor(getContext().getResources().getColor(R.color.color_f92c1b));

        //待发货
        if (status.equals("paid")) {
            // In the paid tab, the refund-failed label needs order status 5 together with refund
            // status "2". For example, status 5 with refund status "1" shows the awaiting-shipment
            // label.
            if (5 == item.getOrderStatus() && !TextUtils.isEmpty(item.getRefundStatus())
                    && "2".equals(item.getRefundStatus())) {
                give_tv.setText("退款失败");
            } else {
                give_tv.setText("待发货");
            }
        } else if(status.equals("receive")){ //待收货
            give_tv.setText("已发货");
        } else if(status.equals("completed")){ //已完成
            // In the completed tab, only order statuses 10 and 20 set the label text.
            if (10 == item.getOrderStatus()) {
                give_tv.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                give_tv.setText("已收货");
            } else if(20 == item.getOrderStatus()){ //退款成功
                give_tv.setText("已成功退款");
            }
        }

        TextView orderTimeView = helper.getView(R.id.order_item_order_time_tv);
        LinearLayout goodsListLayout = helper.getView(R.id.order_item_goods_list_llay);
        orderTimeView.setText(item.getOrderTime());
        // item is non-null here, so the bean returned is the item itself.
        ShopingederListBean.DataBean.RowsBean orderBean = checkBean(item);
        fillGoods(helper, goodsListLayout, orderBean, orderBean.getDetailList());

        TextView time_tv = helper.getView(R.id.order_item_sign_in_time_tv);
        // The sign-in time is hidden on every row in this adapter.
        time_tv.setVisibility(View.GONE);

        TextView address_tv = helper.getView(R.id.order_item_address_tv);
        address_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.location_icon,0,0,0);
        // The address line is always hidden, even though its location icon is set above.
        address_tv.setVisibility(View.GONE);
        TextView fright_tv = helper.getView(R.id.order_item_btn_more_tv);
        if (!TextUtils.isEmpty(orderBean.getGoodsFreight()+"")) { //含运费
            fright_tv.setVisibility(View.VISIBLE);
            fright_tv.setText("含运费：" + orderBean.getGoodsFreight());
        } else {
            fright_tv.setVisibility(View.GONE);
        }

        TextView more_info_tv = helper.getView(R.id.order_item_more_info_tv);
        more_info_tv.setVisibility(View.GONE);

        TextView price_total_tv = helper.getView(R.id.order_item_order_total_tv);
        TextView price_total_amount_tv = helper.getView(R.id.order_item_order_total_amount_tv);
        if (!TextUtils.isEmpty(orderBean.getPayableAmount() + "")) {
            price_total_amount_tv.setVisibility(View.VISIBLE);
            price_total_tv.setVisibility(View.VISIBLE);
            price_total_amount_tv.setText(orderBean.getPaymentAmount() + "");
        } else {
            price_total_tv.setVisibility(View.GONE);
            price_total_amount_tv.setVisibility(View.GONE);
        }
        

        TextView btnLeftTv = helper.getView(R.id.order_item_btn_left_tv);
        // Both buttons are reset to hidden, with a grey background and grey text, before the
        // status rules run. Each rule then turns on only what it needs, and recycled rows cannot
        // keep another order's buttons.
        btnLeftTv.setVisibility(View.GONE);
        // The listener is bound even while the button is hidden; it only fires once a rule below
        // makes the button visible.
        bindClickListener(helper.getLayoutPosition(), btnLeftTv, orderBean);
        TextView btnRightTvTv = helper.getView(R.id.order_item_btn_rights_tv);
        btnRightTvTv.setVisibility(View.GONE);
        bindClickListener(helper.getLayoutPosition(), btnRightTvTv, orderBean);

        btnLeftTv.setBackgroundResource(R.drawable.shape_round_cccccc_20);
        btnRightTvTv.setBackgroundResource(R.drawable.shape_round_cccccc_20);

        btnLeftTv.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        btnRightTvTv.setTextColor(getContext().getResources().getColor(R.color.color_666666));

        //未收货
        if (status.equals("receive") && 5 == orderBean.getOrderStatus() ) {
             // In the receive tab with order status 5, both buttons show: view logistics on the
             // left, and confirm receipt on the right with a red outline and red text.
             btnLeftTv.setVisibility(View.VISIBLE);
            btnLeftTv.setText("查看物流");

            btnRightTvTv.setVisibility(View.VISIBLE);
            btnRightTvTv.setText("确认收货");
            btnRightTvTv.setBackgroundResource(R.drawable.shape_round_box_f92c1b_50);
            btnRightTvTv.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
        }

        //申请退款
        if (status.equals("paid") && 5 == orderBean.getOrderStatus() ) {
            // In the paid tab with status 5, the right button becomes the refund request. The left
            // refund-record button appears only when the refund status is "2".
            btnRightTvTv.setVisibility(View.VISIBLE);
            btnRightTvTv.setText("申请退款");


            //退款记录
            if (!TextUtils.isEmpty(orderBean.getRefundStatus()) && "2".equals(orderBean.getRefundStatus())) {
                btnLeftTv.setVisibility(View.VISIBLE);
                btnLeftTv.setText("退款记录");
            }

        }
        if (status.equals("paid") && 15 == orderBean.getOrderStatus() ) {
            // In the paid tab with status 15, only the right button shows, as refund in progress.
            btnRightTvTv.setVisibility(View.VISIBLE);
            btnRightTvTv.setText("退款中");
        }

        //退款成功
        if (status.equals("completed") && 20 == orderBean.getOrderStatus() ) {
            // In the completed tab with status 20, the right button shows refund success on a grey
            // background image.
            btnRightTvTv.setVisibility(View.VISIBLE);
            btnRightTvTv.setText("退款成功");
            btnRightTvTv.setBackgroundResource(R.mipmap.gray_btn_bg);
        }

        RelativeLayout btnLayout = helper.getView(R.id.order_item_btn_rlay);
        btnLayout.setVisibility(View.VISIBLE);
        // The button row is hidden only when both buttons stayed hidden. Example: completed with
        // status 10 matches no button rule, so the whole row is hidden.
        if (btnLeftTv.getVisibility() == View.GONE && btnRightTvTv.getVisibility() == View.GONE) {
            btnLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Only stores the flag; rows change the next time they are bound, so the caller must trigger a
     * refresh.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
