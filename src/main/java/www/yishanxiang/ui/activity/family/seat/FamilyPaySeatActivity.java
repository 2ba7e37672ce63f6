/*
 * Shows the post-payment screen: a check icon, two lines of text, a red button that moves on to
 * seat selection, and a web view for a seat-selection tip. startInitData shows a loading
 * indicator, reads orderNo from the bundle and calls the API client. The callback hides the
 * indicator and either loads the returned SeatData HTML into webView or shows a failure toast. The
 * action-bar back button and the hardware back key both open the same confirm dialog, and only its
 * cancel choice finishes the activity.
 */
package www.yishanxiang.ui.activity.family.seat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.SeatData;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.WebViewEx;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;

/**
 * A standalone screen that talks to ApplicationLoader.apiClient directly instead of through a
 * presenter.
 */
public class FamilyPaySeatActivity extends BaseActivity {
    /**
     * Created in createView and written later from the getNetSeatInfo callback, so the view must
     * exist before the response arrives.
     */
    private WebViewEx webView;

    @Override
    public View createView() {
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                // Back is not handled directly here; leaving the screen goes through the abandon
                // dialog.
                showAbandonDialog();
            }

            @Override
            public void onTitleClick() {

            }
        });
        LinearLayout container = new LinearLayout(mContext);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(LinearLayout.VERTICAL);
        // Everything below sits in one scroll view, so a long HTML tip can scroll together with
        // the header views above it.
        ScrollView doll_sc = new ScrollView(mContext);
        doll_sc.setVerticalScrollBarEnabled(false);
        container.addView(doll_sc, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayout doll_lay = new LinearLayout(mContext);
        doll_lay.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        doll_lay.setGravity(Gravity.CENTER_HORIZONTAL);
        doll_lay.setOrientation(LinearLayout.VERTICAL);
        doll_sc.addView(doll_lay, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundResource(R.mipmap.check_success);
        doll_lay.addView(imageView, LayoutHelper.createLinear(24, 24, 0f, 47, 0f, 0f));
        TextView tvTip = new TextView(mContext);
        tvTip.setText("支付成功");
        tvTip.setTextSize(20f);
        tvTip.setTextColor(0xFF000000);
        doll_lay.addView(tvTip, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 19, 0, 0));
        TextView tvTip1 = new TextView(mContext);
        tvTip1.setText("您已支付成功");
        tvTip1.setTextSize(16f);
        tvTip1.setTextColor(0xFF7E7E7E);
        doll_lay.addView(tvTip1, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 8, 0, 0));

        TextView tipBuy = new TextView(mContext);
        tipBuy.setTextColor(0xffffffff);
        tipBuy.setText("在线选座");
        tipBuy.setTextSize(16);
        tipBuy.setGravity(Gravity.CENTER);
        tipBuy.setPadding(0, AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
        doll_lay.addView(tipBuy, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 31, 0, 0));
        AndroidUtilities.setCornerBackground(tipBuy, 5, 5, 5, 5, 0xFFFF3636);
        // The same bundle that brought orderNo here is forwarded, and FamilySelectSeatActivity
        // reads "orderNo" from it in its own startInitData.
        tipBuy.setOnClickListener(v -> {
            // Taps are skipped whenever ClickUtils.isFastClick() returns true, which keeps
            // repeated taps from starting the next page more than once.
            if (ClickUtils.isFastClick()) return;
            Bundle seat = getBundle();
            startPage(new FamilySelectSeatActivity(), seat);
            // Finishing removes this screen, so it is not left underneath the selection page.
            finish();
        });

        // Starts empty and is filled only when the request succeeds with non-null data.
        webView = new WebViewEx(mContext);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        doll_lay.addView(webView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        return container;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        // The indicator is cleared in the response callback on both the success and the failure
        // branch.
        showLoading("请稍等");
        // Bundle.getLong returns 0 when the key is absent, so a missing orderNo is sent to the API
        // as 0 rather than failing here.
        long orderNo = getBundle().getLong("orderNo");
        initData(orderNo);
    }

    private void initData(long orderNo) {
        ApplicationLoader.apiClient.getNetSeatInfo(orderNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult apiResult) {
                dissLoading();
                if (apiResult.isOk()) {
                    // The cast assumes this call returns a SeatData; when the data is null nothing
                    // is loaded and no toast is shown.
                    SeatData seatData = (SeatData) apiResult.getData();
                    if (seatData != null) {
                        // The tip is treated as an HTML string with a null base URL, so relative
                        // links in it have no base to resolve against.
                        webView.loadDataWithBaseURL(null, seatData.getSelectSeatTip(), "text/html", "utf-8", null);
                    }
                } else {
                    showToast("请求失败");
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the activity is not closed by default handling;
        // every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showAbandonDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showAbandonDialog() {
        // A new dialog is built on each back press or back click.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTipText("提示");
        dialog.setLeftText("取消选座");
        dialog.setRightText("继续选座");
        dialog.setTipText("是否放弃此次选座");
        dialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
            }

            @Override
            public void onCancle() {
                // The left-hand choice is the only path in this dialog that closes the screen.
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public String getActionBarTitle() {
        return "支付成功";
    }
}
