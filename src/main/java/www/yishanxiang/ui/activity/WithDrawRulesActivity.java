/*
 * Shows the withdrawal rules page that the account screen opens. createView lays out a padded text
 * view inside a scroll view, shows a loading pager and requests the "cash_explain" rules from the
 * presenter. The result arrives in setData or onError. agreementData records whether content has
 * already been shown.
 */
package www.yishanxiang.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PublicArguement;
import www.yishanxiang.ui.activity.poitnRules.PointRulesPresenter;
import www.yishanxiang.ui.activity.poitnRules.PointRulesView;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.utils.AndroidUtilities;

public class WithDrawRulesActivity extends BaseActivity implements PointRulesView {

    private PointRulesPresenter pointRulesPresenter;
    private PublicArguement agreementData;

    private TextView textView;

    @Override
    public View createView() {
        ScrollView scrollView = new ScrollView(this);
        scrollView.setVerticalScrollBarEnabled(false);
        textView = new TextView(this);
        textView.setPadding(AndroidUtilities.dp(15.0F), AndroidUtilities.dp(15.0F), AndroidUtilities.dp(15.0F), AndroidUtilities.dp(15.0F));
        scrollView.addView(textView, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        showDefaultPager(DefaultPageView.DefaultType.LOADING,null);

        pointRulesPresenter = new PointRulesPresenter(this, null);
        pointRulesPresenter.getRules("cash_explain");
        return scrollView;
    }

    @Override
    public void setData(Object data) {
        // A null result means there is nothing to show, so the empty-state pager covers the text.
        // Otherwise the HTML from the user agreement field is rendered and the data is kept.
        if (data != null) {
            dissDefaultPager();
            agreementData = (PublicArguement) data;
            textView.setText(Html.fromHtml(agreementData.getUserAgreement()));
        } else {
            showDefaultPager(DefaultPageView.DefaultType.NOCOMMENT, "暂无数据");
        }
    }

    @Override
    public void onError(int errorCode) {
        dissDefaultPager();
        // Codes 1 and 500 or above are treated as network errors. If nothing has loaded yet, a
        // full retry pager appears. If earlier rules are still on screen, only a toast appears, so
        // they stay visible.
        if (errorCode == 1 || errorCode >= 500) {
            if (agreementData == null) {
                showDefaultPager(DefaultPageView.DefaultType.NETERROR, "网络异常,点击重试");
            } else {
                showToast("网络异常,请检查网络");
            }
        } else {
            handlerError(errorCode);
        }
    }

    @Override
    public String getActionBarTitle() {
        return "提现规则";
    }
}
