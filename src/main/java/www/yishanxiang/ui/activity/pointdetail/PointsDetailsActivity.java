/*
 * Shows the points balance passed in by the caller above the list of point records fetched from
 * the server. The balance needs no request: it is parsed from the Transfer in the bundle. The list
 * comes from signInfoList, with a loading page shown until the response arrives.
 */
package www.yishanxiang.ui.activity.pointdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.SignListData;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.poitnRules.PointRulesActivity;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.component.PointsDetailHeadView;
import www.yishanxiang.ui.component.PointsDetailList;

/**
 * The points of the user: the balance, passed as the transfer's pointRules, over the list of
 * points gained and spent. The rules link opens PointRulesActivity.
 */
public class PointsDetailsActivity extends BaseActivity {

    private PointsDetailHeadView headView;
    private PointsDetailList detailList;

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        headView = new PointsDetailHeadView(this);
        // Tapping the rules link in the head opens the rules screen.
        headView.setmRulesClickListener(() -> startPage(new PointRulesActivity()));
        layout.addView(headView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        detailList = new PointsDetailList(this);
        layout.addView(detailList, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        return layout;
    }

    @Override
    public void startInitData() {
        Bundle bundle = getBundle();
        // Stays 0 when there is no bundle, no Transfer, or a value that cannot be parsed.
        double balance = 0;
        if (bundle != null && bundle.getSerializable("transfer") instanceof Transfer) {
            try {
                // pointRules holds the balance as text; e.g. "120.5" gives 120.5. Text like "abc"
                // throws NumberFormatException and null throws NullPointerException, and both are
                // caught.
                balance = Double.parseDouble(((Transfer) bundle.getSerializable("transfer")).getPointRules());
            } catch (NumberFormatException | NullPointerException e) {
                balance = 0;
            }
        }
        // The head is filled before the request, so the balance shows even if the list fails.
        headView.setdata("", balance);
        showDefaultPager(DefaultPageView.DefaultType.LOADING, null);
        ApplicationLoader.apiClient.signInfoList(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // The loading page is removed first in every case, so an error page can take its
                // place.
                dissDefaultPager();
                // Needs both an OK status and a SignListData; anything else goes to the error
                // branch.
                if (result.isOk() && result.getData() instanceof SignListData) {
                    detailList.setlist(((SignListData) result.getData()).getPointList());
                } else if (!handlerError(result.getstatus())) {
                    showDefaultPager(DefaultPageView.DefaultType.NONETDATA, "暂无数据");
                }
            }
        });
    }

    @Override
    public String getActionBarTitle() {
        return "积分明细";
    }
}
