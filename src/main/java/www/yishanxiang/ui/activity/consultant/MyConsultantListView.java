/*
 * Shows the user's own consultation list as a paged, pull-to-refresh list fed by
 * ConsultantPresenter, which answers through setData, onError and consultDetelte. The page number
 * curpager drives every request: refresh, a deletion and a list-changed notification reset it to
 * 1, load-more advances it, and a failed load-more steps it back. A DefaultView overlay covers the
 * loading, empty and network-error states and is swapped with the RecyclerView. A delete goes
 * through a confirm dialog, then a loading dialog that consultDetelte dismisses before reloading
 * page 1.
 */
package www.yishanxiang.ui.activity.consultant;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Consultant;
import www.yishanxiang.model.ConsultantInfo;
import www.yishanxiang.ui.adapters.ConsultantAdapter;
import www.yishanxiang.ui.cell.consultant.ConsultantItem;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.LoadingDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

/**
 * 我的页面-我的咨询
 */

public class MyConsultantListView extends NavBasePage implements ConsultantImpView, OnLoadMoreListener, OnRefreshListener {
    private boolean inited;
    private final MRecyclerView mRecyclerView;
    private final ConsultantAdapter consultantAdapter;
    private final ConsultantPresenter consultantPresenter;
    private final SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Starts at 1; setData reads it to choose between replacing and appending, so it must be set
     * before each request is sent.
     */
    private int curpager = 1;
    private final DefaultView defaultView;
    /**
     * Tapping a row opens ConsultantInfoActivity with the row's askRedNo and isMine set to true;
     * mContext is cast to BaseActivity, so this page has to be hosted by one.
     */
    private BaseRecycleAdapter.OnItemClickListener<Consultant, ConsultantItem> onItemClickListener = (data, position, view) -> {
        Bundle bundle = new Bundle();
        bundle.putInt("askRedNo", data.getAskRedNo());
        bundle.putBoolean("isMine", true);
        ((BaseActivity) mContext).startPage(new ConsultantInfoActivity(), bundle);
    };
    /**
     * Holds the constructor context; the two dialogs are built from it, while navigation and
     * toasts go through mContext.
     */
    private Context activity;
    private ConfirmDialog confirmdialog;
    private LoadingDialog loadingDialog;

    public MyConsultantListView(Context context) {
        super(context);
        activity = context;
        FrameLayout viewGrop = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        addView(viewGrop, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        viewGrop.setBackgroundColor(Color.WHITE);
        swipeToLoadLayout = (SwipeToLoadLayout) viewGrop.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        defaultView = new DefaultView(context);
        defaultView.setNoDataDesc("暂无数据");
        defaultView.showBtn(false);
        viewGrop.addView(defaultView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        mRecyclerView = (MRecyclerView) viewGrop.findViewById(R.id.swipe_target);
        // The list starts hidden behind the overlay; setData makes it visible once a page arrives.
        mRecyclerView.setVisibility(View.GONE);

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        consultantAdapter = new ConsultantAdapter(context);
        consultantAdapter.setOnItemClickListener(onItemClickListener);

        mRecyclerView.setAdapter(consultantAdapter);
        consultantAdapter.setOnDeleteClickListener(new ConsultantAdapter.DeleteClickListener() {
            @Override
            public void deleteCons(Consultant data, final int pos) {
                showconfirmdialog("确定删除", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        showLoading("删除中");
                        // The row is looked up again by pos in the adapter's list when OK is
                        // pressed; the loading dialog shown above is dismissed in consultDetelte.
                        consultantPresenter.constultantDelete(consultantAdapter.objectList.get(pos).getAskRedNo());
                    }

                    @Override
                    public void onCancle() {
                        dismissconfirmdialog();
                    }
                });


            }
        });

        // The presenter is assigned last; the delete listener only uses it after a confirm tap, by
        // which time it is set.
        consultantPresenter = new ConsultantPresenter(this, null);


    }


    @Override
    public String getTitle() {
        return "我的咨询";
    }

    @Override
    public void initData() {
        // Shows the loading overlay and requests the current page, which is 1 unless it has
        // already been changed.
        defaultView.show(DefaultType.LOADING);
        consultantPresenter.getData(curpager, true);
    }


    @Override
    public void onLoadMore() {
        // Advanced before the request; onError steps it back if this load-more fails.
        curpager += 1;
        consultantPresenter.getData(curpager, true);
    }

    @Override
    public void onRefresh() {
        curpager = 1;
        consultantPresenter.getData(curpager, true);
    }

    @Override
    public void consultDetelte(int code) {
        dissLoading();
        // 2000 reloads from page 1 so the deleted row disappears; -5001 and -2052 get their own
        // toasts, and any other code only closes the loading dialog.
        if (code == 2000) {
            ((BaseActivity) mContext).showToast("删除成功");
            curpager = 1;
            consultantPresenter.getData(curpager, true);
        } else if (code == -5001) {
            ((BaseActivity) mContext).showToast("删除失败,请重试");
        } else if (code == -2052) {
            ((BaseActivity) mContext).showToast("问题已被解答，不允许删除问题");
        }


    }

    @Override
    public void setData(List<Consultant> data) {
        defaultView.dismiss();
        mRecyclerView.setVisibility(View.VISIBLE);
        // Each row is flagged with setIsAll(1) before it reaches the adapter.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIsAll(1);
        }
        // Page 1 replaces the list and later pages append; an empty first page swaps the list for
        // the no-data overlay.
        if (curpager == 1) {
            consultantAdapter.setList(data);
            if (data == null || data.isEmpty()) {
                defaultView.show(DefaultType.NONETDATA);
                mRecyclerView.setVisibility(GONE);
            }
        } else {
            consultantAdapter.addList(data);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

        // Load-more stays on only when this page was full; with a page size of 10, a page of 7
        // rows turns it off because no further page is expected.
        swipeToLoadLayout.setLoadMoreEnabled(data.size() >= ApplicationLoader.apiClient.pageSize);
    }

    @Override
    public void onError(int code) {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            // Only a failed load-more rolls curpager back, so the next pull retries the same page;
            // a failed refresh leaves it at 1.
            curpager -= 1;
        }
        // Code 1 swaps the list for the network-error overlay; other codes only stop the spinners.
        if (code == 1) {
            mRecyclerView.setVisibility(GONE);
            defaultView.show(DefaultType.NETERROR);
        }

    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Any consultantListChanged notification reloads from page 1.
        if (id == NotificationController.consultantListChanged) {
            curpager = 1;
            consultantPresenter.getData(curpager, true);
        }
    }

    @Override
    public void onConsultantInfo(ConsultantInfo consultantInfo) {


    }

    /**
     * The confirm dialog is built once and reused; each call replaces its text and listener before
     * showing it.
     */
    public void showconfirmdialog(String str, ConfirmDialog.OnComfirmDialogListener listener) {
        if (confirmdialog == null) {
            confirmdialog = new ConfirmDialog(activity);
        }
        confirmdialog.setTipText(str);
        confirmdialog.setOnComfirmDialogListener(listener);
        confirmdialog.show();
    }

    public void dismissconfirmdialog() {
        if (confirmdialog != null) {
            confirmdialog.dismiss();
        }
    }

    /**
     * The dialog is built once with the first message; later calls reuse it, so loadingtill is
     * only applied on that first call.
     */
    public void showLoading(String loadingtill) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity, loadingtill);

        }
        // Dismissing first and then showing again restarts a dialog that is already up.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    public void dissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
