/*
 * Shows one status tab of the shop order list and drives it through a presenter. The tab index
 * given to the constructor picks the status filter. initData builds the adapter and, when this tab
 * is the selected one, first shows rows parsed from a fixed JSON literal and then asks the
 * presenter for the real page. Results come back through reqUrlGetData, reqUrlReceiptData and
 * rspDataError. Those callbacks share pageNum, rows and dataBean with the refresh, load-more and
 * refund-event handlers, so every reload resets pageNum to 1 before it requests.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.shopping.ShopingOrderListAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.ShopingederListBean;
import com.pridavan.dyzx.event.student.RefundResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.ShopingIOrderAdapterClickListener;
import com.pridavan.dyzx.interfaces.ShoppingOrderFrgView;
import com.pridavan.dyzx.presenter.ShoppingOrderFrgPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.order.OrderListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Acts both as the adapter's button-click listener and as the presenter's view. The adapter
 * reports taps to onAdapterClick, and the presenter delivers responses to the reqUrl* callbacks.
 */
public class ShopingOrderListFragment extends BaseFragment implements ShopingIOrderAdapterClickListener, ShoppingOrderFrgView {
    /**
     * Created anew on every getLayoutView call. Its refreshLayout, recyclerView and baseNoDataView
     * are used by nearly every method here, so those methods only work after the layout has been
     * built.
     */
    public OrderListView orderListView;
    /**
     * Created at most once, on the first getLayoutView call. requestOrderList and requestReceipt
     * do nothing while it is still null.
     */
    private ShoppingOrderFrgPresenter presenter;
    /**
     * 1-based page index. reqUrlGetData and showOrderList read it to decide between replacing and
     * appending rows and to decide whether an empty or failed result shows the no-data layout.
     */
    private int pageNum = 1;
    private ShopingOrderListAdapter orderAdapter;
    /**
     * The list handed to the adapter. Page 1 replaces it with the response's list, and later pages
     * add onto it in place. onAdapterClick indexes it with the adapter position.
     */
    private List<ShopingederListBean.DataBean.RowsBean> rows;
    /**
     * The data block of the last successful response. onLoadMore uses its total to stop paging,
     * and switchTabUpData uses it to skip a reload.
     */
    private ShopingederListBean.DataBean dataBean;
    private String orderStatus = "paid";//当前状态
    /**
     * Index of the tab that owns this list. onEvent matches it against the event's tab, so only
     * this list reloads.
     */
    private int tabPosition = 0;//来自哪个fragment
    /**
     * The tab that was selected when this fragment was built. initData compares it with
     * tabPosition to decide whether to load at once.
     */
    private int fragmentPosition = 0;


    /**
     * @param tabPosition      本列表所在的tab位置
     * @param fragmentPosition 当前选中的tab位置，与tabPosition相同时初始化就加载数据
     */
    public ShopingOrderListFragment(int tabPosition, int fragmentPosition) {
        this.tabPosition = tabPosition;
        this.fragmentPosition = fragmentPosition;
        // Tab 0, 1 and 2 map to "paid", "receive" and "completed". Any other index keeps the
        // "paid" default from the field initializer.
        setOrderStatusByTab(tabPosition);
    }

    @Override
    public View getLayoutView() {
        orderListView = new OrderListView(mInstance);
        // The guard keeps one presenter across repeated view creation, so pending requests still
        // report to this fragment.
        if (presenter == null) {
            presenter = new ShoppingOrderFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return orderListView;
    }

    @Override
    public void initData() {
        removeTopView();
        // The adapter gets this fragment as its click listener and the status string for the tab,
        // so it can choose which buttons a row shows.
        orderAdapter = new ShopingOrderListAdapter(this, orderStatus);
        orderListView.recyclerView.setAdapter(orderAdapter);
        if (fragmentPosition == tabPosition) {//同一个fragment 初始化的时候去获取服务器数据
            loadPlaceholderData();
        }
    }

    /**
     * Fills the list once from a fixed JSON literal before the server answers, then always
     * requests the current page.
     */
    private void loadPlaceholderData() {
        // Runs only while rows is still null, so a second call never adds the literal rows again
        // on top of the loaded data.
        if (rows == null) {
            Gson gson = new Gson();
            String json = "{\n" +
                    "\t\"code\": 0,\n" +
                    "\t\"msg\": null,\n" +
                    "\t\"data\": {\n" +
                    "\t\t\"total\": 5,\n" +
                    "\t\t\"rows\": [{\n" +
                    "\t\t\t\"id\": \"85898dca3d5b4a20a392b5b367d04199\",\n" +
                    "\t\t\t\"shopOrderNo\": \"SP_DD_XF_2022012700018\",\n" +
                    "\t\t\t\"goodsAmount\": 0.01,\n" +
                    "\t\t\t\"fundType\": 1,\n" +
                    "\t\t\t\"payWay\": 1,\n" +
                    "\t\t\t\"goodsFreight\": 15.00,\n" +
                    "\t\t\t\"pointAmount\": null,\n" +
                    "\t\t\t\"payableAmount\": 0.01,\n" +
                    "\t\t\t\"paymentAmount\": 0.01,\n" +
                    "\t\t\t\"orderAmount\": 0.01,\n" +
                    "\t\t\t\"receiptAmount\": 0.01,\n" +
                    "\t\t\t\"refundAmount\": null,\n" +
                    "\t\t\t\"orderTime\": \"2022-01-27 07:37:58\",\n" +
                    "\t\t\t\"payTime\": \"2022-01-27 07:38:05\",\n" +
                    "\t\t\t\"buyPersonId\": \"b5c4aab653c54dc093664ad6c3b36b6f\",\n" +
                    "\t\t\t\"goodsType\": null,\n" +
                    "\t\t\t\"orderNum\": 1,\n" +
                    "\t\t\t\"orderStatus\": 5,\n" +
                    "\t\t\t\"logisticsNo\": null,\n" +
                    "\t\t\t\"logisticsCompany\": null,\n" +
                    "\t\t\t\"logisticsStatus\": null,\n" +
                    "\t\t\t\"receiptAddressId\": \"2853796771c84616b3bae5c15c8377c1\",\n" +
                    "\t\t\t\"detailList\": [{\n" +
                    "\t\t\t\t\"id\": \"bf7fc607550041f798cdf8a2fdea1a90\",\n" +
                    "\t\t\t\t\"shopOrderId\": \"85898dca3d5b4a20a392b5b367d04199\",\n" +
                    "\t\t\t\t\"goodsId\": \"09659f7472874d62ae5d7a4018c8735b\",\n" +
                    "\t\t\t\t\"goodsName\": \"《家和志》典藏版\",\n" +
                    "\t\t\t\t\"isAblePoint\": 0,\n" +
                    "\t\t\t\t\"pointPrice\": 0.00,\n" +
                    "\t\t\t\t\"goodsPrice\": 0.01,\n" +
                    "\t\t\t\t\"listCoverImg\": \"https://file-cdn.example/video/images/1611813099497_m.jpg\",\n" +
                    "\t\t\t\t\"goodsBriefIntroduction\": \"\",\n" +
                    "\t\t\t\t\"goodsNum\": 1,\n" +
                    "\t\t\t\t\"detailPrice\": 0.01,\n" +
                    "\t\t\t\t\"payWay\": 1,\n" +
                    "\t\t\t\t\"payStatus\": 1,\n" +
                    "\t\t\t\t\"payTime\": \"2022-01-27 07:38:05\",\n" +
                    "\t\t\t\t\"flowNo\": \"4200001325202201279844424178\"\n" +
                    "\t\t\t}]\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"id\": \"3124b6a63c1141498c595435ca93efcd\",\n" +
                    "\t\t\t\"shopOrderNo\": \"SP_DD_XF_2022012700017\",\n" +
                    "\t\t\t\"goodsAmount\": 0.01,\n" +
                    "\t\t\t\"fundType\": 1,\n" +
                    "\t\t\t\"payWay\": 1,\n" +
                    "\t\t\t\"goodsFreight\": 15.00,\n" +
                    "\t\t\t\"pointAmount\": null,\n" +
                    "\t\t\t\"payableAmount\": 0.01,\n" +
                    "\t\t\t\"paymentAmount\": 0.01,\n" +
                    "\t\t\t\"orderAmount\": 0.01,\n" +
                    "\t\t\t\"receiptAmount\": 0.01,\n" +
                    "\t\t\t\"refundAmount\": null,\n" +
                    "\t\t\t\"orderTime\": \"2022-01-27 07:23:53\",\n" +
                    "\t\t\t\"payTime\": \"2022-01-27 07:24:18\",\n" +
                    "\t\t\t\"buyPersonId\": \"b5c4aab653c54dc093664ad6c3b36b6f\",\n" +
                    "\t\t\t\"goodsType\": null,\n" +
                    "\t\t\t\"orderNum\": 1,\n" +
                    "\t\t\t\"orderStatus\": 5,\n" +
                    "\t\t\t\"logisticsNo\": null,\n" +
                    "\t\t\t\"logisticsCompany\": null,\n" +
                    "\t\t\t\"logisticsStatus\": null,\n" +
                    "\t\t\t\"receiptAddressId\": \"2853796771c84616b3bae5c15c8377c1\",\n" +
                    "\t\t\t\"detailList\": [{\n" +
                    "\t\t\t\t\"id\": \"e7805e2f58b84df3a7968472940b761e\",\n" +
                    "\t\t\t\t\"shopOrderId\": \"3124b6a63c1141498c595435ca93efcd\",\n" +
                    "\t\t\t\t\"goodsId\": \"09659f7472874d62ae5d7a4018c8735b\",\n" +
                    "\t\t\t\t\"goodsName\": \"《家和志》典藏版\",\n" +
                    "\t\t\t\t\"isAblePoint\": 0,\n" +
                    "\t\t\t\t\"pointPrice\": 0.00,\n" +
                    "\t\t\t\t\"goodsPrice\": 0.01,\n" +
                    "\t\t\t\t\"listCoverImg\": \"https://file-cdn.example/video/images/1611813099497_m.jpg\",\n" +
                    "\t\t\t\t\"goodsBriefIntroduction\": \"\",\n" +
                    "\t\t\t\t\"goodsNum\": 1,\n" +
                    "\t\t\t\t\"detailPrice\": 0.01,\n" +
                    "\t\t\t\t\"payWay\": 1,\n" +
                    "\t\t\t\t\"payStatus\": 1,\n" +
                    "\t\t\t\t\"payTime\": \"2022-01-27 07:24:18\",\n" +
                    "\t\t\t\t\"flowNo\": \"4200001310202201274556794275\"\n" +
                    "\t\t\t}]\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"id\": \"9092ad0b9f254a36a5012cdd3b790aaf\",\n" +
                    "\t\t\t\"shopOrderNo\": \"SP_DD_XF_2022012700016\",\n" +
                    "\t\t\t\"goodsAmount\": 0.01,\n" +
                    "\t\t\t\"fundType\": 1,\n" +
                    "\t\t\t\"payWay\": 1,\n" +
                    "\t\t\t\"goodsFreight\": 15.00,\n" +
                    "\t\t\t\"pointAmount\": null,\n" +
                    "\t\t\t\"payableAmount\": 0.01,\n" +
                    "\t\t\t\"paymentAmount\": 0.01,\n" +
                    "\t\t\t\"orderAmount\": 0.01,\n" +
                    "\t\t\t\"receiptAmount\": 0.01,\n" +
                    "\t\t\t\"refundAmount\": null,\n" +
                    "\t\t\t\"orderTime\": \"2022-01-27 06:39:04\",\n" +
                    "\t\t\t\"payTime\": \"2022-01-27 06:40:27\",\n" +
                    "\t\t\t\"buyPersonId\": \"b5c4aab653c54dc093664ad6c3b36b6f\",\n" +
                    "\t\t\t\"goodsType\": null,\n" +
                    "\t\t\t\"orderNum\": 1,\n" +
                    "\t\t\t\"orderStatus\": 5,\n" +
                    "\t\t\t\"logisticsNo\": null,\n" +
                    "\t\t\t\"logisticsCompany\": null,\n" +
                    "\t\t\t\"logisticsStatus\": null,\n" +
                    "\t\t\t\"receiptAddressId\": \"2853796771c84616b3bae5c15c8377c1\",\n" +
                    "\t\t\t\"detailList\": [{\n" +
                    "\t\t\t\t\"id\": \"c90632bf744f439dbcea269100094f38\",\n" +
                    "\t\t\t\t\"shopOrderId\": \"9092ad0b9f254a36a5012cdd3b790aaf\",\n" +
                    "\t\t\t\t\"goodsId\": \"09659f7472874d62ae5d7a4018c8735b\",\n" +
                    "\t\t\t\t\"goodsName\": \"《家和志》典藏版\",\n" +
                    "\t\t\t\t\"isAblePoint\": 0,\n" +
                    "\t\t\t\t\"pointPrice\": 0.00,\n" +
                    "\t\t\t\t\"goodsPrice\": 0.01,\n" +
                    "\t\t\t\t\"listCoverImg\": \"https://file-cdn.example/video/images/1611813099497_m.jpg\",\n" +
                    "\t\t\t\t\"goodsBriefIntroduction\": \"\",\n" +
                    "\t\t\t\t\"goodsNum\": 1,\n" +
                    "\t\t\t\t\"detailPrice\": 0.01,\n" +
                    "\t\t\t\t\"payWay\": 1,\n" +
                    "\t\t\t\t\"payStatus\": 1,\n" +
                    "\t\t\t\t\"payTime\": \"2022-01-27 06:40:27\",\n" +
                    "\t\t\t\t\"flowNo\": \"4200001338202201279841983028\"\n" +
                    "\t\t\t}]\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"id\": \"2a75cb7e08d646168b51bfe13b6bbbf3\",\n" +
                    "\t\t\t\"shopOrderNo\": \"SP_DD_XF_2022012700014\",\n" +
                    "\t\t\t\"goodsAmount\": 0.01,\n" +
                    "\t\t\t\"fundType\": 1,\n" +
                    "\t\t\t\"payWay\": 2,\n" +
                    "\t\t\t\"goodsFreight\": 15.00,\n" +
                    "\t\t\t\"pointAmount\": null,\n" +
                    "\t\t\t\"payableAmount\": 0.01,\n" +
                    "\t\t\t\"paymentAmount\": 0.01,\n" +
                    "\t\t\t\"orderAmount\": 0.01,\n" +
                    "\t\t\t\"receiptAmount\": 0.01,\n" +
                    "\t\t\t\"refundAmount\": null,\n" +
                    "\t\t\t\"orderTime\": \"2022-01-27 06:37:41\",\n" +
                    "\t\t\t\"payTime\": \"2022-01-27 06:38:03\",\n" +
                    "\t\t\t\"buyPersonId\": \"b5c4aab653c54dc093664ad6c3b36b6f\",\n" +
                    "\t\t\t\"goodsType\": null,\n" +
                    "\t\t\t\"orderNum\": 1,\n" +
                    "\t\t\t\"orderStatus\": 5,\n" +
                    "\t\t\t\"logisticsNo\": null,\n" +
                    "\t\t\t\"logisticsCompany\": null,\n" +
                    "\t\t\t\"logisticsStatus\": null,\n" +
                    "\t\t\t\"receiptAddressId\": \"2853796771c84616b3bae5c15c8377c1\",\n" +
                    "\t\t\t\"detailList\": [{\n" +
                    "\t\t\t\t\"id\": \"d9975f6d45c94f5da226a103a8fc9f93\",\n" +
                    "\t\t\t\t\"shopOrderId\": \"2a75cb7e08d646168b51bfe13b6bbbf3\",\n" +
                    "\t\t\t\t\"goodsId\": \"09659f7472874d62ae5d7a4018c8735b\",\n" +
                    "\t\t\t\t\"goodsName\": \"《家和志》典藏版\",\n" +
                    "\t\t\t\t\"isAblePoint\": 0,\n" +
                    "\t\t\t\t\"pointPrice\": 0.00,\n" +
                    "\t\t\t\t\"goodsPrice\": 0.01,\n" +
                    "\t\t\t\t\"listCoverImg\": \"https://file-cdn.example/video/images/1611813099497_m.jpg\",\n" +
                    "\t\t\t\t\"goodsBriefIntroduction\": \"\",\n" +
                    "\t\t\t\t\"goodsNum\": 1,\n" +
                    "\t\t\t\t\"detailPrice\": 0.01,\n" +
                    "\t\t\t\t\"payWay\": 2,\n" +
                    "\t\t\t\t\"payStatus\": 1,\n" +
                    "\t\t\t\t\"payTime\": \"2022-01-27 06:38:03\",\n" +
                    "\t\t\t\t\"flowNo\": \"2022012722001401711415167415\"\n" +
                    "\t\t\t}]\n" +
                    "\t\t}, {\n" +
                    "\t\t\t\"id\": \"c3b7365476d7416a943caccc40c9f7dd\",\n" +
                    "\t\t\t\"shopOrderNo\": \"SP_DD_XF_2022012700013\",\n" +
                    "\t\t\t\"goodsAmount\": 0.01,\n" +
                    "\t\t\t\"fundType\": 1,\n" +
                    "\t\t\t\"payWay\": 1,\n" +
                    "\t\t\t\"goodsFreight\": 15.00,\n" +
                    "\t\t\t\"pointAmount\": null,\n" +
                    "\t\t\t\"payableAmount\": 0.01,\n" +
                    "\t\t\t\"paymentAmount\": 0.01,\n" +
                    "\t\t\t\"orderAmount\": 0.01,\n" +
                    "\t\t\t\"receiptAmount\": 0.01,\n" +
                    "\t\t\t\"refundAmount\": null,\n" +
                    "\t\t\t\"orderTime\": \"2022-01-27 03:39:10\",\n" +
                    "\t\t\t\"payTime\": \"2022-01-27 03:39:53\",\n" +
                    "\t\t\t\"buyPersonId\": \"b5c4aab653c54dc093664ad6c3b36b6f\",\n" +
                    "\t\t\t\"goodsType\": null,\n" +
                    "\t\t\t\"orderNum\": 1,\n" +
                    "\t\t\t\"orderStatus\": 5,\n" +
                    "\t\t\t\"logisticsNo\": null,\n" +
                    "\t\t\t\"logisticsCompany\": null,\n" +
                    "\t\t\t\"logisticsStatus\": null,\n" +
                    "\t\t\t\"receiptAddressId\": \"2853796771c84616b3bae5c15c8377c1\",\n" +
                    "\t\t\t\"detailList\": [{\n" +
                    "\t\t\t\t\"id\": \"033003b4c9b549bfa2365aef761e2874\",\n" +
                    "\t\t\t\t\"shopOrderId\": \"c3b7365476d7416a943caccc40c9f7dd\",\n" +
                    "\t\t\t\t\"goodsId\": \"09659f7472874d62ae5d7a4018c8735b\",\n" +
                    "\t\t\t\t\"goodsName\": \"《家和志》典藏版\",\n" +
                    "\t\t\t\t\"isAblePoint\": 0,\n" +
                    "\t\t\t\t\"pointPrice\": 0.00,\n" +
                    "\t\t\t\t\"goodsPrice\": 0.01,\n" +
                    "\t\t\t\t\"listCoverImg\": \"https://file-cdn.example/video/images/1611813099497_m.jpg\",\n" +
                    "\t\t\t\t\"goodsBriefIntroduction\": \"\",\n" +
                    "\t\t\t\t\"goodsNum\": 1,\n" +
                    "\t\t\t\t\"detailPrice\": 0.01,\n" +
                    "\t\t\t\t\"payWay\": 1,\n" +
                    "\t\t\t\t\"payStatus\": 1,\n" +
                    "\t\t\t\t\"payTime\": \"2022-01-27 03:39:53\",\n" +
                    "\t\t\t\t\"flowNo\": \"4200001310202201278802007582\"\n" +
                    "\t\t\t}]\n" +
                    "\t\t}]\n" +
                    "\t}\n" +
                    "}";
            ShopingederListBean ordersByUserIdAndStatusRsp = gson.fromJson(json, ShopingederListBean.class);
            // The flag goes to the adapter through setLoading and stays true for these rows.
            // reqUrlGetData later sets it to false on real responses.
            ordersByUserIdAndStatusRsp.setPlacehData(true);
            rows = ordersByUserIdAndStatusRsp.getData().getRows();
            // Paging stays off while these rows are shown. showOrderList turns it back on once a
            // non-empty server page arrives.
            disableLoadMore();
            orderAdapter.setLoading(ordersByUserIdAndStatusRsp.isPlacehData());
            // addData appends to the adapter's list. The first successful page-1 response replaces
            // it through setList.
            orderAdapter.addData(rows);

        }

        // Runs whether or not the literal was parsed, so a repeat call just refetches the current
        // page.
        requestOrderList(orderStatus, pageNum);
    }

    /**
     * 设置查询状态
     */
    private void setOrderStatusByTab(int position) {
        // Tab index to status string. The same mapping runs again in onEvent, so a reload always
        // uses this tab's status.
        if (position == 0) {
            orderStatus = "paid";
        } else if (1 == position) {
            orderStatus = "receive";
        } else if (2 == position) {
            orderStatus = "completed";
        }
    }

    /**
     * 判断是否超过退款时限，如果超过，不能再自主申请退款
     */
    private String checkRefundTimeLimit(String orderTime) {

        // Returns "1" for refund allowed and "2" for too old. An empty time counts as allowed.
        if (TextUtils.isEmpty(orderTime)) return "1";
        DateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date orderData = myFmt2.parse(orderTime);
            Date date = new Date();
            long time = date.getTime();
            long time1 = orderData.getTime();
            long l = time - time1;
            // Integer division of the millisecond gap by 86,400,000 drops partial days. For
            // example, 365 days and 23 hours gives 365, which is not over the limit.
            long datas = l / (3600 * 1000 * 24);
            Logger2.error(TAG, "datas" + datas);
            // Strictly more than 365 whole days. An order from 366 days ago returns "2", and an
            // order time in the future gives a negative count and returns "1".
            if (datas > 365){
                return  "2";
            }

        } catch (Exception e) {
            // A time that does not match the pattern falls through to "1", so parse errors allow
            // the refund.
            e.printStackTrace();
        }


        return "1";
    }

    @Override
    public void initListeners() {
        // Pull-to-refresh restarts at page 1. reqUrlGetData then replaces rows instead of
        // appending.
        orderListView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                requestOrderList(orderStatus, pageNum);
                // Ends the refresh animation as soon as the request is sent, without waiting for
                // the response.
                orderListView.refreshLayout.finishRefresh();
            }
        });
        orderListView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //已加载的条数
                int i = (int) NumberUtils.multiply(pageNum, 15D);
                // Items already loaded are assumed to be pageNum × 15. For example, with a total
                // of 40 and pageNum 3, 45 ≥ 40 stops paging. With pageNum 2, 30 < 40, so page 3 is
                // requested. Before any successful response, dataBean is null and paging always
                // proceeds.
                if (dataBean != null && i >= dataBean.getTotal()) {
                    // When the end is reached, only an MClassicsFooter gets the end-of-list text
                    // and a delayed finish.
                    if (orderListView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) orderListView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        orderListView.refreshLayout.finishLoadMore(600);
                    }
                    return;
                }
                // pageNum is raised before the request, so reqUrlGetData sees a value above 1 and
                // appends the response to rows.
                pageNum++;
                requestOrderList(orderStatus, pageNum);
                // The footer animation is closed after 500 ms, independent of when the response
                // arrives.
                orderListView.refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * 关闭刷新更多功能
     */
    private void disableLoadMore() {
        // Null checks let this run from loadPlaceholderData or showOrderList even when the view
        // has not been built.
        if (orderListView != null && orderListView.refreshLayout != null) {
            orderListView.refreshLayout.setEnableAutoLoadMore(false);
            orderListView.refreshLayout.setEnableLoadMore(false);
        }

    }

    /**
     * 打开刷新更多功能
     */
    private void enableLoadMore() {
        if (orderListView != null && orderListView.refreshLayout != null) {
            orderListView.refreshLayout.setEnableAutoLoadMore(true);
            orderListView.refreshLayout.setEnableLoadMore(true);
        }
    }


    @Override
    public void refresh() {

    }

    /**
     * 订单列表点击
     */
    @Override
    public void onAdapterClick(int position, View view, ShopingederListBean.DataBean.RowsBean data) {
        // Only the two order buttons are handled. Which action runs depends on the button's
        // current label text, not only on its id.
        if (view == null || data == null) return;
        switch (view.getId()) {
            // The left button opens either a web page whose URL carries the order id or the
            // refund-detail screen. Each is passed the service phone number from CacheStore.
            case R.id.order_item_btn_left_tv://查看物流或者退款记录
                TextView tvLeft = (TextView) view;
                if (tvLeft.getText().toString().equals("查看物流")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("title", "物流信息");
                    mBundle.putString("url", "http://bookwx.example/sharepage/index.html?id=" + data.getId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/x5web", mBundle, "0");
                } else if (tvLeft.getText().toString().equals("退款记录")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderId", data.getId());
                    mBundle.putString("servicTel",CacheStore.getString(CacheStore.KEY_SERVICE_TEL));
                    RouteNavigator.navigate(mInstance, "0", "/activity/shoprefunddetail", mBundle, "0");
                }

                break;
            // The right button's label chooses one of: apply for refund, view refund detail, or
            // confirm receipt.
            case R.id.order_item_btn_rights_tv://申请退款
                TextView tvRights = (TextView) view;
                if (tvRights.getText().toString().equals("申请退款")) {
                    //判断退款状态规则，如果之前有过退款信息
                    if (!TextUtils.isEmpty(data.getRefundStatus()) && "2".equals(data.getRefundStatus())) {
                        // Refund status "2" means an earlier request was turned down. The apply
                        // screen opens only after the user confirms, and the return skips the
                        // time-limit check for this path.
                        DialogUtils.showDialog(mInstance, "提示", "您的退款申请已被驳回，确认再次申请？", "取消", "确定", new DialogClickListener() {
                            @Override
                            public void click(int what, Dialog dia) {
                                if (what == 1) {//退款
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("orderId", data.getId());
                                    mBundle.putString("payTime", data.getOrderTime());
                                    mBundle.putString("orderAmount", data.getOrderAmount() + "");
                                    mBundle.putString("servicTel",CacheStore.getString(CacheStore.KEY_SERVICE_TEL));
                                    // position is used as an index into rows, so it must match the
                                    // adapter's ordering of the same list.
                                    mBundle.putSerializable("dataLists", rows.get(position));
                                    RouteNavigator.navigate(mInstance, "0", "/activity/shopprefundac", mBundle, "0");
                                }

                            }
                        });
                        return;
                    }
                    //判断订单时限规则  如果超过365天，不能自主申请退款
                    String checkRefundTime = checkRefundTimeLimit(data.getOrderTime());
                    // Orders older than the limit go to a dialog that dials the service line
                    // instead of opening the apply screen.
                    if (checkRefundTime.equals("2")) {
                        DialogUtils.showDialog(mInstance, "提示", "该订单时限过长已无法自主申请退款，请联系客服处理哦~", "取消", "联系客服" , new  DialogClickListener() {
                            @Override
                            public void click(int what, Dialog dia) {
                                if (what == 1) {//联系客服
                                    // isFastClick guards against repeated taps starting several
                                    // dial intents.
                                    if (ActivityStack.isFastClick()) return;
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                                    // NEW_TASK lets the dial activity start outside this
                                    // fragment's task stack.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }

                            }
                        });
                        return;
                    }


                    // Normal path. It passes the same extras as the confirmed path above,
                    // including the serialized row.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderId", data.getId());
                    mBundle.putString("payTime", data.getOrderTime());
                    mBundle.putString("orderAmount", data.getOrderAmount() + "");
                    mBundle.putString("servicTel",CacheStore.getString(CacheStore.KEY_SERVICE_TEL));
                    mBundle.putSerializable("dataLists", rows.get(position));
                    RouteNavigator.navigate(mInstance, "0", "/activity/shopprefundac", mBundle, "0");
                } else if (tvRights.getText().toString().equals("退款中") || tvRights.getText().toString().equals("退款成功")) {//查看退款详情
                    // Refund in progress and refund succeeded both open the same detail screen,
                    // keyed by the order id.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderId", data.getId());
                    mBundle.putString("servicTel",CacheStore.getString(CacheStore.KEY_SERVICE_TEL));
                    RouteNavigator.navigate(mInstance, "0", "/activity/shoprefunddetail", mBundle, "0");
                } else if (tvRights.getText().toString().equals("确认收货")) {

                    // Confirm-receipt dialog. Its listener sends requestReceipt for this row's
                    // order id, and reqUrlReceiptData reloads the list on success.
                    DialogUtils.showCancelDismissDialog(mInstance, "提示", "是否确认收货？", "取消", "确定", getResources().getColor(R.color.color_999999), getResources().getColor(R.color.white), new DialogClickListener() {
                        @Override
                        public void click(int what, Dialog dia) {
                            requestReceipt(data.getId());
                        }
                    });

                }

                break;
            default:

                break;
        }
    }


    /**
     * 退款结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefundResultEvent event) {
        // The null check on orderListView ignores events that arrive before the view exists.
        if (event != null && orderListView != null) {
            // isCallBack acts as a one-shot flag. Once one matching list handles the event it sets
            // the flag to false, and later subscribers that get the same event return here.
            if (!event.isCallBack()) return;
            int currTabPosition = event.getCurrTabPosition();
            // Only the list whose tab matches the event reloads, starting again at page 1 with
            // this tab's status.
            if (currTabPosition == tabPosition) {
                setOrderStatusByTab(tabPosition);
                pageNum = 1;
                requestOrderList(orderStatus, 1);
                event.setCallBack(false);
            }
        }
    }


    /**
     * 请求订单列表
     */
    private void requestOrderList(String type, int pageNum) {
        // Shows the loading indicator only when a request is actually sent. rspDataError dismisses
        // it on failure.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.reqUrlGetData(type, pageNum);
        }
    }


    /**
     * 确认收货
     */
    private void requestReceipt(String orderid) {
        // Same guard as requestOrderList: without a presenter, nothing is sent and no loader
        // appears.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.reqUrlReceiptData(orderid);
        }
    }

    @Override
    public void reqUrlGetData(ShopingederListBean ordersByUserIdAndStatusRsp) {
        // A null response or a non-zero code is a failure. The server message is shown as the
        // no-data text on page 1 and as a toast on later pages.
        if (ordersByUserIdAndStatusRsp == null || ordersByUserIdAndStatusRsp.getCode() != 0) {
            String msg = ordersByUserIdAndStatusRsp == null ? null : ordersByUserIdAndStatusRsp.getMsg();
            if (pageNum == 1) showNoDataLay(orderListView.recyclerView, orderListView.baseNoDataView, msg, 1);
            else ToastHelper.showTipToast(msg);
            return;
        }
        // A response without a data block or row list is treated as empty. Only page 1 switches to
        // the no-data layout, and later pages leave the current rows in place.
        if (ordersByUserIdAndStatusRsp.getData() == null || ordersByUserIdAndStatusRsp.getData().getRows() == null) {
            if (pageNum == 1) showNoDataLay(orderListView.recyclerView, orderListView.baseNoDataView, ordersByUserIdAndStatusRsp.getMsg(), 1);
            return;
        }

        // Marks real rows so showOrderList hands false to the adapter's setLoading, clearing the
        // state set by loadPlaceholderData.
        ordersByUserIdAndStatusRsp.setPlacehData(false);
        dataBean = ordersByUserIdAndStatusRsp.getData();
        // Page 1 swaps in the new list. Later pages add into the existing one, so the adapter's
        // list grows in place.
        if (pageNum > 1) {
            appendRows(ordersByUserIdAndStatusRsp.getData());
        } else {
            rows = ordersByUserIdAndStatusRsp.getData().getRows();
        }
        // rows is passed after the merge, so the adapter receives the full accumulated list, not
        // just the latest page.
        showOrderList(ordersByUserIdAndStatusRsp.isPlacehData(), rows);
    }

    @Override
    public void reqUrlReceiptData(BaseBean baseBeans) {
        // On failure the server message, or null, goes to a toast and the list stays unchanged.
        if (baseBeans == null || baseBeans.getCode() != 0) {
            ToastHelper.showTipToast(baseBeans == null ? null : baseBeans.getMsg());
            return;
        }
        // On success the list reloads from page 1 under the same status, so it shows the order's
        // new state.
        pageNum = 1;
        requestOrderList(orderStatus, 1);
    }

    @Override
    public void rspDataError(int code, String errResp) {
        String s = errResp;
        // An empty error text is replaced with a fixed network hint, so a toast always has
        // content.
        if (TextUtils.isEmpty(s)) s = "请检查您的网络是否正常";
        // Dismisses the loader shown by requestOrderList or requestReceipt.
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(s);
    }


    /**
     * Called when the user switches tabs. It updates tabPosition but keeps orderStatus as set at
     * construction.
     */
    public void switchTabUpData(int tabPosition) {
        this.tabPosition = tabPosition;

        // Skips the request when a successful response has already filled rows, so revisiting a
        // loaded tab does not refetch.
        if (dataBean != null && rows.size() > 0) return;
        requestOrderList(orderStatus, pageNum);
    }


    /**
     * Appends a later page's rows in order onto the current list. It does nothing when either list
     * is null, which leaves the current rows unchanged.
     */
    private void appendRows(ShopingederListBean.DataBean data) {
        if (data == null || data.getRows() == null || rows == null) return;
        for (ShopingederListBean.DataBean.RowsBean bean: data.getRows()) {
            rows.add(bean);
        }
    }

    private void showOrderList(boolean isLoading, List<ShopingederListBean.DataBean.RowsBean> list) {
        // An empty or null list turns paging off, and a non-empty one turns it back on after
        // loadPlaceholderData disabled it.
        if (list == null || list.size() <= 0) disableLoadMore();
        else enableLoadMore();
        // The adapter is updated only for a non-empty list. An empty list on page 1 switches to
        // the no-data view, while on later pages the shown list stays as it was.
        if (orderAdapter != null && list != null && list.size() > 0) {
            showListLay(orderListView.recyclerView, orderListView.baseNoDataView);
            orderAdapter.setLoading(isLoading);
            orderAdapter.setList(list);
        } else {
            //show nodata
            if (pageNum == 1) showNoDataLay(orderListView.recyclerView, orderListView.baseNoDataView, null, 1);
        }
    }


}
