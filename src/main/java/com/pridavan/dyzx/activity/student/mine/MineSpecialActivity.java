/*
 * Shows the user's activities as three list pages under a tab bar, opening on the page named by
 * the defaultSelectedIndex intent extra. initData reads that extra, builds the fragments and
 * pager, and styles the starting tab. The page-change listener then refreshes the first two pages
 * as they are shown and requires a login for the second. The pageIndex field tracks the visible
 * page, so camera permission results reach the scanner of the page that asked, and a cached flag
 * decides when a denial shows the permission dialog.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.fragment.student.SpecialListFragment;
import com.pridavan.dyzx.fragment.student.SpecialOpenListFragment;
import com.pridavan.dyzx.fragment.student.SpecialReadListFragment;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.mine.MineWelfareListView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 我的 传爱公益课&读书会&公开课
 */
@Route(path = "/activity/minespecial")
public class MineSpecialActivity extends BaseActivity {
	private MineWelfareListView welfareView;

	private List<Fragment> fragments = new ArrayList<>();//fragment集合
	private ViewPageAdapter pageAdapter;//分页适配器
	/**
	 * These fragments are kept as fields as well as in the fragments list, so permission results
	 * can call each page's scanner directly.
	 */
	private SpecialListFragment listFragment;
	private SpecialReadListFragment readFragment;
	private SpecialOpenListFragment openFragment;
	private String title = "";
	/**
	 * Page currently shown, used to route camera permission results; it is set from selectedIndex
	 * at setup and updated by onPageSelected.
	 */
	private int pageIndex = 0;
	private int selectedIndex = 0;

	public MineSpecialActivity() {
	}

	/**
	 * Reads the starting tab from the defaultSelectedIndex extra, which arrives as a string: "2"
	 * gives 2, an empty or missing value gives 0, and with no extras at all selectedIndex keeps
	 * its default 0. A non-numeric value makes Integer.parseInt throw, and a value outside 0..2
	 * makes getTabAt return null in initData.
	 */
	private void mIntent() {
		Intent intent = getIntent();
		if (null != intent) {
			Bundle bundle = intent.getExtras();
			if (bundle == null) return;
			String need_index = bundle.getString("defaultSelectedIndex");
			if (TextUtils.isEmpty(need_index)) {
				selectedIndex = 0;
			} else {
				selectedIndex = Integer.parseInt(need_index);
			}
		}
	}

	@Override
	public View getLayoutView() {
		welfareView = new MineWelfareListView(this);
		return welfareView;
	}

	@Override
	public void initData() {
		// mIntent runs first so selectedIndex is known before the pager and the starting tab are
		// set.
		mIntent();
		List<String> titles = new ArrayList<>();
		titles.add("传爱公益课");
		titles.add("读书会");
		titles.add("公开课");

		// pageIndex is passed as each fragment's position, then reset to the starting page until
		// onPageSelected sets it; permission results are routed by it.
		pageIndex = 0;
		listFragment = new SpecialListFragment(pageIndex, 1);
		pageIndex = 1;
		readFragment = new SpecialReadListFragment(pageIndex, 1);
		pageIndex = 2;
		openFragment = new SpecialOpenListFragment(pageIndex, 1);
		pageIndex = selectedIndex;

		fragments.add(listFragment);
		fragments.add(readFragment);
		fragments.add(openFragment);

		pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
			@Nullable
			@Override
			public CharSequence getPageTitle(int position) {
				return titles.get(position);
			}
		};
		welfareView.viewPager.setAdapter(pageAdapter);
		// A limit of 4 covers all three pages, so no fragment is destroyed when switching.
		welfareView.viewPager.setOffscreenPageLimit(4);
		welfareView.tabLayout.setupWithViewPager(welfareView.viewPager);

		//我的 tablayout 初始化
		welfareView.tabLayout.addDataList(titles);
		// Opens the requested page and styles its tab in bold black at 15dip.
		welfareView.viewPager.setCurrentItem(selectedIndex);
		TextView textView = (TextView) welfareView.tabLayout.getTabAt(selectedIndex).getCustomView();
		textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
		ScreenUtils2.identityPx(mInstance, 15);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
	}

	@Override
	public void refresh() {
	}

	@Override
	public void initListeners() {
		welfareView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// pageIndex is updated before the login check, so permission results follow the
				// visible page even when the refresh below is skipped.
				pageIndex = position;
				if (position == 1) {     // 读书会页面
					// The second page needs a login; when CommonUtils.checkLogin fails, the page
					// still shows but is not refreshed.
					if (!CommonUtils.checkLogin(mInstance)) {
						return;
					}
				}
				if (fragments == null) return;
				// The casts rely on the list order set in initData; page 2 gets no refresh on
				// selection.
				if (position == 0) {
					((SpecialListFragment) fragments.get(position)).refreshIfChanged(position, 0, 1, null, null);
				}
				if (position == 1) {
					((SpecialReadListFragment) fragments.get(position)).onFilterChanged(position, 0, 1, null, null);
				}
			}
		});

		welfareView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				ViewClickInjector.tabLayoutOnTabSelected(this, tab);
				// Selected tab is bold black at 16dip; an unselected tab is normal weight,
				// color_6d6d6d and 14dip.
				TextView textView = (TextView) tab.getCustomView();
				textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
				ScreenUtils2.identityPx(mInstance, 16);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				TextView textView = (TextView) tab.getCustomView();
				textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
				ScreenUtils2.identityPx(mInstance, 14);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	@Override
	public void initView() {
		setPageTitle("我的活动");
		baseView.topView.lineView.setVisibility(View.GONE);

	}

	public String getTitleText() {
		return title;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first two pages own a scanner, so a result that arrives while page 2 is shown
		// is ignored.
		if (pageIndex == 0) {
			if (requestCode == 4097) {//摄像头
				// Permission state is read again with hasPermissions rather than from
				// grantResults. The CAMERA key in CacheStore tracks denials: the first denial
				// stores "1", a later denial with the flag present opens the permission dialog
				// instead, and a grant clears the flag so the cycle restarts.
				if (PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.CAMERA})) {
					listFragment.openQrScanner();
					if (!TextUtils.isEmpty(CacheStore.getStringValue("android.permission.CAMERA"))) {
						CacheStore.removeKey("android.permission.CAMERA");
					}

				} else {
					if (TextUtils.isEmpty(CacheStore.getStringValue("android.permission.CAMERA"))) {
						CacheStore.saveString("android.permission.CAMERA", "1");
					} else {
						PermissionUtils2.showPermissionDialog(mInstance);
					}
				}

			}
		} else if (pageIndex == 1) {
			// Same flow as page 0, but a grant opens the second fragment's scanner.
			if (requestCode == 4097) {//摄像头
				if (PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.CAMERA})) {
					readFragment.openScanner();
					if (!TextUtils.isEmpty(CacheStore.getStringValue("android.permission.CAMERA"))) {
						CacheStore.removeKey("android.permission.CAMERA");
					}

				} else {
					if (TextUtils.isEmpty(CacheStore.getStringValue("android.permission.CAMERA"))) {
						CacheStore.saveString("android.permission.CAMERA", "1");
					} else {
						PermissionUtils2.showPermissionDialog(mInstance);
					}
				}

			}
		}

	}
}
