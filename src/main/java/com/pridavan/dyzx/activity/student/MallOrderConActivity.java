/*
 * Confirms and pays for a mall book order. It reads the chosen cart lines from the launching
 * intent and asks the presenter to price them. It then shows totals, freight, coupons and points,
 * creates the order and hands it to a payment channel. The presenter answers through the rsp*
 * callbacks: rspShopCartDataSucceed fills cartList and totalPrice, which later totals, coupon
 * logic and button handlers read, so pricing has to load before the page is usable. The payWay
 * field is set by the Alipay and WeChat rows and by coupon events, and it chooses the branch in
 * handleRightOrderStatus once rspRightOrderSucceed stores the order. Outcomes come back through
 * payHandler, onMessageEvent or an onResume status poll guarded by awaitingPayResult; the success
 * paths go through navigateToPayResult or finishPayWithResult.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.cart.MallOrderConAdapter;
import com.pridavan.dyzx.adapter.student.cart.MallOrderConItem;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.student.AliPayBean;
import com.pridavan.dyzx.bean.student.AliPayResultBean;
import com.pridavan.dyzx.bean.student.BookCartListben;
import com.pridavan.dyzx.bean.student.CouponPayBean;
import com.pridavan.dyzx.bean.student.MallOrderCompletePamas;
import com.pridavan.dyzx.bean.student.MyEvaluationCatalogueListBean;
import com.pridavan.dyzx.bean.student.MyGoodsAddress;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.bean.student.ShopCartSp;
import com.pridavan.dyzx.bean.student.Transfer;
import com.pridavan.dyzx.bean.student.WxPayBean;
import com.pridavan.dyzx.bean.student.ZhIntegPayResultBean;
import com.pridavan.dyzx.bean.student.camp.RightOrderBean;
import com.pridavan.dyzx.event.student.PayOtherEvent;
import com.pridavan.dyzx.event.student.SelectCouponMoreOptResultEvent;
import com.pridavan.dyzx.event.student.SelectCouponResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IMyEvaluationClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMallOrderConView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IZhIntegPayResultView;
import com.pridavan.dyzx.presenter.MallOrderConPresenter;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.network.NetworkUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PayResult;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.student.MallOrderConView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import app.wechat.WxPayManager;

import www.yishanxiang.R;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单页面 - 商城图书商品使用
 */
public class MallOrderConActivity extends BaseActivity implements IMyEvaluationClickListener, IMallOrderConView
{
	/**
	 * Widget holder built in getLayoutView; all price, count, address, coupon, points and pay
	 * widgets used here come from it, so the layout must exist before any other method runs.
	 */
	private MallOrderConView view;
	private MallOrderConAdapter adapter;
	/**
	 * Last successful pricing response; null until rspShopCartDataSucceed stores it, and many
	 * handlers read cartList.getData() directly, so they rely on pricing having loaded.
	 */
	private BookCartListben cartList;
	/**
	 * Order created by the server in rspRightOrderSucceed; its id, pay way and flow number go into
	 * the result-screen bundle.
	 */
	private RightOrderBean.DataBean rightOrder;
	private MyGoodsAddress.DataBean.RowsBean address;
	/**
	 * Selected cart lines from the Transfer extra. rspShopCartDataSucceed copies quantities from
	 * this list into the priced goods list by index, so both lists must share length and order.
	 */
	private List<ShopCartSp> cartItems = null;
	private Dialog dialog = null;
	private boolean hasAddress = false;
	/**
	 * Local order total: the BigDecimal sum of num × goodsPrice over all priced lines, plus 15
	 * when freight applies, e.g. 2×12.5 + 1×20 = 45, then 45 + 15 = 60.
	 */
	private BigDecimal totalPrice;
	private int goodsCount;
	/**
	 * Channel selector read by handleRightOrderStatus. The WeChat row sets 1 and the Alipay row
	 * sets 2 (the default, matching aliSelected). With a coupon attached they become 117 and 217,
	 * and 17 when coupons cover the whole order.
	 */
	private int payWay = 2;
	private boolean wechatSelected = false;
	private boolean aliSelected = true;
	/**
	 * Points needed to pay for the cart, taken from getTotalPoint on each pricing load; checked
	 * against the account balance and a ceiling of 18000.
	 */
	private double points;
	private MallOrderConPresenter presenter;
	/**
	 * Whether points payment is on; togglePoints keeps it mirrored in the Boolean tag of the
	 * points row.
	 */
	private boolean pointsChecked = false;
	/**
	 * Stays null until an address is picked; submitOrder then falls back to the default address
	 * from cartList.
	 */
	private String addressId = null;
	private String selectedGoods;
	/**
	 * Comma-terminated lists built by loadShopCart, e.g. lines A×1 and B×3 give "A,B," and "1,3,";
	 * both the pricing call and order creation send them.
	 */
	private StringBuffer bookNos;
	private StringBuffer bookNums;
	/**
	 * Single-coupon id from SelectCouponResultEvent; couponIds below holds the comma-joined
	 * multi-select ids, and submitOrder sends couponIds whenever it is non-empty.
	 */
	private String couponId = null;
	private String couponIds = null;
	/**
	 * Face value of the single coupon; applyCoupon sets it and updateTotal resets it to zero.
	 */
	private double couponAmount = 0.0;
	private double couponTotal = 0.0;
	/**
	 * Last single-coupon choice, kept so each pricing reload can apply it again unless it was the
	 * "不使用" option.
	 */
	private SelectCouponResultEvent couponEvent = null;
	/**
	 * Set after launching an external mini-program payment so onResume polls the server for the
	 * result. Cleared by queryPayStatus, PayOtherEvent and onDestroy, and by the coupon-only and
	 * do-nothing branches of handleRightOrderStatus.
	 */
	private boolean awaitingPayResult = false;
	/**
	 * Copy of the created order id, used by queryPayStatus; onResume skips polling while it is
	 * empty.
	 */
	private String orderId = null;
	private boolean hasCoupons = false;
	/**
	 * Receives payment outcomes on the looper of the thread that built the activity, so the UI
	 * work runs there. what=1 carries the Alipay SDK result map from startAliPay; what=2 carries a
	 * one-entry map built by queryPayStatus.
	 */
	private Handler payHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(@NonNull Message message) {
			PayResult payResult = new PayResult((Map)message.obj);
			String resultStatus = payResult.getResultStatus();
			switch(message.what) {
				case 1:
					// Only the SDK result has a JSON body; parsing it gives sub_msg for the
					// failure toast, and a parse exception leaves response null so the generic
					// "支付失败" toast is used.
					String result = payResult.getResult();
					AliPayResultBean.AlipayTradeAppPayResponseBean response = null;
					if (result != null) {
						try {
							AliPayResultBean resultBean = new Gson().fromJson(result, AliPayResultBean.class);
							if (resultBean != null) {
								response = resultBean.getAlipay_trade_app_pay_response();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// "9000" is the only status this handler treats as success, sending the user
					// to the result screen; any other value shows a failure message.
					if (TextUtils.equals(resultStatus, "9000")) {
						MallOrderConActivity.this.navigateToPayResult();
					} else {
						Logger2.debug(MallOrderConActivity.this.TAG, String.valueOf(result));
						if (response != null) {
							ToastHelper.showTipToast(response.getSub_msg());
						} else {
							ToastHelper.showTipToast("支付失败");
						}
					}
					break;
				case 2:
					// The polled result holds only resultStatus, so no body is parsed;
					// queryPayStatus maps payStatus 1 to "9000".
					if (TextUtils.equals(resultStatus, "9000")) {
						MallOrderConActivity.this.navigateToPayResult();
					} else {
						ToastHelper.showTipToast(MallOrderConActivity.this.getString(R.string.payment_fail));
					}
					break;
				default:
					break;
			}
			return false;
		}
	});
	/**
	 * Writes the new quantity into cartItems, saves the whole list as JSON in the stored shopping
	 * cart, then reprices with reload=true so the address block is left alone.
	 */
	private MallOrderConAdapter.OnItemNewNumListener numListener = new MallOrderConAdapter.OnItemNewNumListener()
	{
		@Override
		public void onNewNumChanged(int newNum, BookCartListben.DataBean.GoodsListBean item, MallOrderConItem sender, int position)
		{
			cartItems.get(position).setNum(newNum);
			AccountController.getInstance().setShoppingCart(new Gson().toJson(cartItems));
			loadShopCart(true, position, sender, newNum);
		}
	};

	/**
	 * payV2 blocks until the user leaves the Alipay flow, so it runs on the shared executor and
	 * posts its map to payHandler as what=1. A null data object returns without paying.
	 */
	private void startAliPay(final AliPayBean.DataBean data, final Activity activity) {
		if (data == null) {
			return;
		}
		Runnable payTask = new Runnable() {
			@Override
			public void run() {
				Map<String, String> result = new PayTask(activity).payV2(data.getOrderString(), true);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				payHandler.sendMessage(msg);
			}
		};
		MyApplication.executor.execute(payTask);
	}

	/**
	 * Shows the coupon row, then hides it when no coupons are available. initView calls this
	 * before any coupon list has loaded, so the row starts hidden; loadCoupons calls it again with
	 * the real answer.
	 */
	private void refreshCouponVisibility() {
		view.couponLlay.setVisibility(View.VISIBLE);
		if (!hasCoupons) {
			view.couponLlay.setVisibility(View.GONE);
			return;
		}
		if (userInfo != null && !TextUtils.equals("1", userInfo.getIsHaveFamily())) {
			return;
		}

		if (cartList != null && cartList.getData() != null && cartList.getData().getGoodsList().size() > 1) {
		}
	}

	/**
	 * Starts a coupon-only payment; the answer comes back in rspCouponPaySucceed or
	 * rspCouponPayError.
	 */
	private void payByCoupon(String orderNo, String payType) {
		if (presenter != null) {
			presenter.couponPay(orderNo, payType);
		}
	}

	/**
	 * Disables the pay button so repeated taps cannot create duplicate orders; each presenter
	 * callback re-enables it on failure. Needs bookNos and bookNums from loadShopCart, and
	 * cartList when no address was picked.
	 */
	private void submitOrder(int payType) {
		setPayEnabled(false);
		LoadingUtils.dismiss();
		String resolvedAddressId = addressId;
		if (resolvedAddressId == null) {
			resolvedAddressId = cartList.getData().getDefaultAddress().getId();
		}
		String couponValue = couponId;
		// Multi-selected ids win over the single coupon id; with neither, couponId (null) is sent.
		if (!TextUtils.isEmpty(couponIds)) {
			couponValue = couponIds;
		}
		if (presenter != null) {
			presenter.createBaseMemberRightsOrder(payType, bookNos.toString(), bookNums.toString(), resolvedAddressId, couponValue);
		}
	}

	/**
	 * Asks for usable coupons for the first goods line only; an empty goodsId is sent when the
	 * cart has no lines. The error callback does nothing, so hasCoupons keeps its previous value.
	 */
	private void loadCoupons() {
		String goodsId = "";
		if (cartList != null && cartList.getData() != null && cartList.getData().getGoodsList() != null && cartList.getData().getGoodsList().size() > 0) {
			goodsId = cartList.getData().getGoodsList().get(0).getId();
		}
		presenter.getSelectCouponList(userInfo.getFamilyId(), goodsId, "0", "-1", 1, new ICheckstandCouponView() {
			@Override
			public void getSelectCouponList(SelectCouponListBean bean) {
				if (bean != null && bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() > 0) {
					MallOrderConActivity.this.hasCoupons = true;
				} else {
					MallOrderConActivity.this.hasCoupons = false;
				}
				MallOrderConActivity.this.refreshCouponVisibility();
			}

			@Override
			public void getSelectCouponError(int code, String msg) {
			}
		});
	}

	/**
	 * Reuses the launching intent's extras as the result bundle and adds the order id, pay way and
	 * flow number from rightOrder. Without extras it returns before navigating, clearing the
	 * stored cart or finishing.
	 */
	private void navigateToPayResult() {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			return;
		}
		bundle.putString(ShopingPayResultActivity.orderIdKey, rightOrder.getOrderId());
		bundle.putString(ShopingPayResultActivity.payWayKey, rightOrder.getPayWay());
		bundle.putString(ShopingPayResultActivity.flowNoKey, rightOrder.getFlowNo());
		RouteNavigator.navigate(mInstance, "0", "/activity/shoppayresult", bundle, "0");
		AccountController.getInstance().setShoppingCart("");
		finish();
	}

	/**
	 * Same routing as navigateToPayResult but with the given order number and pay type, used after
	 * coupon payment, and it also re-enables the pay button.
	 */
	private void finishPayWithResult(String orderNo, String payType) {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			return;
		}
		bundle.putString(ShopingPayResultActivity.orderIdKey, orderNo);
		bundle.putString(ShopingPayResultActivity.payWayKey, payType);
		bundle.putString(ShopingPayResultActivity.flowNoKey, rightOrder.getFlowNo());
		RouteNavigator.navigate(mInstance, "0", "/activity/shoppayresult", bundle, "0");
		AccountController.getInstance().setShoppingCart("");
		setPayEnabled(true);
		finish();
	}

	/**
	 * Shows a one-button dialog whose confirm closes the page; the dialog is kept in a field so
	 * onDestroy can dismiss it.
	 */
	private void showErrorDialog(String msg) {
		try {
			dialog = DialogUtils.showHighlightedDialog(this, "提示", msg, "确定", new DialogClickListener() {
				@Override
				public void click(int which, Dialog clickedDialog) {
					MallOrderConActivity.this.finish();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dispatches the created order by payWay, turned into a string, e.g. 217 becomes "217". 1 and
	 * 117 ask for channel "22", which requestPayment sends to the WeChat mini-program path. 2 and
	 * 217 ask for "32", the Alipay mini-program path. 17 pays with coupons only; 12, 6 and 616
	 * just re-enable the button.
	 */
	private void handleRightOrderStatus() {
		if (rightOrder == null) {
			return;
		}
		StringBuilder key = new StringBuilder();
		key.append("").append(payWay);
		switch (key.toString()) {
			case "1":
			case "117":
				requestPayment(rightOrder.getOrderId(), "3", "22");
				break;
			case "17":
				payByCoupon(rightOrder.getOrderId(), "17");
				awaitingPayResult = false;
				break;
			case "2":
			case "217":
				requestPayment(rightOrder.getOrderId(), "3", "32");
				break;
			case "12":
				awaitingPayResult = false;
				setPayEnabled(true);
				break;
			case "6":
			case "616":
				awaitingPayResult = false;
				setPayEnabled(true);
				break;
			default:
				break;
		}
	}

	/**
	 * Recomputes the total with no coupon after the multi-coupon choice is cleared. Goods total is
	 * server totalPrice × the first line's num; up to 59 adds 15 freight, e.g. 40×1 shows 55.0,
	 * while 80×1 shows 80.0. The double is printed as is, without the ¥ sign or 0.00 format used
	 * elsewhere.
	 */
	private void updateTotal() {
		couponAmount = 0.0D;
		double goodsTotal = 0.0D;
		if (cartList != null && cartList.getData() != null && cartList.getData().getGoodsList() != null
				&& cartList.getData().getGoodsList().size() > 0) {
			goodsTotal = NumberUtils.multiply(cartList.getData().getTotalPrice(),
					cartList.getData().getGoodsList().get(0).getNum());
		}
		double payable = NumberUtils.subtract(goodsTotal, couponAmount);
		if (payable <= 0.0D) {
			payable = 0.0D;
		}

		if (payable == 0.0D && goodsTotal <= 59.0D) {
			payable = 15.0D;
		} else if (payable != 0.0D && goodsTotal <= 59.0D) {
			payable = 15.0D + payable;
		} else if (goodsTotal <= 59.0D) {
			payable = totalPrice.doubleValue();
		}

		TextView priceView = view.price;
		SpannableBuilderUtil.SpannableBuilder priceBuilder = SpannableBuilderUtil.newBuilder(mInstance, "合计:");
		priceBuilder.setForegroundColor(-13421773);
		priceBuilder.setText(payable+ "");
		priceBuilder.setForegroundColor(-447461);
		priceBuilder.setRelativeSize(1.3F);
		priceView.setText(priceBuilder.build());
		view.num.setText("共" + goodsCount + "件");
	}

	/**
	 * Applies a single coupon to the shown total and may change payWay. "不使用" or an empty amount
	 * zeroes both coupon and goods totals, which leads to showing totalPrice unchanged when "不使用"
	 * was chosen.
	 */
	private void applyCoupon(boolean applied, SelectCouponResultEvent event) {
		double goodsTotal = 0.0D;
		if (TextUtils.isEmpty(event.getCouponAmount()) || event.getCouponAmount().contains("不使用")) {
			couponAmount = 0.0D;
			goodsTotal = 0.0D;
		} else {
			if (cartList != null && cartList.getData() != null && cartList.getData().getGoodsList() != null
					&& cartList.getData().getGoodsList().size() > 0) {
				goodsTotal = NumberUtils.multiply(cartList.getData().getTotalPrice(),
						cartList.getData().getGoodsList().get(0).getNum());
			}

			// A coupon at least as large as totalPrice on goods of 59 or more switches to
			// coupon-only payment (17) and clears both channel checks. Otherwise the current
			// channel is tagged 117 or 217 when a coupon id is set.
			if (NumberUtils.parseDouble(event.getCouponAmount()) >= totalPrice.doubleValue() && goodsTotal >= 59.0D) {
				payWay = 17;
				aliSelected = false;
				view.aliImg.setImageResource(R.mipmap.select_coupon_default_icon);
				wechatSelected = false;
				view.wxImg.setImageResource(R.mipmap.select_coupon_default_icon);
			} else if (payWay == 1) {
				if (applied && !TextUtils.isEmpty(couponId)) {
					payWay = 117;
				}
			} else if (payWay == 2) {
				if (applied && !TextUtils.isEmpty(couponId)) {
					payWay = 217;
				}
			}

			// Example: goods 100, coupon 30 → payable 70, no freight; goods 40, coupon 20 →
			// payable 20 plus 15 freight = 35; goods 40, coupon 50 → floored at 0, then 15.
			couponAmount = NumberUtils.parseDouble(event.getCouponAmount());
		}
		double payable = NumberUtils.subtract(goodsTotal, couponAmount);
		if (payable <= 0.0D) {
			payable = 0.0D;
		}
		if (payable == 0.0D && !String.valueOf(event.getCouponAmount()).contains("不使用") && goodsTotal <= 59.0D) {
			payable = 15.0D;
		} else if (payable != 0.0D && !String.valueOf(event.getCouponAmount()).contains("不使用") && goodsTotal <= 59.0D) {
			payable = 15.0D + payable;
		} else if (String.valueOf(event.getCouponAmount()).contains("不使用") && goodsTotal <= 59.0D) {
			payable = totalPrice.doubleValue();
		}

		TextView priceView = view.price;
		SpannableBuilderUtil.SpannableBuilder priceBuilder = SpannableBuilderUtil.newBuilder(mInstance, "合计:");
		priceBuilder.setForegroundColor(-13421773);
		priceBuilder.setText(payable + "");
		priceBuilder.setForegroundColor(-447461);
		priceBuilder.setRelativeSize(1.3F);
		priceView.setText(priceBuilder.build());
		view.num.setText("共" + goodsCount + "件");
	}

	/**
	 * Multi-coupon version of applyCoupon: sums the face values of all checked coupons, applies
	 * the same payWay switch using couponIds and stores the sum in couponTotal. An empty or null
	 * list changes nothing; onMessageEvent handles that case itself.
	 */
	private void applyCouponList(boolean applied, SelectCouponMoreOptResultEvent event) {
		List<SelectCouponListBean.DataBean.RowsBean> coupons = event.getCheckedCouponData();
		if (coupons != null && coupons.size() != 0) {
			double goodsTotal = 0.0;
			if (cartList != null && cartList.getData() != null && cartList.getData().getGoodsList() != null
					&& cartList.getData().getGoodsList().size() > 0) {
				goodsTotal = NumberUtils.multiply(cartList.getData().getTotalPrice(),
						cartList.getData().getGoodsList().get(0).getNum());
			}
			double total = 0;
			for (SelectCouponListBean.DataBean.RowsBean coupon : coupons) {
				if (!TextUtils.isEmpty(coupon.getCouponAmount())) {
					double amount = NumberUtils.parseDouble(coupon.getCouponAmount());
					total = total + amount;
				}
			}

			if (total >= totalPrice.doubleValue() && goodsTotal >= 59.0D) {
				payWay = 17;
				aliSelected = false;
				view.aliImg.setImageResource(R.mipmap.select_coupon_default_icon);
				wechatSelected = false;
				view.wxImg.setImageResource(R.mipmap.select_coupon_default_icon);
			} else if (payWay == 1) {
				if (applied && !TextUtils.isEmpty(couponIds)) {
					payWay = 117;
				}
			} else if (payWay == 2) {
				if (applied && !TextUtils.isEmpty(couponIds)) {
					payWay = 217;
				}
			}
			couponTotal = total;

			double payable = NumberUtils.subtract(goodsTotal, total);
			if (payable <= 0.0) {
				payable = 0.0;
			}
			// Example: coupons 10 and 5 on goods 50 → total 15, payable 35, plus 15 freight = 50.
			// If every checked coupon has an empty amount, total is 0 and totalPrice is shown.
			if (payable == 0.0 && total > 0.0 && goodsTotal <= 59.0) {
				payable = 15.0;
			} else if (payable != 0.0 && total > 0.0 && goodsTotal <= 59.0) {
				payable = 15.0 + payable;
			} else if (total == 0.0) {
				payable = totalPrice.doubleValue();
			}
			TextView priceView = view.price;
			SpannableBuilderUtil.SpannableBuilder priceBuilder = SpannableBuilderUtil.newBuilder(mInstance, "合计:");
			priceBuilder.setForegroundColor(-13421773);
			priceBuilder.setText(payable + "");
			priceBuilder.setForegroundColor(-447461);
			priceBuilder.setRelativeSize(1.3F);
			priceView.setText(priceBuilder.build());
			view.num.setText("共" + goodsCount + "件");
		}
	}

	/**
	 * Flips points payment using the row's tag, which must already hold a Boolean; from==1 forces
	 * it off. Coupon events pass 1, which keeps points and coupons from both being on.
	 */
	private void togglePoints(int from) {
		pointsChecked = !(Boolean)view.layoutPoint.getTag();
		if (from == 1) {
			pointsChecked = false;
		}
		view.layoutPoint.setTag(pointsChecked);
		if (pointsChecked) {
			String freight = "";
			// With points on, only freight is charged: 15 for up to 10000 points and 30 for up to
			// 18000.
			if (points <= 10000.0D) {
				freight = "15";
			} else if (points > 10000.0D && points <= 18000.0D) {
				freight = "30";
			}

			TextView priceView = view.price;
			SpannableBuilderUtil.SpannableBuilder priceBuilder = SpannableBuilderUtil.newBuilder(mInstance, "合计: ");
			priceBuilder.setForegroundColor(-13421773);
			priceBuilder.setText("¥" + freight);
			priceBuilder.setForegroundColor(-447461);
			priceBuilder.setRelativeSize(1.3F);
			priceView.setText(priceBuilder.build());
			view.num.setText("共" + goodsCount + "件");

			view.pointImg.setImageResource(R.mipmap.pay_check3);
			TextView sendMoneyView = view.sendMoney;
			SpannableBuilderUtil.SpannableBuilder sendMoneyBuilder = SpannableBuilderUtil.newBuilder(mInstance, "运费｜");
			sendMoneyBuilder.setForegroundColor(-6710887);
			sendMoneyBuilder.setRelativeSize(1.0F);
			sendMoneyBuilder.setText("¥" + freight);
			sendMoneyBuilder.setForegroundColor(Color.BLACK);
			sendMoneyView.setText(sendMoneyBuilder.build());
		} else {
			view.pointImg.setImageResource(R.mipmap.select_coupon_default_icon);
			DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
			String strP = decimalFormat.format(totalPrice);
			String price = "¥" + strP;
			TextView priceView = view.price;
			SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(mInstance, "合计: ");
			builder.setForegroundColor(-13421773);
			builder.setText(price);
			builder.setForegroundColor(-447461);
			builder.setRelativeSize(1.3F);
			priceView.setText(builder.build());
			view.num.setText("共" + goodsCount + "件");
			// Freight label follows the server cart total: 59 or more shows "包邮", anything lower
			// shows ¥15.
			if (cartList.getData().getTotalPrice() >= 59.0D) {
				TextView sendMoneyView = view.sendMoney;
				SpannableBuilderUtil.SpannableBuilder sendMoneyBuilder = SpannableBuilderUtil.newBuilder(mInstance, "运费｜");
				sendMoneyBuilder.setForegroundColor(-6710887);
				sendMoneyBuilder.setRelativeSize(1.0F);
				sendMoneyBuilder.setText("包邮");
				sendMoneyBuilder.setForegroundColor(Color.BLACK);
				sendMoneyView.setText(sendMoneyBuilder.build());
			} else {
				TextView sendMoneyView = view.sendMoney;
				SpannableBuilderUtil.SpannableBuilder sendMoneyBuilder = SpannableBuilderUtil.newBuilder(mInstance, "运费｜");
				sendMoneyBuilder.setForegroundColor(-6710887);
				sendMoneyBuilder.setRelativeSize(1.0F);
				sendMoneyBuilder.setText("¥15");
				sendMoneyBuilder.setForegroundColor(Color.BLACK);
				sendMoneyView.setText(sendMoneyBuilder.build());
			}
		}
	}


	/**
	 * Creates the line adapter and connects quantity changes to numListener, which reprices the
	 * cart.
	 */
	private void initAdapter() {
		adapter = new MallOrderConAdapter(mInstance);
		adapter.setOnItemNewNumListener(numListener);
		view.mRecycler.setAdapter(adapter);
	}

	/**
	 * The button's clickable state is the only guard against double submission; the grey
	 * background shows the disabled state.
	 */
	private void setPayEnabled(Boolean enabled) {
		if (enabled) {
			view.pay.setClickable(true);
			view.pay.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
		} else {
			view.pay.setClickable(false);
			view.pay.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
		}
	}

	/**
	 * Any chosen coupon swaps the points-row icon, matching onPointsClick, which ignores taps
	 * while a coupon is set.
	 */
	private void updateCouponIcon() {
		if (TextUtils.isEmpty(couponId) && TextUtils.isEmpty(couponIds)) {
			view.pointImg.setImageResource(R.mipmap.select_coupon_default_icon);
		} else {
			view.pointImg.setImageResource(R.mipmap.pay_uncheck2);
		}
	}

	/**
	 * Builds the mini-program page path by appending each payment field as a query parameter
	 * without URL-encoding, e.g. "pages/orderDetail/orderDetail?cusid=…&orgid=…". It then opens
	 * that page in the app with the given mini-program id. awaitingPayResult makes the next
	 * onResume poll the order; every exit re-enables the pay button.
	 */
	private void startWxMiniProgramPay(PayBean bean) {
		if (bean == null) {
			setPayEnabled(true);
			return;
		}
		try {
			PayBean.DataBean.MiniprogramPayInfo_VSPBean info = bean.getData().getMiniprogramPayInfo_VSP();
			if (info == null) {
				setPayEnabled(true);
				return;
			}

			String miniProgramId = bean.getData().getCmbMiniAppId();
			StringBuffer path = new StringBuffer();
			path.append("pages/orderDetail/orderDetail?");
			path.append("cusid=").append(info.getCusid())
					.append("&orgid=").append(info.getOrgid())
					.append("&notify_url=").append(info.getNotify_url())
					.append("&appid=").append(info.getAppid())
					.append("&version=").append(info.getVersion())
					.append("&trxamt=").append(info.getTrxamt())
					.append("&reqsn=").append(info.getReqsn())
					.append("&body=").append(info.getBody())
					.append("&validtime=").append(info.getValidtime())
					.append("&randomstr=").append(info.getRandomstr())
					.append("&paytype=").append(info.getPaytype())
					.append("&signtype=").append(info.getSigntype())
					.append("&sign=").append(info.getSign())
					.append("&innerappid=").append(info.getInnerappid())
					.append("&isdirectpay=").append(info.getIsdirectpay());
			WxPayManager.launchMiniProgram(mInstance, path.toString(),miniProgramId);
			awaitingPayResult = true;
			setPayEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
			setPayEnabled(true);
		}
	}

	/**
	 * Requests channel payment data for the order with the device IP, order type and channel.
	 * Success needs code 0 plus mini-program data, and the channelType captured here decides which
	 * launcher runs; otherwise the server message is shown and the button re-enabled.
	 */
	private void requestPayment(String orderNo, String orderType, String channelType) {
		String userIp = NetworkUtils.getIpAddress(true);
		HashMap<String, Object> params = new HashMap<>();
		params.put("userIp", userIp);
		params.put("orderType", orderType);
		params.put("orderId", orderNo);
		params.put("channelType", channelType);
		presenter.getPaymentPay(params, new IPaymentPayView() {
			@Override
			public void getPaymentAppPayData(PayBean data) {
				if (data.getCode() == 0 && data.getData() != null && data.getData().getMiniprogramPayInfo_VSP() != null) {
					if (TextUtils.equals("22", channelType)) {
						//微信支付
						startWxMiniProgramPay(data);
					} else if (TextUtils.equals("32", channelType)) {
						//支付宝支付
						startAliMiniProgramPay(data);
					}
				} else {
					ToastHelper.showTipToast(data.getMsg());
					setPayEnabled(true);
				}
			}

			@Override
			public void getPaymentAppPayError(int errorCode, String errorMsg) {
				LoadingUtils.dismiss();
				ToastHelper.showTipToast(errorMsg);
				setPayEnabled(true);
			}
		});
	}

	private void launchWxPay(WxPayBean bean) {
		WxPayManager.pay(bean);
	}

	private void startAliMiniProgramPay(PayBean bean) {
		if (bean == null) {
			setPayEnabled(true);
			return;
		}
		try {
			PayBean.DataBean.MiniprogramPayInfo_VSPBean info = bean.getData().getMiniprogramPayInfo_VSP();
			if (info == null) {
				setPayEnabled(true);
				return;
			}
			boolean launched = false;
			/**
			 * appId=支付宝小程序AppId
			 * page=支付宝小程序页面
			 * thirdPartSchema=ENCODE（URLSchema）
			 * query=ENCODE（参数列表）：
			 * payinfo=ENCODE:小程序接收的JSON字段的ENCOD
			 */
			if (CommonUtils.isPackageInstalled(mInstance, "com.eg.android.AlipayGphone")) {
				String aliAppId = bean.getData().getAliAppId();
				// The payinfo JSON is encoded, prefixed "payinfo=", then encoded again because the
				// whole pair is the value of query. E.g. {"x":1} → %7B%22x%22%3A1%7D, then
				// payinfo%3D%257B%2522x%2522%253A1%257D.
				String payinfo = new Gson().toJson(info);
				payinfo = URLEncoder.encode(payinfo, "UTF-8");
				payinfo = "payinfo=" + payinfo;
				payinfo = URLEncoder.encode(payinfo, "UTF-8");
				String schemeUrl = "alipays://platformapi/startapp?appId="
						+ aliAppId
						+ "&page=pages/orderDetail/orderDetail"
						+ "&thirdPartSchema=" + URLEncoder.encode("mallscheme://payment/backfromalipay?errmsg=支付中&code=0000", "UTF-8")
						+ "&query=" + payinfo;
				launched = openUri(schemeUrl);
				awaitingPayResult = true;
			}
			if (!launched) {
				DialogUtils.showHighlightedDialog(mInstance, "提示", "你还未安装支付宝，请先到应用市场下载安装", "确定", null);
			}
			setPayEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
			setPayEnabled(true);
		}
	}

	/**
	 * Polls the order's pay status 2000 ms after returning, to give the server time to record it.
	 * A result is converted into a what=2 message for payHandler, payStatus 1 mapping to "9000".
	 * awaitingPayResult is cleared at once so later onResume calls do not queue more polls.
	 */
	private void queryPayStatus() {
		LoadingUtils.showWithMessage(mInstance, "支付结果查询中，请稍等");
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				HashMap<String, Object> params = new HashMap<>();
				params.put("orderId", orderId);
				presenter.getPayStatusOrderNo(params, new IZhIntegPayResultView() {
					@Override
					public void getZhIntegPayResultData(ZhIntegPayResultBean data) {
						LoadingUtils.dismiss();
						if (data != null && data.getCode() == 0 && data.getData() != null) {
							Runnable startPay = new Runnable() {
								@Override
								public void run() {
									String status = data.getData().getPayStatus() == 1 ? "9000" : "0";
									Map<String, String> map = new HashMap<>();
									map.put("resultStatus", status);
									Message msg = new Message();
									msg.what = 2;
									msg.obj = map;
									payHandler.sendMessage(msg);
								}
							};
							new Thread(startPay).start();
						} else {
							ToastHelper.showTipToast(data != null ? data.getMsg() : getString(R.string.payment_fail));
						}
					}

					@Override
					public void getZhIntegPayResultError(int errorCode, String errorMsg) {
						LoadingUtils.dismiss();
						ToastHelper.showTipToast(getString(R.string.payment_fail));
					}
				});
			}
		}, 2000L);
		boolean flag = false;
		awaitingPayResult = flag;
	}

	/**
	 * Points payment can be toggled only while no coupon is chosen, the needed points fit the
	 * account balance and they do not exceed 18000.
	 */
	private void onPointsClick(View it) {
		//点击学点支付
		if (ActivityStack.isRapidClick())
			return;

		if (TextUtils.isEmpty(couponId) && TextUtils.isEmpty(couponIds)) {
			if (points > cartList.getData().getAccountPoint()) {
				ToastHelper.showTipToast("学点不足");
			} else if (points > 18000.0D) {
				ToastHelper.showTipToast("学点兑换，一次最高兑换支持在18000学点以内");
			} else {
				togglePoints(0);
			}
		}

	}

	/**
	 * Reads the Transfer object from the "bundle" extra. Any failure is only logged, leaving
	 * cartItems null, so loadShopCart does not rebuild the book lists.
	 */
	private void mIntent() {
		try {
			Bundle bundle = getIntent().getBundleExtra("bundle");
			if (bundle != null) {
				Transfer transfer = (Transfer) bundle.getSerializable("transfer");
				selectedGoods = transfer.getSelectGoods();
				cartItems = transfer.getSelect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void btnOnClickListener(View clickedView, MyEvaluationCatalogueListBean.DataBean bean) {
		clickedView.getId();
	}

	/**
	 * Launches an intent: URI and reports whether it started; false on a malformed URI or when no
	 * app handles it.
	 */
	public boolean openUri(String uri) {
		Intent intent = null;
		try {
			intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
			startActivity(intent);
			return true;
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Creates the widget holder before any listener or data code uses it, and registers the
	 * activity in the application's list.
	 */
	@Override
	public View getLayoutView() {
		view = new MallOrderConView(mInstance);
		MyApplication.getInstance().addActivity(this);
		return view;
	}


	/**
	 * Order matters: intent data first, so loadShopCart can build the book lists, then the
	 * adapter, then a first pricing load with reload=false so the default address is shown.
	 */
	@Override
	public void initData() {
		mIntent();
		initAdapter();
		loadShopCart(Boolean.valueOf(false), 0, (MallOrderConItem)null, 0);
	}

	@Override
	public void initListeners() {
		// Request code 888 opens the address list when an address exists and 666 the add form
		// otherwise; onActivityResult tells them apart by those codes.
		view.address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewClickInjector.viewOnClick(this, v);
				Intent intent;
				if (MallOrderConActivity.this.hasAddress) {
					intent = new Intent(MallOrderConActivity.this.mInstance, MyGoodsAddressActivity.class);
					MallOrderConActivity.this.startActivityForResult(intent, 888);
				} else {
					intent = new Intent(MallOrderConActivity.this.mInstance, AddAddressActivity.class);
					MallOrderConActivity.this.startActivityForResult(intent, 666);
				}

			}
		});
		// If the single coupon already covers the order on goods of 59 or more, selecting Alipay
		// is refused with a dialog. Otherwise payWay becomes 2, or 217 with any coupon set.
		// Without a coupon, the icons flip only when WeChat was the current choice.
		view.alipay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewClickInjector.viewOnClick(this, v);
				double couponValue = 0.0;
				if (cartList != null && cartList.getData() != null && cartList.getData().getGoodsList() != null
						&& cartList.getData().getGoodsList().size() > 0) {
					couponValue = NumberUtils.multiply(cartList.getData().getTotalPrice(),
							cartList.getData().getGoodsList().get(0).getNum());
				}
				if (couponAmount >= totalPrice.doubleValue() && !TextUtils.isEmpty(couponId) && couponValue >= 59.0D) {
					DialogUtils.showHighlightedDialog(mInstance, "提示", "您选择的优惠券已足够支付该笔订单！", "确定", null);
					aliSelected = false;
					view.aliImg.setImageResource(R.mipmap.select_coupon_default_icon);
				} else {
					MallOrderConActivity.this.payWay = 2;
					if (TextUtils.isEmpty(couponId) && TextUtils.isEmpty(couponIds)) {
						if (wechatSelected) {
							wechatSelected = false;
							view.wxImg.setImageResource(R.mipmap.select_coupon_default_icon);
							aliSelected = true;
							view.aliImg.setImageResource(R.mipmap.pay_check3);
						}
					} else {
						payWay = 217;
						wechatSelected = false;
						view.wxImg.setImageResource(R.mipmap.select_coupon_default_icon);
						aliSelected = true;
						MallOrderConActivity.this.view.aliImg.setImageResource(R.mipmap.pay_check3);
					}

				}
			}
		});
		// Mirror of the Alipay row: payWay 1, or 117 with a coupon, with the same refusal when the
		// single coupon covers the order.
		view.wechat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewClickInjector.viewOnClick(this, v);
				double couponValue = 0.0;
				if (cartList != null && cartList.getData() != null && cartList.getData().getGoodsList() != null
						&& cartList.getData().getGoodsList().size() > 0) {
					couponValue = NumberUtils.multiply(cartList.getData().getTotalPrice(),
							cartList.getData().getGoodsList().get(0).getNum());
				}
				if (couponAmount >= totalPrice.doubleValue() && !TextUtils.isEmpty(couponId) && couponValue >= 59.0D) {
					DialogUtils.showHighlightedDialog(mInstance, "提示", "您选择的优惠券已足够支付该笔订单！", "确定", null);
					wechatSelected = false;
					view.wxImg.setImageResource(R.mipmap.select_coupon_default_icon);
				} else {
					payWay = 1;
					if (TextUtils.isEmpty(couponId) && TextUtils.isEmpty(couponIds)) {
						if (aliSelected) {
							aliSelected = false;
							view.aliImg.setImageResource(R.mipmap.select_coupon_default_icon);
							wechatSelected = true;
							view.wxImg.setImageResource(R.mipmap.pay_check3);
						}
					} else {
						payWay = 117;
						aliSelected = false;
						view.aliImg.setImageResource(R.mipmap.select_coupon_default_icon);
						wechatSelected = true;
						view.wxImg.setImageResource(R.mipmap.pay_check3);
					}

				}
			}
		});
		MallOrderConActivity activity = this;
		// The points row goes through onPointsClick, which debounces taps and checks the balance
		// rules before toggling.
		view.layoutPoint.setOnClickListener(( view) -> {
			ViewClickInjector.viewOnClick(null, view);
			activity.onPointsClick(view);
			UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$0$GIO0");
		});
		// Opens the multi-select coupon picker for the first goods line. The row's tag passes the
		// current coupon ids, or "-1" after a "不使用" choice, and currPayAmount sends the server
		// cart total; the choice returns as an event to onMessageEvent.
		view.couponLlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewClickInjector.viewOnClick(this, v);
				if (!ActivityStack.isRapidClick()) {
					String goodsId = "";
					if (cartList != null && cartList.getData() != null && cartList.getData().getGoodsList() != null
							&& cartList.getData().getGoodsList().size() > 0) {
						goodsId = cartList.getData().getGoodsList().get(0).getId();
					}
					String tag = (String) v.getTag();
					Bundle bundle = new Bundle();
					bundle.putString("reqSource", "0");
					bundle.putString("isTraining", "-1");
					bundle.putString("couponId", tag);
					bundle.putString("goodsId", goodsId);
					bundle.putString("currPayAmount", cartList.getData().getTotalPrice() + "");
					RouteNavigator.navigate(MallOrderConActivity.this.mInstance, "0", "/activity/selectcouponmoreopt", bundle, "0");
					if (TextUtils.isEmpty(couponId) && !TextUtils.isEmpty(couponIds)) {
					}

				}
			}
		});
		// Needs a shipping address first. Coupon-only payment is refused when the coupons are
		// below the server cart total, e.g. a 20 coupon on a 30 cart. Points payment submits pay
		// type 12; other cases submit the current payWay.
		view.pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewClickInjector.viewOnClick(this, v);
				MallOrderCompletePamas pamas = new MallOrderCompletePamas();
				if (!MallOrderConActivity.this.hasAddress) {
					ToastHelper.showTipToast("请添加收货地址");
				} else {
					pamas.setBookInfo(selectedGoods);
					pamas.setCouponNo("");

					if (payWay == 17 && !TextUtils.isEmpty(couponId)
							&& couponAmount > 0.0D && couponAmount < cartList.getData().getTotalPrice()) {
						ToastHelper.showTipToast("优惠券面额不足，请选择其它支付方式");
						return;
					}

					if (payWay == 17 && !TextUtils.isEmpty(couponIds)
							&& couponTotal > 0.0D && couponTotal < cartList.getData().getTotalPrice()) {
						ToastHelper.showTipToast("优惠券面额不足，请选择其它支付方式");
						return;
					}

					if (pointsChecked || !TextUtils.isEmpty(couponId) || !TextUtils.isEmpty(couponIds)) {
						pamas.setExpressMoney("");
					}

					if (MallOrderConActivity.this.pointsChecked) {
						pamas.setPayMoney(String.valueOf(MallOrderConActivity.this.points));
						MallOrderConActivity.this.submitOrder(12);
					} else if (TextUtils.isEmpty(couponId) && TextUtils.isEmpty(couponIds)) {
						pamas.setPayMoney(String.valueOf(MallOrderConActivity.this.totalPrice));
						MallOrderConActivity.this.submitOrder(MallOrderConActivity.this.payWay);
					} else {
						MallOrderConActivity.this.submitOrder(MallOrderConActivity.this.payWay);
					}

				}
			}
		});
	}


	@Override
	public void initView() {
		setPageTitle("确认订单");
		setTopVis(1, 8);
		// The presenter is created here and every presenter call checks or needs it, so this must
		// run before pricing or payment requests.
		this.presenter = new MallOrderConPresenter(mInstance);
		presenter.setView(this);
		refreshCouponVisibility();
		AgreementDialogManager dialogManager = AgreementDialogManager.getInstance();
		dialogManager.withActivity(mInstance);
		// The cashier agreement dialog closes the page when answered with 0.
		dialogManager.checkCashierAgreement(new IProtocolDialogListener() {
			@Override
			public void mOnClick(int which) {
				if (which == 0) {
					MallOrderConActivity.this.finish();
				}
			}
		});
	}

	/**
	 * Rebuilds the book number and quantity lists from cartItems and requests pricing. reload,
	 * position, item and oldQuantity are passed through so rspShopCartDataSucceed gets them back
	 * with the response.
	 */
	public void loadShopCart(Boolean reload, int position, MallOrderConItem item, int oldQuantity) {
		if (this.cartItems != null) {
			if (this.cartItems.size() == 0) {
				this.cartItems.clear();
			}
			this.bookNos = new StringBuffer();
			this.bookNums = new StringBuffer();

			for(int i = 0; i < this.cartItems.size(); ++i) {
				this.bookNos.append(this.cartItems.get(i).getBookNo()).append(",");
				this.bookNums.append(this.cartItems.get(i).getNum()).append(",");
			}
		}

		LoadingUtils.show(mInstance);
		if (presenter != null) {
			presenter.shopCartData(reload, position, item, oldQuantity, bookNos.toString(), bookNums.toString());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// 888 returns a picked address that replaces the shown one and becomes the order address;
		// a bad extra is silently ignored. 666 reprices with reload=false so a newly added default
		// address is shown and hasAddress updated.
		if (requestCode == 888) {
			if (intent != null && intent.getExtras() != null) {
				try {
					this.address = (MyGoodsAddress.DataBean.RowsBean) intent.getExtras().getSerializable("address");
					this.view.address.setInfo(this.address);
					this.addressId = this.address.getId();
				} catch (Exception e) {
				}
			}
		} else if (requestCode == 666) {
			this.loadShopCart(false, 0, (MallOrderConItem) null, 0);
		}

	}

	/**
	 * Dismisses the kept dialog so it does not outlive the window, and stops onResume polling.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		awaitingPayResult = false;
	}

	@Override
	public void onMessageEvent(Object data) {
		super.onMessageEvent(data);
		// A PayOtherEvent with code 0 counts as a finished payment and goes to the result screen.
		if (data instanceof PayOtherEvent) {
			awaitingPayResult = false;
			PayOtherEvent event = (PayOtherEvent) data;
			if (event.getCode() == 0) {
				navigateToPayResult();
				finish();
			}
		} else if (data instanceof SelectCouponResultEvent) {
			couponEvent = (SelectCouponResultEvent) data;
			couponId = couponEvent.getCouponId();
			// "不使用" turns the label grey and tags the row "-1"; a real coupon forces points off,
			// shows "-amount" in red and tags the row with the coupon id for the next picker
			// launch.
			if (!TextUtils.isEmpty(couponEvent.getCouponAmount()) && couponEvent.getCouponAmount().contains("不使用")) {
				view.couponButton.setText(couponEvent.getCouponAmount());
				view.couponButton.setTextColor(0x66000000);
				view.couponLlay.setTag("-1");
			} else {
				togglePoints(1);
				view.couponButton.setText("-" + couponEvent.getCouponAmount());
				view.couponButton.setTextColor(0xffeb4035);
				view.couponLlay.setTag(couponEvent.getCouponId());
			}
			updateCouponIcon();
			applyCoupon(true, couponEvent);
		} else if (data instanceof SelectCouponMoreOptResultEvent) {
			SelectCouponMoreOptResultEvent event = (SelectCouponMoreOptResultEvent) data;
			List<SelectCouponListBean.DataBean.RowsBean> selected = event.getCheckedCouponData();
			int type = event.getType();
			// Multi-select: ids are joined with commas into couponIds and amounts summed, e.g. 10
			// and 5 → "-15.0" on the label. Type 1 is shown as "不使用"; an empty selection clears
			// couponIds and recomputes through updateTotal, while couponId is kept.
			if (selected != null && selected.size() > 0) {
				StringBuilder ids = new StringBuilder();
				StringBuilder amounts = new StringBuilder();
				double total = 0.0;
				for (int i = 0; i < selected.size(); i++) {
					SelectCouponListBean.DataBean.RowsBean item = selected.get(i);
					if (!TextUtils.isEmpty(item.getId())) {
						if (i > 0) {
							ids.append(",");
						}
						ids.append(item.getId());
					}
					if (!TextUtils.isEmpty(item.getCouponAmount())) {
						if (i > 0) {
							amounts.append(",");
						}
						amounts.append(item.getCouponAmount());
						total = NumberUtils.parseDouble(item.getCouponAmount()) + total;
					}
				}
				couponIds = ids.toString();
				couponTotal = total;
				if (type == 1) {
					view.couponButton.setText("不使用");
					view.couponButton.setTextColor(0x66000000);
					view.couponLlay.setTag("-1");
				} else {
					togglePoints(1);
					view.couponButton.setText("-" + total);
					view.couponButton.setTextColor(0xffeb4035);
					view.couponLlay.setTag(couponIds);
				}
				updateCouponIcon();
				applyCouponList(true, event);
			} else {
				view.couponButton.setText("不使用");
				view.couponButton.setTextColor(0x66000000);
				view.couponLlay.setTag("-1");
				couponIds = null;
				couponTotal = 0.0;
				updateCouponIcon();
				updateTotal();
			}
		}
	}

	/**
	 * Polls only while a mini-program payment is pending and an order id exists.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (awaitingPayResult) {
			if (TextUtils.isEmpty(orderId)) {
				return;
			}
			queryPayStatus();
		}
	}


	@Override
	public void rspAliPayError(int errorCode, String errorMsg) {
		LoadingUtils.dismiss();
		ToastHelper.showTipToast(TextUtils.isEmpty(errorMsg) ? "接口请求失败！" : errorMsg);
	}


	/**
	 * Valid order data starts the SDK payment; anything else shows the message and an error dialog
	 * that closes the page.
	 */
	@Override
	public void rspAliPaySucceed(AliPayBean aliPayBean) {
		LoadingUtils.dismiss();
		String msg = aliPayBean != null ? aliPayBean.getMsg() : "暂无数据";
		if (aliPayBean != null && aliPayBean.getCode() == 0 && aliPayBean.getData() != null) {
			startAliPay(aliPayBean.getData(),this);
		} else {
			ToastHelper.showTipToast(msg);
			Logger2.error(TAG, msg);
			showErrorDialog(msg);
		}
	}


	@Override
	public void rspCouponPayError(int errorCode, String errorMsg) {
		LoadingUtils.dismiss();
		ToastHelper.showTipToast(TextUtils.isEmpty(errorMsg) ? "接口请求失败！" : errorMsg);
	}


	/**
	 * Success goes to the result screen with the created order's id and the pay way the presenter
	 * passes back; a bad response shows a dialog that closes the page.
	 */
	@Override
	public void rspCouponPaySucceed(CouponPayBean couponPayBean, String payWay) {
		LoadingUtils.dismiss();
		String msg = "暂无数据";
		if (couponPayBean != null) {
			msg = couponPayBean.getMsg();
			setPayEnabled(true);
		}

		if (couponPayBean != null && couponPayBean.getCode() == 0 && couponPayBean.getData() != null) {
			finishPayWithResult(rightOrder.getOrderId(), payWay);
		} else {
			ToastHelper.showTipToast(msg);
			Logger2.error(TAG, msg);
			showErrorDialog(msg);
			setPayEnabled(true);
		}
	}


	@Override
	public void rspRightOrderError(int errorCode, String errorMsg) {
		LoadingUtils.dismiss();
		ToastHelper.showTipToast(TextUtils.isEmpty(errorMsg) ? "接口请求失败！" : errorMsg);
		setPayEnabled(true);
	}


	/**
	 * orderId is stored before dispatch so an onResume poll after a mini-program launch has an
	 * order to query.
	 */
	@Override
	public void rspRightOrderSucceed(RightOrderBean rightOrderBean) {
		LoadingUtils.dismiss();
		String msg = rightOrderBean != null ? rightOrderBean.getMsg() : "暂无数据";
		if (rightOrderBean != null && rightOrderBean.getCode() == 0) {
			rightOrder = rightOrderBean.getData();
			orderId = rightOrder.getOrderId();
			handleRightOrderStatus();
		} else {
			ToastHelper.showTipToast(msg);
			setPayEnabled(true);
		}
	}


	@Override
	public void rspShopCartDataError(int errorCode, String errorMsg) {
		LoadingUtils.dismiss();
		ToastHelper.showTipToast(TextUtils.isEmpty(errorMsg) ? "接口请求失败！" : errorMsg);
	}


	/**
	 * Stores the pricing, loads coupons for it and rebuilds totals from local quantities. It
	 * re-applies the last single coupon and fills the address only on first load (reload false).
	 */
	@Override
	public void rspShopCartDataSucceed(Boolean reload, int position, MallOrderConItem item, int oldQuantity, BookCartListben cartData) {
		LoadingUtils.dismiss();
		String msg = cartData != null ? cartData.getMsg() : "暂无数据";
		if (cartData != null && cartData.getCode() == 0 && cartData.getData() != null) {
			cartList = cartData;
			loadCoupons();
			if (cartList != null && cartList.getData().getGoodsList().size() > 0) {
				this.totalPrice = new BigDecimal(0);
				this.goodsCount = 0;
				this.view.pointNum.setText("");
				this.points = cartList.getData().getTotalPoint();

				int i;
				for(i = 0; i < cartList.getData().getGoodsList().size(); ++i) {
					// Local quantities override the server's by index, so the shown amounts follow
					// the user's latest choices.
					cartList.getData().getGoodsList().get(i).setNum(this.cartItems.get(i).getNum());
					BigDecimal book = new BigDecimal(((BookCartListben.DataBean.GoodsListBean)this.cartList.getData().getGoodsList().get(i)).getNum());
					// Passing the price through String.valueOf keeps its short decimal form, e.g.
					// 0.1 stays 0.1 instead of the long binary expansion new BigDecimal(0.1) would
					// give.
					totalPrice = totalPrice.add(book.multiply(new BigDecimal(String.valueOf(cartList.getData().getGoodsList().get(i).getGoodsPrice()))));
					goodsCount += cartList.getData().getGoodsList().get(i).getNum();
					// One line that cannot be paid with points hides the points row and turns
					// points off for the whole order.
					if (cartList.getData().getGoodsList().get(i).getIsAblePoint() != 1) {
						pointsChecked = false;
						view.layoutPoint.setVisibility(View.GONE);
					}
				}

				// If points are on but the new quantities need more than the balance or more than
				// 18000, points are switched off and the cart is priced again.
				if (pointsChecked) {
					if (points > cartList.getData().getAccountPoint()) {
						ToastHelper.showTipToast("学点不足");
						view.pointImg.setImageResource(R.mipmap.select_coupon_default_icon);
						view.layoutPoint.setTag(false);
						pointsChecked = false;
						loadShopCart(true, position, item, oldQuantity);
					}

					if (points > 18000.0D) {
						ToastHelper.showTipToast("学点兑换，一次最高兑换支持在18000学点以内");
						view.pointImg.setImageResource(R.mipmap.select_coupon_default_icon);
						view.layoutPoint.setTag(false);
						pointsChecked = false;
						loadShopCart(true, position, item, oldQuantity);
					}

					String freight = "";
					if (points <= 10000.0D) {
						freight = "15";
					} else if (points > 10000.0D && points <= 18000.0D) {
						freight = "30";
					}
					TextView priceView = view.price;
					SpannableBuilderUtil.SpannableBuilder priceBuilder = SpannableBuilderUtil.newBuilder(mInstance, "合计: ");
					priceBuilder.setForegroundColor(-13421773);
					priceBuilder.setText("¥" + freight);
					priceBuilder.setForegroundColor(-447461);
					priceBuilder.setRelativeSize(1.3F);
					priceView.setText(priceBuilder.build());

					view.num.setText("共" + goodsCount + "件");
					TextView sendMoneyView = view.sendMoney;
					SpannableBuilderUtil.SpannableBuilder sendMoneyBuilder = SpannableBuilderUtil.newBuilder(mInstance, "运费｜");
					sendMoneyBuilder.setForegroundColor(-6710887);
					sendMoneyBuilder.setRelativeSize(1.0F);
					sendMoneyBuilder.setText("¥" + freight);
					sendMoneyBuilder.setForegroundColor(Color.BLACK);
					sendMoneyView.setText(sendMoneyBuilder.build());
				} else {
					DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
					String strP = decimalFormat.format(totalPrice);
					String price = "¥" + strP;
					TextView priceView = view.price;
					SpannableBuilderUtil.SpannableBuilder priceBuilder = SpannableBuilderUtil.newBuilder(mInstance, "合计: ");
					priceBuilder.setForegroundColor(-13421773);
					priceBuilder.setText(price);
					priceBuilder.setForegroundColor(-447461);
					priceBuilder.setRelativeSize(1.3F);
					priceView.setText(priceBuilder.build());
					view.num.setText("共" + goodsCount + "件");
					if (cartList.getData().getTotalPrice() >= 59.0D) {
						TextView sendMoneyView = view.sendMoney;
						SpannableBuilderUtil.SpannableBuilder sendMoneyBuilder = SpannableBuilderUtil.newBuilder(mInstance, "运费｜");
						sendMoneyBuilder.setForegroundColor(-6710887);
						sendMoneyBuilder.setRelativeSize(1.0F);
						sendMoneyBuilder.setText("包邮");
						sendMoneyBuilder.setForegroundColor(Color.BLACK);
						sendMoneyView.setText(sendMoneyBuilder.build());
					} else {
						// Below 59 the total and count are rebuilt from scratch and 15 is added
						// once, e.g. 2×12.5 + 1×20 = 45 → ¥60.00.
						totalPrice = new BigDecimal(0);
						goodsCount = 0;
						TextView sendMoneyView = view.sendMoney;
						SpannableBuilderUtil.SpannableBuilder sendMoneyBuilder = SpannableBuilderUtil.newBuilder(mInstance, "运费｜");
						sendMoneyBuilder.setForegroundColor(-6710887);
						sendMoneyBuilder.setRelativeSize(1.0F);
						sendMoneyBuilder.setText("¥15");
						sendMoneyBuilder.setForegroundColor(Color.BLACK);
						sendMoneyView.setText(sendMoneyBuilder.build());
						for (i = 0; i < cartList.getData().getGoodsList().size(); ++i) {
							BigDecimal book = new BigDecimal(((BookCartListben.DataBean.GoodsListBean)cartList.getData().getGoodsList().get(i)).getNum());
							totalPrice = totalPrice.add(book.multiply(new BigDecimal(String.valueOf(((BookCartListben.DataBean.GoodsListBean)cartList.getData().getGoodsList().get(i)).getGoodsPrice()))));
							goodsCount += cartList.getData().getGoodsList().get(i).getNum();
						}
						totalPrice = totalPrice.add(new BigDecimal("15"));
						DecimalFormat decimalFormat1 = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
						String strP1 = decimalFormat1.format(totalPrice);
						String price1 = "¥" + strP1;
						TextView totalView = view.price;
						SpannableBuilderUtil.SpannableBuilder totalBuilder = SpannableBuilderUtil.newBuilder(mInstance, "合计: ");
						totalBuilder.setForegroundColor(-13421773);
						totalBuilder.setText(price1);
						totalBuilder.setForegroundColor(-447461);
						totalBuilder.setRelativeSize(1.3F);
						totalView.setText(totalBuilder.build());
						view.num.setText("共" + goodsCount + "件");

					}
				}
				adapter.setItems(cartList.getData().getGoodsList());
			} else {
				ToastHelper.showTipToast(cartList.getMsg());
			}

			// Each reload resets the shown total, so a chosen single coupon has to be applied
			// again on top of it.
			if (couponEvent != null && !String.valueOf(couponEvent.getCouponAmount()).contains("不使用")) {
				applyCoupon(true, couponEvent);
			}

			// Quantity changes reload with reload=true, so an address picked by the user is not
			// replaced by the default.
			if (!reload) {
				if (cartList != null && cartList.getData().getDefaultAddress() != null) {
					view.address.setInfo(cartList.getData().getDefaultAddress());
					hasAddress = true;
					view.address.addAddress(true);
				} else {
					view.address.addAddress(false);
					hasAddress = false;
				}
			}
		} else {
			ToastHelper.showTipToast(msg);
		}
	}


	@Override
	public void rspWxPayError(int errorCode, String errorMsg) {
		LoadingUtils.dismiss();
		ToastHelper.showTipToast(TextUtils.isEmpty(errorMsg) ? "接口请求失败！" : errorMsg);
	}


	/**
	 * A code 0 response starts the WeChat app payment; anything else shows the message and an
	 * error dialog that closes the page.
	 */
	@Override
	public void rspWxPaySucceed(WxPayBean wxPayBean) {
		LoadingUtils.dismiss();
		String msg = wxPayBean != null ? wxPayBean.getMsg() : "暂无数据";
		if (wxPayBean != null && wxPayBean.getCode() == 0) {
			launchWxPay(wxPayBean);
		} else {
			ToastHelper.showTipToast(msg);
			Logger2.error(TAG, msg);
			showErrorDialog(msg);
		}
	}

	@Override
	public void refresh() {
	}
}
