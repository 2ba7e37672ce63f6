/*
 * Builds a scrollable tab page that shows two help sections, fetches their data through
 * CommProPresenter when it is constructed, and renders the result. The constructor stacks the top
 * and bottom sections in a vertical layout inside a frame, lays a DefaultView over them in its
 * loading state, and then starts the request. setData and onError are the presenter's callbacks.
 * They dismiss the overlay and then fill the sections, show a no-data or network-error page, or
 * show a toast when data was already loaded. A click in either section opens
 * CommonProblemListActivity with a Transfer that carries the item's help number.
 */
package www.yishanxiang.ui.fragments.NavPages.CommPro;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CommonProRoot;
import www.yishanxiang.model.HelpList;
import www.yishanxiang.model.HelpTopTitle;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.commProblemList.CommonProblemListActivity;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.commonProblemView.CommProBottom;
import www.yishanxiang.ui.component.commonProblemView.CommProTop;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;

public class CommPro extends BaseSmartTabLayout implements CommProView {

    private final CommProTop top;
    private final CommProBottom bottom;
    private Context activity;
    private CommProPresenter presenter;
    private CommonProRoot commonProRoot;
    private DefaultView defaultPageView;

    public CommPro(Context context) {
        super(context);
        this.activity = context;
        NestedScrollView nestedScrollView = new NestedScrollView(activity);
        addView(nestedScrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        FrameLayout frameLayout = new FrameLayout(activity);
        nestedScrollView.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        top = new CommProTop(activity);
        linearLayout.addView(top, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 15f, 0f, 0f));
        bottom = new CommProBottom(activity);
        linearLayout.addView(bottom, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 15f, 0f, 0f));
        // Both listeners pass only the help number, as a string, under the "transfer" key. They
        // read baseActivity at click time, so setBaseActivity must have run before any click.
        top.setOnHotClickListener(new CommProTop.HotClickListener() {
            @Override
            public void hotClick(HelpTopTitle info, int position) {
                Bundle bundle = new Bundle();
                Transfer transfer = new Transfer();
                transfer.setHelpNo(String.valueOf(info.getHelpNo()));
                bundle.putSerializable("transfer", transfer);
                baseActivity.startPage(new CommonProblemListActivity(), bundle);
            }
        });
        bottom.setOnBottomClickListener(new CommProBottom.BottomListListener() {
            @Override
            public void listListener(HelpList helpList, int position) {
                Bundle bundle = new Bundle();
                Transfer transfer = new Transfer();
                transfer.setHelpNo(String.valueOf(helpList.getHelpNo()));
                bundle.putSerializable("transfer", transfer);
                baseActivity.startPage(new CommonProblemListActivity(), bundle);
            }
        });
        // It is added to the frame after the linear layout, so it draws over the sections while
        // loading or after an error.
        defaultPageView = new DefaultView(activity);
        frameLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER));
        defaultPageView.show(DefaultType.LOADING);
        // The request starts inside the constructor, before setBaseActivity can be called. The
        // callbacks below do not use baseActivity.
        presenter = new CommProPresenter(this, null);
        presenter.getNetWork();
    }

    @Override
    public void setBaseActivity(BaseActivity baseActivity) {
        super.setBaseActivity(baseActivity);
        // bottom can be null only if this runs during the superclass constructor, before the final
        // field is assigned.
        if (bottom != null) {
            bottom.setActivity(baseActivity);
        }
    }

    @Override
    public void setData(Object droot) {
        // The overlay is always dismissed first. A null result then replaces it with the no-data
        // page.
        defaultPageView.dismiss();
        if (droot != null) {
            commonProRoot = (CommonProRoot) droot;
            // Each section is set and made visible only when its list is non-empty. An empty list
            // leaves that section untouched.
            if (commonProRoot.getHelpTopTitle().size() > 0) {
                top.setInfo(commonProRoot.getHelpTopTitle());
                top.setVisibility(VISIBLE);
            }
            if (commonProRoot.getHelpList().size() > 0) {
                bottom.setVisibility(VISIBLE);
                bottom.setInfo(commonProRoot.getHelpList());
            }
        } else {
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onError(int code) {
        defaultPageView.dismiss();
        // Only code 1 and codes of 500 and above give feedback; any other code just clears the
        // overlay. The error page appears only if nothing has loaded yet. Otherwise the shown data
        // stays and a toast is raised, which needs the constructor's context to be a BaseActivity.
        if (code == 1 || code >= 500) {
            if (commonProRoot == null) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ((BaseActivity) activity).showToast("网络异常,请检查网络");
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitle() {
        return "常见问题";
    }
}
