/*
 * Shows two swipeable pages of the same fragment class, built with the arguments "1" and "2",
 * under tabs titled from the attention and fans string resources. The launching intent's "type"
 * extra picks the page shown first: "1" opens the second tab, and any other value opens the first.
 * initData builds the pages and titles and styles the starting tab. The listener set in
 * initListeners then switches tabs between bold red and normal grey text as the selection moves.
 * Both paths cast each tab's custom view to TextView.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.MineAttentionFragment;
import com.pridavan.dyzx.utils.ScreenUtils;
import com.pridavan.dyzx.view.student.mine.MineStudyView;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * @Description: 我的关注和粉丝列表
 */
@Route(path = "/activity/mineattent")
public class MineAttentionActivity extends BaseActivity {
    private MineStudyView studyView;
    private ViewPageAdapter pageAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Reads the "type" extra into selectedTab; with no extras the field keeps its initial 0. It
     * must run before the tab styling in initData, which looks up a tab with this index.
     */
    private void mIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        String type = bundle.getString("type","");
        if(type.equals("1")){
            selectedTab=1;
        }else {
            selectedTab=0;
        }
    }

    private int selectedTab=0;//0选中关注  1选中粉丝

    @Override
    public View getLayoutView() {
        studyView = new MineStudyView(mInstance);
        return studyView;
    }

    @Override
    public void initData() {
        mIntent();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.mine_attention));
        titles.add(getString(R.string.mine_fans));
        // Page order must match the title order, so index 0 gets "1" and index 1 gets "2". For
        // example, selectedTab 1 opens the page built with "2", under the second title.
        fragments.add(new MineAttentionFragment("1"));
        fragments.add(new MineAttentionFragment("2"));
        pageAdapter=new ViewPageAdapter(getSupportFragmentManager(),fragments){
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        studyView.viewPager.setAdapter(pageAdapter);
        // The tabs are created from the adapter's getPageTitle values, one for each fragment in
        // the list.
        studyView.tabLayout.setupWithViewPager(studyView.viewPager);
        ((MtabLayout) studyView.tabLayout).setmTabTextSize(15);
        ((MtabLayout) studyView.tabLayout).setEndPadding(20);
        ((MtabLayout) studyView.tabLayout).setTextColor(ContextCompat.getColor(mInstance,R.color.color_6d6d6d));
        ((MtabLayout)studyView.tabLayout).addDataList(titles);
        // Styles the starting tab by hand the same way onTabSelected does. The cast expects a
        // TextView custom view once addDataList has run, and selectedTab must be 0 or 1 or
        // getTabAt returns null.
        TextView title = (TextView) studyView.tabLayout.getTabAt(selectedTab).getCustomView();
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//选中加粗
        title.setTextColor(ContextCompat.getColor(this, R.color.color_f92c1b));//改变标签为选中状态的字体样式
        ScreenUtils.identityPx(mInstance, 16);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        // Moves the pager to the starting page, so for selectedTab 1 the second page opens first.
        studyView.viewPager.setCurrentItem(selectedTab);
    }

    @Override
    public void initListeners() {
        studyView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The selected tab becomes bold red and the unselected one returns to normal 333333 grey.
        // Both stay at 16sp, so only colour and weight change.
        studyView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView title = (TextView) tab.getCustomView();
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//选中加粗
                title.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));//改变标签为选中状态的字体样式
                ScreenUtils.identityPx(mInstance, 16);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView title = (TextView) tab.getCustomView();
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//取消加粗
                title.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));//改变标签为未选中状态的字体样式
                ScreenUtils.identityPx(mInstance, 16);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initView() {
        // The shared top bar is hidden, so back navigation relies on the custom view's own
        // backImage wired in initListeners.
        baseView.topView.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {

    }

}
