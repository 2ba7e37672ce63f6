/*
 * Shows a list of Banner images in a ViewPager that appears to loop without end, with a row of
 * indicator dots over its bottom edge and an optional timed auto-advance. setSource stores the
 * list, rebuilds the dots, refreshes the adapter and, when auto-change is on, starts a
 * SwitchPagerTask that posts itself every 5000 ms to move one page on. The adapter reports
 * Integer.MAX_VALUE pages and maps each raw page position onto the list with a modulo, and the
 * page-change listener and the indicator apply the same modulo, so all three depend on the shared
 * ress field. Touching the pager pauses the timer, and lifting or cancelling the touch resumes it.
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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Banner;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Also serves as the ViewPager's touch listener, so user drags can pause and resume the
 * auto-advance timer.
 */
public class CircleScrollPagerView extends FrameLayout implements View.OnTouchListener {
    private static final String TAG = CircleScrollPagerView.class.getSimpleName();
    /**
     * Created lazily by autoChangePage and null while auto-change has never started, which is why
     * the touch handler and destory check it first.
     */
    private       SwitchPagerTask mSwitchPagerTask;
    private final ViewPager       viewPager;
    private final IndicatorView   slideView;
    private       Context         context;
    /**
     * Shared with SwitchPagerTask: when true, run does not repost itself, so the timed loop ends
     * after the current step.
     */
    private       boolean         isStop;
    /**
     * Read only inside setSource, so it must be set before the source for it to take effect.
     */
    private       boolean         isAutoChange = true;
    private CircleScrollAdapter mPagerAdapter;
    /**
     * Banners being shown; null until setSource gets a non-empty list, and while it is null the
     * adapter reports zero pages.
     */
    private List<Banner> ress;
    /**
     * When true, each Banner's getUrl string is parsed as an integer resource id and loaded
     * instead of getImgUrl; read each time a page is built.
     */
    private boolean                                              isLocalRes;
    private CircleScrollPagerView.OnPagerClickListener           onPagerClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Passes the raw pager position; setCurPos reduces it to a dot index.
            slideView.setCurPos(position);
            if (onPagerClickListener != null && ress != null) {
                // The listener gets the index into ress, not the raw pager position.
                onPagerClickListener.onPageChange(position % ress.size());
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public CircleScrollPagerView(Context context) {
        super(context);
        setPadding(0, AndroidUtilities.dp(10), 0, 0);
        setBackgroundColor(0xffffffff);
        this.context = context;
        viewPager = new ViewPager(context);
        // The listener field is initialised before the constructor body runs, so it is non-null
        // here.
        viewPager.setOnPageChangeListener(onPageChangeListener);
        viewPager.setOnTouchListener(this);
        addView(viewPager, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        slideView = new IndicatorView(context);
        LayoutParams slideParams = LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        // Dots sit centred along the bottom, 15 dp above it, and are drawn over the pager because
        // they are added after it.
        slideParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        slideParams.setMargins(0, 0, 0, AndroidUtilities.dp(15));
        addView(slideView, slideParams);
        mPagerAdapter = new CircleScrollAdapter();
        // Until setSource supplies a list the adapter reports 0 pages, so no page is built yet.
        viewPager.setAdapter(mPagerAdapter);
    }

    public void setOnPagerClickListener(CircleScrollPagerView.OnPagerClickListener onPagerClickListener) {
        this.onPagerClickListener = onPagerClickListener;
    }

    public void setLocalRes(boolean localRes) {
        isLocalRes = localRes;
    }

    public void setAutoChange(boolean autoChange) {
        isAutoChange = autoChange;
    }

    public void showSlide(boolean isShow) {
        slideView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void destory() {
        if (mSwitchPagerTask != null) {
            mSwitchPagerTask.destory();
        }
    }

    /**
     * Null or empty lists are ignored and whatever was shown stays. Because getItemPosition
     * returns POSITION_NONE, notifyDataSetChanged makes the pager drop and rebuild its pages from
     * the new list, and the dots are rebuilt first so setCurPos finds an array of the new size.
     */
    public void setSource(List<Banner> ress) {
        if (ress != null && ress.size() > 0) {
            this.ress = ress;
            slideView.createPoint(ress.size());
            mPagerAdapter.notifyDataSetChanged();
            slideView.setCurPos(0);
            if (isAutoChange) {
                // Each call restarts the 5000 ms delay rather than adding a second pending run,
                // because start removes earlier callbacks.
                autoChangePage();
            }

        }
    }

    /**
     * One task is reused per view, so a pending run can always be removed through the same
     * Handler.
     */
    public void autoChangePage() {
        if (mSwitchPagerTask == null) {
            mSwitchPagerTask = new SwitchPagerTask();
        }
        mSwitchPagerTask.start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the ViewPager still handle the swipe itself. ACTION_UP and
        // ACTION_CANCEL restart the timer.
        switch (event.getAction()) {
            // Any down or move removes the pending advance, so the page does not change under the
            // finger.
            case MotionEvent.ACTION_DOWN:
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
            default:
                break;
        }
        return false;
    }

    /**
     * The type parameter is not bound by this class; onClick receives a Banner from the list with
     * its index, and onPageChange receives the index after each page selection.
     */
    public interface OnPagerClickListener<T> {
        void onClick(T item, int post);

        void onPageChange(int post);
    }

    /**
     * Both the Handler and the Runnable it posts; the no-argument Handler constructor binds it to
     * the Looper of the thread that first calls autoChangePage.
     */
    class SwitchPagerTask extends Handler implements Runnable {

        @Override
        public void run() {
            int currentItem = viewPager.getCurrentItem();
            // getCount is Integer.MAX_VALUE while a list is set, so this wrap to item 0 is reached
            // only at the last raw position.
            if (currentItem == mPagerAdapter.getCount() - 1) {
                viewPager.setCurrentItem(0);
            } else {
                // The next raw position maps through the modulo to the next banner, so the last
                // banner is followed by the first.
                viewPager.setCurrentItem(++currentItem);
            }
            // isStop is checked after the move, so a stop requested while run executes lets this
            // step finish but posts no further one.
            if (!isStop) {
                postDelayed(this, 5000);
            }
        }

        public void start() {
            try {
                isStop = false;
                // Removing first keeps at most one pending run, so repeated starts from each
                // touch-up or setSource only reset the delay.
                removeCallbacks(this);
                postDelayed(this, 5000);
            } catch (Exception e) {

            }

        }

        public void stop() {
            try {
                isStop = true;
                removeCallbacks(this);
            } catch (Exception e) {

            }
        }

        public void destory() {
            try {
                isStop = true;
                removeCallbacks(this);
            } catch (Exception e) {

            }
        }
    }

    private class CircleScrollAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages make the loop look endless; 0 while no source is set keeps
            // instantiateItem from being called before ress exists.
            return ress != null ? Integer.MAX_VALUE : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Maps the raw position onto the list, e.g. with 4 banners position 9 shows banner 1;
            // kept final so the click listener reports that same banner.
            final int _position = position % ress.size();
            LinearLayout item = new LinearLayout(context);
            item.setBackgroundColor(Color.WHITE);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onPagerClickListener != null) {
                        onPagerClickListener.onClick(ress.get(_position), _position);
                    }
                }
            });
            RoundedImageView imageView = new RoundedImageView(context);
            if (isLocalRes) {
                // Local banners carry a resource id as their url string; Integer.valueOf throws
                // NumberFormatException if that string is not a number.
                ApplicationLoader.glideRequestManager.load(Integer.valueOf(ress.get(_position).getUrl())).dontAnimate().into(imageView);
            } else {
                ApplicationLoader.glideRequestManager.load(ress.get(_position).getImgUrl()).placeholder(R.mipmap.default_pic).dontAnimate().into(imageView);
            }
            imageView.setCornerRadiiDP(7, 7, 7, 7);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Rounded image first, then a shadow strip of the same side margins below it.
            item.addView(imageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 140, 15f, 0f, 15, 0f));
            ImageView shaodw = new ImageView(context);
            shaodw.setImageResource(R.mipmap.h_shadow);
            shaodw.setScaleType(ImageView.ScaleType.FIT_XY);
            item.addView(shaodw, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 15, 15f, 0, 15, 0f));
            container.addView(item, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Every page is the LinearLayout built in instantiateItem, so this cast matches what
            // was added.
            container.removeView((ViewGroup) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Page views are rebuilt whenever the banners change.
            return POSITION_NONE;
        }

    }

    /**
     * Row of dots, one per banner: the current one shows slide_line and all the others
     * slide_point.
     */
    private class IndicatorView extends LinearLayout {

        private ImageView[] pointViews;
        private Context     context;

        public IndicatorView(Context context) {
            super(context);
            this.context = context;
            setGravity(Gravity.CENTER_HORIZONTAL);
            setOrientation(LinearLayout.HORIZONTAL);
        }

        /**
         * A size of 0 or less leaves the old dots; otherwise all old dots are removed and the
         * array replaced, so the size must match ress.size() for setCurPos to index it.
         */
        public void createPoint(int size) {
            if (size > 0) {
                if (getChildCount() > 0) {
                    removeAllViews();
                }
                pointViews = new ImageView[size];
                for (int i = 0; i < size; i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 3f, 0f, 0f, 0f));
                    pointViews[i] = imageView;
                }
            }
        }

        /**
         * Reads the outer ress, so it relies on setSource having stored a list; pages, and so page
         * selections, only exist once it has.
         */
        public void setCurPos(int pos) {
            if (ress.size() > 0) {
                // Reduces a raw pager position to a dot index, e.g. 7 with 3 banners becomes 1.
                pos = pos % ress.size();
                if (pointViews != null && pointViews.length >= pos) {
                    pointViews[pos].setImageResource(R.mipmap.slide_line);
                    for (int i = 0; i < pointViews.length; i++) {
                        if (i != pos) {
                            pointViews[i].setImageResource(R.mipmap.slide_point);
                        }
                    }
                }
            }
        }
    }
}
