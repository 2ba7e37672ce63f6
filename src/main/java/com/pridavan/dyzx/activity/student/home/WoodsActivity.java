/*
 * Builds a screen with a tab strip over a swipeable pager of three WoodsFragment pages.
 * getLayoutView supplies the WoodsView container, and initView sets the title. initData pairs each
 * page with a tab title by list index and wires the adapter and tabs. It also defers a margin
 * change until the header has been laid out.
 */
package com.pridavan.dyzx.activity.student.home;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.WoodsFragment;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.home.WoodsView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/woodsac")
public class WoodsActivity extends BaseActivity {
    private WoodsView woodsView;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter viewPageAdapter;


    @Override
    public View getLayoutView() {
        woodsView = new WoodsView(this);
        return woodsView;
    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText(R.string.spread_love_woods);
    }

    @Override
    public void initData() {
        // Titles are matched to pages by index, so this order must stay in step with the order of
        // the fragments added below.
        List titles = new ArrayList();
        titles.add(getString(R.string.woods_project_debriefing));
        titles.add(getString(R.string.woods_public_welfare_cases));
        titles.add(getString(R.string.woods_news_report));

        WoodsFragment projectFragment = new WoodsFragment(1);
        WoodsFragment caseFragment = new WoodsFragment(2);
        WoodsFragment newsFragment = new WoodsFragment(3);
        fragments.add(projectFragment);
        fragments.add(caseFragment);
        fragments.add(newsFragment);
        // getPageTitle is overridden so the tab layout can read each page's label from titles;
        // position 0 gives the first title and the first fragment.
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return (CharSequence) titles.get(position);
            }
        };
        // Posted so the header height is read after layout, when it is no longer 0. Example: a 300
        // px header at 3x density gives a top margin of 300 + 120 = 420 px.
        woodsView.topLin.post(new Runnable() {
            @Override
            public void run() {
                int height = woodsView.topLin.getHeight();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) woodsView.viewPager.getLayoutParams();
                params.setMargins(0, height + ScreenUtils2.dp2px(mInstance, 40.0F), 0, 0);
                woodsView.viewPager.setLayoutParams(params);
            }
        });
        woodsView.viewPager.setAdapter(viewPageAdapter);
        // A limit of 5 is more than the three pages, so all of them stay alive while swiping.
        woodsView.viewPager.setOffscreenPageLimit(5);
        woodsView.tabLayout.setupWithViewPager(woodsView.viewPager);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void refresh() {

    }
}
