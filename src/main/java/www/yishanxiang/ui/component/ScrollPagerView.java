/*
 * Shows a row of banner images in a ViewPager, with a row of indicator dots near the bottom.
 * setSource stores the list, rebuilds the dots and refreshes the adapter. When auto change is on,
 * it also starts a Handler task that moves to the next page every 2000 ms. In that mode the
 * adapter reports Integer.MAX_VALUE pages and maps each page to a list index by modulo, so swiping
 * forward never reaches an end. Touching the pager pauses the timer and releasing it restarts the
 * timer. isAutoChange is read by both setSource and getCount, so set it before calling setSource.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Banner;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 轮播图控件
 */
public class ScrollPagerView extends FrameLayout implements View.OnTouchListener {
	private final ViewPager viewPager;
	/**
	 * Banner list shared by the adapter, the indicator and the page listener. It stays null until
	 * setSource receives a non-empty list.
	 */
	private List<Banner> ress;
	private final BannerPagerAdapter mPagerAdapter;// viewPager的适配器
	private boolean isAutoChange = true;
	private Context context;
	/**
	 * When true, each Banner's getUrl value is parsed as an Integer resource id instead of loading
	 * getImgUrl.
	 */
	private boolean isLocalRes;
	private OnPagerClickListener onPagerClickListener;
	/**
	 * Created lazily by autoChangePage, so the touch handler and destory check it for null.
	 */
	private AutoSwitchTask mSwitchPagerTask;
	private final SlideIndicatorView slideView;

	/**
	 * 设置滑动指示点
	 * 
	 * @param normalRes
	 *            未选中的图片
	 * @param selectedRes
	 *            选中的图片
	 */
	public void setSlideRes(int normalRes, int selectedRes) {
		slideView.setSlideRes(normalRes, selectedRes);
	}

	/**
	 * 停止自动轮播
	 */
	public void destory() {
		// This only removes the pending callback, and a later touch-up or setSource call starts it
		// again.
		if (mSwitchPagerTask != null) {
			mSwitchPagerTask.destory();
		}
	}

	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// setCurPos reduces the position modulo the list size, so position 7 with 3 banners
			// lights dot 1.
			slideView.setCurPos(position);
			if (null != onPagerClickListener && ress != null) {
				// The listener receives the list index rather than the raw pager position, which
				// can be huge in endless mode.
				onPagerClickListener.onPageChange(position % ress.size());
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};

	/**
	 * The adapter passes a Banner as T, together with its list index.
	 */
	public interface OnPagerClickListener<T> {
		public void onPageChange(int position);

		public void onClick(T item, int pos);
	}

	public void setOnPagerClickListener(OnPagerClickListener listener) {
		this.onPagerClickListener = listener;
	}


	public ScrollPagerView(Context context) {
		super(context);
		this.context = context;
		viewPager = new ViewPager(context);
		viewPager.setOnPageChangeListener(onPageChangeListener);
		// onTouch always returns false, so the ViewPager still handles swipes after the timer is
		// paused.
		viewPager.setOnTouchListener(this);
		addView(viewPager, LayoutHelper.createFrame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        
		slideView = new SlideIndicatorView(context);
		slideView.setSlideRes(R.mipmap.slide_point, R.mipmap.slide_line);
		FrameLayout.LayoutParams slideParams = LayoutHelper.createFrame(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		slideParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		slideParams.setMargins(0, 0, 0, AndroidUtilities.dp(20));
		addView(slideView, slideParams);
		mPagerAdapter = new BannerPagerAdapter();
		viewPager.setAdapter(mPagerAdapter);
	}

	public void setLocalRes(boolean localRes) {
		isLocalRes = localRes;
	}

	public void setAutoChange(boolean isAutoChange) {
		this.isAutoChange = isAutoChange;
	}

	/**
	 * A null or empty list is ignored, which keeps the previous list, dots and timer as they were.
	 */
	public void setSource(List<Banner> ress) {
		if (ress == null || ress.size() <= 0) {
			return;
		}
		this.ress = ress;
		// The dots are rebuilt before the adapter refresh, so that setCurPos(0) finds an array
		// sized to the new list.
		slideView.createPoint(ress.size());
		mPagerAdapter.notifyDataSetChanged();
		slideView.setCurPos(0);
		if (isAutoChange)
			autoChangePage();
	}

	/**
	 * 自动轮播页面
	 */
	private void autoChangePage() {
		// A single task is reused, and start removes any pending post first, so repeated setSource
		// calls never stack several timers.
		if (mSwitchPagerTask == null) {
			mSwitchPagerTask = new AutoSwitchTask();
		}
		mSwitchPagerTask.start();
	}

	/**
	 * 自动切换图片的任务
	 *
	 */
	class AutoSwitchTask extends Handler implements Runnable {
		@Override
		public void run() {
			int curPos = viewPager.getCurrentItem();
			// Wraps to page 0 from the last page, so with a count of 3, page 2 goes to 0. With an
			// endless count this only happens at Integer.MAX_VALUE - 1.
			if (curPos == mPagerAdapter.getCount() - 1)
				viewPager.setCurrentItem(0);
			else
				viewPager.setCurrentItem(curPos + 1);
			// Reposting itself forms a chain of 2000 ms ticks that lasts until removeCallbacks is
			// called.
			this.postDelayed(this, 2000);
		}

		public void start() {
			this.removeCallbacks(this);
			this.postDelayed(this, 2000);
		}

		public void stop() {
			this.removeCallbacks(this);
		}

		public void destory() {
			this.removeCallbacks(this);
		}

	}

	/***
	 * 滑动的标识点
	 *
	 */
	private class SlideIndicatorView extends LinearLayout {
		private ImageView[] slideImages;// 标识符的数组
		/**
		 * A value of -1 means unset. Passing -1 for both to setSlideRes restores the default dot
		 * images.
		 */
		private int normalRes = -1;
		private int selectedRes = -1;
		private Context context;

		public SlideIndicatorView(Context context) {
			super(context);
			this.context = context;
			setGravity(Gravity.CENTER_HORIZONTAL);
			setOrientation(LinearLayout.HORIZONTAL);
		}

		public void setSlideRes(int normalRes, int selectedRes) {
			this.normalRes = normalRes;
			this.selectedRes = selectedRes;
			if (normalRes == -1 && selectedRes == -1) {
				this.normalRes = R.mipmap.slide_point;
				this.selectedRes = R.mipmap.slide_line;
			}
		}

		public void createPoint(int size) {
			if (size <= 0) {
				return;
			}
			// Old dots are cleared so that the number of children always matches the new list
			// size.
			if (getChildCount() > 0) {
				removeAllViews();
			}
			slideImages = new ImageView[size];
			for (int i = 0; i < size; i++) {
				ImageView point = new ImageView(context);
				point.setScaleType(ImageView.ScaleType.CENTER);
				addView(point, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f, 0.0f, 0.0f, 0.0f));
				slideImages[i] = point;
			}
		}

		public void setCurPos(int pos) {
			if (ress.size() <= 0) {
				return;
			}
			// Maps a pager position back to a dot, so position 5 with 2 banners selects dot 1.
			pos = pos % ress.size();
			if (slideImages != null && slideImages.length >= pos) {
				slideImages[pos].setImageResource(selectedRes);
				for (int i = 0; i < slideImages.length; i++) {
					if (i != pos) {
						slideImages[i].setImageResource(normalRes);
					}
				}
			}
		}
	}

	/**
	 * 图片切换适配器
	 *
	 */
	private class BannerPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			if (isAutoChange) {
				// Integer.MAX_VALUE pages let the pager scroll forward without end, while
				// instantiateItem folds each page back into the list.
				return ress != null ? Integer.MAX_VALUE : 0;
			} else {
				return ress != null ? ress.size() : 0;
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The index is captured as final so the click handler reports the same banner this
			// page shows. For example, position 5 with 2 banners gives index 1.
			final int pos = position % ress.size();
			FrameLayout layout = new FrameLayout(context);
			layout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (null != onPagerClickListener) {
								onPagerClickListener.onClick(ress.get(pos), pos);
							}
						}
					});

			ImageView item = new ImageView(context);

			if (isLocalRes) {
				// 本地资源：url 中保存的是资源 id
				ApplicationLoader.glideRequestManager.load(Integer.valueOf(ress.get(pos).getUrl()))
						.dontAnimate()
						.into(item);
			} else {
				ApplicationLoader.glideRequestManager.load(ress.get(pos).getImgUrl())
						.placeholder(R.mipmap.default_pic)
						.dontAnimate()
						.into(item);
			}
			item.setScaleType(ImageView.ScaleType.CENTER_CROP);
			FrameLayout.LayoutParams fl = LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			layout.addView(item, fl);
			// The returned layout is the page key, which is why isViewFromObject compares by
			// identity.
			container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			return layout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((ViewGroup) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so a new
			// list replaces the old images.
			return POSITION_NONE;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Down and move pause auto-advance so it does not fight a drag. Up and cancel resume it
		// with a fresh 2000 ms delay.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (mSwitchPagerTask != null) {
					mSwitchPagerTask.stop();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mSwitchPagerTask != null) {
					mSwitchPagerTask.stop();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mSwitchPagerTask != null) {
					mSwitchPagerTask.start();
				}
				break;
		}
		return false;
	}

}
