/*
 * Shows the coupons the user can apply, lets them pick one and hands the pick back to the screen
 * that opened it. createView builds the list and reads couponType, limitMoney and couponNo from
 * the launching intent. startInitData asks the presenter for usable coupons filtered by type and
 * amount. setData marks the preselected coupon and fills the adapter. A tap records the coupon in
 * selectedCoupon, and the right action-bar button settles the final choice and finishes with
 * result code 99.
 */
package www.yishanxiang.ui.activity.couresCoupon;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.Coupon;
import www.yishanxiang.ui.adapters.CouponAdapter;
import www.yishanxiang.ui.cell.CouponListItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class CourseCouponListActivity extends BaseActivity implements CourseCouponListView {
    private SwipeToLoadLayout swipeToLoadLayout;
    private CourseCouponListPresenter presenter;
    private CouponAdapter couponAdapter;
    /**
     * Set only by item taps, so it can hold a coupon that is no longer marked selected;
     * onRightActionBarClick checks isSelect before trusting it.
     */
    private Coupon selectedCoupon;
    /**
     * limitMoney, couponType and couponNo come from the launching intent and stay 0 or 0.0 when an
     * extra is absent.
     */
    private double limitMoney;
    private int couponType;
    private int couponNo;

    @Override
    public View createView() {
        actionBarView.getRightView().setTextColor(0xffff7800);
        actionBarView.setRightTitle("完成");
        defaultPagerView.setNoDataDesc("暂无数据");
        defaultPagerView.showBtn(false);
        FrameLayout rootView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.swipttoloadlayout, null);
        rootView.setBackgroundColor(Color.WHITE);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-to-refresh and load-more are both switched off, so the list loads once and the
        // empty onRefresh and onLoadMore have nothing to do.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        MRecyclerView swipeTarget = (MRecyclerView) rootView.findViewById(R.id.swipe_target);
        swipeTarget.addItemDecoration(new SpacingItemDecoration());
        swipeTarget.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        couponAdapter = new CouponAdapter(this);
        couponAdapter.setShowSelectStatus(true);
        couponAdapter.setOnItemClickListener(onItemClickListener);
        swipeTarget.setAdapter(couponAdapter);
        presenter = new CourseCouponListPresenter(this, null);
        // A failure while reading extras is only logged; the fields keep their zero defaults, and
        // those zeros are what the presenter later filters with.
        try {
            Intent intent = getIntent();
            couponType = intent.getIntExtra("couponType", 0);
            limitMoney = intent.getDoubleExtra("limitMoney", .0);
            couponNo = intent.getIntExtra("couponNo", 0);
        } catch (Exception ex) {
            LogUtils.e("CourseCouponListActivity", ex);
        }
        return rootView;
    }

    @Override
    protected void onRightActionBarClick() {
        // The launching intent is reused as the result, so the caller also gets back its own
        // extras (couponType, limitMoney, couponNo) next to selectCoupon.
        Intent data = getIntent();
        // If nothing was tapped, or the tapped coupon is not selected, the presenter looks up the
        // coupon for couponNo. It is kept only if it is marked selected; otherwise the extra is
        // null. Example: opened with couponNo 5 and no tap, coupon 5 is returned if it is still
        // selected.
        if (selectedCoupon == null || !selectedCoupon.isSelect()) {
            selectedCoupon = presenter.checkUnClickCoupon(couponNo);
            if (selectedCoupon != null && selectedCoupon.isSelect()) {
                data.putExtra("selectCoupon", selectedCoupon);
            } else {
                selectedCoupon = null;
            }
            data.putExtra("selectCoupon", selectedCoupon);
        } else {
            data.putExtra("selectCoupon", selectedCoupon);
        }
        // Callers must match result code 99; a null selectCoupon means no coupon is chosen.
        setResult(99, data);
        finish();
    }

    @Override
    public void startInitData() {
        // The loading page stays up until setData or onError replaces it.
        showDefaultPager(DefaultType.LOADING);
        presenter.ableUseCouponList(couponType, limitMoney);
    }

    @Override
    public void setData(List<Coupon> datas) {
        dissDefaultPager();
        // On a null or empty list the no-data page is shown and the adapter keeps whatever it
        // showed before.
        if (datas == null || datas.isEmpty()) {
            showDefaultPager(DefaultType.NONETDATA);
            return;
        }
        // Selection state is set before setList so the preselected coupon is marked as soon as the
        // rows appear.
        presenter.initChoiceStatus(datas, couponNo);
        couponAdapter.setList(datas);
    }


    @Override
    public String getActionBarTitle() {
        return "优惠券";
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onError(int code) {
        // Every error code gets the same no-data page.
        dissDefaultPager();
        showDefaultPager(DefaultType.NONETDATA);
    }

    /**
     * Only stores the tapped coupon; the result is built when the action-bar button is pressed.
     */
    private BaseRecycleAdapter.OnItemClickListener<Coupon, CouponListItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<Coupon, CouponListItem>() {
        @Override
        public void onClick(Coupon s, int position, CouponListItem view) {
            selectedCoupon = s;
        }
    };

    //间隔线
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item gets 15dp on the left and right and 10dp above, with nothing below.
            outRect.set(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), 0);
        }
    }
}
