/*
 * Builds a screen with a tab strip above a ViewPager whose pages are order-list fragments, and
 * loads each page's data only when that page is shown. createView assembles the views and fills
 * the shared list in tab order (receipt, pay, course, complete). startInitData picks the opening
 * page from the bundle's startPage. The page-change listener and onResume call initData on the
 * page at currentIndex, so the visible list reloads when it is selected or when the screen comes
 * back to the foreground. list and currentIndex are the state these paths share, and list must be
 * filled by createView before startInitData or onResume index into it.
 */
package www.yishanxiang.ui.activity.orderManger;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.TabPagerAdapter;
import www.yishanxiang.ui.fragments.NavPages.orderPay.OrderPay;
import www.yishanxiang.ui.fragments.NavPages.ordercomplete.OrderComplete;
import www.yishanxiang.ui.fragments.NavPages.ordercourse.OrderCourse;
import www.yishanxiang.ui.fragments.NavPages.orderreceipt.OrderReceipt;
import www.yishanxiang.ui.fragments.NavPages.orderunpay.OrderUnPay;

/**
 * 订单管理，按订单状态分页展示
 */
public class OrderManagerActivity extends BaseActivity {

	private SmartTabLayout tabLayout;
	/**
	 * Position of the last page reported by onPageSelected; it stays 0 until the page changes, so
	 * by default onResume reloads the first tab.
	 */
	private int currentIndex;
	private ViewPager viewPager;
	/**
	 * Pages in tab order: index i here is tab i and ViewPager position i, which is why startPage
	 * and currentIndex index it directly.
	 */
	final List<BaseSmartTabLayout> list = new ArrayList<>();
	private OrderManagerActivity activity;
	private OrderUnPay orderUnPay;
	private OrderPay orderPay;
	private OrderCourse orderCourse;
	private OrderComplete orderComplete;
	private OrderReceipt orderReceipt;
	protected BaseFragment.OnScollerListener onScollerListener;

	@Override public View createView() {
		activity = this;

		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		tabLayout = new SmartTabLayout(activity);
		tabLayout.setDistributeEvenly(true);
		tabLayout.setIndicatorWidth(-1);
		tabLayout.setSelectedIndicatorColors(0xffff7800);
		tabLayout.setDefaultTabTextColor(0xff343434);//默认颜色
		tabLayout.setDefaultTabTextSize(18);
		tabLayout.setDividerColors(0);
		tabLayout.setSelectViewColor(0xffff7800);
		tabLayout.setSelectViewColor(0xffff8700);
		tabLayout.setDefaultTabTextColor(0xff8d8d8d);//默认颜色
		tabLayout.setDefaultTabTextSize(14);//默认字体大小
		tabLayout.setTabViewSelectTextSize(16);//选中字体大小
		tabLayout.setTextAllCaps(false);
		// The tab strip is 48 high across the full width, then comes a 14-high white spacer, and
		// the pager fills what is left.
		linearLayout.addView(tabLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48, Gravity.CENTER_HORIZONTAL));

		View view = new View(activity);
		view.setBackgroundColor(0xffffffff);
		linearLayout.addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 14));

		viewPager = new ViewPager(activity);
		linearLayout.addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

		TabPagerAdapter tabPagerAdapter = new TabPagerAdapter();
		tabPagerAdapter.setOnScollerListener(onScollerListener);
		viewPager.setAdapter(tabPagerAdapter);

		orderUnPay = new OrderUnPay(activity);
		orderUnPay.setBaseActivity(this);

		orderReceipt = new OrderReceipt(activity);
		orderReceipt.setBaseActivity(this);
		// Only fragments added to list become pages, and the add order sets the tab order.
		list.add(orderReceipt);

		orderPay = new OrderPay(activity);
		orderPay.setBaseActivity(this);
		list.add(orderPay);

		orderCourse = new OrderCourse(activity);
		orderCourse.setBaseActivity(this);
		list.add(orderCourse);

		orderComplete = new OrderComplete(activity);
		orderComplete.setBaseActivity(this);
		list.add(orderComplete);

		// The adapter gets the list only after all four pages are added, and tabLayout is linked
		// after this, once the adapter holds its pages.
		tabPagerAdapter.setList(list);

		//设置tabLayout 关联viewPager
		tabLayout.setViewPager(viewPager);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			// Records the new position and asks that page to load, so a page reloads each time it
			// is selected.
			@Override public void onPageSelected(int position) {
				if (list != null) {
					currentIndex = position;
					list.get(position).initData();
				}
			}

			@Override public void onPageScrollStateChanged(int state) {

			}
		});
		return linearLayout;
	}

	@Override protected void onResume() {
		super.onResume();
		if (list != null) {
			// Reloads the page at currentIndex whenever the activity resumes, for example after
			// returning from another screen.
			list.get(currentIndex).initData();
		}
	}

	@Override public String getActionBarTitle() {
		return "我的订单";
	}

	@Override public void startInitData() {
		super.startInitData();
		Bundle bundle = getBundle();
		if (bundle != null) {
			int startPage = bundle.getInt("startPage", 0);
			// startPage must be 0 to 3 because list holds four pages; a larger value makes
			// list.get throw IndexOutOfBoundsException. A missing key reads as 0, and a negative
			// value falls through to loading page 0.
			if (startPage >= 0) {
				viewPager.setCurrentItem(startPage);
				list.get(startPage).initData();
				return;
			}
		}
		// Without a bundle, or with a negative startPage, the first tab (receipt) loads and the
		// pager stays at position 0.
		list.get(0).initData();
	}
}
