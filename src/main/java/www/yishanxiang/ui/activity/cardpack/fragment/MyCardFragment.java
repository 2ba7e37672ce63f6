/*
 * Builds a scrolling column of MyCardListItem rows from the member count list, asked for again on
 * each onResume so counts are current after returning from a card screen. The reply goes through
 * onCoupons, which clears and rebuilds the rows, and a click on a row goes through open to pick
 * the next screen.
 */
package www.yishanxiang.ui.activity.cardpack.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MyCardListBean;
import www.yishanxiang.ui.activity.cardpack.card.AllCardListActivity;
import www.yishanxiang.ui.activity.cardpack.exchange.ExchangeCardActivity;
import www.yishanxiang.ui.cell.MyCardListItem;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * The card tab of the card pack: one row per kind of card (1 member cards, 2 small passes, 3
 * medium passes, 4 passes to exchange) with its count. A kind with cards opens its list, or the
 * exchange for kind 4.
 */
public class MyCardFragment extends Fragment implements CardPackView<MyCardListBean> {

    /**
     * Holder of the rows; null until onCreateView, which onCoupons checks before drawing.
     */
    private LinearLayout listLayout;

    public static MyCardFragment newInstance(String param1, String param2) {
        MyCardFragment fragment = new MyCardFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getContext());
        listLayout = new LinearLayout(getContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        // A ScrollView takes one child, so all rows go in this LinearLayout.
        scrollView.addView(listLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, the first one too, so this is where the initial load happens.
        ApplicationLoader.apiClient.memberCountList(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    onCoupons((MyCardListBean) result.getData());
                } else {
                    onCouponsError(result.getstatus());
                }
            }
        });
    }

    @Override
    public void onCoupons(MyCardListBean data) {
        // A reply can arrive after the view is gone or the fragment is detached; it is then
        // dropped.
        if (listLayout == null || getContext() == null) {
            return;
        }
        // Cleared first so repeated resumes replace the rows instead of adding to them; a null
        // reply leaves the list empty.
        listLayout.removeAllViews();
        if (data == null || data.getList() == null) {
            return;
        }
        for (MyCardListBean.ListBean bean : data.getList()) {
            MyCardListItem item = new MyCardListItem(getContext());
            item.setData(bean);
            item.setOnClickListener(v -> open(bean));
            listLayout.addView(item, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 0, 0, 10));
        }
    }

    private void open(MyCardListBean.ListBean bean) {
        // A kind with no cards does nothing on click.
        if (bean.getCount() == 0) {
            return;
        }
        // Kind 4 goes to the exchange screen; any other kind opens the card list with the kind as
        // extra "type", for example kind 2 opens the list of small passes.
        if (bean.getType() == 4) {
            startActivity(new Intent(getContext(), ExchangeCardActivity.class));
        } else {
            startActivity(new Intent(getContext(), AllCardListActivity.class).putExtra("type", bean.getType()));
        }
    }

    @Override
    public void onCouponsError(int code) {
        // Only status 1 or 500 and above show the network toast; for example 401 or 404 stays
        // silent.
        if (getContext() != null && (code == 1 || code >= 500)) {
            ToastUtils.show(getContext(), "网络异常,请检查网络");
        }
    }

    @Override
    public void setData(Object data) {
        onCoupons((MyCardListBean) data);
    }

    @Override
    public void onError(int errorCode) {
        onCouponsError(errorCode);
    }
}
