/*
 * Shows a goods image carousel: a ViewPager whose adapter reports an effectively endless page
 * count and maps each page position back into the image list by modulo, a row of indicator dots
 * along the bottom, and a hidden price badge in the bottom-right corner. setSource stores the
 * list, rebuilds the dots and refreshes the adapter. With more than one image it also starts a
 * Handler task that moves to the next page every 2000 ms. Touching the pager pauses that task and
 * lifting the finger restarts it, while each page change updates the dots and reports the wrapped
 * index to the optional listener. Call destory when the view goes away so the pending page change
 * is removed.
 */
package com.pridavan.dyzx.view.student.shopping;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.student.GoodsDetailRoot;
import com.pridavan.dyzx.utils.GlideImageUtils;

import java.util.List;

import www.yishanxiang.R;

public class GoodsDetailScrollPagerView extends FrameLayout implements View.OnTouchListener {
    private Context context;
    private final ViewPager viewPager;
    public TextView rprices;
    private final SlideView slideView;
    private final MPagerAdapter mPagerAdapter;
    /**
     * Created lazily by autoChangePage, so it stays null until a source with more than one image
     * is set while auto-change is on; the touch handler and destory both check for null.
     */
    private SwitchPagerTask mSwitchPagerTask;
    /**
     * Read only inside setSource, so changing it affects the next setSource call and not a task
     * that is already running.
     */
    private boolean isAutoChange = true;
    /**
     * Image list shared by the adapter, the dots and the page listener; null until setSource
     * receives a non-empty list.
     */
    private List<GoodsDetailRoot.DataBean.ImgListBean> ress;
    /**
     * Chooses the loading call in instantiateItem: true loads the image with no placeholder, false
     * shows default_pic while loading.
     */
    private boolean isLocalRes;
    private OnPagerClickListener onPagerClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // setCurPos reduces the raw pager position by the list size itself, so the unreduced
            // position is passed here.
            slideView.setCurPos(position);
            // ress is null before the first non-empty setSource; the reduced index gives listeners
            // a list position, e.g. page 7 with 3 images reports 1.
            if (onPagerClickListener != null && ress != null) {
                onPagerClickListener.onPageChange(position % ress.size());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public GoodsDetailScrollPagerView(@NonNull Context context) {
        super(context);
        this.context = context;
        viewPager = new ViewPager(context);
        viewPager.setOnPageChangeListener(onPageChangeListener);
        // This listener only watches gestures to pause auto-paging; onTouch returns false, so the
        // pager still scrolls normally.
        viewPager.setOnTouchListener(this);
        // The pager is added first so the badge and the dots, added after it, draw on top of it.
        addView(viewPager, LayoutParamsUtils.frameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rprices = new TextView(context);
        // Hidden until a caller uses the public field to fill it and show it.
        rprices.setVisibility(GONE);
        rprices.setBackgroundResource(R.mipmap.rprices_bg);
        FrameLayout.LayoutParams rpassParam = LayoutParamsUtils.frameLayoutParams(43, 26);
        rprices.setGravity(Gravity.CENTER);
        rprices.setTextColor(0xffffffff);
        rprices.setTextSize(18);
        rpassParam.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        rpassParam.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(25));
        addView(rprices, rpassParam);
        // The dots are centred along the bottom edge, over the images.
        slideView = new SlideView(context);
        FrameLayout.LayoutParams layoutParams = LayoutParamsUtils.frameLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addView(slideView, layoutParams);

        mPagerAdapter = new MPagerAdapter();
        // The adapter reports zero pages until ress is set.
        viewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Reuses one task, and start removes any pending post before posting, so repeated setSource
     * calls do not stack extra timers.
     */
    private void autoChangePage() {
        if (mSwitchPagerTask == null) {
            mSwitchPagerTask = new SwitchPagerTask();
        }
        mSwitchPagerTask.start();
    }

    /**
     * Removes the pending page change so the Handler stops re-posting itself; the task object is
     * kept, so a later touch-up can start it again.
     */
    public void destory() {
        if (mSwitchPagerTask != null) {
            mSwitchPagerTask.destory();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DOWN and MOVE both stop the timer so it cannot change page during a drag; UP or CANCEL
        // restarts it with a full 2000 ms delay.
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
            default:
                break;
        }
        // Returning false leaves the event to the ViewPager's own touch handling.
        return false;
    }

    /**
     * A Handler built without a looper argument binds to the looper of the thread that creates it,
     * which is the thread that first calls autoChangePage. run posts itself again, so one start
     * gives a repeating 2000 ms loop until it is stopped.
     */
    class SwitchPagerTask extends Handler implements Runnable {

        @Override
        public void run() {
            int currentItem = viewPager.getCurrentItem();
            // Wraps to page 0 at the last adapter position; with a count of Integer.MAX_VALUE the
            // usual path is the increment, which the modulo mapping turns into the next image.
            if (currentItem == mPagerAdapter.getCount() - 1) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(currentItem + 1);

            }
            // Re-posting at the end keeps the loop going; removeCallbacks in stop or destory ends
            // it.
            postDelayed(this, 2000);
        }

        public void destory() {
            removeCallbacks(this);
        }

        public void start() {
            removeCallbacks(this);
            postDelayed(this, 2000);

        }

        public void stop() {
            removeCallbacks(this);
        }

    }

    public void setAutoChange(boolean isAutoChange) {
        this.isAutoChange = isAutoChange;
    }

    public void setLocalRes(boolean isLocalRes) {
        this.isLocalRes = isLocalRes;
    }

    public void setOnPagerClickListener(
            OnPagerClickListener onPagerClickListener) {
        this.onPagerClickListener = onPagerClickListener;
    }

    /**
     * Null or empty lists are ignored and the previous list stays. ress is assigned before
     * createPoint and notifyDataSetChanged because the adapter count and setCurPos read it.
     */
    public void setSource(List<GoodsDetailRoot.DataBean.ImgListBean> ress) {
        if (ress != null && ress.size() > 0) {
            this.ress = ress;
            slideView.createPoint(ress.size());
            mPagerAdapter.notifyDataSetChanged();
            slideView.setCurPos(0);
            // A single image gets no auto-paging.
            if (isAutoChange && ress.size() > 1) {
                autoChangePage();
            }
        }
    }

    public void showSlide(boolean show) {
        slideView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Implementations receive wrapped list indexes, and onClick also receives the element of ress
     * at that index.
     */
    public interface OnPagerClickListener<T> {

        void onClick(T series, int position);

        void onPageChange(int pos);
    }


    /**
     * 底部的小圆点
     */
    private class SlideView extends LinearLayout {
        /**
         * One dot view per image, indexed like ress and rebuilt by createPoint.
         */
        private ImageView[] imageViews;
        private Context context;

        public SlideView(@NonNull Context context) {
            super(context);
            this.context = context;
            setGravity(Gravity.CENTER_HORIZONTAL);
            setOrientation(HORIZONTAL);
        }

        /**
         * 创建小点
         */
        public void createPoint(int count) {
            // A count of zero or less leaves the existing dots as they are.
            if (count > 0) {
                if (getChildCount() > 0) {
                    removeAllViews();
                }
                imageViews = new ImageView[count];
                for (int i = 0; i < count; i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    // Each dot gets a left margin of 3 through LayoutParamsUtils, which spaces the
                    // dots apart.
                    LinearLayout.LayoutParams imageViewParam = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            3, 0, 0, 0);
                    addView(imageView, imageViewParam);
                    imageViews[i] = imageView;
                }
            }
        }

        /**
         * Shows slide_line on the dot for the reduced position and slide_point on every other dot;
         * e.g. with 4 images, pos 9 marks dot 1.
         */
        public void setCurPos(int pos) {
            if (ress.size() > 0) {
                pos = pos % ress.size();
                if (imageViews != null && imageViews.length >= pos) {
                    imageViews[pos].setImageResource(R.mipmap.slide_line);
                    for (int i = 0; i < imageViews.length; i++) {
                        if (i != pos) {
                            imageViews[i].setImageResource(R.mipmap.slide_point);
                        }
                    }
                }
            }
        }

    }

    private class MPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (ress != null) {

                // Integer.MAX_VALUE pages let the user keep swiping forward, and instantiateItem
                // reduces every position with modulo.
                return Integer.MAX_VALUE;
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View paramView, Object paramObject) {
            // This matches because instantiateItem returns the page layout itself as its key.
            return paramView == paramObject;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Rebuild every page when the list changes so pages never hold stale images or indices.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Final so the click listener below captures the list index and not the raw page
            // position.
            final int curpos = position % ress.size();
            LinearLayout layout = new LinearLayout(context);
            layout.setBackgroundColor(Color.WHITE);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the click to the injected click tracker before the app's listener
                    // runs.
                    ViewClickInjector.viewOnClick(this, v);
                    if (onPagerClickListener != null) {
                        onPagerClickListener.onClick(ress.get(curpos), curpos);
                    }
                }
            });
            RoundedImageView imageView = new RoundedImageView(context);
            if (isLocalRes) {
                GlideImageUtils.getInstance().loadImageNoAnimation(context, ress.get(curpos).getImgUrl(), imageView);
            } else {
                GlideImageUtils.getInstance().loadImageWithPlaceholderNoAnimation(context,
                        ress.get(curpos).getImgUrl(), R.mipmap.default_pic, imageView);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image fills the width at a fixed height of 300 through LayoutParamsUtils, with
            // the shadow strip placed beneath it.
            layout.addView(imageView, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));

            ImageView shadowImg = new ImageView(context);
            shadowImg.setImageResource(R.mipmap.h_shadow);
            shadowImg.setScaleType(ImageView.ScaleType.FIT_XY);
            // The shadow strip is 15 high, with margins passed as 15, 0, 15, 0.
            layout.addView(shadowImg,
                    LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 15, 15, 0, 15, 0));

            container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position,
                                Object object) {
            // Removes the page layout that instantiateItem returned, so off-screen pages are
            // released.
            container.removeView((ViewGroup) object);
        }
    }

}
