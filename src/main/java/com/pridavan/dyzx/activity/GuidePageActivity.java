/*
 * Shows a fixed guide pager that Skip closes and Next advances one page at a time.
 */
package com.pridavan.dyzx.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.view.guide.GuidePageView;

@Route(path = "/activity/guidepageac")
public class GuidePageActivity extends BaseActivity {

    private GuidePageView guideView;

    @Override
    public View getLayoutView() {
        guideView = new GuidePageView(this);
        return guideView;
    }

    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        guideView.btnSkip.setOnClickListener(v -> {
            finish();
        });
        guideView.btnNext.setOnClickListener(v -> {
            int index = guideView.viewPager.getCurrentItem();
            // Next advances only from pages 0 and 1, so it stops at index 2; from index 2 onward
            // it does nothing and only Skip leaves.
            if (index < 2) {
                guideView.viewPager.setCurrentItem(index + 1, true);
            }
        });
    }

    @Override
    public void refresh() {
    }
}
