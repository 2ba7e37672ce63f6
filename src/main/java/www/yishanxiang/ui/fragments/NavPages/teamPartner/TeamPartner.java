/*
 * Builds a vertical page with a search bar above a partner list view and pages through it with a
 * presenter that gets this object as its view. The page counter starts at 1. onRefresh resets it
 * to 1 and onLoadMore increments it before each call to presenter.teamParent, which always carries
 * the stored search key. initData sends no request.
 */
package www.yishanxiang.ui.fragments.NavPages.teamPartner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.cell.SearchToolView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.TeamPartnerCurView;

public class TeamPartner extends BaseSmartTabLayout implements TeamPartnerView {

    private TeamPartnerPresenter presenter;
    private String key = "";
    /**
     * Page number of the latest request. Refresh sets it to 1 and each load-more raises it by one.
     */
    private int currentPage = 1;
    private TeamPartnerCurView partnerCurView;

    public TeamPartner(Context context) {
        super(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        SearchToolView searchToolView = new SearchToolView(context);
        searchToolView.setBackGDColor(0xFFF2F2F2);
        searchToolView.getEditText().setHint("输入姓名或手机号码");
        linearLayout.addView(searchToolView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 0, 15, 0));
        partnerCurView = new TeamPartnerCurView(context);
        // The partner list fills the remaining height below the search bar, with margins of 10 on
        // top and 30 at the bottom.
        linearLayout.addView(partnerCurView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 10, 0, 30));
        // This addView overload takes the width and height directly, so the column fills this page
        // in both directions.
        addView(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        presenter = new TeamPartnerPresenter(this,null);
    }

    @Override
    public String getTitle() {
        return "我的合作伙伴";
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore() {
        // The counter is advanced first, so the request for the page after 3 carries 4.
        presenter.teamParent(key,++currentPage);
    }

    @Override
    public void onRefresh() {
        // Paging restarts from the first page so that the result replaces the list.
        currentPage = 1;
        presenter.teamParent(key,currentPage);
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void setData(Object obj) {

    }
}
