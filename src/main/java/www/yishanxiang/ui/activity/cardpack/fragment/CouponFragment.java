/*
 * Hosts a MyWelfarePage as the whole view of the fragment and reloads it whenever card pack data
 * is delivered. The delivered data itself is never read, since the page loads its own content
 * through initData.
 */
package www.yishanxiang.ui.activity.cardpack.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.ui.fragments.NavPages.welfare.MyWelfarePage;

/**
 * The coupon tab of the card pack: the welfare of the user (courses, passes and packs to use
 * or give on), shown by MyWelfarePage.
 */
public class CouponFragment extends Fragment implements CardPackView<Object> {

    private MyWelfarePage welfarePage;

    public static CouponFragment newInstance(String param1, String param2) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getContext();
        // A new page is built on every onCreateView, so a recreated view starts fresh and loads
        // again.
        welfarePage = new MyWelfarePage(context);
        // The page gets the activity only when the host is a BaseActivity; otherwise it runs
        // without one.
        if (getActivity() instanceof BaseActivity) {
            welfarePage.setBaseActivity((BaseActivity) getActivity());
        }
        welfarePage.initData();
        return welfarePage;
    }

    @Override
    public void onCoupons(Object data) {
        if (welfarePage != null) {
            welfarePage.initData();
        }
    }

    @Override
    public void onCouponsError(int code) {
    }

    @Override
    public void setData(Object data) {
        onCoupons(data);
    }

    @Override
    public void onError(int errorCode) {
    }
}
