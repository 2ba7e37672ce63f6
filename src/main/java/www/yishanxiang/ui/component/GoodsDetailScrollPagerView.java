/*
 * Shows a list of Banner images as a looping carousel with a dot indicator and an optional timed
 * advance. setSource stores the list, rebuilds the dots, refreshes the adapter and starts the
 * timer. The adapter reports Integer.MAX_VALUE pages and maps each page to a banner with position
 * modulo the list size, so swiping forward keeps cycling through the banners. Page changes update
 * the indicator and report the banner index to OnPagerClickListener; touches on the pager pause
 * the timer, and releases restart it. The owner must call destory to remove the pending timer
 * callback.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Banner;

public class GoodsDetailScrollPagerView extends FrameLayout implements View.OnTouchListener {

    private Context context;
    /**
     * Row of dots drawn over the bottom centre of the pager.
     */
    private final SlideIndicatorView slideView;
    private final BannerPagerAdapter mPagerAdapter;
    private final ViewPager viewPager;
    /**
     * Banner list shared by the adapter, the indicator and the page listener. It stays null until
     * setSource receives a non-empty list.
     */
    private List<Banner> ress;
    /**
     * Read only inside setSource, so changing it after a source is set does not stop a running
     * timer.
     */
    private boolean isAutoChange = true;
    /**
     * Created lazily on the first automatic start and reused afterwards.
     */
    private AutoSwitchTask mSwitchPagerTask;
    private OnPagerClickListener onPagerClickListener;
    /**
     * When true, each banner's url field is parsed as an integer resource id instead of loading
     * imgUrl.
     */
    private boolean isLocalRes;     //是否本地资源

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // The indicator reduces the raw page number itself, so the unreduced index is passed
            // here.
            slideView.setCurPos(i);
            if (onPagerClickListener != null && ress != null) {
                // With 3 banners, raw page 7 reports index 1.
                onPagerClickListener.onPageChange(i % ress.size());
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    public GoodsDetailScrollPagerView(Context context) {
        super(context);
        this.context = context;
        viewPager = new ViewPager(context);
        viewPager.setOnPageChangeListener(onPageChangeListener);
        // The listener is attached to the pager rather than to this frame, so the timer pause sees
        // the swipe gestures themselves.
        viewPager.setOnTouchListener(this);
        addView(viewPager, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        slideView = new SlideIndicatorView(context);
        LayoutParams layoutParams = LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Added after the pager, so the dots draw on top of the images.
        addView(slideView, layoutParams);
        mPagerAdapter = new BannerPagerAdapter();
        viewPager.setAdapter(mPagerAdapter);
    }


    public void setOnPagerClickListener(OnPagerClickListener onPagerClickListener) {
        this.onPagerClickListener = onPagerClickListener;
    }

    public void setLocalRes(boolean localRes) {
        isLocalRes = localRes;
    }

    public void setAutoChange(boolean autoChange) {
        isAutoChange = autoChange;
    }

    public void showSlide(boolean show) {
        slideView.setVisibility(show ? VISIBLE : GONE);
    }

    public void destory() {
        if (mSwitchPagerTask != null) {
            mSwitchPagerTask.destory();
        }
    }

    /**
     * Null or empty lists are ignored and the previous content stays. A new list recreates the
     * dots, moves the indicator to the first dot and restarts the 2000 ms delay when auto change
     * is on.
     */
    public void setSource(List<Banner> ress) {
        if (ress != null && ress.size() > 0) {
            this.ress = ress;
            slideView.createPoint(ress.size());
            // getCount switches from 0 to Integer.MAX_VALUE once ress is set, so this call is what
            // makes the pages appear.
            mPagerAdapter.notifyDataSetChanged();
            slideView.setCurPos(0);
            if (isAutoChange) {
                autoChangePage();
            }
        }
    }

    /**
     * start clears any pending post first, so repeated setSource calls never stack two timers.
     */
    private void autoChangePage() {
        if (mSwitchPagerTask == null) {
            mSwitchPagerTask = new AutoSwitchTask();
        }
        mSwitchPagerTask.start();
    }


    /**
     * DOWN and MOVE pause the auto advance and UP or CANCEL restarts the 2000 ms delay. Returning
     * false leaves the touch to the ViewPager so swiping still works.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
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

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Returning zero while ress is null keeps instantiateItem from running before a list
            // exists. setSource only stores non-empty lists, so the modulo there never divides by
            // zero.
            return ress != null ? Integer.MAX_VALUE : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A final copy captured by the click listener, so a tap reports the banner this page
            // was built for.
            final int realPosition = position % ress.size();
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setBackgroundColor(Color.WHITE);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPagerClickListener != null) {
                        onPagerClickListener.onClick(ress.get(realPosition), realPosition);
                    }
                }
            });
            RoundedImageView imageView = new RoundedImageView(context);

            // Local mode runs Integer.valueOf on url, so url must hold decimal digits; otherwise
            // NumberFormatException is thrown while the page is built.
            if (isLocalRes) {
                ApplicationLoader.glideRequestManager
                        .load(Integer.valueOf(ress.get(realPosition).getUrl()))
                        .dontAnimate()
                        .into(imageView);
            } else {
                // Remote mode loads imgUrl and shows a placeholder until the image arrives.
                ApplicationLoader.glideRequestManager
                        .load(ress.get(realPosition).getImgUrl())
                        .placeholder(R.mipmap.default_pic)
                        .dontAnimate()
                        .into(imageView);
            }

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image is fixed at 300 units high, with a 15-unit shadow strip below it.
            linearLayout.addView(imageView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, 300));

            ImageView shadowView = new ImageView(context);
            shadowView.setImageResource(R.mipmap.h_shadow);
            shadowView.setScaleType(ImageView.ScaleType.FIT_XY);
            linearLayout.addView(shadowView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, 15, 15f, 0f, 15f, 0f));

            // Each page is a fresh view, and destroyItem removes it again when the pager drops
            // that page.
            container.addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return linearLayout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the LinearLayout returned by instantiateItem, hence the cast.
            container.removeView((ViewGroup) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as its key, so identity is the match
            // test.
            return view == o;
        }
    }

    private class SlideIndicatorView extends LinearLayout {

        private Context context;
        private ImageView[] dots;

        public SlideIndicatorView(Context context) {
            super(context);
            this.context = context;
            setGravity(Gravity.CENTER_HORIZONTAL);
            setOrientation(HORIZONTAL);
        }

        /**
         * A count of zero or less keeps the old dots. Otherwise every child is replaced by count
         * new ImageViews, which have no image until setCurPos runs.
         */
        public void createPoint(int count) {
            if (count > 0) {
                if (getChildCount() > 0) {
                    removeAllViews();
                }
                dots = new ImageView[count];
                for (int i = 0; i < count; i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    addView(imageView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 3f, 0f, 0f, 0f));
                    dots[i] = imageView;
                }
            }
        }

        public void setCurPos(int pos) {
            // Needs ress to be set. The only callers are setSource and page selection, and no page
            // exists before ress is set.
            if (ress.size() > 0) {
                // Folds a raw pager position into the dot range: 7 with 3 banners becomes dot 1.
                pos %= ress.size();
                if (dots != null && dots.length >= pos) {
                    // The selected dot gets the line image, and every other dot gets the point
                    // image.
                    dots[pos].setImageResource(R.mipmap.slide_line);

                    for (int i = 0; i < dots.length; i++) {
                        if (i != pos) {
                            dots[i].setImageResource(R.mipmap.slide_point);
                        }
                    }
                }
            }
        }
    }

    /**
     * A Handler that posts itself: each run moves one page forward and schedules the next run 2000
     * ms later.
     */
    class AutoSwitchTask extends Handler implements Runnable {
        @Override
        public void run() {
            int currentItem = viewPager.getCurrentItem();
            // It wraps to page 0 only at the last of Integer.MAX_VALUE pages, so in practice each
            // run just moves one page ahead.
            if (currentItem == mPagerAdapter.getCount() - 1) {    /* 到达最后一页后，重置到第一页 */
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(currentItem + 1);
            }
            postDelayed(this, 2000);
        }

        /**
         * 开始轮播
         */
        public void start() {
            // Removing first keeps at most one pending run, so each call restarts a full 2000 ms
            // wait.
            removeCallbacks(this);
            postDelayed(this, 2000);
        }

        /**
         * 停止轮播
         */
        public void stop() {
            removeCallbacks(this);
        }

        /**
         * 取消轮播
         */
        public void destory() {
            // Same effect as stop: no run is pending afterwards until start is called again.
            removeCallbacks(this);
        }
    }

    /**
     * Generic in the item type. This view always passes a Banner to onClick, and passes an index
     * already reduced into the list range to both methods.
     */
    public interface OnPagerClickListener<T> {

        void onClick(T t, int pos);

        void onPageChange(int pos);
    }
}
