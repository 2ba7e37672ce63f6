/*
 * Shows the user's coupons as a paged list with pull-to-refresh and load-more, and lets a coupon
 * be exchanged for a course or given to another user. currpager tracks the page last requested:
 * refresh and the success statuses reset it to 1, and load-more increments it. setData then either
 * replaces or appends the list based on that page and the swipe layout's state. Exchange opens a
 * confirm dialog and giving opens a transfer dialog, and both send presenter requests. Their
 * outcomes come back as numeric codes in onStatus, and typed usernames are resolved in onUser.
 */
package www.yishanxiang.ui.activity.allcoupon;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.model.Coupon;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.adapters.CouponAdapter;
import www.yishanxiang.ui.cell.CouponListItem;
import www.yishanxiang.ui.cell.entitycard.EntityCardTransferDialog;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class AllCouponListActivity extends BaseActivity implements AllCouponListView {

    private AllCouponListPresenter presenter;
    private CouponAdapter adapter;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * 1-based page number shared by startInitData, onRefresh, onLoadMore and onStatus; setData
     * treats 1 as "replace the list".
     */
    private int currpager = 1;
    /**
     * All three dialogs are created lazily on first use and then reused.
     */
    private ConfirmDialog confirmDialog;
    private EntityCardTransferDialog transferDialog;
    private AlterDialog alterDialog;
    private CouponListItem.OnCouponItemListener onCouponItemListener = new CouponListItem.OnCouponItemListener() {
        @Override
        public void onItemClick(Coupon coupon) {
        }

        @Override
        public void onExchange(final Coupon coupon) {
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(AllCouponListActivity.this);
            }
            // Black prompt line followed by the course name in orange.
            final CharSequence tipText = SpanTextBuilder
                    .getBuilder(AllCouponListActivity.this, "确定要兑换此课程\n")
                    .setForegroundColor(Color.BLACK)
                    .append(coupon.getCourseName())
                    .setForegroundColor(0xFFFF7800)
                    .create();
            confirmDialog.setTipText(tipText);
            // The listener is replaced on every open, so the reused dialog's OK exchanges the
            // coupon just tapped, not an earlier one.
            confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    // The loading indicator shown here is dismissed in onStatus when the result
                    // code arrives.
                    showLoading("请稍等...");
                    presenter.userCouponExchange(coupon.getCouponNo());
                }

                @Override
                public void onCancle() {
                }
            });
            confirmDialog.show();

        }

        @Override
        public void onGive(final Coupon coupon) {
            if (coupon != null) {
                // Title, description and button text are set only when the dialog is first built;
                // later opens keep them.
                if (transferDialog == null) {
                    transferDialog = new EntityCardTransferDialog(AllCouponListActivity.this);
                    transferDialog.setTitle("课程券赠送");
                    transferDialog.setDescView("");
                    transferDialog.setCommitBtn("确认赠送");
                }
                // Replaced on every open so commit acts on the current coupon.
                transferDialog.setOnEntityTransListener(new EntityCardTransferDialog.OnEntityTransListener() {
                    @Override
                    public void onEditeChange(String username) {
                        // Every username edit triggers a lookup; a match arrives in onUser.
                        presenter.getUser(username);
                    }

                    @Override
                    public void onCommit() {
                        // The dialog closes before the request is sent; the outcome shows through
                        // onStatus.
                        transferDialog.dismiss();
                        presenter.couponGive(coupon.getCouponNo());
                        showLoading("请稍等...");
                    }
                });
                transferDialog.show();
            }
        }
    };

    @Override
    public View createView() {
        // Sets up the empty-state page shown when the first page comes back empty.
        defaultPagerView.setNoDataDesc("您还没有优惠券哦!");
        defaultPagerView.showBtn(false);
        defaultPagerView.setNoDataImg(R.mipmap.coupon_default);
        FrameLayout mFrameLayout= (FrameLayout) LayoutInflater.from(this).inflate(R.layout.swipttoloadlayout, null);
        mFrameLayout.setBackgroundColor(Color.WHITE);
        swipeToLoadLayout = (SwipeToLoadLayout) mFrameLayout.findViewById(R.id.swipeToLoadLayout);
        // The activity itself is the listener, since AllCouponListView extends both listener
        // interfaces.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        MRecyclerView mRecyclerView= (MRecyclerView)mFrameLayout. findViewById(R.id.swipe_target);
        mRecyclerView.addItemDecoration(new CouponSpacingDecoration());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CouponAdapter(this);
        adapter.setOnCouponItemListener(onCouponItemListener);
        mRecyclerView.setAdapter(adapter);
        // The presenter is created last, after the adapter and views it reports into exist.
        presenter=new AllCouponListPresenter(this,null);
        return mFrameLayout;
    }

    @Override
    public String getActionBarTitle() {
        return "优惠券";
    }

    @Override
    public void startInitData() {
        showDefaultPager(DefaultType.LOADING);
        presenter.userCouponList(currpager);
    }

    @Override
    public void setData(CcApiResult.CouponPager pager) {
        dissDefaultPager();
        if (pager != null) {
            List<Coupon> userAccountList = pager.getUserAccountList();
            // The first load also lands here, because currpager starts at 1; an empty or null
            // first page shows the no-data pager instead of clearing the adapter.
            if (swipeToLoadLayout.isRefreshing() || currpager == 1) {
                if (userAccountList != null && !userAccountList.isEmpty()) {
                    adapter.setList(userAccountList);
                } else {
                    /*数据为空*/
                    showDefaultPager(DefaultType.NONETDATA);
                }
            } else if (swipeToLoadLayout.isLoadingMore()) {
                // An empty later page appends nothing and keeps the current list.
                if (userAccountList != null && !userAccountList.isEmpty()) {
                    adapter.addList(userAccountList);
                }
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (userAccountList != null) {
                // Fewer than 10 items is taken as the last page: 7 items disables load-more, while
                // exactly 10 keeps it enabled, so the next request may return nothing.
                swipeToLoadLayout.setLoadMoreEnabled(userAccountList.size() < 10 ? false : true);
            }
        } else {
            showDefaultPager(DefaultType.NONETDATA);
        }
        // Repeated outside the null check so the indicators also stop when the pager is null.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onError(int errorcode) {
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, so setData's load-more branch appends the new
        // page.
        currpager++;
        presenter.userCouponList(currpager);
    }

    @Override
    public void onRefresh() {
        currpager = 1;
        presenter.userCouponList(currpager);

    }

    @Override
    public void onStatus(int status) {
        // The loading indicator is dismissed for every status, including unknown ones.
        dissLoading();
        // 503 is a failed gift; the negative codes are exchange rejections, each with its own
        // message.
        if (status == 503) {
            showToast("赠送失败");
        } else if (status == -2023) {
            showToast("已经订阅过此课程");
        } else if (status == -2024) {
            showToast("优惠券已经过期");
        } else if (status == -2022) {
            showToast("不是一张有效的兑换券");
        } else if (status == -2027) {
            showToast("优惠券不可用");
        } else if (status == 501) {
            currpager = 1;
            presenter.userCouponList(currpager);
            swipeToLoadLayout.setRefreshing(true);
            showToast("兑换成功");
        } else if (status == 502) {
            if (alterDialog == null) {
                alterDialog = new AlterDialog(this);
            }
            alterDialog.setTipText(SpanTextBuilder.getBuilder(this, "您已成功赠送给\n")
                    .setForegroundColor(Color.BLACK)
                    .append(presenter.getUser().getUserName())
                    .setForegroundColor(0xFFFF8700)
                    .append("" + " " + presenter.getUser().getAccountTel())
                    .setForegroundColor(0xFFFF8700)
                    .append("\n对方可在优惠券页面查看")
                    .setForegroundColor(0xFFB3B3B3)
                    .create());
            alterDialog.setOnAlterDialogClickListener(new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    currpager = 1;
                    presenter.userCouponList(currpager);
                    swipeToLoadLayout.setRefreshing(true);
                }
            });
            alterDialog.show();
        } else {
            // Any other code gets a generic network message.
            showToast("网络异常,请重试");
        }
    }

    @Override
    public void onUser(User user) {
        // A null user leaves the transfer dialog as it is; a match fills in the name and switches
        // on the commit button style.
        if (user != null) {
            if (transferDialog != null) {
                transferDialog.setUsername(user.getUserName());
                transferDialog.setCommitBtnSyle(true);
            }
        }
    }

    private class CouponSpacingDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 15dp on each side and 10dp above every item, with no bottom gap, so items are
            // separated only by the top offset.
            outRect.set(AndroidUtilities.dp(15.0F), AndroidUtilities.dp(10.0F), AndroidUtilities.dp(15.0F), 0);
        }
    }

}
