/*
 * Shows the growth plan introduction screen built by FullSystemPlanIntroductionView and, on every
 * opening, marks the first-open flag in CacheStore as seen. Three tab labels (0_6, 6_12, 12_18)
 * restyle the tab row and swap the switch background and both banner images. initView reads the
 * isFromDetail extra into fromDetail, which decides whether the evaluation button just closes the
 * screen or first routes to the full-system growth plan details page. Every click handler reports
 * to ViewClickInjector, then drops the click when ActivityStack.isRapidClick() flags a rapid
 * repeat.
 */
package com.pridavan.dyzx.activity.student.fullsystem;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.fullsystem.FullSystemPlanIntroductionView;

import www.yishanxiang.R;

@Route(path = "/activity/growthplanintroduction")
public class GrowthPlanIntroductionActivity extends BaseActivity {

    /**
     * Assigned in getLayoutView and null until then; every listener and setup step reaches the
     * child views through this field.
     */
    private FullSystemPlanIntroductionView planIntroView;
    /**
     * True only when the launching intent carried isFromDetail=true; with no extras it stays
     * false, so the evaluation button takes the details-page route.
     */
    private boolean fromDetail = false;


    @Override
    public View getLayoutView() {
        // Assigns the field and returns the same instance as the content view in one expression.
        return planIntroView = new FullSystemPlanIntroductionView(this);
    }

    /**
     * Saves false each time this screen opens, not only on the first launch, so later first-open
     * checks read the plan introduction as already seen.
     */
    @Override
    public void initData() {
        //设置标记
        CacheStore.saveFirstOpenGrowthPlan(false);
    }

    @Override
    public void initListeners() {
        /**进入引导*/
        planIntroView.btnEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the click to the GrowingIO auto-tracking SDK before the debounce check,
                // so a dropped rapid click is still reported.
                ViewClickInjector.viewOnClick(this, v);
                // Debounce: a tap arriving too soon after the previous one is ignored, so the
                // details page cannot be opened twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Opened from the details page: closing is enough and no new details page is
                // routed.
                if (fromDetail) {
                    //直接返回
                    finish();
                } else {
                    //跳转到成长计划详情页面
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/fullsystemgrowthplandetails", "1");
                    // Finishing after navigating keeps this introduction off the back stack behind
                    // the details page.
                    finish();
                }
            }
        });

        // The three tab handlers share one pattern: the chosen label gets size 20 and
        // color_ffffff, the other two size 16 and color_f92c1b, then the switch layout and both
        // banners load that tab's mipmap resources; tapping 6_12, for example, enlarges
        // tvCheck_6_12 and loads the _6_12 images.
        planIntroView.tvCheck_0_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                //设置字体大小
                planIntroView.tvCheck_0_6.setTextSize(20);
                planIntroView.tvCheck_6_12.setTextSize(16);
                planIntroView.tvCheck_12_18.setTextSize(16);
                //设置字体颜色
                planIntroView.tvCheck_0_6.setTextColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
                planIntroView.tvCheck_6_12.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                planIntroView.tvCheck_12_18.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                //设置背景图片
                planIntroView.layoutCheck.setBackgroundResource(R.mipmap.system_layout_switch_0_6);//底部切换的布局背景
                //设置banner图片
                planIntroView.bannerCenter.setImageResource(R.mipmap.system_growth_banner_center_0_6);//中间
                planIntroView.bannerBottom.setImageResource(R.mipmap.system_growth_banner_bottom_0_6);//底部
            }
        });

        // Same restyling as the 0_6 handler, with the 6_12 label highlighted.
        planIntroView.tvCheck_6_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                //设置字体大小
                planIntroView.tvCheck_0_6.setTextSize(16);
                planIntroView.tvCheck_6_12.setTextSize(20);
                planIntroView.tvCheck_12_18.setTextSize(16);
                //设置字体颜色
                planIntroView.tvCheck_0_6.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                planIntroView.tvCheck_6_12.setTextColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
                planIntroView.tvCheck_12_18.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                //设置背景图片
                planIntroView.layoutCheck.setBackgroundResource(R.mipmap.system_layout_switch_6_12);//底部切换的布局背景
                //设置banner图片
                planIntroView.bannerCenter.setImageResource(R.mipmap.system_growth_banner_center_6_12);//中间
                planIntroView.bannerBottom.setImageResource(R.mipmap.system_growth_banner_bottom_6_12);//底部
            }
        });

        // Same restyling, with the 12_18 label highlighted.
        planIntroView.tvCheck_12_18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                //设置字体大小
                planIntroView.tvCheck_0_6.setTextSize(16);
                planIntroView.tvCheck_6_12.setTextSize(16);
                planIntroView.tvCheck_12_18.setTextSize(20);

                //设置字体颜色
                planIntroView.tvCheck_0_6.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                planIntroView.tvCheck_6_12.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                planIntroView.tvCheck_12_18.setTextColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
                //设置背景图片
                planIntroView.layoutCheck.setBackgroundResource(R.mipmap.system_layout_switch_12_18);//底部切换的布局背景
                //设置banner图片
                planIntroView.bannerCenter.setImageResource(R.mipmap.system_growth_banner_center_12_18);//中间
                planIntroView.bannerBottom.setImageResource(R.mipmap.system_growth_banner_bottom_12_18);//底部
            }
        });

        // Back only closes this screen, whatever fromDetail holds.
        planIntroView.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // removeTopView drops the base top bar; backLayout in this view handles leaving the
        // screen.
        removeTopView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key falls back to false.
            fromDetail = bundle.getBoolean("isFromDetail", false);
        }
    }


    /**
     * Nothing to reload, since the screen's content comes only from local resources.
     */
    @Override
    public void refresh() {

    }

}
