/*
 * Shows one tab of a paged list of the user's orders and turns taps on each order's buttons into
 * navigation, refund actions or balance payment. The constructor turns the tab index into the
 * order type sent to the server. initData or switchTabUpData starts the first fetch, and until the
 * real reply arrives a placeholder list parsed from an embedded JSON string is shown with the
 * adapter in loading mode. Replies come back through rspOrderListData, which either replaces the
 * shared rows list or appends to it depending on pageNum, then hands it to the adapter. EventBus
 * messages for payment, refund and refund cancellation reset pageNum to 1 and reload the list.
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
import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.activity.student.MineCardBagActivity;
import com.pridavan.dyzx.adapter.student.OrderListAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.OederListBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.RefundResultEvent;
import com.pridavan.dyzx.event.student.UnRefundResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IOrderAdapterClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOrderListView;
import com.pridavan.dyzx.presenter.OrderListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.order.OrderListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 订单类型页面
 */
public class OrderListFragment extends BaseFragment implements IOrderAdapterClickListener, IOrderListView {

    /**
     * Rebuilt on every getLayoutView call; it supplies the recyclerView, refreshLayout and
     * baseNoDataView used throughout.
     */
    public OrderListView view;
    /**
     * Created once, lazily, in getLayoutView; while it is null, getOrderList sends no request.
     */
    private OrderListPresenter presenter;
    /**
     * Data from the last successful reply; load more reads its total to decide whether another
     * page exists.
     */
    private OederListBean.DataListBean dataList;//订单数据列表
    /**
     * 1-based page of the most recent request. rspOrderListData reads it to choose between
     * replacing and appending, so it must still match the request in flight when the reply
     * arrives.
     */
    private int pageNum = 1;
    /**
     * Order type code sent to the server, derived from tabType by resolvePhysicsGoodsType.
     */
    private int orderType = 515;//默认
    private OrderListAdapter adapter;
    /**
     * List the adapter displays: null until the placeholder is built, replaced by the reply on
     * page 1, and grown in place for later pages.
     */
    private List<OederListBean.DataListBean.RowsBean> rows;

    /**
     * 本地类型，用于控制数据显示页面
     */
    private int tabType = 0;
    /**
     * Tab that was selected when this fragment was created; initData fetches only when it equals
     * tabType, so only the visible tab loads at start.
     */
    private int currTabPosition = 0;

    /**
     * Called when the user switches to tab pos. It reloads only if nothing has been loaded yet (no
     * reply stored, or no rows), so returning to a tab that already has data does not fetch again.
     */
    public void switchTabUpData(int pos) {
        this.tabType = pos;
        if (dataList == null || rows.size() <= 0) {
            resolvePhysicsGoodsType(pos);
            reQuestOederList();
        }
    }

    /**
     * type is the tab index and position the tab currently selected; only orderType is derived
     * here, since the view and presenter do not exist yet.
     */
    public OrderListFragment(int type, int position) {
        this.tabType = type;
        this.currTabPosition = position;
        resolvePhysicsGoodsType(type);
    }

    /**
     * 根据标签确定订单类型
     */
    private void resolvePhysicsGoodsType(int type) {
        // Example: type 0 gives 515 and type 1 gives 1020; any other value leaves orderType at its
        // previous value.
        if (type == 0) {
            orderType = 515;
        } else if (1 == type) {
            orderType = 1020;
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * A new OrderListView is built on each call; an adapter that already exists is attached to it
     * again, so loaded rows survive the view being recreated.
     */
    @Override
    public View getLayoutView() {
        view = new OrderListView(mInstance);
        if (adapter != null) {
            view.recyclerView.setAdapter(adapter);
        }
        // The presenter is kept across view rebuilds, and this fragment is registered as its view
        // to receive the rsp callbacks.
        if (presenter == null) {
            presenter = new OrderListPresenter(mInstance);
            presenter.setView(this);
        }
        return view;
    }

    @Override
    public void initData() {
        removeTopView();
        // Tabs that are not selected at creation wait for switchTabUpData instead of loading here.
        if (currTabPosition == tabType) {
            reQuestOederList();
        }
    }

    @Override
    public void initListeners() {
        // Pull to refresh restarts at page 1. finishRefresh runs right away rather than on the
        // reply, so progress is shown by the loading overlay that getOrderList opens.
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getOrderList(orderType, pageNum, true);
                view.refreshLayout.finishRefresh();
            }
        });

        view.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Counts the rows requested so far, assuming 15 per page. Example: pageNum 2 and
                // total 28 gives 30 >= 28, so paging stops; with total 40, 30 < 40 and page 3 is
                // requested.
                int allnum = (int) NumberUtils.multiply(pageNum, 15.0);
                if (dataList != null && allnum >= dataList.getTotal()) {
                    // The footer text and finishLoadMore(600) are applied only when the footer is
                    // an MClassicsFooter; the method returns either way.
                    if (view.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) view.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        view.refreshLayout.finishLoadMore(600);
                    }
                    return;
                }
                // Incremented before the request so that rspOrderListData sees pageNum > 1 and
                // appends the reply instead of replacing the list.
                pageNum++;
                getOrderList(orderType, pageNum, true);
                view.refreshLayout.finishLoadMore(500);
            }
        });
    }


    /**
     * Adapter callback: view is the tapped child and rowsBean its order; taps with either one
     * missing are ignored.
     */
    @Override
    public void onAdapterClick(int position, View view, OederListBean.DataListBean.RowsBean rowsBean) {
        if (view == null || rowsBean == null) {
            return;
        }

        // The whole item opens the order details; the two buttons are decided by their current
        // text in the methods below.
        switch (view.getId()) {
            case R.id.order_list_item://跳转订单详情
                skipOrderDetails(view, rowsBean);
                break;
            case R.id.order_item_btn_left_tv:
                onLeftBtnClick(view, rowsBean);
                break;
            case R.id.order_item_btn_rights_tv:
                onRightsBtnClick(view, rowsBean);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转订单详情
     */
    private void skipOrderDetails(View view, OederListBean.DataListBean.RowsBean rowsBean) {
        // Every value except orderId and courseType is converted to a String before being passed
        // to the details route.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", rowsBean.getId());
        bundle.putString("goodsType", String.valueOf(rowsBean.getGoodsType()));
        bundle.putString("cardType", String.valueOf(rowsBean.getCardType()));
        bundle.putString("courseType", rowsBean.getCourseType());
        RouteNavigator.navigate(mInstance, "0", "/activity/orderdetails", bundle, "0");
    }

    /**
     * 订单类型左侧按钮点击
     */
    private void onLeftBtnClick(View view, OederListBean.DataListBean.RowsBean rowsBean) {
        // The action depends only on the button's displayed text, so these literals must match the
        // labels the list shows exactly; unknown text does nothing.
        TextView textView = (TextView) view;
        // Opens the refund record route with the ids and order status it needs.
        if (textView.getText().toString().equals("退款记录")) {//跳转退款记录详情页
            Bundle bundle = new Bundle();
            bundle.putString("orderId", rowsBean.getId());
            bundle.putString("goodsType", String.valueOf(rowsBean.getGoodsType()));
            bundle.putString("cardType", String.valueOf(rowsBean.getCardType()));
            bundle.putString("courseType", rowsBean.getCourseType());
            bundle.putInt("orderStatus", rowsBean.getOrderStatus());
            bundle.putString("rightsType", rowsBean.getRightsType());
            bundle.putString("scheduleId", rowsBean.getCourseScheduleId());
            bundle.putString("rightsId", rowsBean.getRightsId());
            RouteNavigator.navigate(mInstance, "0", "/activity/refunddetail", bundle, "0");
        } else if (textView.getText().toString().equals("申请退定金")) {//退定金
            // Source 1 marks a deposit refund, as opposed to 0 for a full refund from the right
            // button.
            applyRefundFun(view, rowsBean, 1);
        } else if (textView.getText().toString().equals("撤销退款")) {//撤销退款
            // Repeated quick taps are dropped before a second confirmation dialog can open.
            if (ActivityStack.isRapidClick()) {
                return;
            } else {
                DialogUtils.showDialog(mInstance,
                        "提示",
                        "确定撤销退款？",
                        "取消",
                        "确定",
                        new DialogClickListener() {
                            @Override
                            public void click(int t, Dialog dialog) {
                                // Only t == 1 sends the request; the loading overlay opened here
                                // is closed in rspUnRefundOrderData.
                                if (t == 1) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("orderId", rowsBean.getId());
                                    if (presenter != null) {
                                        LoadingUtils.showLoading(mInstance);
                                        presenter.unRefundOrder(params);
                                    }
                                }
                            }
                        });

            }
        }
    }

    /**
     * 订单类型右侧按钮点击
     * 【退款中】、【退款成功】按钮进入【退款记录】详情页。
     */
    private void onRightsBtnClick(View view, OederListBean.DataListBean.RowsBean rowsBean) {
        // Despite its name, left holds this right button's text. Both "退款中" and "退款成功" open the
        // same refund record route with the same bundle as the left button's refund record.
        TextView textView = (TextView) view;
        String left = textView.getText().toString();
        if (left.equals("申请退款")) {
            applyRefundFun(view, rowsBean, 0);
        } else if (left.equals("退款中")) {
            /**
             * 退款申请中，点击直接跳退款记录页面
             */
            Bundle bundle = new Bundle();
            bundle.putString("orderId", rowsBean.getId());
            bundle.putString("goodsType", String.valueOf(rowsBean.getGoodsType()));
            bundle.putString("cardType", String.valueOf(rowsBean.getCardType()));
            bundle.putString("courseType", rowsBean.getCourseType());
            bundle.putInt("orderStatus", rowsBean.getOrderStatus());
            bundle.putString("rightsType", rowsBean.getRightsType());
            bundle.putString("scheduleId", rowsBean.getCourseScheduleId());
            bundle.putString("rightsId", rowsBean.getRightsId());
            RouteNavigator.navigate(mInstance, "0", "/activity/refunddetail", bundle, "0");
        } else if (left.equals("退款成功")) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", rowsBean.getId());
            bundle.putString("goodsType", String.valueOf(rowsBean.getGoodsType()));
            bundle.putString("cardType", String.valueOf(rowsBean.getCardType()));
            bundle.putString("courseType", rowsBean.getCourseType());
            bundle.putInt("orderStatus", rowsBean.getOrderStatus());
            bundle.putString("rightsType", rowsBean.getRightsType());
            bundle.putString("scheduleId", rowsBean.getCourseScheduleId());
            bundle.putString("rightsId", rowsBean.getRightsId());
            RouteNavigator.navigate(mInstance, "0", "/activity/refunddetail", bundle, "0");
        } else if (left.equals("补交尾款")) {
            payBalance(rowsBean);
        }
    }

    /**
     * 支付尾款
     */
    private void payBalance(OederListBean.DataListBean.RowsBean dataBean) {
        // Payment needs a rightsId or a courseScheduleId. When both are present the rights branch
        // wins, because it is tested first.
        if (TextUtils.isEmpty(dataBean.getRightsId()) && TextUtils.isEmpty(dataBean.getCourseScheduleId())) {
            ToastHelper.showTipToast("id为空，不可支付");
            return;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("sourceAc", "1");
            if (!TextUtils.isEmpty(dataBean.getRightsId())) {
                // Each branch returns early, without navigating, when its eligibility check has
                // already shown an alert.
                if (isRightsFullyBought(dataBean)) return;
                bundle.putString("type", "0");//0权益 1，课程
                bundle.putString("rightsId", dataBean.getRightsId());
                bundle.putString("rightsType", dataBean.getRightsType());
                bundle.putString("buyType", "rights");
                bundle.putString("rightBuyType", "hyBuy");
            } else if (!TextUtils.isEmpty(dataBean.getCourseScheduleId())) {
                if (cannotSupplementPay(dataBean)) return;
                bundle.putString("type", "1");
                bundle.putString("courseScheduleId", dataBean.getCourseScheduleId());
                bundle.putString("courseId", dataBean.getCourseId());
                bundle.putString("courseType", dataBean.getCourseType());
            }
            // Goods type 7 goes through the server presale check, which may route to the presale
            // checkstand; every other type goes straight to the deposit route without
            // isDepositState.
            if (dataBean.getGoodsType() == 7) {
                bundle.putInt("isDepositState", 2);
                checkPresellAndNavigate(dataBean, "/activity/presellcheckstand", bundle);
            } else {
                RouteNavigator.navigate(mInstance, "0", "/activity/deposit", bundle, "0");
            }
        }
    }

    /**
     * 权益是否不可补尾款
     */
    private boolean isRightsFullyBought(OederListBean.DataListBean.RowsBean dataBean) {
        // Returns true to block payment. A null order counts as blocked, and an order whose
        // isHaveActiveCard is "1" is blocked after an alert.
        if (dataBean == null) {
            return true;
        }
        // 是否已全额购买
        if (!TextUtils.isEmpty(dataBean.getIsHaveActiveCard()) && TextUtils.equals("1", dataBean.getIsHaveActiveCard())) {
            showAlert("您已全额购买本权益，无法继续支付尾款，您可申请退定金~");
            return true;
        }
        return false;
    }

    /**
     * 课程是否不可补尾款
     */
    private boolean cannotSupplementPay(OederListBean.DataListBean.RowsBean dataBean) {
        // Checks run in a fixed order and the first match shows its alert and returns true, so at
        // most one alert appears. Example: shelvesStatus "0" and isFullNum "1" together show only
        // the off-shelf message.
        if (dataBean == null) {
            return true;
        }
        // 是否下架
        if (TextUtils.equals("0", dataBean.getShelvesStatus())) {
            showAlert("本期课程已下架，故您暂时无法补交尾款，您可申请退定金~");
            return true;
        }
        // 是否已满员
        if (TextUtils.equals("1", dataBean.getIsFullNum())) {
            showAlert("本期课程已满员，故您无法补交尾款进行参课，您可申请退定金~");
            return true;
        }
        // 是否已过结课时间
        if (!TextUtils.isEmpty(dataBean.getCourseType()) && TextUtils.equals("4", dataBean.getCourseType()) && TextUtils.equals("1", dataBean.getIsLimitClassEndTime())) {
            showAlert("本期课程已过结课时间，故您无法补交尾款进行参课，您可申请退定金~");
            return true;
        }
        // 是否已过开课时间
        if (!TextUtils.isEmpty(dataBean.getCourseType()) && TextUtils.equals("1", dataBean.getCourseType()) && TextUtils.equals("1", dataBean.getIsLimitClassStartTime())) {
            showAlert("本期课程已过开课时间，故您无法补交尾款进行参课，您可申请退定金~");
            return true;
        }
        // 是否购买过课程权益
        if (!TextUtils.isEmpty(dataBean.getCourseRightName())) {
            // The alert names both the right the user already holds and this order's content.
            showAlert("您已获得《" + dataBean.getCourseRightName() + "》权益，您可申请退回【" + dataBean.getOrderContent() + "】定金，使用会务费消费课程~");
            return true;
        }
        // 是否已全额购买
        if (!TextUtils.isEmpty(dataBean.getIsHaveActiveCard()) && TextUtils.equals("1", dataBean.getIsHaveActiveCard())) {
            showAlert("您已全额购买本课程，无法继续支付尾款，您可申请退定金，后续支付会务费继续参课~");
            return true;
        }
        return false;
    }

    /**
     * 弹窗提示信息
     */
    private void showAlert(String content) {
        // Single-button dialog with no listener; it only informs the user, and the caller does the
        // blocking by returning true.
        DialogUtils.showHighlightedDialog(mInstance,
                "提示",
                content,
                "确定", null);

    }

    /**
     * 申请退款
     */
    private void applyRefundFun(View view, OederListBean.DataListBean.RowsBean rowsBean, int source) {
        // Orders more than 365 days old, or flagged expired with "1", cannot be refunded here; the
        // user is instead offered a call to customer service.
        if (getOrderAgeFlag(rowsBean.getOrderTime()).equals("2") ||
                rowsBean.getIsExpired().equals("1")) {
            DialogUtils.showDialog(mInstance,
                    "提示",
                    "该订单时限过长已无法自主申请退款，请联系客服处理哦~",
                    "取消",
                    "联系客服",
                    new DialogClickListener() {
                        @Override
                        public void click(int t, Dialog dialog) {
                            if (t == 1) {
                                // The rapid-click guard stops the dialer from being started twice
                                // by a double tap.
                                if (ActivityStack.isRapidClick()) {
                                    return;
                                }
                                //使用DIAL，不需要权限
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    });
        } else {
            // A refundStatus of "2" is treated as a rejected earlier request, so the user must
            // confirm before applying again.
            if (!TextUtils.isEmpty(rowsBean.getRefundStatus()) && "2".equals(rowsBean.getRefundStatus())) {
                DialogUtils.showDialog(mInstance,
                        "提示",
                        "您的退款申请已被驳回，确认再次申请？",
                        "取消",
                        "确定",
                        new DialogClickListener() {
                            @Override
                            public void click(int t, Dialog dialog) {
                                if (t == 1) {
                                    // This bundle is the same as the one in the unconfirmed branch
                                    // below; acRefundType carries source so the refund screen can
                                    // tell a full refund from a deposit refund.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", rowsBean.getId());
                                    bundle.putString("payTime", rowsBean.getOrderTime());
                                    bundle.putString("goodsType", String.valueOf(rowsBean.getGoodsType()));
                                    bundle.putString("cardType", String.valueOf(rowsBean.getCardType()));
                                    bundle.putString("courseType", rowsBean.getCourseType());
                                    bundle.putString("rightsType", rowsBean.getRightsType());
                                    bundle.putString("scheduleId", rowsBean.getCourseScheduleId());
                                    bundle.putString("rightsId", rowsBean.getRightsId());
                                    bundle.putString("acRefundType", source + "");//0.申请退款 1.申请退定金
                                    RouteNavigator.navigate(mInstance, "0", "/activity/refundac", bundle, "0");
                                }
                            }
                        });
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", rowsBean.getId());
                bundle.putString("payTime", rowsBean.getOrderTime());
                bundle.putString("goodsType", String.valueOf(rowsBean.getGoodsType()));
                bundle.putString("cardType", String.valueOf(rowsBean.getCardType()));
                bundle.putString("courseType", rowsBean.getCourseType());
                bundle.putString("rightsType", rowsBean.getRightsType());
                bundle.putString("scheduleId", rowsBean.getCourseScheduleId());
                bundle.putString("rightsId", rowsBean.getRightsId());
                bundle.putString("acRefundType", source + "");//0.申请退款 1.申请退定金
                RouteNavigator.navigate(mInstance, "0", "/activity/refundac", bundle, "0");
            }
        }
    }

    /**
     * super runs first. A payment success reloads page 1 whatever the tab; refund and cancellation
     * events are handled below.
     */
    @Override
    public void onMessageEvent(Object obj) {
        super.onMessageEvent(obj);
        if (obj instanceof PaySuccessEvent) {
            //刷新订单列表数据，展示已支付
            PaySuccessEvent payresult = (PaySuccessEvent) obj;
            pageNum = 1;
            getOrderList(orderType, pageNum, true);
        } else if (obj instanceof RefundResultEvent) {
            RefundResultEvent refundEvent = (RefundResultEvent) obj;
            if (obj != null && view != null) {
                //退款结果对应当前标签时刷新
                if (refundEvent.isCallBack() && refundEvent.getCurrTabPosition() == tabType) {
                    // orderType is derived from tabType again before reloading.
                    resolvePhysicsGoodsType(tabType);
                    pageNum = 1;
                    getOrderList(orderType, pageNum, true);
                    refundEvent.setCallBack(false);
                }
            }
        } else if (obj instanceof UnRefundResultEvent) {
            UnRefundResultEvent unRefundResult = (UnRefundResultEvent) obj;
            pageNum = 1;
            // Reloads page 1 without the loading overlay, because rspUnRefundOrderData has already
            // closed the one opened for the cancellation.
            getOrderList(orderType, pageNum, false);
            unRefundResult.setCallBack(false);
        }
    }

    /**
     * 请求订单列表数据，首次先展示占位数据
     */
    private void reQuestOederList() {
        // Only the first call builds the placeholder; later calls just send the request.
        if (rows == null) {
            //模拟数据
            Gson gson = new Gson();
            // Fixed sample reply that only fills the list while the real request is in flight;
            // Gson's fromJson(String) reads leniently, so the single-quoted keys parse.
            String str = "{'code':0,'msg':null,'data':{'total':4,'rows':[{'orderType':1,'payableAmount':1000,'isRefundApply':0,'orderNo':'DD202111190004','orderTime':'2021-11-19 16:11:36','exchangeContent':'64801aa79cdd48ee8878c21a14b17aa8','detailCoverImg':'https://files.example/group1/M00/00/08/rBQAAmGXU8WAKo_SAAU2OAClYXk568.png','orderStatus':5,'id':'448e1f94e0c84cf0a7e79790663e9ccd','goodsType':1,'orderContent':'党史学习党史学习党史学习党史学习党史学习党史学习党史学习党史学习党史学习党史学习党史学习党史学习'},{'orderType':1,'payableAmount':1000,'isRefundApply':0,'orderNo':'DD202111190004','orderTime':'2021-11-19 16:11:36','exchangeContent':'64801aa79cdd48ee8878c21a14b17aa8','detailCoverImg':'https://files.example/group1/M00/00/08/rBQAAmGXU8WAKo_SAAU2OAClYXk568.png','orderStatus':10,'id':'448e1f94e0c84cf0a7e79790663e9ccd','goodsType':1,'orderContent':'党史学习'},{'orderType':1,'payableAmount':1000,'isRefundApply':0,'orderNo':'DD202111190004','orderTime':'2021-11-19 16:11:36','exchangeContent':'64801aa79cdd48ee8878c21a14b17aa8','detailCoverImg':'https://files.example/group1/M00/00/08/rBQAAmGXU8WAKo_SAAU2OAClYXk568.png','orderStatus':5,'id':'448e1f94e0c84cf0a7e79790663e9ccd','goodsType':1,'orderContent':'党史学习'}]}}";
            OederListBean oederListBean = gson.fromJson(str, OederListBean.class);
            oederListBean.setPlacehData(true);
            rows = oederListBean.getData().getRows();
            // Load more is turned off so the placeholder rows cannot be paged.
            disableLoadMore();
            // The only place the adapter is created; getLayoutView reattaches it after the view is
            // rebuilt.
            adapter = new OrderListAdapter(this);
            adapter.setLoading(oederListBean.isPlacehData());
            view.recyclerView.setAdapter(adapter);
            adapter.addData(rows);
        }
        // Requests the current pageNum, which is 1 on the first load.
        getOrderList(orderType, pageNum, true);
    }

    /**
     * 展示订单列表
     *
     * @param rows      数据
     */
    private void showOrderList(boolean isLoading, List<OederListBean.DataListBean.RowsBean> rows) {
        // Load more is allowed only while there are rows to show.
        if (rows != null && rows.size() > 0) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }
        // With rows, the whole list (page 1 alone, or all pages accumulated) is handed to the
        // adapter at once. Without rows, the empty state appears only on page 1, so an empty later
        // page keeps the list already shown.
        if (adapter != null && rows != null && rows.size() > 0) {
            showListLay(view.recyclerView, view.baseNoDataView);
            adapter.setLoading(isLoading);
            adapter.setList(rows);
        } else {
            if (pageNum == 1) {
                showNoDataLay(view.recyclerView, view.baseNoDataView, null, 1);
            }
        }
    }

    /**
     * 判断订单时间，超过365天返回"2"
     */
    private String getOrderAgeFlag(String orderTime) {
        // Empty input returns "1", the value that lets a refund go ahead.
        if (TextUtils.isEmpty(orderTime)) {
            return "1";
        }
        // The pattern must match the server's orderTime format, and parsing uses the device's
        // default time zone.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Whole days since the order, truncated by integer division. Example: 365 days and 23
            // hours gives 365, which is not > 365, so "1"; 400 days gives "2".
            long datas = (System.currentTimeMillis() - sdf.parse(orderTime).getTime()) / (1000 * 60 * 60 * 24);
            Logger2.error(TAG, "datas" + datas);
            if (datas > 365) {
                return "2";
            } else {
                return "1";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "1";
        }
    }

    /**
     * Presenter callback for the list request. It always closes the loading overlay, and it
     * updates the list only for code 0 with non-null rows.
     */
    @Override
    public void rspOrderListData(OederListBean oederListBean) {
        LoadingUtils.dismissLoading();
        if (oederListBean != null && oederListBean.getCode() == 0) {
            if (oederListBean.getData() != null && oederListBean.getData().getRows() != null) {
                // Clearing the placeholder flag takes the adapter out of loading mode when
                // showOrderList passes the flag on.
                oederListBean.setPlacehData(false);
                dataList = oederListBean.getData();
                if (pageNum > 1) {
                    appendRows(oederListBean.getData());
                } else {
                    // Replacing the reference drops the placeholder rows and any earlier pages.
                    rows = oederListBean.getData().getRows();
                }
                showOrderList(oederListBean.isPlacehData(), rows);
            } else {
                // Code 0 without rows shows the server message in the empty state, but only on
                // page 1.
                if (pageNum == 1) {
                    showNoDataLay(view.recyclerView, view.baseNoDataView, oederListBean.getMsg(), 1);
                }
            }
        } else {
            // For a null reply or a non-zero code, page 1 shows the empty state and later pages
            // show only a toast, leaving the existing list in place.
            String msg = oederListBean != null ? oederListBean.getMsg() : null;
            if (pageNum == 1) {
                showNoDataLay(view.recyclerView, view.baseNoDataView, msg, 1);
            } else {
                ToastHelper.showTipToast(msg);
            }
        }
    }

    /**
     * 上拉加载数据 添加数据
     */
    private void appendRows(OederListBean.DataListBean dataList) {
        // Adds in place to the same list that showOrderList gives to the adapter; it does nothing
        // while rows is still null.
        if (dataList != null && dataList.getRows() != null && rows != null) {
            for (OederListBean.DataListBean.RowsBean row : dataList.getRows()) {
                rows.add(row);
            }
        }
    }

    @Override
    public void rspOrderListError(int code, String string) {
        // An empty error text is replaced by a network hint; the loading overlay is closed
        // whatever the code.
        String des = "";
        if (TextUtils.isEmpty(string)) {
            des = "请检查您的网络是否正常";
        } else {
            des = string;
        }
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(des);
    }

    @Override
    public void rspUnRefundOrderData(BaseBean baseBean) {
        LoadingUtils.dismissLoading();
        // Both 0 and 200 count as success. The posted UnRefundResultEvent is handled in
        // onMessageEvent, which reloads page 1.
        if (baseBean != null && (baseBean.getCode() == 0 || baseBean.getCode() == 200)) {
            EventBus.getDefault().post(new UnRefundResultEvent(true));
        } else {
            // Falls back to a generic cancel-failed message when the reply or its msg is missing.
            String msg = "";
            if (baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())) {
                msg = baseBean.getMsg();
            } else {
                msg = "撤销失败";
            }
            ToastHelper.showTipToast(msg);
        }
    }

    /**
     * 获取订单列表内容
     */
    private void getOrderList(int orderType, int pageNum, boolean loading) {
        // The parameters shadow the fields of the same names; the overlay opens only when loading
        // is true, and nothing is requested without a presenter.
        if (presenter != null) {
            if (loading) {
                LoadingUtils.showLoading(mInstance);
            }
            presenter.getOrderListData(orderType, pageNum);
        }
    }


    /**
     * Turns off both automatic and pull-up load more; the null checks let it run before the view
     * exists.
     */
    private void disableLoadMore() {
        if (view != null && view.refreshLayout != null) {
            view.refreshLayout.setEnableAutoLoadMore(false);
            view.refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Reverses disableLoadMore; showOrderList calls it whenever a reply has rows.
     */
    private void enableLoadMore() {
        if (view != null && view.refreshLayout != null) {
            view.refreshLayout.setEnableAutoLoadMore(true);
            view.refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 判断用户权益是否可校验课程预购
     */
    private void checkPresellAndNavigate(OederListBean.DataListBean.RowsBean dataBean, String path, Bundle bundle) {
        // The overlay stays open until one of the two callbacks below closes it.
        LoadingUtils.showLoading(mInstance);
        Map<String, Object> params = new HashMap<>();
        // The rights id is sent as goodId when present; otherwise the course id is sent together
        // with isTraining 0.
        String goodId = dataBean.getRightsId();
        if (TextUtils.isEmpty(goodId)) {
            goodId = dataBean.getCourseId();
            params.put("isTraining", 0);
        }
        params.put("goodId", goodId);
        params.put("isSupportPreOrder", "1");
        params.put("isIndPreOrder", dataBean.getIsIndPreOrder());
        presenter.checkCnRsdCd(params, new IMemberCheckCnRsdCdView() {
            @Override
            public void rspCnRsdCdData(CheckCnRsdCdBean checkCnRsdCdBean) {
                LoadingUtils.dismissLoading();
                // Code 2999 clears the stored user, finishes every activity above the root and
                // opens the login screen.
                if (checkCnRsdCdBean != null && checkCnRsdCdBean.getCode() == 2999) {
                    CacheStore.clearUserInfo();
                    Intent intent = new Intent(mInstance, LoginActivity.class);
                    ActivityStack.getInstance().finishAboveRoot();
                    mInstance.startActivity(intent);
                } else {
                    // isCnRsdCd stays 0 and detailsId empty unless the reply has code 0 and data
                    // reports isCnRsdCd 1.
                    int isCnRsdCd = 0;
                    String detailsId = "";
                    if (checkCnRsdCdBean != null && checkCnRsdCdBean.getCode() == 0 && checkCnRsdCdBean.getData() != null && checkCnRsdCdBean.getData().getIsCnRsdCd() == 1) {
                        isCnRsdCd = checkCnRsdCdBean.getData().getIsCnRsdCd();
                        detailsId = checkCnRsdCdBean.getData().getCardDetailId();
                    }
                    // Flag 200121 only informs the user; 200122 and 200123 offer a jump to the
                    // card bag; any other flag goes on to checkout.
                    if (checkCnRsdCdBean.getData().getFlag() == 200121) {
                        DialogUtils.showHighlightedDialog(mInstance,
                                "提示",
                                checkCnRsdCdBean.getData().getMsg(),
                                "我知道了", null);
                    } else if (checkCnRsdCdBean.getData().getFlag() == 200122) {
                        DialogUtils.showDialog(mInstance,
                                "提示",
                                checkCnRsdCdBean.getData().getMsg(),
                                "取消",
                                "去自用", new DialogClickListener() {
                                    @Override
                                    public void click(int t, Dialog dialog) {
                                        if (t == 1) {
                                            Bundle b = new Bundle();
                                            // Card type 1 opens card bag tab "1"; any other type
                                            // opens tab "0" with the sub-tab converted from the
                                            // reply's rightsType.
                                            if (checkCnRsdCdBean.getData().getCardType() == 1) {
                                                b.putString("defaultSelectedIndex", "1");
                                            } else {
                                                String rightsType = checkCnRsdCdBean.getData().getRightsType();
                                                String typeCode = MineCardBagActivity.convertCardTypeCode(rightsType);
                                                b.putString("defaultSelectedIndex", "0");
                                                b.putString("subDefaultSelectedIndex", typeCode);
                                            }
                                            RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", b, "0");
                                        }
                                    }
                                });
                    } else if (checkCnRsdCdBean.getData().getFlag() == 200123) {
                        DialogUtils.showDialog(mInstance,
                                "提示",
                                checkCnRsdCdBean.getData().getMsg(),
                                "取消",
                                "去自用", new DialogClickListener() {
                                    @Override
                                    public void click(int t, Dialog dialog) {
                                        if (t == 1) {
                                            Bundle b = new Bundle();
                                            if (checkCnRsdCdBean.getData().getCardType() == 1) {
                                                b.putString("defaultSelectedIndex", "1");
                                            } else {
                                                String rightsType = checkCnRsdCdBean.getData().getRightsType();
                                                String typeCode = MineCardBagActivity.convertCardTypeCode(rightsType);
                                                b.putString("defaultSelectedIndex", "0");
                                                b.putString("subDefaultSelectedIndex", typeCode);
                                            }
                                            RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", b, "0");
                                        }
                                    }
                                });
                    } else {
                        // When the check passes, the user goes to the given path with detailsId;
                        // otherwise to the ordinary deposit route with the same bundle.
                        if (isCnRsdCd == 1) {
                            bundle.putString("detailsId", detailsId);
                            // isTraining "0" is added only for course orders, matching the
                            // parameter sent in the request.
                            if (dataBean != null && TextUtils.isEmpty(dataBean.getRightsId())) {
                                bundle.putString("isTraining", "0");
                            }
                            RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
                        } else {
                            RouteNavigator.navigate(mInstance, "0", "/activity/deposit", bundle, "0");
                        }
                    }
                }
            }

            @Override
            public void rspCnRsdCdDataError(int code, String string) {
                // A failed check closes the overlay and shows a toast, without navigating.
                LoadingUtils.dismissLoading();
                Logger2.error("orderlist", "***************校验预购失败！*************");
                ToastHelper.showTipToast("校验预购失败！");
            }

        });
    }

}
