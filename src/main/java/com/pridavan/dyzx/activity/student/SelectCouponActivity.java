/*
 * Lets the user pick one coupon, or the option of using none, and reports that pick through
 * EventBus before closing the page. initView reads the intent extras and builds the presenter.
 * getData then fills the list at once with parsed placeholder rows and asks the presenter for page
 * pageNum; the answer arrives in getSelectCouponList or getSelectCouponError. couponRows is the
 * single list that the adapter, the check-state helpers and postSelectResult all index into, and
 * pageNum decides whether a response replaces it or is appended to it. A tap goes through
 * onCouponItemSelected, which updates the check flags and the no-coupon icon, then posts the
 * result and finishes.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.SelectCouponListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.GetUseRulesBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;
import com.pridavan.dyzx.event.student.SelectCouponResultEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISelectCouponView;
import com.pridavan.dyzx.presenter.SelectCouponPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.famcoupon.SelectCouponFooterItemView;
import com.pridavan.dyzx.view.student.famcoupon.SelectCouponView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * @Description 选择优惠券页面
 */
@Route(path = "/activity/selectcoupon")
public class SelectCouponActivity extends BaseActivity implements ISelectCouponView {

    public SelectCouponView contentView;
    private SelectCouponFooterItemView footerView;
    private SelectCouponPresenter presenter;
    private SelectCouponListAdapter listAdapter;
    /**
     * Pull-to-refresh resets this to 1, and a response that arrives while it is above 1 is
     * appended instead of replacing the list.
     */
    private int pageNum = 1;                //列表数据的页码,如果需要加载更多,每次+1
    /**
     * The value "-1" marks the no-coupon option as chosen. updateFooterCheck and
     * onCouponItemSelected compare against it, and a null or empty value leaves every check state
     * untouched.
     */
    private String selectedCouponId = null; //如果已经选择了某一张优惠券,则把它的id传过来
    private String goodsId = null;          //商品的id
    /**
     * mIntent overwrites this default with the extra, so a missing extra leaves it null.
     */
    private String reqSource = "1";         //请求来源
    private String trainingFlag;
    /**
     * Shared row list: placeholder rows or the first page are held by reference, later pages are
     * appended, and positions from the adapter index into it.
     */
    private List<SelectCouponListBean.DataBean.RowsBean> couponRows;
    /**
     * DataBean of the latest successful response; its total limits paging in onLoadMore.
     */
    private SelectCouponListBean.DataBean couponData;

    @Override
    public View getLayoutView() {
        // The no-coupon item view is built here, because initListeners and setupAdapter both use
        // it.
        contentView = new SelectCouponView(mInstance);
        footerView = new SelectCouponFooterItemView(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Adds a later page's rows to couponRows. It does nothing if the response, its rows or the
     * current list is null.
     */
    private void appendRows(SelectCouponListBean.DataBean data) {
        if (data != null && data.getRows() != null && couponRows != null) {
            List<SelectCouponListBean.DataBean.RowsBean> rows = data.getRows();
            for (SelectCouponListBean.DataBean.RowsBean couponBean : rows) {
                couponRows.add(couponBean);
            }
        }
    }

    @Override
    public void initView() {
        setPageTitle(R.string.familay_coupon_select_title_text);
        baseView.topView.rightText.setVisibility(View.GONE);
        setTopVis(1, View.GONE);
        // The extras fill goodsId, reqSource, trainingFlag and selectedCouponId, which every list
        // request and the check-state code read.
        mIntent();
        presenter = new SelectCouponPresenter(mInstance);
        presenter.setView(this);
    }

    @Override
    public void initListeners() {
        //下拉刷新
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response replace couponRows instead of appending
                // to it.
                pageNum = 1;
                if (presenter != null && userInfo != null) {
                    presenter.getSelectCouponList(userInfo.getFamilyId(), goodsId, reqSource, trainingFlag, pageNum);
                }
                // The refresh indicator closes right away, without waiting for the response.
                contentView.refreshLayout.finishRefresh();
            }
        });
        //上拉加载更多
        contentView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //如果还有下一页，就上拉加载，否则关闭加载更多
                int maxNum = (int) NumberUtils.multiply(pageNum, 15.0);
                if (couponData == null || maxNum < couponData.getTotal().intValue()) {
                    pageNum++;
                    if (presenter != null && userInfo != null) {
                        presenter.getSelectCouponList(userInfo.getFamilyId(), goodsId, reqSource, trainingFlag, pageNum);
                    }
                    contentView.refreshLayout.finishLoadMore(500);
                } else {
                    // The no-more text is set only on an MClassicsFooter.
                    if (contentView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) contentView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        contentView.refreshLayout.finishLoadMore(600);
                    }
                }
            }
        });
        //不使用优惠券的item的点击事件
        if (footerView != null && footerView.parentLlay != null) {
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()) return;
                    onCouponItemSelected(1, 0, listAdapter);
                }
            });
        }

    }

    /**
     * 设置适配器数据
     */
    private void setupAdapter(SelectCouponListBean listData) {
        if (listData == null) return;
        // The adapter is built here from the placeholder path in getData; later responses reach it
        // through setList in showCouponList.
        listAdapter = new SelectCouponListAdapter();
        // True for placeholder data. showCouponList later passes false once real rows arrive.
        listAdapter.setLoading(listData.isPlacehData());
        // The no-coupon item is added as a header view, so it sits above the coupon rows.
        listAdapter.addHeaderView(footerView);
        contentView.recyclerView.setAdapter(listAdapter);
        // couponRows holds the placeholder rows at this point.
        listAdapter.addData(couponRows);
        if (listAdapter != null) {
            //添加需要点击事件的子view,用以监听item内点击事件的View
            listAdapter.addChildClickViewIds(R.id.select_coupon_item_regulations_tv, R.id.fam_coupon_item_parent_llay);
            listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Returns early when ActivityStack.isRapidClick() reports a rapid repeat tap.
                    if (ActivityStack.isRapidClick()) return;
                    if (view == null) return;
                    switch (view.getId()) {
                        case R.id.select_coupon_item_regulations_tv:
                            //使用规则
                            if (presenter != null && listAdapter != null) {
                                // Loading stays on screen until getCouponUseRules or
                                // getCouponUseRulesError dismisses it. The rule request uses the
                                // row's couponId, not its id.
                                LoadingUtils.showLoading(mInstance);
                                presenter.getCouponUseRules(((SelectCouponListBean.DataBean.RowsBean) listAdapter.getData().get(position)).getCouponId());
                            }
                            break;
                        //列表项点击事件
                        case R.id.fam_coupon_item_parent_llay:
                            onCouponItemSelected(0, position, adapter);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 展示列表数据
     */
    private void showCouponList(boolean isGray, List<SelectCouponListBean.DataBean.RowsBean> couponList) {
        // Load-more is switched off for an empty list, so onLoadMore fires only while rows are
        // shown.
        if (couponList != null && couponList.size() > 0) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }
        if (listAdapter != null && couponList != null && couponList.size() > 0) {
            //更新底部不使用优惠券的选中状态
            updateFooterCheck();
            showListLay(contentView.recyclerView, contentView.baseNoDataView);
            listAdapter.setLoading(isGray);
            listAdapter.setList(couponList);
        } else {
            // An empty result on a later page keeps what is already shown; only page 1 switches to
            // the no-data view.
            if (pageNum == 1)
                showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, null, 1);
        }
    }

    /**
     * 更新底部不使用优惠券的选中状态;已经选择了优惠券就把不使用优惠券的checked置为false,选择了不使用优惠券(-1)则设为true
     */
    private void updateFooterCheck() {
        ImageView ivCheck = footerView != null && footerView.rightIv != null ? footerView.rightIv : null;
        // A null or empty selectedCouponId matches neither branch and leaves the row flags and the
        // icon as they are. The icon's tag holds a Boolean that toggleCheckIcon reads back as the
        // current state.
        if (!TextUtils.isEmpty(selectedCouponId) && "-1".equals(selectedCouponId)) {
            if (couponRows != null && couponRows.size() > 0) {
                for (int i = 0; i < couponRows.size(); i++) {
                    couponRows.get(i).setChecked(false);
                }
            }
            ivCheck.setImageResource(R.mipmap.select_coupon_checked_icon);
            ivCheck.setTag(true);
        } else if (!TextUtils.isEmpty(selectedCouponId) && !"-1".equals(selectedCouponId)) {
            if (couponRows != null && couponRows.size() > 0) {
                for (int i = 0; i < couponRows.size(); i++) {
                    // Rows are matched by id, the same field postSelectResult reports, not by
                    // couponId.
                    if (selectedCouponId.equals(couponRows.get(i).getId())) {
                        couponRows.get(i).setChecked(true);
                    } else {
                        couponRows.get(i).setChecked(false);
                    }
                }
            }
            ivCheck.setImageResource(R.mipmap.select_coupon_default_icon);
            ivCheck.setTag(false);
        }
    }

    @Override
    public void getSelectCouponList(SelectCouponListBean listBean) {
        // Exceptions from parsing or from view updates are printed and swallowed, and the current
        // list stays on screen.
        try {
            String msg = "暂无数据";
            if (listBean != null) msg = listBean.getMsg();
            // Code 0 means success. Any other code, or a null bean, shows msg in the no-data view
            // on page 1 or as a toast on later pages.
            if (listBean != null && listBean.getCode() == 0) {
                if (listBean.getData() != null && listBean.getData().getRows() != null) {
                    // Clearing the flag makes showCouponList hand false to the adapter's loading
                    // state, which replaces the placeholder look.
                    listBean.setPlacehData(false);
                    couponData = listBean.getData();
                    //分页 根据pageNum来判断是否是追加数据
                    if (pageNum > 1) {
                        appendRows(listBean.getData());
                    } else {
                        // Page 1 takes the response's list by reference, which drops the
                        // placeholder or earlier rows.
                        couponRows = listBean.getData().getRows();
                    }
                    showCouponList(listBean.isPlacehData(), couponRows);
                } else {
                    if (pageNum == 1)
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, listBean.getMsg(), 1);
                }
            } else if (pageNum == 1) {
                showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, msg, 1);
            } else {
                ToastHelper.showTipToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getSelectCouponError(int errCode, String errMsg) {
        // Falls back to a fixed text when errMsg is null or empty, and the no-data view on page 1
        // shows that text.
        String showMsg = "接口请求失败！";
        if (!TextUtils.isEmpty(errMsg)) showMsg = errMsg;
        ToastHelper.showTipToast(errMsg);
        if (pageNum == 1)
            showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, showMsg, 1);
    }

    @Override
    public void getCouponUseRules(GetUseRulesBean rulesBean) {
        LoadingUtils.dismissLoading();
        if (rulesBean != null && rulesBean.getCode() == 0) {
            String uesRule = rulesBean.getData().getUseRules();
            try {
                // The dialog shows the rule text with one confirm button and no click callback;
                // failures while showing it are printed and ignored.
                DialogUtils.showTipDialog(mInstance, "使用规则", uesRule, "我知道了", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String errMsg = "接口请求失败！";
            if (rulesBean != null && !TextUtils.isEmpty(rulesBean.getMsg())) errMsg = rulesBean.getMsg();
            ToastHelper.showTipToast(errMsg);
        }
    }

    @Override
    public void getCouponUseRulesError(int errCode, String errMsg) {
        // Dismisses the loading shown by the rule tap before the toast.
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(errMsg);
    }

    /**
     * No work is done on this callback; reloading goes through pull-to-refresh.
     */
    @Override
    public void refresh() {

    }

    /**
     * 禁止自动加载更多
     */
    private void disableLoadMore() {
        if (contentView != null && contentView.refreshLayout != null) {
            // Turns off both the automatic trigger at the list end and the manual pull-up.
            contentView.refreshLayout.setEnableAutoLoadMore(false);
            contentView.refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 开启自动加载更多
     */
    private void enableLoadMore() {
        if (contentView != null && contentView.refreshLayout != null) {
            contentView.refreshLayout.setEnableAutoLoadMore(true);
            contentView.refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 选择某一个优惠券时,取消其它优惠券的选择
     */
    private void toggleItemChecked(int position, ImageView ivCheck) {
        // position must be a valid index into couponRows. Tapping the checked row unchecks it, and
        // tapping any other row makes it the only checked one. For example, with rows A (checked)
        // and B, tapping B gives A false and B true.
        if (couponRows != null && couponRows.size() > 0) {
            boolean checked = couponRows.get(position).isChecked();
            for (int i = 0; i < couponRows.size(); i++) {
                if (i == position) {
                    couponRows.get(i).setChecked(!checked);
                } else {
                    couponRows.get(i).setChecked(false);
                }
            }
            // Choosing a row always clears the no-coupon icon and its tag.
            if (ivCheck != null) {
                ivCheck.setImageResource(R.mipmap.select_coupon_default_icon);
                ivCheck.setTag(false);
            }
        }
    }

    /**
     * 切换底部不使用优惠券item的选中状态，列表中的优惠券都置为false
     */
    private void toggleCheckIcon(ImageView ivCheck) {
        if (ivCheck == null) return;
        if (couponRows != null && couponRows.size() > 0) {
            for (int i = 0; i < couponRows.size(); i++) {
                couponRows.get(i).setChecked(false);
            }
        }
        // A missing tag counts as unchecked, so the first toggle checks the icon.
        boolean isChecked = false;
        if (ivCheck.getTag() != null) {
            isChecked = (boolean) ivCheck.getTag();
        }
        if (isChecked) {
            ivCheck.setImageResource(R.mipmap.select_coupon_default_icon);
            ivCheck.setTag(false);
        } else {
            ivCheck.setImageResource(R.mipmap.select_coupon_checked_icon);
            ivCheck.setTag(true);
        }
    }

    /**
     * 延迟50ms后把item选择结果发出去并关闭页面
     *
     * @param type     0：表示选择了优惠券列表中的某项, 1：表示选择了 不使用优惠券这个item
     */
    private void postSelectResult(int type, int position) {
        // Handler() binds to the calling thread's Looper, which is the main thread when called
        // from the click listeners. After 50 ms the event is posted and the page finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String couponName = "";
                String couponId = null;
                // For a row, the reported name is its couponAmount string and the id is the row's
                // id. For the no-coupon item, the id stays null.
                if (type == 0) {
                    String couponAmount = couponRows.get(position).getCouponAmount();
                    couponId = couponRows.get(position).getId();
                    couponName = couponAmount;
                } else {
                    couponName = "不使用优惠券";
                }
                EventBus.getDefault().post(new SelectCouponResultEvent(true, couponId, couponName));
                finish();
            }
        }, 50);
    }


    /**
     * 列表项选择结果处理,是否更新适配器由调用方决定(传不传适配器来判断)
     *
     * @param type      0：表示选择了优惠券列表中的某项, 1：表示选择了 不使用优惠券这个item
     * @param position  当type==0,即点击列表项的某一项时, position为列表项的索引
     * @param adapter   列表适配器, 如果要刷新列表的选中状态时要用到
     */
    private void onCouponItemSelected(int type, int position, BaseQuickAdapter adapter) {
        ImageView ivCheck = footerView != null && footerView.rightIv != null ? footerView.rightIv : null;
        //点击的是之前已经选中的项,直接返回结果
        if (!TextUtils.isEmpty(selectedCouponId) && "-1".equals(selectedCouponId) && type == 1) {
            postSelectResult(type, position);
            return;
        } else if (!TextUtils.isEmpty(selectedCouponId) && !"-1".equals(selectedCouponId) && type == 0 && couponRows.get(position).getId().equals(selectedCouponId)) {
            //列表中某项已经被选中过了
            postSelectResult(type, position);
            return;
        }
        // A new choice updates the flags first, then the adapter redraws from couponRows before
        // the delayed result closes the page.
        if (type == 0) {
            toggleItemChecked(position, ivCheck);
        } else {
            toggleCheckIcon(ivCheck);
        }
        if (adapter != null) adapter.setList(couponRows);
        postSelectResult(type, position);
    }

    //先用占位数据展示列表,再请求真实数据
    private void getData() {
        // The placeholder is built only while couponRows is still null, so it appears before the
        // first response.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                if (couponRows == null) {
                    // Fixed placeholder JSON in the SelectCouponListBean shape, parsed only to
                    // fill the first screen.
                    String jsonStr = "{'code':0,'msg':null,'data':{'total':1,'rows':[{'searchValue':null,'createBy':'1','createTime':'2022-07-18 09:32:48','updateBy':null,'updateTime':null,'remark':null,'params':{},'id':'505eb0270ced4121a4f4049ef3e82e09','couponId':'61dce8736c5d49f3827b8c2d6299b219','familyId':'43504496f6a24478275f312d6d680bfa','studentId':'ccbf76261b15d622f4b368630f86186d','publishWay':1,'couponName':'第二个商品发行优惠券','couponAmount':500,'startTime':'2022-07-18','endTime':'2022-07-25','useStatus':0,'batchId':'66bce2c31dfc450dbf3e95870b483f5c','delFlag':'0','belongBranchCollege':'示例分院','refName':'张三','refPhone':'13000000001','studentName':'李四','studentPhone':'13000000002','orderContent':'做最好的家长3期'},{'searchValue':null,'createBy':'1','createTime':'2022-07-18 09:32:48','updateBy':null,'updateTime':null,'remark':null,'params':{},'id':'505eb0270ced4121a4f4049ef3e82e09','couponId':'61dce8736c5d49f3827b8c2d6299b219','familyId':'43504496f6a24478275f312d6d680bfa','studentId':'ccbf76261b15d622f4b368630f86186d','publishWay':1,'couponName':'第二个商品发行优惠券','couponAmount':500,'startTime':'2022-07-18','endTime':'2022-07-25','useStatus':0,'batchId':'66bce2c31dfc450dbf3e95870b483f5c','delFlag':'0','refName':'张三','refPhone':'13000000001','studentName':'李四','studentPhone':'13000000002','orderContent':'做最好的家长3期'},{'searchValue':null,'createBy':'1','createTime':'2022-07-18 09:32:48','updateBy':null,'updateTime':null,'remark':null,'params':{},'id':'505eb0270ced4121a4f4049ef3e82e09','couponId':'61dce8736c5d49f3827b8c2d6299b219','familyId':'43504496f6a24478275f312d6d680bfa','studentId':'ccbf76261b15d622f4b368630f86186d','publishWay':1,'couponName':'第二个商品发行优惠券','couponAmount':500,'startTime':'2022-07-18','endTime':'2022-07-25','useStatus':0,'batchId':'66bce2c31dfc450dbf3e95870b483f5c','delFlag':'0','refName':'张三','refPhone':'13000000001','studentName':'李四','studentPhone':'13000000002','orderContent':'做最好的家长3期'},{'searchValue':null,'createBy':'1','createTime':'2022-07-18 09:32:48','updateBy':null,'updateTime':null,'remark':null,'params':{},'id':'505eb0270ced4121a4f4049ef3e82e09','couponId':'61dce8736c5d49f3827b8c2d6299b219','familyId':'43504496f6a24478275f312d6d680bfa','studentId':'ccbf76261b15d622f4b368630f86186d','publishWay':1,'couponName':'第二个商品发行优惠券','couponAmount':500,'startTime':'2022-07-18','endTime':'2022-07-25','useStatus':0,'batchId':'66bce2c31dfc450dbf3e95870b483f5c','delFlag':'0','refName':'张三','refPhone':'13000000001','studentName':'李四','studentPhone':'13000000002','orderContent':'做最好的家长3期'}]}}";
                    Gson gson = new Gson();
                    SelectCouponListBean listBean = gson.fromJson(jsonStr, SelectCouponListBean.class);
                    // Marking the bean as placeholder makes setupAdapter start the adapter in its
                    // loading state.
                    listBean.setPlacehData(true);
                    couponData = listBean.getData();
                    couponRows = listBean.getData().getRows();
                    // Load-more stays off until real rows arrive and showCouponList turns it on.
                    disableLoadMore();
                    updateFooterCheck();
                    setupAdapter(listBean);
                }
                // The real page is requested in either case. With pageNum still 1, its response
                // replaces the placeholder rows.
                if (presenter != null && userInfo != null) {
                    presenter.getSelectCouponList(userInfo.getFamilyId(), goodsId, reqSource, trainingFlag, pageNum);
                }
            }
        });
    }

    private void mIntent() {
        Intent intent = getIntent();
        // Without an intent or extras, every field keeps its default.
        if (intent == null) return;
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        selectedCouponId = extras.getString("couponId");
        goodsId = extras.getString("goodsId");
        reqSource = extras.getString("reqSource");
        trainingFlag = extras.getString("isTraining");
    }
}
