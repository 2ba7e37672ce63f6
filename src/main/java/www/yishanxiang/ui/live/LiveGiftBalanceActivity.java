/*
 * Shows a diamond recharge screen: a grey scroll view wrapping a balance view that is filled from
 * a diamond list request. createView sets up the action bar, where back closes the page and the
 * right item opens a details page, and builds the content. startInitData shows a loading pager,
 * subscribes to the close-page notification, then requests the data. The reply hides the loading
 * pager and then either fills the balance view or shows the no-network pager. The subscription is
 * dropped in onDestroy, and the notification itself finishes this page.
 */
package www.yishanxiang.ui.live;

import android.view.View;
import android.widget.ScrollView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.reward.RewardDetailsActivity;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.live.entity.GiftBalance;
import www.yishanxiang.ui.live.view.BalanceView;

// 礼物余额
public class LiveGiftBalanceActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate
{

    /**
     * Created in createView and written by the request callback in getData.
     */
    private BalanceView balanceView;

    @Override
    protected void onDestroy()
    {
        // Undoes the addObserver call in startInitData so the controller stops delivering
        // notifications to a destroyed page.
        NotificationController.getInstance().removeObserver(this, NotificationController.closeGiftBalancePage);
        super.onDestroy();
    }

    @Override
    public View createView() {
        defaultPagerView.setNoDataDesc("暂无数据");
        defaultPagerView.showBtn(false);

        actionBarView.setTitleViewText("钻石充值");
        actionBarView.showDivLine(false);
        actionBarView.setRightTitle("钻石明细");
        actionBarView.setRightColor(0xFFFF8700);
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onTitleClick() {}
            @Override
            public void onBackClick()
            {
                finish();
            }
            @Override
            public void onRightClick() {
                startPage(new RewardDetailsActivity());
            }
        });

        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(0xFFF0F0F0);
        balanceView = new BalanceView(this);
        // Wrap-content height lets the balance view grow taller than the screen and scroll.
        scrollView.addView(balanceView, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        defaultPagerView.show(DefaultType.LOADING);
        NotificationController.getInstance().addObserver(this, NotificationController.closeGiftBalancePage);
        getData();
    }

    private void getData() {
        ApplicationLoader.apiClient.diamondList(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result)
            {
                defaultPagerView.dismiss();
                if (result.isOk())
                {
                    GiftBalance data = (GiftBalance)result.getData();
                    // A successful reply with null data leaves the balance view as it was, and no
                    // pager is shown.
                    if (data != null) {
                        balanceView.setData(data);
                    }
                }else{
                    showDefaultPager(DefaultType.NONETDATA);
                }
            }
        });
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Only the close-page id is handled; any other id is ignored.
        if (id == NotificationController.closeGiftBalancePage )
        {
            finish();
        }
    }
}
