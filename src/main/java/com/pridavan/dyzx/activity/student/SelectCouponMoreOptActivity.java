/*
 * Shows a paged list of the family's coupons and lets the user pick stackable coupons, one
 * non-stackable coupon, or no coupon at all, then hands the choice back through EventBus. initView
 * reads the intent extras (previous selection, goods id, payable amount) and creates the
 * presenter. getData fills the list with placeholder rows parsed from a fixed JSON string and then
 * requests the current page. The presenter callbacks replace page 1 or append later pages, while
 * the refresh and load-more listeners move pageNum. Row taps go through handleSelection into
 * toggleCoupon, which keeps checkedCoupons in step with each row's checked flag, and the header
 * item switches to "no coupon" (cType 1).
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.SelectCouponMoreOptListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.GetUseRulesBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.event.student.SelectCouponMoreOptResultEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISelectCouponView;
import com.pridavan.dyzx.presenter.SelectCouponPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.famcoupon.SelectCouponFooterItemView;
import com.pridavan.dyzx.view.student.famcoupon.SelectCouponView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * @Description: 更多优惠券
 */
@Route(path = "/activity/selectcouponmoreopt")
public class SelectCouponMoreOptActivity extends BaseActivity implements ISelectCouponView {


    /**
     * Root layout built in getLayoutView; it supplies the refresh layout, the recycler view and
     * the no-data view used throughout.
     */
    public SelectCouponView couponView;
    /**
     * The "no coupon" item, added to the adapter as a header; the Boolean tag on its rightIv
     * records whether "no coupon" is currently selected.
     */
    private SelectCouponFooterItemView footerView;
    private SelectCouponMoreOptListAdapter couponAdapter;
    private SelectCouponPresenter presenter;
    /**
     * Data of the last page received; the load-more listener reads its total to decide when to
     * stop paging.
     */
    private SelectCouponListBean.DataBean dataBean;
    /**
     * Rows shown in the list; null until getData parses the placeholder, replaced on page 1 and
     * appended to on later pages.
     */
    private List<SelectCouponListBean.DataBean.RowsBean> coupons;
    /**
     * Current selection, possibly preloaded from the "cupCheckData" extra; this exact list is what
     * the confirm button sends back.
     */
    private List<SelectCouponListBean.DataBean.RowsBean> checkedCoupons = null;
    /**
     * One-based page index sent with every list request.
     */
    private int pageNum = 1;
    private String isTraining;
    private String goodsId = null;

    /**
     * Overwritten by mIntent whenever extras exist; Bundle.getString returns null for a missing
     * key, so the default only survives when there are no extras.
     */
    private String reqSource = "1";
    /**
     * 0 means coupons are being chosen and 1 means "no coupon"; syncCheckedState and the result
     * event both depend on it.
     */
    private int cType = 0;
    private String currPayAmount = "0";

    /**
     * Used only for pages after the first; rows are added in order with no duplicate check, and
     * nothing happens if the page, its rows or the current list is null.
     */
    private void appendRows(SelectCouponListBean.DataBean newData) {
        if (newData != null && newData.getRows() != null && coupons != null) {
            for (SelectCouponListBean.DataBean.RowsBean item : newData.getRows()) {
                coupons.add(item);
            }
        }
    }

    /**
     * Posts the result 50 ms later on a Handler bound to the calling thread's looper and then
     * closes the screen; the list reference is passed as it is, not a copy.
     */
    private void finishWithResult(int mCurrCheckType, List<SelectCouponListBean.DataBean.RowsBean> list) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new SelectCouponMoreOptResultEvent(true, mCurrCheckType, list));
                finish();
            }
        }, 50);
    }

    /**
     * Called while the placeholder is shown or the list is empty, so no page-2 request can start
     * before real data arrives.
     */
    private void disableLoadMore() {
        if (couponView != null) {
            SmartRefreshLayout refreshLayout = couponView.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setEnableAutoLoadMore(false);
                couponView.refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    // 已选优惠券总额达到应付金额时撤销本次选中
    private boolean isWithinPayAmount(double payAmount, SelectCouponListBean.DataBean.RowsBean bean, ImageView ivCheck, int index) {
        // Sums only the coupons already selected, not the one being added. For example, with a
        // payable amount of 300, selected amounts of 200 and 100 give 300 - 300 = 0, so the new
        // coupon is refused and its flag and icon are flipped back. With only 200 selected the sum
        // is -100, so the new coupon is accepted whatever its own amount. A null or empty
        // selection always passes.
        if (checkedCoupons != null && checkedCoupons.size() > 0) {
            double amount = 0.0;
            for (int i = 0; i < checkedCoupons.size(); i++) {
                amount += NumberUtils.toDouble(checkedCoupons.get(i).getCouponAmount());
            }

            if (NumberUtils.subtract(amount, payAmount) >= 0.0) {
                ToastHelper.showToast("您已选中的优惠券已大于应付金额，请取消后再选择");
                bean.setChecked(!bean.isChecked());
                couponAdapter.updateCheckIcon(index, ivCheck);
                return false;
            }
        }
        return true;
    }

    /**
     * Fast repeated taps are dropped; otherwise the mode switches to "no coupon" before the shared
     * selection handler runs.
     */
    private void onNoneSelectClick(View v) {
        if (ActivityStack.isFastClick()) {
            return;
        }
        cType = 1;
        handleSelection(1, 0, null);
    }

    /**
     * Runs once, from getData with the placeholder bean; later pages reuse this adapter through
     * setList.
     */
    private void initAdapter(SelectCouponListBean bean) {
        if (bean == null) {
            return;
        }
        couponAdapter = new SelectCouponMoreOptListAdapter();
        // True for the placeholder bean, so the first rows render in their loading style until
        // real data replaces them.
        couponAdapter.setLoading(bean.isPlacehData());
        couponAdapter.addHeaderView(footerView);
        couponView.recyclerView.setAdapter(couponAdapter);
        // Hands the adapter the same list object that the coupons field holds.
        couponAdapter.addData(coupons);
        if (couponAdapter != null) {
            couponAdapter.addChildClickViewIds(R.id.select_coupon_item_regulations_tv, R.id.fam_coupon_item_parent_llay);
            couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (ActivityStack.isFastClick()) {
                        return;
                    }
                    if (view == null) {
                        return;
                    }
                    int id = view.getId();
                    // Tapping a row that the adapter reports as dimmed only shows a toast; any
                    // other row tap switches to coupon mode and toggles that row.
                    if (id == R.id.fam_coupon_item_parent_llay) {
                        if (couponAdapter != null && couponAdapter.isDimmed(position)) {
                            ToastHelper.showToast("选中的优惠券不可叠加使用");
                            return;
                        }
                        cType = 0;
                        handleSelection(cType, position, view);
                    } else if (id == R.id.select_coupon_item_regulations_tv && presenter != null && couponAdapter != null) {
                        LoadingUtils.showLoading(mInstance);
                        presenter.getCouponUseRules(((SelectCouponListBean.DataBean.RowsBean) couponAdapter.getData().get(position)).getCouponId());
                    }
                }
            });
        }
    }

    /**
     * Load-more is turned on only when rows exist. Rows are redrawn after syncCheckedState so the
     * restored selection shows. An empty result on page 1 shows the no-data view, and an empty
     * result on a later page leaves the list as it was.
     */
    private void showCouponList(boolean placeholder) {
        if (coupons != null && coupons.size() > 0) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }
        if (couponAdapter != null && coupons != null && coupons.size() > 0) {
            syncCheckedState();
            showListLay(couponView.recyclerView, couponView.baseNoDataView);
            couponAdapter.setLoading(placeholder);
            couponAdapter.setList(coupons);
            return;
        }
        if (pageNum == 1) {
            showNoDataLay(couponView.recyclerView, couponView.baseNoDataView, null, 1);
        }
    }

    // 按已选优惠券同步列表选中状态和"不使用"按钮状态
    private void syncCheckedState() {
        // Handles two cases and changes nothing otherwise. In "no coupon" mode with no selection,
        // it clears every row and marks the header as selected. In coupon mode with a selection,
        // it checks each row whose id (not couponId) matches a selected coupon, tells the adapter
        // whether that row is an exclusive, non-stackable choice, and marks the header as not
        // selected.
        ImageView rightIv = footerView != null ? footerView.rightIv : null;
        if (cType == 1 && (checkedCoupons == null || checkedCoupons.size() == 0)) {
            if (coupons != null && coupons.size() > 0) {
                for (int i = 0; i < coupons.size(); i++) {
                    coupons.get(i).setChecked(false);
                }
            }
            rightIv.setImageResource(R.mipmap.select_coupon_checked_icon1);
            rightIv.setTag(Boolean.TRUE);
            return;
        }
        if (cType == 0 && checkedCoupons != null && checkedCoupons.size() > 0) {
            if (coupons != null && coupons.size() > 0) {
                for (int i = 0; i < coupons.size(); i++) {
                    coupons.get(i).setChecked(false);
                    for (int j = 0; j < checkedCoupons.size(); j++) {
                        if (checkedCoupons.get(j).getId().equals(coupons.get(i).getId())) {
                            coupons.get(i).setChecked(true);
                            if (couponAdapter != null) {
                                // An isStackable value of "0" marks a coupon that cannot be
                                // combined with others.
                                boolean exclusive = "0".equals(coupons.get(i).getIsStackable()) && coupons.get(i).isChecked();
                                couponAdapter.setSelection(exclusive, i);
                            }
                        }
                    }
                }
            }
            rightIv.setImageResource(R.mipmap.select_coupon_default_icon);
            rightIv.setTag(Boolean.FALSE);
        }
    }

    private void enableLoadMore() {
        if (couponView != null) {
            SmartRefreshLayout refreshLayout = couponView.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setEnableAutoLoadMore(true);
                couponView.refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Flips the row at index and updates checkedCoupons to match. Selecting a non-stackable coupon
     * replaces the whole selection with it. Selecting a stackable one adds it if its id is new and
     * the amount check passes. Unchecking removes the first entry with the same id. Afterwards the
     * "no coupon" icon is reset and every row is redrawn.
     */
    private void toggleCoupon(int index, ImageView noneSelectIv, View itemView) {
        if (couponAdapter != null && itemView != null) {
            try {
                SelectCouponListBean.DataBean.RowsBean bean = (SelectCouponListBean.DataBean.RowsBean) couponAdapter.getData().get(index);
                boolean notStackable = "0".equals(bean.getIsStackable());
                boolean checked = bean.isChecked();
                // 选中不可叠加的优惠券时取消其他优惠券的选中
                if (notStackable && !checked) {
                    // Only flags change here; the entries in checkedCoupons are replaced a few
                    // steps below.
                    for (int i = 0; i < couponAdapter.getData().size(); i++) {
                        if (i != index) {
                            ((SelectCouponListBean.DataBean.RowsBean) couponAdapter.getData().get(i)).setChecked(false);
                        }
                    }
                }
                // The flip happens before the list bookkeeping, so every check that follows reads
                // the new state.
                bean.setChecked(!checked);
                ImageView ivCheck = (ImageView) itemView.findViewById(R.id.select_coupon_item_checkbox_iv);
                couponAdapter.updateCheckIcon(index, ivCheck);
                // Exclusive only when a non-stackable coupon has just become checked; unchecking
                // it passes false for this row.
                boolean exclusive = notStackable && bean.isChecked();
                couponAdapter.setSelection(exclusive, index);
                // A non-stackable choice leaves exactly one entry, so the later id search finds it
                // and does not add it twice.
                if (notStackable && bean.isChecked()) {
                    if (checkedCoupons == null) {
                        checkedCoupons = new ArrayList<>();
                    } else {
                        checkedCoupons.clear();
                    }
                    checkedCoupons.add(bean);
                } else if (checkedCoupons == null && bean.isChecked()) {
                    checkedCoupons = new ArrayList<>();
                    checkedCoupons.add(bean);
                }
                // A repeated id is never added twice. When the amount check refuses the coupon, it
                // has already reverted the row's flag and icon itself.
                if (checkedCoupons != null && bean.isChecked()) {
                    if (checkedCoupons.size() == 0) {
                        checkedCoupons.add(bean);
                    } else if (checkedCoupons.size() > 0) {
                        boolean found = false;
                        for (int i = 0; i < checkedCoupons.size(); i++) {
                            if (TextUtils.equals(bean.getId(), checkedCoupons.get(i).getId())) {
                                found = true;
                                break;
                            }
                        }
                        if (!found && isWithinPayAmount(NumberUtils.toDouble(currPayAmount), bean, ivCheck, index)) {
                            checkedCoupons.add(bean);
                        }
                    }
                }
                // Runs on uncheck; ids are compared with TextUtils.equals, so null ids count as
                // equal only to each other.
                if (checkedCoupons != null && !bean.isChecked() && checkedCoupons.size() > 0) {
                    int removeIndex = -1;
                    for (int i = 0; i < checkedCoupons.size(); i++) {
                        if (TextUtils.equals(bean.getId(), checkedCoupons.get(i).getId())) {
                            removeIndex = i;
                            break;
                        }
                    }
                    if (removeIndex != -1) {
                        checkedCoupons.remove(removeIndex);
                    }
                }
                Logger2.error("chenke", "+++++++++checkedCouponData++++++++" + checkedCoupons.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any row tap clears the "no coupon" header; cType itself is set by the caller.
            if (noneSelectIv != null) {
                noneSelectIv.setImageResource(R.mipmap.select_coupon_default_icon);
                noneSelectIv.setTag(Boolean.FALSE);
            }
            // A full redraw is needed because the non-stackable loop may have unchecked rows other
            // than the tapped one.
            couponAdapter.notifyDataSetChanged();
        }
    }

    // type == 1: 不使用优惠券, 其他: 切换 index 位置的优惠券
    private void handleSelection(int type, int index, View itemView) {
        // Does nothing unless the header view, its icon and the adapter all exist.
        if (footerView != null) {
            ImageView rightIv = footerView.rightIv;
            if (rightIv != null && couponAdapter != null) {
                // Toggles the header icon and empties the selection list without replacing it. A
                // second tap unchecks the header icon while cType stays 1.
                if (type == 1) {
                    toggleNoneSelect(rightIv);
                    if (checkedCoupons != null) {
                        checkedCoupons.clear();
                    }
                    if (couponAdapter != null) {
                        couponAdapter.setList(coupons);
                    }
                    return;
                }
                toggleCoupon(index, rightIv, itemView);
            }
        }
    }

    /**
     * Posted to the UI thread. The placeholder is built only while coupons is still null, and the
     * request then asks for whatever pageNum currently holds.
     */
    private void getData() {
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // 首次加载前先用占位数据填充列表
                if (coupons == null) {
                    // Parsed from a fixed string so the list has rows to draw before the first
                    // response arrives.
                    SelectCouponListBean bean = new Gson()
                            .fromJson("{'code':0,'msg':null,'data':{'total':1,'rows':[{'searchValue':null,'createBy':'1','createTime':'2022-07-18 09:32:48','updateBy':null,'updateTime':null,'remark':null,'params':{},'id':'505eb0270ced4121a4f4049ef3e82e09','couponId':'61dce8736c5d49f3827b8c2d6299b219','familyId':'43504496f6a24478275f312d6d680bfa','studentId':'ccbf76261b15d622f4b368630f86186d','publishWay':1,'couponName':'第二个商品发行优惠券','couponAmount':500,'startTime':'2022-07-18','endTime':'2022-07-25','useStatus':0,'batchId':'66bce2c31dfc450dbf3e95870b483f5c','delFlag':'0','belongBranchCollege':'测试校区','refName':'张三','refPhone':'13000000001','studentName':'李四','studentPhone':'13000000002','orderContent':'做最好的家长3期'},{'searchValue':null,'createBy':'1','createTime':'2022-07-18 09:32:48','updateBy':null,'updateTime':null,'remark':null,'params':{},'id':'505eb0270ced4121a4f4049ef3e82e09','couponId':'61dce8736c5d49f3827b8c2d6299b219','familyId':'43504496f6a24478275f312d6d680bfa','studentId':'ccbf76261b15d622f4b368630f86186d','publishWay':1,'couponName':'第二个商品发行优惠券','couponAmount':500,'startTime':'2022-07-18','endTime':'2022-07-25','useStatus':0,'batchId':'66bce2c31dfc450dbf3e95870b483f5c','delFlag':'0','refName':'张三','refPhone':'13000000001','studentName':'李四','studentPhone':'13000000002','orderContent':'做最好的家长3期'},{'searchValue':null,'createBy':'1','createTime':'2022-07-18 09:32:48','updateBy':null,'updateTime':null,'remark':null,'params':{},'id':'505eb0270ced4121a4f4049ef3e82e09','couponId':'61dce8736c5d49f3827b8c2d6299b219','familyId':'43504496f6a24478275f312d6d680bfa','studentId':'ccbf76261b15d622f4b368630f86186d','publishWay':1,'couponName':'第二个商品发行优惠券','couponAmount':500,'startTime':'2022-07-18','endTime':'2022-07-25','useStatus':0,'batchId':'66bce2c31dfc450dbf3e95870b483f5c','delFlag':'0','refName':'张三','refPhone':'13000000001','studentName':'李四','studentPhone':'13000000002','orderContent':'做最好的家长3期'},{'searchValue':null,'createBy':'1','createTime':'2022-07-18 09:32:48','updateBy':null,'updateTime':null,'remark':null,'params':{},'id':'505eb0270ced4121a4f4049ef3e82e09','couponId':'61dce8736c5d49f3827b8c2d6299b219','familyId':'43504496f6a24478275f312d6d680bfa','studentId':'ccbf76261b15d622f4b368630f86186d','publishWay':1,'couponName':'第二个商品发行优惠券','couponAmount':500,'startTime':'2022-07-18','endTime':'2022-07-25','useStatus':0,'batchId':'66bce2c31dfc450dbf3e95870b483f5c','delFlag':'0','refName':'张三','refPhone':'13000000001','studentName':'李四','studentPhone':'13000000002','orderContent':'做最好的家长3期'}]}}",
                            SelectCouponListBean.class);
                    // Marks these rows as placeholder data; initAdapter passes this flag to
                    // setLoading.
                    bean.setPlacehData(true);
                    dataBean = bean.getData();
                    coupons = bean.getData().getRows();
                    // Paging stays off until real rows arrive and showCouponList turns it back on.
                    disableLoadMore();
                    initAdapter(bean);
                }
                // No request is made without a presenter and a logged-in user, and in that case
                // the placeholder rows remain.
                if (presenter != null && userInfo != null) {
                    presenter.getSelectCouponList(userInfo.getFamilyId(), goodsId, reqSource, isTraining, pageNum);
                }
            }
        });
    }

    /**
     * Returns the current mode and selection; the selection is null if nothing was chosen here and
     * none came in with the intent.
     */
    private void onConfirmClick(View view) {
        finishWithResult(cType, checkedCoupons);
    }

    /**
     * Absent keys give 0 for getInt and null for getString; "cupCheckData" is cast unchecked to
     * the row list type.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        cType = extras.getInt("cType");
        goodsId = extras.getString("goodsId");
        reqSource = extras.getString("reqSource");
        isTraining = extras.getString("isTraining");
        checkedCoupons = (List<SelectCouponListBean.DataBean.RowsBean>) extras.getSerializable("cupCheckData");
        currPayAmount = extras.getString("currPayAmount");
        Logger2.error("chenke", "" + cType);
    }

    /**
     * Always clears every row's flag, then flips the icon and tag; a missing tag counts as not
     * selected, so the first tap selects.
     */
    public void toggleNoneSelect(ImageView view) {
        if (view == null) {
            return;
        }
        if (coupons != null && coupons.size() > 0) {
            for (int i = 0; i < coupons.size(); i++) {
                coupons.get(i).setChecked(false);
            }
        }
        boolean checked = view.getTag() != null ? ((Boolean) view.getTag()).booleanValue() : false;
        if (checked) {
            view.setImageResource(R.mipmap.select_coupon_default_icon);
            view.setTag(Boolean.FALSE);
        } else {
            view.setImageResource(R.mipmap.select_coupon_checked_icon1);
            view.setTag(Boolean.TRUE);
        }
    }

    @Override
    public void getCouponUseRules(GetUseRulesBean bean) {
        LoadingUtils.hideLoading();
        if (bean != null && bean.getCode() == 0) {
            String useRules = bean.getData().getUseRules();
            try {
                // A failure while showing the dialog is printed and not rethrown.
                DialogUtils.showTipDialog(mInstance, "使用规则", useRules, "我知道了", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        ToastHelper.showToast(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "接口请求失败！");
    }

    @Override
    public void getCouponUseRulesError(int code, String msg) {
        // Loading is hidden first so the indicator never outlives the failed request.
        LoadingUtils.hideLoading();
        TextUtils.isEmpty(msg);
        ToastHelper.showToast(msg);
    }

    @Override
    public View getLayoutView() {
        // Both views are created here; the other methods read couponView and footerView, which
        // stay null until this runs.
        couponView = new SelectCouponView(mInstance);
        footerView = new SelectCouponFooterItemView(mInstance);
        return couponView;
    }

    @Override
    public void getSelectCouponError(int code, String msg) {
        // Falls back to a generic text for the no-data view when the message is empty.
        String tip = TextUtils.isEmpty(msg) ? "接口请求失败！" : msg;
        ToastHelper.showToast(msg);
        showNoDataLay(couponView.recyclerView, couponView.baseNoDataView, tip, 1);
    }

    @Override
    public void getSelectCouponList(SelectCouponListBean bean) {
        try {
            String msg = "暂无数据";
            if (bean != null) {
                msg = bean.getMsg();
            }
            if (bean == null || bean.getCode() != 0) {
                if (pageNum == 1) {
                    showNoDataLay(couponView.recyclerView, couponView.baseNoDataView, msg, 1);
                } else {
                    ToastHelper.showToast(msg);
                }
                return;
            }
            if (bean.getData() == null || bean.getData().getRows() == null) {
                if (pageNum == 1) {
                    showNoDataLay(couponView.recyclerView, couponView.baseNoDataView, bean.getMsg(), 1);
                }
                return;
            }
            bean.setPlacehData(false);
            dataBean = bean.getData();
            if (pageNum > 1) {
                appendRows(bean.getData());
            } else {
                // Page 1 replaces the list object itself; showCouponList then gives it to the
                // adapter through setList.
                coupons = bean.getData().getRows();
            }
            showCouponList(bean.isPlacehData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // Starts the first load: placeholder rows, then the page-1 request.
        getData();
    }

    @Override
    public void initListeners() {
        // Resets to page 1 and closes the refresh animation at once, without waiting for the
        // response.
        couponView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                if (presenter != null && userInfo != null) {
                    presenter.getSelectCouponList(userInfo.getFamilyId(), goodsId, reqSource, isTraining, pageNum);
                }
                couponView.refreshLayout.finishRefresh();
            }
        });
        couponView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 每页 15 条
                int loadedCount = (int) NumberUtils.multiply(pageNum, 15.0);
                // With 15 rows per page, pageNum 2 counts as 30 loaded. A total of 28 ends paging
                // with the no-more text and closes the footer after 600 ms, while a total of 40
                // requests page 3.
                if (dataBean != null && loadedCount >= dataBean.getTotal().intValue()) {
                    if (couponView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) couponView.refreshLayout.getRefreshFooter())
                                .setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        couponView.refreshLayout.finishLoadMore(600);
                    }
                    return;
                }
                // The page number is advanced before the request, so the callback sees the new
                // page and appends its rows.
                pageNum++;
                if (presenter != null && userInfo != null) {
                    presenter.getSelectCouponList(userInfo.getFamilyId(), goodsId, reqSource, isTraining, pageNum);
                }
                // The footer is closed after 500 ms whether or not the response has arrived.
                couponView.refreshLayout.finishLoadMore(500);
            }
        });
        // The top-right button confirms the selection.
        baseView.topView.rightText.setOnClickListener(this::onConfirmClick);
        if (footerView != null && footerView.parentLlay != null) {
            // The listener is set on the whole header view once its inner layout exists.
            footerView.setOnClickListener(this::onNoneSelectClick);
        }
    }

    @Override
    public void initView() {
        // Turns the title bar's right text into a red "确定" confirm button with white text.
        setPageTitle(R.string.familay_coupon_select_title_text);
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("确定");
        baseView.topView.rightText.setPadding(TrackingCodes.dpSizes.get(12).intValue(), TrackingCodes.dpSizes.get(5).intValue(),
                TrackingCodes.dpSizes.get(12).intValue(), TrackingCodes.dpSizes.get(5).intValue());
        baseView.topView.rightText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
        baseView.topView.rightText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
        setTopVis(1, 8);
        // Reads the extras before the presenter exists; any list request reads goodsId, reqSource,
        // isTraining and the preloaded selection, so these fields need to be set before getData
        // runs.
        mIntent();
        presenter = new SelectCouponPresenter(mInstance);
        presenter.setView(this);
    }

    @Override
    public void refresh() {
    }
}
