/*
 * Builds a vertical page with a search bar above an inviter list view and drives paging through a
 * presenter that receives this object as its view. initData asks for page 1 with an empty key,
 * onRefresh resets the counter to 1, and onLoadMore advances it before asking. Every request goes
 * through presenter.teamInviter with the stored key and page number.
 */
package www.yishanxiang.ui.fragments.NavPages.teamInviter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.cell.SearchToolView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.TeamInviterCurView;

public class TeamInviter extends BaseSmartTabLayout implements TeamInviterView {

    private TeamInviterCurView inviterCurView;
    private TeamInviterPresenter presenter;
    /**
     * Page number of the latest request. It starts at 1, is set back to 1 by onRefresh and goes up
     * by one on each load-more.
     */
    private int currentPage = 1;
    /**
     * Search key sent with refresh and load-more requests; initData passes an empty string
     * directly instead.
     */
    private String key = "";
    public TeamInviter(Context context) {
        super(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        SearchToolView searchToolView = new SearchToolView(context);
        searchToolView.setBackGDColor(0xFFF2F2F2);
        searchToolView.getEditText().setHint("输入姓名或手机号码");
        linearLayout.addView(searchToolView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 0, 15, 0));
        inviterCurView = new TeamInviterCurView(context);
        // The list view takes the remaining height, with a top margin of 10 and a bottom margin of
        // 30 passed to LayoutHelper.
        linearLayout.addView(inviterCurView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 10,0,30));
        addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The presenter is created last, once the views it may update exist.
        presenter = new TeamInviterPresenter(this,null);
    }

    @Override
    public String getTitle() {
        return "我的邀请人";
    }

    @Override
    public void initData() {
        presenter.teamInviter("",currentPage);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment advances the counter before the call, so after page 1 the request
        // carries 2 and the field already holds 2.
        presenter.teamInviter(key,++currentPage);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        presenter.teamInviter(key,currentPage);
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void setData(Object obj) {

    }
}
