/*
 * Shows a two-page pager, a plan list and a plan square list, under a custom tab bar, with a back
 * image that closes the screen. initView builds the pages and adapter, binds the tab bar to the
 * pager, then styles the starting tab; the listeners from initListeners restyle each tab as the
 * selection moves. The adapter's titles and the tab bar's data come from the same titles list, so
 * their order must match the fragments list.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.MinePlanFragment;
import com.pridavan.dyzx.fragment.student.MinePlanSquareFragment;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.habithquare.MinePlanHomeView;
import com.pridavan.dyzx.view.tablayout.MtabLayout6;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/mineplan")
public class MinePlanActivity extends BaseActivity {

	private MinePlanHomeView homeView;

	/**
	 * Page fragments in tab order: index 0 is MinePlanFragment and index 1 is
	 * MinePlanSquareFragment, matching the titles list.
	 */
	private List<Fragment> fragments = new ArrayList<>();//fragment集合
	private ViewPageAdapter pageAdapter;//分页适配器
	/**
	 * Page shown first and whose tab gets the bold starting style; it stays 0 here, so the first
	 * tab opens.
	 */
	private int currentIndex = 0;

	@Override
	public View getLayoutView() {
		homeView = new MinePlanHomeView(mInstance);
		return homeView;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void initListeners() {
		homeView.backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewClickInjector.viewOnClick(this, v);
				// A tap that ActivityStack.isRapidClick() flags as a quick repeat is ignored, so
				// finish is not run for it.
				if (ActivityStack.isRapidClick()) {
					return;
				}
				finish();
			}
		});

		homeView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				ViewClickInjector.tabLayoutOnTabSelected(this, tab);
				// The custom view is cast to TextView, so every tab must carry a TextView custom
				// view; a null or other view here throws.
				TextView textView = (TextView) tab.getCustomView();
				textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				// Selected tabs use the color_ffffff resource and unselected ones color_b3ffffff,
				// both at 16dip and normal weight, so after the first change only the colour tells
				// them apart.
				textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
				ScreenUtils2.identityPx(mInstance, 16);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				TextView textView = (TextView) tab.getCustomView();
				textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_b3ffffff));
				ScreenUtils2.identityPx(mInstance, 16);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		homeView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	@Override
	public void initView() {
		removeTopView();
		List<String> titles = new ArrayList<>();
		titles.add("我的计划");
		titles.add("计划广场");
		fragments.add(new MinePlanFragment());
		fragments.add(new MinePlanSquareFragment());
		// The anonymous subclass supplies page titles by position from titles, which
		// setupWithViewPager reads to name the tabs.
		pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
			@Nullable
			@Override
			public CharSequence getPageTitle(int position) {
				return titles.get(position);
			}
		};
		homeView.viewPager.setAdapter(pageAdapter);
		// With only two pages, a limit of 2 keeps both fragments alive while switching.
		homeView.viewPager.setOffscreenPageLimit(2);
		homeView.tabLayout.setupWithViewPager(homeView.viewPager);

		//我的 tablayout 初始化
		((MtabLayout6) homeView.tabLayout).setmTabTextSize(14);
		((MtabLayout6) homeView.tabLayout).setEndPadding(20);
		((MtabLayout6) homeView.tabLayout).setTextColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
		((MtabLayout6) homeView.tabLayout).addDataList(titles);
		homeView.viewPager.setCurrentItem(currentIndex);
		// The starting tab is styled by hand after addDataList by reading its custom view;
		// getTabAt would return null if currentIndex fell outside the two tabs.
		TextView textView = (TextView) homeView.tabLayout.getTabAt(currentIndex).getCustomView();
		textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		textView.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));

		((MtabLayout6) homeView.tabLayout).setTabTextColors(ContextCompat.getColor(mInstance, R.color.color_b3ffffff), ContextCompat.getColor(mInstance, R.color.color_ffffff));
		ScreenUtils2.identityPx(mInstance, 16);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
	}

	@Override
	public void initData() {

	}
}
